/*
 * Shows one custom-shop product and lets the user pick a spec, buy it, add it to the cart, share
 * it, or put it on or take it off the user's own shelf. initView reads the intent extras, prefills
 * the page from a passed list item, then starts the detail and store-config requests; the detail
 * callback drives nearly everything else (prices, activity mode, images, store block, coupons and
 * the spec data). The spec data lives in specNames, specValues, secondSpecValues and skuMap;
 * buildSpecs turns it into two single-choice tag rows whose picks go into selectedSpecs, and a SKU
 * is found by joining attribute values into one key. Shelf state (isOnShelf, isAgentBuyer,
 * fromType) decides which bottom buttons show, and login or logout events reload the data. The
 * event-bus registration in initView is paired with the unregister in onDestroy.
 */
package com.drasavio.ui.customShop.activity;

import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.act.abhsBaseCustomShopGoodsDetailsActivity;
import com.belrovio.entity.BaseEntity;
import com.belrovio.entity.abhsCustomCouponListEntity;
import com.belrovio.entity.abhsMyShopItemEntity;
import com.belrovio.entity.abhsSkuInfosBean;
import com.belrovio.entity.abhsVideoInfoBean;
import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.belrovio.image.ImageLoader;
import com.belrovio.manager.TextCustomizedManager;
import com.belrovio.manager.UserManager;
import com.belrovio.manager.abhsDialogManager;
import com.belrovio.manager.abhsEventBusManager;
import com.belrovio.manager.abhsPermissionManager;
import com.belrovio.manager.abhsShareMedia;
import com.belrovio.util.ClipBoardUtil;
import com.belrovio.util.CommonUtils;
import com.belrovio.util.DataCacheUtils;
import com.belrovio.util.LoginCheckUtil;
import com.belrovio.util.ScreenUtils;
import com.belrovio.util.String2SpannableStringUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.RoundGradientLinearLayout2;
import com.belrovio.widget.ShipVideoImageViewPager;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.abhsCheckShopEntity;
import com.drasavio.entity.customShop.abhsActivityBean;
import com.drasavio.entity.customShop.abhsCustomShopStoreInfoEntity;
import com.drasavio.entity.customShop.abhsCustomStoreCfgEntity;
import com.drasavio.entity.liveOrder.abhsAddressListEntity;
import com.drasavio.entity.liveOrder.abhsAliGoodsDetailsEntity;
import com.drasavio.entity.liveOrder.abhsCommGoodsInfoBean;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.customShop.adapter.abhsCustomDetailsGoodsListAdapter;
import com.drasavio.ui.customShop.utils.abhsCustomGoodsShareUtils;
import com.drasavio.ui.homePage.adapter.abhsCommodityDetailsPicAdapter;
import com.drasavio.ui.liveOrder.Utils.abhsShoppingCartUtils;
import com.drasavio.ui.webview.widget.abhsCommWebView;
import com.drasavio.util.abhsShareVideoUtils;
import com.drasavio.widget.abhsNumAddViw;
import com.drasavio.widget.abhsShopScoreTextView;
import com.didi.drouter.annotation.Router;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The router path lets other screens open this page by path; the extras read in initView are its
 * inputs.
 */
@Router(path = "/android/CustomShopGoodsDetailsPage")
public class abhsCustomShopGoodsDetailsActivity extends abhsBaseCustomShopGoodsDetailsActivity {
    /**
     * Read from "from_type" only for non-upgrade goods. Any non-zero value makes isFromShopSource
     * true, which hides the share earning and the shelf buttons; the value is also passed on to
     * the cart and order calls.
     */
    public int fromType;
    public String goodsId;
    /**
     * A value of 1 switches the page to the upgrade layout: prices, coupons, store and normal
     * bottom bars are hidden and the upgrade buy bar is used instead. Every other value gives the
     * normal page.
     */
    public int upgradeGoods;
    /**
     * Read from the intent and only forwarded to startGoodsOrder when a non-activity order is
     * confirmed.
     */
    public int promotionType, promotionLevel, upgradeGoodsType;

    @BindView(R.id.fl_top_pic)
    public FrameLayout flTopPic;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout app_bar_layout;
    @BindView(R.id.nested_scroll_view)
    public NestedScrollView nested_scroll_view;
    @BindView(R.id.toolbar_close)
    public View toolbar_close;
    @BindView(R.id.toolbar_open)
    public View toolbar_open;
    @BindView(R.id.go_back_top)
    public View go_back_top;
    @BindView(R.id.flowLayout1)
    public TagFlowLayout flowLayout1;

