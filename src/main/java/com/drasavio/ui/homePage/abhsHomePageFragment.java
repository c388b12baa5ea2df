/*
 * Builds the home screen: a collapsing header with a search box and optional title text, a tab
 * strip over a pager of category pages, a login prompt, and a closable scrolling notice bar.
 * initView registers for EventBus events and inflates one of two header layouts chosen from app
 * config (setHomePageTittle). It then requests classification data, whose callback builds the tabs
 * and pages (initClassifyView), and 500 ms later loads the notice bar. The header layout that is
 * chosen decides which view fields get filled and whether an app bar offset listener animates the
 * search box padding, the title alpha and the vertical shift during collapse. Two config values
 * recur in several methods and set header heights and the tab layout: whether native_top_content
 * is empty, and whether the template's is_category is 0.
 */
package com.drasavio.ui.homePage;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrovio.base.abhsBaseFragmentPagerAdapter;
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
import com.drasavio.ui.homePage.fragment.abhsHomeTypeFragment;
import com.drasavio.ui.newHomePage.TopSearchImgListAdapter;
import com.drasavio.ui.newHomePage.abhsBaseHomePageFragment;
import com.drasavio.ui.webview.abhsApiLinkH5Frgment;
import com.drasavio.util.abhsCommdityClassifyUtils;
import com.drasavio.util.abhsScaleTabHelper;
import com.drasavio.widget.menuGroupView.abhsMenuGroupBean;
import com.flyco.tablayout.ScaleSlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home page fragment built on the base home page fragment. Several methods here are overrides of
 * that base class's hooks for header colours, background movement and the top search icon lists.
 * Views marked with BindView are bound from the layout returned by getLayoutRes. The unannotated
 * view fields are looked up by hand from the inflated header layouts.
 */
public class abhsHomePageFragment extends abhsBaseHomePageFragment {
    /**
     * Size in dp of each top search icon. Together with the padding below, each icon reserves 24 +
     * 8 = 32 dp, converted to pixels with dip2px.
     */
    private static final int DP_TOP_SEARCH_IMG_ITEM_SIZE = 24;

    /**
     * Gap in dp between top search icons. It is used both in the reserved-width sum and as the
     * item decoration passed to TopSearchImgListAdapter on the inner side of each list.
     */
    private static final int DP_TOP_SEARCH_IMG_ITEM_PADDING = 8;

