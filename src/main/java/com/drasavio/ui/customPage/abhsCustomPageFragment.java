/*
 * Builds a configurable page from a server-sent module list: a header of banners, pictures, icon
 * rows, links, HTML blocks and a coupon strip, followed by an optional paged goods or shop list.
 * getCustomAppCfg fetches the config and, when it returns data, showDataList clears the adapter,
 * resets paging and header counts, and adds one row per module. A bottom module sets
 * bottomLoadType and mainBottomType, which getGoodsList reads on every load-more to choose the
 * goods or shop request. Those requests append to the same adapter and advance the shared pageNum.
 * Pull-to-refresh and login or logout events repeat the config fetch, and the scroll listener
 * tracks distance to show a back-to-top button.
 */
package com.drasavio.ui.customPage;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrovio.base.abhsBasePageFragment;
import com.belrovio.config.AdConstant;
import com.belrovio.entity.abhsBaseModuleEntity;
import com.belrovio.entity.abhsCommodityInfoBean;
import com.belrovio.entity.abhsCustomAppCfgEntity;
import com.belrovio.entity.abhsMyShopItemEntity;
import com.belrovio.entity.abhsShopItemEntity;
import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.belrovio.manager.abhsStatisticsManager;
import com.belrovio.util.ColorUtils;
import com.belrovio.util.CommonUtils;
import com.belrovio.util.PicSizeUtils;
import com.belrovio.util.ScreenUtils;
import com.belrovio.util.StringUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.RoundGradientView;
import com.belrovio.widget.ShipRefreshLayout;
import com.belrovio.widget.TitleBar;
import com.belrovio.widget.itemdecoration.GoodsItemDecoration;
import com.belrovio.widget.refresh.ShipRefreshHeader;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.abhsCustomDouQuanEntity;
import com.drasavio.entity.abhsCustomGoodsTopEntity;
import com.drasavio.entity.abhsCustomModuleAdEntity;
import com.drasavio.entity.abhsDouQuanBean;
import com.drasavio.entity.abhsMyShopEntity;
import com.drasavio.entity.abhsShopListEntity;
import com.drasavio.entity.commodity.abhsCommodityListEntity;
import com.drasavio.manager.abhsNetApi;
import com.hjy.moduletencentad.AppUnionAdManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Single-list page fragment; every module, margin row, goods item, ad row and shop item lives in
 * one adapter over a two-column grid, so header rows and bottom items share positions.
 */
public class abhsCustomPageFragment extends abhsBasePageFragment {

    /**
     * Key under which page pause, resume and destroy are reported to the statistics manager.
     */
    private static final String PAGE_TAG = "HomeCustomPageFragment";
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public ShipRefreshLayout refreshLayout;
    @BindView(R.id.headerChangeBgView)
    public RoundGradientView headerChangeBgView;
    @BindView(R.id.mytitlebar)
    public TitleBar mytitlebar;
    @BindView(R.id.iv_head_change_bg)
    public ImageView ivHeadChangeBg;
    @BindView(R.id.ll_title_bar)
    public LinearLayout llTitleBar;
    @BindView(R.id.view_top)
    public View viewTop;
    /**
     * Holds every row of the page; showDataList replaces its contents with an empty list before
     * rebuilding.
     */
    private abhsCustomModuleListAdapter moduleListAdapter;
    /**
     * 0 means no paged bottom list and load-more is disabled, 1 means a goods list, 2 means a shop
     * list; the last bottom module in the config decides it.
     */
    private int bottomLoadType = 0;
    /**
     * Created only when a goods module is present; getGoodsList reads it in case 1, so it must be
     * set before bottomLoadType becomes 1.
     */
    private GoodsItemDecoration goodsItemDecoration;
    @BindView(R.id.go_back_top)
    public View go_back_top;
    //滑动总高度
    private int scrollTotal = 0;