    /**
     * Recomputed on every detail load from the activity or the goods entity. Shown as the buy
     * amount, passed to the putaway dialog, and reused when the goods are taken off the shelf.
     */
    public String commission;
    /**
     * Both score fields are copied from the detail response and into goodsInfo when the spec panel
     * is confirmed.
     */
    public String scoreMoney;
    public String score;
    @BindView(R.id.ic_goods_upgrade_flag)
    public View ic_goods_upgrade_flag;

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_custom_shop_goods_details;
    }

    @Override
    public void initView() {
        setStatusBarMode(3);
        setStatusBarVisible(false);
        // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to a
        // finished activity; onEventChange is the receiver.
        abhsEventBusManager.getInstance().register(this);
        upgradeGoods = getIntent().getIntExtra("upgrade_goods", 0);
        promotionType = getIntent().getIntExtra("promotion_type", 0);
        promotionLevel = getIntent().getIntExtra("promotion_level", 0);
        upgradeGoodsType = getIntent().getIntExtra("upgrade_goods_type", 0);
        // Upgrade goods never read shopItem, from_type or anchor_id, so the page is not prefilled,
        // fromType stays 0 and anchorId stays null.
        if (upgradeGoods == 1){
            ic_goods_upgrade_flag.setVisibility(View.VISIBLE);
            commodityDetailsOriginalPrice.setVisibility(View.GONE);
            commodity_details_price_des.setVisibility(View.GONE);
            commodity_details_price_des2.setVisibility(View.GONE);
            commodityDetailsSellNum.setVisibility(View.GONE);
            layout_goods_get_coupon.setVisibility(View.GONE);
            commodity_grade_discounts.setVisibility(View.GONE);

            layout_store_view.setVisibility(View.GONE);
            iv_mine_buy.setVisibility(View.GONE);
            iv_mine_shop.setVisibility(View.GONE);
            layout_goods_details_bottom.setVisibility(View.GONE);
            layout_goods_details_bottom_sold_out.setVisibility(View.GONE);
            layout_goods_details_bottom_upgrade.setVisibility(View.VISIBLE);
        }else {
            // The list item lets the header and banner show something before the detail request
            // returns.
            shopItem = (abhsMyShopItemEntity) getIntent().getSerializableExtra("goods_info");
            fromType = getIntent().getIntExtra("from_type", 0);
            anchorId = getIntent().getStringExtra("anchor_id");
        }
        goodsId = getIntent().getStringExtra("goods_id");
        // An empty introduction hides the introduction block, and null offer tags hide both price
        // tags; the real values arrive with the detail response.
        if (shopItem != null) {
            bindGoodsInfo(shopItem.getGoods_name(),
                    shopItem.getOriginal_price(), shopItem.getRebate_price(), shopItem.getSales() + "",
                    "", null, "");

            // The single list image becomes imageList[0], which loadGoodsDetail keeps as the first
            // banner entry.
            imageList.clear();
            imageList.add(shopItem.getImage());
            setupBanner(imageList);

            // Until the detail arrives, the list item's commission is shown as both the share and
            // the buy amount.
            setBrokerageText(shopItem.getCommission(), shopItem.getCommission());
        }
        // Filled with picture and title by each detail load and with the order fields when the
        // spec panel is confirmed.
        goodsInfo = new abhsCommGoodsInfoBean();

        // Both requests are asynchronous and unordered; hasActivity inside the config callback
        // sees the activity only if the detail response was handled first.
        loadGoodsDetail(true);
        loadStoreConfig();
        // square top picture: height equals the screen width
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        // -1 is MATCH_PARENT for the width.
        CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout.LayoutParams(-1, screenWidth);
        flTopPic.setLayoutParams(params);
        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // i is the bar's vertical offset, 0 when fully expanded and negative while
                // collapsing. With a total scroll range of 600, offsets 0 to -300 show the open
                // toolbar; beyond -300 the closed toolbar and the back-to-top button show.
                if (Math.abs(i) <= appBarLayout.getTotalScrollRange() / 2) {
                    toolbar_open.setVisibility(View.VISIBLE);
                    toolbar_close.setVisibility(View.GONE);
                    go_back_top.setVisibility(View.GONE);
                } else {
                    toolbar_open.setVisibility(View.GONE);
                    toolbar_close.setVisibility(View.VISIBLE);
                    go_back_top.setVisibility(View.VISIBLE);
                }
            }
        });

        applyCustomBuyText();
        WQPluginUtil.invoke();
    }

    /**
     * Replaces both buy labels only when customization is on and the text is non-empty; otherwise
     * the layout's own text stays.
     */
    public final void applyCustomBuyText() {
        if (TextCustomizedManager.isCustomized() && !TextUtils.isEmpty(TextCustomizedManager.getBuyText())) {
            tv_buy_des.setText(TextCustomizedManager.getBuyText());
            tv_buy_des2.setText(TextCustomizedManager.getBuyText());
        }
    }

    /**
     * Called at the end of setBrokerageText so a custom share label overrides the login-based
     * label set there.
     */
    public final void applyCustomShareText() {
        if (TextCustomizedManager.isCustomized() && !TextUtils.isEmpty(TextCustomizedManager.getShareText())) {
            tv_share_des.setText(TextCustomizedManager.getShareText());
            tv_share_des2.setText(TextCustomizedManager.getShareText());
        }
    }

    @BindView(R.id.commodity_details_ads)
    public ShipVideoImageViewPager myAdsVp;
    @BindView(R.id.ll_controller)
    public LinearLayout llController;
    @BindView(R.id.tv_controller_pic)
    public TextView tvControllerPic;
    @BindView(R.id.tv_controller_video)
    public TextView tvControllerVideo;
    @BindView(R.id.commodity_details_name)
    public TextView commodityDetailsName;
    @BindView(R.id.commodity_details_quanhou_price)
    public TextView commodityDetailsQuanhouPrice;
    @BindView(R.id.commodity_details_original_price)
    public TextView commodityDetailsOriginalPrice;
    @BindView(R.id.commodity_details_sell_num)
    public TextView commodityDetailsSellNum;
    @BindView(R.id.commodity_details_price_des)
    public TextView commodity_details_price_des;
    @BindView(R.id.commodity_details_price_des_2)
    public TextView commodity_details_price_des2;
    @BindView(R.id.layout_goods_get_coupon)
    public View layout_goods_get_coupon;
    @BindView(R.id.layout_goods_coupon_1)
    public View layout_goods_coupon_1;
    @BindView(R.id.goods_coupon_1)
    public TextView goods_coupon_1;
    @BindView(R.id.layout_goods_coupon_2)
    public View layout_goods_coupon_2;
    @BindView(R.id.goods_coupon_2)
    public TextView goods_coupon_2;
    @BindView(R.id.layout_goods_coupon_3)
    public View layout_goods_coupon_3;
    @BindView(R.id.goods_coupon_3)
    public TextView goods_coupon_3;
    @BindView(R.id.tv_coupon_num)
    public TextView tv_coupon_num;

    @BindView(R.id.webview)
    public abhsCommWebView webView;
    @BindView(R.id.commodity_grade_discounts)
    public TextView commodity_grade_discounts;

    // 商品大图
    @BindView(R.id.ll_commodity_details_pics_view)
    public LinearLayout ll_commodity_details_pics_view;
    @BindView(R.id.commodity_details_pics_recyclerView)
    public RecyclerView pics_recyclerView;
    // 商品介绍
    @BindView(R.id.ll_commodity_details_introduce_layout)
    public LinearLayout ll_introduce_layout;
    @BindView(R.id.commodity_details_introduce)
    public TextView tvIntroduce;

    // 店铺
    @BindView(R.id.ll_layout_store_view)
    public LinearLayout layout_store_view;
    @BindView(R.id.commodity_details_store_photo)
    public ImageView store_photo;
    @BindView(R.id.commodity_details_store_name)
    public TextView store_name;

    @BindView(R.id.tv_share_des)
    public TextView tv_share_des;
    @BindView(R.id.tv_share_des2)
    public TextView tv_share_des2;
    @BindView(R.id.tv_share_brokerage)
    public TextView tv_share_brokerage;
    @BindView(R.id.tv_buy_des)
    public TextView tv_buy_des;
    @BindView(R.id.tv_buy_des2)
    public TextView tv_buy_des2;
    @BindView(R.id.tv_buy_brokerage)
    public TextView tv_buy_brokerage;

    @BindView(R.id.commodity_details_store_type)
    public TextView store_type;
    @BindView(R.id.commodity_details_goto_store)
    public TextView commodity_details_goto_store;
    @BindView(R.id.ll_shop_evaluate)
    public LinearLayout ll_shop_evaluate;
    @BindView(R.id.shop_evaluate_des1)
    public TextView shop_evaluate_des1;
    @BindView(R.id.shop_evaluate_1)
    public abhsShopScoreTextView shop_evaluate_1;
    @BindView(R.id.shop_evaluate_des2)
    public TextView shop_evaluate_des2;
    @BindView(R.id.shop_evaluate_2)
    public abhsShopScoreTextView shop_evaluate_2;
    @BindView(R.id.shop_evaluate_des3)
    public TextView shop_evaluate_des3;
    @BindView(R.id.shop_evaluate_3)
    public abhsShopScoreTextView shop_evaluate_3;

    @BindView(R.id.tv_shop_evaluate_1)
    public abhsShopScoreTextView tv_shop_evaluate_1;
    @BindView(R.id.tv_shop_evaluate_2)
    public abhsShopScoreTextView tv_shop_evaluate_2;
    @BindView(R.id.tv_shop_evaluate_3)
    public abhsShopScoreTextView tv_shop_evaluate_3;

    @BindView(R.id.custom_store_goods_recyclerView)
    public RecyclerView custom_store_goods_recyclerView;

    @BindView(R.id.iv_mine_buy)
    public View iv_mine_buy;
    @BindView(R.id.iv_mine_shop)
    public View iv_mine_shop;
    @BindView(R.id.goto_kefu_service)
    public TextView gotoKefuService;
    @BindView(R.id.goto_kefu_service2)
    public TextView gotoKefuService2;
    @BindView(R.id.layout_goods_details_bottom)
    public View layout_goods_details_bottom;
    @BindView(R.id.layout_goods_details_bottom_sold_out)
    public View layout_goods_details_bottom_sold_out;
    @BindView(R.id.goto_goods_putaway)
    public View goto_goods_putaway;
    @BindView(R.id.goto_goods_soldOut)
    public View goto_goods_soldOut;
    @BindView(R.id.layout_share_brokerage)
    public View layout_share_brokerage;
    @BindView(R.id.layout_buy_brokerage)
    public RoundGradientLinearLayout2 layout_buy_brokerage;

    @BindView(R.id.goto_goods_add_to_cart)
    public View goto_goods_add_to_cart;
    @BindView(R.id.goods_select_spec)
    public TextView goods_select_spec;

    @BindView(R.id.layout_goods_details_bottom_upgrade)
    public View layout_goods_details_bottom_upgrade;
    @BindView(R.id.upgrade_tv_buy)
    public View upgrade_tv_buy;
    @BindView(R.id.upgrade_tv_buy_sold_out)
    public View upgrade_tv_buy_sold_out;
    // 以下为弹窗
    @BindView(R.id.layout_goods_model_part)
    public View layout_goods_model_part;
    @BindView(R.id.spec_title1)
    public TextView spec_title1;
    @BindView(R.id.spec_title2)
    public TextView spec_title2;
    @BindView(R.id.flowLayout2)
    public TagFlowLayout flowLayout2;
    @BindView(R.id.goods_pic)
    public ImageView goods_pic;
    @BindView(R.id.goods_price)
    public TextView goods_price;
    @BindView(R.id.live_goods_has_out)
    public View live_goods_has_out;
    @BindView(R.id.goods_stock)
    public TextView goods_stock;
    @BindView(R.id.goods_model_has_choose_des)
    public TextView goods_model_has_choose_des;
    @BindView(R.id.num_add_view)
    public abhsNumAddViw num_add_view;
    @BindView(R.id.bt_goods_model_sure)
    public View bt_goods_model_sure;

    @BindView(R.id.layout_goods_select_spec)
    public View layout_goods_select_spec;
    @BindView(R.id.layout_empty_spec)
    public LinearLayout layout_empty_spec;
    @BindView(R.id.goods_select_address)
    public TextView goods_select_address;
    @BindView(R.id.commodity_details_score)
    public TextView commodity_details_score;
    @BindView(R.id.goto_goods_add_to_cart2)
    public View goto_goods_add_to_cart2;

    /**
     * The display price, taken from the activity price in activity mode or the sale price
     * otherwise. It is passed to the putaway dialog.
     */
    public String price;
    public String anchorId;
    /**
     * Set by bindStoreInfo and used for the store goods request, the coupon request and the
     * go-to-store link; an empty id hides that link.
     */
    public String shopId;
    public String goodsTitle;

    /**
     * A non-empty value makes both customer service buttons visible and is the page opened when
     * either is tapped.
     */
    public String shopChatUrl;

    /**
     * Set from getBoutique_is_show() == 1 on each detail load and from a successful shelf update;
     * it decides between the put-on and take-off buttons and what sharing does.
     */
    public boolean isOnShelf = false;
    /**
     * Overwritten by the store config and handed to the putaway dialog.
     */
    public int maxPrice = 30;
    /**
     * Set to true only in loadStoreConfig and never set back to false in this class, so once true
     * it stays true for the life of this activity, even after a logout reload.
     */
    public boolean isAgentBuyer = false;
    public int defaultHeight = 288;

    public String goodsPic;
    public abhsMyShopItemEntity shopItem;
    public abhsCommGoodsInfoBean goodsInfo;
    public abhsVideoInfoBean videoInfo;

    /**
     * Chosen when the spec panel opens: true adds to the cart on confirm, false starts an order.
     */
    public boolean isAddToCart;
    /**
     * Tracks num_add_view through its listener; the panel's close button resets it to 1.
     */
    public int quantity = 1;

    /**
     * Taken from the SKU picked in getSelectedSpecId; if still empty at confirm, the activity's
     * own id is used.
     */
    public String activityGoodsId;
    public String activityName;
    public abhsActivityBean activityInfo;
    /**
     * Attribute names of the first SKU in order. Index 0 titles the first tag row and index 1 the
     * second, and both serve as keys in selectedSpecs.
     */
    public List<String> specNames;
    /**
     * Key is a SKU's attribute values joined in order without a separator, so a SKU with "Red"
     * then "XL" is stored under "RedXL".
     */
    public Map<String, abhsSkuInfosBean> skuMap;
    /**
     * Distinct first-attribute values in first-seen order. A repeated value replaces the earlier
     * bean at the same index instead of adding a tag.
     */
    public List<abhsSkuInfosBean.AttributesBean> specValues = new ArrayList<>();
    /**
     * For goods whose SKUs all have two attributes, entry k lists the second values seen together
     * with specValues entry k.
     */
    public List<List<abhsSkuInfosBean.AttributesBean>> secondSpecValues = new ArrayList<>();

    /**
     * Spec name to chosen value, with "" after a deselect; recreated empty by every buildSpecs
     * call.
     */
    public Map<String, String> selectedSpecs;
    /**
     * Appended to the sold and stock texts.
     */
    public String unit;
    /**
     * Banner images; entry 0 is the main goods image.
     */
    public ArrayList<String> imageList = new ArrayList<>();
    /**
     * True when the goods have no spec names, which lets the confirm button proceed with an empty
     * spec id.
     */
    public boolean hasNoSpec = false;
    @Override
    public void initData() {
        abhsCustomGoodsShareUtils.init();
        WQPluginUtil.invoke();
    }


    /**
     * Claims one coupon by id. The error path shows the server message and the success path shows
     * a fixed toast; the coupon list is not reloaded.
     */
    public final void receiveCoupon(String couponId) {
        NetManager.getInstance().createService(abhsNetApi.class).receiveCustomCoupon(couponId)
                .enqueue(new NewSimpleHttpCallback<BaseEntity>(mContext) {
                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void success(BaseEntity entity) {
                        super.success(entity);
                        ToastUtils.show(mContext, "已领取");
                    }
                });
        WQPluginUtil.invoke();
    }

    /**
     * Null until an address is chosen through the address event; copied into goodsInfo on confirm.
     */
    public String addressId;

    /**
     * Runs on the main thread. Login and logout reload the detail without a dialog and reload the
     * store config, so prices, commission and agent state follow the new user; an address pick
     * shows province plus city.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object event) {
        if (event instanceof abhsEventBusBean) {
            String type = ((abhsEventBusBean) event).getType();
            switch (type) {
                case "login_out":
                case "login":
                    loadGoodsDetail(false);
                    loadStoreConfig();
                    break;
                case "address_choose_success":
                    abhsAddressListEntity.AddressInfoBean addressInfoBean = (abhsAddressListEntity.AddressInfoBean) ((abhsEventBusBean) event).getBean();
                    if (addressInfoBean != null) {
                        goods_select_address.setText(addressInfoBean.getProvince() + addressInfoBean.getCity());
                        addressId = addressInfoBean.getId();
                    }
                    break;
            }
        }
    }

    /**
     * Used by the long-press on the goods name and the tap on the introduction.
     */
    public final void copyToClipboard(String text) {
        ClipBoardUtil.copyText(mContext, text);
        ToastUtils.show(mContext, "复制成功");
        WQPluginUtil.invoke();
    }

    /**
     * Goods count as purchasable only when status and shelf are both 1. Anything else, including
     * the (0, 0) passed on a failed detail load, shows the sold-out overlay and bar and makes the
     * spec and address rows unclickable. Upgrade goods switch their own buy buttons instead of the
     * normal bottom bars.
     */
    public final void updateStockState(int status, int shelf) {
        if (upgradeGoods == 1){
            if (status == 1 && shelf == 1) {
                live_goods_has_out.setVisibility(View.GONE);
                upgrade_tv_buy.setVisibility(View.VISIBLE);
                upgrade_tv_buy_sold_out.setVisibility(View.GONE);

                goods_select_spec.setClickable(true);

                goods_select_address.setClickable(true);
            } else {
                live_goods_has_out.setVisibility(View.VISIBLE);
                upgrade_tv_buy.setVisibility(View.GONE);
                upgrade_tv_buy_sold_out.setVisibility(View.VISIBLE);

                goods_select_spec.setClickable(false);

                goods_select_address.setClickable(false);
            }
        }else {
            if (status == 1 && shelf == 1) {
                live_goods_has_out.setVisibility(View.GONE);
                layout_goods_details_bottom.setVisibility(View.VISIBLE);
                layout_goods_details_bottom_sold_out.setVisibility(View.GONE);

                goods_select_spec.setClickable(true);

                goods_select_address.setClickable(true);
            } else {
                live_goods_has_out.setVisibility(View.VISIBLE);
                layout_goods_details_bottom.setVisibility(View.GONE);
                layout_goods_details_bottom_sold_out.setVisibility(View.VISIBLE);

                goods_select_spec.setClickable(false);

                goods_select_address.setClickable(false);
            }
            WQPluginUtil.invoke();
        }
    }
    /**
     * Shop-source visits and non-agent users see neither shelf button. An agent buyer sees
     * take-off while isOnShelf is true and put-on while it is false.
     */
    public final void updateSoldOutButtons() {
        if (isFromShopSource()) {
            goto_goods_soldOut.setVisibility(View.GONE);
            goto_goods_putaway.setVisibility(View.GONE);
        } else if (isAgentBuyer) {
            if (isOnShelf) {
                goto_goods_soldOut.setVisibility(View.VISIBLE);
                goto_goods_putaway.setVisibility(View.GONE);
            } else {
                goto_goods_soldOut.setVisibility(View.GONE);
                goto_goods_putaway.setVisibility(View.VISIBLE);
            }
            WQPluginUtil.invoke();
        } else {
            goto_goods_soldOut.setVisibility(View.GONE);
            goto_goods_putaway.setVisibility(View.GONE);
        }
    }

    /**
     * The viewport meta and the img rule scale detail images down to the page width. A null body
     * is joined as the text "null".
     */
    public final String wrapHtml(String body) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>";
        String foot = "</body></html>";
        return head + body + foot;
    }

    /**
     * Needs skuMap from a finished detail load. The single selected index in each tag row is
     * mapped to its bean, and the values are joined and looked up. For example, first index 1
     * selects specValues[1] "Blue", second index 0 selects secondSpecValues[1][0] "M", and the key
     * is "BlueM". A match also updates activityGoodsId, the panel price and the stock; no match
     * returns "".
     */
    public final String getSelectedSpecId() {
        String specValue = "";
        int firstIdx = 0;
        Set<Integer> first = flowLayout1.getSelectedList();
        Iterator<Integer> iterator1 = first.iterator();
        if (iterator1.hasNext()) {
            List<abhsSkuInfosBean.AttributesBean> items = new ArrayList<>(specValues);
            int idx = iterator1.next();
            firstIdx = idx;
            abhsSkuInfosBean.AttributesBean bean = items.get(idx);
            specValue = specValue + bean.getAttributeValue();
        }
        Set<Integer> second = flowLayout2.getSelectedList();
        Iterator<Integer> iterator2 = second.iterator();
        // The size check keeps a first value without a second list from indexing past the end;
        // only the first value then forms the key.
        if (iterator2.hasNext() && secondSpecValues.size() > firstIdx) {
            List<abhsSkuInfosBean.AttributesBean> items = new ArrayList<>(secondSpecValues.get(firstIdx));
            int idx = iterator2.next();
            abhsSkuInfosBean.AttributesBean bean = items.get(idx);
            specValue = specValue + bean.getAttributeValue();
        }
        abhsSkuInfosBean skuInfosBean = skuMap.get(specValue);
        String specId = "";
        if (skuInfosBean != null) {
            activityGoodsId = skuInfosBean.getActivity_goods_id();
            specId = skuInfosBean.getSpecId();
            String salePrice = skuInfosBean.getSalePrice();
            if (!TextUtils.isEmpty(salePrice)) {
                goods_price.setText(String2SpannableStringUtil.formatPrice(salePrice));
            }
            goods_stock.setText(String.format("库存%s%s", skuInfosBean.getAmountOnSale(), unit));
        }
        return specId;
    }

    /**
     * Null is treated as empty, and an empty list hides the picture section. Otherwise the
     * pictures are shown in a vertical list and the same list is passed to the adapter twice.
     */
    public final void bindDetailPics(List<String> detailsPics) {
        if (detailsPics == null) {
            detailsPics = new ArrayList<>();
        }
        if (detailsPics.size() > 0) {
            ll_commodity_details_pics_view.setVisibility(View.VISIBLE);
            List<String> images = new ArrayList<>();
            if (detailsPics.size() > 0) {
                images.addAll(detailsPics);
            }
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            pics_recyclerView.setLayoutManager(manager);
            picAdapter = new abhsCommodityDetailsPicAdapter(mContext, detailsPics, images);
            pics_recyclerView.setAdapter(picAdapter);
            WQPluginUtil.invoke();
        } else {
            ll_commodity_details_pics_view.setVisibility(View.GONE);
        }
    }
    public abhsCommodityDetailsPicAdapter picAdapter;

    /**
     * Reads the maximum goods price and makes the user an agent buyer when boutique_status is 2
     * and the user's agent level is non-zero. The user info must be available when this callback
     * runs.
     */
    public final void loadStoreConfig() {
        NetManager.getInstance().createService(abhsNetApi.class).getCustomStoreConfig("")
                .enqueue(new NewSimpleHttpCallback<abhsCustomStoreCfgEntity>(mContext) {
                    @Override
                    public void success(abhsCustomStoreCfgEntity entity) {
                        super.success(entity);
                        maxPrice = entity.getBoutique_goodsprice_max();

                        int boutique_status = entity.getBoutique_status();
                        int agent_level = UserManager.getInstance().getUserInfo().getAgent_level();

                        if (boutique_status == 2 && agent_level != 0) {
                            isAgentBuyer = true;
                        }
                        // Activity goods keep the bottom bar set by the activity block.
                        if (hasActivity()) {
                            return;
                        }
                        if (isAgentBuyer) {
                            layout_share_brokerage.setVisibility(View.VISIBLE);
                            // When the share button is visible the buy button is rounded on two
                            // corners only, so the two sit as one bar; alone it gets all corners
                            // at 18.
                            layout_buy_brokerage.setRadius(0, 0, 18, 18);
                        } else {
                            layout_share_brokerage.setVisibility(View.GONE);
                            layout_buy_brokerage.setRadius(18);
                        }
                        updateSoldOutButtons();
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                    }
                });
        WQPluginUtil.invoke();
    }

    /**
     * unit is set first because the sold text below uses it; for example saleNum "120" with unit
     * "件" gives "已售120件". One offer tag fills the first label and two or more fill both; an empty
     * list leaves their visibility unchanged. Null tags or upgrade goods hide both labels.
     */
    public final void bindGoodsInfo(String goodsName, String oldPrice, String presentPrice,
                               String saleNum, String introduction, List<String> offerTags, String itemUnit) {
        unit = StringUtils.safeString(itemUnit);
        commodityDetailsName.setText(StringUtils.safeString(goodsName));
        commodityDetailsQuanhouPrice.setText(String2SpannableStringUtil.formatPrice(presentPrice));
        if (offerTags != null && upgradeGoods != 1){
            if (offerTags.size() == 1) {
                commodity_details_price_des.setVisibility(View.VISIBLE);
                commodity_details_price_des2.setVisibility(View.GONE);
                commodity_details_price_des.setText(offerTags.get(0));
            } else if (offerTags.size() > 1) {
                commodity_details_price_des.setVisibility(View.VISIBLE);
                commodity_details_price_des2.setVisibility(View.VISIBLE);
                commodity_details_price_des.setText(offerTags.get(0));
                commodity_details_price_des2.setText(offerTags.get(1));
            }
        }else {
            commodity_details_price_des.setVisibility(View.GONE);
            commodity_details_price_des2.setVisibility(View.GONE);
        }
        commodityDetailsOriginalPrice.setText(String2SpannableStringUtil.formatPrice(oldPrice));
        commodityDetailsOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        commodityDetailsSellNum.setText(StringUtils.safeString(String.format("已售%s%s", saleNum, unit)));
        commodityDetailsName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                copyToClipboard(StringUtils.safeString(goodsName));
                return true;
            }
        });

        if (!TextUtils.isEmpty(introduction)) {
            ll_introduce_layout.setVisibility(View.VISIBLE);
            final String introduce = StringUtils.safeString(introduction);
            tvIntroduce.setText(introduce);
            tvIntroduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copyToClipboard(introduce);
                }
            });
        } else {
            ll_introduce_layout.setVisibility(View.GONE);
        }
        WQPluginUtil.invoke();
    }

    /**
     * Upgrade goods return at once, so the store block keeps the hidden state set in initView.
     */
    public final void bindStoreInfo(abhsAliGoodsDetailsEntity entity) {
        if (upgradeGoods == 1){
            return;
        }
        layout_store_view.setVisibility(View.VISIBLE);
        // 头像
        ImageLoader.loadImageWithDefault(mContext, store_photo, entity.getShop_logo(), R.drawable.ic_pic_default);
        // 店铺名称
        store_name.setText(StringUtils.safeString(entity.getShop_name()));
        // shopId must be set before loadStoreGoods, which sends it in its request.
        shopId = entity.getShop_id();
        commodity_details_goto_store.setVisibility(TextUtils.isEmpty(shopId) ? View.GONE : View.VISIBLE);
        loadStoreGoods();

        // 评分
        ll_shop_evaluate.setVisibility(View.VISIBLE);
        // 宝贝描述星级
        shop_evaluate_des1.setText("宝贝描述");
        // 卖家服务星级
        shop_evaluate_des2.setText("卖家服务");
        // 物流服务星级
        shop_evaluate_des3.setText("物流服务");
        // The three scores are fixed texts rather than values from the entity.
        shop_evaluate_1.setText("5.0");
        shop_evaluate_2.setText("5.0");
        shop_evaluate_3.setText("5.0");
        tv_shop_evaluate_1.setVisibility(View.GONE);
        tv_shop_evaluate_2.setVisibility(View.GONE);
        tv_shop_evaluate_3.setVisibility(View.GONE);
        WQPluginUtil.invoke();
    }

    /**
     * Always asks for page 1 and shows at most the first three goods in one 3-column row; a null
     * list gives an empty grid.
     */
    public final void loadStoreGoods() {
        int current_page = 1;
        NetManager.getInstance().createService(abhsNetApi.class).getCustomStoreGoods(shopId, "", current_page)
                .enqueue(new NewSimpleHttpCallback<abhsCustomShopStoreInfoEntity>(mContext) {
                    @Override
                    public void success(abhsCustomShopStoreInfoEntity entity) {
                        super.success(entity);
                        List<abhsMyShopItemEntity> list = entity.getList();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        if (list.size() > 3) {
                            list = list.subList(0, 3);
                        }
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                        custom_store_goods_recyclerView.setLayoutManager(gridLayoutManager);
                        abhsCustomDetailsGoodsListAdapter adapter = new abhsCustomDetailsGoodsListAdapter(mContext, list);
                        custom_store_goods_recyclerView.setAdapter(adapter);
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                    }
                });
        WQPluginUtil.invoke();
    }

    /**
     * shareBrokerage is the share earning and buyBrokerage the buy commission. Each is shown only when it parses to more
     * than zero.
     */
    public final void setBrokerageText(String shareBrokerage, String buyBrokerage) {
        // The share label depends on login; a shop-source visit forces the plain label and clears
        // the share amount so it is hidden below.
        if (UserManager.getInstance().isLogin()) {
            tv_share_des.setText("分享赚");
        } else {
            tv_share_des.setText("分享");
        }
        if (isFromShopSource()) {
            tv_share_des.setText("分享");
            shareBrokerage = "";
        }

        // The two sizes cross over: a visible share amount shrinks the buy label to 12sp, and a
        // visible buy amount shrinks the share label. An amount such as "0.00" parses to 0 and is
        // hidden, restoring 14sp.
        if (!TextUtils.isEmpty(shareBrokerage) && StringUtils.parseDouble(shareBrokerage) > 0) {
            tv_share_brokerage.setVisibility(View.VISIBLE);
            tv_buy_des.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv_share_brokerage.setText(String2SpannableStringUtil.formatPrice(shareBrokerage));
        } else {
            tv_share_brokerage.setVisibility(View.GONE);
            tv_buy_des.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        if (!TextUtils.isEmpty(buyBrokerage) && StringUtils.parseDouble(buyBrokerage) > 0) {
            tv_buy_brokerage.setVisibility(View.VISIBLE);
            tv_share_des.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv_buy_brokerage.setText(String2SpannableStringUtil.formatPrice(buyBrokerage));
        } else {
            tv_buy_brokerage.setVisibility(View.GONE);
            tv_share_des.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }

        applyCustomShareText();
        WQPluginUtil.invoke();
    }

    /**
     * A one-image list also serves as the cover; longer lists pass a null cover. Saving a video
     * first asks for storage permission, and selecting the video tab shows the pic/video
     * controller.
     */
    public final void setupBanner(ArrayList<String> resource) {
        String coverImg = null;
        if (resource != null && resource.size() == 1) {
            coverImg = resource.get(0);
        }
        myAdsVp.setShowFirstPic(true);
        myAdsVp.setImageResources(resource, coverImg, 1, videoInfo);
        myAdsVp.setVideoImageViewPagerListener(new ShipVideoImageViewPager.VideoImageViewPagerListener() {
            @Override
            public void onItemClick(int position, View view) {
            }

            @Override
            public void onSaveVideo(final String url) {
                getPermissionManager().requestStoragePermission(new abhsPermissionManager.PermissionResultListener() {
                    @Override
                    public void onPermissionGranted() {
                        abhsShareVideoUtils.getInstance().share(abhsShareMedia.SAVE_LOCAL, abhsCustomShopGoodsDetailsActivity.this, url);
                    }
                });
            }

            @Override
            public void onPicSelected() {
                tvControllerVideo.setSelected(false);
                tvControllerPic.setSelected(true);
            }

            @Override
            public void onVideoSelected() {
                llController.setVisibility(View.VISIBLE);
                tvControllerVideo.setSelected(true);
                tvControllerPic.setSelected(false);
            }
        });
        WQPluginUtil.invoke();
    }

    /**
     * True only when the activity has a non-empty id and either has type 5 or has start 1. It is
     * false before the first detail load, and also when the detail had no activity, because the
     * empty bean put in its place has no id.
     */
    public final boolean hasActivity() {
        if (activityInfo == null) {
            return false;
        }
        if (TextUtils.isEmpty(activityInfo.getActivity_id())) {
            return false;
        }
        if (activityInfo.getType() == 5) {
            return true;
        }
        if (activityInfo.getStart() == 1) {
            return true;
        }
        return false;
    }

    /**
     * The main binder, called on open, on login changes and after shelf updates. Its success path
     * sets every price, the activity state, images, stock, shelf state and spec data, and calls
     * buildSpecs last.
     */
    public final void loadGoodsDetail(boolean showDialog) {

        if (showDialog) {
            showProgressDialog();
        }
        NetManager.getInstance().createService(abhsNetApi.class).getCustomGoodsDetail(goodsId)
                .enqueue(new NewSimpleHttpCallback<abhsAliGoodsDetailsEntity>(mContext) {
                    @Override
                    public void success(abhsAliGoodsDetailsEntity entity) {
                        super.success(entity);
                        dismissProgressDialog();

                        // An empty bean replaces a missing activity so later hasActivity calls can
                        // read it without a null check.
                        activityInfo = entity.getActivity();
                        if (activityInfo == null) {
                            activityInfo = new abhsActivityBean();
                        }
                        shopChatUrl = entity.getShop_chat_url();
                        if (!TextUtils.isEmpty(shopChatUrl)) {
                            gotoKefuService.setVisibility(View.VISIBLE);
                            gotoKefuService2.setVisibility(View.VISIBLE);
                        }
                        String score_predict = "";
                        if (hasActivity()) {
                            score_predict = activityInfo.getScore_predict();
                        } else {
                            score_predict = entity.getScore_predict();
                        }
                        // An empty or "0" prediction leaves the score row as it was. The label
                        // comes from the first cached shop entity's custom score name and falls
                        // back to "积分".
                        if (!TextUtils.isEmpty(score_predict) && !TextUtils.equals(score_predict,"0")) {
                            ArrayList<abhsCheckShopEntity> shopEntities = DataCacheUtils.readList(mContext, abhsCheckShopEntity.class);
                            String score_name = "";
                            if (shopEntities != null && shopEntities.size() > 0){
                                score_name = shopEntities.get(0).getScore_custom_name();
                            }
                            if (TextUtils.isEmpty(score_name)){
                                score_name = "积分";
                            }
                            if (upgradeGoods != 1){
                                commodity_details_score.setVisibility(View.VISIBLE);
                                commodity_details_score.setText("预估" + score_name + score_predict);
                            }
                        }
                        // The first height is set right after starting the load, before the new
                        // HTML is measured; onPageLoaded sets it again once the content height
                        // reflects the page, converted from dp to px.
                        webView.loadDataWithBaseURL(null, wrapHtml(entity.getContent()), "text/html", "utf-8", null);
                        webView.setLayoutParams(new LinearLayout.LayoutParams(-1, CommonUtils.dip2px(mContext, webView.getContentHeight())));
                        webView.setWebViewListener(new abhsCommWebView.WebViewListener() {
                            @Override
                            public void onPageLoaded(String url) {
                                super.onPageLoaded(url);
                                webView.setLayoutParams(new LinearLayout.LayoutParams(-1, CommonUtils.dip2px(mContext, webView.getContentHeight())));
                            }
                        });
                        goodsTitle = StringUtils.safeString(entity.getSubject());
                        // The local price keeps the raw value for the panel price, while the field
                        // holds the safe-string copy used for the header and the putaway dialog.
                        String price = entity.getSalePrice();
                        if (hasActivity()) {
                            abhsCustomShopGoodsDetailsActivity.this.price = StringUtils.safeString(activityInfo.getPrice());
                            price = activityInfo.getPrice();
                        } else {
                            abhsCustomShopGoodsDetailsActivity.this.price = StringUtils.safeString(entity.getSalePrice());
                        }
                        bindGoodsInfo(goodsTitle, entity.getReferencePrice(),
                                abhsCustomShopGoodsDetailsActivity.this.price, entity.getSoldOut(), entity.getIntroduction(),
                                entity.getOfferTags(), entity.getUnit());

                        // The grade discount shows only for a logged-in user on non-upgrade goods
                        // with a non-empty rebate other than "10"; for example "9.5" gives a text
                        // with 9.5 in it.
                        if (!TextUtils.isEmpty(entity.getGoods_rebate()) && !entity.getGoods_rebate().equals("10") && UserManager.getInstance().isLogin() && upgradeGoods != 1) {
                            commodity_grade_discounts.setText(String.format("您当前等级享有%s折优惠", entity.getGoods_rebate()));
                            commodity_grade_discounts.setVisibility(View.VISIBLE);
                        } else {
                            commodity_grade_discounts.setVisibility(View.GONE);
                        }

                        bindStoreInfo(entity);

                        if (hasActivity()) {
                            commission = StringUtils.safeString(activityInfo.getCommission());
                        } else {
                            commission = StringUtils.safeString(entity.getCommission());
                        }
                        // The entity's earning is the share amount and the chosen commission is
                        // the buy amount.
                        setBrokerageText(entity.getEarn(), commission);

                        goodsPic = entity.getGoods_img();

                        ArrayList<String> goodsImgList = (ArrayList<String>) entity.getImages();
                        if (goodsImgList != null && goodsImgList.size() > 0) {
                            // The main goods image is put first only when nothing is there yet,
                            // for example when no list item was passed in. On a later reload the
                            // images after the first entry are dropped before the list is
                            // appended again.
                            if (imageList.size() == 0) {
                                imageList.add(StringUtils.safeString(entity.getGoods_img()));
                            } else {
                                imageList.subList(1, imageList.size()).clear();
                            }
                            imageList.addAll(goodsImgList);
                            setupBanner(imageList);
                        }

                        // Activity goods skip the stock state because the activity block below
                        // sets the bottom bar itself.
                        if (!hasActivity()) {
                            updateStockState(entity.getStatus(), entity.getShelf());
                        }

                        ImageLoader.loadImage(mContext, goods_pic, goodsPic);
                        goods_price.setText(String2SpannableStringUtil.formatPrice(price));
                        // The stock shown is the goods total until a SKU is chosen, when the SKU's
                        // stock replaces it.
                        goods_stock.setText(String.format("库存%s%s", entity.getAmountOnSale(), unit));

                        // In activity mode these shelf buttons are hidden again by the activity
                        // block further down.
                        isOnShelf = entity.getBoutique_is_show() == 1;
                        updateSoldOutButtons();

                        // Runs after bindStoreInfo so the coupon request already carries shopId.
                        if (!hasActivity()) {
                            loadCoupons(false);
                        }

                        // Fresh collections on every load drop SKUs from an earlier response; the
                        // two value lists are cleared in place for the same reason.
                        specNames = new ArrayList<>();
                        skuMap = new TreeMap<>();
                        List<abhsSkuInfosBean> skuInfos;
                        if (hasActivity()) {
                            skuInfos = activityInfo.getSpec();
                        } else {
                            skuInfos = entity.getSkuInfos();
                        }
                        if (skuInfos == null) {
                            skuInfos = new ArrayList<>();
                        }
                        specValues.clear();
                        secondSpecValues.clear();
                        for (int i = 0; i < skuInfos.size(); i++) {
                            abhsSkuInfosBean skuInfo = skuInfos.get(i);
                            List<abhsSkuInfosBean.AttributesBean> attributes = skuInfo.getAttributes();
                            if (attributes.size() > 0) {
                                abhsSkuInfosBean.AttributesBean bean0 = attributes.get(0);
                                String spec0 = StringUtils.safeString(bean0.getAttributeValue());
                                // Deduplicates by first value so one tag stands for all SKUs
                                // sharing it.
                                int idx = indexOfSpec(spec0);
                                if (idx != -1) {
                                    specValues.set(idx, bean0);
                                } else {
                                    idx = specValues.size();
                                    specValues.add(bean0);
                                }
                                // Only SKUs with exactly two attributes feed the second row; a SKU
                                // with more still gets a full key in skuMap.
                                if (attributes.size() == 2) {
                                    abhsSkuInfosBean.AttributesBean bean1 = attributes.get(1);
                                    if (idx < secondSpecValues.size()) {
                                        List<abhsSkuInfosBean.AttributesBean> second = secondSpecValues.get(idx);
                                        second.add(bean1);
                                        secondSpecValues.set(idx, second);
                                    } else {
                                        List<abhsSkuInfosBean.AttributesBean> second = new ArrayList<>();
                                        second.add(bean1);
                                        secondSpecValues.add(second);
                                    }
                                }
                            }
                            // Set spec names
                            if (i == 0 && attributes.size() > 0) {
                                for (int j = 0; j < attributes.size(); j++) {
                                    specNames.add(attributes.get(j).getAttributeName());
                                }
                            }
                            // Set sku maps
                            StringBuilder specBuilder = new StringBuilder();
                            for (int j = 0; j < attributes.size(); j++) {
                                abhsSkuInfosBean.AttributesBean bean = attributes.get(j);
                                String name = bean.getAttributeName();
                                String value = bean.getAttributeValue();
                                specBuilder.append(value);
                            }
                            skuMap.put(specBuilder.toString(), skuInfo);
                        }

                        goodsInfo.setGoode_pic(goodsPic);
                        goodsInfo.setGoods_title(goodsTitle);

                        score = entity.getScore();
                        scoreMoney = entity.getScore_money();

                        // 已参加活动
                        if (hasActivity()) {
                            // Activity goods get a single full-radius buy button: shelf, cart,
                            // share, coupon and upgrade elements are hidden, and allow_buy 0
                            // disables the buy button.
                            ic_goods_upgrade_flag.setVisibility(View.GONE);
                            layout_goods_get_coupon.setVisibility(View.GONE);
                            commodity_grade_discounts.setVisibility(View.GONE);
                            layout_goods_details_bottom.setVisibility(View.VISIBLE);
                            layout_goods_details_bottom_sold_out.setVisibility(View.GONE);
                            layout_goods_details_bottom_upgrade.setVisibility(View.GONE);
                            goto_goods_putaway.setVisibility(View.GONE);
                            goto_goods_soldOut.setVisibility(View.GONE);
                            goto_goods_add_to_cart.setVisibility(View.GONE);
                            layout_share_brokerage.setVisibility(View.GONE);
                            layout_buy_brokerage.setRadius(18);
                            if (entity.getAllow_buy() == 0){
                                layout_buy_brokerage.setEnabled(false);
                            }else {
                                layout_buy_brokerage.setEnabled(true);
                            }
                        }

                        // Must run after the loop, since it reads specNames and the value lists.
                        buildSpecs();
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        dismissProgressDialog();
                        ToastUtils.show(mContext, msg);
                        // A failed load shows the sold-out state so nothing can be bought from the
                        // stale page.
                        updateStockState(0, 0);
                    }
                });
        WQPluginUtil.invoke();
    }

    /**
     * Linear search by attribute value; -1 means the value has not been added yet.
     */
    public final int indexOfSpec(String spec) {
        for (int i = 0; i < specValues.size(); i++) {
            String source = specValues.get(i).getAttributeValue();
            if (TextUtils.equals(source, spec)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The selection key is the first spec name, or "" when there are none. Choosing a tag
     * highlights it, shows its SKU image if any, records the value, refreshes the summary and
     * rebinds the second row with the second values for that position, hiding the row when there
     * are none.
     */
    public final void bindFirstSpecTags(List<abhsSkuInfosBean.AttributesBean> tagList) {
        String skuName = "";
        if (specNames.size() > 0) {
            String name = specNames.get(0);
            skuName = StringUtils.safeString(name);
        }
        final String skuKey = skuName;
        TagAdapter tagAdapter = new TagAdapter<abhsSkuInfosBean.AttributesBean>(tagList) {
            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView fl_item_tv = view.findViewById(R.id.fl_item_tv);
                View fl_item = view.findViewById(R.id.fl_item_bg);
                fl_item_tv.setTextColor(getResources().getColor(R.color.text_red));
                fl_item.setBackgroundResource(R.drawable.round_shape_goods_model_bg_selected);
                String skuImageUrl = tagList.get(position).getSkuImageUrl();
                if (!TextUtils.isEmpty(skuImageUrl)) {
                    ImageLoader.loadImage(mContext, goods_pic, skuImageUrl);
                }
                selectedSpecs.put(skuKey, tagList.get(position).getAttributeValue());
                refreshSpecs();
                if (secondSpecValues.size() > position) {
                    spec_title2.setVisibility(View.VISIBLE);
                    flowLayout2.setVisibility(View.VISIBLE);
                    bindSecondSpecTags(secondSpecValues.get(position));
                } else {
                    spec_title2.setVisibility(View.GONE);
                    flowLayout2.setVisibility(View.GONE);
                }
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView fl_item_tv = view.findViewById(R.id.fl_item_tv);
                View fl_item = view.findViewById(R.id.fl_item_bg);
                fl_item_tv.setTextColor(getResources().getColor(R.color.text_black));
                fl_item.setBackgroundResource(R.drawable.round_shape_goods_model_bg);
                selectedSpecs.put(skuKey, "");
                refreshSpecs();
            }

            @Override
            public View getView(FlowLayout parent, int position, abhsSkuInfosBean.AttributesBean attributesBean) {
                RelativeLayout itemLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.abhsflowlayout_goods_model,
                        flowLayout1, false);
                TextView textView = itemLayout.findViewById(R.id.fl_item_tv);
                textView.setText(attributesBean.getAttributeValue());
                return itemLayout;
            }
        };
        // One selection at most, which getSelectedSpecId relies on by reading only the first
        // index.
        flowLayout1.setMaxSelectCount(1);
        flowLayout1.setAdapter(tagAdapter);
    }

    /**
     * Same as the first row, keyed by the second spec name and without touching any other row.
     */
    public final void bindSecondSpecTags(List<abhsSkuInfosBean.AttributesBean> tagList) {
        String skuName = "";
        if (specNames.size() > 1) {
            String name = specNames.get(1);
            skuName = StringUtils.safeString(name);
        }
        final String skuKey = skuName;
        TagAdapter tagAdapter = new TagAdapter<abhsSkuInfosBean.AttributesBean>(tagList) {
            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView fl_item_tv = view.findViewById(R.id.fl_item_tv);
                View fl_item = view.findViewById(R.id.fl_item_bg);
                fl_item_tv.setTextColor(getResources().getColor(R.color.text_red));
                fl_item.setBackgroundResource(R.drawable.round_shape_goods_model_bg_selected);
                String skuImageUrl = tagList.get(position).getSkuImageUrl();
                if (!TextUtils.isEmpty(skuImageUrl)) {
                    ImageLoader.loadImage(mContext, goods_pic, skuImageUrl);
                }
                selectedSpecs.put(skuKey, tagList.get(position).getAttributeValue());
                refreshSpecs();
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView fl_item_tv = view.findViewById(R.id.fl_item_tv);
                View fl_item = view.findViewById(R.id.fl_item_bg);
                fl_item_tv.setTextColor(getResources().getColor(R.color.text_black));
                fl_item.setBackgroundResource(R.drawable.round_shape_goods_model_bg);
                selectedSpecs.put(skuKey, "");
                refreshSpecs();
            }

            @Override
            public View getView(FlowLayout parent, int position, abhsSkuInfosBean.AttributesBean attributesBean) {
                RelativeLayout itemLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.abhsflowlayout_goods_model,
                        flowLayout2, false);
                TextView textView = itemLayout.findViewById(R.id.fl_item_tv);
                textView.setText(attributesBean.getAttributeValue());
                return itemLayout;
            }
        };
        flowLayout2.setMaxSelectCount(1);
        flowLayout2.setAdapter(tagAdapter);
    }

    /**
     * Resets the selections, hides the spec row when there are no spec names, and binds the rows.
     * Index 0 fills the first row and every later index writes to the second row.
     */
    public final void buildSpecs() {
        if (specNames == null) {
            specNames = new ArrayList<>();
        }
        selectedSpecs = new TreeMap<>();
        if (specNames.size() == 0){
            hasNoSpec = true;
            layout_goods_select_spec.setVisibility(View.GONE);
        }
        for (int i = 0; i < specNames.size(); i++) {
            String name = specNames.get(i);
            name = StringUtils.safeString(name);
            List<abhsSkuInfosBean.AttributesBean> tagList = new ArrayList<>();
            // flow layout 1
            if (i == 0) {
                spec_title1.setText(name);
                if (specValues.size() > 0) {
                    spec_title1.setVisibility(View.VISIBLE);
                    flowLayout1.setVisibility(View.VISIBLE);
                    spec_title1.setText(name);
                    tagList.addAll(specValues);
                    bindFirstSpecTags(tagList);
                } else {
                    spec_title1.setVisibility(View.GONE);
                    flowLayout1.setVisibility(View.GONE);
                }
            } else {
                spec_title2.setText(name);
                if (secondSpecValues.size() > 0) {
                    spec_title2.setVisibility(View.VISIBLE);
                    flowLayout2.setVisibility(View.VISIBLE);
                    // Before anything is picked, the second row shows the options paired with the
                    // first value.
                    tagList.addAll(secondSpecValues.get(0));
                    bindSecondSpecTags(tagList);
                } else {
                    spec_title2.setVisibility(View.GONE);
                    flowLayout2.setVisibility(View.GONE);
                }
            }
        }
        // With nothing chosen yet, the summary starts as "请选择：" followed by every spec name.
        refreshSpecs();
        WQPluginUtil.invoke();
    }

    /**
     * Walks specNames in order, joining chosen values and, separately, the names still unchosen.
     * The joined chosen values are looked up in skuMap, so with "Blue" and "M" both chosen the key
     * "BlueM" finds that SKU's price and stock. A SKU stock of 0 also shows a toast.
     */
    public final void refreshSpecs() {
        String chooseSpecs = "";
        String hasNotChooseSpecs = "";
        for (int i = 0; i < specNames.size(); i++) {
            String name = specNames.get(i);
            if (!selectedSpecs.containsKey(name) || TextUtils.isEmpty(selectedSpecs.get(name))) {
                hasNotChooseSpecs += name;
            } else {
                chooseSpecs += selectedSpecs.get(name);
            }
        }
        if (TextUtils.isEmpty(hasNotChooseSpecs)) {
            String text = "已选择：" + chooseSpecs;
            goods_model_has_choose_des.setText(text);
            goods_select_spec.setText(text);
        } else {
            String text = "请选择：" + hasNotChooseSpecs;
            goods_model_has_choose_des.setText(text);
            goods_select_spec.setText(text);
        }
        abhsSkuInfosBean skuInfosBean = skuMap.get(chooseSpecs);
        if (skuInfosBean != null) {
            String price = skuInfosBean.getSalePrice();
            if (!TextUtils.isEmpty(price)) {
                goods_price.setText(String2SpannableStringUtil.formatPrice(price));
            }
            goods_stock.setText(String.format("库存%s%s", skuInfosBean.getStock(), unit));
            if (skuInfosBean.getStock() == 0) {
                ToastUtils.show(mContext,"这个规格没有库存哦");
            }
        }
        WQPluginUtil.invoke();
    }

    /**
     * Records whether confirm should add to the cart and tracks the quantity counter from then on.
     */
    public final void showSpecPanel(boolean isAddToCart) {
        layout_goods_model_part.setVisibility(View.VISIBLE);
        this.isAddToCart = isAddToCart;
        num_add_view.setOnValueListener(new abhsNumAddViw.OnValueListener() {
            @Override
            public void onValueChanged(int value) {
                quantity = value;
            }
        });
        WQPluginUtil.invoke();
    }

    /**
     * On confirm the goods are put on the shelf with the chosen spec and supply price; isSharing
     * makes a successful putaway go straight on to sharing.
     */
    public final void showPutawayDialog(boolean isSharing) {
        abhsDialogManager.getInstance(mContext).showGoodsPutawayDialog(goodsPic, goodsTitle, price, commission, maxPrice, new abhsDialogManager.OnGoodsPutawayListener() {
            @Override
            public void onPutaway(String specId, String supplyPrice, String saleInfo) {
                updateShelfStatus(true, specId, supplyPrice, saleInfo, isSharing);
            }
        });
        WQPluginUtil.invoke();
    }

    /**
     * The count text shows the total while only the first three amounts get slots. showDialog also
     * opens the full list, where picking a coupon claims it; a failed request hides the coupon
     * row.
     */
    public final void loadCoupons(final boolean showDialog) {
        NetManager.getInstance().createService(abhsNetApi.class).getCustomGoodsCoupons(shopId, goodsId)
                .enqueue(new NewSimpleHttpCallback<abhsCustomCouponListEntity>(mContext) {
                    @Override
                    public void success(abhsCustomCouponListEntity entity) {
                        super.success(entity);
                        List<abhsCustomCouponListEntity.CouponInfoBean> couponInfoList = entity.getList();
                        if (couponInfoList == null) {
                            couponInfoList = new ArrayList<>();
                        }
                        int couponNum = couponInfoList.size();
                        if (couponNum > 0 && upgradeGoods != 1) {
                            layout_goods_get_coupon.setVisibility(View.VISIBLE);
                            tv_coupon_num.setText(String.format("共%s张", couponNum));
                            if (couponNum > 0) {
                                layout_goods_coupon_1.setVisibility(View.VISIBLE);
                                goods_coupon_1.setText(StringUtils.safeString(couponInfoList.get(0).getMoney()));
                            }
                            if (couponNum > 1) {
                                layout_goods_coupon_2.setVisibility(View.VISIBLE);
                                goods_coupon_2.setText(StringUtils.safeString(couponInfoList.get(1).getMoney()));
                            }
                            if (couponNum > 2) {
                                layout_goods_coupon_3.setVisibility(View.VISIBLE);
                                goods_coupon_3.setText(StringUtils.safeString(couponInfoList.get(2).getMoney()));
                            }
                        } else {
                            layout_goods_get_coupon.setVisibility(View.GONE);
                        }
                        if (showDialog) {
                            abhsDialogManager.getInstance(mContext).showCouponListDialog(couponInfoList, new abhsDialogManager.OnCouponDialogListener() {
                                @Override
                                public void onCouponSelected(abhsCustomCouponListEntity.CouponInfoBean item) {
                                    receiveCoupon(StringUtils.safeString(item.getId()));
                                }
                            });
                        }
                    }

                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        layout_goods_get_coupon.setVisibility(View.GONE);
                    }
                });
        WQPluginUtil.invoke();
    }

    /**
     * from_type 0, the default when the extra is absent, means a normal visit.
     */
    public final boolean isFromShopSource() {
        return fromType != 0;
    }

    /**
     * Sends 1 to put the goods on the shelf and 0 to take them off. On success it updates the
     * buttons, then either shares if requested or rewrites the brokerage text using recommendInfo
     * as the share amount, so the "" from the take-off dialog hides it. It then reloads the detail
     * quietly.
     */
    public final void updateShelfStatus(final boolean isShow, String specId, String supply, String recommendInfo, final boolean isSharing) {
        showProgressDialog();
        NetManager.getInstance().createService(abhsNetApi.class).updateCustomGoodsShelf(goodsId, specId, supply, "", isShow ? 1 : 0)
                .enqueue(new NewSimpleHttpCallback<BaseEntity>(mContext) {
                    @Override
                    public void error(int code, String msg) {
                        super.error(code, msg);
                        dismissProgressDialog();
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void success(BaseEntity entity) {
                        super.success(entity);
                        dismissProgressDialog();
                        isOnShelf = isShow;
                        updateSoldOutButtons();
                        String msg;
                        if (isOnShelf) {
                            msg = "上架成功";
                            ToastUtils.show(mContext, msg);
                            if (isSharing) {
                                shareGoods();
                            }
                        } else {
                            msg = "下架成功";
                            ToastUtils.show(mContext, msg);
                            setBrokerageText(recommendInfo, commission);
                        }
                        loadGoodsDetail(false);
                    }
                });
        WQPluginUtil.invoke();
    }

    public final void shareGoods() {
        abhsCustomGoodsShareUtils.shareGoods(mContext, goodsId, abhsCustomShopGoodsDetailsActivity.this, isFromShopSource());
    }

    /**
     * Most actions sit behind a login check, and their callbacks run only once the user is logged
     * in.
     */
    @OnClick({R.id.go_back_top, R.id.bt_model_part_close, R.id.commodity_details_goto_store, R.id.iv_mine_buy, R.id.iv_mine_shop,
            R.id.goto_kefu_service, R.id.goto_kefu_service2,
            R.id.layout_share_brokerage, R.id.upgrade_tv_buy,
            R.id.layout_buy_brokerage, R.id.goto_goods_putaway,
            R.id.goto_goods_soldOut, R.id.goto_goods_add_to_cart,
            R.id.toolbar_open_back, R.id.toolbar_close_back,
            R.id.layout_goods_model_part, R.id.layout_goods_get_coupon, R.id.bt_goods_model_sure,
            R.id.goods_select_spec, R.id.goods_select_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_open_back:
            case R.id.toolbar_close_back:
                finish();
                break;
            case R.id.iv_mine_buy:
                abhsPageManager.openMineBuyPage(mContext);
                break;
            case R.id.iv_mine_shop:
                abhsPageManager.openMineShopPage(mContext);
                break;
            case R.id.go_back_top:
                app_bar_layout.setExpanded(true);
                nested_scroll_view.smoothScrollTo(0, 0);
                go_back_top.setVisibility(View.GONE);
                break;

            case R.id.goods_select_spec:
                LoginCheckUtil.checkLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLoggedIn() {
                        showSpecPanel(false);
                    }
                });
                break;
            case R.id.goto_goods_add_to_cart:
                LoginCheckUtil.checkLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLoggedIn() {
                        showSpecPanel(true);
                    }
                });
                break;
            case R.id.goods_select_address:
                LoginCheckUtil.checkLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLoggedIn() {
                        abhsPageManager.openAddressListPage(mContext, true);
                    }
                });
                break;
            case R.id.layout_goods_get_coupon:
                LoginCheckUtil.checkLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLoggedIn() {
                        loadCoupons(true);
                    }
                });
                break;
            case R.id.commodity_details_goto_store:
                abhsPageManager.openCustomShopStorePage(mContext, shopId);
                break;
            case R.id.bt_goods_model_sure:
                // An empty spec id is rejected unless the goods have no specs at all.
                String specId = getSelectedSpecId();
                if (TextUtils.isEmpty(specId) && !hasNoSpec) {
                    ToastUtils.show(mContext, "请选择商品属性");
                    return;
                }
                layout_goods_model_part.setVisibility(View.GONE);
                goodsInfo.setAnchor_id(anchorId);
                goodsInfo.setGoods_id(goodsId);
                goodsInfo.setAddress_id(addressId);
                goodsInfo.setQuantity(quantity);
                goodsInfo.setSpecId(specId);
                goodsInfo.setScore(score);
                goodsInfo.setScore_money(scoreMoney);
                if (isAddToCart) {
                    // The cart call is made with goods type 3 and the same fromType and anchorId
                    // as the order path.
                    abhsShoppingCartUtils.addToCart(mContext, 3, goodsId, specId, quantity, fromType, anchorId);
                } else {
                    if (hasActivity()) {
                        // Falls back to the activity's own goods id when the chosen SKU carried
                        // none.
                        if (TextUtils.isEmpty(activityGoodsId)) {
                            activityGoodsId = activityInfo.getActivity_goods_id();
                        }
                        abhsPageManager.startActivityGoodsOrder(mContext, goodsInfo, fromType, activityGoodsId, activityName);
                    } else {
                        abhsPageManager.startGoodsOrder(mContext, goodsInfo, fromType,  upgradeGoods,
                                promotionType,  promotionLevel,  upgradeGoodsType);
                    }
                }
                break;
            case R.id.bt_model_part_close:
                // No break: after resetting the counter it falls through to hide the panel, just
                // like a tap on the backdrop.
                quantity = 1;
                num_add_view.setNumberValue(quantity);
            case R.id.layout_goods_model_part:
                layout_goods_model_part.setVisibility(View.GONE);
                break;
            case R.id.upgrade_tv_buy:
            case R.id.layout_buy_brokerage:
                LoginCheckUtil.checkLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLoggedIn() {
                        showSpecPanel(false);
                    }
                });
                break;
            case R.id.layout_share_brokerage:
                LoginCheckUtil.checkLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLoggedIn() {
                        // 分享
                        if (isFromShopSource()) {
                            // The goods page path is URL-encoded and carried as the path parameter
                            // of the index page, next to the user's invite code.
                            String pagePath = "/pages/detail/goodsDetail?type=" + fromType + "&id=" +
                                    goodsId + "&anchorId=" + anchorId + "&goodsType=" + 3;
                            String miniUrl = " /pages/index/index?inviteCode=" + UserManager.getInstance().getUserInfo().getInvite_code() + "&path=" + URLEncoder.encode(pagePath);
                            abhsCustomGoodsShareUtils.shareMiniProgram(abhsCustomShopGoodsDetailsActivity.this, goodsTitle, "",
                                    miniUrl, goodsPic);
                        } else if (isOnShelf) {
                            shareGoods();
                        } else {
                            showPutawayDialog(true);
                        }
                    }
                });

                break;
            case R.id.goto_goods_putaway:
                LoginCheckUtil.checkLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLoggedIn() {
                        showPutawayDialog(false);
                    }
                });
                break;
            case R.id.goto_goods_soldOut:
                LoginCheckUtil.checkLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLoggedIn() {
                        abhsDialogManager.getInstance(mContext)
                                .showConfirmDialog("确定下架该商品吗？", "下架后顾客将无法查看和购买该商品", "取消", "确认",
                                        new abhsDialogManager.OnClickListener() {
                                            @Override
                                            public void onCancel() {
                                            }

                                            @Override
                                            public void onConfirm() {
                                                // Empty spec, supply and recommend values are sent
                                                // when taking the goods off the shelf.
                                                updateShelfStatus(false, "", "", "", false);
                                            }
                                        });
                    }
                });
                break;
            case R.id.goto_kefu_service:
            case R.id.goto_kefu_service2:
                LoginCheckUtil.checkLogin(new LoginCheckUtil.LoginStateListener() {
                    @Override
                    public void onLoggedIn() {
                        abhsPageManager.openShopChat(mContext, shopChatUrl);
                    }
                });
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        abhsEventBusManager.getInstance().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open spec panel and leaves the page only on the next press.
        if (layout_goods_model_part.getVisibility() == View.VISIBLE) {
            layout_goods_model_part.setVisibility(View.GONE);
        } else {
            finish();
        }
    }
}
