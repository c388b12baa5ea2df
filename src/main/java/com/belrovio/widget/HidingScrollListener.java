package com.belrovio.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hides a bar when the list scrolls down past the bar's height and shows it again on a scroll up.
 */
public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {

    private final int threshold;
    private int scrolled;
    private boolean visible = true;

    public HidingScrollListener(int threshold) {
        this.threshold = threshold;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Counts only movement toward a change: down while shown, up while hidden. Movement the
        // other way leaves the total as it is.
        if ((visible && dy > 0) || (!visible && dy < 0)) {
            scrolled += dy;
        }
        if (visible && scrolled > threshold) {
            visible = false;
            // Resets so the opposite change needs a full threshold again. Example: with threshold
            // 100, more than 100px down hides the bar, then more than 100px up shows it.
            scrolled = 0;
            onHide();
        } else if (!visible && scrolled < -threshold) {
            visible = true;
            scrolled = 0;
            onShow();
        }
    }

    public abstract void onHide();

    public abstract void onShow();
}
