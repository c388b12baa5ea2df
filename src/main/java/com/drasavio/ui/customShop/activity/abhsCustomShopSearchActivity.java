/*
 * Runs the custom shop search screen. It shows saved history keywords and server hot keywords as
 * tappable tags, suggests keywords while the user types, and opens the goods-type results page
 * with the chosen keyword. Every search path goes through saveHistoryAndSearch: the keyboard
 * action, the search button, a history tag, a hot tag or a suggestion. That method rejects empty
 * input, puts new keywords at the front of the cached history and opens the results page. History
 * is reread from the cache in onResume, so keywords saved by a search appear when the user comes
 * back. Hot keywords load asynchronously once, from initData.
 */
package com.drasavio.ui.customShop.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.BaseActivity;
import com.belrovio.manager.abhsStatisticsManager;
import com.belrovio.util.DataCacheUtils;
import com.belrovio.util.KeyboardUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.EditTextWithIcon;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.commodity.abhsSearchHistoryBean;
import com.drasavio.entity.commodity.abhsSearchHotKeyEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.homePage.adapter.abhsKeywordsAdapter;
import com.drasavio.util.abhsSearchKeysUtils;
import com.didi.drouter.annotation.Router;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
* 自定义商城搜索界面
*/

@Router(path = "/android/CustomShopSearchPage")
public class abhsCustomShopSearchActivity extends BaseActivity {

    /**
     * Page name reported to the statistics manager on resume and pause.
     */
    public static final String TAG = "CustomShopSearchActivity";

    @BindView(R.id.keywords_recyclerView)
    public RecyclerView keywords_recyclerView; // 搜索联想词View
    @BindView(R.id.search_et)
    public EditTextWithIcon search_et;
    @BindView(R.id.flowLayout1)
    public TagFlowLayout flowLayout1;
    @BindView(R.id.flowLayout2)
    public TagFlowLayout flowLayout2;
    @BindView(R.id.search_back)
    public TextView searchBack;

    //历史记录
    public List<String> historyKeys;
    /**
     * In-memory copy of the cached history, newest first. historyKeys is rebuilt from it to feed
     * the history tag layout.
     */
    public List<abhsSearchHistoryBean> historyBeans;
    public TagAdapter<String> historyAdapter;

    //热门搜索
    public List<String> hotKeys;
    public TagAdapter<String> hotKeyAdapter;

