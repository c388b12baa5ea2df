/*
 * Shows an order preview and turns it into a paid order. On start it reads either cart ids or a
 * single goods bean from the intent, then calls loadPreviewOrder. The preview response fills the
 * price, shipping text, address and goods list, and supplies previewOrderId. A quantity change, an
 * address pick or an address-refresh event runs the preview again. Submitting sends previewOrderId
 * and the remark to createOrder, then startPayment passes the new order id and the chosen payType
 * to payOrder. The order detail page opens and this screen closes on pay success, on an
 * "order_has_pay_result" event, or when onResume finds the shared isPayFinished flag set.
 */
package com.drasavio.ui.liveOrder;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.BaseActivity;
import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.belrovio.manager.abhsEventBusManager;
import com.belrovio.util.String2SpannableStringUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.abhsAppConstants;
import com.drasavio.entity.customShop.OrderPayStatusParam;
import com.drasavio.entity.customShop.abhsOrderGoodsInfoEntity;
import com.drasavio.entity.liveOrder.abhsAddressListEntity;
import com.drasavio.entity.liveOrder.abhsAliOrderInfoEntity;
import com.drasavio.entity.liveOrder.abhsCommGoodsInfoBean;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.liveOrder.Utils.abhsShoppingCartUtils;
import com.drasavio.ui.liveOrder.adapter.abhsOrderGoodsListAdapter;
import com.drasavio.widget.abhsNumAddViw;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播电商订单
 */
public class abhsSureOrderActivity extends BaseActivity {

    @BindView(R.id.mytitlebar)
    public TitleBar titleBar;

    /**
     * A non-empty value selects cart checkout: initView then hides the quantity stepper and sets
     * orderSource to 1.
     */
    public String cartIds;//购物车ids
    /**
     * Read from the intent with a default of 0 and passed unchanged to each preview request.
     */
    public int fromType;
    public abhsCommGoodsInfoBean goodsInfo;

    /**
     * Sent with every preview request and empty until an address is filled; fillDefaultAddress and
     * fillAddress overwrite it.
     */
    public String addressId = "";
    /**
     * Replaced by each successful preview. createOrder sends whatever value it holds, and it is
     * null before the first preview succeeds.
     */
    public String previewOrderId;
    /**
     * Set to 2 or 5 by the radio listener in initData and passed to payOrder.
     */
    public int payType = 2;//默认支付宝支付
    /**
     * orderId is set in startPayment and later used to open the order detail page.
     */
    public String goodsId = "", specId = "", anchorId = "", orderId;
    public int orderSource = 0;//0:商品 1:购物车

    @BindView(R.id.layout_none_address)
    public View layout_none_address;//没有默认地址布局
    @BindView(R.id.layout_default_address)
    public View layout_default_address;//默认地址布局

    @BindView(R.id.address_is_default)
    public TextView address_is_default;//是否是默认地址
    @BindView(R.id.address_tag)
    public TextView address_tag;//地址标签
    @BindView(R.id.address_name)
    public TextView address_name;//收货人姓名
    @BindView(R.id.address_phone)
    public TextView address_phone;//收货人电话
    @BindView(R.id.address_area)
    public TextView address_area;//区域
    @BindView(R.id.address_info)
    public TextView address_info;//详细地址

    @BindView(R.id.layout_buy_goods_num)
    public View layout_buy_goods_num;//购买商品数量
    @BindView(R.id.num_add_view)
    public abhsNumAddViw num_add_view;//数量加减

    @BindView(R.id.order_goods_recyclerView)
    public RecyclerView order_goods_recyclerView;//商品列表recyclerView
    @BindView(R.id.order_goods_quantity)
    public TextView order_goods_quantity;//共*件商品
    @BindView(R.id.order_goods_total_money)
    public TextView order_goods_total_money;//商品金额
    @BindView(R.id.order_remark)
    public EditText order_remark;//订单备注
    @BindView(R.id.oder_express_des)
    public TextView oder_express_des;//快递信息
    @BindView(R.id.radioGroup_payType)
    public RadioGroup radioGroup;//支付方式
    public boolean isPayPending = false;

