/*
 * Collects the return-shipment details for an after-sales order and sends them to the server.
 * initView reads the order from the "order_info" intent extra, keeps its id and shows its first
 * goods item. The click handler drives the rest: the company row fetches a company list and opens
 * a picker that fills selectedCompanyId; the voucher image either previews the uploaded voucher or
 * picks one image and uploads it into voucherUrl. Submit checks those fields, posts them with the
 * form's text, broadcasts "order_has_change" and closes the screen. Because the network callbacks
 * run later, the fields carry state between taps.
 */
package com.drasavio.ui.liveOrder;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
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
import com.drasavio.entity.liveOrder.abhsLogisticsCompanyListEntity;
import com.drasavio.manager.abhsNetApi;
import com.drasavio.widget.abhsItemButtonLayout;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.me.iwf.photopicker.PhotoPreview;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 此类已弃用
 * 类描述：    售后物流信息
 */
@Deprecated
public class abhsFillRefundLogisticsInfoActivity extends BaseActivity {

    public static final int REQUEST_CODE_SELECT_PIC = 322;

    /**
     * Request code for the photo preview, so onActivityResult can tell the preview's return apart
     * from other results.
     */
    private static final int REQUEST_CODE_PHOTOS = 666;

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
    @BindView(R.id.refund_logistics_Mo)
    public abhsItemButtonLayout refund_logistics_Mo;
    @BindView(R.id.refund_logistics_company)
    public abhsItemButtonLayout refund_logistics_company;
    @BindView(R.id.refund_logistics_sender_phone)
    public abhsItemButtonLayout refund_logistics_sender_phone;
    @BindView(R.id.refund_logistics_sender_remark)
    public abhsItemButtonLayout refund_logistics_sender_remark;
    /**
     * The field name differs from its view id; this image shows the chosen voucher and is also the
     * tap target for picking or previewing it.
     */
    @BindView(R.id.order_upload_voucher_pic)
    public ImageView publish_cover_pic;

    /**
     * Stays null if the launching intent has no "order_info" extra; orderId and the goods views
     * then stay unset.
     */
    public abhsAliOrderInfoEntity orderInfo;
    /**
     * Null until the first successful fetch, and rebuilt from the server response on each fetch
     * after that.
     */
    public List<abhsReasonBean> companyList;
    public ArrayList<String> selectedPhotos = new ArrayList<>();

    public Uri voucherUri = Uri.parse("file:///sdcard/" + "order_refund_pic_voucher.jpg");
    /**
     * Server URL of the uploaded voucher. It is set only when an upload succeeds, and while it is
     * empty a tap on the image starts a new selection instead of a preview.
     */
    public String voucherUrl;

