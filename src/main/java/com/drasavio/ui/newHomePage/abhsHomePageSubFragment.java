/*
 * Shows one plate's goods as a paged two-column grid, fetched from the network API ten items at a
 * time by plate id and page number. onCreate reads the plate id and tabCount from the arguments.
 * initView then sets up the grid, adapter, item decoration and load-more listener. getHttpData
 * drives each fetch: a first page shows a loading placeholder, and its reply either replaces the
 * list or shows an empty state, while later pages are appended. pageNum is the cursor shared
 * between requests and their callbacks, and a null refreshLayout (the binding clears it on unbind)
 * makes late callbacks return early.
 */
package com.drasavio.ui.newHomePage;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrovio.config.AdConstant;
import com.belrovio.entity.abhsCommodityInfoBean;
import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.belrovio.manager.abhsStatisticsManager;
import com.belrovio.util.PicSizeUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.ShipRefreshLayout;
import com.belrovio.widget.itemdecoration.GoodsItemDecoration;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.commodity.abhsCommodityListEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.ui.homePage.adapter.abhsSearchResultCommodityAdapter;
import com.hjy.moduletencentad.AppUnionAdManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义商品板块
 */
public class abhsHomePageSubFragment extends abhsBaseHomePageBottomFragment {
    /**
     * Argument keys under which newInstance stores the plate id and tabCount for onCreate to read
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM_INDEX = "ARG_PARAM_INDEX";

    private static final String PAGE_TAG = "HomePageSubFragment";
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public ShipRefreshLayout refreshLayout;
    /**
     * Next page to request. It starts at 1, and the success callback advances it only after a page
     * that returned at least one item, so an empty or failed page is requested again on the next
     * load-more.
     */
    private int pageNum = 1;
    private int mPlateId;
    private GoodsItemDecoration goodsItemDecoration;
    private abhsMainSubCommodityAdapter mainCommodityAdapter;
    /**
     * Backing list of the adapter; initView creates it empty and the first successful non-empty
     * page replaces it with a fresh list.
     */
    private List<abhsCommodityInfoBean> commodityList;
    /**
     * Read from the arguments: 1 makes the first page pass its first image to the parent, and -1
     * makes initView start loading by itself.
     */
    private int tabCount;
    public int WQPluginUtilMethod = 288;

