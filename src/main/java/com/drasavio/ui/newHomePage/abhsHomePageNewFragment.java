/*
 * Builds the home page: a header with an optional title, a search box, route-icon lists on either
 * side of it, a tab strip over a non-swipeable pager, a bottom notice marquee and a login prompt.
 * initView reads pixel sizes and lays out the header through showHeadTitle and
 * setSimpleHeaderStyle, then requests classify data whose result rebuilds the tabs and pager pages
 * through applyClassifyEntity, initClassifyView and showHeadTab. Half a second later it loads the
 * bottom notice and the login prompt. Child pages drive the header afterwards through the callback
 * overrides: scroll animation, tab changes, header colours, background offset and the top icon
 * lists. The EventBus registration made in initView is removed in onDestroyView, and event
 * handling keeps the login prompt and selected tab in sync.
 */
package com.drasavio.ui.newHomePage;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrovio.entity.common.abhsRouteInfoBean;
import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.belrovio.image.ImageLoader;
import com.belrovio.live.LiveUserUtils;
import com.belrovio.manager.AppConfigManager;
import com.belrovio.manager.SPManager;
import com.belrovio.manager.UserManager;
import com.belrovio.manager.abhsStatisticsManager;
import com.belrovio.util.ColorUtils;
import com.belrovio.util.CommonUtils;
import com.belrovio.util.ScreenUtils;
import com.belrovio.util.StringUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.util.statusBar.StatusBarUtil;
import com.belrovio.widget.RoundGradientLinearLayout2;
import com.belrovio.widget.RoundGradientView;
import com.belrovio.widget.ShipViewPager;
import com.belrovio.widget.marqueeview.MarqueeBean;
import com.belrovio.widget.marqueeview.MarqueeView;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.abhsBottomNotifyEntity;
import com.drasavio.entity.classify.abhsCommodityClassifyEntity;
import com.drasavio.entity.classify.abhsHomeThemeClassicEntity;
import com.drasavio.entity.comm.abhsBottomNoticeEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.homePage.fragment.abhsHomeType2Fragment;
import com.drasavio.util.abhsCommdityClassifyUtils;
import com.drasavio.widget.menuGroupView.abhsMenuGroupBean;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class abhsHomePageNewFragment extends abhsBaseHomePageFragment {


    /**
     * Page key passed to abhsStatisticsManager in onResume, onPause and onDestroyView.
     */
    private static final String PAGE_TAG = "HomePageFragment";

    /**
     * Preferences key holding the notice key string of the last notice the user closed; while the
     * server returns the same key, the notice is not shown again.
     */
    public static String SP_KEY_NOTICE_HIDE_TIME = "bottom_notice_hide_time";

    @BindView(R.id.iv_home_bg)
    public ImageView iv_home_bg;
    @BindView(R.id.rv_top_search_left)
    public RecyclerView rv_top_search_left;


    @BindView(R.id.bottom_notice_view)
    public MarqueeView bottom_notice_view;
    @BindView(R.id.bottom_notice_close)
    public View bottom_notice_close;
    @BindView(R.id.bottom_notice_layout)
    public RoundGradientLinearLayout2 bottom_notice_layout;

    @BindView(R.id.view_head_top)
    public LinearLayout viewHeadTop;
    @BindView(R.id.header_view_de)
    public ImageView headerViewDe;
    @BindView(R.id.tv_home_title)
    public TextView tvHomeTitle;
    @BindView(R.id.view_head_search)
    public FrameLayout viewHeadSearch;
    @BindView(R.id.view_head_tab)
    public View viewHeadTab;
    @BindView(R.id.tabLayout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ShipViewPager viewPager;
    @BindView(R.id.headerChangeBgView)
    public RoundGradientView headerChangeBgView;
    @BindView(R.id.rv_top_search_right)
    public RecyclerView rv_top_search_right;


    /**
     * Menu entries built from the classify list in the two branches of initClassifyView that show
     * tabs; it is only written in this class.
     */
    private List<abhsMenuGroupBean> classifyDataList;

    /**
     * Pager pages in the same order as mTitles; cleared and rebuilt on each initClassifyView call.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.view_head_search_et)
    public View viewHeadSearchEt;
    /**
     * Always the page at index 0 of the pager; onFragmentTopTab calls setScrollToStart on it, so
     * it must be created before any tab is selected.
     */
    private abhsBaseHomeTypeFragment newTypeFragment;

    @BindView(R.id.iv_classic)
    public ImageView ivClassic;

    @BindView(R.id.view_to_login)
    public View viewToLogin;

    @BindView(R.id.tv_head_search)
    public TextView tvHeadSearch;
    @BindView(R.id.iv_tb_search_icon)
    public ImageView iv_tb_search_icon;

    @BindView(R.id.iv_tb_img_search)
    public View iv_tb_img_search;

    /**
     * Status bar height in px; added to every header height computed below so the header content
     * clears the status bar.
     */
    private int statusHeight;
    /**
     * Search box height in px: 30dp, or 36dp when a title is shown and is_category is 0. anim uses
     * it as the starting height of the box.
     */
    private int homeEditHeightPx;
    /**
     * Height in px the search box grows to when the header is fully collapsed in anim (44dp).
     */
    private int homeTitleHeightPx;
    private int tbSearchMarginTopPx;//iv_tb_search_icon的marginTop px
    private int tbSearchMarginTopChange;//iv_tb_search_icon的marginTop变化的px
    private int homeEditPaddingBottomPx;// 搜索框的PaddingBottom px
    /**
     * Extra left padding the search box gets when collapsed onto the title row: 32dp per left
     * route icon, set in setTopSearchLayoutNew. While it is zero, the padding animation changes
     * nothing.
     */
    private int homeEditLeftPaddingChange = 0;

    /**
     * Right-side counterpart of homeEditLeftPaddingChange, computed from the right route icon
     * list.
     */
    private int homeEditRightPaddingChange = 0;

    /**
     * Base right margin (3dp) of the search tip icon; animSearchPadding adds the current right
     * padding to it.
     */
    private int tbSearchMarginRight = 0;//iv_tb_search_icon.rightMargin

    private static final int DP_TOP_SEARCH_IMG_ITEM_SIZE = 24;
    /**
     * Padding applied to each top icon list on the side that faces the search box. 24dp plus 8dp
     * equals the 32dp reserved per icon in setTopSearchLayoutNew.
     */
    private static final int DP_TOP_SEARCH_IMG_ITEM_PADDING = 8;

    /**
     * Tab titles. The length is also the pager's offscreen limit and the upper bound checked in
     * onFragmentTopTab.
     */
    private String[] mTitles;


    public int WQPluginUtilMethod = 288;

    @Override
    public int getLayoutRes() {
        return R.layout.abhsfragment_home_page_new;
    }


    @Override
    public void initData() {
        WQPluginUtil.invoke();

    }

    /**
     * Hides the notice for logged-out users. Otherwise it fetches the notice and shows it, unless
     * its key matches the key stored when the user last closed it.
     */
    public void initBottomVp() {
        if (bottom_notice_layout == null) {
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            bottom_notice_layout.setVisibility(View.GONE);
            return;
        }

        // The callback may arrive after the view is gone, which is why success checks
        // bottom_notice_layout for null again.
        NetManager.getInstance().createService(abhsNetApi.class).getBottomNotice("0")
                .enqueue(new NewSimpleHttpCallback<abhsBottomNoticeEntity>(mContext) {
                    @Override
                    public void success(abhsBottomNoticeEntity entity) {
                        super.success(entity);
                        if (bottom_notice_layout == null) {
                            return;
                        }
                        List<MarqueeBean> marqueeList = new ArrayList<>();

                        // The head entry is added first, so marquee position 0 is the head notice
                        // and each partner follows in list order; the click listener relies on
                        // positions matching marqueeList indexes.
                        abhsBottomNotifyEntity headEntity = new abhsBottomNotifyEntity(entity.getExtendsX());
                        headEntity.setContent(StringUtils.safeString(entity.getTitle()));
                        marqueeList.add(headEntity);

                        // The notice key is updatetime followed by each partner's end_time. For
                        // example, an updatetime of "A" and partners ending "B" and "C" give
                        // "ABC", so a change to any of these times makes the notice show again.
                        StringBuilder timeBuilder = new StringBuilder(StringUtils.safeString(entity.getUpdatetime()));
                        List<abhsBottomNoticeEntity.PartnerExtendsBean> partnerList = entity.getPartner_extends();
                        if (partnerList != null) {
                            for (abhsBottomNoticeEntity.PartnerExtendsBean bean : partnerList) {
                                timeBuilder.append(StringUtils.safeString(bean.getEnd_time()));
                                abhsBottomNotifyEntity abhsBottomNotifyEntity = new abhsBottomNotifyEntity(bean.getExtendsX());
                                abhsBottomNotifyEntity.setContent(StringUtils.safeString(bean.getContent()));
                                marqueeList.add(abhsBottomNotifyEntity);
                            }
                        }

                        String spString = SPManager.getInstance().getString(SP_KEY_NOTICE_HIDE_TIME, "");
                        // Returning here skips setVisibility(VISIBLE), so a notice the user closed
                        // keeps its current visibility.
                        if (TextUtils.equals(timeBuilder.toString(), spString)) {
                            return;
                        }

                        bottom_notice_layout.setVisibility(View.VISIBLE);


                        // The second argument is the colour used when bgcolor cannot be parsed:
                        // black at alpha 0x80. The text colour falls back to white in the same
                        // way.
                        int gradientColor = ColorUtils.parseColorOrDefault(entity.getBgcolor(), Color.parseColor("#80000000"));

                        bottom_notice_layout.setGradientColor(gradientColor);
                        bottom_notice_view.setmTextColor(ColorUtils.parseColorOrDefault(entity.getColor(), Color.parseColor("#FFFFFF")));

                        bottom_notice_view.setContent(marqueeList);

                        bottom_notice_view.setOnClickMarqueeItemListener(new com.belrovio.widget.marqueeview.MarqueeView.OnClickMarqueeItemListener() {
                            @Override
                            public void onItemClick(int pos) {
                                // The cast holds because every entry added to marqueeList above is
                                // an abhsBottomNotifyEntity.
                                abhsPageManager.openRoute(abhsHomePageNewFragment.this.mContext, ((abhsBottomNotifyEntity) marqueeList.get(pos)).getRouteInfoBean());
                            }
                        });
                        bottom_notice_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottom_notice_layout.setVisibility(View.GONE);
                                // Storing the current key hides this notice until the server sends
                                // different times.
                                SPManager.getInstance().putString(SP_KEY_NOTICE_HIDE_TIME, timeBuilder.toString());
                            }
                        });
                    }

                    @Override
                    public void error(int code, String message) {
                        super.error(code, message);
                        // Only error code 0 hides the notice; any other code leaves its visibility
                        // as it was.
                        if (code == 0) {
                            if (bottom_notice_layout != null) {
                                bottom_notice_layout.setVisibility(View.GONE);
                            }
                        }
                    }

                });
        WQPluginUtil.invoke();
    }


    @Override
    public void initView(View view) {
        // Paired with the unregister in onDestroyView; onEventChange receives events only between
        // the two.
        EventBus.getDefault().register(this);

        // These pixel sizes must be read before showHeadTitle, which uses statusHeight for the
        // header height and top padding.
        statusHeight = StatusBarUtil.getStatusBarHeight(mContext);
        homeEditHeightPx = CommonUtils.dip2px(mContext, 30);

        homeTitleHeightPx = CommonUtils.dip2px(mContext, 44);
        tbSearchMarginRight = CommonUtils.dip2px(mContext, 3);
        tbSearchMarginTopPx = CommonUtils.dip2px(mContext, 3);
        tbSearchMarginTopChange = CommonUtils.dip2px(mContext, 7);

        homeEditPaddingBottomPx = 0;

        showHeadTitle();
        requestDatas();
        // The 500 ms delay runs initBottomVp and the login prompt on the thread that called
        // initView. initBottomVp checks its view for null itself.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initBottomVp();
                refreshUnLoginTip(abhsHomePageNewFragment.this);
            }
        }, 500);

        getUserIsShop();


        iv_tb_img_search.setOnClickListener(v -> {
            // Tapping the image search or the tip icon records the tip flag and hides the tip
            // icon. Only the image search opens the search page.
            SPManager.getInstance().putBoolean("KEY_SEARCH_TB_TIP", true);
            iv_tb_search_icon.setVisibility(View.GONE);
            abhsPageManager.startTbSearchPage(mContext);
        });

        iv_tb_search_icon.setOnClickListener(v -> {
            SPManager.getInstance().putBoolean("KEY_SEARCH_TB_TIP", true);
            iv_tb_search_icon.setVisibility(View.GONE);
        });

        requestTbSearchImg(iv_tb_search_icon, iv_tb_img_search);
        viewToLogin.setOnClickListener(v -> {
            abhsPageManager.startLoginPage(mContext);
        });
        WQPluginUtil.invoke();
    }


    private void getUserIsShop() {

        LiveUserUtils.checkUserIsShop(mContext, false, null);

    }

    private void requestDatas() {
        // The classify result is passed to applyClassifyEntity, which rebuilds the tabs and pager;
        // until it arrives the pager has no adapter.
        abhsCommdityClassifyUtils.requestClassify(mContext, true, new abhsCommdityClassifyUtils.OnCommodityClassifyResultListener() {
            @Override
            public void onClassifyResult(abhsCommodityClassifyEntity entity) {
                applyClassifyEntity(abhsHomePageNewFragment.this, entity);
            }
        });
        WQPluginUtil.invoke();
    }

    /**
     * Returns the theme's icon image when it is not empty, otherwise its name run through
     * StringUtils.safeString. For example, icon_img "" and name "Sale" give "Sale".
     */
    private String getTabLinkTitle(abhsHomeThemeClassicEntity classicEntity) {
        String icon_img = classicEntity.getIcon_img();
        String name = classicEntity.getName();

        if (TextUtils.isEmpty(icon_img)) {
            return StringUtils.safeString(name);
        }

        return icon_img;
    }

    @Override
    public void lazyInitData() {

    }

    /**
     * Applies the header colours: a fixed white scheme when the app is in white style, otherwise a
     * transparent header over the template background image or the gradient views. It finishes by
     * setting the search hint.
     */
    private void setSimpleHeaderStyle() {
        if (tvHeadSearch == null) {
            return;
        }
        ivClassic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abhsPageManager.openAllClassifyPage(mContext);
            }
        });

        // Tints the banner drawable to #F6F6F6 and gives it its intrinsic bounds before it is set
        // on headerViewDe.
        Drawable drawable = CommonUtils.tintDrawable(getResources().getDrawable(R.mipmap.abhsic_bg_banner_white), ColorUtils.parseColor("#F6F6F6"));
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        headerViewDe.setImageDrawable(drawable);

        // White style hides all three background views and paints the header rows opaque white,
        // with dark text and theme-coloured selected tabs.
        if (AppConfigManager.getInstance().isWhiteStyle()) {
            headerViewDe.setVisibility(View.GONE);
            headerChangeBgView.setVisibility(View.GONE);
            viewHeadTop.setBackgroundColor(ColorUtils.parseColor("#ffffff"));
            viewHeadTab.setBackgroundColor(ColorUtils.parseColor("#ffffff"));
            tvHomeTitle.setTextColor(ColorUtils.parseColor("#000000"));
            viewHeadSearchEt.setBackground(getResources().getDrawable(R.drawable.round_shape_search_et_bg_gray));
            tvHeadSearch.setTextColor(ColorUtils.parseColor("#565656"));
            ivClassic.setImageResource(R.drawable.abhsic_sort_classic_grey);
            ivClassic.setPadding(CommonUtils.dip2px(mContext, 16f), 0, CommonUtils.dip2px(mContext, 16f), 0);
            tabLayout.setTextSelectColor(AppConfigManager.getInstance().getThemeColor());
            tabLayout.setTextUnselectColor(ColorUtils.parseColor("#999999"));
            iv_home_bg.setVisibility(View.GONE);
        } else {
            String header_bg_color = AppConfigManager.getInstance().getTemplateConfig().getTemplate()
                    .getHeader_bg_color();
            String tmp_bg_img = AppConfigManager.getInstance().getTemplateConfig().getTemplate()
                    .getTmp_bg_img();
            // The template image is used only when the header colour and the image are both set;
            // if either is missing, the gradient views show instead.
            if (TextUtils.isEmpty(header_bg_color) || TextUtils.isEmpty(tmp_bg_img)) {
                iv_home_bg.setVisibility(View.GONE);
                headerViewDe.setVisibility(View.VISIBLE);
                headerChangeBgView.setVisibility(View.VISIBLE);
            } else {
                iv_home_bg.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(mContext, iv_home_bg, tmp_bg_img);
                headerViewDe.setVisibility(View.GONE);
                headerChangeBgView.setVisibility(View.GONE);
            }

            // Fully transparent rows let the background image or gradient behind the header show
            // through.
            viewHeadTop.setBackgroundColor(ColorUtils.parseColor("#00000000"));
            viewHeadTab.setBackgroundColor(ColorUtils.parseColor("#00000000"));


            tvHomeTitle.setTextColor(getResources().getColor(R.color.white));
            viewHeadSearchEt.setBackground(getResources().getDrawable(R.drawable.round_shape_search_et_bg_white));
            tvHeadSearch.setTextColor(getResources().getColor(R.color.text_gray));
            ivClassic.setImageResource(R.drawable.abhsic_sort_classic);
            ivClassic.setPadding(CommonUtils.dip2px(mContext, 15f), 0, CommonUtils.dip2px(mContext, 15f), 0);
            tabLayout.setTextSelectColor(getResources().getColor(R.color.white));
            tabLayout.setTextUnselectColor(getResources().getColor(R.color.white2));
        }


        String search_box_words = AppConfigManager.getInstance().getAppConfig().getSearch_box_words();
        // Falls back to the built-in hint ("paste item title / enter keyword to search") when the
        // config has no search box words.
        tvHeadSearch.setText(TextUtils.isEmpty(search_box_words) ? "粘贴宝贝标题/输入关键字搜索" : search_box_words);

        WQPluginUtil.invoke();
    }

    /**
     * showTitle is true when there is no title text. In that case the search box shares the 44dp
     * row with the left and right icon lists. With title text, the box drops below the title and
     * the header becomes 80dp (36dp box with 6dp bottom padding when is_category is 0) or 74dp
     * (30dp box). Status bar height is added to all of these.
     */
    public void showHeadTitle() {
        if (tvHomeTitle == null) {
            return;
        }
        String native_top_content = AppConfigManager.getInstance().getAppConfig().getNative_top_content();
        boolean showTitle = TextUtils.isEmpty(native_top_content);

        int category = AppConfigManager.getInstance().getTemplateConfig().getTemplate().getIs_category();
        boolean isStyle1 = category == 0;


        tvHomeTitle.setText(StringUtils.safeString(native_top_content));
        // Top padding equal to the status bar height keeps the header content below the status
        // bar.
        viewHeadTop.setPadding(0, statusHeight, 0, 0);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHeadSearch.getLayoutParams();
        // Both layouts pin the search box to the bottom of the header.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        if (showTitle) {
            layoutParams.addRule(RelativeLayout.LEFT_OF, rv_top_search_right.getId());
            layoutParams.addRule(RelativeLayout.RIGHT_OF, rv_top_search_left.getId());
            // Example: at density 2 with a 48px status bar, the box is 88px high and the header
            // 136px.
            layoutParams.height = CommonUtils.dip2px(mContext, 44);
            viewHeadSearch.setPadding(0, 0, 0, 0);
            // These params are changed in place; this branch does not call setLayoutParams.
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) viewHeadTop.getLayoutParams();
            layoutParams1.height = CommonUtils.dip2px(mContext, 44) + statusHeight;
        } else {
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) viewHeadTop.getLayoutParams();

            // Dropping the side rules lets the box span the full width below the title instead of
            // sitting between the icon lists.
            layoutParams.removeRule(RelativeLayout.LEFT_OF);
            layoutParams.removeRule(RelativeLayout.RIGHT_OF);

            if (isStyle1) {
                layoutParams.height = CommonUtils.dip2px(mContext, 36);
                viewHeadSearch.setPadding(0, 0, 0, CommonUtils.dip2px(mContext, 6));


                layoutParams1.height = CommonUtils.dip2px(mContext, 80) + statusHeight;
            } else {
                layoutParams.height = CommonUtils.dip2px(mContext, 30);
                viewHeadSearch.setPadding(0, 0, 0, 0);
                layoutParams1.height = CommonUtils.dip2px(mContext, 74) + statusHeight;

            }


            viewHeadSearch.setLayoutParams(layoutParams);
            viewHeadTop.setLayoutParams(layoutParams1);
        }


        // Colours are applied after the sizes, so each style works on the final layout.
        setSimpleHeaderStyle();
        viewHeadSearchEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSearchActivity();
            }
        });

        WQPluginUtil.invoke();
    }


    /**
     * Picks one of four layouts from is_category == 0 (showClassify) and an empty title (isNull).
     * This sets the gradient height to 170, 206, 214 or 250dp. With showClassify, the pager has
     * one page with an empty title. Otherwise the titles are the first tab, then one per non-null
     * theme, then one per list entry, and a page is added for each in the same order. For example,
     * 2 themes and 3 list entries give 6 titles and 6 pages.
     */
    private void initClassifyView(abhsCommodityClassifyEntity commodityClassifyEntity) {


        // A null bound view means the view is gone, so nothing is rebuilt.
        if (headerChangeBgView == null) {
            return;
        }

        mFragments.clear();

        boolean isNull = TextUtils.isEmpty(AppConfigManager.getInstance().getAppConfig().getNative_top_content());
        int is_category = AppConfigManager.getInstance().getTemplateConfig().getTemplate().getIs_category();
        boolean showClassify = is_category == 0;


        // Resets the search box size to its defaults on every call; only the
        // showClassify-with-title branch overrides them, and anim reads these values later.
        homeEditHeightPx = CommonUtils.dip2px(mContext, 30);
        homeEditPaddingBottomPx = 0;

        if (showClassify && isNull) {
            headerChangeBgView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(mContext, 170)));


            // mTitles is set before getNewTypeFragment because that factory receives the titles.
            mTitles = new String[]{""};
            newTypeFragment = getNewTypeFragment(showClassify);
            mFragments.add(newTypeFragment);
        } else if (showClassify && !isNull) {
            headerChangeBgView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(mContext, 206)));
            mTitles = new String[]{""};
            newTypeFragment = getNewTypeFragment(showClassify);
            mFragments.add(newTypeFragment);


            homeEditHeightPx = CommonUtils.dip2px(mContext, 36);
            homeEditPaddingBottomPx = CommonUtils.dip2px(mContext, 6);
        } else if (!showClassify && isNull) {
            headerChangeBgView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(mContext, 214)));

            List<abhsHomeThemeClassicEntity> themeList = commodityClassifyEntity
                    .getTheme_list();
            List<abhsCommodityClassifyEntity.BigCommodityInfo> list = commodityClassifyEntity
                    .getList();
            if (list == null) {
                list = new ArrayList<>();
            }
            classifyDataList = new ArrayList<>();
            List<String> titleList = new ArrayList<>();

            // Fixed first tab title (meaning "Featured"), which belongs to newTypeFragment at
            // index 0.
            titleList.add("精选");
            if (themeList != null) {
                for (abhsHomeThemeClassicEntity classicEntity : themeList) {
                    // Null themes are skipped both here and when pages are added, which keeps
                    // titles and pages at the same indexes.
                    if (classicEntity == null) {
                        continue;
                    }
                    titleList.add(getTabLinkTitle(classicEntity));
                }
            }
            // The list was replaced by an empty one if null above, so these loops add nothing in
            // that case.
            for (int i = 0; i < list.size(); i++) {
                titleList.add(StringUtils.safeString(list.get(i).getTitle()));
                classifyDataList.add(new abhsMenuGroupBean(list.get(i).getTitle(), list.get(i).getImage()));
            }
            mTitles = titleList.toArray(new String[titleList.size()]);

            newTypeFragment = getNewTypeFragment(showClassify);
            mFragments.add(newTypeFragment);


            if (themeList != null) {
                for (abhsHomeThemeClassicEntity classicEntity : themeList) {
                    if (classicEntity == null) {
                        continue;
                    }
                    // Each theme becomes a web page loaded from its URL, with the given JSON
                    // settings string.
                    mFragments.add(new abhsApiLinkH5HomeTabFrgment(classicEntity.getUrl(), "{\"native_headershow\":0,\"statusBarAppearance\":1}", true));
                }
            }
            for (int i = 0; i < list.size(); i++) {
                mFragments.add(new abhsHomeType2Fragment(list.get(i).getId(), list.get(i), true));
            }
        } else {
            headerChangeBgView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(mContext, 250)));


            List<abhsHomeThemeClassicEntity> themeList = commodityClassifyEntity
                    .getTheme_list();
            List<abhsCommodityClassifyEntity.BigCommodityInfo> list = commodityClassifyEntity
                    .getList();
            if (list == null) {
                list = new ArrayList<>();
            }
            classifyDataList = new ArrayList<>();
            List<String> titleList = new ArrayList<>();

            titleList.add("精选");
            if (themeList != null) {
                for (abhsHomeThemeClassicEntity classicEntity : themeList) {
                    if (classicEntity == null) {
                        continue;
                    }
                    titleList.add(getTabLinkTitle(classicEntity));
                }
            }
            for (int i = 0; i < list.size(); i++) {
                titleList.add(StringUtils.safeString(list.get(i).getTitle()));
                classifyDataList.add(new abhsMenuGroupBean(list.get(i).getTitle(), list.get(i).getImage()));
            }
            mTitles = titleList.toArray(new String[titleList
                    .size()]);


            newTypeFragment = getNewTypeFragment(showClassify);
            mFragments.add(newTypeFragment);


            if (themeList != null) {
                for (abhsHomeThemeClassicEntity classicEntity : themeList) {
                    if (classicEntity == null) {
                        continue;
                    }
                    mFragments.add(new abhsApiLinkH5HomeTabFrgment(classicEntity.getUrl(), "{\"native_headershow\":0,\"statusBarAppearance\":1}"));
                }
            }
            for (int i = 0; i < list.size(); i++) {
                mFragments.add(new abhsHomeType2Fragment(list.get(i).getId(), list
                        .get(i), true));
            }
        }


        // Clears the old page views before the new adapter is attached.
        viewPager.removeAllViewsInLayout();
        // Swiping is turned off, so pages change only through the tab strip or setCurrentItem.
        viewPager.setScrollable(false);
        viewPager.setAdapter(new com.belrovio.base.abhsBaseFragmentPagerAdapter(getChildFragmentManager(), mFragments, mTitles));
        // An offscreen limit equal to the title count keeps every page alive once created.
        viewPager.setOffscreenPageLimit(mTitles.length);
        tabLayout.setViewPager(viewPager, mTitles);

        showHeadTab(mTitles);
        WQPluginUtil.invoke();

    }

    /**
     * Builds the page at index 0, passing the showClassify flag and the current mTitles.
     */
    private abhsBaseHomeTypeFragment getNewTypeFragment(boolean showClassify) {


        return abhsHomeNewTypeFragment.newInstance(showClassify, mTitles);
    }


    /**
     * Static entry point used by the classify callback in requestDatas.
     */
    public static void applyClassifyEntity(abhsHomePageNewFragment fragment, abhsCommodityClassifyEntity entity) {
        fragment.initClassifyView(entity);
    }

    public static void refreshUnLoginTip(abhsHomePageNewFragment abhsHomePageNewFragment) {
        abhsHomePageNewFragment.showUnLoginTip();
    }

    /**
     * Shows the login prompt only for logged-out users. It runs after the delayed start and on
     * login and logout events.
     */
    private void showUnLoginTip() {

        if (viewToLogin == null) {
            return;
        }

        if (UserManager.getInstance().isLogin()) {
            viewToLogin.setVisibility(View.GONE);
        } else {
            viewToLogin.setVisibility(View.VISIBLE);
        }
        WQPluginUtil.invoke();
    }

    /**
     * Always hides the tab row first; onFragmentTopTab shows it again for tabs other than the
     * first. The classify button appears only with more than 6 titles, so 7 titles show it and 6
     * hide it.
     */
    private void showHeadTab(String[] mTitles) {
        viewHeadTab.setVisibility(View.GONE);
        if (mTitles != null && mTitles.length > 0) {
            if (mTitles.length > 6) {
                ivClassic.setVisibility(View.VISIBLE);
            } else {
                ivClassic.setVisibility(View.GONE);
            }

        }

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps take the same path child pages use to switch tabs.
                onFragmentTopTab(position);
            }

            @Override
            public boolean c(int position) {
                return true;
            }


            @Override
            public void onTabReselect(int position) {

            }
        });


        WQPluginUtil.invoke();
    }

    /**
     * distance is the old scroll offset and total the new one, both within 0 to maxMoveDistance.
     * The search box side padding changes only over the first half of that range and is held at
     * its full value past the half. For example, with maxMoveDistance 200, a move from 80 to 150
     * animates the padding from 80 to 100, the half point.
     */
    private void anim(float distance, float total, float maxMoveDistance) {

        if (distance == total) {
            return;
        }
        float half_max = maxMoveDistance / 2;
        float max = Math.max(distance, total);
        float min = Math.min(distance, total);
        if (max < half_max) {
            animSearchPadding(distance, total, half_max);
        } else if (min > half_max) {
            // Both offsets lie past the half point, so the padding is already at its full left and
            // right values and is set directly.
            viewHeadSearch.setPadding(homeEditLeftPaddingChange, viewHeadSearch.getPaddingTop(), homeEditRightPaddingChange, viewHeadSearch.getPaddingBottom());
        } else {
            if (total > distance) {
                animSearchPadding(distance, half_max, half_max);
            } else {
                animSearchPadding(half_max, total, half_max);
            }
        }


        // Per-pixel rates: title alpha is 1 - offset / maxMoveDistance, so with maxMoveDistance
        // 200 an offset of 50 gives 0.75, and the full offset gives 0.
        float alpha_change = 1 / maxMoveDistance;//透明度变化的百分比

        float height_change = homeEditHeightPx / maxMoveDistance;//高度变化的百分比

        float marginTop_change = (homeTitleHeightPx - homeEditHeightPx) / maxMoveDistance;//高度变化的百分比

        float paddingBottom_change = homeEditPaddingBottomPx / maxMoveDistance;//底部空白的百分比

        float iv_tb_search_icon_marginTop_change = tbSearchMarginTopChange / maxMoveDistance;//高度变化的百分比


        //处理Title透明度
        ObjectAnimator titleAnimator = ObjectAnimator.ofFloat(tvHomeTitle, "alpha", 1 - distance * alpha_change, 1 - total * alpha_change);
        // Durations of 10 ms make each call settle almost at once, so the header follows each
        // scroll step.
        titleAnimator.setDuration(10);
        titleAnimator.start();

        //处理Title下的view
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(-distance, -total);
        // currentValue is the negated offset. The box's bottom padding shrinks to 0, and its
        // height grows from homeEditHeightPx to homeTitleHeightPx. Header height goes from 44dp +
        // box height + status bar down to 44dp + status bar. For example, a 30dp box at the full
        // offset is 30 + (44 - 30) = 44dp high.
        valueAnimator.addUpdateListener(animation -> {
            if (viewHeadSearch == null) {
                return;
            }
            float currentValue = (float) animation.getAnimatedValue();

            int margin_paddingBottom = homeEditPaddingBottomPx + (int) (paddingBottom_change * currentValue);
            viewHeadSearch.setPadding(viewHeadSearch.getPaddingLeft(), viewHeadSearch.getPaddingTop(), viewHeadSearch.getPaddingRight(), margin_paddingBottom);


            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHeadSearch.getLayoutParams();
            int i = (int) (homeEditHeightPx - currentValue * marginTop_change);
            layoutParams.height = i;
            viewHeadSearch.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) viewHeadTop.getLayoutParams();
            layoutParams1.height = (int) (CommonUtils.dip2px(mContext, 44) + homeEditHeightPx + height_change * currentValue + statusHeight);

            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) iv_tb_search_icon.getLayoutParams();
            // The tip icon's top margin moves from -3dp at offset 0 to -10dp at the full offset
            // (3dp plus 7dp times offset / maxMoveDistance).
            int marginTop = (int) (tbSearchMarginTopPx - iv_tb_search_icon_marginTop_change * currentValue);
            layoutParams2.topMargin = -marginTop;
            iv_tb_search_icon.setLayoutParams(layoutParams2);


        });
        valueAnimator.setDuration(10);
        valueAnimator.start();
        WQPluginUtil.invoke();
    }

    /**
     * Sets the search box side padding to homeEditLeftPaddingChange and homeEditRightPaddingChange
     * times value / maxMoveDistance, so the full padding is reached when the value equals
     * maxMoveDistance. The tip icon's right margin follows the right padding plus its 3dp base.
     */
    private void animSearchPadding(float distance, float total, float maxMoveDistance) {
        if (distance == total) {
            return;
        }
        float left_change = homeEditLeftPaddingChange / maxMoveDistance;//左侧空白的百分比

        float right_change = homeEditRightPaddingChange / maxMoveDistance;//右侧空白的百分比


        //处理Title下的view
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(distance, total);
        valueAnimator.addUpdateListener(animation -> {
            if (viewHeadSearch == null) {
                return;
            }
            float currentValue = (float) animation.getAnimatedValue();


            int leftValue = (int) (left_change * currentValue);
            int rightValue = (int) (right_change * currentValue);
            viewHeadSearch.setPadding(leftValue, viewHeadSearch.getPaddingTop(), rightValue, viewHeadSearch.getPaddingBottom());

            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) iv_tb_search_icon.getLayoutParams();
            layoutParams2.rightMargin = tbSearchMarginRight + rightValue;
            iv_tb_search_icon.setLayoutParams(layoutParams2);

        });
        valueAnimator.setDuration(15);
        valueAnimator.start();

    }


    @Override
    public void onFragmentHeadAnim(float distance, float total, float maxMoveDistance) {
        if (!TextUtils.isEmpty(AppConfigManager.getInstance().getAppConfig().getNative_top_content())) {
            anim(distance, total, maxMoveDistance);

        }
        WQPluginUtil.invoke();
    }

    /**
     * Delivered on the main thread. Only abhsEventBusBean events with the listed types do
     * anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object event) {

        if (event instanceof abhsEventBusBean) {

            abhsEventBusBean eventBusBean = (abhsEventBusBean) event;
            String type = eventBusBean.getType();
            switch (type) {

                // Selects tab 0 through gotoFirstPage; the tab strip's listener then routes it to
                // onFragmentTopTab.
                case "EVENT_HOME_GO_TO_FIRST_PAGE":
                    //返回首页第一页
                    gotoFirstPage(0);
                    break;
                case "EVENT_SELECT_HOME_PAGE":
                    break;
                case "login":
                case "login_out":
                    showUnLoginTip();
                    break;
            }
        }

    }

    /**
     * Selects a tab in the tab strip; it does nothing if the view is not bound.
     */
    public void gotoFirstPage(int position) {
        if (tabLayout != null) {
            tabLayout.setCurrentTab(position);
        }
        WQPluginUtil.invoke();
    }

    /**
     * Needs mTitles set by initClassifyView, since its length is read before any null check;
     * positions at or past that length are ignored. The pager is always moved to page 0. Tab 0
     * scrolls newTypeFragment to the start and hides the tab row. Any other tab shows the tab row
     * and selects that tab.
     */
    @Override
    public void onFragmentTopTab(int position) {
        if (viewPager != null) {

            if (position < mTitles.length) {
                viewPager.setCurrentItem(0);
                viewPager.setVisibility(View.VISIBLE);

                if (position == 0) {
                    newTypeFragment.setScrollToStart();
                    viewHeadTab.setVisibility(View.GONE);

                } else {
                    if (mTitles == null || mTitles.length == 0) {
                        viewHeadTab.setVisibility(View.GONE);
                    } else {
                        viewHeadTab.setVisibility(View.VISIBLE);
                        tabLayout.setCurrentTab(position);
                    }

                }
            }


        }
        WQPluginUtil.invoke();
    }


    @Override
    public void onFragmentHeadBgNew(String startColor) {
        if (TextUtils.isEmpty(startColor)) {
            return;
        }
        viewHeadTop.setBackgroundColor(ColorUtils.parseColor(startColor));
        WQPluginUtil.invoke();
    }

    /**
     * Moves the background image vertically to the scroll offset reported by the child page.
     */
    @Override
    public void onFragmentBgMove(float rvScrollY) {
        iv_home_bg.setY(rvScrollY);
    }


    /**
     * 设置背景颜色
     */
    @Override
    public void setHeaderBgColor(int startColor, int endColor) {
        // White style keeps the fixed white header, so gradient updates are dropped.
        if (AppConfigManager.getInstance().isWhiteStyle()) {
            return;
        }
        if (headerChangeBgView != null) {
            headerChangeBgView.setMainBackGroundColor(startColor, endColor);
        }
        WQPluginUtil.invoke();
    }

    /**
     * Same as the int overload, taking colours as strings for RoundGradientView to parse.
     */
    @Override
    public void setHeaderBgColor(String startColor, String endColor) {
        if (AppConfigManager.getInstance().isWhiteStyle()) {
            return;
        }
        if (headerChangeBgView != null) {
            headerChangeBgView.setMainBackGroundColor(startColor, endColor);
        }
        WQPluginUtil.invoke();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        abhsStatisticsManager.onPageDestroy(mContext, PAGE_TAG);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        abhsStatisticsManager.onPageResume(mContext, PAGE_TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        abhsStatisticsManager.onPagePause(mContext, PAGE_TAG);
    }


    @Override
    public void setTopSearchLayoutNew(List<abhsRouteInfoBean> routeItemList, List<abhsRouteInfoBean> routeItemRightList) {
        if (rv_top_search_left == null) {
            return;
        }

        homeEditLeftPaddingChange = (routeItemList == null ? 0 : routeItemList.size()) * CommonUtils.dip2px(mContext, 32);
        showTopSearchImg(rv_top_search_left, routeItemList, 0, CommonUtils.dip2px(mContext, DP_TOP_SEARCH_IMG_ITEM_PADDING));

        homeEditRightPaddingChange = (routeItemRightList == null ? 0 : routeItemRightList.size()) * CommonUtils.dip2px(mContext, 32);
        showTopSearchImg(rv_top_search_right, routeItemRightList, CommonUtils.dip2px(mContext, DP_TOP_SEARCH_IMG_ITEM_PADDING), 0);
        boolean isNull = TextUtils.isEmpty(AppConfigManager.getInstance().getAppConfig().getNative_top_content());
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) iv_tb_search_icon.getLayoutParams();

        // Without a title, the tip icon sits 10dp left of the right icon list's space and 10dp up.
        // With a title, it starts at the base margins that anim and animSearchPadding change from.
        if (isNull) {
            layoutParams2.rightMargin = homeEditRightPaddingChange + CommonUtils.dip2px(mContext, 10);
            layoutParams2.topMargin = -CommonUtils.dip2px(mContext, 10);
        } else {
            layoutParams2.rightMargin = tbSearchMarginRight;
            layoutParams2.topMargin = -tbSearchMarginTopPx;
        }
        iv_tb_search_icon.setLayoutParams(layoutParams2);
        iv_tb_search_icon.setImageResource(R.drawable.tip_select_bg);
    }

    /**
     * Hides the list when it is null or empty. Otherwise it builds a new horizontal adapter on
     * each call, and tapping an item opens that item's route.
     */
    private void showTopSearchImg(RecyclerView recyclerView, List<abhsRouteInfoBean> routeItemList, int paddingLeft, int paddingRight) {
        int size = (routeItemList == null ? 0 : routeItemList.size());

        if (size == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            BaseQuickAdapter<abhsRouteInfoBean, BaseViewHolder> adapter = new TopSearchImgListAdapter(routeItemList, paddingLeft, paddingRight);

            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    abhsRouteInfoBean routeInfoBean = (abhsRouteInfoBean) adapter.getItem(position);
                    abhsPageManager.openRoute(mContext, routeInfoBean);
                }
            });
        }
    }
}
