/*
 * Lets a buyer file a refund for one order item or edit an existing refund. The form collects a
 * cargo status, a refund reason, a service type, an amount, a remark and at most one voucher
 * image. initView reads the launch extras to pick the mode. Edit mode loads the saved refund and
 * then the shipping info; new mode shows goods from the passed order entity and loads shipping
 * info directly. Dialog and network callbacks store the choices in fields (cargoStatus, reasonId,
 * refundType, needVoucher, voucherUrl), which submitRefund checks and sends. A cargo status must
 * be chosen before reasons can load, because reasons are fetched per status.
 */
package com.drasavio.ui.liveOrder.newRefund;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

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
import com.belrovio.util.BigDecimalMoneyUtils;
import com.belrovio.util.String2SpannableStringUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.imgselect.ImageSelectUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.RoundGradientTextView2;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.customShop.abhsCustomRefundShippingEntity;
import com.drasavio.entity.customShop.abhsNewRefundOrderEntity;
import com.drasavio.entity.customShop.abhsNewRefundReasonEntity;
import com.drasavio.entity.customShop.abhsOrderGoodsInfoEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.widget.abhsItemButtonLayout;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.me.iwf.photopicker.PhotoPreview;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class abhsNewApplyRefundActivity extends BaseActivity {

    /**
     * Intent extra key. When true, the screen edits the refund of the order named by the order_id
     * extra instead of creating a new one.
     */
    public static String IS_EDIT_APPLY_EXTRA = "is_edit_apply";

    @BindView(R.id.goto_submit)
    public RoundGradientTextView2 gotoSubmit;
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
    /**
     * Amount field. It is filled from shipping info or from the saved refund, shifted by the
     * freight checkbox, and submitted as the trimmed text.
     */
    @BindView(R.id.order_refund_money)
    public EditText order_refund_money;
    @BindView(R.id.order_refund_reason_select)
    public abhsItemButtonLayout order_refund_reason_select;
    /**
     * Row shown for return-and-refund (refundType 2) and hidden for refund-only (refundType 1).
     */
    @BindView(R.id.order_refund_type)
    public View order_refund_type;
    @BindView(R.id.order_goods_status_select)
    public abhsItemButtonLayout order_goods_status_select;
    @BindView(R.id.order_choose_service)
    public abhsItemButtonLayout order_choose_service;
    /**
     * Voucher thumbnail. Tapping it either previews the existing voucher or starts picking a new
     * image.
     */
    @BindView(R.id.order_upload_voucher_pic)
    public ImageView publish_cover_pic;
    @BindView(R.id.et_refund_remark)
    public EditText et_refund_remark;
    @BindView(R.id.mytitlebar)
    public TitleBar titleBar;
    @BindView(R.id.view_freight)
    public View view_freight;
    @BindView(R.id.tv_freight)
    public TextView tv_freight;
    /**
     * When checked, the freight amount is part of the refund amount and the request carries
     * freight flag 1; otherwise the flag is 0.
     */
    @BindView(R.id.cb_tv_freight)
    public CheckBox cb_tv_freight;
    @BindView(R.id.order_reject_reason)
    public TextView orderRejectReason;
    /**
     * Container for the reject message; loadRefundDetail shows it only in edit mode for the
     * matching refund statuses.
     */
    @BindView(R.id.layout_reject_reason)
    public LinearLayout layoutRejectReason;

    /**
     * Order-goods id used in every request. It comes from the order_id extra in edit mode and from
     * orderInfo in new mode.
     */
    public String orderId;
    /**
     * Chosen cargo status id, "1" to "3", set from showGoodsStatusDialog or the saved refund.
     * Reasons cannot be loaded until it is set.
     */
    public String cargoStatus;
    /**
     * Chosen reason id. It is reset to null when the cargo status changes, so submit then asks for
     * a reason again.
     */
    public String reasonId;
    /**
     * Full URL of the voucher, either returned by the upload or taken from the saved refund. Null
     * or empty means no voucher.
     */
    public String voucherUrl;
    public boolean isOnlyRefund;
    /**
     * Local image paths. Each upload adds one, and the preview result replaces the list; an empty
     * result means the voucher was deleted.
     */
    public ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * 1 means refund without returning goods, 2 means return and refund. The value is sent
     * unchanged with the request.
     */
    public int refundType;
    /**
     * Copied from the chosen reason. When true, submit refuses to proceed without a voucher URL.
     */
    public boolean needVoucher = false;
    public boolean isEditMode = false;
    public abhsOrderGoodsInfoEntity orderInfo;
    /**
     * Reasons cached for the current cargo status; null means they have not been fetched for it
     * yet.
     */
    public List<abhsReasonBean> reasonList;
    /**
     * Freight amount string from shipping info, added to or subtracted from the amount when the
     * checkbox toggles.
     */
    public String shippingMoney;
    public static final int REQUEST_CODE_CROP = 322;

    public int outputSize = 288;
    /**
     * File the crop activity is told to write its output to, through EXTRA_OUTPUT in startCrop.
     */
    public Uri cropOutputUri = Uri.parse("file:///sdcard/order_refund_pic_voucher.jpg");

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_new_apply_refund;
    }

    @Override
    public void initView() {
        setStatusBarMode(3);
        // The mode is read once here; every later branch on isEditMode uses this value.
        isEditMode = getIntent().getBooleanExtra(IS_EDIT_APPLY_EXTRA, false);
        if (isEditMode) {
            orderId = getIntent().getStringExtra("order_id");
            titleBar.setTitleWhiteTextStyle(false);
            titleBar.setTitle("修改退款申请");
            titleBar.setFinishActivity(this);
            // In edit mode the goods info, amount and selections come from the server rather than
            // the intent. loadRefundDetail calls loadShippingInfo itself once the detail arrives.
            loadRefundDetail();
        } else {
            titleBar.setTitleWhiteTextStyle(false);
            titleBar.setTitle("申请退款");
            titleBar.setFinishActivity(this);
            // Defaults to true, so a missing extra gives a refund-only request with the type row
            // hidden.
            isOnlyRefund = getIntent().getBooleanExtra("order_only_refund", true);
            if (isOnlyRefund) {
                order_refund_type.setVisibility(View.GONE);
            } else {
                order_refund_type.setVisibility(View.VISIBLE);
            }
            // Example: order_only_refund false makes refundType 2 and shows the type row; true or
            // absent makes it 1.
            refundType = isOnlyRefund ? 1 : 2;
            orderInfo = (abhsOrderGoodsInfoEntity) getIntent().getSerializableExtra("order_info");
            // Without the order_info extra no goods info or shipping data is loaded and orderId
            // stays null.
            if (orderInfo != null) {
                orderId = orderInfo.getId();
                showGoodsInfo(orderInfo.getGoods_img(), orderInfo.getGoods_name(),
                        orderInfo.getSpec_name(), orderInfo.getUnit_price(),
                        orderInfo.getBuy_num());
                // Passing false lets the shipping response prefill the amount field.
                loadShippingInfo(orderInfo.getId(), false);
            }
            WQPluginUtil.invoke();
        }
    }

    @Override
    public void initData() {
        WQPluginUtil.invoke();
    }

    /**
     * ButterKnife routes taps on the five listed view ids to this method, which dispatches on the
     * view id.
     */
    @OnClick({R.id.order_goods_status_select, R.id.order_choose_service,
            R.id.order_refund_reason_select, R.id.order_upload_voucher_pic,
            R.id.goto_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goto_submit:
                submitRefund();
                break;
            case R.id.order_refund_reason_select:
                // Reasons are fetched per cargo status, so the reason picker is blocked until a
                // status has been chosen.
                if (TextUtils.isEmpty(cargoStatus)) {
                    ToastUtils.show(mContext, "请先选择货物状态");
                    return;
                }
                loadRefundReasons();
                break;
            case R.id.order_choose_service:
                showServiceTypeDialog();
                break;
            case R.id.order_upload_voucher_pic:
                // With a voucher already set, the tap opens a preview that has a delete button,
                // under request code 666. Any deletion comes back through onActivityResult.
                if (!TextUtils.isEmpty(voucherUrl)) {
                    ArrayList<String> photos = new ArrayList<>();
                    photos.add(voucherUrl);
                    PhotoPreview.builder()
                            .setPhotos(photos)
                            .setShowDeleteButton(true)
                            .setCurrentItem(0)
                            .start(this, 666);
                } else {
                    // Without a voucher, storage permission is requested first; once it is
                    // granted, the picker is asked for a single image.
                    getPermissionManager().requestStoragePermission(new abhsPermissionManager.PermissionResultListener() {
                        @Override
                        public void onPermissionGranted() {
                            ImageSelectUtils.getInstance().selectImage(mContext, 1, new ArrayList<>(), new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    List<String> mPathList = new ArrayList<>();
                                    if (result != null && !result.isEmpty()) {
                                        for (LocalMedia media : result) {
                                            mPathList.add(ImageSelectUtils.getInstance().getPath(media));
                                        }
                                    }
                                    // Only the first path is used. The thumbnail shows the local
                                    // file at once, before the upload has finished.
                                    if (!mPathList.isEmpty()) {
                                        String path = mPathList.get(0);
                                        ImageLoader.loadImage(mContext, publish_cover_pic, path);
                                        uploadVoucher(path);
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
            case R.id.order_goods_status_select:
                showGoodsStatusDialog();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 0 equals RESULT_CANCELED, so a cancelled screen leaves the form as it was.
        if (resultCode == 0) {
            return;
        }
        // 666 is the request code passed to the preview started from the voucher thumbnail.
        if (requestCode == 666) {
            ArrayList<String> paths =
                    data.getStringArrayListExtra("SELECTED_PHOTOS");
            // A missing list counts as empty, which the next check treats as the voucher having
            // been deleted.
            this.selectedPhotos = paths != null ? paths : new ArrayList<>();
            // 预览中删除了凭证图片时清空
            if (selectedPhotos == null || selectedPhotos.isEmpty()) {
                voucherUrl = "";
                ImageLoader.loadImage(mContext, publish_cover_pic, voucherUrl);
            }
        }
    }

    /**
     * Uploads the picked file under the key voucher. voucherUrl is set only after the upload
     * succeeds, so a submit made earlier counts as having no voucher. On failure the server
     * message is shown and voucherUrl keeps its earlier value.
     */
    public final void uploadVoucher(String path) {
        // Records the local path so that a later preview result can tell whether an image remains.
        selectedPhotos.add(path);
        final File file = new File(path);
        NetManager.getInstance().uploadFile("voucher", file, new NewSimpleHttpCallback<abhsUploadEntity>(mContext) {
            @Override
            public void success(abhsUploadEntity multipleStatusEntity) {
                super.success(multipleStatusEntity);
                voucherUrl = multipleStatusEntity.getUrl_full();
            }

            @Override
            public void error(int code, String message) {
                super.error(code, message);
                ToastUtils.show(mContext, message);
            }
        });
        WQPluginUtil.invoke();
    }

    /**
     * Checks the form in this order: cargo status, reason, amount, remark, then voucher. It stops
     * at the first failure with a toast; otherwise it sends the edit or the apply request.
     */
    public final void submitRefund() {
        String remark = et_refund_remark.getText().toString().trim();
        if (TextUtils.isEmpty(cargoStatus)) {
            ToastUtils.show(mContext, "请选择货物状态");
            return;
        }
        if (TextUtils.isEmpty(reasonId)) {
            ToastUtils.show(mContext, "请选择退款原因");
            return;
        }
        String refundMons = order_refund_money.getText().toString().trim();
        if (TextUtils.isEmpty(refundMons)) {
            ToastUtils.show(mContext, "请输入退款金额");
            return;
        }
        // The remark is trimmed first, so a single character or blank text fails. Only the lower
        // bound of the length is checked here.
        if (remark.length() < 2) {
            ToastUtils.show(mContext, "请填写退款说明（2-150字）");
            return;
        }
        // A voucher is required only when the chosen reason asks for one.
        if (needVoucher && TextUtils.isEmpty(voucherUrl)) {
            ToastUtils.show(mContext, "请上传图片");
            return;
        }
        // Turns a null URL into an empty string so the request always carries a string for the
        // voucher.
        if (TextUtils.isEmpty(voucherUrl)) {
            voucherUrl = "";
        }
        // The progress dialog is dismissed in both the error and the success callback.
        showProgressDialog();
        NewSimpleHttpCallback callback = new NewSimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void error(int code, String message) {
                super.error(code, message);
                dismissProgressDialog();
                ToastUtils.show(mContext, message);
            }

            @Override
            public void success(BaseEntity entity) {
                super.success(entity);
                dismissProgressDialog();
                if (isEditMode) {
                    ToastUtils.show(mContext, "修改退款信息成功");
                } else {
                    ToastUtils.show(mContext, "申请退款成功");
                }
                // Posts order_has_change on the event bus, returns RESULT_OK to the caller and
                // closes the screen.
                abhsEventBusManager.getInstance().post(new abhsEventBusBean("order_has_change"));
                setResult(RESULT_OK);
                finish();
            }
        };
        // Both calls take, in order: order id, refund type, cargo status, reason id, amount, an
        // empty string, freight flag 1 or 0, remark and voucher URL. Only the endpoint differs by
        // mode.
        if (isEditMode) {
            NetManager.getInstance().createService(abhsNetApi.class)
                    .editRefund(orderId,
                            refundType,
                            cargoStatus,
                            reasonId,
                            refundMons,
                            "",
                            (cb_tv_freight.isChecked() ? 1 : 0),
                            remark,
                            voucherUrl)
                    .enqueue(callback);
        } else {
            NetManager.getInstance().createService(abhsNetApi.class)
                    .applyRefund(orderId,
                            refundType,
                            cargoStatus,
                            reasonId,
                            refundMons,
                            "",
                            (cb_tv_freight.isChecked() ? 1 : 0),
                            remark,
                            voucherUrl)
                    .enqueue(callback);
        }
        WQPluginUtil.invoke();
    }

    public final void loadRefundReasons() {
        // The reason list is fetched once and then reused for later opens of the dialog, until
        // another cargo status clears it; it is requested with the cargo status.
        if (reasonList != null) {
            showReasonDialog();
            return;
        }
        // The progress dialog covers the fetch and is dismissed in both callbacks.
        showProgressDialog();
        NetManager.getInstance().createService(abhsNetApi.class)
                .getRefundReasons(cargoStatus)
                .enqueue(new NewSimpleHttpCallback<abhsNewRefundReasonEntity>(mContext) {
                    @Override
                    public void success(abhsNewRefundReasonEntity entity) {
                        super.success(entity);
                        dismissProgressDialog();
                        List<abhsNewRefundReasonEntity.ListBean> list = entity.getList();
                        // Each server reason becomes a reason bean holding its id, name and
                        // voucher requirement. With a null list nothing is cached and no dialog
                        // opens, so the next tap fetches again.
                        if (list != null) {
                            reasonList = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                abhsReasonBean rb = new abhsReasonBean(
                                        list.get(i).getId(),
                                        list.get(i).getName(),
                                        list.get(i).isNeedVoucher());
                                reasonList.add(rb);
                            }
                            showReasonDialog();
                        }
                    }

                    @Override
                    public void error(int code, String message) {
                        super.error(code, message);
                        dismissProgressDialog();
                        ToastUtils.show(mContext, message);
                    }
                });
        WQPluginUtil.invoke();
    }

    /**
     * Fetches freight data for the order and shows the freight row when freight is allowed. It
     * also attaches the checkbox listener that keeps the amount in step with the checkbox. The
     * parameter shadows the field; when true, the amount already set by loadRefundDetail is left
     * alone.
     */
    public final void loadShippingInfo(String orderId, boolean isEditMode) {
        NetManager.getInstance().createService(abhsNetApi.class)
                .getRefundShippingInfo(orderId)
                .enqueue(new NewSimpleHttpCallback<abhsCustomRefundShippingEntity>(mContext) {
                    @Override
                    public void success(abhsCustomRefundShippingEntity entity) {
                        super.success(entity);
                        if (entity.isAllow()) {
                            view_freight.setVisibility(View.VISIBLE);
                        }
                        shippingMoney = entity.getShipping_money();
                        tv_freight.setText("￥" + shippingMoney);
                        String refundMoney = entity.getOrder_goods_money();
                        if (!isEditMode) {
                            // In new mode with freight allowed, the box starts checked and the
                            // amount is goods money plus freight; for example, goods 100 and
                            // freight 8 give 108. Otherwise the amount is the goods money alone.
                            if (entity.isAllow()) {
                                // The box is checked before the listener below is attached, so
                                // freight is not added a second time.
                                cb_tv_freight.setChecked(true);
                                order_refund_money.setText(BigDecimalMoneyUtils.add(shippingMoney,
                                        refundMoney));
                            } else {
                                order_refund_money.setText(StringUtils.safeString(refundMoney));
                            }
                        }
                        // Moves the cursor to the end of the amount text in both modes.
                        order_refund_money.setSelection(order_refund_money.getText().toString().length());
                        // Attached after the first fill, so the setChecked calls above and in
                        // loadRefundDetail do not fire it. Each toggle works on whatever amount is
                        // in the field at the time. Example: with 108 typed and freight 8,
                        // unchecking gives 100 and checking again gives 108.
                        cb_tv_freight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView,
                                                         boolean isChecked) {
                                String money = order_refund_money.getText().toString().trim();
                                if (isChecked) {
                                    order_refund_money.setText(BigDecimalMoneyUtils.add(money,
                                            shippingMoney));
                                } else {
                                    order_refund_money.setText(BigDecimalMoneyUtils.subtract(money,
                                            shippingMoney));
                                }
                            }
                        });
                    }

                    @Override
                    public void error(int code, String message) {
                        // On error only the base callback runs, so the freight row stays hidden
                        // and no checkbox listener is attached.
                        super.error(code, message);
                    }
                });
        WQPluginUtil.invoke();
    }

    /**
     * Restores the saved refund in edit mode: refund type, freight flag, goods card, reject
     * message, amount, remark, both selections and the voucher. It then loads shipping info with
     * isEditMode true, which keeps the saved amount.
     */
    public final void loadRefundDetail() {
        NetManager.getInstance().createService(abhsNetApi.class)
                .getNewRefundOrderDetail(orderId)
                .enqueue(new NewSimpleHttpCallback<abhsNewRefundOrderEntity>(mContext) {
                    @Override
                    public void success(abhsNewRefundOrderEntity entity) {
                        super.success(entity);
                        abhsNewRefundOrderEntity.OrderGoodsBean order = entity.getOrder_goods();
                        // A missing goods block is replaced by an empty bean, so the reads below
                        // get that bean's default values.
                        if (order == null) {
                            order = new abhsNewRefundOrderEntity.OrderGoodsBean();
                        }
                        refundType = order.getRefund_type();
                        int statusType = order.getRefund_status();
                        String refundShipping = order.getRefund_shipping();
                        // A freight flag of "1" checks the box. This happens before
                        // loadShippingInfo attaches its listener, so the amount does not change.
                        cb_tv_freight.setChecked(TextUtils.equals(refundShipping, "1"));
                        String rejectReason = "";
                        abhsNewRefundOrderEntity.OrderGoodsBean.LastLogBean lastLog = order.getLast_log();
                        if (lastLog != null) {
                            rejectReason = lastLog.getMessage();
                        }
                        showGoodsInfo(order.getGoods_picture(), order.getGoods_name(),
                                order.getSku_name(), order.getPrice(),
                                order.getNum());
                        // The reject message is shown only for refund status 2 or -1, and only
                        // when it is not empty; every other case hides the row.
                        if (statusType == 2 || statusType == -1) {
                            if (!TextUtils.isEmpty(rejectReason)) {
                                orderRejectReason.setText(rejectReason);
                                layoutRejectReason.setVisibility(View.VISIBLE);
                            } else {
                                layoutRejectReason.setVisibility(View.GONE);
                            }
                        } else {
                            layoutRejectReason.setVisibility(View.GONE);
                        }
                        // Labels the service row with the same text the service dialog uses for
                        // type 1 and type 2.
                        if (refundType == 1) {
                            order_choose_service.setContentText("我要退款（无需退货）");
                        } else {
                            order_choose_service.setContentText("退货退款");
                        }
                        abhsNewRefundOrderEntity.RefundBean refund = entity.getRefund();
                        if (refund != null) {
                            order_refund_money.setText(StringUtils.safeString(refund.getRefund_money()));
                            order_refund_money.setSelection(order_refund_money.getText().toString().length());
                            et_refund_remark.setText(StringUtils.safeString(refund.getDescribe()));
                            order_goods_status_select.setContentText(StringUtils.safeString(refund.getCargo_desc()));
                            order_refund_reason_select.setContentText(StringUtils.safeString(refund.getReason_desc()));
                            // Only a non-empty saved voucher replaces voucherUrl and the
                            // thumbnail.
                            if (!TextUtils.isEmpty(refund.getVouchers())) {
                                voucherUrl = refund.getVouchers();
                                ImageLoader.loadImage(mContext, publish_cover_pic, voucherUrl);
                            }
                            if (refundType == 1) {
                                order_refund_type.setVisibility(View.GONE);
                            } else {
                                order_refund_type.setVisibility(View.VISIBLE);
                            }
                            // Restoring the ids lets submit pass its checks without reopening the
                            // dialogs. reasonList stays null, so opening the reason picker fetches
                            // reasons for this status. needVoucher stays false until a reason is
                            // picked again.
                            cargoStatus = refund.getCargo_status();
                            reasonId = refund.getReason_id();
                        }
                        // Runs only after the detail has arrived, including when the refund block
                        // is missing.
                        loadShippingInfo(orderId, true);
                    }

                    @Override
                    public void error(int code, String message) {
                        super.error(code, message);
                    }
                });
        WQPluginUtil.invoke();
    }

    /**
     * Offers three fixed cargo statuses with ids "1", "2" and "3", and the dialog's value text
     * becomes the row label.
     */
    public final void showGoodsStatusDialog() {
        List<abhsReasonBean> list = new ArrayList<>();
        abhsReasonBean rb = new abhsReasonBean("1", "售中等待卖家发货");
        list.add(rb);
        rb = new abhsReasonBean("2", "售中等待买家收货");
        list.add(rb);
        rb = new abhsReasonBean("3", "售中已收货");
        list.add(rb);
        abhsDialogManager.getInstance(mContext).showReasonSelectDialog(list, "货物状态选择",
                "请选择货物状态（必选）", true, new abhsDialogManager.OnCancelOrderDialogListener() {
                    @Override
                    public void onReasonSelected(abhsReasonBean reason) {
                        order_goods_status_select.setContentText(reason.getValue());
                        // Choosing a different status clears the cached reasons, the chosen
                        // reason, its voucher requirement and the reason label; choosing the same
                        // status keeps them. Example: status 1 with a reason chosen, then status
                        // 3, clears the reason, and the next reason tap fetches reasons for 3.
                        if (!TextUtils.equals(cargoStatus, reason.getId())) {
                            reasonList = null;
                            reasonId = null;
                            needVoucher = false;
                            order_refund_reason_select.setContentText("");
                        }
                        cargoStatus = reason.getId();
                    }
                });
        WQPluginUtil.invoke();
    }

    /**
     * Lets the user switch between service type 1 and 2 after the screen has opened.
     */
    public final void showServiceTypeDialog() {
        List<abhsReasonBean> list = new ArrayList<>();
        abhsReasonBean rb = new abhsReasonBean("1", "我要退款（无需退货）");
        list.add(rb);
        rb = new abhsReasonBean("2", "退货退款");
        list.add(rb);
        abhsDialogManager.getInstance(mContext).showReasonSelectDialog(list, "服务类型选择",
                "请选择货物状态（必选）", true, new abhsDialogManager.OnCancelOrderDialogListener() {
                    @Override
                    public void onReasonSelected(abhsReasonBean reason) {
                        order_choose_service.setContentText(reason.getValue());
                        // The chosen id is parsed as an int, with 0 as the fallback when parsing
                        // fails.
                        refundType = StringUtils.toInt(reason.getId(), 0);
                    }
                });
        WQPluginUtil.invoke();
    }

    /**
     * Shows the cached reasonList, so it is called only once the list is non-null. Picking a
     * reason sets reasonId and whether a voucher is required.
     */
    public final void showReasonDialog() {
        abhsDialogManager.getInstance(mContext).showReasonSelectDialog(reasonList, "理由选择",
                "请选择取消订单原因（必选）", true, new abhsDialogManager.OnCancelOrderDialogListener() {
                    @Override
                    public void onReasonSelected(abhsReasonBean reason) {
                        order_refund_reason_select.setContentText(reason.getValue());
                        reasonId = reason.getId();
                        needVoucher = reason.isNeedVoucher();
                    }
                });
        WQPluginUtil.invoke();
    }

    /**
     * Fills the goods card, from orderInfo in new mode and from the saved order goods in edit
     * mode. The count appears as X followed by the number; for example, goodsNum 2 shows X2.
     */
    public final void showGoodsInfo(String goodsPic, String goodsName, String goodsModel,
                               String goodsPrice, int goodsNum) {
        // A default drawable is shown when the picture cannot be loaded.
        ImageLoader.loadImageWithDefault(mContext, order_goods_pic, goodsPic, R.drawable.ic_pic_default);
        order_goods_title.setText(StringUtils.safeString(goodsName));
        order_goods_model.setText(StringUtils.safeString(goodsModel));
        order_goods_price.setText(String2SpannableStringUtil.formatPrice(goodsPrice));
        order_goods_num.setText(StringUtils.safeString("X" + goodsNum));
        WQPluginUtil.invoke();
    }

    /**
     * Builds a system crop intent for the file, shared through the app's fileprovider authority
     * with read permission granted, and starts it with REQUEST_CODE_CROP. The output goes to
     * cropOutputUri.
     */
    public final void startCrop(File file, int mOutputX, int mOutputY) { // 裁剪图片
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri fileUri = FileProvider.getUriForFile(mContext,
                mContext.getPackageName() + ".fileprovider",
                file);
        // 通过FileProvider创建一个content类型的Uri，进行封装
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 设置权限
        intent.setDataAndType(fileUri, "image/*");
        intent.putExtra("crop", true);
        // Device models matched by Build.MODEL get the aspect as 9999 against a scaled height. For
        // example, 288 by 288 gives aspectX 9999 and aspectY 9999 * 288 / 288 = 9999. The integer
        // division truncates, and mOutputX must not be zero.
        if (Build.MODEL.contains("HUAWEI") || Build.MODEL.contains("LON")) {
            intent.putExtra("aspectX", 9999);
            intent.putExtra("aspectY", 9999 * mOutputY / mOutputX);
        } else {
            intent.putExtra("aspectX", mOutputX);
            intent.putExtra("aspectY", mOutputY);
        }
        intent.putExtra("outputX", mOutputX);
        intent.putExtra("outputY", mOutputY);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);
        // Asks the crop activity not to return the bitmap inside the result intent, so the image
        // is read from cropOutputUri.
        intent.putExtra("return-data", false);

        startActivityForResult(intent, REQUEST_CODE_CROP);
        WQPluginUtil.invoke();
    }

}
