/*
 * Shows the shipment tracking for one order. initView reads the order type, order id and delivery
 * id from the launching intent, attaches a vertical list to the adapter, and then starts
 * loadLogisticsInfo. loadLogisticsInfo reads those fields to pick the request and its arguments,
 * so the extras must be read before it runs. A successful reply fills the header image, the three
 * text views and the adapter's rows, while a failed one makes the loading view show the error code
 * and message.
 */
package com.drasavio.ui.liveOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrovio.BaseActivity;
import com.belrovio.image.ImageLoader;
import com.belrovio.util.StringUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.EmptyView;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.liveOrder.abhsCustomLogisticsInfoEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.ui.live.adapter.abhsCustomLogisticsProgessAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流详情
 */
public class abhsLogisticsInfoCustomActivity extends BaseActivity {

    /**
     * Intent extra key for the order type. A launch without this extra reads as 0, which selects
     * the delivery request in loadLogisticsInfo.
     */
    public static final String ORDER_TYPE_KEY = "KEY_ORDER_TYPE";

    @BindView(R.id.mytitlebar)
    public TitleBar titleBar;

    @BindView(R.id.refund_progress_recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.pageLoading)
    public EmptyView pageLoading;
    @BindView(R.id.goods_pic)
    public ImageView goods_pic;
    @BindView(R.id.logistics_name)
    public TextView logistics_name;
    @BindView(R.id.logistics_status)
    public TextView logistics_status;
    @BindView(R.id.logistics_No)
    public TextView logistics_No;

    public int orderType;
    public String orderId;
    public String deliveryId;
    public abhsCustomLogisticsProgessAdapter adapter;
    /**
     * Given to the adapter when it is built. Server results reach the adapter through setDataList
     * in the success callback, not through this field.
     */
    public List<abhsCustomLogisticsInfoEntity.LogisticsInfoBean> logisticsList = new ArrayList<>();
    public int requestCode = 288;

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_logistics_info;
    }

    @Override
    public void initView() {
        setStatusBarMode(3);
        titleBar.setTitleWhiteTextStyle(false);
        titleBar.setTitle("物流信息");
        titleBar.setFinishActivity(this);


        orderType = getIntent().getIntExtra(ORDER_TYPE_KEY, 0);
        orderId = getIntent().getStringExtra(abhsOrderConstant.ORDER_ID_KEY);
        deliveryId = getIntent().getStringExtra(abhsOrderConstant.ORDER_DELIVERY_ID_KEY);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        adapter = new abhsCustomLogisticsProgessAdapter(mContext, logisticsList);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // The request starts only after the adapter is attached, so the success callback always
        // has an adapter to fill.
        loadLogisticsInfo();
        WQPluginUtil.run();
    }

    @Override
    public void initData() {
        WQPluginUtil.run();
    }


    public final void loadLogisticsInfo() {

        NewSimpleHttpCallback httpCallback = new NewSimpleHttpCallback<abhsCustomLogisticsInfoEntity>(mContext) {
            @Override
            public void success(abhsCustomLogisticsInfoEntity responseObj) {
                super.success(responseObj);
                // Hiding the loading view on success shows the header and the list that the next
                // lines fill.
                pageLoading.setVisibility(View.GONE);

                ImageLoader.loadImageWithDefault(abhsLogisticsInfoCustomActivity.this.mContext, goods_pic, responseObj.getLogo(), R.drawable.ic_pic_default);

                logistics_name.setText(StringUtils.safeString(responseObj.getName()));
                logistics_status.setText(StringUtils.safeString(responseObj.getState_text()));
                logistics_No.setText(StringUtils.safeString(responseObj.getNo()));

                // A null list from the reply becomes an empty one, so the adapter shows no rows
                // instead of receiving null.
                List<abhsCustomLogisticsInfoEntity.LogisticsInfoBean> lst = responseObj.getList();
                if (lst == null) {
                    lst = new ArrayList<>();
                }
                adapter.setDataList(lst);
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                // The reply arrives asynchronously, and unbind sets pageLoading to null. Because
                // of that, the error path checks for null before using it.
                if (pageLoading != null) {
                    pageLoading.setErrorCode(code, msg);
                }
            }
        };

        // order type 0 is queried by delivery id, other types by order id only
        if (orderType == 0) {
            // Order type 0 sends both the order id and the delivery id, plus a fixed trailing 0,
            // to the delivery endpoint. Any other type, for example 2, takes the else branch and
            // sends only the order id.
            NetManager.getInstance().createService(abhsNetApi.class).getDeliveryLogistics(orderId, StringUtils.safeString(deliveryId), 0).enqueue(httpCallback);
        } else {
            NetManager.getInstance().createService(abhsNetApi.class).getOrderLogistics(orderId).enqueue(httpCallback);
        }
        WQPluginUtil.run();
    }
}
