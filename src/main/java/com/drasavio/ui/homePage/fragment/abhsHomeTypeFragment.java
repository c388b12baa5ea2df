package com.drasavio.ui.homePage.fragment;

import android.widget.FrameLayout;

import com.drasavio.ui.newHomePage.abhsHomeNewTypeFragment;

/**
 * The old home's first page (精选): the template's modules as the new home's first page builds
 * them, without its tab row, under the old home's own header.
 */
public class abhsHomeTypeFragment extends abhsHomeNewTypeFragment {

    /**
     * @param position the page's place among the old home's tabs; the old home has it first
     */
    public static abhsHomeTypeFragment newInstance(int position) {
        abhsHomeTypeFragment fragment = new abhsHomeTypeFragment();
        // The arguments are those the new home's factory builds from true and null; position does
        // not enter them.
        fragment.setArguments(abhsHomeNewTypeFragment.newInstance(true, null).getArguments());
        return fragment;
    }

    @Override
    public void initData() {
        // The cast below holds only while refreshLayout sits in a FrameLayout.
        super.initData();
        // The old home's header sits above its pager, not over it.
        ((FrameLayout.LayoutParams) refreshLayout.getLayoutParams()).topMargin = 0;
    }
}