    //判断去到顶部的距离
    private int limitDis;
    private static final String PARAM_INTENT_SOURCE = "INTENT_SOURCE";
    private static final String PARAM_INTENT_ID = "INTENT_ID";
    private static final String PARAM_INTENT_TITLE = "INTENT_TITLE";
    /**
     * 1 makes the title bar close the activity and use a white back icon on coloured themes; 0
     * keeps the initial title instead of the config name.
     */
    private int intentSource; //来源
    private String intentId;
    private String intentTitle;
    /**
     * Page of the bottom list to request next; starts at 1, goes back to 1 on each rebuild and
     * rises only after a non-empty page arrives.
     */
    private int pageNum = 1;
    /**
     * Parsed from the bottom module's extend_type, 0 if not a number; sent as the goods list
     * category, and for shops a value of 2 selects the user's own shop list.
     */
    private int mainBottomType = 0;
    /**
     * Counts header rows (modules, their margin rows and the goods top image) so the goods
     * decoration can skip them when spacing the grid.
     */
    private int headCount = 0; //头部 布局 个数
    /**
     * Empty on the first request; after each response with data it holds the server hash and is
     * sent with the next config request.
     */
    private String cfg_hash = "";


    public int WQPluginUtilMethod = 288;
    /**
     * Packs the three values into the fragment arguments so onCreate can read them back, including
     * after the system recreates the fragment.
     */
    public static abhsCustomPageFragment newInstance(int intentSource, String intentId, String intentTitle) {
        abhsCustomPageFragment fragment = new abhsCustomPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_INTENT_SOURCE, intentSource);
        bundle.putString(PARAM_INTENT_ID, intentId);
        bundle.putString(PARAM_INTENT_TITLE, intentTitle);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.abhsfragment_custom_page;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: source 0 and null id and title.
        if (getArguments() != null) {
            intentSource = getArguments().getInt(PARAM_INTENT_SOURCE);
            intentId = getArguments().getString(PARAM_INTENT_ID);
            intentTitle = getArguments().getString(PARAM_INTENT_TITLE);
        }
    }

    @Override
    public void initView(View view) {
        // Only pages opened with source 1 get a back action that finishes the hosting activity.
        if (intentSource == 1) {
            mytitlebar.setFinishActivity(getActivity());
        }
        headerChangeBgView.setVisibility(View.VISIBLE);
        // Neutral grey header until the config arrives and may replace it with theme colours.
        headerChangeBgView.setMainBackGroundColor("#F8F8F8", "#F8F8F8");
        mytitlebar.setVisibility(View.VISIBLE);
        ivHeadChangeBg.setVisibility(View.VISIBLE);
        llTitleBar.setVisibility(View.VISIBLE);
        mytitlebar.setTitle(intentTitle);
        // The spacer above the title bar is given the status bar height so the title bar sits
        // below it; this changes the existing params in place before the first layout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewTop.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight(mContext);
        mytitlebar.getTitleView().setTextColor(getResources().getColor(R.color.white));
        mytitlebar.setBackgroundColor(ColorUtils.parseColor("#00000000"));

        // Two spans; the adapter gets the manager so it can decide how many spans each row takes,
        // for example single-column goods rows.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(manager);
        moduleListAdapter = new abhsCustomModuleListAdapter(mContext, new ArrayList<>());
        recyclerView.setAdapter(moduleListAdapter);
        moduleListAdapter.setGridLayoutManager(manager);
        moduleListAdapter.setSideMargin(ScreenUtils.dip2px(mContext, 12));

        // The adapter reports the current banner's colours, and the header gradient follows them;
        // the null checks cover callbacks that arrive after the views are gone.
        moduleListAdapter.setOnBannerScrollListener(new abhsCustomModuleListAdapter.OnBannerScrollListener() {
            @Override
            public void onColorChange(int startColor, int endColor) {
                if (headerChangeBgView != null) {
                    headerChangeBgView.setMainBackGroundColor(startColor, endColor);
                }
            }

            @Override
            public void onChange(String startColor, String endColor) {
                if (headerChangeBgView != null) {
                    headerChangeBgView.setMainBackGroundColor(startColor, endColor);
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more only requests the next page of the current bottom list; it does
                // nothing when bottomLoadType is 0.
                getGoodsList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh fetches the config again; a changed one goes to showDataList,
                // which clears the adapter and resets paging, so page 1 of the bottom list is
                // loaded into an empty list. An unchanged one keeps the list and its paging.
                getCustomAppCfg();
            }
        });
        limitDis = CommonUtils.dip2px(mContext, 500);
        // Jumping back resets the tracked distance and hides the button at once, since the scroll
        // listener adds only dy values.
        go_back_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
                go_back_top.setVisibility(View.GONE);
                scrollTotal = 0;
            }
        });
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is negative when scrolling up, so the total falls again and the button hides
                // below limitDis.
                scrollTotal += dy;
                if (scrollTotal >= limitDis) {
                    go_back_top.setVisibility(View.VISIBLE);
                } else {
                    go_back_top.setVisibility(View.GONE);
                }
            }
        });
        // First load of the page; later loads come from pull-to-refresh and login events.
        getCustomAppCfg();
        WQPluginUtil.check();
    }

    @Override
    public void lazyInitData() {
    }

    /**
     * 获取 自定义页面 导航配置
     */
    private void getCustomAppCfg() {
        // An empty string is sent when the id is null; the hash lets the server answer with
        // hasdata other than 1, in which case only the refresh indicators are stopped.
        NetManager.getInstance().createService(abhsNetApi.class).getCustomAppCfg(StringUtils.safeString(intentId), cfg_hash, 1)
                .enqueue(new NewSimpleHttpCallback<abhsCustomAppCfgEntity>(mContext) {
                    @Override
                    public void success(abhsCustomAppCfgEntity entity) {
                        super.success(entity);
                        // Both indicators are stopped before any data check so a refresh never
                        // stays spinning, even when the response carries no new config.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        if (entity.getHasdata() == 1) {
                            cfg_hash = entity.getHash();
                            abhsCustomAppCfgEntity.Appcfg appcfg = entity.getAppcfg();
                            if (appcfg == null)
                                return;
                            // Returns early if the views are gone by the time the response
                            // arrives.
                            if (mytitlebar == null)
                                return;
                            showCustomTitle(appcfg.getName());

                            // No start colour means the default light theme: dark title on a white
                            // header; a start colour gives white title text over the start-to-end
                            // gradient.
                            if (TextUtils.isEmpty(appcfg.getTemplate_color_start())) {
                                mytitlebar.getTitleView().setTextColor(getResources().getColor(R.color.font_gray444));
                                headerChangeBgView.setMainBackGroundColor(ColorUtils.parseColor("#ffffff"), ColorUtils.parseColor("#ffffff"));
                            } else {
                                mytitlebar.getTitleView().setTextColor(getResources().getColor(R.color.white));
                                headerChangeBgView.setMainBackGroundColor(ColorUtils.parseColor(appcfg.getTemplate_color_start()), ColorUtils.parseColor(appcfg.getTemplate_color_end()));
                                if (intentSource == 1) {
                                    mytitlebar.getBackView().setImageResource(R.drawable.abhsic_back_white);
                                }
                            }
                            List<abhsCustomAppCfgEntity.Index> index = entity.getIndex();
                            if (index == null)
                                return;
                            // The refresh header uses the same light or dark choice as the title
                            // so it stays readable on the chosen background.
                            if (TextUtils.isEmpty(appcfg.getTemplate_color_start())) {
                                refreshLayout.setRefreshHeader(new ShipRefreshHeader(mContext));
                            } else {
                                refreshLayout.setRefreshHeader(new ShipRefreshHeader(mContext, Color.WHITE));
                            }

                            // Reached only when the config and its module list are both present;
                            // the old rows are discarded there.
                            showDataList(index);
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        if (refreshLayout == null) {
                            return;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
        WQPluginUtil.check();
    }

    /**
     * Source 0 keeps whatever title is shown; otherwise the title passed in wins and the config
     * name is used only when that is empty.
     */
    private void showCustomTitle(String title) {
        if (intentSource != 0) {
            if (TextUtils.isEmpty(intentTitle)) {
                mytitlebar.setTitle(StringUtils.safeString(title));
            } else {
                mytitlebar.setTitle(intentTitle);
            }
        }
    }

    /**
     * Rebuilds every row from the config in order; each recognised module type adds its rows and
     * raises headCount, unknown types are skipped, and a null entry ends processing there,
     * including the load-more check after the loop.
     */
    private void showDataList(List<abhsCustomAppCfgEntity.Index> index) {
        moduleListAdapter.setNewData(new ArrayList<>());
        // Resetting these before the loop matters because a bottom module met in the loop starts
        // page 1 immediately through addBottomData.
        bottomLoadType = 0;
        headCount = 0;
        pageNum = 1;
        for (int i = 0; i < index.size(); i++) {
            abhsCustomAppCfgEntity.Index indexBean = index.get(i);
            if (indexBean == null)
                return;
            String module_type = indexBean.getModule_type();
            //焦点图
            if (abhsCustomModuleListAdapter.isModuleType(module_type, abhsModuleTypeEnum.FOCUS)) {
                headCount++;
                // Focus banners pass false, so no margin row is added even when margin is 1; a
                // FOCUS module always adds one row and one to headCount.
                addData(indexBean, abhsModuleTypeEnum.FOCUS, false);
            } else if (abhsCustomModuleListAdapter.isModuleType(module_type, abhsModuleTypeEnum.FREE_FOCUS)) {
                headCount++;
                // Passing through the two-argument addData, a module with margin 1 adds a margin
                // row first, so headCount rises by 2: one here and one in addData.
                addData(indexBean, abhsModuleTypeEnum.FREE_FOCUS);
            } else if (abhsCustomModuleListAdapter.isModuleType(module_type, abhsModuleTypeEnum.PIC)) {
                headCount++;
                addData(indexBean, abhsModuleTypeEnum.PIC);
            } else if (abhsCustomModuleListAdapter.isModuleType(module_type, abhsModuleTypeEnum.EYE_SLIDE)) {
                headCount++;
                addData(indexBean, abhsModuleTypeEnum.EYE_SLIDE);
            } else if (abhsCustomModuleListAdapter.isModuleType(module_type, abhsModuleTypeEnum.EYE)) {
                headCount++;
                addData(indexBean, abhsModuleTypeEnum.EYE);
            } else if (abhsCustomModuleListAdapter.isModuleType(module_type, abhsModuleTypeEnum.DOU_QUAN)) {
                headCount++;
                if (indexBean.getMargin() == 1) {
                    headCount++;
                    moduleListAdapter.addData(new abhsBaseModuleEntity(abhsModuleTypeEnum.MARGIN.getType()));
                }
                abhsCustomDouQuanEntity douQuanEntity = new abhsCustomDouQuanEntity();
                douQuanEntity.setView_type(abhsModuleTypeEnum.DOU_QUAN.getType());
                // The config entry itself is added as a placeholder row; its position, the last
                // index right after adding, is passed on so the fetched coupon list can replace
                // exactly that row.
                moduleListAdapter.addData(indexBean);
                getDouQuanList(moduleListAdapter.getItemCount() - 1, indexBean.getSide_margin());
            } else if (abhsCustomModuleListAdapter.isModuleType(module_type, abhsModuleTypeEnum.CUSTOM_LINK)) {
                headCount++;
                addData(indexBean, abhsModuleTypeEnum.CUSTOM_LINK);
            } else if (abhsCustomModuleListAdapter.isModuleType(module_type, abhsModuleTypeEnum.HTML)) {
                headCount++;
                addData(indexBean, abhsModuleTypeEnum.HTML);
            } else if (abhsCustomModuleListAdapter.isModuleType(module_type, abhsModuleTypeEnum.SHOP_HOME)) {
                // Shop list at the bottom; its decoration is attached and the first page requested
                // now.
                bottomLoadType = 2;
                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadMore(true);
                }
                moduleListAdapter.addShopItemDecoration(recyclerView);
                addBottomData(indexBean);
            } else if (abhsCustomModuleListAdapter.isModuleType(module_type, abhsModuleTypeEnum.GOODS)) {
                bottomLoadType = 1;
                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadMore(true);
                }
                // Goods list at the bottom; the decoration is kept so header count and column mode
                // can be updated as pages arrive.
                goodsItemDecoration = moduleListAdapter.addGoodsItemDecoration(recyclerView, ColorUtils.parseColor("#f6f6f6"));
                addBottomData(indexBean);
            }

        }

        // With no bottom module there is nothing more to page, so load-more stays off after a
        // rebuild.
        if (bottomLoadType == 0) {
            if (refreshLayout != null) {
                refreshLayout.setEnableLoadMore(false);
            }
        }
        WQPluginUtil.check();
    }

    private void addData(abhsCustomAppCfgEntity.Index indexBean, abhsModuleTypeEnum typeEnum) {
        addData(indexBean, typeEnum, true);
    }

    /**
     * Tags the config entry with its view type and side margin before adding it, so the adapter
     * renders the entry directly; a margin row is added first only when isPlus is true and margin
     * is 1.
     */
    private void addData(abhsCustomAppCfgEntity.Index indexBean, abhsModuleTypeEnum typeEnum, boolean isPlus) {
        if (indexBean == null)
            return;
        if (isPlus && indexBean.getMargin() == 1) {
            headCount++;
            moduleListAdapter.addData(new abhsBaseModuleEntity(abhsModuleTypeEnum.MARGIN.getType()));
        }
        indexBean.setView_type(typeEnum.getType());
        indexBean.setView_sideMargin(indexBean.getSide_margin());
        moduleListAdapter.addData(indexBean);
        WQPluginUtil.check();
    }

    /**
     * 底部的 广告或者 ，底部的商品
     */
    private void addBottomData(abhsCustomAppCfgEntity.Index indexBean) {
        // Reads the bottom list's category before the first request, since getMainGoodsList and
        // getCustomShopList both use it.
        mainBottomType = StringUtils.toInt(indexBean.getExtend_type(), 0);
        if (indexBean.getMargin() == 1) {
            // The margin row above the bottom list also counts as a header row for the goods
            // decoration.
            moduleListAdapter.addData(new abhsBaseModuleEntity(abhsModuleTypeEnum.MARGIN.getType()));
            headCount++;
        }

        getGoodsList();
        WQPluginUtil.check();

    }

    /**
     * 刷新列表 ，有商品的，刷新商品，有店铺的刷新店铺
     */
    private void getGoodsList() {
        // Stops any running refresh or load-more animation before the request; the callbacks stop
        // the refresh again when the page arrives.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        switch (bottomLoadType) {
            case 1:
                // The decoration learns the current header count before the page is added, so
                // spacing starts after the last header row.
                goodsItemDecoration.setHeadCount(headCount);

                getMainGoodsList();
                break;
            case 2:
                getCustomShopList();
                break;
        }
        WQPluginUtil.check();

    }


    private void getCustomShopList() {
        // extend_type 2 loads the user's own shops shown as SHOP_HOME rows; any other value loads
        // the general shop list shown as SHOP_HOME1 rows.
        if (2 == mainBottomType) {
            requestNormal();
        } else {
            requestShop();
        }
        WQPluginUtil.check();
    }

    /**
     * 商品列表
     */
    private void getMainGoodsList() {


        // Requests 20 goods per page for the category in mainBottomType, using the shared pageNum.
        NetManager.getInstance().createService(abhsNetApi.class).getCustomGoodsList(mainBottomType,
                pageNum, 20
        ).enqueue(new NewSimpleHttpCallback<abhsCommodityListEntity>(mContext) {
            @Override
            public void success(final abhsCommodityListEntity entity) {
                super.success(entity);
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();

                int nativeListType = 0;

                boolean isShowSubTitle = false;

                // Without sector info the list uses layout type 0 and hides subtitles.
                abhsCommodityListEntity.Sector_infoBean sector_info = entity.getSector_info();
                if (sector_info != null) {
                    nativeListType = sector_info.getNative_list_type();

                    isShowSubTitle = sector_info.getIs_show_sub_title() == 1;
                }

                int viewType = abhsCustomModuleListAdapter.getGoodsViewType(nativeListType);

                List<String> images = entity.getImages();
                // On page 1 the first image becomes a top banner row above the goods, and it
                // counts as a header row so the decoration's spacing starts below it.
                if (images != null && images.size() > 0 && pageNum == 1) {
                    abhsCustomGoodsTopEntity goodsTopModuleEntity = new abhsCustomGoodsTopEntity(abhsModuleTypeEnum.GOODS_TOP.getType(),
                            StringUtils.safeString(images.get(0)));
                    goodsTopModuleEntity.setView_type(abhsModuleTypeEnum.GOODS_TOP.getType());
                    moduleListAdapter.addData(goodsTopModuleEntity);
                    headCount++;
                    goodsItemDecoration.setHeadCount(headCount);
                }

                List<abhsCommodityListEntity.CommodityInfo> list = entity.getList();
                if (list == null) {
                    list = new ArrayList<>();
                }
                // A layout taking one span per row switches the decoration to single-column
                // spacing.
                goodsItemDecoration.setSingleColumn(moduleListAdapter.getGoodsSpanCount(viewType) == 1);

                List tempList = new ArrayList<>();
                abhsCommodityInfoBean tempCommodityInfoBean;
                // Copies each server item into the bean the adapter renders, all with the same
                // view type chosen above.
                for (int i = 0; i < list.size(); i++) {
                    tempCommodityInfoBean = new abhsCommodityInfoBean();
                    tempCommodityInfoBean.setViewType(viewType);
                    tempCommodityInfoBean.setCommodityId(list.get(i).getOrigin_id());
                    tempCommodityInfoBean.setBiz_scene_id(list.get(i).getBiz_scene_id());
                    tempCommodityInfoBean.setName(list.get(i).getTitle());
                    tempCommodityInfoBean.setSubTitle(list.get(i).getSub_title());
                    tempCommodityInfoBean.setPicUrl(PicSizeUtils.resizePicUrl(list.get(i).getImage()));
                    tempCommodityInfoBean.setBrokerage(list.get(i).getFan_price());
                    tempCommodityInfoBean.setSubsidy_price(list.get(i).getSubsidy_price());

                    tempCommodityInfoBean.setIntroduce(list.get(i).getIntroduce());
                    tempCommodityInfoBean.setCoupon(list.get(i).getQuan_price());
                    tempCommodityInfoBean.setOriginalPrice(list.get(i).getOrigin_price());
                    tempCommodityInfoBean.setRealPrice(list.get(i).getCoupon_price());
                    tempCommodityInfoBean.setSalesNum(list.get(i).getSales_num());
                    tempCommodityInfoBean.setWebType(list.get(i).getType());
                    tempCommodityInfoBean.setIs_pg(list.get(i).getIs_pg());
                    tempCommodityInfoBean.setIs_lijin(list.get(i).getIs_lijin());
                    tempCommodityInfoBean.setSubsidy_amount(list.get(i).getSubsidy_amount());
                    tempCommodityInfoBean.setCollect(list.get(i).getIs_collect() == 1);
                    tempCommodityInfoBean.setStoreName(list.get(i).getShop_title());
                    tempCommodityInfoBean.setStoreId(list.get(i).getShop_id());
                    tempCommodityInfoBean.setCouponUrl(list.get(i).getQuan_link());
                    tempCommodityInfoBean.setVideoid(list.get(i).getVideoid());
                    tempCommodityInfoBean.setIs_video(list.get(i).getIs_video());
                    tempCommodityInfoBean.setVideo_link(list.get(i).getVideo_link());
                    tempCommodityInfoBean.setCouponStartTime(list.get(i).getCoupon_start_time());
                    tempCommodityInfoBean.setCouponEndTime(list.get(i).getCoupon_end_time());
                    tempCommodityInfoBean.setActivityId(list.get(i).getQuan_id());
                    tempCommodityInfoBean.setDiscount(list.get(i).getDiscount());
                    tempCommodityInfoBean.setBrokerageDes(list.get(i).getTkmoney_des());
                    tempCommodityInfoBean.setShowSubTitle(isShowSubTitle);
                    tempCommodityInfoBean.setSearch_id(list.get(i).getSearch_id());
                    tempCommodityInfoBean.setIs_custom(list.get(i).getIs_custom());
                    tempCommodityInfoBean.setMember_price(list.get(i).getMember_price());
                    tempCommodityInfoBean.setBiz_scene_id(list.get(i).getBiz_scene_id());

                    abhsCommodityListEntity.CommodityInfo.UpgradeEarnMsgBean upgradeEarnMsgBean = list.get(i).getUpgrade_earn_msg();
                    if (upgradeEarnMsgBean != null) {
                        tempCommodityInfoBean.setUpgrade_go(upgradeEarnMsgBean.getGo());
                        tempCommodityInfoBean.setUpgrade_money(upgradeEarnMsgBean.getMoney());
                        tempCommodityInfoBean.setUpgrade_msg(upgradeEarnMsgBean.getMsg());
                        tempCommodityInfoBean.setNative_url(upgradeEarnMsgBean.getNative_url());
                    }

                    tempList.add(tempCommodityInfoBean);
                }
                if (tempList.size() > 0) {
                    if (pageNum == 1) {

                        // On page 1 with at least five goods and the commodity list ad enabled, an
                        // ad row is inserted at index 4; for 20 goods the ad becomes the fifth
                        // entry and the list holds 21 rows.
                        if (tempList.size() > 4 && AppUnionAdManager.isAdEnabled(AdConstant.UnionAdConfig.COMMODITY_LIST_AD)) {
                            abhsCustomModuleAdEntity tencentAdEntity = new abhsCustomModuleAdEntity(abhsModuleTypeEnum.TENCENT_AD.getType(), viewType);
                            tencentAdEntity.setView_type(abhsModuleTypeEnum.TENCENT_AD.getType());
                            tempList.add(4, tencentAdEntity);
                        }

                        // The full refresh and the two ad flags follow only the first page; later
                        // pages are appended without them.
                        moduleListAdapter.addData(tempList);
                        moduleListAdapter.notifyDataSetChanged();
                        AdConstant.TencentAd.needLoadFirstAd = true;
                        AdConstant.TencentAd.needLoadSecondAd = true;

                    } else {
                        moduleListAdapter.addData(tempList);
                    }
                    // An empty page leaves pageNum unchanged, so the next load-more asks for the
                    // same page again.
                    pageNum++;
                }

            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
            }


        });

        WQPluginUtil.check();
    }

    /**
     * 店铺列表
     */

    private void requestShop() {
        // Requests the general shop list page; a null data list turns load-more off, while an
        // empty one keeps it on without advancing the page.
        NetManager.getInstance().createService(abhsNetApi.class).getShopList(
                pageNum).enqueue(new NewSimpleHttpCallback<abhsShopListEntity>(mContext) {
            @Override
            public void success(abhsShopListEntity entity) {
                super.success(entity);
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();

                List<abhsShopItemEntity> list = entity.getData();
                if (list == null) {
                    refreshLayout.setEnableLoadMore(false);
                    return;
                }
                refreshLayout.setEnableLoadMore(true);
                for (abhsShopItemEntity bean : list) {
                    // Every item is tagged SHOP_HOME1 so the adapter picks the general shop row
                    // layout.
                    bean.setView_type(abhsModuleTypeEnum.SHOP_HOME1.getType());
                }

                moduleListAdapter.addData(list);
                if (list.size() > 0) {
                    pageNum++;
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
            }

        });
        WQPluginUtil.check();
    }

    private void requestNormal() {
        // Same paging rules as requestShop, but for the user's own shops with rows tagged
        // SHOP_HOME.
        NetManager.getInstance().createService(abhsNetApi.class).getMyShopList(
                pageNum).enqueue(new NewSimpleHttpCallback<abhsMyShopEntity>(mContext) {
            @Override
            public void success(abhsMyShopEntity entity) {
                super.success(entity);
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();

                List<abhsMyShopItemEntity> list = entity.getData();
                if (list == null) {
                    refreshLayout.setEnableLoadMore(false);
                    return;
                }

                refreshLayout.setEnableLoadMore(true);
                for (abhsMyShopItemEntity bean : list) {
                    bean.setView_type(abhsModuleTypeEnum.SHOP_HOME.getType());
                }
                moduleListAdapter.addData(list);
                if (list.size() > 0) {
                    pageNum++;
                }
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
            }

        });
        WQPluginUtil.check();
    }

    /**
     * 抖券列表
     */
    private void getDouQuanList(int positon, int side_margin) {

        NetManager.getInstance().createService(abhsNetApi.class).getDouQuanList(
                0, 1, 10).enqueue(new NewSimpleHttpCallback<abhsDouQuanBean>(mContext) {
            @Override
            public void success(abhsDouQuanBean entity) {
                super.success(entity);
                abhsCustomDouQuanEntity douQuanEntity = new abhsCustomDouQuanEntity();
                douQuanEntity.setView_type(abhsModuleTypeEnum.DOU_QUAN.getType());
                douQuanEntity.setView_sideMargin(side_margin);
                douQuanEntity.setList(entity.getList());
                moduleListAdapter.setData(positon, douQuanEntity);
            }

            @Override
            public void error(int code, String msg) {
            }

        });
        WQPluginUtil.check();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Registration here is paired with unregistration in onDestroyView, so events reach the
        // fragment only while its view exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object object) {
        if (object instanceof abhsEventBusBean) {
            abhsEventBusBean eventBusBean = (abhsEventBusBean) object;
            String type = eventBusBean.getType();
            switch (type) {
                case "login_out":
                case "login":
                    getCustomAppCfg();
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page statistics are reported under PAGE_TAG and paired with the resume call below.
        abhsStatisticsManager.onPagePause(mContext, PAGE_TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        abhsStatisticsManager.onPageResume(mContext, PAGE_TAG);
        AppUnionAdManager.onPageResume();
        // The adapter is null before initView has run, so resume and destroy are forwarded only
        // once it exists.
        if (moduleListAdapter != null) {
            moduleListAdapter.onResume();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters before the view is gone so no event triggers a config fetch after the views
        // are released.
        EventBus.getDefault().unregister(this);
        abhsStatisticsManager.onPageDestroy(mContext, PAGE_TAG);
        AppUnionAdManager.onPageDestroy();
        if (moduleListAdapter != null) {
            moduleListAdapter.onDestroy();
        }
    }



}
