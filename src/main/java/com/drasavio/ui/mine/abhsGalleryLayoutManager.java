package com.drasavio.ui.mine;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gallery of cards in a row or a column: the card a scroll stops on snaps to the middle and is
 * selected; each card is transformed by how far it is from the middle.
 */
public class abhsGalleryLayoutManager extends LinearLayoutManager {

    /**
     * Changes a card by its distance from the middle: 0 in the middle, 1 a card's length away (its
     * width in a row, its height in a column).
     */
    public interface ItemTransformer {
        void transformItem(abhsGalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private ItemTransformer itemTransformer;
    private OnItemSelectedListener listener;
    private RecyclerView recyclerView;
    private int centrePosition = RecyclerView.NO_POSITION;

    /** @param orientation 0 horizontal, 1 vertical */
    public abhsGalleryLayoutManager(int orientation) {
        super(null, orientation == 0 ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false);
    }

    /** Lays out the list's cards, the card at position selected. */
    public void attach(final RecyclerView recyclerView, int position) {
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(this);
        snapHelper.attachToRecyclerView(recyclerView);
        centrePosition = position;
        scrollToPosition(position);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                transform();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                View snapped = snapHelper.findSnapView(abhsGalleryLayoutManager.this);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && snapped != null && listener != null) {
                    listener.onItemSelected(rv, snapped, getPosition(snapped));
                }
            }
        });
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        View selected = centrePosition == RecyclerView.NO_POSITION ? null : findViewByPosition(centrePosition);
        if (selected != null) {
            // the first and last cards can reach the middle too; the selected one opens there (after this layout)
            final int position = centrePosition;
            final boolean horizontal = getOrientation() == HORIZONTAL;
            final int side = horizontal ? (getWidth() - getDecoratedMeasuredWidth(selected)) / 2 : (getHeight() - getDecoratedMeasuredHeight(selected)) / 2;
            centrePosition = RecyclerView.NO_POSITION;
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    recyclerView.setClipToPadding(false);
                    if (horizontal) {
                        recyclerView.setPadding(side, recyclerView.getPaddingTop(), side, recyclerView.getPaddingBottom());
                    } else {
                        recyclerView.setPadding(recyclerView.getPaddingLeft(), side, recyclerView.getPaddingRight(), side);
                    }
                    scrollToPositionWithOffset(position, 0);
                }
            });
        }
        transform();
    }

    private void transform() {
        if (itemTransformer == null || recyclerView == null) {
            return;
        }
        boolean horizontal = getOrientation() == HORIZONTAL;
        float middle = (horizontal ? getWidth() : getHeight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childMiddle = horizontal ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            float size = Math.max(1, horizontal ? child.getWidth() : child.getHeight());
            itemTransformer.transformItem(this, child, Math.min(1f, Math.abs(childMiddle - middle) / size));
        }
    }
}
