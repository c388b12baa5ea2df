/*
 * Serves two flows on one form, chosen by the EXTRA_TYPE extra: type 0 applies for platform
 * intervention on the order in EXTRA_ORDER_ID, and any other value submits proof material for it.
 * The user writes a remark of at least two characters and may attach one image. The image is
 * uploaded as soon as it is picked, and the returned URL is kept in voucherUrl, which both submit
 * calls send with the remark. Tapping the image while voucherUrl is set opens a preview with a
 * delete button, and onActivityResult clears the voucher when the preview returns no photos. A
 * successful submit shows a toast, sets a result code and closes the screen.
 */
package com.drasavio.ui.liveOrder.newRefund;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.belrovio.BaseActivity;
import com.belrovio.entity.BaseEntity;
import com.belrovio.entity.abhsUploadEntity;
import com.belrovio.image.ImageLoader;
import com.belrovio.manager.abhsPermissionManager;
import com.belrovio.util.StringUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.util.imgselect.ImageSelectUtils;
import com.belrovio.util.net.NetManager;
import com.belrovio.util.net.NewSimpleHttpCallback;
import com.belrovio.widget.RoundGradientTextView2;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.manager.abhsNetApi;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.me.iwf.photopicker.PhotoPreview;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class abhsNewApplyPlatformActivity extends BaseActivity {

    public static final int REQUEST_PHOTO_PREVIEW = 322;

    public static final String EXTRA_TYPE = "INTENT_TYPE";

    public static final String EXTRA_ORDER_ID = "INTENT_ORDER_ID";

    public int intentType;

    public String orderId;

    /**
     * Paths of picked images. uploadVoucher appends to this list, and a returned preview replaces
     * it with the preview's list.
     */
    public ArrayList<String> selectedPhotos = new ArrayList<>();
    @BindView(R.id.mytitlebar)
    public TitleBar mytitlebar;
    @BindView(R.id.et_platform_remark)
    public EditText etPlatformRemark;
    @BindView(R.id.order_upload_voucher_pic)
    public ImageView orderUploadVoucherPic;
    @BindView(R.id.goto_submit)
    public RoundGradientTextView2 gotoSubmit;

    /**
     * Full URL of the uploaded image. It stays null until an upload succeeds, so a submit sent
     * before then carries no voucher.
     */
    public String voucherUrl;
    public Uri voucherUri = Uri.parse("file:///sdcard/order_platform_pic_voucher.jpg");
    public int voucherSize = 288;

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_new_apply_platform;
    }

    @Override
    public void initView() {
        // A missing extra reads as 0, so the screen falls back to the intervention flow and its
        // title.
        intentType = getIntent().getIntExtra(EXTRA_TYPE, 0);
        this.orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        mytitlebar.setTitle(intentType == 0 ? "申请平台介入" : "填写证明资料");
        mytitlebar.setFinishActivity(this);

        gotoSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (intentType == 0) {
                    applyPlatformIntervention(StringUtils.safeString(orderId));
                } else {
                    submitProofMaterial(StringUtils.safeString(orderId));
                }


            }
        });


        orderUploadVoucherPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch depends on upload state, not on whether an image is shown. While an
                // upload is still running, or after one failed, voucherUrl is empty and a tap
                // opens the picker again instead of the preview.
                if (!TextUtils.isEmpty(voucherUrl)) {
                    ArrayList<String> paths = new ArrayList<>();
                    paths.add(voucherUrl);
                    // preview the uploaded voucher; result handled in onActivityResult
                    PhotoPreview.builder().setPhotos(paths).setShowDeleteButton(true).setCurrentItem(0).start(abhsNewApplyPlatformActivity.this, 666);
                } else {
                    // The picker is opened only from the permission-granted callback.
                    getPermissionManager().requestStoragePermission(new abhsPermissionManager.PermissionResultListener() {
                        @Override
                        public void onPermissionGranted() {
                            ImageSelectUtils.getInstance().selectImage(mContext, 1,new ArrayList<>(), new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    List<String> picArrayList = new ArrayList<>();
                                    if (result != null && !result.isEmpty()) {
                                        for (LocalMedia media : result) {
                                            picArrayList.add(ImageSelectUtils.getInstance().getPath(media));
                                        }
                                    }
                                    // Only the first picked path is used. It is shown at once from
                                    // local storage and then uploaded, so the picture appears
                                    // before the server has the file.
                                    if (!picArrayList.isEmpty()) {
                                        String localVideoUrl = picArrayList.get(0);
                                        ImageLoader.loadImage(mContext, orderUploadVoucherPic, localVideoUrl);
                                        uploadVoucher(localVideoUrl);
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            }, true, 400,400);
                        }
                    });

                }
            }
        });


        WQPluginUtil.run();

    }

    public final void submitProofMaterial(String orderId) {
        // A remark shorter than 2 characters, such as an empty field or a single letter, stops
        // here with a toast and sends nothing.
        if(etPlatformRemark.getText().length() < 2){
            ToastUtils.show(mContext, "请填写说明（2-150字）");
            return;
        }
        // The request is queued asynchronously. The screen stays open until success, and on error
        // the server's message is shown so the user can submit again.
        NetManager.getInstance().createService(abhsNetApi.class).submitPlatformProof(orderId, etPlatformRemark.getText().toString(), StringUtils.safeString(voucherUrl)).enqueue(new NewSimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void error(int type, String message) {
                super.error(type, message);
                ToastUtils.show(abhsNewApplyPlatformActivity.this.mContext, message);
            }

            @Override
            public void success(BaseEntity entity) {
                super.success(entity);
                ToastUtils.show(abhsNewApplyPlatformActivity.this.mContext, "提交成功");
                // Proof submission returns result code 10001 to the caller, while the intervention
                // flow below returns -1, so the caller can tell which flow finished.
                setResult(10001);
                finish();
            }
        });

        WQPluginUtil.run();
    }


    /**
     * 申请平台介入
     */
    public final void applyPlatformIntervention(String orderId) {
        if(etPlatformRemark.getText().length() < 2){
            ToastUtils.show(mContext, "请填写说明（2-150字）");
            return;
        }

        NetManager.getInstance().createService(abhsNetApi.class).applyPlatformIntervention(orderId, etPlatformRemark.getText().toString(), StringUtils.safeString(voucherUrl)).enqueue(new NewSimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void error(int type, String message) {
                super.error(type, message);
                ToastUtils.show(abhsNewApplyPlatformActivity.this.mContext, message);
            }

            @Override
            public void success(BaseEntity entity) {
                super.success(entity);
                setResult(-1);
                ToastUtils.show(abhsNewApplyPlatformActivity.this.mContext, "平台已介入");
                finish();
            }
        });

        WQPluginUtil.run();

    }

    @Override
    public void initData() {

    }


    /**
     * The path is recorded before the upload starts, and voucherUrl changes only in success. A
     * failed upload therefore leaves voucherUrl empty, and the next tap on the image reopens the
     * picker.
     */
    public final void uploadVoucher(String path) {
        selectedPhotos.add(path);
        File file = new File(path);
        NetManager.getInstance().uploadFile("voucher", file, new NewSimpleHttpCallback<abhsUploadEntity>(mContext) {

            @Override
            public void error(int type, String message) {
                super.error(type, message);
                ToastUtils.show(abhsNewApplyPlatformActivity.this.mContext, message);
            }

            @Override
            public void success(abhsUploadEntity entity) {
                super.success(entity);

                voucherUrl = entity.getUrl_full();

            }
        });

        WQPluginUtil.run();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, such as backing out of the preview, leaves the current voucher
        // untouched.
        if (resultCode == RESULT_CANCELED) {
            return;
        } else {
            // 666 is the request code passed when the preview is started in initView.
            if (requestCode == 666) {
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                selectedPhotos = photos != null ? photos : new ArrayList<>();
                // An empty list means the single image was deleted in the preview. The URL and the
                // shown image are cleared, so the next tap opens the picker again.
                if (selectedPhotos == null || selectedPhotos.isEmpty()) {
                    voucherUrl = "";
                    ImageLoader.loadImage(mContext, orderUploadVoucherPic, "");
                }
            }
        }
    }


}
