/*
 * Stand-in for com.ethanhua.skeleton.RecyclerViewSkeletonScreen (ethanhua's Skeleton, not served
 * here): while shown, the RecyclerView shows rows of the skeleton layout, tinted with the shimmer
 * colour, in place of its adapter's; hide() puts the adapter back.
 */
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swaps a ten-row placeholder adapter into the RecyclerView on show() and restores the real
 * adapter on hide(). Here the colour only fills each row's background and nothing animates, where
 * the library wraps the rows in a moving shimmer.
 */
public class RecyclerViewSkeletonScreen {

    private static final int ROWS = 10;

    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter actualAdapter;
    private final RecyclerView.Adapter skeletonAdapter;

    private RecyclerViewSkeletonScreen(final Builder builder) {
        recyclerView = builder.recyclerView;
        actualAdapter = builder.adapter;
        skeletonAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(builder.layoutId, parent, false);
                row.setBackgroundColor(parent.getContext().getResources().getColor(builder.colorId));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return ROWS;
            }
        };
    }

    /** Whether the skeleton shows now. */
    public boolean isShowing() {
        return recyclerView.getAdapter() == skeletonAdapter;
    }

    public void hide() {
        if (isShowing()) {
            recyclerView.setAdapter(actualAdapter);
        }
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter adapter;
        private int layoutId;
        private int colorId;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public Builder adapter(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder color(int colorId) {
            this.colorId = colorId;
            return this;
        }

        public Builder load(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            recyclerView.setAdapter(screen.skeletonAdapter);
            return screen;
        }
    }
}
