/*
 * Shows the delivery tracking for one order: the goods image, carrier name, status text, tracking
 * number, and a vertical list of progress entries. initView reads order_id from the intent and
 * sets up the list with an adapter over logisticsList. It then calls requestLogisticsInfo, whose
 * callback later either fills the views or passes the error to the loading view. The adapter must
 * exist before the request starts, because the success callback hands the new entries to it.
 */
package com.drasavio.ui.liveOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.BaseActivity;
import com.belrovio.image.ImageLoader;
import com.belrovio.util.StringUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.EmptyView;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.liveOrder.abhsLogisticsInfoEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.ui.live.adapter.abhsLogisticsProgessAdapter;

import java.util.ArrayList;
import java.util.List;

public class abhsLogisticsInfoActivity extends BaseActivity {
    @BindView(R.id.goods_pic)
    public ImageView goods_pic;
    @BindView(R.id.logistics_No)
    public TextView logistics_No;
    @BindView(R.id.logistics_name)
    public TextView logistics_name;
    @BindView(R.id.logistics_status)
    public TextView logistics_status;
    @BindView(R.id.pageLoading)
    public EmptyView pageLoading;
    @BindView(R.id.refund_progress_recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.mytitlebar)
    public TitleBar titleBar;

    public abhsLogisticsProgessAdapter adapter;

    /**
     * Initial empty list given to the adapter; the success callback supplies the data later
     * through setDataList.
     */
    public List<abhsLogisticsInfoEntity.LogisticsInfo> logisticsList = new ArrayList<>();
    /**
     * Read from the order_id extra, so it is null when the launcher omits it, and it is then sent
     * to the request as null.
     */
    public String orderId;
    public int requestCode = 288;

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_logistics_info;
    }

    @Override
    public void initData() {
        WQPluginUtil.run();
    }

    @Override
    public void initView() {
        setStatusBarMode(3);
        this.titleBar.setTitleWhiteTextStyle(false);
        this.titleBar.setTitle("物流信息");
        this.titleBar.setFinishActivity(this);
        this.orderId = getIntent().getStringExtra("order_id");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.mContext);
        // 1 is LinearLayoutManager.VERTICAL, so progress entries stack from top to bottom.
        linearLayoutManager.setOrientation(1);
        this.adapter = new abhsLogisticsProgessAdapter(this.mContext, this.logisticsList);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // Called after the adapter is attached, so the callback can always reach it.
        requestLogisticsInfo();
        WQPluginUtil.run();
    }

    /**
     * Fetches this order's logistics through the app's network API. The request is enqueued, so
     * the callback runs later and reads the views through the activity at that time.
     */
    public final void requestLogisticsInfo() {
        NetManager.getInstance().createService(abhsNetApi.class).getLogisticsInfo(this.orderId).enqueue(new NewSimpleHttpCallback<abhsLogisticsInfoEntity>(this.mContext) {
            @Override
            public void success(abhsLogisticsInfoEntity entity) {
                super.success(entity);
                // 8 is View.GONE: the loading view is hidden once data arrives.
                abhsLogisticsInfoActivity.this.pageLoading.setVisibility(8);
                abhsLogisticsInfoEntity.GoodsDetailBean goods_detail = entity.getGoods_detail();
                ImageLoader.loadImageWithDefault(abhsLogisticsInfoActivity.this.mContext, abhsLogisticsInfoActivity.this.goods_pic, goods_detail.getGoods_img(), R.drawable.ic_pic_default);
                abhsLogisticsInfoActivity.this.logistics_name.setText(StringUtils.safeString(entity.getLogisticsCompanyName()));
                abhsLogisticsInfoActivity.this.logistics_status.setText(StringUtils.safeString(entity.getStatus_text()));
                abhsLogisticsInfoActivity.this.logistics_No.setText(StringUtils.safeString(entity.getLogisticsBillNo()));
                List<abhsLogisticsInfoEntity.LogisticsInfo> list = entity.getList();
                // A missing list is replaced with an empty one, so the adapter is never given
                // null.
                if (list == null) {
                    list = new ArrayList<>();
                }
                abhsLogisticsInfoActivity.this.adapter.setDataList(list);
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                // Checked for null because the callback can arrive after unbind has cleared the
                // field. When present, the loading view shows the error code and message.
                EmptyView emptyView = abhsLogisticsInfoActivity.this.pageLoading;
                if (emptyView != null) {
                    emptyView.setErrorCode(code, msg);
                }
            }
        });
    }

    @OnClick({})
    public void onViewClicked(View view) {
        view.getId();
    }
}