    @BindView(R.id.order_pay_total_money)
    public TextView order_pay_total_money;//支付金额
    /**
     * Starts from the goods bean (0 when there is none), then follows the stepper. It is sent with
     * the preview and shown in the "共%s件商品" text.
     */
    public int quantity;
    public int requestCode = 0x0120;

    public static final String EXTRA_CART_IDS = "cart_ids";
    public static final String EXTRA_FROM_TYPE = "from_type";

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_sure_order;
    }

    @Override
    public void initData() {
        // Maps the checked radio id to a pay code; any other id leaves payType unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.radioButton_zfb){
                    payType = 2;
                }else if(checkedId == R.id.radioButton_wx){//微信支付
                    payType = 5;
                }
            }
        });
        WQPluginUtil.invoke();
    }

    @Override
    public void initView() {
        setStatusBarMode(3);
        // Paired with the unregister call in onDestroy.
        abhsEventBusManager.getInstance().register(this);
        titleBar.setTitleWhiteTextStyle(false);
        titleBar.setTitle("确认订单");
        titleBar.setFinishActivity(this);

        // safeString keeps cartIds non-null, so the isEmpty check alone decides cart mode.
        cartIds = StringUtils.safeString(getIntent().getStringExtra(EXTRA_CART_IDS));
        if (!TextUtils.isEmpty(cartIds)) {
            layout_buy_goods_num.setVisibility(View.GONE);
            orderSource = 1;
        }

        fromType = getIntent().getIntExtra(EXTRA_FROM_TYPE, 0);
        // Used for single-goods checkout. Without it, goodsId, specId and anchorId stay "" and
        // quantity stays 0.
        goodsInfo = (abhsCommGoodsInfoBean) getIntent().getSerializableExtra("order_goods_info");
        if (goodsInfo != null) {
            goodsId = goodsInfo.getGoods_id();
            specId = goodsInfo.getSpecId();
            quantity = goodsInfo.getQuantity();
            anchorId = goodsInfo.getAnchor_id();
            quantity = goodsInfo.getQuantity();
        }

        // Starts in the no-address state until a preview response or a picked address fills the
        // address views.
        layout_none_address.setVisibility(View.VISIBLE);
        layout_default_address.setVisibility(View.GONE);

        // Each stepper change sends a new preview request, so the price follows the count; for
        // example, going from 2 to 3 requests a preview with quantity 3.
        num_add_view.setOnValueListener(new abhsNumAddViw.OnValueListener() {
            @Override
            public void onValueChanged(int number) {
                quantity = number;
                loadPreviewOrder();
            }
        });


        // Resets the shared flag so onResume does not close this screen because of an earlier
        // payment.
        abhsAppConstants.isPayFinished = false;

        loadPreviewOrder();
        WQPluginUtil.invoke();
    }

    /**
     * Filled from the preview response's user_address. A null address leaves the layouts and
     * addressId unchanged.
     */
    public final void fillDefaultAddress(abhsAliOrderInfoEntity.LogisticsBean addressInfo) {
        if (addressInfo != null) {
            addressId = addressInfo.getId();

            layout_none_address.setVisibility(View.GONE);
            layout_default_address.setVisibility(View.VISIBLE);

            // The default badge shows only when is_default is 1; the tag shows only when it is
            // non-empty.
            address_is_default.setVisibility(addressInfo.getIs_default() == 1 ? View.VISIBLE : View.GONE);
            address_tag.setVisibility(!TextUtils.isEmpty(addressInfo.getTag()) ? View.VISIBLE : View.GONE);
            address_tag.setText(StringUtils.safeString(addressInfo.getTag()));
            address_name.setText(StringUtils.safeString(addressInfo.getConsigner()));
            address_phone.setText(StringUtils.safeString(addressInfo.getMobile()));
            // The four region parts are joined with no separator, for example province, city,
            // district and town run together as one string.
            address_area.setText(StringUtils.safeString(addressInfo.getProvince() + addressInfo.getCity() + addressInfo.getDistrict() + addressInfo.getTown()));
            address_info.setText(StringUtils.safeString(addressInfo.getAddress()));
        }
        WQPluginUtil.invoke();
    }

    /**
     * Filled from the address chosen on the address list page; it sets the same views as
     * fillDefaultAddress but reads a different entity type.
     */
    public final void fillAddress(abhsAddressListEntity.AddressInfoBean addressInfo) {
        if (addressInfo != null) {
            layout_none_address.setVisibility(View.GONE);
            layout_default_address.setVisibility(View.VISIBLE);

            address_is_default.setVisibility(addressInfo.getIs_default() == 1 ? View.VISIBLE : View.GONE);
            address_tag.setVisibility(!TextUtils.isEmpty(addressInfo.getTag()) ? View.VISIBLE : View.GONE);
            address_tag.setText(StringUtils.safeString(addressInfo.getTag()));
            address_area.setText(StringUtils.safeString(addressInfo.getProvince() + addressInfo.getCity() + addressInfo.getDistrict() + addressInfo.getTown()));
            address_info.setText(StringUtils.safeString(addressInfo.getAddress()));
            address_name.setText(StringUtils.safeString(addressInfo.getConsigner()));
            address_phone.setText(StringUtils.safeString(addressInfo.getMobile()));
            // Stored so the loadPreviewOrder call that follows this fill sends the new address.
            addressId = addressInfo.getId();
        }
        WQPluginUtil.invoke();
    }

    public final void showGoodsList(List<abhsOrderGoodsInfoEntity> orderGoodsInfos) {
        // A null list becomes an empty one so the adapter always gets a list.
        if (orderGoodsInfos == null) {
            orderGoodsInfos = new ArrayList<>();
        }

        // A new layout manager and adapter are built on every call, replacing the list shown
        // before.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        order_goods_recyclerView.setLayoutManager(manager);
        abhsOrderGoodsListAdapter orderGoodsListAdapter = new abhsOrderGoodsListAdapter(mContext, orderGoodsInfos);
        order_goods_recyclerView.setAdapter(orderGoodsListAdapter);
        WQPluginUtil.invoke();
    }

    public final void loadPreviewOrder() {
        // In single-goods mode cartIds is ""; in cart mode goodsId, specId and anchorId are ""
        // unless the intent also carried a goods bean.
        NetManager.getInstance().createService(abhsNetApi.class).previewOrder(anchorId, goodsId, specId, fromType, quantity, StringUtils.safeString(addressId),cartIds)
                .enqueue(new NewSimpleHttpCallback<abhsAliOrderInfoEntity>(mContext) {
            @Override
            public void success(abhsAliOrderInfoEntity aliOrderInfoEntity) {
                super.success(aliOrderInfoEntity);
                // Kept for submitOrder, which builds the real order from this preview.
                previewOrderId = StringUtils.safeString(aliOrderInfoEntity.getPreviewOrderId());
                String orderAmount = StringUtils.safeString(aliOrderInfoEntity.getOrder_amount());

                order_pay_total_money.setText(String2SpannableStringUtil.formatPrice(orderAmount));
                // The count shows the local quantity, not a value from the response.
                order_goods_quantity.setText(String.format("共%s件商品", quantity));
                order_goods_total_money.setText(String.format("￥%s", orderAmount));
                num_add_view.setNumberValue(quantity);
                String post_fee = aliOrderInfoEntity.getPost_fee();
                // Only a fee that parses to a positive int is shown; for example "8" gives
                // "含运费：8元", while "0" or unparsable text gives "普通快递".
                if (StringUtils.toInt(post_fee, 0) > 0) {
                    oder_express_des.setText(String.format("含运费：%s元", post_fee));
                } else {
                    oder_express_des.setText("普通快递");
                }
                abhsAliOrderInfoEntity.LogisticsBean user_address = aliOrderInfoEntity.getUser_address();
                // Every preview overwrites the shown address and addressId with the one the server
                // returns.
                fillDefaultAddress(user_address);

                List<abhsOrderGoodsInfoEntity> goods_list = aliOrderInfoEntity.getGoods_list();
                showGoodsList(goods_list);
            }

            @Override
            public void error(int code, String msg) {
                // Errors are handled only by the base callback, so the screen keeps its previous
                // values.
                super.error(code, msg);

            }
        });
        WQPluginUtil.invoke();
    }

    @OnClick({R.id.bt_goto_change_address, R.id.layout_default_address, R.id.layout_none_address, R.id.bt_submit_order})
    public void onViewClicked(View view) {
        // All three address views open the address list with true. The chosen address comes back
        // as the "address_choose_success" event.
        switch (view.getId()) {
            case R.id.bt_goto_change_address:
            case R.id.layout_default_address:
            case R.id.layout_none_address:
                abhsPageManager.openAddressListPage(mContext, true);
                break;
            case R.id.bt_submit_order:
                submitOrder();
                break;
        }
    }

    public final void submitOrder() {
        // The dialog is hidden on a create error or a pay failure. On pay success the activity
        // finishes instead.
        showProgressDialog();
        String s_remark = order_remark.getText().toString().trim();
        // The order is built from the last preview, so its contents match the most recent
        // successful preview request.
        NetManager.getInstance().createService(abhsNetApi.class).createOrder(previewOrderId, s_remark)
                .enqueue(new NewSimpleHttpCallback<abhsAliOrderInfoEntity>(mContext) {
            @Override
            public void success(abhsAliOrderInfoEntity aliOrderInfoEntity) {
                super.success(aliOrderInfoEntity);
                // Tells other subscribers that the cart changed once the order exists.
                abhsEventBusManager.getInstance().post(new abhsEventBusBean("event_shopping_cart_change"));
                // Payment starts only after the order exists. The loading dialog stays up while
                // payment runs and is hidden on error or when payment fails
                // (payOrder shows the pay result).
                startPayment(aliOrderInfoEntity.getOrder_id());
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
                ToastUtils.show(mContext, msg);
            }
        });
        WQPluginUtil.invoke();
    }

    public final void startPayment(String orderId) {
        this.orderId = orderId;
        // Payment uses the payType chosen when the order was submitted. The constant 1 is passed
        // through unchanged.
        abhsShoppingCartUtils.payOrder(mContext, payType, orderId, 1, new abhsShoppingCartUtils.OnOrderSuccessListener() {
            @Override
            public void onOrderSuccess() {
                //提交成功
                abhsPageManager.openOrderDetail(mContext, orderId);
                // Finishing after opening the detail page means the back button does not return to
                // this screen.
                finish();
            }

            @Override
            public void onOrderFail(OrderPayStatusParam payStatusParam) {
                dismissProgressDialog();
            }
        });
        WQPluginUtil.invoke();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        abhsEventBusManager.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChange(Object event) {
        // Events that are not abhsEventBusBean are ignored, and unmatched types fall through the
        // switch.
        if (event instanceof abhsEventBusBean) {
            abhsEventBusBean eventBusBean = (abhsEventBusBean) event;
            String type = eventBusBean.getType();
            switch (type) {
                case "order_has_pay_result":
                    abhsPageManager.openOrderDetail(mContext, orderId);
                    finish();
                    break;
                case "address_choose_success":
                    // The cast assumes the bean sent with this event type is an AddressInfoBean.
                    abhsAddressListEntity.AddressInfoBean addressInfo = (abhsAddressListEntity.AddressInfoBean) eventBusBean.getBean();
                    fillAddress(addressInfo);
                    // The picked address is shown first, then the preview response's user_address
                    // is passed to fillDefaultAddress and replaces it.
                    loadPreviewOrder();

                    break;
                case "address_need_refresh":
                    loadPreviewOrder();
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A static flag shared across the app and reset to false in initView; when it is true on
        // resume, the screen jumps to the order detail and closes.
        if (abhsAppConstants.isPayFinished) {
            abhsPageManager.openOrderDetail(mContext, orderId);
            finish();
        }
    }
}
