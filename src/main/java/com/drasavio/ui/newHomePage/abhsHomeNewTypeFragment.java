/*
 * Builds a home page whose upper part is assembled from an ordered list of configured modules and
 * whose lower part is a paged list of goods or shop fragments under a sliding tab strip. initData
 * rebuilds everything. It clears the module container, appends one view per module in config
 * order, and then sets up the bottom pager, either from module data or from a network request. An
 * AppBarLayout offset listener turns the collapse distance into header animations in the parent
 * home fragment, slides a small ad in and out, and restyles the bottom tabs. The offset listener
 * and the EventBus handler share the distance fields (currentDis, lastDis, totalScrollRange), and
 * EventBus registration in onCreateView is paired with unregistration in onDestroyView.
 */
package com.drasavio.ui.newHomePage;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.base.abhsBaseFragmentPagerAdapter;
import com.belrovio.entity.NewHomeBottomTabEntity;
import com.belrovio.entity.abhsAppTemplateEntity;
import com.belrovio.entity.common.abhsRouteInfoBean;
import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.belrovio.image.ImageLoader;
import com.belrovio.manager.AppConfigManager;
import com.belrovio.manager.abhsStatisticsManager;
import com.belrovio.util.ColorUtils;
import com.belrovio.util.CommonUtils;
import com.belrovio.util.JsonUtils;
import com.belrovio.util.ScreenUtils;
import com.belrovio.util.StringUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.ShipRefreshLayout;
import com.belrovio.widget.ShipViewPager;
import com.belrovio.widget.SlidingTabLayout3;
import com.belrovio.widget.common.ShipHomeRefreshHeader;
import com.belrovio.widget.refresh.ShipRefreshHeader;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.abhsAdInfoEntity;
import com.drasavio.entity.abhsCustomBottomTabEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;
import com.flyco.tablayout.IconSlidingTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页-新版首页
 */
public class abhsHomeNewTypeFragment extends abhsBaseHomeTypeFragment {
    /**
     * Page key given to the statistics manager on create, resume, pause and destroy, so all four
     * reports are filed under the same name.
     */
    private static final String PAGE_TAG = "HomeNewTypeFragment";

    /**
     * Bundle keys written by newInstance and read back in onCreate; both sides must use the same
     * constants.
     */
    private static final String ARG_PARAM_TAB_HIDE = "ARG_PARAM_TAB_HIDE";
    private static final String ARG_PARAM_TAB_TITLE = "ARG_PARAM_TAB_TITLE";