    /**
     * Tag reported to the statistics manager on create, resume, pause and destroy, so every event
     * for this screen shares one key.
     */
    private static final String PAGE_TAG = "HomePageFragment";
    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.home_collapsingToolbarLayout)
    public CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.bbs_home_tab_type)
    public ScaleSlidingTabLayout bbsHomeTabType;
    @BindView(R.id.bbs_home_viewPager)
    public ShipViewPager bbsHomeViewPager;
    @BindView(R.id.bbs_home_show_all_tab)
    public ImageView showAllTab;
    @BindView(R.id.view_to_login)
    public View viewToLogin;
    @BindView(R.id.statusbar_bg)
    public View statusbarBg;
    @BindView(R.id.bottom_notice_view)
    public MarqueeView bottom_notice_view;
    @BindView(R.id.bottom_notice_layout)
    public RoundGradientLinearLayout2 bottom_notice_layout;
    @BindView(R.id.bottom_notice_close)
    public View bottom_notice_close;
    /**
     * SharedPreferences key whose value is the notice signature the user last closed, not a time.
     * That signature is the update time followed by every partner end time. When a fetched notice
     * produces the same signature, the bar is not shown again.
     */
    public static String SP_KEY_NOTICE_HIDE_TIME = "bottom_notice_hide_time";
    @BindView(R.id.iv_home_bg)
    public ImageView iv_home_bg;
    @BindView(R.id.iv_tb_search_icon)
    public ImageView iv_tb_search_icon;
    /**
     * Looked up in initHeaderPart from whichever header layout is inflated. It stays null until
     * setHomePageTittle runs, so it is only usable after that call.
     */
    public ImageView iv_tb_img_search;
    @BindView(R.id.headerChangeBgView)
    public RoundGradientView headerChangeBgView;
    @BindView(R.id.header_view_de)
    public ImageView header_view_de;
    /**
     * Title text view taken from the header layout. Its text is set only in the layout used when
     * native_top_content is non-empty, and its alpha is animated by animHeadSearch.
     */
    public TextView home_home_page_tittle;
    @BindView(R.id.home_header_empty_layout)
    public LinearLayout home_header_empty_layout;
    @BindView(R.id.home_classfly_empty_layout)
    public LinearLayout home_classfly_empty_layout;
    /**
     * Search box container. In the first header layout it comes from the header view, and in the
     * second it comes from the separate search bar view. Its background is switched by
     * setSimpleHeaderStyle.
     */
    public LinearLayout ll_goto_search;
    /**
     * Search hint text. It is filled with the configured search_box_words or a fixed default in
     * setHomePageTittle.
     */
    public TextView tv_search_view;
    @BindView(R.id.view_head_placeholder)
    public View viewHeadPlaceholder;
    @BindView(R.id.view_tab_layout)
    public View view_tab_layout;

    public PopupWindow popupWindow;
    @Override
    public int getLayoutRes() {
        return R.layout.abhsfragment_home_home_page2;
    }

    @Override
    public void initData() {

    }

    @Override
    public void lazyInitData() {

    }
    /**
     * Horizontal lists of route icons to the left and right of the search box. Both are found in
     * the header view by initHeaderPart. setTopSearchLayoutNew returns early while the left one is
     * still null.
     */
    public RecyclerView rv_top_search_left;
    public RecyclerView rv_top_search_right;

    /**
     * Rebuilt on every initClassifyView call. Entry N is the page for tab title mTitles[N], so
     * both lists must be built in the same order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles given to both the pager adapter and the tab strip. The single-page branches hold
     * one empty title.
     */
    public String[] mTitles;
    /**
     * One menu entry per category (title and image). It is filled only in the two tab-showing
     * branches of initClassifyView.
     */
    public List<abhsMenuGroupBean> classifyDataList;
    /**
     * Spacer view found only in the second header layout. It stays null with the first layout,
     * which turns showOrHideEditPaddingBottomView into a no-op.
     */
    public View view_edit_padding_bottom;

    /**
     * Pixel widths taken up by the left and right top icons. They are computed in
     * setTopSearchLayoutNew and stay 0 until then. They are the final side padding of the search
     * bar once the header has collapsed past the animation midpoint.
     */
    private int homeEditLeftPaddingChange = 0;
    private int homeEditRightPaddingChange = 0;
    /**
     * Pixel values of 3 dp set in initView. They are the tip icon's right margin added on top of
     * the animated padding, and the amount subtracted from its top margin in the native-title
     * layout.
     */
    private int tbSearchMarginRight = 0;
    private int tbSearchMarginTopPx = 0;
    public boolean flag_has_init = false;

    @Override
    public void initView(View view) {
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        // Sizes the status bar background view to the real status bar height so the header starts
        // below it.
        statusbarBg.getLayoutParams().height = ScreenUtils.getStatusBarHeight(mContext);
        tbSearchMarginRight = CommonUtils.dip2px(mContext, 3f);
        tbSearchMarginTopPx = CommonUtils.dip2px(mContext, 3f);
        abhsStatisticsManager.onPageCreate(mContext, PAGE_TAG);

        // Must run before requestTbSearchImg below and before initClassifyView, because it fills
        // iv_tb_img_search, the title, the search box and the search hint fields that those later
        // steps read.
        setHomePageTittle();

        requestDatas();

        // The notice request and login prompt run 500 ms later on the main thread. initBottomVp
        // and showUnLoginTip each null-check their views in case the view was destroyed in the
        // meantime.
        new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initBottomVp();
                        showUnLoginTip();
                    }
                }
                , 500);
        getUserIsShop();
        // Tapping the tip icon stores KEY_SEARCH_TB_TIP as true and hides the icon. The header's
        // image search button sets the same flag.
        iv_tb_search_icon.setOnClickListener(view1 -> {
            SPManager.getInstance().putBoolean("KEY_SEARCH_TB_TIP", true);
            iv_tb_search_icon.setVisibility(View.GONE);
        });
        // Hands the tip icon and the header's image search view to the inherited
        // requestTbSearchImg. The second argument is only non-null because setHomePageTittle ran
        // first.
        requestTbSearchImg(iv_tb_search_icon, iv_tb_img_search);
        viewToLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                abhsPageManager.startLoginPage(mContext);
            }
        });
        WQPluginUtil.invoke();
    }

    /**
     * Loads the notice bar for logged-in users only; logged-out users get the bar hidden with no
     * request. On success, the first marquee item comes from the notice title and its extends
     * route, followed by one item per partner entry, each carrying its own route. The signature is
     * updatetime followed by each partner end_time; for example "100" with partner ends "5" and
     * "9" gives "10059". A matching stored signature leaves the bar's visibility untouched.
     * Otherwise the bar is shown with parsed colours, falling back to half-transparent black and
     * white.
     */
    public void initBottomVp() {
        if (bottom_notice_layout == null) {
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            bottom_notice_layout.setVisibility(View.GONE);
            return;
        }

        NetManager.getInstance().createService(abhsNetApi.class).getBottomNotice("0").enqueue(new NewSimpleHttpCallback<abhsBottomNoticeEntity>(mContext) {
            @Override
            public void success(abhsBottomNoticeEntity noticeEntity) {
                super.success(noticeEntity);
                // The callback can arrive after the view has been destroyed, so the bound views
                // are checked again before use.
                if (bottom_notice_layout == null) {
                    return;
                }
                List<MarqueeBean> messages = new ArrayList<>();
                abhsBottomNotifyEntity itemEntity = new abhsBottomNotifyEntity(noticeEntity.getExtendsX());
                itemEntity.setContent(com.belrovio.util.StringUtils.safeString(noticeEntity.getTitle()));

                messages.add(itemEntity);

                StringBuilder noticeSignature = new StringBuilder(com.belrovio.util.StringUtils.safeString(noticeEntity.getUpdatetime()));
                List<abhsBottomNoticeEntity.PartnerExtendsBean> partner_extends = noticeEntity.getPartner_extends();
                if (partner_extends != null && partner_extends.size() > 0) {
                    for (abhsBottomNoticeEntity.PartnerExtendsBean partnerExtendsBean : partner_extends) {
                        noticeSignature.append(StringUtils.safeString(partnerExtendsBean.getEnd_time()));//后台组合，判断内容是否需要重复出现
                        itemEntity = new abhsBottomNotifyEntity(partnerExtendsBean.getExtendsX());
                        itemEntity.setContent(com.belrovio.util.StringUtils.safeString(partnerExtendsBean.getContent()));
                        messages.add(itemEntity);
                    }
                }

                // An empty default never equals a non-empty signature, so a first notice is always
                // shown. An all-empty signature, however, matches the default and stays hidden.
                String hiddenSignature = SPManager.getInstance().getString(SP_KEY_NOTICE_HIDE_TIME, "");
                if (TextUtils.equals(noticeSignature.toString(), hiddenSignature)) {
                    return;
                }
                bottom_notice_layout.setVisibility(View.VISIBLE);

                int bg_color = ColorUtils.parseColorOrDefault(noticeEntity.getBgcolor(),
                        Color.parseColor("#80000000"));
                bottom_notice_layout.setGradientColor(bg_color);
                bottom_notice_view.setmTextColor(ColorUtils.parseColorOrDefault(noticeEntity.getColor(),
                        Color.parseColor("#FFFFFF")));
                bottom_notice_view.setContent(messages);
                bottom_notice_view.setOnClickMarqueeItemListener(new MarqueeView.OnClickMarqueeItemListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The position indexes the same messages list given to the marquee, so
                        // item 0 opens the main notice route and item k opens partner k-1.
                        abhsPageManager.openRoute(mContext, ((abhsBottomNotifyEntity) messages.get(position)).getRouteInfoBean());
                    }
                });

                bottom_notice_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bottom_notice_layout.setVisibility(View.GONE);
                        // Closing stores the signature of the notice being shown. A later fetch
                        // only brings the bar back once the update time or any partner end time
                        // changes.
                        SPManager.getInstance().putString(SP_KEY_NOTICE_HIDE_TIME, noticeSignature.toString());
                    }
                });
            }

            @Override
            public void error(int errorType, String message) {
                super.error(errorType, message);
                // Only error type 0 hides the bar. Other error types leave whatever visibility it
                // already had.
                if (errorType == 0) {
                    if (bottom_notice_layout == null) {
                        return;
                    }
                    bottom_notice_layout.setVisibility(View.GONE);
                }
            }
        });
        WQPluginUtil.invoke();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        abhsStatisticsManager.onPageDestroy(mContext, PAGE_TAG);
        // Pairs with the registration in initView. Without it, events would reach a fragment whose
        // bound views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        abhsStatisticsManager.onPagePause(mContext, PAGE_TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        abhsStatisticsManager.onPageResume(mContext, PAGE_TAG);
    }

    /**
     * ButterKnife click handler for the show-all-tabs area. It opens the full classification page.
     */
    @OnClick(R.id.bbs_home_show_all_tab_ll)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.bbs_home_show_all_tab_ll) {
            abhsPageManager.openAllClassifyPage(mContext);
        }
    }

    /**
     * Receives every object posted on the default bus, on the main thread, and ignores anything
     * that is not an abhsEventBusBean. Login and logout refresh the login prompt.
     * EVENT_HOME_GO_TO_FIRST_PAGE selects tab 0. EVENT_SELECT_HOME_PAGE is accepted but changes
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object object) {
        if (object instanceof abhsEventBusBean) {
            String type = ((abhsEventBusBean) object).getType();
            switch (type) {
                case "login":
                case "login_out":
                    showUnLoginTip();

                    return;
                case "EVENT_HOME_GO_TO_FIRST_PAGE":
                    gotoFirstPage(0);
                    return;

                case "EVENT_SELECT_HOME_PAGE":


                    return;
            }
        }
    }

    /**
     * The classification result is delivered through the listener, which rebuilds tabs and pages
     * in initClassifyView. The call itself returns without waiting for data.
     */
    private void requestDatas() {
        abhsCommdityClassifyUtils.requestClassify(mContext, true, new abhsCommdityClassifyUtils.OnCommodityClassifyResultListener() {
            @Override
            public void onClassifyResult(abhsCommodityClassifyEntity classifyEntity) {
                initClassifyView(classifyEntity);
            }
        });
        WQPluginUtil.invoke();
    }

    /**
     * 获取用户是否是店长
     */
    private void getUserIsShop() {
        LiveUserUtils.checkUserIsShop(mContext, false, null);
    }

    /**
     * 更新分类数据
     */

    private void initClassifyView(abhsCommodityClassifyEntity entity) {

        // Picks one of four layouts from two config flags. isNativeTopContent is true when
        // native_top_content is empty, and flagExistTab is true when is_category is 0. When
        // flagExistTab is true, the tab strip is hidden and one home page is shown, with a header
        // of 180 dp (empty text) or 210 dp (text present). Otherwise tabs are built with a header
        // of 220 dp (empty text) or 250 dp (text present). The tab branches differ only in that
        // extra true argument passed to each link page.
        if (headerChangeBgView == null) {
            return;
        }
        mFragments = new ArrayList<>();
        boolean isNativeTopContent = TextUtils.isEmpty(AppConfigManager.getInstance().getAppConfig().getNative_top_content());
        boolean flagExistTab = AppConfigManager.getInstance().getTemplateConfig().getTemplate().getIs_category() == 0;
        // Hides the spacer first, so any branch that does not call this again leaves it hidden.
        // The single-page branches then call it with true, which only recolours the spacer.
        showOrHideEditPaddingBottomView(false);//初始化不显示视图
        if (flagExistTab && isNativeTopContent) {
            //不存在tab标题，不存在native标题
            headerChangeBgView.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(mContext, 180)));
            mTitles = new String[]{""};

            mFragments.add(abhsHomeTypeFragment.newInstance(0));
            bbsHomeTabType.setVisibility(View.GONE);
            showOrHideEditPaddingBottomView(true);//显示视图
        } else if (flagExistTab && !isNativeTopContent) {
            //不存在tab标题，存在native标题
            headerChangeBgView.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(mContext, 210)));
            mTitles = new String[]{""};

            mFragments.add(abhsHomeTypeFragment.newInstance(0));
            bbsHomeTabType.setVisibility(View.GONE);
            showOrHideEditPaddingBottomView(true);//显示视图
        } else if (!flagExistTab && isNativeTopContent) {
            //存在tab标题，不存在native标题
            headerChangeBgView.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(mContext, 220)));

            List<abhsCommodityClassifyEntity.BigCommodityInfo> companyList = entity.getList();//分类
            List<abhsHomeThemeClassicEntity> urlList = entity.getTheme_list();//链接
            if (companyList == null) {
                companyList = new ArrayList<>();
            }
            classifyDataList = new ArrayList<>();
            List<String> titleList = new ArrayList<>();
            // The fixed first title lines up with the home type fragment added first below. Themes
            // come next, then categories. Example: 2 non-null themes and 5 categories give 8
            // titles and 8 pages.
            titleList.add("精选");
            if (urlList != null) {
                for (abhsHomeThemeClassicEntity themeClassicEntity : urlList) {
                    if (themeClassicEntity != null) {
                        // Null theme entries are skipped here and again when pages are added,
                        // which keeps title and page counts equal.
                        titleList.add(getTabLinkTitle(themeClassicEntity));
                    }
                }
            }
            for (int i = 0; i < companyList.size(); i++) {
                titleList.add(com.belrovio.util.StringUtils.safeString(companyList.get(i).getTitle()));//获取标题
                classifyDataList.add(new abhsMenuGroupBean(companyList.get(i).getTitle(), companyList.get(i).getImage()));
            }
            mTitles = titleList.toArray(new String[titleList.size()]);

            // The show-all arrow appears only with 7 or more titles, e.g. 1 fixed title + 1 theme
            // + 5 categories = 7.
            if (mTitles.length > 6) {
                showAllTab.setVisibility(View.VISIBLE);
            } else {
                showAllTab.setVisibility(View.GONE);
            }

            mFragments.add(abhsHomeTypeFragment.newInstance(0));
            if (urlList != null) {
                for (abhsHomeThemeClassicEntity urlListBean : urlList) {
                    if (urlListBean != null) {
                        // Each theme link opens as a web page fragment. The JSON string passes
                        // page options fixed at native_headershow 0 and statusBarAppearance 1.
                        mFragments.add(new abhsApiLinkH5Frgment(urlListBean.getUrl(), "{\"native_headershow\":0,\"statusBarAppearance\":1}", true));
                    }
                }
            }
            for (int i = 0; i < companyList.size(); i++) {
                mFragments.add(new abhsHomeType2Fragment(companyList.get(i).getId(), companyList.get(i), false));
            }

        } else {
            headerChangeBgView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(mContext, 250)));

            List<abhsHomeThemeClassicEntity> urlList = entity.getTheme_list();//链接
            List<abhsCommodityClassifyEntity.BigCommodityInfo> companyList = entity.getList();//分类
            if (companyList == null) {
                companyList = new ArrayList<>();
            }
            classifyDataList = new ArrayList<>();
            List<String> titleList = new ArrayList<>();
            titleList.add("精选");
            if (urlList != null) {
                for (abhsHomeThemeClassicEntity themeClassicEntity : urlList) {
                    if (themeClassicEntity != null) {
                        titleList.add(getTabLinkTitle(themeClassicEntity));
                    }
                }
            }
            for (int i = 0; i < companyList.size(); i++) {
                titleList.add(com.belrovio.util.StringUtils.safeString(companyList.get(i).getTitle()));//获取标题
                classifyDataList.add(new abhsMenuGroupBean(companyList.get(i).getTitle(), companyList.get(i).getImage()));
            }
            mTitles = titleList.toArray(new String[titleList.size()]);

            if (mTitles.length > 6) {
                showAllTab.setVisibility(View.VISIBLE);
            } else {
                showAllTab.setVisibility(View.GONE);
            }

            mFragments.add(abhsHomeTypeFragment.newInstance(0));
            if (urlList != null) {
                for (abhsHomeThemeClassicEntity urlListBean : urlList) {
                    if (urlListBean != null) {
                        mFragments.add(new abhsApiLinkH5Frgment(urlListBean.getUrl(), "{\"native_headershow\":0,\"statusBarAppearance\":1}"));
                    }
                }
            }
            for (int i = 0; i < companyList.size(); i++) {
                mFragments.add(new abhsHomeType2Fragment(companyList.get(i).getId(), companyList.get(i), false));
            }
        }

        // Runs after the branches because it restyles views set up by setHomePageTittle, and it
        // also controls headerChangeBgView visibility.
        setSimpleHeaderStyle();
        // Clears the old page views before a new adapter is installed, since this method replaces
        // the whole page set on each call.
        bbsHomeViewPager.removeAllViewsInLayout();
        bbsHomeViewPager.setAdapter(new abhsBaseFragmentPagerAdapter(getChildFragmentManager(), mFragments, mTitles));

        bbsHomeTabType.setViewPager(bbsHomeViewPager, mTitles);
        initTab();
        // Keeps one page on each side of the current page alive.
        bbsHomeViewPager.setOffscreenPageLimit(1);
        WQPluginUtil.invoke();
    }


    /**
     * 定制Tab布局
     */
    private void initTab() {
        // A new helper is built on every call and ties tab scaling to the pager just configured.
        // It must run after setViewPager so the tabs already exist.
        abhsScaleTabHelper mScaleTabHelper = new abhsScaleTabHelper(bbsHomeTabType, bbsHomeViewPager);
        mScaleTabHelper.setupTabAndPager();
    }

    private String getTabLinkTitle(abhsHomeThemeClassicEntity themeClassicEntity) {
        String iconImgUrl = themeClassicEntity.getIcon_img();
        String text = themeClassicEntity.getName();
        if (TextUtils.isEmpty(iconImgUrl)) {
            return StringUtils.safeString(text);
        } else {
            return iconImgUrl;
        }
    }

    /**
     * 顶部搜索栏布局
     */
    @Override
    public void setTopSearchLayoutNew(List<abhsRouteInfoBean> topSearchImgListLeft, List<abhsRouteInfoBean> topSearchImgListRight) {
        // Returns until setHomePageTittle has found the lists. Each list reserves count ×
        // dip2px(32) pixels; for example, 3 right icons at density 2 give 3 × 64 = 192 px for
        // homeEditRightPaddingChange. The left list gets its 8 dp decoration on the right side and
        // the right list gets it on the left, so both sit 8 dp from the search box.
        if (rv_top_search_left == null) {
            return;
        }
        //显示TopRoute
        int topSearchImgListLeftSize = topSearchImgListLeft == null ? 0 : topSearchImgListLeft.size();
        homeEditLeftPaddingChange = topSearchImgListLeftSize * CommonUtils.dip2px(mContext,
                DP_TOP_SEARCH_IMG_ITEM_SIZE + DP_TOP_SEARCH_IMG_ITEM_PADDING);
        showTopSearchImg(rv_top_search_left, topSearchImgListLeft, 0, CommonUtils.dip2px(mContext,
                DP_TOP_SEARCH_IMG_ITEM_PADDING));

        int topSearchImgListRightSize = topSearchImgListRight == null ? 0 : topSearchImgListRight.size();
        homeEditRightPaddingChange = topSearchImgListRightSize * CommonUtils.dip2px(mContext,
                DP_TOP_SEARCH_IMG_ITEM_SIZE + DP_TOP_SEARCH_IMG_ITEM_PADDING);
        showTopSearchImg(rv_top_search_right, topSearchImgListRight, CommonUtils.dip2px(mContext,
                DP_TOP_SEARCH_IMG_ITEM_PADDING), 0);

        boolean isNativeTopContent = TextUtils.isEmpty(AppConfigManager.getInstance().getAppConfig().getNative_top_content());

        //设置tb搜索按钮
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_tb_search_icon.getLayoutParams();
        // With an empty native title, the tip icon sits right of the right icons plus 10 dp and at
        // status bar height plus 35 dp (45 − 10). With a native title, it sits 3 dp from the right
        // at status bar height plus 75 dp minus 3 dp.
        if (isNativeTopContent) {
            layoutParams.rightMargin = homeEditRightPaddingChange + CommonUtils.dip2px(mContext, 10f);
            layoutParams.topMargin = ScreenUtils.getStatusBarHeight(mContext) + CommonUtils.dip2px(mContext, 45f) - CommonUtils.dip2px(mContext, 10f);
        } else {
            layoutParams.rightMargin = tbSearchMarginRight;
            layoutParams.topMargin = ScreenUtils.getStatusBarHeight(mContext) + CommonUtils.dip2px(mContext, 75f) - tbSearchMarginTopPx;
        }
        iv_tb_search_icon.setLayoutParams(layoutParams);
        iv_tb_search_icon.setImageResource(R.drawable.tip_select_bg);

    }

    /**
     * A null or empty list hides the RecyclerView and stops there. Otherwise a new horizontal
     * adapter replaces any previous one, and a tap opens the tapped item's route.
     */
    private void showTopSearchImg(final RecyclerView recyclerView, List<abhsRouteInfoBean> topSearchList, int itemDecorationDpLeft, int itemDecorationDpRight) {
        int topSearchListSize = topSearchList == null ? 0 : topSearchList.size();
        if (topSearchListSize == 0) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        BaseQuickAdapter<abhsRouteInfoBean, BaseViewHolder> adapter = new TopSearchImgListAdapter(topSearchList, itemDecorationDpLeft, itemDecorationDpRight);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                abhsRouteInfoBean routeInfoBean = (abhsRouteInfoBean) adapter.getItem(position);
                abhsPageManager.openRoute(mContext, routeInfoBean);
            }
        });
    }

    /**
     * Sets the two header gradient colours when the gradient view is bound; otherwise it does
     * nothing.
     */
    @Override
    public void setHeaderBgColor(int color1, int color2) {
        if (headerChangeBgView != null) {
            headerChangeBgView.setMainBackGroundColor(color1, color2);
        }
    }

    /**
     * String-colour version of the same update. Parsing is left to the gradient view.
     */
    @Override
    public void setHeaderBgColor(String color1, String color2) {
        if (headerChangeBgView != null) {
            headerChangeBgView.setMainBackGroundColor(color1, color2);
        }
        WQPluginUtil.invoke();
    }

    /**
     * Expands the app bar fully, which also moves the offset listener back toward offset 0.
     */
    public void unfoldHeaderView() {
        appBarLayout.setExpanded(true);
    }

    /**
     * Places the background image at the given absolute Y, so moving it shifts the whole
     * background.
     */
    @Override
    public void onFragmentBgMove(float bgMoveY) {
        iv_home_bg.setY(bgMoveY);
    }

    /**
     * An empty colour changes nothing. Otherwise the same parsed colour is applied to the app bar,
     * the tab area and the status bar background so they read as one band.
     */
    @Override
    public void onFragmentHeadBgNew(String color_int_head_bg) {
        if (TextUtils.isEmpty(color_int_head_bg)) {
            return;
        }
        appBarLayout.setBackgroundColor(ColorUtils.parseColor(color_int_head_bg));
        view_tab_layout.setBackgroundColor(ColorUtils.parseColor(color_int_head_bg));
        statusbarBg.setBackgroundColor(ColorUtils.parseColor(color_int_head_bg));
    }

    @Override
    public void onFragmentHeadAnim(float f, float f1, float f2) {

    }

    @Override
    public void onFragmentTopTab(int i) {

    }

    /**
     * The null check on a bound view means the ButterKnife binding is not in place. Both
     * containers are emptied first so repeated calls do not stack headers. An empty
     * native_top_content uses the plain header, with search inside it and no collapse animation.
     * Otherwise the header holds the title, and a separate search bar is placed status bar + 45 dp
     * from the top with collapse animation. The placeholder height is 81 dp when is_category is 0,
     * else 75 dp.
     */
    private void setHomePageTittle() {
        if (home_classfly_empty_layout == null) {
            return;
        }
        home_classfly_empty_layout.setVisibility(View.GONE);
        String native_top_content = AppConfigManager.getInstance().getAppConfig().getNative_top_content();
        boolean isNativeTopContent = TextUtils.isEmpty(native_top_content);
        boolean flagExistTab = AppConfigManager.getInstance().getTemplateConfig().getTemplate().getIs_category() == 0;
        home_header_empty_layout.removeAllViews();
        home_classfly_empty_layout.removeAllViews();
        View header_view;
        View classfly_view;

        if (isNativeTopContent) {
            header_view = View.inflate(mContext, R.layout.abhspart_home_page_header, null);
            home_header_empty_layout.addView(header_view);
            viewHeadPlaceholder.setVisibility(View.GONE);
            initHeaderPart(header_view);

        } else {
            header_view = View.inflate(mContext, R.layout.abhspart_home_page_header2, null);
            home_header_empty_layout.addView(header_view);
            classfly_view = View.inflate(mContext, R.layout.abhspart_home_page_header2_et, null);
            view_edit_padding_bottom = classfly_view.findViewById(R.id.view_edit_padding_bottom);
            viewHeadPlaceholder.setVisibility(View.VISIBLE);
            //设置内容高度
            CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) viewHeadPlaceholder.getLayoutParams();
            if (flagExistTab) {
                layoutParams.height = CommonUtils.dip2px(mContext, 81);
            } else {
                layoutParams.height = CommonUtils.dip2px(mContext, 75);
            }
            viewHeadPlaceholder.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams relative_layoutParams = (RelativeLayout.LayoutParams) home_classfly_empty_layout.getLayoutParams();
            relative_layoutParams.topMargin = ScreenUtils.getStatusBarHeight(mContext) + ScreenUtils.dip2px(mContext, 45);
            home_classfly_empty_layout.setLayoutParams(relative_layoutParams);
            home_classfly_empty_layout.setVisibility(View.VISIBLE);
            home_classfly_empty_layout.addView(classfly_view);

            initHeaderPart(header_view, classfly_view);
            // Runs after initHeaderPart because that call is what assigns home_home_page_tittle.
            home_home_page_tittle.setText(native_top_content);

        }
        // The search hint uses the configured words, or the fixed default text when they are
        // empty.
        if (tv_search_view != null) {
            String search_box_words = AppConfigManager.getInstance().getAppConfig().getSearch_box_words();
            tv_search_view.setText(TextUtils.isEmpty(search_box_words)
                    ? "粘贴宝贝标题/输入关键字搜索"
                    : search_box_words);
        }
        WQPluginUtil.invoke();
    }

    /**
     * Variant for the plain header: every field comes from header_view. Both search buttons go to
     * pages, and the image search button also stores the tip flag and hides the tip icon. The
     * listener removal only has an effect if animHeadSearch ran earlier, because that is the only
     * place onOffsetChangedListener is assigned.
     */
    private void initHeaderPart(View header_view) {

        iv_tb_img_search = header_view.findViewById(R.id.iv_tb_img_search);
        home_home_page_tittle = header_view.findViewById(R.id.home_home_page_tittle);
        rv_top_search_right = header_view.findViewById(R.id.rv_top_search_right);
        rv_top_search_left = header_view.findViewById(R.id.rv_top_search_left);
        ll_goto_search = header_view.findViewById(R.id.ll_goto_search);
        tv_search_view = header_view.findViewById(R.id.tv_search_view);


        ll_goto_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSearchActivity();
            }
        });
        iv_tb_img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SPManager.getInstance().putBoolean("KEY_SEARCH_TB_TIP", true);
                iv_tb_search_icon.setVisibility(View.GONE);
                abhsPageManager.startTbSearchPage(mContext);
            }
        });

        // 此布局不做滑动动画，移除已有的监听
        if (onOffsetChangedListener != null) {
            appBarLayout.removeOnOffsetChangedListener(onOffsetChangedListener);
        }
        WQPluginUtil.invoke();
    }

    /**
     * Variant for the titled header. Search box, hint and image search come from classfly_view,
     * while the title and icon lists come from header_view. It ends by adding the collapse
     * animation listener.
     */
    private void initHeaderPart(View header_view, View classfly_view) {

        iv_tb_img_search = classfly_view.findViewById(R.id.iv_tb_img_search);
        home_home_page_tittle = header_view.findViewById(R.id.home_home_page_tittle);
        rv_top_search_right = header_view.findViewById(R.id.rv_top_search_right);
        rv_top_search_left = header_view.findViewById(R.id.rv_top_search_left);
        ll_goto_search = classfly_view.findViewById(R.id.ll_goto_search);
        tv_search_view = classfly_view.findViewById(R.id.tv_search_view);


        ll_goto_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSearchActivity();
            }
        });
        iv_tb_img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SPManager.getInstance().putBoolean("KEY_SEARCH_TB_TIP", true);
                iv_tb_search_icon.setVisibility(View.GONE);
                abhsPageManager.startTbSearchPage(mContext);
            }
        });

        //滑动过程中执行动画
        animHeadSearch();
        WQPluginUtil.invoke();
    }

    /**
     * Selects the tab at the given index, despite the method name. The event handler passes 0.
     */
    public void gotoFirstPage(int page) {
        if (bbsHomeTabType != null) {
            bbsHomeTabType.setCurrentTab(page);
        }
        WQPluginUtil.invoke();
    }

    //头部搜索移动
    public float lastPos = 0;
    /**
     * lastPos holds the previous app bar offset seen by the listener, which is 0 when expanded and
     * negative while collapsing. The listener reference is kept so the plain-header layout can
     * remove it.
     */
    public AppBarLayout.OnOffsetChangedListener onOffsetChangedListener;


    public int WQPluginUtilMethod =  288;


    /**
     * Collapse range paddTopInitValue is 30 dp, or 36 dp when native text is present and
     * is_category is 0. Half of it is where padding stops animating. The title alpha is 1 + offset
     * / range, so at density 2 with 60 px an offset of −30 gives 0.5 and −60 gives 0. The search
     * bar and tip icon move by offset × 37.5/30 = 1.25, so an offset of −60 px gives −75 px.
     */
    private void animHeadSearch() {
        boolean isNativeTopContent = TextUtils.isEmpty(AppConfigManager.getInstance().getAppConfig().getNative_top_content());
        boolean flagExistTab = AppConfigManager.getInstance().getTemplateConfig().getTemplate().getIs_category() == 0;

        float paddTopInitValue = CommonUtils.dip2px(mContext, 30);
        if (!isNativeTopContent && flagExistTab) {
            paddTopInitValue = CommonUtils.dip2px(mContext, 30 + 6);
        }
        float paddTopInitValueHalf = paddTopInitValue / 2;
        float transYValue = CommonUtils.dip2px(mContext, 37.5f);
        float transYInitValue = CommonUtils.dip2px(mContext, 62);
        float transYValueR = transYValue / paddTopInitValue;
        float paddTopValueR = 1 / paddTopInitValue;

        appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (lastPos == i) {
                    return;
                }
                // With both offsets below half the range, padding animates between them. With both
                // beyond it, the final padding is set at once. When a move crosses the midpoint,
                // the animation is clamped to half the range, going deeper or coming back, so
                // padding never passes its full value.
                if (Math.max(Math.abs(lastPos),
                        Math.abs(i)) < paddTopInitValueHalf) {
                    animSearchPadding(Math.abs(lastPos), Math.abs(i), paddTopInitValueHalf);
                } else if (Math.min(Math.abs(lastPos),
                        Math.abs(i)) > paddTopInitValueHalf) {
                    // 超出动画范围，直接设置最终的padding
                    home_classfly_empty_layout.setPadding(homeEditLeftPaddingChange,
                            home_classfly_empty_layout.getPaddingTop(),
                            homeEditRightPaddingChange,
                            home_classfly_empty_layout.getPaddingBottom());

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_tb_search_icon.getLayoutParams();
                    layoutParams.rightMargin = homeEditRightPaddingChange + tbSearchMarginRight;
                    iv_tb_search_icon.setLayoutParams(layoutParams);

                } else if (Math.abs(i) > Math.abs(lastPos)) {
                    animSearchPadding(Math.abs(lastPos), paddTopInitValueHalf, paddTopInitValueHalf);
                } else {
                    animSearchPadding(paddTopInitValueHalf, Math.abs(i), paddTopInitValueHalf);
                }


                // Each 10 ms animator runs from the previous offset to the new one. This keeps
                // consecutive scroll steps continuous instead of jumping from a fixed start.
                ObjectAnimator animTitle = ObjectAnimator.ofFloat(home_home_page_tittle, "alpha",
                        1 + lastPos * paddTopValueR,
                        1 + i * paddTopValueR);
                animTitle.setDuration(10);
                animTitle.start();

                ObjectAnimator animSearchTranslationY = ObjectAnimator.ofFloat(home_classfly_empty_layout, "translationY",
                        lastPos * transYValueR,
                        i * transYValueR);
                animSearchTranslationY.setDuration(10);
                animSearchTranslationY.start();
                ObjectAnimator animIcon = ObjectAnimator.ofFloat(iv_tb_search_icon, "translationY",
                        lastPos * transYValueR,
                        i * transYValueR);
                animIcon.setDuration(10);
                animIcon.start();

                // Saved last, because every calculation above needs the previous offset.
                lastPos = i;
            }
        });

        WQPluginUtil.invoke();

    }

    /**
     * Values are offsets in pixels from 0 to half the range, and padding grows linearly to the
     * full icon width at half. Example: half = 30 px and right width 192 px give yDelta 6.4, so a
     * value of 15 sets 96 px right padding. The tip icon's right margin follows at 96 px plus the
     * 3 dp margin. Equal endpoints return at once.
     */
    private void animSearchPadding(float fromValue, float toValue, float paddTopInitValueHalf) {
        new StringBuilder().append(fromValue).append(" ==== ").append(toValue).append(" = == ").append(paddTopInitValueHalf);
        if (fromValue == toValue) {
            return;
        }
        float xDelta = homeEditLeftPaddingChange / paddTopInitValueHalf;
        float yDelta = homeEditRightPaddingChange / paddTopInitValueHalf;

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(fromValue, toValue);
        valueAnimator.addUpdateListener(animation -> {
            // The animator can still tick after the view is torn down, so the container is checked
            // before each update.
            if (home_classfly_empty_layout == null) {
                return;
            }
            float value = (float) animation.getAnimatedValue();
            int rightPaddingMove = (int) (yDelta * value);
            int leftPaddingMove = (int) (xDelta * value);
            //这里设置距开始的paddings的
            home_classfly_empty_layout.setPadding(leftPaddingMove,
                    home_classfly_empty_layout.getPaddingTop(),
                    rightPaddingMove,
                    home_classfly_empty_layout.getPaddingBottom());


            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_tb_search_icon.getLayoutParams();
            layoutParams.rightMargin = rightPaddingMove + tbSearchMarginRight;
            iv_tb_search_icon.setLayoutParams(layoutParams);
        });
        valueAnimator.setDuration(15);
        valueAnimator.start();
    }

    /**
     * Returns when the decoration view is not bound. The banner drawable is tinted #F6F6F6 with
     * its bounds set to its own size. White style hides both header backgrounds and the background
     * image, makes the app bar, tab area and status bar white, and switches text and icons to dark
     * colours with 16 dp show-all padding.
     */
    private void setSimpleHeaderStyle() {
        if (header_view_de == null) {
            return;
        }
        Drawable drawableTemp = getResources().getDrawable(R.mipmap.abhsic_bg_banner_white);
        drawableTemp = CommonUtils.tintDrawable(drawableTemp, ColorUtils.parseColor("#F6F6F6"));
        drawableTemp.setBounds(0, 0, drawableTemp.getIntrinsicWidth(), drawableTemp.getIntrinsicHeight());
        header_view_de.setImageDrawable(drawableTemp);

        if (AppConfigManager.getInstance().isWhiteStyle()) {
            header_view_de.setVisibility(View.GONE);
            headerChangeBgView.setVisibility(View.GONE);

            home_home_page_tittle.setTextColor(ColorUtils.parseColor("#000000"));
            showAllTab.setImageResource(R.drawable.abhsic_sort_classic_grey);
            showAllTab.setPadding(CommonUtils.dip2px(mContext, 16f), 0, CommonUtils.dip2px(mContext, 16f), 0);

            ll_goto_search.setBackground(getResources().getDrawable(R.drawable.round_shape_search_et_bg_gray));
            bbsHomeTabType.setTextSelectColor(AppConfigManager.getInstance().getThemeColor());
            bbsHomeTabType.setTextUnselectColor(ColorUtils.parseColor("#999999"));
            tv_search_view.setTextColor(ColorUtils.parseColor("#565656"));

            iv_home_bg.setVisibility(View.GONE);

            appBarLayout.setBackgroundColor(ColorUtils.parseColor("#ffffff"));

            view_tab_layout.setBackgroundColor(ColorUtils.parseColor("#ffffff"));

            statusbarBg.setBackgroundColor(ColorUtils.parseColor("#ffffff"));
        } else {

            // The header colour string here only decides which background is used; it is not
            // applied. When both it and the background image URL are set, the image is loaded and
            // the decoration views are hidden. Otherwise the decoration and gradient views show.
            String color_int_head_bg = AppConfigManager.getInstance().getTemplateConfig().getTemplate().getHeader_bg_color();
            String tmp_bg_img = AppConfigManager.getInstance().getTemplateConfig().getTemplate().getTmp_bg_img();

            if (!TextUtils.isEmpty(color_int_head_bg) && !TextUtils.isEmpty(tmp_bg_img)) {
                iv_home_bg.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(mContext, iv_home_bg, tmp_bg_img);

                header_view_de.setVisibility(View.GONE);
                headerChangeBgView.setVisibility(View.GONE);
            } else {
                iv_home_bg.setVisibility(View.GONE);

                header_view_de.setVisibility(View.VISIBLE);
                headerChangeBgView.setVisibility(View.VISIBLE);
            }

            home_home_page_tittle.setTextColor(getResources().getColor(R.color.white));
            showAllTab.setImageResource(R.drawable.abhsic_sort_classic);
            showAllTab.setPadding(CommonUtils.dip2px(mContext, 15f), 0, CommonUtils.dip2px(mContext, 15f), 0);
            ll_goto_search.setBackground(getResources().getDrawable(R.drawable.round_shape_search_et_bg_white));
            bbsHomeTabType.setTextSelectColor(getResources().getColor(R.color.white));
            bbsHomeTabType.setTextUnselectColor(getResources().getColor(R.color.white2));
            tv_search_view.setTextColor(getResources().getColor(R.color.text_gray));

            // Transparent backgrounds let the loaded image or gradient show behind the white text
            // and 15 dp show-all padding.
            appBarLayout.setBackgroundColor(ColorUtils.parseColor("#00000000"));

            view_tab_layout.setBackgroundColor(ColorUtils.parseColor("#00000000"));

            statusbarBg.setBackgroundColor(ColorUtils.parseColor("#00000000"));
        }
        WQPluginUtil.invoke();
    }

    /**
     * Does nothing when the spacer is absent, as with the plain header layout. false hides the
     * spacer. true recolours it white in white style or transparent otherwise, without touching
     * its visibility.
     */
    private void showOrHideEditPaddingBottomView(boolean isHide) {
        if (view_edit_padding_bottom == null) {
            return;
        }
        if (isHide) {
            if (AppConfigManager.getInstance().isWhiteStyle()) {
                view_edit_padding_bottom.setBackgroundResource(R.color.white);
            } else {
                view_edit_padding_bottom.setBackgroundResource(R.color.transparent);
            }
        } else {
            view_edit_padding_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the login prompt only to logged-out users. It runs after the startup delay and again
     * on every login or logout event.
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

}
