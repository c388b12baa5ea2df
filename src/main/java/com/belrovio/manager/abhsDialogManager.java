package com.belrovio.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.entity.abhsCustomCouponListEntity;
import com.belrovio.entity.common.abhsRouteInfoBean;
import com.belrovio.util.ClipBoardUtil;
import com.belrovio.util.CommonUtils;
import com.belrovio.util.ToastUtils;

import java.util.List;

/**
 * The app's dialogs, built in code on the given screen.
 */
public class abhsDialogManager {

    private final Context context;
    private Dialog dialog;

    public abhsDialogManager(Context context) {
        this.context = context;
    }

    public static abhsDialogManager getInstance(Context context) {
        return new abhsDialogManager(context);
    }

    /**
     * A confirm dialog; empty button texts read 取消 and 确定.
     */
    public void showConfirmDialog(String title, String content, String cancelText, String confirmText, final OnClickListener listener) {
        if (!canShow()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setNegativeButton(TextUtils.isEmpty(cancelText) ? "取消" : cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .setPositiveButton(TextUtils.isEmpty(confirmText) ? "确定" : confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(content)) {
            builder.setMessage(content);
        }
        builder.show();
    }

    /**
     * Offers the map apps to navigate to the place; a map app that is not installed says so.
     */
    public void showMapNavigation(final double lat, final double lon, final String address) {
        if (!canShow()) {
            return;
        }
        final String[] maps = {"高德地图", "百度地图"};
        new AlertDialog.Builder(context)
                .setTitle("选择地图导航")
                .setItems(maps, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = Uri.encode(address == null ? "" : address);
                        String uri = which == 0
                                ? "androidamap://navi?sourceApplication=drasavio&lat=" + lat + "&lon=" + lon + "&dev=0&style=2"
                                : "baidumap://map/direction?destination=latlng:" + lat + "," + lon + "|name:" + name
                                + "&coord_type=gcj02&mode=driving";
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            ToastUtils.show(context, "未安装" + maps[which]);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Pay type 1: 支付宝支付, 2: 微信支付.
     */
    public void showPayTypeDialog(final PayDialogListener listener) {
        if (!canShow()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("选择支付方式")
                .setItems(new String[]{"支付宝支付", "微信支付"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onItemClick(which + 1);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * The pay types the order allows: 支付宝支付 (1) when aliPay, 微信支付 (2), 京东支付 (3) when canJd.
     */
    public void showPayTypeDialog(boolean aliPay, boolean canJd, final PayDialogListener listener) {
        if (!canShow()) {
            return;
        }
        final java.util.List<String> names = new java.util.ArrayList<>();
        final java.util.List<Integer> types = new java.util.ArrayList<>();
        if (aliPay) {
            names.add("支付宝支付");
            types.add(1);
        }
        names.add("微信支付");
        types.add(2);
        if (canJd) {
            names.add("京东支付");
            types.add(3);
        }
        new AlertDialog.Builder(context)
                .setTitle("选择支付方式")
                .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onItemClick(types.get(which));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * An order's card key, with 复制 to copy it.
     */
    public void showCdkDialog(final com.belrovio.entity.CustomCKEntity.CdkBean cdk) {
        if (!canShow()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("卡密")
                .setMessage(cdk.getCdk())
                .setPositiveButton("复制", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ClipBoardUtil.copyText(context, cdk.getCdk());
                    }
                })
                .setNegativeButton("关闭", null)
                .show();
    }

    /**
     * The goods page's menu of pages, labelled by each route's title.
     */
    public void showGoodsMoreMenu(View anchor, final List<abhsRouteInfoBean> menus, final OnGoodsMoreBtClickListener listener) {
        if (!canShow() || menus == null) {
            return;
        }
        String[] titles = new String[menus.size()];
        for (int i = 0; i < menus.size(); i++) {
            titles[i] = menus.get(i).getTitle();
        }
        new AlertDialog.Builder(context)
                .setItems(titles, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onMoreBtClick(menus.get(which), which);
                    }
                })
                .show();
    }

    /**
     * Edits the WeChat id; 确定 hands over the text entered.
     */
    public void showEditWechatDialog(String wechatId, final OnEditInfoClickListener listener) {
        if (!canShow()) {
            return;
        }
        final EditText editText = new EditText(context);
        editText.setHint("请输入微信号");
        editText.setText(wechatId == null ? "" : wechatId);
        new AlertDialog.Builder(context)
                .setTitle("编辑微信号")
                .setView(wrap(editText))
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onEditConfirm(editText.getText().toString().trim());
                    }
                })
                .show();
    }

    /**
     * Asks for the pay password; 确定 hands over what was entered, 取消 closes.
     */
    public void showPayPwdDialog(String content, String money, final OnNumberPayClickListener listener) {
        if (!canShow()) {
            return;
        }
        final EditText editText = new EditText(context);
        editText.setHint("请输入支付密码");
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        StringBuilder message = new StringBuilder(content == null ? "" : content);
        if (!TextUtils.isEmpty(money)) {
            message.append(message.length() == 0 ? "" : "\n").append("¥").append(money);
        }
        new AlertDialog.Builder(context)
                .setTitle("请输入支付密码")
                .setMessage(message.toString())
                .setView(wrap(editText))
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onClose();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String password = editText.getText().toString();
                        if (TextUtils.isEmpty(password)) {
                            ToastUtils.show(context, "请输入支付密码");
                            listener.onClose();
                            return;
                        }
                        listener.onPasswordInput(password);
                    }
                })
                .show();
    }

