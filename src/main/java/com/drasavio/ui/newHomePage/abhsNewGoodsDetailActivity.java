/*
 * Shows one product's detail page and converts its purchase, coupon and description links into
 * platform-specific app or web destinations. The INTENT_ENTITY list item supplies the id for
 * loadDetail. Its result is stored in detailEntity and drawn into a header view above a one-page
 * list of recommended goods. Most actions return early until detailEntity is set. Buy, share,
 * collect and description-link taps first pass a login check. They then branch on detailEntity's
 * numeric type code and fetch converted links from the server. Converted links are cached in
 * fields, so repeated taps can skip the request and open the target app by deep link, or a web
 * page when that app is missing. A "login" EventBus event rebuilds the list through initData.
 */
package com.drasavio.ui.newHomePage;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrovio.BaseActivity;
import com.belrovio.entity.BaseEntity;
import com.belrovio.entity.KSUrlEntity;
import com.belrovio.entity.UserEntity;
import com.belrovio.entity.abhsCommodityInfoBean;
import com.belrovio.entity.abhsCommodityJingdongUrlEntity;
import com.belrovio.entity.abhsCommodityPinduoduoUrlEntity;
import com.belrovio.entity.abhsCommodityShareEntity;
import com.belrovio.entity.abhsCommodityTaobaoUrlEntity;
import com.belrovio.entity.abhsDYGoodsInfoEntity;
import com.belrovio.entity.abhsSuningUrlEntity;
import com.belrovio.entity.abhsVipshopUrlEntity;
import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.belrovio.image.ImageLoader;
import com.belrovio.manager.AppConfigManager;
import com.belrovio.manager.CbPageManager;
import com.belrovio.manager.UserManager;
import com.belrovio.manager.abhsAlibcManager;
import com.belrovio.manager.abhsDialogManager;
import com.belrovio.manager.recyclerview.abhsRecyclerViewHelper;
import com.belrovio.util.AppCheckUtils;
import com.belrovio.util.CheckBeiAnUtils;
import com.belrovio.util.ColorUtils;
import com.belrovio.util.CommodityJumpUtils;
import com.belrovio.util.CommonUtils;
import com.belrovio.util.LoginCheckUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.abhsCommodityDetailShareUtil;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.util.statusBar.StatusBarUtil;
import com.belrovio.widget.FakeBoldTextView;
import com.belrovio.widget.RoundGradientLinearLayout2;
import com.belrovio.widget.RoundGradientTextView2;
import com.drasavio.R;
import com.drasavio.entity.NewGoodsDetailEntity;
import com.drasavio.entity.NewGoodsListEntity;
import com.drasavio.entity.SingleUrlEntity;
import com.drasavio.entity.commodity.abhsCollectStateEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.homePage.activity.abhsCommodityDetailsActivity;
import com.drasavio.ui.webview.widget.abhsCommWebView;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.kaola.api.KaolaLaunchHelper;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*新版商品详情页*/
public class abhsNewGoodsDetailActivity extends BaseActivity {
    /**
     * Intent extra key whose value must be a Parcelable NewGoodsListEntity.ListBean.
     * onAdapterItemClick reuses it to open another instance of this same activity for a
     * recommended item.
     */
    public static final String INTENT_ENTITY = "INTENT_ENTITY";

    /**
     * Recreated on every initData call, including after a login event, so the list, refresh
     * handling and header view all belong to the latest helper.
     */
    public abhsRecyclerViewHelper<NewGoodsListEntity.ListBean> listHelper;
    /**
     * Stays null until loadDetail succeeds, and again if that request fails. onBuyClick,
     * toggleCollect, openUrlWithBeian and the link loaders all return without doing anything while
     * it is null.
     */
    public NewGoodsDetailEntity detailEntity;

