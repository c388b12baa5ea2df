/*
 * Lets the user choose a refund type for an order passed in as a serialized intent extra. initView
 * keeps the order's id and shows the picture, name and spec of its first goods item. Both buttons
 * open the apply-refund page with the same order and differ only in the boolean flag; each then
 * closes this screen. If the extra is missing, the goods views keep their layout contents and the
 * buttons pass a null order.
 */
package com.drasavio.ui.liveOrder;

import android.view.View;
import android.widget.ImageView;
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
import com.drasavio.entity.liveOrder.abhsAliOrderInfoEntity;
import com.drasavio.manager.abhsPageManager;

import java.util.List;

/**
 * 支持维权类型，商品展示
 */
public class abhsOrderChooseServiceActivity extends BaseActivity {

    public int serviceType = 1;
    public int requestCode = 0x120;

    @BindView(R.id.mytitlebar)
    public TitleBar titleBar;
    @BindView(R.id.order_goods_pic)
    public ImageView order_goods_pic;
    @BindView(R.id.order_goods_title)
    public TextView order_goods_title;
    @BindView(R.id.order_goods_model)
    public TextView order_goods_model;
    @BindView(R.id.order_goods_price)
    public TextView order_goods_price;
    @BindView(R.id.order_goods_num)
    public TextView order_goods_num;

    public String orderId;
    public abhsAliOrderInfoEntity aliOrderInfo;

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_order_choose_service;
    }

    @Override
    public void initView() {
        setStatusBarMode(3);
        titleBar.setTitleWhiteTextStyle(false);
        titleBar.setTitle("选择服务类型");
        titleBar.setFinishActivity(this);

        aliOrderInfo = (abhsAliOrderInfoEntity) getIntent().getSerializableExtra(abhsOrderConstant.ORDER_INFO_KEY);
        // Without the extra, orderId stays null and bindGoods is skipped.
        if (aliOrderInfo != null){
            orderId = aliOrderInfo.getId();
            bindGoods(aliOrderInfo.getGoods_list());
        }
        WQPluginUtil.run();
    }

    @Override
    public void initData() {
        WQPluginUtil.run();
    }

    public final void bindGoods(List<abhsOrderGoodsInfoEntity> goods_list) {
        // Only the first item is displayed. A null or empty list leaves the views untouched.
        if (goods_list != null && goods_list.size() > 0){
            abhsOrderGoodsInfoEntity goodsInfoEntity = goods_list.get(0);
            ImageLoader.loadImageWithDefault(mContext, order_goods_pic, goodsInfoEntity.getGoods_img(), R.drawable.ic_pic_default);
            order_goods_title.setText(StringUtils.safeString(goodsInfoEntity.getGoods_name()));
            order_goods_model.setText(StringUtils.safeString(goodsInfoEntity.getSpec_name()));
            // Price and count are set to GONE, so the text written to them below is not visible
            // unless something later makes these views visible.
            order_goods_price.setVisibility(View.GONE);
            order_goods_num.setVisibility(View.GONE);

            order_goods_price.setText(String2SpannableStringUtil.formatPrice(goodsInfoEntity.getUnit_price()));
            // The count reads as "X" followed by the buy number, for example 3 becomes "X3".
            order_goods_num.setText(StringUtils.safeString("X" + goodsInfoEntity.getBuy_num()));
        }
        WQPluginUtil.run();
    }

    @OnClick({R.id.goto_refund, R.id.goto_refund_with_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goto_refund_with_goods:
                //  商品跟退款
                abhsPageManager.openApplyRefund(mContext, aliOrderInfo, false);
                // Closing the chooser after opening the refund page means that going back from
                // that page skips this screen.
                finish();
                break;
            case R.id.goto_refund:
                //  只是退款
                abhsPageManager.openApplyRefund(mContext, aliOrderInfo, true);
                finish();
                break;
        }
    }
}