    public int maxHeight = 288;

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_custom_shop_search;
    }

    /**
     * Rereading the cache on every resume is what shows keywords saved by a search after returning
     * from the results page. A null read becomes an empty list so that refreshHistoryTags can
     * iterate over it.
     */
    @Override
    public void onResume() {
        super.onResume();
        //历史记录
        historyBeans = DataCacheUtils.readList(mContext, abhsSearchHistoryBean.class);
        if (historyBeans == null) {
            historyBeans = new ArrayList<>();
        }
        refreshHistoryTags();
        abhsStatisticsManager.onPageResume(mContext, TAG);
    }

    @Override
    public void initData() {
        loadHotKeywords();
    }

    @Override
    public void onPause() {
        super.onPause();
        abhsStatisticsManager.onPagePause(mContext, TAG);
    }
    @Override
    public void initView() {
        KeyboardUtils.showKeyboard(mContext);

        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each edit, including deleting down to empty, starts a suggestion request. The button
            // label then shows what a click will do, matching the two branches in onViewClicked.
            @Override
            public void afterTextChanged(Editable s) {
                // 请求服务器端搜索联想词
                abhsSearchKeysUtils.searchKeywords(abhsCustomShopSearchActivity.this, s.toString(), new abhsSearchKeysUtils.OnResultListener() {
                    @Override
                    public void onSuccess(List<String> list) {
                        // 显示搜索联想词
                        showKeywordList(list);
                    }
                });
                if (s.length() == 0) {
                    searchBack.setText("取消");
                } else {
                    searchBack.setText("搜索");
                }
            }
        });

        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search action runs a search. Other actions are still reported as
                // handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //执行搜索相关逻辑
                    String keyword = search_et.getText().toString().trim();
                    saveHistoryAndSearch(keyword);

                    KeyboardUtils.hideKeyboard(mContext);
                    return true;
                }
                return true;
            }

        });

        WQPluginUtil.invoke();
    }

    @OnClick({R.id.search_back, R.id.iv_record_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // With an empty field the button reads 取消 and closes the page. Otherwise it searches
            // with the trimmed text and the page stays open.
            case R.id.search_back:
                String keyword = search_et.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    KeyboardUtils.hideKeyboard(mContext);
                    finish();
                } else {
                    saveHistoryAndSearch(keyword);
                    KeyboardUtils.hideKeyboard(mContext);
                }
                break;
            case R.id.iv_record_clean:
                clearHistory();
                break;
        }
    }

    /**
     * Clears the stored history and the in-memory list together, then rebuilds the tags. Since the
     * list is now empty, this hides flowLayout1.
     */
    public final void clearHistory() {
        DataCacheUtils.clearData(mContext, abhsSearchHistoryBean.class);
        historyBeans = new ArrayList<>();
        refreshHistoryTags();
    }

    /**
     * Builds the tag labels from historyBeans in stored order and creates a new adapter on each
     * call. An empty history hides the layout instead.
     */
    public final void refreshHistoryTags() {
        historyKeys = new ArrayList<>();
        for (int i = 0; i < historyBeans.size(); i++) {
            historyKeys.add(historyBeans.get(i).getKey());
        }
        if (historyKeys.size() > 0) {
            flowLayout1.setVisibility(View.VISIBLE);
            historyAdapter = new TagAdapter<String>(historyKeys) {
                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                    saveHistoryAndSearch(historyKeys.get(position));
                }

                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                }

                @Override
                public View getView(FlowLayout parent, int position, String keyword) {
                    // Passing the parent with attachToRoot false applies the item's layout params
                    // without adding the view here. The view is returned to the flow layout.
                    View view = getLayoutInflater().inflate(R.layout.abhsflowlayout_item, flowLayout1, false);
                    ((TextView) view.findViewById(R.id.fl_item_tv)).setText(keyword);
                    return view;
                }
            };
            flowLayout1.setAdapter(historyAdapter);
        } else {
            flowLayout1.setVisibility(View.GONE);
        }

        WQPluginUtil.invoke();
    }

    /**
     * 保存搜索至本地记录 并搜索商品
     */
    public final void saveHistoryAndSearch(String keyword) {
        if (keyword.equals("")) {
            ToastUtils.show(mContext, "搜索内容不能为空哦");
            return;
        }
        // Rereads the cache rather than relying on historyBeans, so the duplicate check sees the
        // latest saved list.
        historyBeans = DataCacheUtils.readList(mContext, abhsSearchHistoryBean.class);
        if (historyBeans == null) {
            historyBeans = new ArrayList<>();
        }
        // An existing keyword stays where it is and is not moved to the front. For example, with
        // stored [b, a], searching c saves [c, b, a], while searching a saves nothing.
        boolean isExit = false;
        for (abhsSearchHistoryBean bean : historyBeans) {
            if (TextUtils.equals(bean.getKey(), keyword)) {
                isExit = true;
            }
        }
        if (!isExit) {
            List<abhsSearchHistoryBean> saveList = new ArrayList<>();
            saveList.add(new abhsSearchHistoryBean(keyword));
            saveList.addAll(historyBeans);
            // Only the cache receives the new list. historyBeans keeps the pre-save list until
            // onResume rereads it.
            DataCacheUtils.saveList(mContext, saveList);
        }

        // The results page opens for every non-empty keyword, whether or not it was new to
        // history.
        abhsPageManager.openCustomShopGoodsTypePage(mContext, "", "", true, keyword);

        WQPluginUtil.invoke();
    }

    /**
     * 请求热搜词
     */
    public final void loadHotKeywords() {
        // Requests hot keywords with argument 1, and the callback fills the second tag layout. A
        // null data list yields an empty adapter.
        NetManager.getInstance().createService(abhsNetApi.class)
                .getHotKeywords(1).enqueue(new NewSimpleHttpCallback<abhsSearchHotKeyEntity>(mContext) {
            @Override
            public void success(abhsSearchHotKeyEntity respObj) {
                super.success(respObj);
                List<abhsSearchHotKeyEntity.KeyInfo> hotTag = respObj.getData();
                if (hotTag == null) {
                    hotTag = new ArrayList<>();
                }
                hotKeys = new ArrayList<>();
                for (int i = 0; i < hotTag.size(); i++) {
                    hotKeys.add(hotTag.get(i).getKeyword());
                }
                hotKeyAdapter = new TagAdapter<String>(hotKeys) {
                    @Override
                    public void onSelected(int position, View view) {
                        super.onSelected(position, view);
                        saveHistoryAndSearch(hotKeys.get(position));
                    }

                    @Override
                    public void unSelected(int position, View view) {
                        super.unSelected(position, view);
                    }

                    @Override
                    public View getView(FlowLayout parent, int position, String keyword) {
                        View view = getLayoutInflater().inflate(R.layout.abhsflowlayout_item, flowLayout2, false);
                        ((TextView) view.findViewById(R.id.fl_item_tv)).setText(keyword);
                        return view;
                    }
                };
                flowLayout2.setAdapter(hotKeyAdapter);
            }
        });

        WQPluginUtil.invoke();
    }

    /**
     * 显示搜索联想词列表，列表为空时隐藏
     */
    public final void showKeywordList(List<String> list) {
        // An empty list hides the suggestions. A non-empty list has ten empty strings appended
        // before display; tapping one of those only hides the list, because the click handler
        // skips empty keywords.
        if (list.size() > 0) {
            for (int i = 0; i < 10; i++) {
                list.add("");
            }
            keywords_recyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            keywords_recyclerView.setLayoutManager(mLayoutManager);
            // A fresh layout manager and adapter are set for each non-empty result.
            keywords_recyclerView.setAdapter(new abhsKeywordsAdapter(mContext, list, new abhsKeywordsAdapter.SearchPopOnclickListener() {
                @Override
                public void onKeywordClick(String keyword) {
                    // Hides the suggestions, then fills the field with the keyword and puts the
                    // cursor at its end before searching. setText also fires the text watcher, so
                    // a new suggestion request follows.
                    keywords_recyclerView.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(keyword)) {
                        search_et.setText(keyword);
                        search_et.setSelection(keyword.length());
                        saveHistoryAndSearch(keyword);
                    }
                }
            }));
            WQPluginUtil.invoke();
        } else {
            keywords_recyclerView.setVisibility(View.GONE);
        }
    }

}