    @BindView(R.id.refresh_layout)
    public ShipRefreshLayout refreshLayout;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    public CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.view_pager_bottom)
    public ViewPager viewPagerBottom;

    @BindView(R.id.tabLayout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ShipViewPager viewPager;
    @BindView(R.id.iv_classic)
    public ImageView ivClassic;

    @BindView(R.id.tab_bottom)
    public SlidingTabLayout3 tabBottom;
    @BindView(R.id.tab_bottom2)
    public IconSlidingTabLayout tabBottom2;
    @BindView(R.id.iv_small_ad)
    public ImageView ivSmallAd;
    @BindView(R.id.go_back_top)
    public View go_back_top;
    /**
     * Both animators stay null until the ad request succeeds with a status other than "0";
     * animShow and animHide check for null, so scroll events before that point do nothing.
     */
    private ObjectAnimator animatorAdsHide;
    private ObjectAnimator animatorAdsShow;
    /**
     * Pages of the bottom ViewPager, cleared and refilled by initBottomTab and initBottomTab2.
     * setBottomFragmentsScrollToTop casts every entry to abhsBaseHomePageBottomFragment, so only
     * fragments of that type may be added.
     */
    private ArrayList<Fragment> subFragmentList = new ArrayList<>();

    @BindView(R.id.view_empty_head)
    public LinearLayout emptyLayout;
    /**
     * Spacer created for a sector_category module; initBottomTab hides it when there is only one
     * bottom page and shows it otherwise.
     */
    private View bottomMarginView;

    @BindView(R.id.view_head_tab)
    public LinearLayout viewHeadTab;
    @BindView(R.id.view_head_top)
    public View viewHeadTop;
    /**
     * Title image above the goods list, found after inflating the title layout; setMainImg loads
     * into it.
     */
    private ImageView commodity_main_img;

    /**
     * Threshold in pixels (44dp) past which the header counts as scrolled away; the parent's
     * header animation and background switch at this distance.
     */
    private float scrollTotal;
    /**
     * Absolute app bar offset from the latest callback; lastDis and lastLastDis hold the two
     * offsets before it, so a fling that stalls can be detected.
     */
    private float currentDis;
    private float lastDis = 0;
    private float lastLastDis = 0;
    /**
     * Refreshed on every offset callback; when currentDis equals it, the bar is fully collapsed
     * and the bottom list is pinned at the top.
     */
    private int totalScrollRange;
    /**
     * 0 makes bottom pages abhsHomePageSubFragment, and 1 makes them
     * abhsHomePageCustomShopFragment. Set by goods and shop_home modules; when both appear, the
     * later one in the config wins.
     */
    private int bottomType = 0;
    /**
     * Starts true because the ad begins at translation 0; it records which end position was last
     * animated to, not whether an animation has finished.
     */
    private boolean isAdShowing = true;

    private boolean isHideTab;
    private String[] titleArray;
    /**
     * Set by a goods or shop_home module; used only when no sector_category module exists, and
     * mainGoodsId then becomes the single bottom page's category id.
     */
    private boolean hasMainGoods;
    private int mainGoodsId;

    public int WQPluginUtilMethod = 288;

    /**
     * Arguments go into a Bundle so the system can recreate the fragment with the same values;
     * onCreate reads them back.
     */
    public static abhsHomeNewTypeFragment newInstance(boolean isHideTab, String[] titleArray) {
        abhsHomeNewTypeFragment fragment = new abhsHomeNewTypeFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM_TAB_HIDE, isHideTab);
        args.putStringArray(ARG_PARAM_TAB_TITLE, titleArray);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, isHideTab stays false and titleArray stays null, which initHeadTab
        // treats as having no top tabs.
        if (getArguments() != null) {
            isHideTab = getArguments().getBoolean(ARG_PARAM_TAB_HIDE);
            titleArray = getArguments().getStringArray(ARG_PARAM_TAB_TITLE);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Must stay paired with unregister in onDestroyView; EventBus throws if the same
        // subscriber is registered twice, so a second onCreateView without an onDestroyView in
        // between would fail.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.abhsfragment_home_new_type;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        abhsStatisticsManager.onPageCreate(mContext, PAGE_TAG);
        // A zero minimum height keeps the collapsing toolbar from holding back part of its height
        // when the bar collapses.
        collapsingToolbarLayout.setMinimumHeight(0);
        WQPluginUtil.invoke();
    }


    @Override
    public void initData() {
        // All page content is built here; lazyInitData is left empty.
        initCustomList();
        WQPluginUtil.invoke();
    }

    /**
     * Set only when an eyeslide_category module is built. onEventChange uses it to decide whether
     * a collect-state change should refresh that view. It is reset at the start of every rebuild.
     */
    private boolean flag_has_init_eyeslide_category = false;

    /**
     * Styles and listeners are set up first, then old module views and bottom pages are cleared,
     * then one view per module is appended. It returns at once if the views are not bound yet.
     */
    private void initCustomList() {
        if (emptyLayout == null) {
            return;
        }
        setSimpleHeaderStyle();
        initHeadTab();
        initRefresh();

        animHeadSearch();
        getAdInfo();

        // Clearing first makes a rebuild idempotent; without it, a second call would append a
        // second copy of every module view.
        emptyLayout.removeAllViews();
        if (viewPagerBottom != null) {
            viewPagerBottom.removeAllViewsInLayout();
            subFragmentList.clear();
        }
        // The config order is the display order, because each case below appends to emptyLayout in
        // turn.
        List<abhsAppTemplateEntity.Index> index_list = AppConfigManager.getInstance().getIndexList();
        flag_has_init_eyeslide_category = false;
        boolean hasHead = false;
        boolean hasCategory = false;
        boolean hasSeckill = false;
        for (int i = 0; i < index_list.size(); i++) {
            abhsAppTemplateEntity.Index index = index_list.get(i);
            String module_type = index.getModule_type();
            String custom_json = index.getModule_extends();
            List<abhsRouteInfoBean> sub_data = index.getExtend_data();

            // A null extend data list is replaced with an empty one, so builders never receive
            // null; an empty list later makes initBottomTab hide the bottom tabs.
            if (sub_data == null) {
                sub_data = new ArrayList<>();
            }
            // The extend type is converted with 0 passed as the fallback. For goods and shop_home
            // it is reused as the category id of the bottom list.
            int type = StringUtils.toInt(index.getExtend_type(), 0);
            int margin = index.getMargin();
            int side_margin = index.getSide_margin();

            // A missing module_type counts as an unknown one (a switch on a null String throws).
            switch (StringUtils.safeString(module_type)) {
                // Marks that a header module exists, so the top search bar is not reset after the
                // loop.
                case "header":
                    hasHead = true;
                    initCustomHead(sub_data, type);
                    break;
                case "focus"://首页焦点图

                    initHeadBanner(sub_data, emptyLayout, margin);
                    break;
                case "eye"://视觉模板
                    initCustomEye(emptyLayout, margin, side_margin, custom_json, sub_data, type);
                    break;
                case "custom_link":
                    //跳转连接样式
                    initCustomLink(emptyLayout, margin, custom_json, side_margin);
                    break;
                case "eye_slide"://左右滑动视图
                    initCustomSlideEye(emptyLayout, margin, side_margin, custom_json, sub_data);
                    break;
                case "douquan":
                    //双券样式
                    initCustomDouQuan(emptyLayout, margin, side_margin);
                    break;
                case "eye_slide_upgrade":
                    initSwitchAsymmetry(emptyLayout, margin, side_margin, custom_json, sub_data);
                    break;
                case "home_broadcast":
                    initCustomHomeBroadcast(emptyLayout, margin, side_margin);
                    break;
                case "focus_pic":
                    //焦点图拼图
                    initVpPuzzle(emptyLayout, margin, side_margin, sub_data, custom_json);
                    break;
                case "pic"://单图
                    initCustomPic(emptyLayout, margin, side_margin, sub_data, type);
                    break;
                case "seckill":
                    //限时抢购样式
                    hasSeckill = true;
                    initCustomLimitTime(emptyLayout, margin, side_margin);
                    break;
                // Adds the configured margin, then a 1-unit spacer kept in bottomMarginView, then
                // the goods title layout, then builds the bottom pager from this module's data.
                // Setting hasCategory skips the default goods list after the loop.
                case "sector_category":
                    hasCategory = true;
                    initMarginView(emptyLayout, margin);

                    bottomMarginView = initMarginView(emptyLayout, 1);
                    // View.inflate with a root attaches the layout and returns that root, so
                    // findViewById searches all of emptyLayout and returns the first view with
                    // this id.
                    commodity_main_img = (ImageView) View.inflate(mContext, R.layout.abhslayout_commodity_main_title, emptyLayout).findViewById(R.id.commodity_main_img);
                    initBottomTabByType(sub_data, custom_json);
                    break;
                case "hot_recommend":
                    initCustomHotRecommend(emptyLayout, margin, side_margin);

                    break;
                case "goods_hot":
                    //活动专场
                    initCustomHGoods(emptyLayout, margin, side_margin, type);
                    break;
                case "elema":
                    //饿了么入口
                    initElemaView(emptyLayout, margin, side_margin);
                    break;
                case "movie":
                    //电影票入口
                    initCustomMovieTickets(emptyLayout, margin, side_margin);
                    break;
                case "eyeslide_category":
                    //滑动分类
                    flag_has_init_eyeslide_category = true;
                    initCustomSwitchEye(emptyLayout, margin, side_margin);
                    break;
                case "free_focus":
                    initCustomFreeFocus(emptyLayout, margin, side_margin, sub_data);
                    break;
                // This case and goods only add a margin and record their choices; their pages are
                // created after the loop, and only when there is no sector_category module.
                case "shop_home"://精选店铺
                    initMarginView(emptyLayout, margin);
                    bottomType = 1;
                    hasMainGoods = true;
                    mainGoodsId = type;
                    break;
                case "goods":
                    initMarginView(emptyLayout, margin);
                    bottomType = 0;
                    hasMainGoods = true;
                    mainGoodsId = type;

                    break;
            }
        }

        // With no header module, the parent is told to reset its top search layout by passing
        // nulls.
        if (!hasHead) {
            if (getHomePageFragment() != null) {
                getHomePageFragment().setTopSearchLayoutNew(null, null);
            }
        }
        // Sent on every rebuild, so the flag becomes false again when a later config drops the
        // seckill module.
        DDQUtil.getInstance().setHasSeckill(hasSeckill);


        // Fallback goods list. For example, a goods module with extend type 12 and no
        // sector_category yields one route bean with page "12". If that reaches initBottomTab, it
        // creates one abhsHomePageSubFragment with cate_id 12 and hides the tab strip because
        // there is a single page.
        if (!hasCategory) {
            //没有分类模块时，需默认添加商品列表
            if (hasMainGoods) {
                // Only the goods list gets the title header; a shop_home list is added without it.
                if (bottomType == 0) {
                    //商品列表头布局
                    commodity_main_img = (ImageView) View.inflate(mContext, R.layout.abhslayout_commodity_main_title, emptyLayout).findViewById(R.id.commodity_main_img);
                }


                List<abhsRouteInfoBean> sub_data = new ArrayList<>();
                abhsRouteInfoBean infoBean = new abhsRouteInfoBean();
                infoBean.setPage(mainGoodsId + "");
                // Placeholder titles; initBottomTab hides the tab strip for a single page, so they
                // are not shown there.
                infoBean.setName("title");
                infoBean.setSub_name("subName");
                sub_data.add(infoBean);
                initBottomTabByType(sub_data, "");
            }

        }

        WQPluginUtil.invoke();
    }


    /**
     * Decides once whether the header background effects apply: this needs a non-white style with
     * both a header color and a background image. That result and the color are captured by a new
     * offset listener, which replaces any earlier one.
     */
    private void animHeadSearch() {
        boolean isSimpleStyle = AppConfigManager.getInstance().isWhiteStyle();
        String headerBgColor = AppConfigManager.getInstance().getTemplateConfig().getTemplate().getHeader_bg_color();
        String tmp_bg_img = AppConfigManager.getInstance().getTemplateConfig().getTemplate().getTmp_bg_img();
        boolean headBgEnabled = !isSimpleStyle && !TextUtils.isEmpty(headerBgColor) && !TextUtils.isEmpty(tmp_bg_img);

        scrollTotal = CommonUtils.dip2px(mContext, 44);

        if (appBarLayout == null) {
            return;
        }
        // Removing the previous listener keeps rebuilds from stacking listeners that would each
        // animate the header.
        if (onOffsetChangedListener != null) {
            appBarLayout.removeOnOffsetChangedListener(onOffsetChangedListener);
        }
        onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout1, int offset) {

                // AppBarLayout reports 0 when fully expanded and negative values as it collapses,
                // so the absolute value is the distance scrolled.
                currentDis = Math.abs(offset);

                totalScrollRange = appBarLayout1.getTotalScrollRange();


                if (headBgEnabled) {
                    if (getHomePageFragment() != null) {
                        getHomePageFragment().onFragmentBgMove(offset);

                    }
                }

                // The int range is widened to float for the comparison; equality holds only when
                // the bar is fully collapsed.
                if (currentDis == totalScrollRange) {

                    //滑动完毕

                    if (DDQUtil.getInstance().isScrolling()) {
                        // The shared scrolling flag changes only on a transition, so handlerDDQ
                        // runs once when scrolling stops rather than on every callback.
                        DDQUtil.getInstance().setScrolling(false);
                        handlerDDQ();
                    }
                    //广告栏动画
                    if (lastDis < totalScrollRange)//上一次滑动已经处于非此刻状态，才需要显示广告动画
                    {
                        // Example: lastDis 400 with a range of 500 brings the ad back on arrival;
                        // further callbacks at 500 leave it alone.
                        animShow();
                    }
                    //底部tab状态切换
                    if (tabBottom != null) {
                        // Pinned state: the tab strip changes to its pinned look and the
                        // back-to-top button appears; while moving, both are reversed.
                        tabBottom.changeView(false);
                        go_back_top.setVisibility(View.VISIBLE);
                    }
                    if (tabBottom2 != null) {
                        tabBottom2.setBackgroundColor(ColorUtils.parseColor("#ffffff"));
                    }
                } else {

                    //滑动过程中

                    if (!DDQUtil.getInstance().isScrolling()) {
                        // Mirrors the flag handling above: handlerDDQ runs once when scrolling
                        // starts.
                        DDQUtil.getInstance().setScrolling(true);
                        handlerDDQ();
                    }


                    //底部tab状态切换
                    if (tabBottom != null) {
                        tabBottom.changeView(true);
                        go_back_top.setVisibility(View.GONE);
                    }
                    if (tabBottom2 != null) {
                        tabBottom2.setBackgroundColor(ColorUtils.parseColor("#F8F8F8"));
                    }


                    //快速滑动、此刻-上一刻-上上刻一直处于相等状态，无法判定是松手了还是还在继续往上滑，仅快速滑动才会进入，特殊处理
                    if (currentDis == lastDis && currentDis == lastLastDis) {
                        // For example, three callbacks in a row reporting 250 px count as stopped
                        // and bring the ad back, while 240 followed by 250 keeps it hidden.
                        animShow();
                    } else {
                        //正在移动过程，隐藏广告
                        animHide();
                    }
                }


                // Crossing upward, e.g. scrollTotal 132, lastDis 100, currentDis 150, calls
                // onFragmentHeadAnim(100, 132, 132) once. The next callback has lastDis 150, so it
                // is not repeated.
                if (currentDis > scrollTotal) {
                    if (headBgEnabled) {
                        if (getHomePageFragment() != null) {
                            getHomePageFragment().onFragmentHeadBgNew(headerBgColor);
                        }
                    }
                    //超出临界点
                    if ((lastDis < scrollTotal)) {
                        //从临界点下方滚动
                        if (getHomePageFragment() != null) {
                            getHomePageFragment().onFragmentHeadAnim(lastDis, scrollTotal, scrollTotal);
                        }
                    }

                } else {

                    // At or below the threshold, the header background is reset to fully
                    // transparent on every callback.
                    if (headBgEnabled) {
                        if (getHomePageFragment() != null) {
                            getHomePageFragment().onFragmentHeadBgNew("#00000000");
                        }
                    }

                    //没超出临界点-进入临界点
                    if ((lastDis > scrollTotal)) {
                        if (getHomePageFragment() != null) {
                            // Crossing back down, e.g. lastDis 150 and currentDis 80, animates
                            // from the threshold: onFragmentHeadAnim(132, 80, 132).
                            getHomePageFragment().onFragmentHeadAnim(scrollTotal, currentDis, scrollTotal);
                        }
                    } else {
                        //没超出临界点-临界点下方滚动
                        if (getHomePageFragment() != null) {
                            // Both values are below the threshold, so the header follows the
                            // scroll from the previous distance to the current one.
                            getHomePageFragment().onFragmentHeadAnim(lastDis, currentDis, scrollTotal);
                        }


                    }
                }
                // The history is shifted only after every check above, because those checks
                // compare against the previous values; shifting earlier would make lastDis equal
                // currentDis.
                lastLastDis = lastDis;
                lastDis = Math.abs(offset);


            }
        };

        appBarLayout.addOnOffsetChangedListener(onOffsetChangedListener);

        WQPluginUtil.invoke();
    }

    /**
     * The flag flips before start(), so repeated scroll callbacks during one slide do not restart
     * the animation.
     */
    private void animHide() {
        if (isAdShowing && animatorAdsHide != null) {
            isAdShowing = false;
            animatorAdsHide.start();
        }
    }

    private int smallAdIWidth;
    private AppBarLayout.OnOffsetChangedListener onOffsetChangedListener;

    private void animShow() {
        if (!isAdShowing && animatorAdsShow != null) {
            isAdShowing = true;
            animatorAdsShow.start();
        }
    }

    /**
     * Requests the small ad. On success it stops if the view field is null or the status is "0";
     * otherwise it loads the image, builds the slide animators, shows the ad and makes it
     * clickable.
     */
    private void getAdInfo() {
        NetManager.getInstance().createService(abhsNetApi.class).getAdInfo("")
                .enqueue(new NewSimpleHttpCallback<abhsAdInfoEntity>(mContext) {
                    @Override
                    public void success(abhsAdInfoEntity info) {
                        super.success(info);
                        if (ivSmallAd == null) {
                            return;
                        }
                        if (TextUtils.equals(info.getAdvert_status(), "0")) {
                            return;
                        }

                        ImageLoader.loadImage(mContext, ivSmallAd, info.getImage());
                        smallAdIWidth = ScreenUtils.dip2px(mContext, 60);
                        // The hide animator slides the ad 60dp to the right over 500 ms, and the
                        // show animator slides it back to 0. Both have fixed start values, so each
                        // run starts from its start point whatever the current offset.
                        animatorAdsHide = ObjectAnimator.ofFloat(ivSmallAd, "translationX", 0f, smallAdIWidth).setDuration(500);
                        animatorAdsShow = ObjectAnimator.ofFloat(ivSmallAd, "translationX", smallAdIWidth, 0f).setDuration(500);

                        ivSmallAd.setVisibility(View.VISIBLE);

                        ivSmallAd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // A click opens a route built from the ad's type, page, extra
                                // data, title and extra array.
                                abhsPageManager.openRoute(mContext, new abhsRouteInfoBean(info.getType(), info.getPage(), info.getExt_data(), info.getTitle(), info.getExt_array()));
                            }
                        });
                    }
                });

        WQPluginUtil.invoke();
    }

    @Override
    public void lazyInitData() {

    }


    /**
     * Runs on the main thread for every posted object; anything that is not an abhsEventBusBean is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object bean) {
        if (bean instanceof abhsEventBusBean) {
            abhsEventBusBean eventBean = (abhsEventBusBean) bean;
            switch (eventBean.getType()) {
                case "EVENT_HOME_BOTTOM_SCROLL_STATE":
                    // The payload must be a Boolean; it is unboxed directly. The ad reacts only
                    // while the bar is fully collapsed: idle brings it back and scrolling hides
                    // it.
                    boolean scrollIdle = (boolean) eventBean.getBean();
                    if (currentDis == totalScrollRange) {
                        if (scrollIdle) {
                            animShow();
                        } else {
                            animHide();
                        }
                    }

                    break;
                case "EVENT_HOME_UI_CONFIG"://UI样式

                    // Ends a pull-to-refresh; the refresh started in initRefresh only posts a
                    // request, so the spinner stays until this event arrives.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                    break;
                case "EVENT_HOME_PAGE_SHOW"://区域显示

                    // The payload must be a Boolean. Visibility is stored first so handlerDDQ sees
                    // the new value.
                    DDQUtil.getInstance().setPageShow((Boolean) eventBean.getBean());
                    handlerDDQ();
                    break;
                case "event_custom_eye_collect_chaneg":
                    //右滑视图收藏状态发生改变
                    if (flag_has_init_eyeslide_category) {
                        // Only acts when an eyeslide_category view exists in the current build.
                        postChangeCustomEye();
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here lets the next onCreateView register again without error.
        EventBus.getDefault().unregister(this);
        abhsStatisticsManager.onPageDestroy(mContext, PAGE_TAG);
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


    /**
     * go_back_top is the only view bound to this handler; it appears only while the bar is fully
     * collapsed.
     */
    @OnClick({R.id.go_back_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back_top:
                toTop();
                break;
        }
    }

    /**
     * Asks each bottom page to scroll to top, in order, and stops at the first refusal. It returns
     * true only when every page agrees, which includes the case of no pages.
     */
    private boolean setBottomFragmentsScrollToTop() {
        boolean result = true;
        for (int i = 0; i < subFragmentList.size(); i++) {
            abhsBaseHomePageBottomFragment baseHomePageBottomFragment = (abhsBaseHomePageBottomFragment) subFragmentList.get(i);

            if (!baseHomePageBottomFragment.scrollToTop()) {
                //回顶失败，直接退出
                result = false;
                break;
            }

        }
        return result;
    }

    private void toTop() {
        // The app bar is expanded only after every page is back at its top, so the header never
        // reopens above a list still scrolled down.
        if (setBottomFragmentsScrollToTop()) {
            if (appBarLayout != null) {
                appBarLayout.setExpanded(true);
            }
        }
    }


    private void initBottomTabByType(List<abhsRouteInfoBean> sub_data, String custom_json) {
        // A sector source of "1" selects server-loaded icon tabs; any other value, or json that
        // fails to give an entity, uses the tabs in sub_data.
        abhsCustomBottomTabEntity customBottomTabEntity = JsonUtils.fromJson(custom_json, abhsCustomBottomTabEntity.class);
        if (customBottomTabEntity != null && TextUtils.equals(customBottomTabEntity.getSector_source(), "1")) {
            //自定义
            initBottomTab2(customBottomTabEntity);
        } else {
            initBottomTab(sub_data, custom_json);

        }
    }

    private void initBottomTab(List<abhsRouteInfoBean> sub_data, String custom_json) {
        if (tabBottom == null) {
            return;
        }
        // The plain strip is shown and the icon strip hidden before the data is checked, so only
        // one strip type is ever visible.
        tabBottom.setVisibility(View.VISIBLE);
        tabBottom2.setVisibility(View.GONE);
        // With no pages, both the strip and the pager are hidden, and subFragmentList keeps
        // whatever it already held.
        if (sub_data.size() == 0) {
            tabBottom.setVisibility(View.GONE);
            viewPagerBottom.setVisibility(View.GONE);
            return;
        }

        int screenWith = ScreenUtils.getScreenWidth(mContext);
        // Each tab gets a quarter of the screen width, converted to dp; for example, a 1080 px
        // screen gives 270 px per tab, so four tabs fill the row.
        tabBottom.setTabWidth(ScreenUtils.px2dp(mContext, screenWith / 4f));

        abhsCustomBottomTabEntity customBottomTabEntity = JsonUtils.fromJson(custom_json, abhsCustomBottomTabEntity.class);
        String hightColor = "";
        if (customBottomTabEntity != null) {
            hightColor = customBottomTabEntity.getHigh_color();
        }
        // The highlight color falls back to white when the custom json gives none.
        if (TextUtils.isEmpty(hightColor)) {
            hightColor = "#fff";
        }

        viewPagerBottom.setVisibility(View.VISIBLE);
        // A single page hides the tab strip and its spacer, since there is nothing to switch
        // between.
        if (sub_data.size() == 1) {
            if (bottomMarginView != null) {
                bottomMarginView.setVisibility(View.GONE);
            }
            tabBottom.setVisibility(View.GONE);
        } else {
            if (bottomMarginView != null) {
                bottomMarginView.setVisibility(View.VISIBLE);
            }
            tabBottom.setVisibility(View.VISIBLE);

        }
        tabBottom.setForceColor(hightColor);
        String[] mTitles = new String[sub_data.size()];
        String[] mSubTitles = new String[sub_data.size()];
        subFragmentList.clear();


        // The page count is passed to every goods page as its second argument.
        int platformType = sub_data.size();

        for (int i = 0; i < sub_data.size(); i++) {

            abhsRouteInfoBean routeInfoBean = sub_data.get(i);

            String pageTitle = routeInfoBean.getName();
            // The strip's main title comes from sub_name and its subtitle from name.
            mTitles[i] = routeInfoBean.getSub_name();
            mSubTitles[i] = pageTitle;
            int cate_id = 0;
            try {
                // A page value that is not a number is logged and leaves cate_id at 0.
                cate_id = Integer.parseInt(routeInfoBean.getPage());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (bottomType == 0) {
                subFragmentList.add(abhsHomePageSubFragment.newInstance(cate_id, platformType));
            } else {
                subFragmentList.add(abhsHomePageCustomShopFragment.newInstance(cate_id));
            }


        }
        // Old page views are dropped before the new adapter is set.
        viewPagerBottom.removeAllViewsInLayout();
        abhsBaseFragmentPagerAdapter adapter = new abhsBaseFragmentPagerAdapter(getChildFragmentManager(), subFragmentList, mTitles);
        viewPagerBottom.setAdapter(adapter);

        // A limit equal to the page count keeps every page alive once created, so switching tabs
        // does not rebuild the lists.
        viewPagerBottom.setOffscreenPageLimit(mTitles.length);
        tabBottom.setViewPager(viewPagerBottom, mTitles, mSubTitles);

        WQPluginUtil.invoke();
    }


    /**
     * Highlight colors are applied at once; the tabs themselves come from a network request. A
     * null or empty result leaves the current pager and pages unchanged.
     */
    private void initBottomTab2(abhsCustomBottomTabEntity customBottomTabEntity) {
        if (tabBottom2 == null) {
            return;
        }
        tabBottom.setVisibility(View.GONE);
        tabBottom2.setVisibility(View.VISIBLE);

        int hightColor = ColorUtils.parseColor(customBottomTabEntity.getHigh_color());
        tabBottom2.setTextSelectColor(hightColor);
        tabBottom2.setIndicatorColor(hightColor);
        NetManager.getInstance().createService(abhsNetApi.class).getHomeBottomTab("").enqueue(new NewSimpleHttpCallback<NewHomeBottomTabEntity>(mContext) {
            @Override
            public void success(NewHomeBottomTabEntity newHomeBottomTabEntity) {
                // The response can arrive after the view is gone, so a null strip ends the
                // callback.
                if (tabBottom2 == null) {
                    return;
                }
                List<NewHomeBottomTabEntity.DataBean> dataList = newHomeBottomTabEntity.getData();
                if (dataList == null || dataList.size() == 0) {
                    return;
                }

                String[] mTitles = new String[dataList.size()];
                NewHomeBottomTabEntity.DataBean[] mSubTitles = new NewHomeBottomTabEntity.DataBean[dataList.size()];
                subFragmentList.clear();
                for (int i = 0; i < dataList.size(); i++) {
                    NewHomeBottomTabEntity.DataBean dataBean = dataList.get(i);
                    mTitles[i] = dataBean.getName();
                    mSubTitles[i] = dataBean;
                    // Each item's category id becomes a page, with 0 passed as the second
                    // argument; the whole item is handed to the icon strip for its tab.
                    subFragmentList.add(abhsNewHomePageSubBottomFragment.newInstance(dataBean.getCate_id(), 0));
                }
                viewPagerBottom.removeAllViewsInLayout();
                abhsBaseFragmentPagerAdapter adapter = new abhsBaseFragmentPagerAdapter(getChildFragmentManager(), subFragmentList, mTitles);
                viewPagerBottom.setAdapter(adapter);

                viewPagerBottom.setOffscreenPageLimit(mTitles.length);
                tabBottom2.setViewPager(viewPagerBottom, mSubTitles);
            }
        });
    }

    public void setMainImg(String url) {
        // A null url is turned into a safe string before loading.
        ImageLoader.loadImage(mContext, commodity_main_img, StringUtils.safeString(url));
        WQPluginUtil.invoke();
    }

    @Override
    public void setScrollToStart() {
        if (tabLayout != null) {

            // Returns the top tab strip to its start and selects the first tab.
            tabLayout.scrollTo(0, 0);
            tabLayout.setCurrentTab(0);
        }
    }

    private void initHeadTab() {

        // The top spacer height is 0 without native top content; otherwise it is 36dp when the
        // tabs are hidden and 30dp when they are shown.
        boolean isEmpty = TextUtils.isEmpty(AppConfigManager.getInstance().getAppConfig().getNative_top_content());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHeadTop.getLayoutParams();
        if (isEmpty) {
            layoutParams.height = 0;
        } else {
            if (isHideTab) {
                layoutParams.height = CommonUtils.dip2px(mContext, 36);
            } else {
                layoutParams.height = CommonUtils.dip2px(mContext, 30);
            }

        }
        // Both branches clear the container padding; only the tab row's visibility differs.
        if (isHideTab) {
            viewHeadTab.setVisibility(View.GONE);
            emptyLayout.setPadding(0, 0, 0, 0);
        } else {
            viewHeadTab.setVisibility(View.VISIBLE);
            emptyLayout.setPadding(0, 0, 0, 0);
        }

        // A null or empty title array hides the tab row even when isHideTab is false.
        if (titleArray == null || titleArray.length == 0) {
            viewHeadTab.setVisibility(View.GONE);
        } else {
            // The pager is not swipeable and its adapter only supplies a page count, so the pager
            // exists just to drive the tab strip.
            viewPager.setScrollable(false);
            viewPager.setAdapter(new abhsEmptyViewPagerAdapter(mContext, titleArray.length));

            tabLayout.setViewPager(viewPager, titleArray);
            //tab太多，显示右侧的分类按钮
            if (titleArray.length > 6) {
                // More than six top tabs show the button that opens the full category page.
                ivClassic.setVisibility(View.VISIBLE);
            } else {
                ivClassic.setVisibility(View.GONE);
            }
        }
        // Selecting a tab reports the position to the parent and expands the app bar so the header
        // is visible.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (getHomePageFragment() != null) {
                    getHomePageFragment().onFragmentTopTab(position);
                }
                if (appBarLayout != null) {
                    appBarLayout.setExpanded(true);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public boolean c(int position) {
                return false;
            }
        });

        WQPluginUtil.invoke();
    }

    /**
     * The refresh layout's top margin is set to the status bar height plus 44dp. Load-more is off,
     * and a pull only posts EVENT_HOME_CONTROL_REFRESH; EVENT_HOME_UI_CONFIG later ends the
     * refresh.
     */
    private void initRefresh() {
        ((FrameLayout.LayoutParams) refreshLayout.getLayoutParams()).topMargin = statusHeight + CommonUtils.dip2px(mContext, 44);

        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With no parent home fragment, the pull posts nothing.
                if (getHomePageFragment() != null) {
                    //刷新控制
                    EventBus.getDefault().post(new abhsEventBusBean("EVENT_HOME_CONTROL_REFRESH", true));
                }
            }
        });
        WQPluginUtil.invoke();
    }

    private void setSimpleHeaderStyle() {
        ivClassic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abhsPageManager.openAllClassifyPage(mContext);
            }
        });
        // The refresh header type depends on whether native top content is configured; its tint
        // depends on the style.
        boolean isEmpty = TextUtils.isEmpty(AppConfigManager.getInstance().getAppConfig().getNative_top_content());
        // White style uses grey icons and text with a theme-colored selection; the other branch
        // uses white text over a transparent tab row.
        if (AppConfigManager.getInstance().isWhiteStyle()) {
            //简约风格
            ivClassic.setImageResource(R.drawable.abhsic_sort_classic_grey);
            ivClassic.setPadding(CommonUtils.dip2px(mContext, 16), 0, CommonUtils.dip2px(mContext, 16), 0);
            viewHeadTab.setBackgroundColor(ColorUtils.parseColor("#ffffff"));
            tabLayout.setTextSelectColor(AppConfigManager.getInstance().getThemeColor());
            tabLayout.setTextUnselectColor(ColorUtils.parseColor("#999999"));
            if (isEmpty) {
                refreshLayout.setRefreshHeader(new ShipRefreshHeader(mContext, ColorUtils.parseColor("#999999")));
            } else {
                refreshLayout.setRefreshHeader(new ShipHomeRefreshHeader(mContext, ColorUtils.parseColor("#999999")));
            }
        } else {
            ivClassic.setImageResource(R.drawable.abhsic_sort_classic);
            viewHeadTab.setBackgroundColor(ColorUtils.parseColor("#00000000"));
            ivClassic.setPadding(CommonUtils.dip2px(mContext, 15), 0, CommonUtils.dip2px(mContext, 15), 0);
            tabLayout.setTextSelectColor(getResources().getColor(R.color.white));
            tabLayout.setTextUnselectColor(getResources().getColor(R.color.white2));

            if (isEmpty) {
                refreshLayout.setRefreshHeader(new ShipRefreshHeader(mContext, 0xffffffff));
            } else {
                refreshLayout.setRefreshHeader(new ShipHomeRefreshHeader(mContext, 0xffffffff));

            }
        }
        WQPluginUtil.invoke();

    }


    /**
     * Applies the current banner's start and end colors to the header, for a position inside
     * colorInfoList only.
     */
    @Override
    public void headBannerOnScroll(int position) {
        //轮播图切换时同步顶部背景色
        if (colorInfoList != null && colorInfoList.size() > 0 && colorInfoList.size() > position) {
            // While the bar is fully collapsed, the banner is scrolled out of view, so its colors
            // are not applied.
            if (appBarLayout != null && currentDis != appBarLayout.getTotalScrollRange()) {
                getHomePageFragment().setHeaderBgColor(colorInfoList.get(position).getStartColor(), colorInfoList.get(position).getEndColor());
            }
        }

    }
}
