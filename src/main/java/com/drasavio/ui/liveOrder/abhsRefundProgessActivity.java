/*
 * Shows the refund progress for one order. initView reads order_id from the launching intent,
 * attaches a vertical list backed by abhsRefundProgessAdapter and requests the progress through
 * abhsNetApi. When the response arrives, it writes the order number, the refund status text and a
 * payment line into the bound text views, and passes the progress entries to the adapter. The
 * @BindView fields must be bound before initView runs, because initView uses them at once.
 */
package com.drasavio.ui.liveOrder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.BaseActivity;
import com.belrovio.util.StringUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.liveOrder.abhsAliOrderRefundProgessEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.ui.live.adapter.abhsRefundProgessAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款进度
 */
public class abhsRefundProgessActivity extends BaseActivity {

    @BindView(R.id.mytitlebar)
    public TitleBar titleBar;
    @BindView(R.id.order_No)
    public TextView order_No;
    @BindView(R.id.order_refund_state)
    public TextView order_refund_state;
    @BindView(R.id.order_refund_details)
    public TextView order_refund_details;
    @BindView(R.id.refund_progress_recyclerView)
    public RecyclerView recyclerView;

    public abhsRefundProgessAdapter adapter;
    /**
     * Handed to the adapter when the adapter is built. Later responses reach the adapter through
     * setData, not through this list.
     */
    public List<abhsAliOrderRefundProgessEntity.ProgressInfoBean> progressList = new ArrayList<>();
    public int itemHeight = 288;

    /**
     * 订单 id
     */
    public String orderId;


    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_refund_progess;
    }

    @Override
    public void initData() {
        WQPluginUtil.invoke();
    }


    @Override
    public void initView() {

        setStatusBarMode(3);
        titleBar.setTitleWhiteTextStyle(false);
        titleBar.setTitle("退款进度");
        titleBar.setFinishActivity(this);
        // Taken from the "order_id" extra and passed through safeString. It is the only parameter
        // of the progress request.
        orderId = StringUtils.safeString(getIntent().getStringExtra("order_id"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new abhsRefundProgessAdapter(mContext, progressList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The request starts only after the adapter is attached, because its success callback
        // calls adapter.setData.
        loadRefundProgress();
        WQPluginUtil.invoke();
    }

    /**
     * 加载退款进度
     */
    public final void loadRefundProgress() {
        NetManager.getInstance().createService(abhsNetApi.class)
                .getAliOrderRefundProgress(orderId)
                .enqueue(new NewSimpleHttpCallback<abhsAliOrderRefundProgessEntity>(mContext) {
            @Override
            public void success(abhsAliOrderRefundProgessEntity aliOrderDetailsEntity) {
                super.success(aliOrderDetailsEntity);
                // This runs when the response arrives, after initView has returned, and fills
                // views that were bound before.
                order_No.setText(StringUtils.safeString(aliOrderDetailsEntity.getOrder_sn()));
                order_refund_state.setText(StringUtils.safeString(aliOrderDetailsEntity.getRefund_text()));
                // Built from the payment method text, then "：￥", the refund amount as returned,
                // and a fixed arrival note. For example, method text "M" and amount 12.5 give
                // "M：￥12.5  (1-3工作日到账)".
                order_refund_details.setText(StringUtils.safeString(aliOrderDetailsEntity.getPay_method_text()) + "：￥" + aliOrderDetailsEntity.getRefund_money() + "  (1-3工作日到账)");
                // This local name shadows the progressList field, so the field itself is left
                // unchanged.
                List<abhsAliOrderRefundProgessEntity.ProgressInfoBean> progressList = aliOrderDetailsEntity.getList();
                // A null list from the server becomes an empty one, so setData always receives a
                // list.
                if (progressList == null) {
                    progressList = new ArrayList<>();
                }
                adapter.setData(progressList);
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
            }
        });
        WQPluginUtil.invoke();
    }

    @OnClick({R.id.order_cancle_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_cancle_refund:
                break;
        }
    }

}
