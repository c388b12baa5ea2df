/*
 * Builds a bottom sheet dialog entirely in code. init, run from the constructor, stacks a title, a
 * row of four share targets, a second row built only for TYPE_PDD_BT, and a cancel line in a white
 * vertical LinearLayout, then pins the window to the bottom at full width. Each target comes from
 * addItem; its click dismisses the sheet and then passes its abhsShareMedia to the listener field,
 * read at tap time, so the listener may be set after construction. Cancel only dismisses and
 * reports nothing.
 */
package com.drasavio.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.manager.abhsShareMedia;

/**
 * The share sheet at the bottom of the screen: one button per place to share to, and 取消.
 * The plain sheet offers 微信好友, 朋友圈, QQ and QQ空间; the "pddbt" sheet adds 保存本地 and
 * 复制链接. A tap closes the sheet and hands the choice to the listener.
 */
public class abhsShareDialog extends Dialog {

    public static final String TYPE_PDD_BT = "pddbt";

    public interface ShareMediaSelectListener {
        void onMediaSelected(abhsShareMedia shareMedia);
    }

    public String type;
    public ShareMediaSelectListener listener;

    public abhsShareDialog(Context context) {
        this(context, "");
    }

    public abhsShareDialog(Context context, String type) {
        super(context);
        // A null type becomes empty, so TYPE_PDD_BT.equals(type) fails and only the first row is
        // built.
        this.type = type == null ? "" : type;
        init(context);
    }

    public void setShareMediaSelectListener(ShareMediaSelectListener listener) {
        this.listener = listener;
    }

    private void init(Context context) {
        // This must run before setContentView; Android rejects a window feature requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // This is 12 dp in pixels; at density 3.0 it is 36 px. It is used for the sheet padding,
        // the gap under the title and the gap above cancel.
        int pad = (int) (12 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setText("分享到");
        title.setTextSize(15);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 0, 0, pad);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout row = addRow(context, root);
        addItem(context, row, "微信好友", abhsShareMedia.WEIXIN_FRIENDS);
        addItem(context, row, "朋友圈", abhsShareMedia.WEIXIN_MOMENTS);
        addItem(context, row, "QQ", abhsShareMedia.QQ);
        addItem(context, row, "QQ空间", abhsShareMedia.QQZONE);
        // The comparison is exact and case-sensitive, so only the string "pddbt" adds the save and
        // copy row.
        if (TYPE_PDD_BT.equals(type)) {
            LinearLayout row2 = addRow(context, root);
            addItem(context, row2, "保存本地", abhsShareMedia.SAVE_LOCAL);
            addItem(context, row2, "复制链接", abhsShareMedia.COPY_TEXT);
            // Two spacers keep the second row's buttons as wide as the first row's.
            row2.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
            row2.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        }

        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextSize(15);
        cancel.setTextColor(Color.parseColor("#666666"));
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(0, pad, 0, 0);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // The transparent window background removes the default dialog frame, so only the
            // white root shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            // The call comes after setContentView. Together with the gravity above, it makes the
            // sheet span the screen width, wrap its content height and sit at the bottom.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private LinearLayout addRow(Context context, LinearLayout root) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private void addItem(Context context, LinearLayout row, String text, final abhsShareMedia media) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextSize(13);
        item.setTextColor(Color.parseColor("#333333"));
        item.setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        item.setPadding(0, pad, 0, pad);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time; if it is null, the tap only closes the sheet.
                dismiss();
                if (listener != null) {
                    listener.onMediaSelected(media);
                }
            }
        });
        // Zero width with weight 1 shares the row equally among its children; four per row gives
        // each a quarter of the width.
        row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }
}
