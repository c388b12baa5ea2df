/*
 * Drives a screen where a buyer applies for a refund on a custom-shop order, or edits and
 * resubmits one. For a new application it reads the order from the launching intent, lists its
 * goods and prefills the paid amount. In edit mode it fetches the stored refund and fills the form
 * from it. Refund reasons can only be fetched once a cargo status is chosen, and changing that
 * status clears the cached reasons, the chosen reason and the voucher requirement. A voucher image
 * is uploaded as soon as it is picked, and the URL the server returns is what the submit request
 * sends.
 */
package com.drasavio.ui.liveOrder;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrovio.BaseActivity;
import com.belrovio.entity.BaseEntity;
import com.belrovio.entity.abhsUploadEntity;
import com.belrovio.entity.common.abhsReasonBean;
import com.belrovio.entity.eventbus.abhsEventBusBean;
import com.belrovio.image.ImageLoader;
import com.belrovio.manager.abhsDialogManager;
import com.belrovio.manager.abhsEventBusManager;
import com.belrovio.manager.abhsPermissionManager;
import com.belrovio.util.StringUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.imgselect.ImageSelectUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.customShop.abhsCustomOrderDetailsEntity;
import com.drasavio.entity.customShop.abhsCustomOrderRefundDetailsEntity;
import com.drasavio.entity.customShop.abhsOrderInfoBean;
import com.drasavio.entity.liveOrder.abhsOrderRefundReasonListEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.ui.liveOrder.adapter.abhsOrderDetailsGoodsListAdapter;
import com.drasavio.widget.abhsItemButtonLayout;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.me.iwf.photopicker.PhotoPreview;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class abhsApplyRefundCustomActivity extends BaseActivity {


    public static final int REQUEST_CODE = 322;
    /**
     * Key of the boolean extra that selects edit mode; when true, initView reads the order id from
     * "order_id" instead of reading an order from "order_info".
     */
    public static String EXTRA_IS_EDIT_APPLY = "is_edit_apply";

    @BindView(R.id.mytitlebar)
    public TitleBar titleBar;

    /**
     * 是否为编辑重新申请
     */
    public boolean isEdit;

    /**
     * Comes from the "order_id" extra in edit mode or from orderInfo in new mode, and is sent with
     * the details, reasons and submit requests; it stays null in new mode when no "order_info"
     * extra is given.
     */
    public String orderId;

    /**
     * Read from "order_only_refund", defaulting to true; false shows order_refund_type and sets
     * refundType to 2.
     */
    public boolean onlyRefund;

    //1=仅退款，2=退货退款
    public int refundType;

    //订单商品列表
    @BindView(R.id.order_goods_recyclerView)
    public RecyclerView order_goods_recyclerView;

    //服务类型
    @BindView(R.id.order_choose_service)
    public abhsItemButtonLayout order_choose_service;

    //货物状态选择
    @BindView(R.id.order_goods_status_select)
    public abhsItemButtonLayout order_goods_status_select;

    //退款原因选择
    @BindView(R.id.order_refund_reason_select)
    public abhsItemButtonLayout order_refund_reason_select;

    //退款金额
    @BindView(R.id.order_refund_money)
    public EditText order_refund_money;

    /**
     * Container shown only when the refund type is not 1, set both in initView and after the
     * refund details load.
     */
    @BindView(R.id.order_refund_type)
    public View order_refund_type;

    //退款说明
    @BindView(R.id.et_refund_remark)
    public EditText et_refund_remark;

    //上传凭证
    @BindView(R.id.order_upload_voucher_pic)
    public ImageView publish_cover_pic;

    //拒绝理由
    @BindView(R.id.layout_reject_reason)
    public View layout_reject_reason;

    //拒绝理由
    @BindView(R.id.order_reject_reason)
    public TextView order_reject_reason;



    /*
     * 订单信息
     * */
    public abhsOrderInfoBean orderInfo;

    /**
     * Local paths of picked voucher images; each pick appends a path, and a preview result
     * replaces the whole list.
     */
    public ArrayList<String> selectedPhotos = new ArrayList<>();

    public Uri tempPhotoUri = Uri.parse("file:///sdcard/order_refund_pic_voucher.jpg");

    /**
     * voucherUrl is the server URL of the uploaded voucher, or the stored one in edit mode, and
     * null or empty means no voucher. refundMoney holds the last prefilled amount; submit reads
     * the amount field, not this value.
     */
    public String voucherUrl, refundMoney;

    /**
     * cargoStatus is an id from the goods status dialog or from the refund details, and reasonId
     * is an id from the reason dialog or the details; submit requires both.
     */
    public String cargoStatus, reasonId;

    /**
     * Reasons cached for the current cargoStatus; null means they are not fetched yet or were
     * invalidated by a status change.
     */
    public List<abhsReasonBean> reasonList;
    /*是否需要上传凭证*/
    public boolean needVoucher = false;

    public int pendingCode = 0x120;


    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_apply_refund_custom;
    }

    @Override
    public void initView() {
        setStatusBarMode(3);
        // The mode is read once here; edit mode fills the form asynchronously, while new mode
        // fills it at once from intent extras.
        isEdit = getIntent().getBooleanExtra(EXTRA_IS_EDIT_APPLY, false);
        if (isEdit) {
            orderId = getIntent().getStringExtra("order_id");

            titleBar.setTitleWhiteTextStyle(false);
            titleBar.setTitle("修改退款申请");
            titleBar.setFinishActivity(this);

            // Until this response arrives cargoStatus and reasonId are null, so an early submit
            // stops at the first validation toast.
            requestRefundDetail();

        } else {

            titleBar.setTitleWhiteTextStyle(false);
            titleBar.setTitle("申请退款");
            titleBar.setFinishActivity(this);

            Intent intent = getIntent();
            onlyRefund = intent.getBooleanExtra("order_only_refund", true);
            if (onlyRefund) {
                order_refund_type.setVisibility(View.GONE);
            } else {
                order_refund_type.setVisibility(View.VISIBLE);
            }
            // Example: "order_only_refund" false gives onlyRefund false, so refundType 2; a
            // missing extra gives 1.
            refundType = !onlyRefund ? 2 : 1;

            // Without this Serializable extra no adapter is set on the goods list and orderId
            // stays null.
            orderInfo = (abhsOrderInfoBean) getIntent().getSerializableExtra("order_info");

            if (orderInfo != null) {
                orderId = orderInfo.getOrderId();
                setupGoodsList(orderInfo.getGoodsList());

                refundMoney = StringUtils.safeString(orderInfo.getPayMoney());
                order_refund_money.setText(refundMoney);
                // Moves the cursor to the end of the prefilled amount so typing continues after
                // it.
                order_refund_money.setSelection(order_refund_money.getText().toString().length());
            }
            WQPluginUtil.invoke();
        }
    }

    @Override
    public void initData() {
        WQPluginUtil.invoke();
    }

    /**
     * 显示服务类型选择弹框
     */
    public final void showServiceTypeDialog() {
        // Ids "1" and "2" are the refundType values; the chosen id is parsed with 0 as fallback,
        // so picking "退货退款" sets refundType to 2.
        List<abhsReasonBean> reasonList = new ArrayList<>();
        reasonList.add(new abhsReasonBean("1", "我要退款（无需退货）"));
        reasonList.add(new abhsReasonBean("2", "退货退款"));
        abhsDialogManager.getInstance(mContext).showReasonSelectDialog(reasonList, "服务类型选择",
                "请选择货物状态（必选）", true, new abhsDialogManager.OnCancelOrderDialogListener() {
            @Override
            public void onReasonSelected(abhsReasonBean bean) {
                order_choose_service.setContentText(bean.getValue());
                refundType = StringUtils.toInt(bean.getId(), 0);

            }
        });
        WQPluginUtil.invoke();
    }

    /**
     * 显示货物状态选择弹框
     */
    public final void showGoodsStatusDialog() {
        // The chosen id becomes cargoStatus, which the reasons request sends to the server.
        List<abhsReasonBean> reasonList = new ArrayList<>();
        reasonList.add(new abhsReasonBean("1", "售中等待卖家发货"));
        reasonList.add(new abhsReasonBean("2", "售中等待买家收货"));
        reasonList.add(new abhsReasonBean("3", "售中已收货"));
        abhsDialogManager.getInstance(mContext).showReasonSelectDialog(reasonList, "货物状态选择",
                "请选择货物状态（必选）", true, new abhsDialogManager.OnCancelOrderDialogListener() {
            @Override
            public void onReasonSelected(abhsReasonBean bean) {
                order_goods_status_select.setContentText(bean.getValue());
                // Only a different status invalidates the reason. Example: cargoStatus "1", then
                // "3" is picked, so reasonList, reasonId and needVoucher are reset and the label
                // cleared, and the next reason tap refetches for "3"; picking "1" again keeps
                // everything. TextUtils.equals treats a null cargoStatus as differing from any id.
                if (!TextUtils.equals(cargoStatus, bean.getId())) {
                    abhsApplyRefundCustomActivity.this.reasonList = null;
                    reasonId = null;
                    needVoucher = false;
                    order_refund_reason_select.setContentText("");
                }
                cargoStatus = bean.getId();

            }
        });
        WQPluginUtil.invoke();
    }

    /**
     * One handler serves five views and dispatches on the clicked view id.
     */
    @OnClick({R.id.order_upload_voucher_pic, R.id.order_goods_status_select, R.id.order_choose_service, R.id.order_refund_reason_select, R.id.goto_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_choose_service:
                //选择服务类型
                showServiceTypeDialog();
                break;
            case R.id.order_goods_status_select:
                //选择货物状态
                showGoodsStatusDialog();
                break;
            case R.id.order_refund_reason_select:
                // Reasons are fetched per cargo status, so without one the tap only shows a toast.
                if (TextUtils.isEmpty(cargoStatus)) {
                    ToastUtils.show(mContext, "请先选择货物状态");
                } else {
                    //需要选择货物状态后才请求退款原因
                    // 退款原因选择
                    requestRefundReasons();
                }
                break;
            case R.id.goto_submit:
                //提交申请
                submitRefund();
                break;
            case R.id.order_upload_voucher_pic:
                // With a voucher already set, the tap opens a preview with delete enabled under
                // request code 666, handled in onActivityResult; otherwise it asks for storage
                // permission and then picks one image.
                if (!TextUtils.isEmpty(voucherUrl)) {
                    ArrayList<String> photos = new ArrayList<>();
                    photos.add(voucherUrl);

                    PhotoPreview.builder()
                            .setPhotos(photos)
                            .setShowDeleteButton(true)
                            .setCurrentItem(0)
                            .start(this, 666);
                } else {
                    getPermissionManager().requestStoragePermission(new abhsPermissionManager.PermissionResultListener() {
                        @Override
                        public void onPermissionGranted() {
                            // Asks for at most one image with no preselected items.
                            ImageSelectUtils.getInstance().selectImage(mContext, 1, new ArrayList<>(), new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    List<String> paths = new ArrayList<>();
                                    if (result != null && !result.isEmpty()) {
                                        for (LocalMedia obj : result) {
                                            paths.add(ImageSelectUtils.getInstance().getPath(obj));
                                        }
                                    }
                                    // Only the first path is used; the thumbnail shows the local
                                    // file at once, while voucherUrl stays unset until the upload
                                    // succeeds.
                                    if (!paths.isEmpty()) {
                                        String pic = paths.get(0);
                                        ImageLoader.loadImage(mContext, publish_cover_pic, pic);
                                        uploadVoucher(pic);
                                    }

                                }

                                @Override
                                public void onCancel() {

                                }
                            }, true, 400, 400);
                        }
                    });
                }
                break;
        }
    }


    /**
     * 退款原因选择
     */
    public final void showRefundReasonDialog() {
        // Shows the cached reasonList; requestRefundReasons calls this only once that list is
        // non-null.
        abhsDialogManager.getInstance(mContext).showReasonSelectDialog(reasonList, "理由选择",
                "请选择取消订单原因（必选）", true, new abhsDialogManager.OnCancelOrderDialogListener() {
            @Override
            public void onReasonSelected(abhsReasonBean bean) {
                order_refund_reason_select.setContentText(bean.getValue());
                reasonId = bean.getId();
                // The reason's flag decides whether submit demands a voucher.
                needVoucher = bean.isNeedVoucher();
                // 退款原因选定后，自动填写退款金额
                refundMoney =  StringUtils.safeString(bean.getMoney());
                // An empty reason amount leaves whatever the field already holds, such as the
                // prefilled paid amount.
                if (!TextUtils.isEmpty(refundMoney)) {
                    order_refund_money.setText(refundMoney);
                    order_refund_money.setSelection(order_refund_money.getText().toString().length());
                }

            }
        });
        WQPluginUtil.invoke();
    }

    /**
     * 提交退款申请
     */

    public final void submitRefund() {
        // 退款说明
        String f_refundRemark = et_refund_remark.getText().toString().trim();
        // Checks run in a fixed order (cargo status, reason, amount, remark length, voucher), and
        // the first failure shows a toast and returns without any request.
        if (TextUtils.isEmpty(cargoStatus)) {
            ToastUtils.show(mContext, "请选择货物状态");
            return;
        }
        if (TextUtils.isEmpty(reasonId)) {
            ToastUtils.show(mContext, "请选择退款原因");
            return;
        }
        // 退款金额
        String f_price = order_refund_money.getText().toString();
        if (TextUtils.isEmpty(f_price)) {
            ToastUtils.show(mContext, "请输入退款金额");
            return;
        }
        // The remark is trimmed first, so "  a " counts as one character and is rejected.
        if (f_refundRemark.length() < 2) {
            ToastUtils.show(mContext, "请填写退款说明（2-150字）");
            return;
        }
        // This also stops a submit while the voucher upload is still running, because voucherUrl
        // is set only when the upload succeeds.
        if(needVoucher && TextUtils.isEmpty(voucherUrl)){
            ToastUtils.show(mContext, "请上传图片");
            return;
        }

        // A missing voucher is sent as an empty string rather than null.
        if (TextUtils.isEmpty(voucherUrl)) {
            voucherUrl = "";
        }


        showProgressDialog();
        // Arguments go in the order order id, refund type, cargo status, reason id, the amount as
        // typed, an empty string, the remark and the voucher URL.
        NetManager.getInstance().createService(abhsNetApi.class)
                .customOrderApplyRefund(orderId, refundType, cargoStatus, reasonId, f_price, "", f_refundRemark, voucherUrl)
                .enqueue(new NewSimpleHttpCallback<BaseEntity>(mContext) {
                    @Override
                    public void error(int type, String message) {
                        super.error(type, message);
                        // The progress dialog is dismissed on both outcomes, and an error leaves
                        // the form as filled so it can be resubmitted.
                        dismissProgressDialog();
                        ToastUtils.show(mContext, message);
                    }

                    @Override
                    public void success(BaseEntity entity) {
                        super.success(entity);
                        dismissProgressDialog();
                        ToastUtils.show(mContext, "申请退款成功");

                        // Posts the change event before finishing so screens listening for
                        // "order_has_change" are told the order changed.
                        abhsEventBusManager.getInstance().post(new abhsEventBusBean("order_has_change"));
                        abhsApplyRefundCustomActivity.this.finish();
                    }
                });
        WQPluginUtil.invoke();
    }

    public final void uploadVoucher(String localPath) {
        // The path is recorded before the upload starts, so it stays in the list even if the
        // upload fails.
        selectedPhotos.add(localPath);

        File file = new File(localPath);
        // Uploads the file under the field name "voucher"; on failure only a toast appears and
        // voucherUrl keeps its previous value.
        NetManager.getInstance().uploadFile("voucher", file, new NewSimpleHttpCallback<abhsUploadEntity>(mContext) {
            @Override
            public void error(int type, String message) {
                super.error(type, message);
                ToastUtils.show(mContext, message);
            }

            @Override
            public void success(abhsUploadEntity entity) {
                super.success(entity);
                // The full URL from the response is what submitRefund later sends.
                voucherUrl = entity.getUrl_full();

            }
        });
        WQPluginUtil.invoke();
    }

    /**
     * 申请退款理由选择
     */
    public final void requestRefundReasons() {
        // The reason list is cached until the cargo status changes, which clears it so the next
        // tap fetches the reasons for the new status.
        if (reasonList != null) {
            showRefundReasonDialog();
        } else {
            // The progress dialog appears only when a fetch is needed, not when the cached list is
            // shown.
            showProgressDialog();
            NetManager.getInstance().createService(abhsNetApi.class)
                    .customOrderRefundReasons(cargoStatus, orderId).enqueue(new NewSimpleHttpCallback<abhsOrderRefundReasonListEntity>(mContext) {
                @Override
                public void success(abhsOrderRefundReasonListEntity entity) {
                    super.success(entity);
                    dismissProgressDialog();
                    List<abhsOrderRefundReasonListEntity.ReasonsInfo> reasons = entity.getList();
                    // With a null list the dialog is dismissed but nothing is shown and the cache
                    // stays null, so the next tap fetches again.
                    if (null != reasons) {
                        reasonList = new ArrayList<>();
                        for (int i = 0; i < reasons.size(); i++) {
                            // Each server reason is copied with its id, name, voucher flag and
                            // refund amount, which the reason dialog later applies to the form.
                            abhsReasonBean bean = new abhsReasonBean(reasons.get(i).getId(), reasons.get(i).getName(),
                                    reasons.get(i).isNeedVoucher(), reasons.get(i).getRefund_money());
                            reasonList.add(bean);
                        }
                        showRefundReasonDialog();
                    }
                }

                @Override
                public void error(int type, String message) {
                    super.error(type, message);
                    ToastUtils.show(mContext, message);
                    dismissProgressDialog();
                }
            });
            WQPluginUtil.invoke();
        }
    }

    //订单商品列表
    public final void setupGoodsList(List<abhsCustomOrderDetailsEntity.CustomGoodsBean> goodsList) {

        List<abhsCustomOrderDetailsEntity.CustomGoodsBean> tempList;
        // A null list becomes an empty list so the adapter always gets a non-null list.
        if (goodsList == null) {
            tempList = new ArrayList<>();
        } else {
            tempList = goodsList;
        }

        // Each call installs a new layout manager and adapter; new mode calls this from initView,
        // edit mode once the details arrive.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        order_goods_recyclerView.setLayoutManager(layoutManager);
        abhsOrderDetailsGoodsListAdapter adapter = new abhsOrderDetailsGoodsListAdapter(mContext, tempList);
        order_goods_recyclerView.setAdapter(adapter);
        WQPluginUtil.invoke();
    }

    //退款详情

    public final void requestRefundDetail() {
        NetManager.getInstance().createService(abhsNetApi.class)
                .getCustomOrderRefundDetails(orderId).enqueue(new NewSimpleHttpCallback<abhsCustomOrderRefundDetailsEntity>(mContext) {
            @Override
            public void success(abhsCustomOrderRefundDetailsEntity entity) {
                super.success(entity);
                setupGoodsList(entity.getGoods());
                //拒绝理由
                if(entity.getRefund_status() == 2 || entity.getRefund_status() == -1) {
                    if(!TextUtils.isEmpty(entity.getReject_reason())){
                        order_reject_reason.setText(entity.getReject_reason());
                        layout_reject_reason.setVisibility(View.VISIBLE);
                    }else{
                        layout_reject_reason.setVisibility(View.GONE);
                    }
                }else{
                    layout_reject_reason.setVisibility(View.GONE);
                }
                // Order status 1 hides the service type row; any other value shows it.
                if (entity.getOrder_status() == 1) {
                    order_choose_service.setVisibility(View.GONE);
                } else {
                    order_choose_service.setVisibility(View.VISIBLE);
                }

                // The label comes from the entity's refund type and any value other than 1 reads
                // as return-and-refund, while the refundType field is taken from the refund bean
                // below.
                if (entity.getRefund_type() == 1) {
                    order_choose_service.setContentText("我要退款（无需退货）");
                } else {
                    order_choose_service.setContentText("退货退款");
                }

                abhsCustomOrderRefundDetailsEntity.RefundBean refundBean = entity.getRefund();
                // Without a refund bean the form values stay unset, so submit stops at the cargo
                // status check.
                if (null != refundBean) {
                    refundMoney =  StringUtils.safeString(refundBean.getRefund_money());
                    order_refund_money.setText(refundMoney);
                    order_refund_money.setSelection(order_refund_money.getText().toString().length());

                    et_refund_remark.setText(StringUtils.safeString(refundBean.getDescribe()));
                    order_goods_status_select.setContentText(StringUtils.safeString(refundBean.getCargo_desc()));
                    order_refund_reason_select.setContentText(StringUtils.safeString(refundBean.getReason_desc()));
                    // Only the first stored voucher is shown and kept as voucherUrl.
                    if (null != refundBean.getVouchers() && 0 < refundBean.getVouchers().size()) {
                        voucherUrl = refundBean.getVouchers().get(0);
                        ImageLoader.loadImage(mContext, publish_cover_pic, voucherUrl);
                    }

                    refundType = refundBean.getType();
                    if (refundType == 1) {
                        order_refund_type.setVisibility(View.GONE);
                    } else {
                        order_refund_type.setVisibility(View.VISIBLE);
                    }

                    // The restored ids let the form be resubmitted without picking again;
                    // reasonList stays null, so a reason tap fetches reasons for this status, and
                    // needVoucher stays false until a reason is picked.
                    cargoStatus = refundBean.getCargo_status();
                    reasonId = refundBean.getReason_id();
                }
            }

            @Override
            public void error(int type, String message) {
                // Errors are left to the base callback, so the form stays empty.
                super.error(type, message);
            }
        });
        WQPluginUtil.invoke();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 0 is Activity.RESULT_CANCELED, so a cancelled preview keeps the current voucher.
        if (resultCode != 0) {
            if (requestCode == 666) {
                // The preview was opened with delete enabled; an empty or missing "SELECTED_PHOTOS" list
                // means the single voucher was removed, so the uploaded URL and the thumbnail are
                // cleared together and submit treats it as no voucher.
                selectedPhotos = intent.getStringArrayListExtra("SELECTED_PHOTOS");
                if (selectedPhotos == null || selectedPhotos.isEmpty()) {
                    selectedPhotos = new ArrayList<>();
                    voucherUrl = "";
                    ImageLoader.loadImage(mContext, publish_cover_pic, "");
                }
            }
        }
    }
}
