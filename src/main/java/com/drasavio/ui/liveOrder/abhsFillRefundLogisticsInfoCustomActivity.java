/*
 * Collects the return-shipment details for a refund: it lists the order's goods from the launching
 * intent, lets the user pick a logistics company from a list fetched from the server, attach one
 * voucher photo, and submit. State passes between steps through shared fields. The company dialog
 * sets companyId. A finished upload sets voucherUrl, and the preview result clears it.
 * submitLogistics reads both of these along with three text rows. Because the upload is
 * asynchronous, submitting before it completes sends an empty voucher. A successful submit posts
 * an event, sets RESULT_OK and finishes.
 */
package com.drasavio.ui.liveOrder;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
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
import com.belrovio.util.Base64Utils;
import com.belrovio.util.StringUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.imgselect.ImageSelectUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.entity.customShop.abhsCustomOrderDetailsEntity;
import com.drasavio.entity.customShop.abhsOrderInfoBean;
import com.drasavio.entity.liveOrder.abhsLogisticsCompanyListEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.ui.liveOrder.adapter.abhsOrderDetailsGoodsListAdapter;
import com.drasavio.widget.abhsItemButtonLayout;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.me.iwf.photopicker.PhotoPreview;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 填写退款物流信息
 */
public class abhsFillRefundLogisticsInfoCustomActivity extends BaseActivity {

    /**
     * Request code cropImage passes to startActivityForResult when it opens the system crop
     * screen.
     */
    public static final int REQUEST_CROP = 322;

    @BindView(R.id.mytitlebar)
    public TitleBar titleBar;
    @BindView(R.id.order_goods_recyclerView)
    public RecyclerView order_goods_recyclerView;
    @BindView(R.id.refund_logistics_Mo)
    public abhsItemButtonLayout refund_logistics_Mo;
    @BindView(R.id.refund_logistics_company)
    public abhsItemButtonLayout refund_logistics_company;
    @BindView(R.id.refund_logistics_sender_phone)
    public abhsItemButtonLayout refund_logistics_sender_phone;
    @BindView(R.id.refund_logistics_sender_remark)
    public abhsItemButtonLayout refund_logistics_sender_remark;
    @BindView(R.id.order_upload_voucher_pic)
    public ImageView publish_cover_pic;

