package com.drasavio.ui.mine.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrovio.base.abhsBaseFragmentPagerAdapter;

import java.util.ArrayList;

/**
 * A pager of fragments, titled by the titles of the same positions.
 */
public class abhsInnerPagerAdapter extends abhsBaseFragmentPagerAdapter {

    /**
     * titles[i] names fragments[i]. Both arrays are handed to the base adapter as they are.
     */
    public abhsInnerPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm, fragments, titles);
    }
}
