/*
 * Lets the user choose a refund service type for one order item that arrives as a serialized
 * "order_info" extra. initView fills the title and the goods summary, and shows the
 * refund-with-goods option only when the "order_status" extra is not 1. Clicking either option
 * opens the apply-refund page with the same goods info and a flag for which option was chosen,
 * then closes this screen.
 */
package com.drasavio.ui.liveOrder.newRefund;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.BaseActivity;
import com.belrovio.image.ImageLoader;
import com.belrovio.util.String2SpannableStringUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.customShop.abhsOrderGoodsInfoEntity;
import com.drasavio.manager.abhsPageManager;

public class abhsNewOrderChooseServiceActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_new_order_choose_service;
    }

    @BindView(R.id.mytitlebar)
    public TitleBar mytitlebar;

    @BindView(R.id.order_goods_pic)
    public ImageView orderGoodsPic;
    @BindView(R.id.order_goods_title)
    public TextView orderGoodsTitle;
    @BindView(R.id.order_goods_model)
    public TextView orderGoodsModel;
    @BindView(R.id.order_goods_price)
    public TextView orderGoodsPrice;
    @BindView(R.id.order_goods_num)
    public TextView orderGoodsNum;
    @BindView(R.id.goto_refund)
    public RelativeLayout gotoRefund;
    @BindView(R.id.goto_refund_with_goods)
    public RelativeLayout gotoRefundWithGoods;

    /**
     * Null when the extra is missing; the goods summary is then left unfilled, but the click
     * handler still passes this value on.
     */
    public abhsOrderGoodsInfoEntity orderGoodsInfo;
    public int orderStatus;
    public int defaultSize = 288;

    @Override
    public void initView() {
        setStatusBarMode(3);
        mytitlebar.setTitleWhiteTextStyle(false);
        mytitlebar.setTitle("选择服务类型");
        mytitlebar.setFinishActivity(this);

        this.orderGoodsInfo = (abhsOrderGoodsInfoEntity) getIntent().getSerializableExtra("order_info");
        // Defaults to 0 when the extra is absent, which lands in the else branch and shows both
        // options.
        orderStatus = getIntent().getIntExtra("order_status", 0);
        if (orderGoodsInfo != null) {
            bindGoodsInfo(orderGoodsInfo);
        }
        // Status 1 offers only the plain refund; any other value also offers the refund-with-goods
        // option.
        if (orderStatus == 1) {
            gotoRefund.setVisibility(View.VISIBLE);
            gotoRefundWithGoods.setVisibility(View.GONE);
        } else {
            gotoRefund.setVisibility(View.VISIBLE);
            gotoRefundWithGoods.setVisibility(View.VISIBLE);
        }
        WQPluginUtil.invoke();
    }

    @Override
    public void initData() {
        WQPluginUtil.invoke();
    }

    public final void bindGoodsInfo(abhsOrderGoodsInfoEntity orderGoodsInfo) {

        ImageLoader.loadImageWithDefault(mContext, orderGoodsPic, orderGoodsInfo.getGoods_img(), R.drawable.ic_pic_default);
        orderGoodsTitle.setText(StringUtils.safeString(orderGoodsInfo.getGoods_name()));
        orderGoodsModel.setText(StringUtils.safeString(orderGoodsInfo.getSpec_name()));
        orderGoodsPrice.setText(String2SpannableStringUtil.formatPrice(orderGoodsInfo.getUnit_price()));
        orderGoodsNum.setText(StringUtils.safeString("X" + orderGoodsInfo.getBuy_num()));
        WQPluginUtil.invoke();
    }

    @OnClick({R.id.goto_refund, R.id.goto_refund_with_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goto_refund:
                // The boolean is true for the plain refund and false for refund with goods;
                // finish() removes this chooser so going back skips it.
                abhsPageManager.startApplyRefundActivity(mContext, orderGoodsInfo, true);
                finish();
                break;
            case R.id.goto_refund_with_goods:
                abhsPageManager.startApplyRefundActivity(mContext, orderGoodsInfo, false);
                finish();
                break;
        }
    }
}