    /**
     * Requests page pageNum of plate mPlateId, 10 items per page, asynchronously; the results
     * arrive in success or error below.
     */
    private void getHttpData() {
        // On the first page a loading placeholder (view state 0) is appended so the grid is not
        // blank while waiting; each first-page outcome below then resets the adapter's data.
        if (pageNum == 1) {
            abhsCommodityInfoBean commodityInfoBean = new abhsCommodityInfoBean();
            commodityInfoBean.setViewType(abhsMainSubCommodityAdapter.VIEW_TYPE_EMPTY);
            commodityInfoBean.setView_state(0);//加载中显示

            mainCommodityAdapter.addData(commodityInfoBean);

        }
        abhsNetApi netApi = NetManager.getInstance().createService(abhsNetApi.class);
        netApi.getPlateCommodityList(mPlateId, pageNum, 10).enqueue(new NewSimpleHttpCallback<abhsCommodityListEntity>(mContext) {
            @Override
            public void success(abhsCommodityListEntity entity) {
                super.success(entity);

                // The binding sets the views to null on unbind, so a reply that lands after the
                // view is gone is dropped here.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                // Defaults used when the reply has no sector info: layout type 0 and no subtitles.
                int layoutType = 0;
                boolean isShowSubTitle = false;
                abhsCommodityListEntity.Sector_infoBean sector_info = entity.getSector_info();

                if (sector_info != null) {
                    layoutType = sector_info.getNative_list_type();
                    isShowSubTitle = sector_info.getIs_show_sub_title() == 1;
                }

                List<abhsCommodityListEntity.CommodityInfo> dataList = entity.getList();

                // A null list is handled like an empty page.
                if (dataList == null) {
                    dataList = new ArrayList<>();
                }

                List<abhsCommodityInfoBean> newList = new ArrayList<>();

                // Each server item is mapped field by field into the adapter's bean; the image URL
                // goes through PicSizeUtils.resizePicUrl, and is_collect == 1 becomes the collect
                // flag.
                for (int i = 0; i < dataList.size(); i++) {
                    abhsCommodityInfoBean bean = new abhsCommodityInfoBean();
                    bean.setCommodityId(dataList.get(i).getOrigin_id());
                    bean.setBiz_scene_id(dataList.get(i).getBiz_scene_id());
                    bean.setName(dataList.get(i).getTitle());
                    bean.setSubTitle(dataList.get(i).getSub_title());
                    bean.setPicUrl(PicSizeUtils.resizePicUrl(dataList.get(i).getImage()));
                    bean.setBrokerage(dataList.get(i).getFan_price());
                    bean.setSubsidy_price(dataList.get(i).getSubsidy_price());
                    bean.setIntroduce(dataList.get(i).getIntroduce());
                    bean.setCoupon(dataList.get(i).getQuan_price());
                    bean.setOriginalPrice(dataList.get(i).getOrigin_price());
                    bean.setRealPrice(dataList.get(i).getCoupon_price());
                    bean.setSalesNum(dataList.get(i).getSales_num());
                    bean.setWebType(dataList.get(i).getType());
                    bean.setIs_pg(dataList.get(i).getIs_pg());
                    bean.setIs_lijin(dataList.get(i).getIs_lijin());
                    bean.setSubsidy_amount(dataList.get(i).getSubsidy_amount());
                    bean.setCollect(dataList.get(i).getIs_collect() == 1);
                    bean.setStoreName(dataList.get(i).getShop_title());
                    bean.setStoreId(dataList.get(i).getShop_id());
                    bean.setCouponUrl(dataList.get(i).getQuan_link());
                    bean.setVideoid(dataList.get(i).getVideoid());
                    bean.setIs_video(dataList.get(i).getIs_video());
                    bean.setVideo_link(dataList.get(i).getVideo_link());
                    bean.setCouponStartTime(dataList.get(i).getCoupon_start_time());
                    bean.setCouponEndTime(dataList.get(i).getCoupon_end_time());
                    bean.setActivityId(dataList.get(i).getQuan_id());
                    bean.setDiscount(dataList.get(i).getDiscount());
                    bean.setBrokerageDes(dataList.get(i).getTkmoney_des());
                    bean.setShowSubTitle(isShowSubTitle);
                    bean.setSearch_id(dataList.get(i).getSearch_id());
                    bean.setIs_custom(dataList.get(i).getIs_custom());
                    bean.setMember_price(dataList.get(i).getMember_price());

                    // The upgrade fields stay unset when the item has no upgrade message.
                    abhsCommodityListEntity.CommodityInfo.UpgradeEarnMsgBean upgradeEarnMsgBean = dataList.get(i).getUpgrade_earn_msg();
                    if (upgradeEarnMsgBean != null) {
                        bean.setUpgrade_go(upgradeEarnMsgBean.getGo());
                        bean.setUpgrade_money(upgradeEarnMsgBean.getMoney());
                        bean.setUpgrade_msg(upgradeEarnMsgBean.getMsg());
                        bean.setNative_url(upgradeEarnMsgBean.getNative_url());
                    }
                    newList.add(bean);
                }
                // An empty first page swaps the loading placeholder for the no-goods state (view
                // state 1).
                if (pageNum == 1) {
                    if (newList.size() == 0) {
                        abhsCommodityInfoBean commodityInfoBean = new abhsCommodityInfoBean();
                        commodityInfoBean.setViewType(abhsMainSubCommodityAdapter.VIEW_TYPE_EMPTY);
                        commodityInfoBean.setView_state(1);//无商品显示

                        mainCommodityAdapter.clearData();
                        mainCommodityAdapter.addData(commodityInfoBean);
                    }
                }
                if (newList.size() > 0) {
                    if (pageNum == 1) {
                        // Layout type and column decoration are set only from the first page, so
                        // later pages keep the first page's layout; the decoration goes
                        // single-column when getSpanSize2 reports 1.
                        mainCommodityAdapter.setLayoutType(layoutType);
                        goodsItemDecoration.setSingleColumn(mainCommodityAdapter.getSpanSize2() == 1);
                        // With more than four items and the commodity-list ad enabled, an ad
                        // placeholder is inserted at index 4. For example, 10 items become 11 with
                        // the ad in fifth place, while four or fewer items get no ad.
                        if (newList.size() > 4 && AppUnionAdManager.isAdEnabled(AdConstant.UnionAdConfig.COMMODITY_LIST_AD)) {
                            abhsCommodityInfoBean temp = new abhsCommodityInfoBean();
                            temp.setViewType(abhsSearchResultCommodityAdapter.VIEW_TYPE_AD);
                            newList.add(4, temp);
                        }
                        // A new list object is handed to the adapter, which replaces the
                        // placeholder and any earlier data.
                        commodityList = new ArrayList<>();
                        commodityList.addAll(newList);

                        AdConstant.TencentAd.needLoadFirstAd = true;
                        AdConstant.TencentAd.needLoadSecondAd = true;
                        mainCommodityAdapter.setDataList(commodityList);

                        //tabCount为1时取第一张图片设为父页面主图
                        if (tabCount == 1) {
                            List<String> images = entity.getImages();
                            if (images != null && images.size() > 0) {
                                String mainImg = images.get(0);

                                // The image is passed on only when the parent is an
                                // abhsHomeNewTypeFragment; otherwise it is dropped.
                                Fragment parentFragment = getParentFragment();
                                if (parentFragment != null) {
                                    if (parentFragment instanceof abhsHomeNewTypeFragment) {
                                        ((abhsHomeNewTypeFragment) parentFragment).setMainImg(mainImg);

                                    }
                                }
                            }
                        }
                    } else {
                        // Later pages are appended to the items already shown.
                        mainCommodityAdapter.addDataList(newList);
                    }
                    pageNum++;
                }
            }

            @Override
            public void error(int type, String message) {
                super.error(type, message);
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Only a failed first page shows the no-goods state. A failed later page leaves
                // the shown items and pageNum unchanged, so the next load-more retries it.
                if (pageNum == 1) {
                    abhsCommodityInfoBean commodityInfoBean = new abhsCommodityInfoBean();
                    commodityInfoBean.setViewType(abhsMainSubCommodityAdapter.VIEW_TYPE_EMPTY);
                    commodityInfoBean.setView_state(1);//无商品显示

                    mainCommodityAdapter.clearData();
                    mainCommodityAdapter.addData(commodityInfoBean);
                }
            }
        });
        WQPluginUtil.invoke();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.abhsfragment_home_page_sub;
    }

