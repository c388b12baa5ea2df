/*
 * Collects a refund request for one order and submits it. initView reads the only-refund flag and
 * the serialized order from the intent and shows the first goods item and the order amount. The
 * user must pick a goods status first, then a reason from a list fetched for that status, write a
 * remark, and upload a voucher image when the chosen reason requires one. submitRefund checks
 * these in that order, sends the request, and on success posts "order_has_change" and finishes.
 * Choosing a different status clears the cached reasons, the chosen reason and the voucher flag,
 * because the reason list depends on the status.
 */
package com.drasavio.ui.liveOrder;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.belrovio.util.String2SpannableStringUtil;
import com.belrovio.util.StringUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.imgselect.ImageSelectUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.customShop.abhsOrderGoodsInfoEntity;
import com.drasavio.entity.liveOrder.abhsAliOrderInfoEntity;
import com.drasavio.entity.liveOrder.abhsOrderRefundReasonListEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.widget.abhsItemButtonLayout;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.me.iwf.photopicker.PhotoPreview;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class abhsApplyRefundActivity extends BaseActivity {
    public static final int REQUEST_CODE_REFUND = 0x142;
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
    @BindView(R.id.order_refund_type)
    public View order_refund_type;
    @BindView(R.id.order_goods_status_select)
    public abhsItemButtonLayout order_goods_status_select;
    @BindView(R.id.order_refund_reason_select)
    public abhsItemButtonLayout order_refund_reason_select;
    @BindView(R.id.et_refund_remark)
    public EditText et_refund_remark;
    @BindView(R.id.order_upload_voucher_pic)
    public ImageView publish_cover_pic;
    @BindView(R.id.order_refund_money)
    public TextView order_refund_money;

    /**
     * Gets each picked path appended before its upload starts, and is replaced by the list the
     * photo preview returns.
     */
    public ArrayList<String> selectedImagePaths = new ArrayList<>();
    public Uri voucherUri = Uri.parse("file:///sdcard/order_refund_pic_voucher.jpg");
    /**
     * Copied from the chosen reason; while true, submitRefund refuses to send without a
     * voucherUrl.
     */
    public boolean needVoucher = false;
    public int requestCode = 288;

    /**
     * Read from the "order_info" extra; when it is absent, orderId stays null and is passed to
     * both requests as null.
     */
    public abhsAliOrderInfoEntity orderInfo;
    public String orderId;

    /**
     * Sent to the reason-list request and to applyRefund; it is chosen from the fixed list in
     * showGoodsStatusDialog.
     */
    public String selectedGoodsStatusId;
    public String selectedReasonId;
    /**
     * Set only when an upload succeeds, so a voucher that is still uploading counts as missing
     * when submitting.
     */
    public String voucherUrl;
    public boolean onlyRefund;//是否仅退款

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_apply_refund;
    }

    @Override
    public void initView() {
        setStatusBarMode(3);
        titleBar.setTitleWhiteTextStyle(false);
        titleBar.setTitle("申请退款");
        titleBar.setFinishActivity(this);

        //跳转过来时是仅退款订单
        onlyRefund = getIntent().getBooleanExtra("order_only_refund", true);
        if (onlyRefund) {
            order_refund_type.setVisibility(View.GONE);
        } else {
            order_refund_type.setVisibility(View.VISIBLE);
        }

        //解析数据
        orderInfo = (abhsAliOrderInfoEntity) getIntent().getSerializableExtra("order_info");

        if (orderInfo != null) {
            orderId = orderInfo.getId();
            showGoodsInfo(orderInfo.getGoods_list());
            order_refund_money.setText(String2SpannableStringUtil.formatPrice(orderInfo.getGoods_amount()));
        }

        WQPluginUtil.onMethodEnd();
    }

    @Override
    public void initData() {

        WQPluginUtil.onMethodEnd();
    }

    //显示商品信息
    public final void showGoodsInfo(List<abhsOrderGoodsInfoEntity> goodsInfoEntity) {
        //显示数据
        if (goodsInfoEntity != null && goodsInfoEntity.size() > 0) {
            // Only the first goods item is shown, even when the order holds several.
            abhsOrderGoodsInfoEntity infoEntity = goodsInfoEntity.get(0);
            ImageLoader.loadImageWithDefault(mContext, order_goods_pic,infoEntity.getGoods_img(), R.drawable.ic_pic_default);
            order_goods_title.setText(StringUtils.safeString(infoEntity.getGoods_name()));
            order_goods_model.setText(StringUtils.safeString(infoEntity.getSpec_name()));
            // Price and quantity are filled in below but stay hidden.
            order_goods_price.setVisibility(View.GONE);
            order_goods_num.setVisibility(View.GONE);
            order_goods_price.setText(String2SpannableStringUtil.formatPrice(infoEntity.getUnit_price()));
            order_goods_num.setText(StringUtils.safeString("X" + infoEntity.getBuy_num()));
        }

        WQPluginUtil.onMethodEnd();
    }

    //选择收货状态
    public final void showGoodsStatusDialog() {
        // The five statuses are fixed locally; the first argument of each bean is the id sent to
        // the server, the second is the label shown.
        List<abhsReasonBean> statusList = new ArrayList<>();
        statusList.add(new abhsReasonBean("refundWaitSellerSend", "售中等待卖家发货"));
        statusList.add(new abhsReasonBean("refundWaitBuyerReceive", "售中等待买家收货"));
        statusList.add(new abhsReasonBean("refundBuyerReceived", "售中已收货（未确认完成交易）"));
        statusList.add(new abhsReasonBean("aftersaleBuyerNotReceived", "售后未收货"));
        statusList.add(new abhsReasonBean("aftersaleBuyerReceived", "售后已收到货"));

        abhsDialogManager.getInstance(mContext).showReasonSelectDialog(statusList, "货物状态选择", "请选择货物状态（必选）", true, new abhsDialogManager.OnCancelOrderDialogListener() {
            @Override
            public void onReasonSelected(abhsReasonBean reason) {
                order_goods_status_select.setContentText(reason.getValue());
                // Picking the same status again keeps the cached reasons and the chosen reason;
                // picking another one clears them and resets needVoucher, so the next reason tap
                // fetches a new list. voucherUrl is kept either way.
                if (!TextUtils.equals(selectedGoodsStatusId, reason.getId())) {
                    reasonList = null;
                    selectedReasonId = null;
                    needVoucher = false;
                    order_refund_reason_select.setContentText("");
                }
                selectedGoodsStatusId = reason.getId();
            }
        });

        WQPluginUtil.onMethodEnd();
    }

    //退款原因列表
    public List<abhsReasonBean> reasonList;

    //请求退款原因列表
    public final void requestRefundReasons() {
        // The reasons are cached after the first successful load; changing the goods status clears
        // the cache so they are loaded again for the new status.
        if (reasonList != null) {
            showReasonDialog();
            return;
        }

        // The progress dialog is dismissed in both the success and the error callback.
        showProgressDialog();
        NetManager.getInstance().createService(abhsNetApi.class)
                .getRefundReasonList(selectedGoodsStatusId, orderId)
                .enqueue(new NewSimpleHttpCallback<abhsOrderRefundReasonListEntity>(mContext) {

                    @Override
                    public void success(abhsOrderRefundReasonListEntity entity) {
                        super.success(entity);
                        abhsApplyRefundActivity.this.dismissProgressDialog();
                        List<abhsOrderRefundReasonListEntity.ReasonsInfo> reasons = entity.getList();
                        // When the response has no list, nothing is cached and no dialog opens, so
                        // the next tap on the reason row requests again.
                        if (reasons != null) {
                            reasonList = new ArrayList<>();
                            for (int i = 0; i < reasons.size(); i++) {
                                // Each server reason becomes a bean that carries its need-voucher
                                // flag, which showReasonDialog later copies into needVoucher.
                                abhsReasonBean reasonBean = new abhsReasonBean(reasons.get(i).getId(), reasons.get(i).getName(), reasons.get(i).isNeedVoucher());
                                reasonList.add(reasonBean);
                            }
                            showReasonDialog();
                        }
                    }

                    @Override
                    public void error(int type, String msg) {
                        super.error(type, msg);
                        abhsApplyRefundActivity.this.dismissProgressDialog();
                        ToastUtils.show(abhsApplyRefundActivity.this.mContext, msg);
                    }
                });

        WQPluginUtil.onMethodEnd();
    }

    public final void showReasonDialog() {
        // Each pick overwrites the previous reason id and the voucher flag; choosing a reason that
        // needs no voucher turns the requirement off again.
        abhsDialogManager.getInstance(mContext).showReasonSelectDialog(reasonList, "理由选择", "请选择取消订单原因（必选）", true, new abhsDialogManager.OnCancelOrderDialogListener() {
            @Override
            public void onReasonSelected(abhsReasonBean reason) {
                order_refund_reason_select.setContentText(reason.getValue());
                selectedReasonId = reason.getId();
                needVoucher = reason.isNeedVoucher();
            }
        });

        WQPluginUtil.onMethodEnd();
    }

    @OnClick({R.id.order_goods_status_select, R.id.order_refund_reason_select, R.id.goto_submit, R.id.order_upload_voucher_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_goods_status_select:
                showGoodsStatusDialog();
                break;
            case R.id.order_refund_reason_select:
                // The reason list is requested per goods status, so the reason row does nothing
                // until a status is chosen.
                if (TextUtils.isEmpty(selectedGoodsStatusId)) {
                    ToastUtils.show(mContext, "请先选择货物状态");
                    return;
                }
                requestRefundReasons();
                break;
            case R.id.goto_submit:
                submitRefund();
                break;
            case R.id.order_upload_voucher_pic:
                // Once a voucher has been uploaded, a tap opens its preview with a delete button
                // under request code 666 instead of the picker; a deletion is handled in
                // onActivityResult.
                if (!TextUtils.isEmpty(voucherUrl)) {
                    ArrayList<String> userPics = new ArrayList<>();
                    userPics.add(voucherUrl);
                    PhotoPreview.builder()
                            .setPhotos(userPics)
                            .setShowDeleteButton(true)
                            .setCurrentItem(0)
                            .start(this, 666);
                    return;
                }
                // The picker opens only after storage permission is granted and is asked for at
                // most one image.
                getPermissionManager().requestStoragePermission(new abhsPermissionManager.PermissionResultListener() {
                    @Override
                    public void onPermissionGranted() {
                        ImageSelectUtils.getInstance()
                                .selectImage(abhsApplyRefundActivity.this.mContext, 1, new ArrayList<>(),
                                        new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onResult(ArrayList<LocalMedia> result) {
                                                List<String> images = new ArrayList<>();
                                                if (result != null && !result.isEmpty()) {
                                                    for (LocalMedia localMedia : result) {
                                                        images.add(ImageSelectUtils.getInstance().getPath(localMedia));
                                                    }
                                                }
                                                // Only the first picked path is used; it is shown in
                                                // the voucher view at once, before the upload has
                                                // finished.
                                                if (!images.isEmpty()) {
                                                    String image = images.get(0);
                                                    ImageLoader.loadImage(abhsApplyRefundActivity.this.mContext, publish_cover_pic, image);
                                                    uploadVoucher(image);
                                                }
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        }, true, 400, 400);
                    }
                });
                break;
        }
    }

    public final void submitRefund() {

        // The remark is trimmed, so leading and trailing spaces do not count toward its length.
        String refundRemark = et_refund_remark.getText().toString().trim();

        if (TextUtils.isEmpty(selectedGoodsStatusId)) {
            ToastUtils.show(mContext, "请选择货物状态");
            return;
        }

        if (TextUtils.isEmpty(selectedReasonId)) {
            ToastUtils.show(mContext, "请选择退款原因");
            return;
        }

        // At least two characters are required after trimming; for example " a " trims to "a",
        // length 1, and is rejected.
        if (refundRemark.length() < 2) {
            ToastUtils.show(mContext, "请填写退款说明（2-150字）");
            return;
        }

        // A voucher is checked only when the chosen reason asks for one; otherwise submitting
        // without an image is allowed.
        if (needVoucher && TextUtils.isEmpty(voucherUrl)) {
            ToastUtils.show(mContext, "请上传图片");
            return;
        }

        String applyRefundType;
        if (onlyRefund) {
            applyRefundType = "refund";
        } else {
            applyRefundType = "returnRefund";
        }
        // A missing voucher is sent as an empty string instead of null.
        if (TextUtils.isEmpty(voucherUrl)) {
            voucherUrl = "";
        }
        showProgressDialog();


        NetManager.getInstance().createService(abhsNetApi.class)
                .applyRefund(orderId, applyRefundType, selectedReasonId, refundRemark, voucherUrl, selectedGoodsStatusId)
                .enqueue(new NewSimpleHttpCallback<BaseEntity>(mContext) {

                    @Override
                    public void error(int type, String msg) {
                        super.error(type, msg);
                        abhsApplyRefundActivity.this.dismissProgressDialog();
                        ToastUtils.show(abhsApplyRefundActivity.this.mContext, msg);
                    }

                    @Override
                    public void success(BaseEntity entity) {
                        super.success(entity);
                        abhsApplyRefundActivity.this.dismissProgressDialog();
                        ToastUtils.show(abhsApplyRefundActivity.this.mContext, "申请退款成功");
                        // Other screens listening on the bus are told the order changed before
                        // this page closes.
                        abhsEventBusManager.getInstance().post(new abhsEventBusBean("order_has_change"));
                        abhsApplyRefundActivity.this.finish();
                    }
                });

        WQPluginUtil.onMethodEnd();
    }

    /**
     * 上传凭证图片
     */
    public final void uploadVoucher(String voucherPath) {
        // The local path is recorded before the upload result is known; a failed upload leaves it
        // in the list while voucherUrl stays unset.
        selectedImagePaths.add(voucherPath);
        File file = new File(voucherPath);
        NetManager.getInstance().uploadFile("voucher", file, new NewSimpleHttpCallback<abhsUploadEntity>(mContext) {
            @Override
            public void success(abhsUploadEntity entity) {
                super.success(entity);
                // The full URL from the upload response becomes the value sent with applyRefund.
                voucherUrl = entity.getUrl_full();
            }

            @Override
            public void error(int type, String msg) {
                super.error(type, msg);
                ToastUtils.show(abhsApplyRefundActivity.this.mContext, msg);
            }
        });

        WQPluginUtil.onMethodEnd();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; only the voucher preview result (code 666) is handled
        // here.
        if (resultCode != RESULT_CANCELED) {
            //画廊页面返回
            if (requestCode == 666) {
                ArrayList<String> photos =
                        data.getStringArrayListExtra("SELECTED_PHOTOS");
                // The preview returns the photos still kept; when the user deleted the one
                // voucher, the list is empty, voucherUrl is cleared, and a voucher-requiring
                // reason then blocks submitting until a new image is uploaded.
                selectedImagePaths = photos != null ? photos : new ArrayList<>();
                if (selectedImagePaths == null || selectedImagePaths.isEmpty()) {
                    voucherUrl = "";
                    ImageLoader.loadImage(mContext, publish_cover_pic, voucherUrl);
                }
            }
        }
    }

}
