package com.drasavio;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.belrovio.BaseActivity;

/**
 * The home screen (route /android/HomePage): the bottom tabs 首页 and 我的 over their pages.
 */
public class abhsHomeActivity extends BaseActivity {

    public static final int TAB_HOME = 0;
    public static final int TAB_MINE = 1;
    private static final String PAGE_TAG = "home_page_";

    public RadioGroup rgTab;

    public Fragment[] pages = new Fragment[2];

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_home;
    }

    @Override
    public void initView() {
        rgTab = findViewById(R.id.rg_home_tab);
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showPage(checkedId == R.id.rb_home_mine ? TAB_MINE : TAB_HOME);
            }
        });
        showPage(TAB_HOME);
    }

    @Override
    public void initData() {
    }

    /**
     * Shows the tab's page, adding it the first time, and hides the other. Pages that the
     * fragment manager restored after re-creation are found by their tags and used again.
     */
    public void showPage(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] == null) {
                pages[i] = getSupportFragmentManager().findFragmentByTag(PAGE_TAG + i);
            }
            if (i == index && pages[i] == null) {
                pages[i] = createPage(i);
                transaction.add(R.id.fl_content, pages[i], PAGE_TAG + i);
            } else if (i == index) {
                transaction.show(pages[i]);
            } else if (pages[i] != null) {
                transaction.hide(pages[i]);
            }
        }
        transaction.commitNow();
    }

    /**
     * The tab's page; each stays blank until its part of the app joins the build.
     */
    public Fragment createPage(int index) {
        return new Fragment();
    }
}
