package com.drasavio.ui.homePage.adapter;

/**
 * The goods search results' list (goods part). The home's goods feeds share its ad row type.
 */
public class abhsSearchResultCommodityAdapter {

    /** The view type of an ad row in a goods list. */
    public static final int VIEW_TYPE_AD = 1001;
}