    /**
     * The points won: title, "+score unitText", a place for an ad when showEntryAd, 观看视频 when
     * showRewardAd, and 知道了.
     */
    public void showIntegralNotifyDialog(String title, String score, String unitText, boolean showRewardAd, boolean showEntryAd,
                                         final OnIntegralNotifyDialogListener listener) {
        if (!canShow()) {
            return;
        }
        final Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = CommonUtils.dip2px(context, 16);
        root.setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(context);
        titleView.setText(title == null ? "" : title);
        titleView.setTextSize(16);
        root.addView(titleView);

        TextView scoreView = new TextView(context);
        scoreView.setText("+" + (score == null ? "" : score) + (unitText == null ? "" : unitText));
        scoreView.setTextSize(22);
        root.addView(scoreView);

        FrameLayout adContainer = new FrameLayout(context);
        root.addView(adContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (showRewardAd) {
            Button videoButton = new Button(context);
            videoButton.setText("观看视频");
            videoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onWatchVideo(dialog);
                }
            });
            root.addView(videoButton);
        }
        Button closeButton = new Button(context);
        closeButton.setText("知道了");
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.addView(closeButton);

        dialog.setContentView(root);
        dialog.show();
        if (showEntryAd) {
            listener.onAdContainerReady(adContainer);
        }
    }

    /**
     * The mentor's WeChat id; 复制并打开微信 copies it and hands over to the listener.
     */
    public void showMentorWechatDialog(String title, final String wechatId, final OnSingleClickListener listener) {
        if (!canShow()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(TextUtils.isEmpty(title) ? "导师微信" : title)
                .setMessage("微信号：" + (wechatId == null ? "" : wechatId))
                .setNegativeButton("取消", null)
                .setPositiveButton("复制并打开微信", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ClipBoardUtil.copyText(context, wechatId);
                        listener.onClick();
                    }
                })
                .show();
    }

    /**
     * Where to share pictures: 微信好友, 朋友圈, QQ, QQ空间 or 保存本地.
     */
    public void showShareDialog(final OnShareDialogListener listener) {
        if (!canShow()) {
            return;
        }
        final abhsShareMedia[] medias = {abhsShareMedia.WEIXIN_FRIENDS, abhsShareMedia.WEIXIN_MOMENTS, abhsShareMedia.QQ,
                abhsShareMedia.QQZONE, abhsShareMedia.SAVE_LOCAL};
        new AlertDialog.Builder(context)
                .setTitle("分享到")
                .setItems(new String[]{"微信好友", "朋友圈", "QQ", "QQ空间", "保存本地"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onShare(medias[which]);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Moments takes one picture from an app; several are shared by hand: 去微信 hands over OPEN_WX.
     */
    public void showShareWechatTipDialog(final OnShareDialogListener listener) {
        showConfirmDialog("", "多张图片请打开微信朋友圈手动分享", "取消", "去微信", new OnClickListener() {
            @Override
            public void onConfirm() {
                listener.onShare(abhsShareMedia.OPEN_WX);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * The platform needs the user's authorization first (4 拼多多, else 淘宝); 去授权 hands over.
     */
    public void showBeiAnTipDialog(int type, final OnBeiAnTipDialogListener listener) {
        showConfirmDialog("", "购买前需先完成" + (type == 4 ? "拼多多" : "淘宝") + "授权", "取消", "去授权", new OnClickListener() {
            @Override
            public void onConfirm() {
                listener.onConfirm();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * The coupon of a goods: its amount and commission rate; 领券 hands over.
     */
    public void showCouponLinkDialog(int type, String tkRates, String couponPrice, final CouponLinkDialogListener listener) {
        if (!canShow()) {
            return;
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle(CommonUtils.getCommodityTypeName(type) + "优惠券")
                .setMessage("券额 ¥" + (couponPrice == null ? "" : couponPrice) + "，佣金比例 " + (tkRates == null ? "" : tkRates))
                .setPositiveButton("领券", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onClick();
                    }
                })
                .show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private View wrap(View view) {
        FrameLayout frame = new FrameLayout(context);
        int padding = CommonUtils.dip2px(context, 16);
        frame.setPadding(padding, 0, padding, 0);
        frame.addView(view);
        return frame;
    }

    /**
     * The coupons, one row each (¥money); picking one hands it to the listener.
     */
    public void showCouponListDialog(final List<abhsCustomCouponListEntity.CouponInfoBean> coupons, final OnCouponDialogListener listener) {
        if (!canShow()) {
            return;
        }
        String[] rows = new String[coupons.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = "¥" + coupons.get(i).getMoney() + " 优惠券";
        }
        new AlertDialog.Builder(context).setTitle("领取优惠券")
                .setItems(rows, (dialog, which) -> listener.onCouponSelected(coupons.get(which)))
                .show();
    }

    /**
     * Puts a goods on the agent's shelf: its title and price, a supply price (the goods' price
     * unless changed; the shop allows at most max) and a recommendation.
     */
    public void showGoodsPutawayDialog(String pic, String title, final String price, String commission, int max, final OnGoodsPutawayListener listener) {
        if (!canShow()) {
            return;
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText supply = new EditText(context);
        supply.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        supply.setText(price);
        supply.setHint("售价（最高" + max + "）");
        final EditText saleInfo = new EditText(context);
        saleInfo.setHint("推荐语");
        layout.addView(supply);
        layout.addView(saleInfo);
        new AlertDialog.Builder(context).setTitle(title)
                .setMessage("售价¥" + price + "，佣金¥" + commission)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("上架", (dialog, which) -> listener.onPutaway("", supply.getText().toString(), saleInfo.getText().toString()))
                .show();
    }

    /**
     * The places to share to; a pick hands its medium to the listener.
     */
    public void showShareDialog(boolean isVideo, final OnShareDialogListener listener) {
        if (!canShow()) {
            return;
        }
        final abhsShareMedia[] media = {abhsShareMedia.WEIXIN_FRIENDS, abhsShareMedia.WEIXIN_MOMENTS, abhsShareMedia.QQ, abhsShareMedia.SYSTEM_OS};
        new AlertDialog.Builder(context).setTitle(isVideo ? "分享视频" : "分享")
                .setItems(new String[]{"微信好友", "朋友圈", "QQ", "更多"}, (dialog, which) -> listener.onShare(media[which]))
                .show();
    }

    /**
     * A list of reasons to pick one from, under the title and the tip; cancelable lets a tap
     * outside close it without a choice.
     */
    public void showReasonSelectDialog(final List<com.belrovio.entity.common.abhsReasonBean> reasons, String title, String tip,
                                       boolean cancelable, final OnCancelOrderDialogListener listener) {
        if (!canShow() || reasons == null) {
            return;
        }
        String[] items = new String[reasons.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = reasons.get(i).getValue();
        }
        TextView header = new TextView(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        header.setPadding(pad, pad, pad, pad / 2);
        header.setText(title + "\n" + tip);
        new AlertDialog.Builder(context)
                .setCustomTitle(header)
                .setCancelable(cancelable)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onReasonSelected(reasons.get(which));
                    }
                })
                .show();
    }

    private boolean canShow() {
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }

    public interface OnClickListener {
        void onConfirm();

        void onCancel();
    }

    public interface OnCouponDialogListener {
        void onCouponSelected(abhsCustomCouponListEntity.CouponInfoBean item);
    }

    public interface OnGoodsPutawayListener {
        void onPutaway(String specId, String supplyPrice, String saleInfo);
    }

    public interface OnBeiAnTipDialogListener {
        void onConfirm();
    }

    public interface CouponLinkDialogListener {
        void onClick();
    }

    public interface OnShareDialogListener {
        void onShare(abhsShareMedia shareMedia);
    }

    public interface OnCancelOrderDialogListener {
        void onReasonSelected(com.belrovio.entity.common.abhsReasonBean reason);
    }

    public interface PayDialogListener {
        void onItemClick(int payType);
    }

    public interface OnGoodsMoreBtClickListener {
        void onMoreBtClick(abhsRouteInfoBean routeInfo, int index);
    }

    public interface OnEditInfoClickListener {
        void onEditConfirm(String value);
    }

    public interface OnNumberPayClickListener {
        void onPasswordInput(String password);

        void onClose();
    }

    public interface OnIntegralNotifyDialogListener {
        void onWatchVideo(Dialog dialog);

        void onAdContainerReady(ViewGroup adContainer);
    }

    public interface OnSingleClickListener {
        void onClick();
    }
}
