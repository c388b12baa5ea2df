/*
 * Hosts abhsDyHotSaleFragment in the fl_content container of the page host layout.
 */
package com.drasavio.ui;

import com.belrovio.BaseActivity;
import com.drasavio.R;

/**
 * The Douyin hot-sale ranking (route /android/DouYinRanking), with a back button.
 */
public class DYHotSaleActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_page_host;
    }

    @Override
    public void initView() {
        setStatusBarMode(3);
        // After recreation the fragment manager restores the fragment itself, so it is added only
        // when absent; commitNow makes it present at once.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, abhsDyHotSaleFragment.newInstance(1)).commitNow();
        }
    }

    @Override
    public void initData() {
    }
}
