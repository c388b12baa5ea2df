/*
 * ViewPager adapter that supplies count blank pages. Each page is a fresh empty View added to the
 * container on instantiate and removed on destroy, so the pager has positions to swipe through but
 * no content.
 */
package com.drasavio.ui.newHomePage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class abhsEmptyViewPagerAdapter extends PagerAdapter {
    public Context mContext;

    /**
     * Public and read directly by getCount. After changing it, notifyDataSetChanged must be called
     * so the pager sees the new count.
     */
    public int count;

    public abhsEmptyViewPagerAdapter(Context context, int count) {
        mContext = context;
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        View view = new View(mContext);
        viewGroup.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        viewGroup.removeView((View) object);
    }

}
