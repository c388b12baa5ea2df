/*
 * Shows a fan list in five tabs, one list fragment per time range in TAB_TIMES, each given the uId
 * from the intent. initView builds the fragments, ties the pager to the tab strip and opens the
 * requested tab. level and keyword are shared state, set by the level dialog and the search bar.
 * search() sends both only to the fragment on screen. The view fields aren't assigned in this
 * class, so they must be set before initView runs.
 */
package com.drasavio.ui.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrovio.BaseActivity;
import com.belrovio.base.abhsBaseFragmentPagerAdapter;
import com.belrovio.util.KeyboardUtils;
import com.belrovio.widget.ShipViewPager;
import com.drasavio.R;
import com.drasavio.entity.abhsNewFansAllLevelEntity;
import com.drasavio.widget.abhsSimpleTextWatcher;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * The list of the user's fans (or of uId's), one tab per time they joined (全部, 今日, 昨日,
 * 近7天, 近30天), opened on the tab the team page's count names. 筛选 picks a member level,
 * the search bar a keyword; either reloads the current tab (search). 取消 on an empty box
 * closes the search bar.
 */
public class abhsNewFansListActivity extends BaseActivity {

    /**
     * Intent extra keys: the user whose fans are listed, the serialized level list, and the
     * starting tab.
     */
    public static final String EXTRA_UID = "UID";
    public static final String EXTRA_LEVELS = "TEAM_LEVELS";
    public static final String EXTRA_INDEX = "INDEX";
    /** The tabs, and the time each sends. */
    public static final String[] TAB_TITLES = {"全部", "今日", "昨日", "近7天", "近30天"};
    /**
     * TAB_TIMES matches TAB_TITLES by index, and one fragment is made per entry.
     */
    public static final String[] TAB_TIMES = {"all", "today", "yesterday", "seven", "thirty"};

    public ImageView ivBack;
    public TextView barTitle;
    public ImageView ivFilter;
    public ImageView ivSearch;
    public RelativeLayout llTop1;
    public ImageView ivBack2;
    public EditText etSearch;
    public TextView tvCancel;
    public LinearLayout llTop2;
    public SlidingTabLayout tabLayout;
    public ShipViewPager viewPager;

    /**
     * Kept in tab order, so the pager's current item indexes straight into it, as search relies
     * on.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Null when the intent carries no levels; the filter then offers only the all-levels choice.
     */
    public ArrayList<abhsNewFansAllLevelEntity.TeamLevelBean> teamLevels;
    /** The chosen level ("" all) and keyword, sent with every search. */
    public String level = "";
    public String keyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_new_fans_list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        barTitle.setText("我的粉丝");
        String uId = getIntent().getStringExtra(EXTRA_UID);
        teamLevels = (ArrayList<abhsNewFansAllLevelEntity.TeamLevelBean>) getIntent().getSerializableExtra(EXTRA_LEVELS);
        int index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        // Cleared first so that running initView again doesn't double the tabs.
        fragments.clear();
        for (String time : TAB_TIMES) {
            fragments.add(abhsNewsFansListFragment.newInstance(uId == null ? "" : uId, time));
        }
        viewPager.setAdapter(new abhsBaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, TAB_TITLES));
        // The limit equals the tab count, so the ViewPager keeps every tab's fragment alive.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, TAB_TITLES);
        tabLayout.setTextSelectColor(0xFF333333);
        tabLayout.setTextUnselectColor(0xFF999999);
        // The index is clamped to the tabs, for example 7 becomes 4 and -1 becomes 0. It opens
        // without animation.
        viewPager.setCurrentItem(Math.max(0, Math.min(index, fragments.size() - 1)), false);
        etSearch.addTextChangedListener(new abhsSimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The one tv_cancel button reads 取消 while the box is empty and 搜索 once it has
                // text. onViewClicked decides what it does from the box's text.
                tvCancel.setText(s.length() == 0 ? "取消" : "搜索");
            }
        });
    }

    @Override
    public void initData() {
    }

    /**
     * Dispatches clicks by view id: back, filter, opening the search bar, and the cancel or search
     * button.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back || id == R.id.iv_back2) {
            finish();
        } else if (id == R.id.iv_filter) {
            showLevelFilter();
        } else if (id == R.id.iv_search) {
            llTop1.setVisibility(View.GONE);
            llTop2.setVisibility(View.VISIBLE);
            KeyboardUtils.showSoftInput(etSearch);
        } else if (id == R.id.tv_cancel) {
            // The text is trimmed, so a box of only spaces counts as empty.
            String text = etSearch.getText().toString().trim();
            if (text.isEmpty()) {
                // An empty box closes the bar and drops the keyword.
                llTop2.setVisibility(View.GONE);
                llTop1.setVisibility(View.VISIBLE);
                etSearch.setText("");
                KeyboardUtils.hideSoftInput(etSearch);
                // A reload happens only when a keyword was in force, so closing an unused bar
                // reloads nothing.
                if (!TextUtils.isEmpty(keyword)) {
                    keyword = "";
                    search();
                }
            } else {
                keyword = text;
                // The box is cleared after the keyword is saved. The bar stays open and the
                // watcher turns the button back to 取消.
                etSearch.setText("");
                KeyboardUtils.hideSoftInput(etSearch);
                search();
            }
        }
    }

    /** Picks a level of teamLevels (or all), then reloads. */
    private void showLevelFilter() {
        // names and ids run in parallel. Index 0 is 全部等级, with "" as its id.
        final ArrayList<String> names = new ArrayList<>();
        final ArrayList<String> ids = new ArrayList<>();
        names.add("全部等级");
        ids.add("");
        if (teamLevels != null) {
            for (abhsNewFansAllLevelEntity.TeamLevelBean bean : teamLevels) {
                names.add(bean.getLevel_name());
                ids.add(bean.getLevel_id());
            }
        }
        new AlertDialog.Builder(this)
                .setTitle("筛选粉丝")
                .setSingleChoiceItems(names.toArray(new String[0]), Math.max(0, ids.indexOf(level)), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Picking an item sets the level at the same index and reloads the tab at
                        // once.
                        level = ids.get(which);
                        search();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** Reloads the current tab with the level and keyword. */
    private void search() {
        ((abhsNewsFansListFragment) fragments.get(viewPager.getCurrentItem())).search("", "", level, keyword);
    }
}
