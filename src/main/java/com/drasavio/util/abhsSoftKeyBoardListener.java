/*
 * Detects the soft keyboard showing and hiding by comparing the window's visible height on each
 * global layout pass of the activity's decor view. attach builds an instance, whose constructor
 * registers the layout listener, and then sets the callback. The first pass only records a
 * baseline height.
 */
package com.drasavio.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class abhsSoftKeyBoardListener {

    public View decorView;

    /**
     * 0 means no baseline yet; the first layout pass fills it and reports nothing.
     */
    public int previousHeight;

    public OnSoftKeyBoardChangeListener changeListener;

    public abhsSoftKeyBoardListener(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取当前窗体的可视区域
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.height();
                System.out.println(visibleHeight + "");
                if (previousHeight == 0) {
                    previousHeight = visibleHeight;
                    return;
                }

                if (previousHeight == visibleHeight) {
                    //当前布局没有变化，直接返回
                    return;
                }

                //默认以200的高度变化为标准
                if (previousHeight - visibleHeight > 200) {
                    //软键盘弹出了
                    if (changeListener != null) {
                        changeListener.keyBoardShow(previousHeight - visibleHeight);
                    }
                    //更新布局高度
                    previousHeight = visibleHeight;
                } else if (visibleHeight - previousHeight > 200) {
                    //键盘收起了
                    if (changeListener != null) {
                        changeListener.keyBoardHide(visibleHeight - previousHeight);
                    }

                    previousHeight = visibleHeight;
                }
            }
        });
    }

    /**
     * The listener is set after registration; a layout pass in between finds it null, which the
     * null checks skip.
     */
    public static void attach(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new abhsSoftKeyBoardListener(activity).setOnSoftKeyBoardChangeListener(listener);
    }

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener softKeyBoardChangeListener) {
        this.changeListener = softKeyBoardChangeListener;
    }


    public interface OnSoftKeyBoardChangeListener {
        void keyBoardHide(int height);

        void keyBoardShow(int height);
    }

}
