package com.belrovio.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrovio.util.CommonUtils;
import com.drasavio.R;

/**
 * A page's title bar: the title in the middle, once setFinishActivity names the page a back
 * button on the left that closes it, and an action image on the right, shown once set.
 */
public class TitleBar extends FrameLayout {

    private final ImageView backView;
    private final TextView titleView;
    private final ImageView actionImg;
    private final TextView actionText;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 44dp is both the size of the back and image buttons and the bar's minimum height.
        int size = CommonUtils.dip2px(context, 44);
        backView = new ImageView(context);
        backView.setImageResource(R.drawable.abhsic_back_black);
        backView.setScaleType(ImageView.ScaleType.CENTER);
        backView.setContentDescription("返回");
        backView.setVisibility(GONE);
        // Hidden until setFinishActivity or setOnLeftClickListener gives it a job.
        addView(backView, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setSingleLine(true);
        // Centred on the whole bar; the side buttons sit in the same FrameLayout, so a wide title
        // can run under them.
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        actionImg = new ImageView(context);
        actionImg.setScaleType(ImageView.ScaleType.CENTER);
        actionImg.setVisibility(GONE);
        // The image and text actions share the right edge; when both show, one covers the other.
        addView(actionImg, new LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));
        actionText = new TextView(context);
        actionText.setGravity(Gravity.CENTER);
        // A quarter of 44dp on each side: 11dp of padding.
        actionText.setPadding(size / 4, 0, size / 4, 0);
        actionText.setVisibility(GONE);
        addView(actionText, new LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.END | Gravity.CENTER_VERTICAL));
        setMinimumHeight(size);
    }

    /**
     * Replaces any listener from setOnLeftClickListener; whichever of the two is called last wins.
     */
    public void setFinishActivity(final Activity activity) {
        backView.setVisibility(VISIBLE);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /** White title text for a dark bar, or black. */
    public void setTitleWhiteTextStyle(boolean white) {
        titleView.setTextColor(white ? 0xFFFFFFFF : 0xFF333333);
    }

    /** Black title text, or text of the colour on a coloured bar. */
    public void setTitleBlackTextStyle(boolean black, int color) {
        titleView.setTextColor(black ? 0xFF333333 : color);
    }

    /** Shows the back button, doing what the listener does. */
    public void setOnLeftClickListener(View.OnClickListener listener) {
        backView.setVisibility(VISIBLE);
        backView.setOnClickListener(listener);
    }

    /** Shows the text action on the right, doing what the listener does. */
    public void setAction(String text, View.OnClickListener listener) {
        // The text is set before showing, so the action never appears with stale text.
        setActionText(text);
        actionText.setVisibility(VISIBLE);
        actionText.setOnClickListener(listener);
    }

    public TextView getActionText() {
        return actionText;
    }

    /**
     * Sets the text only; the action stays hidden until setAction or setOnActionListener is
     * called.
     */
    public void setActionText(String text) {
        actionText.setText(text);
    }

    /** What a tap on the text action does. */
    public void setOnActionListener(View.OnClickListener listener) {
        actionText.setVisibility(VISIBLE);
        actionText.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public ImageView getBackView() {
        return backView;
    }

    /**
     * Shows the image but wires no tap; setOnActionImgListener does that, in either order.
     */
    public void setActionImgRes(int res) {
        actionImg.setImageResource(res);
        actionImg.setVisibility(VISIBLE);
    }

    public void setOnActionImgListener(View.OnClickListener listener) {
        // Does not show the image; only setActionImgRes does.
        actionImg.setOnClickListener(listener);
    }
}
