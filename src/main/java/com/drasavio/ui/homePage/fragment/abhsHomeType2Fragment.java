/*
 * Shows one goods category's feed on the home page by hosting a sub-fragment for the category
 * inside its own content frame. The category id and the new-home flag are written into the
 * arguments bundle, so an instance rebuilt through the empty constructor reads them back in
 * onCreate; the category entity is set only by the three-argument constructor. initView pads the
 * page below the overlaid header when isNewHome is set, then adds the feed once.
 */
package com.drasavio.ui.homePage.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.belrovio.base.abhsBasePageFragment;
import com.belrovio.manager.AppConfigManager;
import com.belrovio.util.CommonUtils;
import com.belrovio.util.statusBar.StatusBarUtil;
import com.drasavio.R;
import com.drasavio.entity.classify.abhsCommodityClassifyEntity;
import com.drasavio.ui.newHomePage.abhsHomePageSubFragment;

/**
 * A goods category's page of the home: the goods feed of the category's plate. Under the new
 * home, whose header lies over its pages, the feed starts below the header.
 */
public class abhsHomeType2Fragment extends abhsBasePageFragment {

    public int categoryId;
    public abhsCommodityClassifyEntity.BigCommodityInfo category;
    public boolean isNewHome;

    /**
     * Android rebuilds fragments through a public no-argument constructor, which is why the fields
     * also live in the arguments.
     */
    public abhsHomeType2Fragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only values present in the bundle overwrite the fields; without arguments they keep
        // their defaults (0 and false).
        if (getArguments() != null) {
            categoryId = getArguments().getInt("categoryId");
            isNewHome = getArguments().getBoolean("isNewHome");
        }
    }

    public abhsHomeType2Fragment(int categoryId, abhsCommodityClassifyEntity.BigCommodityInfo category, boolean isNewHome) {
        this.categoryId = categoryId;
        this.category = category;
        this.isNewHome = isNewHome;
        Bundle args = new Bundle();
        args.putInt("categoryId", categoryId);
        args.putBoolean("isNewHome", isNewHome);
        setArguments(args);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.abhsfragment_home_type2;
    }

    @Override
    public void initView(View view) {
        if (isNewHome) {
            // The header is shorter when the app config has no native top content, so the top
            // padding is 84 dp instead of 114 dp, plus the status bar height in both cases.
            boolean noTitle = TextUtils.isEmpty(AppConfigManager.getInstance().getAppConfig().getNative_top_content());
            view.setPadding(0, CommonUtils.dip2px(mContext, noTitle ? 84 : 114) + StatusBarUtil.getStatusBarHeight(mContext), 0, 0);
        }
        // The content frame is checked first so that a restored child fragment is kept and a
        // second feed is not stacked on it; commitAllowingStateLoss lets the add go through even
        // after state has been saved.
        if (getChildFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_content, abhsHomePageSubFragment.newInstance(categoryId, 0))
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void lazyInitData() {
    }
}