    public String orderId;//订单id
    public String goodsId;//商品id
    /**
     * An empty value means no company has been picked yet, and submitLogistics refuses to send
     * while it is empty.
     */
    public String selectedCompanyId = "";//物流公司id
    public int REQUEST_CODE_DEFAULT = 18 << 4;//默认的activityForResult code

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_fill_refund_logistics_info;
    }

    @Override
    public void initView() {
        setStatusBarMode(3);
        titleBar.setTitleWhiteTextStyle(false);
        titleBar.setTitle("填写物流信息");
        titleBar.setFinishActivity(this);

        // orderId comes only from this extra and is sent unchanged when the form is submitted.
        orderInfo = (abhsAliOrderInfoEntity) getIntent().getSerializableExtra("order_info");
        if (orderInfo != null) {
            orderId = orderInfo.getId();
            List<abhsOrderGoodsInfoEntity> goodsList = orderInfo.getGoods_list();
            showGoodsInfo(goodsList);
        }
        WQPluginUtil.invoke();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 is Activity.RESULT_CANCELED, so backing out of the preview leaves the
        // voucher as it was.
        if (resultCode == 0) {
            return;
        }
        if (requestCode == REQUEST_CODE_PHOTOS) {//选择照片回调
            // The preview returns the photos still kept. If the user deleted the single voucher,
            // the list is empty, voucherUrl is cleared and the image is reloaded with an empty
            // path, so the next tap opens the picker again.
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            selectedPhotos = photos != null ? photos : new ArrayList<>();
            if (selectedPhotos == null || selectedPhotos.isEmpty()) {
                voucherUrl = "";
                ImageLoader.loadImage(mContext, publish_cover_pic, voucherUrl);
            }
        }
    }

    @Override
    public void initData() {
        WQPluginUtil.invoke();
    }

    @OnClick({R.id.refund_logistics_company, R.id.order_upload_voucher_pic, R.id.goto_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refund_logistics_company://选择物流公司
                loadLogisticsCompanies();
                break;
            case R.id.order_upload_voucher_pic://上传凭证
                // Only one voucher is held at a time, so the preview gets a one-item list starting
                // at index 0.
                if (!TextUtils.isEmpty(voucherUrl)) {//如果有照片
                    ArrayList<String> temp = new ArrayList<>();
                    temp.add(voucherUrl);
                    PhotoPreview.builder()
                            .setPhotos(temp)
                            .setShowDeleteButton(true)//显示删除按钮
                            .setCurrentItem(0)
                            .start(this, REQUEST_CODE_PHOTOS);
                } else {//选择图片
                    // The picker opens only after storage permission is granted; on denial nothing
                    // happens here.
                    getPermissionManager().requestStoragePermission(new abhsPermissionManager.PermissionResultListener() {
                        @Override
                        public void onPermissionGranted() {
                            // Any number of results is handled, but only the first resolved path
                            // is shown and uploaded.
                            ImageSelectUtils.getInstance().selectImage(mContext, 1, new ArrayList<>(), new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    List<String> images = new ArrayList<>();
                                    if (!(result == null || result.isEmpty())) {
                                        for (LocalMedia media : result) {
                                            String path = ImageSelectUtils.getInstance().getPath(media);
                                            images.add(path);
                                        }
                                    }
                                    if (!images.isEmpty()) {
                                        String imgPath = images.get(0);
                                        // The thumbnail shows the local file at once, while
                                        // voucherUrl changes only when the upload finishes.
                                        ImageLoader.loadImage(mContext, publish_cover_pic, imgPath);
                                        uploadVoucher(imgPath);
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
            case R.id.goto_submit://提交物流信息
                submitLogistics();
                break;
        }
    }

    /**
     * 加载物流公司列表
     */
    public final void loadLogisticsCompanies() {
        // The progress dialog is shown before the cached check, and it is dismissed only by the
        // network callbacks below.
        showProgressDialog();
        if (companyList != null) {
            //如果已经加载过物流公司信息
            showCompanyPicker();
        }
        abhsNetApi netApi = NetManager.getInstance().createService(abhsNetApi.class);
        netApi.getLogisticsCompanyList("").enqueue(new NewSimpleHttpCallback<abhsLogisticsCompanyListEntity>(mContext) {
            @Override
            public void success(abhsLogisticsCompanyListEntity bean) {
                super.success(bean);
                dismissProgressDialog();
                List<abhsLogisticsCompanyListEntity.CompanyInfo> logList = bean.getList();
                // A response without a list is treated as empty, so the picker still opens, with
                // no entries.
                if (logList == null) {
                    logList = new ArrayList<>();
                }
                //转换对象类型
                companyList = new ArrayList<>();
                for (int i = 0; i < logList.size(); i++) {
                    abhsLogisticsCompanyListEntity.CompanyInfo info = logList.get(i);

                    // Each company number becomes the bean id and its name the shown value; on
                    // selection the id goes to selectedCompanyId and the name to the row.
                    companyList.add(new abhsReasonBean(info.getCompanyNo(), info.getCompanyName()));
                }
                showCompanyPicker();
            }

            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                dismissProgressDialog();
                ToastUtils.show(abhsFillRefundLogisticsInfoActivity.this.mContext, msg);
            }
        });
        WQPluginUtil.invoke();
    }

    /**
     * 显示物流公司选择弹窗
     */
    public final void showCompanyPicker() {
        // The picker writes into selectedCompanyId, which submitLogistics checks before sending.
        abhsDialogManager.getInstance(mContext)
                .showReasonSelectDialog(companyList, "选择物流公司"
                        , "须选择与您发货的物流公司一致", true, new abhsDialogManager.OnCancelOrderDialogListener() {
                            @Override
                            public void onReasonSelected(abhsReasonBean dialogText) {
                                refund_logistics_company.setContentText(dialogText.getValue());
                                selectedCompanyId = dialogText.getId();
                            }
                        });
        WQPluginUtil.invoke();
    }

    /**
     * 提交物流信息
     */
    public final void submitLogistics() {
        // Each field is read from its row at submit time, so what is sent is whatever the rows
        // hold now.
        String logisticsNo = refund_logistics_Mo.getContentStr();//物流单号
        refund_logistics_sender_phone.getContentStr();//发件人电话号码
        String senderMark = refund_logistics_sender_remark.getContentStr();//备注
        // A null voucher URL becomes an empty string, so the request sends "" when no voucher was
        // uploaded.
        if (TextUtils.isEmpty(voucherUrl)) {
            voucherUrl = "";
        }
        // The logistics number is checked before the company, so with both missing only the number
        // prompt appears.
        if (TextUtils.isEmpty(logisticsNo)) {
            ToastUtils.show(mContext, "请填写物流单号");
            return;
        }
        if (TextUtils.isEmpty(selectedCompanyId)) {
            ToastUtils.show(mContext, "请选择物流公司");
            return;
        }
        showProgressDialog();
        abhsNetApi netApi = NetManager.getInstance().createService(abhsNetApi.class);
        netApi.submitRefundLogistics(orderId, selectedCompanyId
                , logisticsNo, senderMark, voucherUrl).enqueue(new NewSimpleHttpCallback<BaseEntity>(mContext) {
            @Override
            public void success(BaseEntity customerEntity) {
                super.success(customerEntity);
                dismissProgressDialog();
                ToastUtils.show(abhsFillRefundLogisticsInfoActivity.this.mContext, "物流信息已提交");
                // The event is posted before finish so that screens subscribed to order changes
                // can refresh; the screen closes only on success.
                abhsEventBusManager.getInstance().post(new abhsEventBusBean("order_has_change"));
                finish();
            }

            @Override
            public void error(int code, String msg) {
                // On failure the screen stays open with its input kept, so the user can retry.
                super.error(code, msg);
                ToastUtils.show(abhsFillRefundLogisticsInfoActivity.this.mContext, msg);
                dismissProgressDialog();
            }
        });
        WQPluginUtil.invoke();
    }

    /**
     * 上传售后凭证
     */
    public final void uploadVoucher(String imgPath) {
        // The local path is added before the upload starts, whether or not the upload later
        // succeeds.
        selectedPhotos.add(imgPath);
        File file = new File(imgPath);
        NetManager.getInstance().uploadFile("voucher", file, new NewSimpleHttpCallback<abhsUploadEntity>(mContext) {
            @Override
            public void error(int code, String msg) {
                super.error(code, msg);
                ToastUtils.show(abhsFillRefundLogisticsInfoActivity.this.mContext, msg);
            }

            @Override
            public void success(abhsUploadEntity imgUrl) {
                super.success(imgUrl);
                // On success the full URL replaces any earlier voucher; on error voucherUrl keeps
                // its old value.
                voucherUrl = imgUrl.getUrl_full();
            }
        });
        WQPluginUtil.invoke();
    }

    /**
     * 显示商品信息
     */
    public final void showGoodsInfo(List<abhsOrderGoodsInfoEntity> goodsList) {
        // Only the first goods item is shown. A null or empty list leaves the views at their
        // layout defaults and goodsId null.
        if (goodsList != null && goodsList.size() > 0) {
            abhsOrderGoodsInfoEntity goods = goodsList.get(0);
            goodsId = goods.getGoods_id();//商品id
            //加载图片
            ImageLoader.loadImageWithDefault(mContext, order_goods_pic, goods.getGoods_img(), R.drawable.ic_pic_default);
            order_goods_title.setText(StringUtils.safeString(goods.getGoods_name()));
            order_goods_model.setText(StringUtils.safeString(goods.getSpec_name()));
            order_goods_price.setText(String2SpannableStringUtil.formatPrice(goods.getUnit_price()));
            // The quantity gets an "X" prefix, so a buy count of 2 shows as "X2".
            order_goods_num.setText(StringUtils.safeString("X" + goods.getBuy_num()));
        }
        WQPluginUtil.invoke();
    }
}