    public String orderId;
    public abhsOrderInfoBean orderInfo;
    /**
     * Holds the uploaded voucher's server URL, not a local path. When it is empty, tapping the
     * image opens the picker; otherwise the tap opens a preview.
     */
    public String voucherUrl;//凭证图片地址
    public String tempText;
    /**
     * Stays null until the first successful company fetch, and each later fetch replaces it with a
     * new list.
     */
    public List<abhsReasonBean> companies;//物流公司
    /**
     * Empty means no company has been chosen, and submitLogistics refuses to send while it is
     * empty.
     */
    public String companyId = "";
    /**
     * Each upload appends a local path here, and the preview result replaces the whole list.
     */
    public ArrayList<String> picturePaths = new ArrayList<>();
    /**
     * The crop intent writes its output image to this file URI.
     */
    public Uri cropOutputUri = Uri.parse("file:///sdcard/order_refund_pic_voucher.jpg");
    public int pendingCode = 288;

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_fill_refund_logistics_info;
    }

    @Override
    public void initData() {
        WQPluginUtil.invoke();
    }

    @Override
    public void initView() {
        setStatusBarMode(3);
        titleBar.setTitleWhiteTextStyle(false);
        titleBar.setTitle("填写物流信息");
        titleBar.setFinishActivity(this);
        // Both extras come from the launching screen. When order_info is absent, no adapter is set
        // and the goods list stays blank.
        orderId = StringUtils.safeString(getIntent().getStringExtra("order_id"));
        orderInfo = (abhsOrderInfoBean) getIntent().getSerializableExtra("order_info");
        if (orderInfo != null) {
            showGoodsList(orderInfo.getGoodsList());
        }
        WQPluginUtil.invoke();
    }

    /**
     * Fetches the company list from the server on every tap, turns it into selectable entries, and
     * opens the selection dialog once the response arrives.
     */
    public final void requestLogisticsCompanies() {
        showProgressDialog();
        if (companies != null) {
            showCompanyDialog();
        }
        NetManager.getInstance().createService(abhsNetApi.class).getLogisticsCompanyList("")
                .enqueue(new NewSimpleHttpCallback<abhsLogisticsCompanyListEntity>(mContext) {
                    @Override
                    public void success(abhsLogisticsCompanyListEntity entity) {
                        super.success(entity);
                        dismissProgressDialog();
                        // A null list is treated as empty, so the dialog still opens, just with no
                        // entries.
                        List<abhsLogisticsCompanyListEntity.CompanyInfo> tempList = entity.getList();
                        if (tempList == null) {
                            tempList = new ArrayList<>();
                        }
                        // Each entry is built from the company number and name, and the list is
                        // rebuilt from scratch so no stale companies remain.
                        companies = new ArrayList<>();
                        for (int i = 0; i < tempList.size(); i++) {
                            abhsLogisticsCompanyListEntity.CompanyInfo companyInfo = tempList.get(i);
                            companies.add(new abhsReasonBean(companyInfo.getCompanyNo(), companyInfo.getCompanyName()));
                        }
                        showCompanyDialog();
                    }

                    @Override
                    public void error(int code, String message) {
                        super.error(code, message);
                        dismissProgressDialog();
                        ToastUtils.show(abhsFillRefundLogisticsInfoCustomActivity.this.mContext, message);
                    }
                });
		WQPluginUtil.invoke();
	}

    /**
     * A null goods list becomes an empty one, so the RecyclerView still gets both a layout manager
     * and an adapter.
     */
    public final void showGoodsList(List<abhsCustomOrderDetailsEntity.CustomGoodsBean> goodsList) {
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        order_goods_recyclerView.setLayoutManager(layoutManager);
        abhsOrderDetailsGoodsListAdapter detailsGoodsListAdapter = new abhsOrderDetailsGoodsListAdapter(mContext, goodsList);
        order_goods_recyclerView.setAdapter(detailsGoodsListAdapter);
		WQPluginUtil.invoke();
	}

    /**
     * The dialog hands back the chosen entry. Its value is shown in the company row, and its id
     * becomes companyId, which is what submitLogistics sends.
     */
    public final void showCompanyDialog() {
        abhsDialogManager.getInstance(mContext).showReasonSelectDialog(companies, "选择物流公司",
                "须选择与您发货的物流公司一致", true, new abhsDialogManager.OnCancelOrderDialogListener() {
                    @Override
                    public void onReasonSelected(abhsReasonBean type) {
                        refund_logistics_company.setContentText(type.getValue());
                        companyId = type.getId();
                    }
                });
		WQPluginUtil.invoke();
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Zero is RESULT_CANCELED, so a cancelled preview returns here and leaves the voucher
        // untouched.
        if (resultCode == 0) {
            return;
        }
        switch (requestCode) {
            // 666 is the request code onViewClicked passes to PhotoPreview. The extra carries the
            // photos left after the preview's delete button. If none remain, the voucher, path
            // list and image are all cleared, so the next tap opens the picker.
            case 666:
                //大图预览
                picturePaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (picturePaths == null || picturePaths.isEmpty()) {
                    picturePaths = new ArrayList<>();
                    voucherUrl = "";
                    ImageLoader.loadImage(mContext, publish_cover_pic, "");
                }
                break;
        }
    }

    /**
     * 裁剪图片
     */
	public final void cropImage(File imageFile, int width, int height) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		Uri imageUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", imageFile);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.setDataAndType(imageUri, "image/*");
		intent.putExtra("crop", true);
		// On models whose name contains either marker, the aspect ratio is sent scaled to a base
		// of 9999. For example, width 400 and height 300 give aspectY 9999*300/400 = 7499 after
		// integer division. width must be nonzero here.
		if (Build.MODEL.contains("HUAWEI") || Build.MODEL.contains("LON")) {
			intent.putExtra("aspectX", 9999);
			intent.putExtra("aspectY", 9999 * height / width);
		} else {
			intent.putExtra("aspectX", width);
			intent.putExtra("aspectY", height);
		}
		intent.putExtra("outputX", width);
		intent.putExtra("outputY", height);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);
		intent.putExtra("return-data", false);
		startActivityForResult(intent, REQUEST_CROP);
		WQPluginUtil.invoke();
	}

    @OnClick({R.id.order_upload_voucher_pic, R.id.goto_submit, R.id.refund_logistics_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refund_logistics_company:
                requestLogisticsCompanies();
                break;
            case R.id.goto_submit:
                submitLogistics();
                break;
            case R.id.order_upload_voucher_pic:
                // When a voucher is already uploaded, tapping it opens a single-photo preview with
                // a delete button, and onActivityResult handles the result under code 666.
                if (!TextUtils.isEmpty(voucherUrl)) {
                    ArrayList<String> singlePic = new ArrayList<>();
                    singlePic.add(voucherUrl);
                    PhotoPreview.builder()
                            .setPhotos(singlePic)
                            .setShowDeleteButton(true)
                            .setCurrentItem(0)
                            .start(abhsFillRefundLogisticsInfoCustomActivity.this, 666);
                } else {
                    // Without a voucher, the tap asks for storage permission before opening the
                    // image picker. Only the first returned path is used.
                    getPermissionManager().requestStoragePermission(new abhsPermissionManager.PermissionResultListener() {
                        @Override
                        public void onPermissionGranted() {
                            ImageSelectUtils.getInstance().selectImage(abhsFillRefundLogisticsInfoCustomActivity.this.mContext, 1, new ArrayList<>(), new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    List<String> tempPaths = new ArrayList<>();
                                    if (result != null && !result.isEmpty()) {
                                        for (LocalMedia media : result) {
                                            tempPaths.add(ImageSelectUtils.getInstance().getPath(media));
                                        }
                                    }
                                    // The local image is shown right away, but voucherUrl is set
                                    // only after uploadVoucher's request succeeds.
                                    if (!tempPaths.isEmpty()) {
                                        final String picturePath = tempPaths.get(0);
                                        ImageLoader.loadImage(abhsFillRefundLogisticsInfoCustomActivity.this.mContext, publish_cover_pic, picturePath);
                                        uploadVoucher(picturePath);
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
     * Validation runs in order: the tracking number is checked first, then the company, and each
     * failure shows a toast and stops. The voucher, phone and remark are optional, and the phone
     * is passed through Base64Utils.encode before it is sent.
     */
    public final void submitLogistics() {
        String orderExpressCode = refund_logistics_Mo.getContentStr();
        String senderPhone = refund_logistics_sender_phone.getContentStr();
        String senderRemark = refund_logistics_sender_remark.getContentStr();
        // A null voucher becomes an empty string, so the request always carries a value for it.
        if (TextUtils.isEmpty(voucherUrl)) {
            voucherUrl = "";
        }
        if (TextUtils.isEmpty(orderExpressCode)) {
            ToastUtils.show(mContext, "请填写物流单号");
            return;
        }
        if (TextUtils.isEmpty(companyId)) {
            ToastUtils.show(mContext, "请选择物流公司");
            return;
        }
        // The progress dialog is dismissed in both the error callback and the success callback.
        showProgressDialog();
        NetManager.getInstance().createService(abhsNetApi.class).submitRefundLogistics(orderId, companyId, orderExpressCode,
                Base64Utils.encode(senderPhone), senderRemark, voucherUrl)
                .enqueue(new NewSimpleHttpCallback<BaseEntity>(mContext) {
                    @Override
                    public void error(int code, String message) {
                        super.error(code, message);
                        ToastUtils.show(abhsFillRefundLogisticsInfoCustomActivity.this.mContext, message);
                        dismissProgressDialog();
                    }

                    @Override
                    public void success(BaseEntity entity) {
                        super.success(entity);
                        dismissProgressDialog();
                        ToastUtils.show(abhsFillRefundLogisticsInfoCustomActivity.this.mContext, "物流信息已提交");
                        // Tells other screens listening for "order_has_change" that this order
                        // changed, then closes with RESULT_OK, which makes the refund detail reload.
                        abhsEventBusManager.getInstance().post(new abhsEventBusBean("order_has_change"));
                        setResult(RESULT_OK);
                        finish();
                    }
                });
		WQPluginUtil.invoke();
	}

    /**
     * Records the path and uploads the file under the field name "voucher". On failure only a
     * toast appears, and voucherUrl keeps its previous value even though the picked image is
     * already displayed.
     */
    public final void uploadVoucher(String picturePath) {
        picturePaths.add(picturePath);
        File file = new File(picturePath);
        NetManager.getInstance().uploadFile("voucher", file,
                new NewSimpleHttpCallback<abhsUploadEntity>(mContext) {
                    @Override
                    public void error(int code, String message) {
                        super.error(code, message);
                        ToastUtils.show(abhsFillRefundLogisticsInfoCustomActivity.this.mContext, message);
                    }

                    @Override
                    public void success(abhsUploadEntity entity) {
                        super.success(entity);
                        // From here on, tapping the image previews this URL and submitting sends
                        // it.
                        voucherUrl = entity.getUrl_full();
                    }
                });
		WQPluginUtil.invoke();
	}
}