    /**
     * Read once in initView. Its id is what loadDetail requests, and its type (not detailEntity's)
     * is what fetchSingleUrl and showCouponDialog send.
     */
    public NewGoodsListEntity.ListBean listBean;
    public TextView titleText;
    public FakeBoldTextView finalPriceText;
    public FakeBoldTextView finalPricePreText;
    public TextView fansText;
    public ImageView backIcon;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public View titleBar;
    public ImageView goodsImage;
    public RoundGradientLinearLayout2 centerInfoLayout;
    public LinearLayout abstractLayout;
    public TextView abstractText;
    public RecyclerView couponRecyclerView;
    public LinearLayout purchaseChannelLayout;
    public TextView purchaseChannelText;
    public LinearLayout couponLayout;
    public LinearLayout realPayLayout;
    public TextView realPayText;
    public LinearLayout buyNumLayout;
    public TextView buyNumText;
    public LinearLayout discountLayout;
    public abhsCommWebView descriptionWebView;
    public View fansLayout;
    public TextView discountText;
    public TextView homeButton;
    public TextView collectTextView;
    public Drawable collectedIcon, uncollectedIcon;
    public RoundGradientTextView2 buyButton;
    /**
     * Jump gate checked by openSuningUrl, openVipshopApp, openPddApp and openKaolaUrl, which
     * return silently while it is false. showCouponDialog resets it to true, and a click inside
     * that dialog sets it to false.
     */
    public boolean canJump = true;
    public View shareView;
    public View shareIcon;
    public abhsCommodityInfoBean commodityInfo;
    /**
     * Nothing in this class sets this to true. While it stays false, openKeplerPage returns false,
     * so openCbPageUrl always falls through to CbPageManager, and showCouponDialog passes
     * listBean's type rather than 1003.
     */
    public boolean useKeplerSdk = false;
    /**
     * Cached converted link and app scheme from fetchPddUrl. An empty pddUrl is how openPddUrl and
     * onBuyClick tell that no fetch has succeeded yet.
     */
    public String pddUrl = "";
    public String pddSchemaUrl = "";
    public abhsDialogManager dialogManager;
    /**
     * Set from the server's need_beian flag in fetchPddUrl: true when it is 0. The type-4 buy path
     * opens directly when this is true and shows the confirmation dialog first when it is false.
     */
    public boolean beianChecked;
    /**
     * Local copy of the server's collect flag. toggleCollect reads it to choose between adding and
     * removing, and it changes only after the server confirms.
     */
    public boolean collected = false;
    /**
     * Converted-link caches. Once loadSuningUrl, loadVipshopUrl or loadKuaishouUrl has stored a
     * result, later buy taps reuse it and skip the request for the lifetime of this activity.
     */
    public abhsSuningUrlEntity suningUrl;
    public abhsVipshopUrlEntity.VipUrlInfo vipUrlInfo;
    public KSUrlEntity kuaishouUrl;
    public abhsDYGoodsInfoEntity douyinGoodsInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_goods_detail2;
    }

    @Override
    public void initView() {
        setStatusBarMode(3);
        // The caller must supply INTENT_ENTITY. getParcelableExtra returns null when the extra is
        // absent, and loadDetail then fails on listBean.getId().
        listBean = getIntent().getParcelableExtra(INTENT_ENTITY);
        titleBar = findViewById(R.id.view_title);
        // Top padding equal to the status bar height pushes the bar's back and share icons below
        // the status bar area.
        titleBar.setPadding(0, StatusBarUtil.getStatusBarHeight(mContext),0,0);
        backIcon = findViewById(R.id.iv_back);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        homeButton = findViewById(R.id.commodity_details_home);
        collectTextView = findViewById(R.id.commodity_details_collect);
        buyButton = findViewById(R.id.tv_detail_buy);
        // Created once and filled in shareGoods just before each share, so every share overwrites
        // the previous values.
        commodityInfo = new abhsCommodityInfoBean();
        shareIcon = findViewById(R.id.iv_share);
        shareView = findViewById(R.id.commodity_details_share);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                abhsPageManager.openHomePage(mContext);
            }
        });
        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkBeianThenOpen();
            }
        });
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkBeianThenOpen();
            }
        });
        // setCompoundDrawables uses each drawable's existing bounds, so the bounds must be set
        // here or updateCollectView would draw nothing. The collected icon is tinted with the same
        // color updateCollectView uses for the collected label.
        collectedIcon = getResources().getDrawable(R.drawable.ic_detail_new_stored);
        uncollectedIcon = getResources().getDrawable(R.drawable.ic_detail_new_store);
        collectedIcon.setBounds(0, 0, collectedIcon.getIntrinsicWidth(), collectedIcon.getIntrinsicHeight());
        collectedIcon.setTint(ColorUtils.parseColor("#F15252"));
        uncollectedIcon.setBounds(0, 0, collectedIcon.getIntrinsicWidth(), collectedIcon.getIntrinsicHeight());
        collectTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collecting and buying run only from the onLoggedIn callback. What checkLogin
                // does for a logged-out user is left to LoginCheckUtil.
                LoginCheckUtil.checkLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLoggedIn() {
                        toggleCollect();
                    }
                });
            }
        });
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginCheckUtil.checkLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLoggedIn() {
                        onBuyClick();
                    }
                });
            }
        });
        setupScrollAlpha();
    }

    /**
     * Fades the title bar background from transparent to opaque over the first 100dp of list
     * scroll. mutate() keeps the alpha change on this bar's drawable instead of a shared drawable
     * state. Multiplying before dividing keeps precision: with maxOffset 300px and scrollY 150,
     * alpha is 255*150/300 = 127, and anything past 300px is clamped to 255.
     */
    public final void setupScrollAlpha() {
        titleBar.getBackground().mutate().setAlpha(0);
        final int maxOffset = CommonUtils.dip2px(mContext, 100);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // computeVerticalScrollOffset gives the total scroll from the top, not this
                // event's dy, so the alpha matches the position even after fast flings.
                int scrollY = recyclerView.computeVerticalScrollOffset();
                if (scrollY <= maxOffset) {
                    titleBar.getBackground().mutate().setAlpha((int) (255 * scrollY / maxOffset));
                } else {
                    titleBar.getBackground().mutate().setAlpha(255);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The helper drives the list. getData loads the recommendations, getHeaderView inflates
        // and binds the detail header (which starts loadDetail), and an item click stacks a new
        // detail activity for that item. A null empty view is returned, so nothing replaces the
        // list when it is empty.
        listHelper = new abhsRecyclerViewHelper<NewGoodsListEntity.ListBean>(refreshLayout) {
            @Override
            public BaseQuickAdapter getAdapter() {
                return new NewGoodsListAdapter(mContext);
            }

            @Override
            public void getData() {
                loadRecommendList();
            }

            @Override
            public View getHeaderView() {
                View root = getViewByLayId(R.layout.head_new_goods_detail);
                bindDetailViews(root);
                return root;
            }

            @Override
            public void onAdapterItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onAdapterItemClick(adapter, view, position);
                NewGoodsListEntity.ListBean listBean = (NewGoodsListEntity.ListBean) adapter.getItem(position);
                // Each recommended item opens its own instance of this activity, and each keeps
                // independent caches and collect state.
                Intent intent = new Intent(mContext, abhsNewGoodsDetailActivity.class);
                intent.putExtra(INTENT_ENTITY, listBean);
                startActivity(intent);
            }

            @Override
            public View getEmptyView() {
                return null;
            }
        };
    }

    /**
     * Every header view must be looked up before loadDetail runs, because its success callback
     * writes straight into these fields.
     */
    public final void bindDetailViews(View root) {
        goodsImage = root.findViewById(R.id.iv_img);
        centerInfoLayout = root.findViewById(R.id.view_center_info);
        titleText = root.findViewById(R.id.tv_title);
        finalPricePreText = root.findViewById(R.id.tv_final_price_pre);
        finalPriceText = root.findViewById(R.id.tv_final_price);
        fansText = root.findViewById(R.id.tv_fans);
        abstractLayout = root.findViewById(R.id.view_abstract);
        abstractText = root.findViewById(R.id.tv_abstract);
        purchaseChannelLayout = root.findViewById(R.id.view_purchase_channel);
        purchaseChannelText = root.findViewById(R.id.tv_purchase_channel);
        couponLayout = root.findViewById(R.id.view_coupon);
        couponRecyclerView = root.findViewById(R.id.rv_coupon);
        realPayLayout = root.findViewById(R.id.view_real_pay);
        realPayText = root.findViewById(R.id.tv_real_pay);
        buyNumLayout = root.findViewById(R.id.view_buy_num);
        buyNumText = root.findViewById(R.id.tv_buy_num);
        discountLayout = root.findViewById(R.id.view_discount);
        discountText = root.findViewById(R.id.tv_discount);
        descriptionWebView = root.findViewById(R.id.tv_des);
        fansLayout = root.findViewById(R.id.view_fans);
        loadDetail();
        // 为 WebView 设置一个 WebViewClient 以避免点击链接时跳转到外部浏览器
        descriptionWebView.setWebViewClient(new WebViewClient() {
            // 页面加载完成后高度改为自适应内容
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // The cast requires the description WebView's parent layout to be a FrameLayout.
                // Switching to WRAP_CONTENT after loading, combined with the 1dp height set in
                // loadDetail, resizes the view to its rendered content.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) descriptionWebView.getLayoutParams();
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                descriptionWebView.setLayoutParams(params);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from navigating itself. Every tapped link is
                // instead routed through the login check and openUrlWithBeian, which converts it
                // per the goods type.
                openUrlAfterLogin(url);
                return true;
            }
        });
    }

    /**
     * Shared entry for description links and coupon chips, so both get the same login and
     * type-based conversion.
     */
    public final void openUrlAfterLogin(String curUrl) {
        LoginCheckUtil.checkLogin(new LoginCheckUtil.LoginStateListener() {
            @Override
            public void onLoggedIn() {
                openUrlWithBeian(curUrl);
            }
        });
    }

    /**
     * On success this fills the header: it stores detailEntity, loads the image, sets prices,
     * loads the description HTML, shows optional sections, builds coupon chips and finally asks
     * for the collect state. On error only the base class handles it, so detailEntity stays null
     * and the action buttons do nothing.
     */
    public final void loadDetail() {
        NetManager.getInstance().createService(abhsNetApi.class)
                .getNewGoodsDetail(listBean.getId())
                .enqueue(new NewSimpleHttpCallback<NewGoodsDetailEntity>(mContext) {
                    @Override
                    public void success(NewGoodsDetailEntity newGoodsDetailEntity) {
                        super.success(newGoodsDetailEntity);
                        detailEntity = newGoodsDetailEntity;
                        ImageLoader.loadImage(mContext, goodsImage, newGoodsDetailEntity.getImage());
                        titleText.setText(StringUtils.safeString(newGoodsDetailEntity.getTitle()));
                        finalPriceText.setText(newGoodsDetailEntity.getFinal_price_desc());
                        String fanPrice = newGoodsDetailEntity.getFan_price();
                        // Hidden when fan_price is empty or exactly "0". For example, "1.5" shows
                        // as "￥1.5", while "0.00" is not equal to "0" and would still be shown.
                        if (TextUtils.isEmpty(fanPrice) || TextUtils.equals(fanPrice, "0")) {
                            fansLayout.setVisibility(View.GONE);
                        } else {
                            fansLayout.setVisibility(View.VISIBLE);
                            fansText.setText("￥" + fanPrice);
                        }
                        // The WebView is shrunk to 1dp before the new content loads.
                        // onPageFinished then switches it to wrap content.
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) descriptionWebView.getLayoutParams();
                        params.height = CommonUtils.dip2px(mContext, 1);
                        descriptionWebView.setLayoutParams(params);
                        // With a null base URL the content loads as about:blank. Relative links
                        // inside the recommend HTML therefore have no site to resolve against.
                        descriptionWebView.loadDataWithBaseURL(
                                null,
                                wrapHtml(StringUtils.safeString(newGoodsDetailEntity.getRecommend())),
                                "text/html",
                                "UTF-8",
                                null);
                        String abstractContent = newGoodsDetailEntity.getAbstractX();
                        // The abstract, buy-count and discount sections are only ever made visible
                        // here, never hidden. Their hidden state when the data is empty or "0"
                        // comes from the layout.
                        if (!TextUtils.isEmpty(abstractContent)) {
                            abstractText.setText(abstractContent);
                            abstractLayout.setVisibility(View.VISIBLE);
                        }
                        String buyNum = newGoodsDetailEntity.getBuy_num();
                        if (!TextUtils.isEmpty(buyNum) && !TextUtils.equals(buyNum, "0")) {
                            buyNumText.setText(buyNum);
                            buyNumLayout.setVisibility(View.VISIBLE);
                        }
                        String discount = newGoodsDetailEntity.getDiscount();
                        if (!TextUtils.isEmpty(discount) && !TextUtils.equals(discount, "0")) {
                            discountText.setText(discount);
                            discountLayout.setVisibility(View.VISIBLE);
                        }
                        purchaseChannelText.setText(CommonUtils.getCommodityTypeName(newGoodsDetailEntity.getType()));
                        realPayText.setText(newGoodsDetailEntity.getPrice_force() + "元");
                        // Coupon chips appear only when overlay_coupon has at least one entry.
                        // FlexboxLayoutManager wraps them onto as many rows as needed.
                        if (newGoodsDetailEntity.getOverlay_coupon() != null && newGoodsDetailEntity.getOverlay_coupon().size() != 0) {
                            couponLayout.setVisibility(View.VISIBLE);
                            couponRecyclerView.setLayoutManager(new FlexboxLayoutManager(mContext));
                            NewGoodsCouponListAdapter adapter = new NewGoodsCouponListAdapter(newGoodsDetailEntity.getOverlay_coupon());
                            couponRecyclerView.setAdapter(adapter);
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    NewGoodsDetailEntity.OverlayCouponBean overlayCouponBean = (NewGoodsDetailEntity.OverlayCouponBean) adapter.getItem(position);
                                    if (overlayCouponBean == null) {
                                        return;
                                    }
                                    String url = overlayCouponBean.getUrl();
                                    // Chips without a URL ignore taps. Chips with a URL go through
                                    // the same login and conversion path as description links.
                                    if (TextUtils.isEmpty(url)) {
                                        return;
                                    }
                                    openUrlAfterLogin(url);
                                }
                            });
                        }
                        // Runs only after detailEntity is set, because the collect lookup needs
                        // its origin_id and type.
                        loadCollectState();
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                    }
                });
    }

    /**
     * Opens the cached links when present. Otherwise it only starts a fetch with no listener, so
     * the app is not opened on this call even if the fetch succeeds, and a later call is needed.
     */
    public final void openPddUrl() {
        if (TextUtils.isEmpty(pddUrl)) {
            loadPddUrl(true);
            return;
        }
        openPddApp(pddSchemaUrl, pddUrl);
    }

    public final void loadPddUrl(boolean showToast) {
        fetchPddUrl(showToast, null);
    }

    public final void fetchPddUrl(boolean showToast, abhsCommodityDetailsActivity.OnPddUrlListener listener) {
        if (detailEntity == null) {
            return;
        }
        // Maps the app config value to the request flag: a configured 2 sends 1, and any other
        // value sends 0.
        int pddType = AppConfigManager.getInstance().getAppConfig().getGoodsinfo_pdd_type().intValue() == 2 ? 1 : 0;
        NetManager.getInstance().getApi().getPddUrl(detailEntity.getSearch_id(),
                detailEntity.getOrigin_id(),
                pddType,
                1)
                .enqueue(new NewSimpleHttpCallback<abhsCommodityPinduoduoUrlEntity>(mContext) {
                    @Override
                    public void success(abhsCommodityPinduoduoUrlEntity entity) {
                        super.success(entity);
                        // The progress dialog is dismissed on both outcomes. The error toast
                        // appears only when the caller asked for it.
                        dismissProgressDialog();
                        pddUrl = entity.getUrl();
                        pddSchemaUrl = entity.getSchema_url();
                        // The listener runs after the fields are stored, so onUrlReady can read
                        // pddUrl, pddSchemaUrl and beianChecked directly.
                        beianChecked = entity.getNeed_beian() == 0;
                        if (listener != null) {
                            listener.onUrlReady();
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        dismissProgressDialog();
                        if (showToast) {
                            ToastUtils.show(mContext, StringUtils.safeString(msg));
                        }
                    }
                });
    }

    /**
     * Always requests page 1 with 20 items, then disables load-more, so the recommendation list
     * never grows past the first page. A failed request sets an empty list so the helper can
     * finish its refresh state.
     */
    public final void loadRecommendList() {
        NetManager.getInstance().createService(abhsNetApi.class)
                .getNewGoodsList("", 1, 20)
                .enqueue(new NewSimpleHttpCallback<NewGoodsListEntity>(mContext) {
                    @Override
                    public void success(NewGoodsListEntity newGoodsListEntity) {
                        super.success(newGoodsListEntity);
                        listHelper.setData(newGoodsListEntity.getList());
                        refreshLayout.setEnableLoadMore(false);
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        listHelper.setData(new ArrayList<>());
                    }
                });
    }

    /**
     * Skipped for logged-out users and before the detail has loaded. In those cases collected
     * stays false and the icon keeps its layout default.
     */
    public final void loadCollectState() {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        if (detailEntity == null) {
            return;
        }
        NetManager.getInstance().createService(abhsNetApi.class)
                .getCollectState(detailEntity.getOrigin_id(), detailEntity.getType())
                .enqueue(new NewSimpleHttpCallback<abhsCollectStateEntity>(mContext) {
                    @Override
                    public void success(abhsCollectStateEntity collectStateEntity) {
                        super.success(collectStateEntity);
                        int isCollect = collectStateEntity.getIs_collect();
                        // Only an is_collect of exactly 1 counts as collected; any other value is
                        // treated as not collected.
                        collected = isCollect == 1;
                        updateCollectView(collected);
                    }
                });
    }

    /**
     * Dispatches on detailEntity's type code. Types 11, 9, 12, 22, 3 and 1003 go straight to their
     * link loaders. Type 25 hands a minimal commodity bean to CommodityJumpUtils. Types 1 and 2
     * pass CheckBeiAnUtils before the link fetch. Type 4 uses the cached or freshly fetched link
     * described below. Any other code does nothing.
     */
    public final void onBuyClick() {
        if (detailEntity == null) return;
        int type = detailEntity.getType();
        switch (type) {
            case 11:
                showProgressDialog();
                openCoupon();
                dismissProgressDialog();
                break;
            case 9:
                // The progress dialog shown here is dismissed inside the loader, on success, error
                // or the cached-result path.
                showProgressDialog();
                loadVipshopUrl();
                break;
            case 12:
                showProgressDialog();
                loadSuningUrl();
                break;
            case 25:
                if (detailEntity != null) {
                    abhsCommodityInfoBean commodityInfoBean = new abhsCommodityInfoBean();
                    commodityInfoBean.setCommodityId(detailEntity.getOrigin_id());
                    commodityInfoBean.setWebType(detailEntity.getType());
                    commodityInfoBean.setBrokerage(detailEntity.getFan_price());
                    commodityInfoBean.setCoupon(detailEntity.getCoupon_price());
                    CommodityJumpUtils jumpUtils = new CommodityJumpUtils(mContext, commodityInfoBean);
                    jumpUtils.jump();
                }
                break;
            case 22:
                showProgressDialog();
                loadKuaishouUrl();
                break;

            case 1:
            case 2:
                CheckBeiAnUtils.getInstance().checkBeiAn(mContext, detailEntity.getType(), new CheckBeiAnUtils.BeiAnListener() {
                    @Override
                    public boolean isIntercept() {
                        return false;
                    }

                    @Override
                    public void showLoading() {
                        showProgressDialog();
                    }

                    @Override
                    public void onPass() {
                        showProgressDialog();
                        // 淘宝和天猫
                        loadTaobaoUrl();
                    }

                    @Override
                    public void dismissLoading() {
                        dismissProgressDialog();
                    }

                });
                break;
            case 3:
            case 1003:
                loadJdUrl();
                break;
            case 4:
                // Fast path: a cached link that needs no extra authorization opens immediately,
                // without a new request.
                if (!TextUtils.isEmpty(pddUrl) && beianChecked) {
                    dismissProgressDialog();
                    openPddUrl();
                    break;
                }
                showProgressDialog();
                // Slow path: fetch first, then either open directly or show the authorization
                // dialog. Its confirm button calls openPddUrl, which opens the links just cached.
                fetchPddUrl(true, new abhsCommodityDetailsActivity.OnPddUrlListener() {
                    @Override
                    public void onUrlReady() {
                        if (beianChecked) {
                            dismissProgressDialog();
                            openPddUrl();
                        } else {
                            showPddAuthDialog(new abhsDialogManager.OnBeiAnTipDialogListener() {
                                @Override
                                public void onConfirm() {
                                    openPddUrl();
                                }
                            });
                        }
                    }
                });
                break;
        }
    }

    private void showPddAuthDialog(abhsDialogManager.OnBeiAnTipDialogListener listener) {
        // Passes the same 4 as the type code that reaches this dialog.
        abhsDialogManager.getInstance(mContext).showBeiAnTipDialog(4, listener);
    }


    /**
     * Converts the product through the server and opens the resulting rsp_data with openCbPageUrl.
     * dispose and success both open a non-empty result, and only success shows a failure toast
     * when the result is empty.
     */
    public final void loadJdUrl() {
        if (detailEntity == null) {
            return;
        }
        showProgressDialog();
        NetManager.getInstance().getApi().getJdUrl(detailEntity.getOrigin_id(),
                detailEntity.getCoupon_link(),
                "")
                .enqueue(new NewSimpleHttpCallback<abhsCommodityJingdongUrlEntity>(mContext) {

                    @Override
                    public void dispose(int i, abhsCommodityJingdongUrlEntity entity) {
                        super.dispose(i, entity);
                        dismissProgressDialog();
                        String url = entity.getRsp_data();
                        if (!TextUtils.isEmpty(url)) {
                            openCbPageUrl(url);
                        }
                    }

                    @Override
                    public void success(abhsCommodityJingdongUrlEntity entity) {
                        super.success(entity);
                        dismissProgressDialog();
                        String url = entity.getRsp_data();
                        if (!TextUtils.isEmpty(url)) {
                            openCbPageUrl(url);
                        } else {
                            ToastUtils.show(mContext, "转链失败");
                        }
                    }

                    @Override
                    public void error(int type, String message) {
                        super.error(type, message);
                        dismissProgressDialog();
                    }
                });
    }

    public final void loadKuaishouUrl() {
        // A cached result skips the request. The loader shown by onBuyClick is dismissed on
        // this path.
        if (kuaishouUrl != null) {
            dismissProgressDialog();
            openKuaishou();
            return;
        }
        // A null check comes after the cache check, so a cached result still opens even if the
        // detail was cleared.
        if (detailEntity == null) {
            return;
        }
        NetManager.getInstance().getApi().getKuaishouUrl(detailEntity.getOrigin_id(),
                0)
                .enqueue(new NewSimpleHttpCallback<KSUrlEntity>(mContext) {
                    @Override
                    public void success(KSUrlEntity entity) {
                        super.success(entity);
                        dismissProgressDialog();
                        // The entity is cached before opening, so a later buy tap reuses it
                        // through the early return above.
                        kuaishouUrl = entity;
                        openKuaishou();
                    }

                    @Override
                    public void error(int type, String message) {
                        super.error(type, message);
                        dismissProgressDialog();
                        ToastUtils.show(mContext, StringUtils.safeString(message));
                    }
                });
    }

    /**
     * Same cache-then-fetch pattern as loadKuaishouUrl. A failed request leaves suningUrl null, so
     * the next tap retries.
     */
    public final void loadSuningUrl() {
        if (suningUrl != null) {
            dismissProgressDialog();
            openSuningUrl();
            return;
        }
        if (detailEntity == null) {
            return;
        }
        NetManager.getInstance().getApi().getSuningStorePromotionUrl(detailEntity.getOrigin_id(),
                "storeId",
                2)
                .enqueue(new NewSimpleHttpCallback<abhsSuningUrlEntity>(mContext) {
                    @Override
                    public void success(abhsSuningUrlEntity entity) {
                        super.success(entity);
                        dismissProgressDialog();
                        suningUrl = entity;
                        openSuningUrl();
                    }

                    @Override
                    public void error(int type, String message) {
                        super.error(type, message);
                        ToastUtils.show(mContext, StringUtils.safeString(message));
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Requests a converted coupon link using the detail's scene id, origin id and coupon id, with
     * the other positional arguments fixed. On success the coupon_click_url is handed to
     * abhsAlibcManager without an emptiness check.
     */
    public final void loadTaobaoUrl() {
        if (detailEntity == null) {
            return;
        }
        NetManager.getInstance().getApi().getTaobaoUrl(detailEntity.getBiz_scene_id(),
                "1",
                detailEntity.getOrigin_id(),
                "Android",
                "",
                "",
                detailEntity.getCoupon_id(),
                0,
                0,
                "",
                "", "")
                .enqueue(new NewSimpleHttpCallback<abhsCommodityTaobaoUrlEntity>(mContext) {
                    @Override
                    public void success(abhsCommodityTaobaoUrlEntity entity) {
                        super.success(entity);
                        dismissProgressDialog();
                        String url = entity.getCoupon_click_url();
                        openAlibcUrl(url);
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        ToastUtils.show(mContext, StringUtils.safeString(msg));
                        dismissProgressDialog();
                    }
                });
    }

    public final void openAlibcUrl(String url) {
        abhsAlibcManager.getInstance(mContext).openUrl(url);
    }

    /**
     * Tries targets in order: the app checked by PackNameValue.KuaiShou with kwaiUrl, then
     * NebulaKuaiShou with nebulaKwaiUrl, then a mini program launched through IWXAPI from
     * minaJumpContent, then the in-app web page at linkUrl. When the Weixin branch is chosen but
     * minaJumpContent is null, nothing opens.
     */
    public final void openKuaishou() {
        if (kuaishouUrl == null) {
            return;
        }
        if (AppCheckUtils.isPlatformInstalled(mContext, AppCheckUtils.PackNameValue.KuaiShou)) {
            CommonUtils.openScheme(mContext, StringUtils.safeString(kuaishouUrl.getKwaiUrl()));
        } else if (AppCheckUtils.isPlatformInstalled(mContext, AppCheckUtils.PackNameValue.NebulaKuaiShou)) {
            CommonUtils.openScheme(mContext, StringUtils.safeString(kuaishouUrl.getNebulaKwaiUrl()));
        } else if (AppCheckUtils.isPlatformInstalled(mContext, AppCheckUtils.PackNameValue.Weixin)) {
            KSUrlEntity.MinaJumpContentBean minaJumpContentBean = kuaishouUrl.getMinaJumpContent();
            if (minaJumpContentBean != null) {
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = StringUtils.safeString(minaJumpContentBean.getAppId());
                req.path = StringUtils.safeString(minaJumpContentBean.getPageUrl());
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// Release用正式版本
                api.sendReq(req);
            }
        } else {
            //如果没有安装快手，则跳转到商品详情页
            String detailUrl = kuaishouUrl.getLinkUrl();
            if (TextUtils.isEmpty(detailUrl)) {
                ToastUtils.show(mContext, "详情不存在");
                return;
            }
            abhsPageManager.openWebPage(mContext, detailUrl, "商品详情");
        }
    }

    public final void openSuningUrl() {
        if (suningUrl == null) {
            return;
        }
        if (!canJump) {
            return;
        }
        // The deep link is used only when the app is installed and the link is non-empty.
        // Otherwise the web fallback runs.
        String taskUrl = suningUrl.getDeeplinkUrl();
        if (AppCheckUtils.isPlatformInstalled(mContext, AppCheckUtils.PackNameValue.Suning) && !TextUtils.isEmpty(taskUrl)) {
            try {
                Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(taskUrl));
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(it);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String mobileUrl = StringUtils.safeString(suningUrl.getWapExtendUrl());
            // The one-argument URLDecoder.decode uses the platform default charset. Emptiness is
            // checked after decoding, and StringUtils.safeString has already turned a null into a
            // string.
            mobileUrl = URLDecoder.decode(mobileUrl);
            if (TextUtils.isEmpty(mobileUrl)) {
                ToastUtils.show(mContext, "苏宁详情不存在");
                return;
            }
            abhsPageManager.openWebPage(mContext, mobileUrl, "商品详情");
        }
    }


    /**
     * Unlike the other loaders, this checks detailEntity before the cache. The conversion id is
     * coupon_link when it is non-empty and origin_id otherwise.
     */
    public final void loadVipshopUrl() {
        if (detailEntity == null) {
            return;
        }
        if (vipUrlInfo != null) {
            dismissProgressDialog();
            openVipshopUrl();
            return;
        }
        String id = !TextUtils.isEmpty(detailEntity.getCoupon_link()) ? detailEntity.getCoupon_link() : detailEntity.getOrigin_id();
        NetManager.getInstance().getApi().getVipUrl(id)
                .enqueue(new NewSimpleHttpCallback<abhsVipshopUrlEntity>(mContext) {
                    @Override
                    public void success(abhsVipshopUrlEntity entity) {
                        super.success(entity);
                        dismissProgressDialog();
                        vipUrlInfo = entity.getUrlInfo();
                        openVipshopUrl();
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        ToastUtils.show(mContext, StringUtils.safeString(msg));
                        dismissProgressDialog();
                    }
                });
    }

    public final void openVipshopUrl() {
        if (vipUrlInfo == null) {
            return;
        }
        openVipshopApp(vipUrlInfo.getDeeplinkUrl(), vipUrlInfo.getLongUrl());
    }

    /**
     * Reached both from the buy path and, through openVipCallbackPage, from converted description
     * links. The deep link needs the PackNameValue.Vipshop app installed and a non-empty link;
     * otherwise commonUrl opens in the in-app web page.
     */
    public final void openVipshopApp(String deeplinkUrl, String commonUrl) {
        if (!canJump) {
            return;
        }
        if (AppCheckUtils.isPlatformInstalled(mContext, AppCheckUtils.PackNameValue.Vipshop) && !TextUtils.isEmpty(deeplinkUrl)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkUrl));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            //如果没有安装唯品会，则跳转到商品详情页
            if (TextUtils.isEmpty(commonUrl)) {
                ToastUtils.show(mContext, "唯品会详情不存在");
                return;
            }
            abhsPageManager.openWebPage(mContext, commonUrl, "商品详情");
        }
    }

    /**
     * Sends purpose 1 to collect and 0 to remove, based on the current flag. For example, with
     * collected true, purpose is 0, and on success collected becomes false and the removal toast
     * shows. On failure the flag and view stay as they were.
     */
    public final void toggleCollect() {
        if (detailEntity == null) {
            return;
        }
        final int purpose = collected ? 0 : 1;
        showProgressDialog();
        NetManager.getInstance().createService(abhsNetApi.class)
                .collectGoods(purpose, 0, detailEntity.getOrigin_id(), detailEntity.getType(), "", detailEntity.getSearch_id())
                .enqueue(new NewSimpleHttpCallback<BaseEntity>(mContext) {

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        dismissProgressDialog();
                        ToastUtils.show(mContext, "收藏失败");
                    }

                    @Override
                    public void success(BaseEntity baseEntity) {
                        super.success(baseEntity);
                        dismissProgressDialog();
                        collected = purpose == 1;
                        if (collected) {
                            ToastUtils.show(mContext, "收藏成功");
                        } else {
                            ToastUtils.show(mContext, "取消收藏");
                        }
                        updateCollectView(collected);
                    }
                });
    }

    /**
     * The label text is the same in both states. Only the top icon and text color change.
     */
    public final void updateCollectView(boolean isCollected) {
        if (isCollected) {
            collectTextView.setCompoundDrawables(null, collectedIcon, null, null);
            collectTextView.setText("收藏");
            collectTextView.setTextColor(ColorUtils.parseColor("#F15252"));
        } else {
            collectTextView.setCompoundDrawables(null, uncollectedIcon, null, null);
            collectTextView.setText("收藏");
            collectTextView.setTextColor(ColorUtils.parseColor("#666666"));
        }
    }

    /**
     * Returns true only when useKeplerSdk is set, meaning the URL was handed to the Kepler web
     * view service. Exceptions while filling the attach parameters are swallowed, so the call
     * proceeds with whatever was added. A non-empty status message from onStatus launches a mini
     * program whose path carries the unencoded url.
     */
    public final boolean openKeplerPage(String url) {
        if (useKeplerSdk) {
            KeplerAttachParameter keplerAttachParameter = new KeplerAttachParameter();
            try {
                keplerAttachParameter.putKeplerAttachParameter("appName", CommonUtils.getAppName(mContext));
                keplerAttachParameter.putKeplerAttachParameter("appSchema", "backSdkYOUR_KEPLER_APP_KEY://");
                keplerAttachParameter.putKeplerAttachParameter("appBundleId", "com.example.shopapp");
            } catch (Exception e) {

            }
            KeplerApiManager.getWebViewService().openAppWebViewPageJX(mContext, url, keplerAttachParameter, new OpenAppAction() {
                @Override
                public void onStatus(int i, String s) {
                    if (!TextUtils.isEmpty(s)) {
                        final String appid = "YOUR_WECHAT_APP_ID";
                        IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, appid);
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "gh_d227644b6f7c";
                        req.path = "pages/union/proxy/proxy?spreadUrl=" + url;
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                        msgApi.sendReq(req);
                    }
                }
            });
            return true;
        }
        return false;
    }

    /**
     * A true result from openKeplerPage means the URL is already handled, so CbPageManager is used
     * only when the Kepler path is off.
     */
    public final void openCbPageUrl(String url) {
        if (openKeplerPage(url)) return;
        CbPageManager.openUrl(mContext, url);
    }

    public final void openPddApp(String pddSchemaUrl, String url) {
        if (!canJump) {
            return;
        }
        // The app scheme is used only when the app checked by PackNameValue.PDD is installed and
        // the scheme is non-empty. Otherwise the web fallback opens url.
        if (AppCheckUtils.isPlatformInstalled(mContext, AppCheckUtils.PackNameValue.PDD) && !TextUtils.isEmpty(pddSchemaUrl)) {
            Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(pddSchemaUrl));
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(it);
            return;
        } else {
            abhsPageManager.openWebPage(mContext, url, "", true);
        }
    }

    /**
     * Reads detailEntity without a null check. Its only caller in this class, checkBeianThenOpen,
     * returns before this point while the detail is missing. The share utility builds the share
     * entity asynchronously, and the progress dialog is dismissed on both outcomes.
     */
    public final void showShareDialog() {
        showProgressDialog();
        abhsCommodityDetailShareUtil commodityDetailShareUtil = new abhsCommodityDetailShareUtil(mContext,
                detailEntity.getBiz_scene_id(),
                detailEntity.getType(),
                detailEntity.getOrigin_id(),
                detailEntity.getCoupon_id(),
                detailEntity.getCoupon_link(),
                detailEntity.getTitle(),
                detailEntity.getImage(),
                detailEntity.getSearch_id(),
                "", 0,
                detailEntity.getFan_price(),
                detailEntity.getGoods_sign());
        commodityDetailShareUtil.share(false, new abhsCommodityDetailShareUtil.OnShareListener() {
            @Override
            public void onSuccess(abhsCommodityShareEntity shareEntity) {
                dismissProgressDialog();
                shareGoods(shareEntity);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(mContext, msg);
                dismissProgressDialog();
            }
        });
    }

    public final void showCouponDialog() {
        if (detailEntity == null) {
            return;
        }
        canJump = true;
        dialogManager = abhsDialogManager.getInstance(mContext);
        dialogManager.showCouponLinkDialog(useKeplerSdk ? 1003 : listBean.getType(),
                detailEntity.getTkrates(),
                detailEntity.getCoupon_price(),
                new abhsDialogManager.CouponLinkDialogListener() {
                    @Override
                    public void onClick() {
                        canJump = false;
                    }
                });
    }

    public final void dismissDialog() {
        if (dialogManager != null) {
            dialogManager.dismiss();
        }
    }

    /**
     * Copies detail fields into commodityInfo and the share entity, then opens the share page. It
     * expects a logged-in user, since getUserInfo is dereferenced; the share path reaches here
     * only after the login check. A non-empty custom invite code takes precedence over the regular
     * one.
     */
    public final void shareGoods(abhsCommodityShareEntity shareEntity) {
        commodityInfo.setOriginalPrice(detailEntity.getOrigin_price());
        commodityInfo.setName(detailEntity.getTitle());
        commodityInfo.setRealPrice(detailEntity.getFinal_price());
        commodityInfo.setDiscount(detailEntity.getDiscount());
        String buildShareText = buildShareText();
        shareEntity.setId(detailEntity.getOrigin_id());
        shareEntity.setDes(buildShareText);
        shareEntity.setCommission("commision");
        shareEntity.setType(detailEntity.getType());
        shareEntity.setActivityId(detailEntity.getCoupon_id());
        shareEntity.setTitle(detailEntity.getTitle());
        shareEntity.setImg(detailEntity.getImage());
        shareEntity.setCoupon(detailEntity.getCoupon_link());
        shareEntity.setSearch_id(detailEntity.getSearch_id());
        shareEntity.setSupplier_code("");
        shareEntity.setGoods_sign(detailEntity.getGoods_sign());
        UserEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
        String customInvitationCode = userInfo.getCustom_invite_code();
        if (TextUtils.isEmpty(customInvitationCode)) {
            shareEntity.setInviteCode(userInfo.getInvite_code());
        } else {
            shareEntity.setInviteCode(customInvitationCode);
        }
        shareEntity.setCommodityInfo(commodityInfo);
        abhsPageManager.openSharePage(mContext, shareEntity);

    }

    /**
     * Content without the exact lowercase "<html>" is wrapped in a page with a device-width
     * viewport and no user zoom. For example, "<p>hi</p>" becomes a full document, while "<HTML>"
     * or "<html lang=...>" also get wrapped because the check is case-sensitive and literal.
     */
    public final String wrapHtml(String content) {
        String dst = content;
        if (!dst.contains("<html>")) {
            dst = "<html><head><meta name= \"viewport\" content= \"width=device-width, initial-scale=1.0, " +
                    "maximum-scale=1.0, user-scalable=0\"></head><body>" + content + "</body></html>";
        }
        return dst;
    }


    /**
     * Picks the share template from the share config by type code: 3 uses getJd_share_diy, 9 uses
     * getVip_share_diy, 4 uses getPdd_share_diy, and every other code, including 1 and 2, uses
     * getTaobao_share_diy.
     */
    public final String getShareDiyText(int commodityType) {
        String diyCopyConf;
        switch (commodityType) {
            case 3:
                diyCopyConf = AppConfigManager.getInstance().getShareConfig().getJd_share_diy();
                break;
            case 9:
                diyCopyConf = AppConfigManager.getInstance().getShareConfig().getVip_share_diy();
                break;
            case 4:
                diyCopyConf = AppConfigManager.getInstance().getShareConfig().getPdd_share_diy();
                break;
            default:
                diyCopyConf = AppConfigManager.getInstance().getShareConfig().getTaobao_share_diy();
                break;
        }

        return diyCopyConf;
    }

    /**
     * Converts HTML to styled text and lays a ClickableSpan over each link's range. The span
     * reports the link's original href to clickListener, and a null listener makes clicks do
     * nothing. Copying each span's flags keeps the same inclusive and exclusive edge behavior as
     * the link it covers.
     */
    public static CharSequence getStringWithClickListener(String htmlString, OnContentClickListener clickListener) {
        // 使用Html.fromHtml将HTML字符串转换为Spanned对象
        Spanned spanned = Html.fromHtml(htmlString);

        // 使用SpannableStringBuilder对Spanned进行操作
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);

        // 获取所有URLSpan并设置新的ClickableSpan
        int length = spanned.length();
        URLSpan[] urlSpans = spannableStringBuilder.getSpans(0, length, URLSpan.class);

        for (final URLSpan span : urlSpans) {
            int start = spannableStringBuilder.getSpanStart(span);
            int end = spannableStringBuilder.getSpanEnd(span);
            int flags = spannableStringBuilder.getSpanFlags(span);

            // 创建新的ClickableSpan来处理点击事件
            ClickableSpan newClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // 处理点击事件，将原始URL放入回调
                    if (clickListener != null) {
                        clickListener.onContentClick(span.getURL());
                    }
                }
            };

            // 用新的ClickableSpan覆盖原URLSpan所在区间
            spannableStringBuilder.setSpan(newClickableSpan, start, end, flags);
        }

        return spannableStringBuilder;
    }

    /**
     * Fills the type's share template. An empty template gives "". #换行# is turned into real
     * newlines first, so removeLineContaining can later drop whole lines for empty fields. The
     * remaining placeholders are then replaced with detail values, each passed through safeString.
     */
    public final String buildShareText() {
        String diyCopy = getShareDiyText(detailEntity.getType());
        if (TextUtils.isEmpty(diyCopy)) {
            return "";
        }
        diyCopy = diyCopy.replace("#换行#", "\n");
        if (diyCopy.contains("#短标题#")) {
            // When the template also has #名称# and the title is empty, the whole #短标题# line is
            // removed. In every other case #短标题# is replaced with the title.
            if (diyCopy.contains("#名称#")) {
                if (TextUtils.isEmpty(detailEntity.getTitle())) {
                    //没有短标题，但是有使用的地方也去掉
                    diyCopy = removeLineContaining(diyCopy, "#短标题#");
                } else {
                    diyCopy = diyCopy.replace("#短标题#", StringUtils.safeString(detailEntity.getTitle()));
                }
            } else {
                if (TextUtils.isEmpty(detailEntity.getTitle())) {
                    //填充名称
                    diyCopy = diyCopy.replace("#短标题#", StringUtils.safeString(detailEntity.getTitle()));
                } else {
                    diyCopy = diyCopy.replace("#短标题#", StringUtils.safeString(detailEntity.getTitle()));
                }
            }
        }
        diyCopy = diyCopy.replace("#折扣价#", StringUtils.safeString(detailEntity.getCoupon_price()));
        // An empty discount removes the first line that holds #折扣#. Otherwise the placeholder
        // takes the discount text.
        if (TextUtils.isEmpty(detailEntity.getDiscount())) {
            diyCopy = removeLineContaining(diyCopy, "#折扣#");
        } else {
            diyCopy = diyCopy.replace("#折扣#", StringUtils.safeString(detailEntity.getDiscount()));
        }
        diyCopy = diyCopy.replace("#名称#", StringUtils.safeString(detailEntity.getTitle()));
        diyCopy = diyCopy.replace("#原价#", StringUtils.safeString(detailEntity.getOrigin_price()));
        diyCopy = diyCopy.replace("#券后价#", StringUtils.safeString(detailEntity.getFinal_price()));
        diyCopy = diyCopy.replace("#优惠券#", StringUtils.safeString(detailEntity.getCoupon_price()));

        if (TextUtils.isEmpty("")) {
            //没有推荐理由，去掉所在行
            diyCopy = removeLineContaining(diyCopy, "#推荐理由#");
        } else {
            diyCopy = diyCopy.replace("#推荐理由#", StringUtils.safeString(""));
        }
        return diyCopy;
    }

    /**
     * Removes only the line holding the first occurrence, from the newline before it up to, but
     * not including, the newline after it. Example: "A\nB #折扣#\nC" has the target at index 4,
     * lineStart 1 and lineEnd 8, giving "A" + "\nC" = "A\nC". A target on the first line keeps the
     * following newline, so the result starts with "\n". Later occurrences are left in place.
     */
    public final String removeLineContaining(String source, String targetString) {
        if (!source.contains(targetString)) {
            return source;
        }
        // 查找目标子字符串的索引位置
        int targetIndex = source.indexOf(targetString);

        // 找到目标子字符串所在行的边界
        int lineStart = source.lastIndexOf("\n", targetIndex);
        int lineEnd = source.indexOf("\n", targetIndex);

        // 如果找不到换行符，选择合适的边界（例如，字符串开头或结尾）
        lineStart = (lineStart == -1) ? 0 : lineStart;
        lineEnd = (lineEnd == -1) ? source.length() : lineEnd;

        // 拼接目标行之前和之后的部分
        return source.substring(0, lineStart) + source.substring(lineEnd);
    }

    /**
     * Type 11 path: the coupon link goes straight to openKaolaUrl with no server conversion.
     */
    public final void openCoupon() {
        if (detailEntity == null) {
            return;
        }
        openKaolaUrl(detailEntity.getCoupon_link());
    }

    /**
     * Converts a tapped link by detailEntity's type. Types 4 and 1 or 2 pass CheckBeiAnUtils
     * first, then the converted links open through openPddApp or openAlibcUrl. Type 9 opens
     * through openVipshopApp, and 3 or 1003 through openCbPageUrl. Empty URLs and any other type
     * code are ignored.
     */
    public final void openUrlWithBeian(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (detailEntity == null) return;
        int type = detailEntity.getType();
        switch (type) {
            case 4:
                CheckBeiAnUtils.getInstance().checkBeiAn(mContext, detailEntity.getType(), new CheckBeiAnUtils.BeiAnListener() {
                    @Override
                    public boolean isIntercept() {
                        return false;
                    }

                    @Override
                    public void showLoading() {
                        showProgressDialog();
                    }

                    @Override
                    public void onPass() {
                        showProgressDialog();
                        fetchSingleUrl(url, new OnGetNewCallback() {
                            @Override
                            public void onSuccess(String appUrl, String commonUrl) {
                                openPddApp(appUrl, commonUrl);
                            }
                        });
                    }

                    @Override
                    public void dismissLoading() {
                        dismissProgressDialog();
                    }

                });
                break;
            case 1:
            case 2:
                CheckBeiAnUtils.getInstance().checkBeiAn(mContext, detailEntity.getType(), new CheckBeiAnUtils.BeiAnListener() {
                    @Override
                    public boolean isIntercept() {
                        return false;
                    }

                    @Override
                    public void showLoading() {
                        showProgressDialog();
                    }

                    @Override
                    public void onPass() {
                        showProgressDialog();
                        // 淘宝和天猫
                        fetchSingleUrl(url, new OnGetNewCallback() {
                            @Override
                            public void onSuccess(String appUrl, String commonUrl) {
                                openAlibcUrl(commonUrl);
                            }
                        });
                    }

                    @Override
                    public void dismissLoading() {
                        dismissProgressDialog();
                    }

                });
                break;
            case 9:
                showProgressDialog();
                fetchSingleUrl(url, new OnGetNewCallback() {
                    @Override
                    public void onSuccess(String appUrl, String commonUrl) {
                        openVipCallbackPage(appUrl, commonUrl);
                    }
                });
                break;
            case 1003:
            case 3:
                // This branch shows no progress dialog. fetchSingleUrl still dismisses one on
                // completion.
                fetchSingleUrl(url, new OnGetNewCallback() {
                    @Override
                    public void onSuccess(String appUrl, String commonUrl) {
                        openCallbackPage(appUrl, commonUrl);
                    }
                });
                break;
        }
    }

    /**
     * Only the common URL is used; the deep link argument is ignored.
     */
    private void openCallbackPage(String appUrl, String url) {
        openCbPageUrl(url);
    }

    /**
     * Receives the converted deep link as appUrl and the plain link as commonUrl. fetchSingleUrl
     * calls it only on success.
     */
    public interface OnGetNewCallback {
        void onSuccess(String appUrl, String commonUrl);
    }

    private void openVipCallbackPage(String appUrl, String url) {
        openVipshopApp(appUrl, url);
    }

    /**
     * The coupon URL goes to KaolaLaunchHelper when the PackNameValue.KaoLa app is installed.
     * Otherwise it is URL-encoded with the one-argument encoder (platform default charset) and
     * passed as the target parameter of a web redirect page.
     */
    public final void openKaolaUrl(String couponUrl) {
        if (!canJump) {
            return;
        }
        if (TextUtils.isEmpty(couponUrl)) {
            ToastUtils.show(mContext, "详情不存在");
            return;
        }
        if (AppCheckUtils.isPlatformInstalled(mContext, AppCheckUtils.PackNameValue.KaoLa)) {
            KaolaLaunchHelper.d(this, couponUrl);
        } else {
            String urlEncoder = URLEncoder.encode(couponUrl);
            String curUrl = "http://www.kaola.com/mobile/redirectH5.html?target=" + urlEncoder;
            abhsPageManager.openWebPage(mContext, curUrl, "商品详情");
        }
    }


    /**
     * Converts tarUrl with listBean's type, while its callers choose their branch by
     * detailEntity's type. On error only the progress dialog is dismissed and the callback is
     * never called, so nothing opens.
     */
    public final void fetchSingleUrl(String tarUrl, OnGetNewCallback callback) {
        NetManager.getInstance().createService(abhsNetApi.class)
                .getSingleUrl(listBean.getType(), tarUrl).enqueue(new NewSimpleHttpCallback<SingleUrlEntity>(mContext) {
                    @Override
                    public void success(SingleUrlEntity singleUrlEntity) {
                        super.success(singleUrlEntity);
                        dismissProgressDialog();
                        if (callback != null) {
                            callback.onSuccess(singleUrlEntity.getDeeplinkUrl(), singleUrlEntity.getUrl());
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Share entry for both share views. The order is login check, then a detail null check, then
     * CheckBeiAnUtils with no loading indicator, and showShareDialog runs only when that check
     * passes.
     */
    public final void checkBeianThenOpen() {
        LoginCheckUtil.checkLogin(new LoginCheckUtil.LoginStateListener() {
            @Override
            public void onLoggedIn() {
                if (detailEntity == null) return;
                CheckBeiAnUtils.getInstance().checkBeiAn(mContext, detailEntity.getType(), new CheckBeiAnUtils.BeiAnListener() {
                    @Override
                    public boolean isIntercept() {
                        return false;
                    }

                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void onPass() {
                        showShareDialog();
                    }

                    @Override
                    public void dismissLoading() {

                    }

                });
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar mode is set before super.onCreate. The EventBus registration here is
        // paired with the unregister in onDestroy, which stops a destroyed activity from still
        // receiving events.
        setStatusBarMode(1);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every posted event type because the parameter is Object, and delivery happens on
     * the main thread. Only an abhsEventBusBean of type "login" acts: it rebuilds the list helper
     * so the page reloads for the logged-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object object) {
        if (object instanceof abhsEventBusBean) {
            abhsEventBusBean msgEvent = (abhsEventBusBean) object;
            String type = msgEvent.getType();
            switch (type) {
                case "login":
                    initData();
                    break;
            }
        }
    }

    /**
     * Receives the original href of the link tapped in text built by getStringWithClickListener.
     */
    public interface OnContentClickListener {
        void onContentClick(String originalUrl);
    }
}
