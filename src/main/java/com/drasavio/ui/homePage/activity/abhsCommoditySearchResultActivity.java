/*
 * Shows a search box above a results fragment and hands each search to that fragment. The fragment
 * is created and added once in initData, or found again after a recreation. Back closes the page,
 * and the search button and the keyboard's search action both call search().
 */
package com.drasavio.ui.homePage.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.belrovio.BaseActivity;
import com.drasavio.R;
import com.drasavio.ui.homePage.abhsCommoditySearchResultFragment;

/**
 * Goods search (route /android/CommoditySearchResultPage): a search box above the results of one
 * platform, "search_type" (-1, all, by default), searching "search_key" when one is given and each
 * keyword typed.
 */
public class abhsCommoditySearchResultActivity extends BaseActivity {

    public EditText searchEt;
    public abhsCommoditySearchResultFragment resultFragment;

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_commodity_search_result;
    }

    @Override
    public void initView() {
        // Both initData and search() read searchEt, so it has to be found before either runs.
        searchEt = findViewById(R.id.et_search);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search and is consumed; other actions
                // return false so their default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // Null when the caller sends no key; setText(null) then leaves the box empty.
        String keyword = getIntent().getStringExtra("search_key");
        searchEt.setText(keyword);
        // After a recreation the fragment manager restores the fragment into fl_content, so it is
        // found here and not added a second time.
        resultFragment = (abhsCommoditySearchResultFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (resultFragment == null) {
            // A missing search_type gives -1.
            resultFragment = abhsCommoditySearchResultFragment.newInstance(getIntent().getIntExtra("search_type", -1), keyword);
            // A key such as "shoes" is passed on with false here, while search() passes true; a
            // null or empty key skips this call.
            if (keyword != null && !keyword.isEmpty()) {
                resultFragment.setKeyword(keyword, false);
            }
            // commitNow attaches the fragment synchronously, so resultFragment is in place before
            // any search() call can reach it.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, resultFragment).commitNow();
        }
    }

    /** An empty keyword goes to the fragment's search, whose check says 搜索内容不能为空哦. */
    public final void search() {
        // Trimming makes "  shoes " search for "shoes" and makes an entry of only spaces count as
        // empty.
        String keyword = searchEt.getText().toString().trim();
        if (keyword.isEmpty()) {
            resultFragment.requestSearchResult(1, keyword);
        } else {
            resultFragment.setKeyword(keyword, true);
        }
    }
}
