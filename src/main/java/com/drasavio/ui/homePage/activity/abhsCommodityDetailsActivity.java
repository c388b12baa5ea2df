package com.drasavio.ui.homePage.activity;

/**
 * The old goods detail page (route /android/CommodityDetailsPage) is not in these files; the new
 * goods detail uses its listener for the PDD link.
 */
public class abhsCommodityDetailsActivity {

    /** The PDD link has arrived. */
    public interface OnPddUrlListener {
        /**
         * Carries no value; the listener only learns that the link is ready.
         */
        void onUrlReady();
    }
}