    /**
     * Creates the fragment with the plate id and tabCount stored in its arguments, which survive
     * re-creation and are read back in onCreate.
     */
    public static abhsHomePageSubFragment newInstance(int plateId, int tabCount) {
        abhsHomePageSubFragment fragment = new abhsHomePageSubFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, plateId);
        args.putInt(ARG_PARAM_INDEX, tabCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyInitData() {

    }

    @Override
    public void initData() {
        // Requests whatever page pageNum currently points to.
        getHttpData();
        WQPluginUtil.invoke();
    }


    @Override
    public void initView(View view) {

        abhsStatisticsManager.onPageStart(mContext, "HomePageSubFragment");

        // Pull-to-refresh is off; the layout serves only load-more, which fetches the next page.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getHttpData();
            }
        });
        // Two-column grid; setupSpanSize lets the adapter choose how many columns each item spans.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(manager);

        // The adapter must exist before any getHttpData call, since the loading placeholder is
        // added to it.
        commodityList = new ArrayList<>();
        mainCommodityAdapter = new abhsMainSubCommodityAdapter(mContext, commodityList);
        mainCommodityAdapter.setupSpanSize(manager);
        recyclerView.setAdapter(mainCommodityAdapter);
        goodsItemDecoration = mainCommodityAdapter.addDefaultItemDecoration(recyclerView);

        // Posts true on the default EventBus when scrolling stops, and false while the list is
        // dragged or settling.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventBus.getDefault().post(new abhsEventBusBean("EVENT_HOME_BOTTOM_SCROLL_STATE", true));
                } else {
                    EventBus.getDefault().post(new abhsEventBusBean("EVENT_HOME_BOTTOM_SCROLL_STATE", false));
                }
            }
        });

        // With tabCount -1 the first request starts here, as soon as the view is set up.
        if (tabCount == -1) {
            getHttpData();
        }
        WQPluginUtil.invoke();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both the plate id and tabCount stay 0.
        if (getArguments() != null) {
            mPlateId = getArguments().getInt(ARG_PARAM1);
            tabCount = getArguments().getInt(ARG_PARAM_INDEX);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Page statistics and the ad lifecycle follow the view; the null check covers an adapter
        // that initView never created.
        abhsStatisticsManager.onPageEnd(mContext, "HomePageSubFragment");

        AppUnionAdManager.releaseAds();
        if (mainCommodityAdapter != null) {
            mainCommodityAdapter.destroyAds();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        abhsStatisticsManager.onPagePause(mContext, "HomePageSubFragment");
        if (mainCommodityAdapter != null) {
            mainCommodityAdapter.pauseAds();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        abhsStatisticsManager.onPageResume(mContext, "HomePageSubFragment");
        if (mainCommodityAdapter != null) {
            mainCommodityAdapter.resumeAds();
        }
    }


    @Override
    public boolean scrollToTop() {
        if (recyclerView != null) {
            if (refreshLayout.getState() != RefreshState.None) {
                return false;
            }
            recyclerView.stopScroll();
            recyclerView.scrollToPosition(0);
            return true;
        }
        return true;
    }

}
