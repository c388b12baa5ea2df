/*
 * Offers the same refund-type choice for a custom-shop order bean read from the intent. Instead of
 * showing one item, it lists every goods entry of the bean in a vertical RecyclerView. Either
 * button opens the custom apply-refund page with the bean and a refund-only flag, then closes this
 * screen. If the extra is missing, the list never gets an adapter and both buttons pass a null
 * bean.
 */
package com.drasavio.ui.liveOrder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.BaseActivity;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.customShop.abhsCustomOrderDetailsEntity;
import com.drasavio.entity.customShop.abhsOrderInfoBean;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.liveOrder.adapter.abhsOrderDetailsGoodsListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持维权类型，商品展示
 */
public class abhsOrderChooseServiceCustomActivity extends BaseActivity {

    public int serviceType = 3;
    public int requestCode = 0x120;

    @BindView(R.id.mytitlebar)
    public TitleBar titleBar;

    @BindView(R.id.order_goods_recyclerView)
    public RecyclerView order_goods_recyclerView;

    public String orderId;
    public abhsOrderInfoBean orderInfo;

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_order_choose_service_custom;
    }

    @Override
    public void initView() {
        setStatusBarMode(3);
        titleBar.setTitleWhiteTextStyle(false);
        titleBar.setTitle("选择服务类型");
        titleBar.setFinishActivity(this);

        orderInfo = (abhsOrderInfoBean) getIntent().getSerializableExtra(abhsOrderConstant.ORDER_INFO_KEY);
        if (orderInfo != null){
            orderId = orderInfo.getOrderId();
            bindGoodsList(orderInfo.getGoodsList());
        }

        WQPluginUtil.run();
    }

    @Override
    public void initData() {
        WQPluginUtil.run();
    }

    public final void bindGoodsList(List<abhsCustomOrderDetailsEntity.CustomGoodsBean> goodsList) {

        // A null goods list becomes an empty one, so the adapter shows no rows instead of
        // receiving null.
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }
        // A new layout manager and adapter are set on each call, so calling this again replaces
        // the list shown before.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        order_goods_recyclerView.setLayoutManager(linearLayoutManager);
        abhsOrderDetailsGoodsListAdapter goodsListAdapter = new abhsOrderDetailsGoodsListAdapter(mContext, goodsList);
        order_goods_recyclerView.setAdapter(goodsListAdapter);
        WQPluginUtil.run();
    }

    @OnClick({R.id.goto_refund, R.id.goto_refund_with_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goto_refund_with_goods:
                //  商品跟退款
                abhsPageManager.startCustomApplyRefund(mContext, orderInfo, false);
                // Finishing here takes this chooser off the back stack, so going back from the
                // refund page skips it.
                finish();
                break;
            case R.id.goto_refund:
                //  只是退款
                abhsPageManager.startCustomApplyRefund(mContext, orderInfo, true);
                finish();
                break;
        }
    }
}
