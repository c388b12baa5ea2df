/*
 * Shows a grid of menu entries, each an icon above a name, inside a RecyclerView inflated by
 * either constructor, which must run before setMenuDatas because it sets the list and context.
 * Each setMenuDatas call builds a new GridLayoutManager and adapter and pads the list by
 * routeMode. The adapter sizes icons by viewType, capped to the column width, and on tap calls the
 * listener if one is given, else opens a route built from the bean's fields.
 */
package com.drasavio.widget.menuGroupView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.entity.common.abhsRouteInfoBean;
import com.belrovio.image.ImageLoader;
import com.belrovio.util.CommonUtils;
import com.belrovio.util.ScreenUtils;
import com.belrovio.widget.RecyclerViewBaseAdapter;
import com.belrovio.widget.ViewHolder;
import com.drasavio.R;
import com.drasavio.manager.abhsPageManager;

import java.util.List;

public class abhsMenuGroupView extends RelativeLayout {
    public Context context;
    public static final int DEFAULT_COLUMN_COUNT = 4;
    public static final int DEFAULT_VIEW_TYPE = 1;
    public ChoicenessCommodityAdapter mAdvAdapter;

    public RecyclerView adapter_layout_rv;

    public static class ChoicenessCommodityAdapter extends RecyclerViewBaseAdapter<abhsMenuGroupBean> {
        public MenuGroupViewListener listener;
        public int itemSize;
        public int spacing;
        public int spanCount;
        /**
         * Spacing is 10dp for the gap above rows, 15dp for viewType 3, and icon size is 24dp for
         * type 3, 50dp for type 2 and 40dp otherwise.
         */
        public ChoicenessCommodityAdapter(Context context, List<abhsMenuGroupBean> list, MenuGroupViewListener listener, int itemLayoutId, int spanCount, int viewType) {
            super(context, itemLayoutId, list);
            this.listener = listener;
            this.spanCount = spanCount;
            spacing = CommonUtils.dip2px(context, 10f);

            if (viewType == 3) {
                spacing = CommonUtils.dip2px(context, 15f);
                itemSize = CommonUtils.dip2px(context, 24f);
            } else if (viewType == 2) {
                itemSize = CommonUtils.dip2px(context, 50f);
            } else {
                itemSize = CommonUtils.dip2px(context, 40f);
            }
            // Keeps the icon narrower than a column: at 1080px width, 4 columns and density 3, the
            // cap is 270 - 30 = 240px, so a 40dp (120px) icon stays 120px; setMenuDatas turns grid
            // 0 into 4 before this division is reached.
            itemSize = Math.min(itemSize, ScreenUtils.getScreenWidth(context) / spanCount - CommonUtils.dip2px(context, 10f));
        }

        @Override
        public void convert(ViewHolder holder, final abhsMenuGroupBean bean) {
            ImageView iconIv = (ImageView) holder.getView(R.id.i_menu_icon);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iconIv.getLayoutParams();
            layoutParams.width = itemSize;
            layoutParams.height = itemSize;
            iconIv.setLayoutParams(layoutParams);
            holder.setImageResource(R.id.i_menu_icon, bean.getIconRes());
            // A zero resource id means the entry has no local icon, so the image comes from its
            // URL instead.
            if (bean.getIconRes() == 0) {
                ImageLoader.loadImage(mContext, (ImageView) holder.getView(R.id.i_menu_icon), bean.getImageUrl());
            }
            View rootLayout = holder.getView(R.id.menu_layout);
            int space = 0;
            // Row is position divided by spanCount: with 4 columns, positions 0 to 3 form row 0
            // and get no top padding, while position 5 is in row 1 and gets spacing.
            if (holder.getAdapterPosition() / spanCount != 0) {
                //第一行不需要设上间隔
                space = spacing;
            }
            rootLayout.setPadding(0, space, 0, 0);

            holder.setText(R.id.i_menu_name, bean.getName());
            holder.setOnClickListener(R.id.menu_layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read when the click happens, not when the row was bound,
                        // so it matches the row's current place.
                        listener.onItemClick(holder.getAdapterPosition(), bean);
                    } else {
                        abhsPageManager.openRoute(mContext, new abhsRouteInfoBean(bean.getType(), bean.getPage(), bean.getExtData(), bean.getPageName(), bean.getExtArray()));
                    }
                }
            });

        }
    }


    public interface MenuGroupViewListener {
        void onItemClick(int position, abhsMenuGroupBean bean);

    }

    public void setMenuDatas(List<abhsMenuGroupBean> adapterList, MenuGroupViewListener listener) {
        setMenuDatas(adapterList, listener, DEFAULT_COLUMN_COUNT);
    }

    /**
     * Uses viewType 1 and routeMode 3, which pads both top and bottom.
     */
    public void setMenuDatas(List<abhsMenuGroupBean> adapterList, MenuGroupViewListener listener, int grid) {
        setMenuDatas(adapterList, listener, grid, DEFAULT_VIEW_TYPE, 3);
    }

    public void setMenuDatas(List<abhsMenuGroupBean> adapterList, MenuGroupViewListener listener, int grid, int viewType, int routeMode) {
        // Zero columns would break the grid and the icon-size division, so it falls back to 4.
        if (grid == 0) {
            grid = DEFAULT_COLUMN_COUNT;
        }
        int padding = CommonUtils.dip2px(getContext(), 10f);
        GridLayoutManager mlayoutManager = new GridLayoutManager(context, grid);
        adapter_layout_rv.setLayoutManager(mlayoutManager);
        // The old adapter is dropped, so each call rebinds every item.
        mAdvAdapter = new ChoicenessCommodityAdapter(context, adapterList, listener, R.layout.abhsitem_menu_big, grid, viewType);
        adapter_layout_rv.setAdapter(mAdvAdapter);
        int paddingTop = 0;
        int paddingBottom = 0;
        // routeMode 1 pads only the top, 2 only the bottom, 3 both, and any other value neither.
        if (routeMode == 1 || routeMode == 3) {
            paddingTop = padding;
        }
        if (routeMode == 2 || routeMode == 3) {
            paddingBottom = padding;
        }
        adapter_layout_rv.setPadding(0, paddingTop, 0, paddingBottom);
    }

    public abhsMenuGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.abhsmenu_gridding_layout, this);
        adapter_layout_rv = findViewById(R.id.adapter_layout_rv);
        // The grid leaves scrolling to an enclosing scrolling parent.
        adapter_layout_rv.setNestedScrollingEnabled(false);
    }

    /**
     * Repeats the inflate and lookup of the other constructor, for creation from code.
     */
    public abhsMenuGroupView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.abhsmenu_gridding_layout, this);
        adapter_layout_rv = findViewById(R.id.adapter_layout_rv);
        adapter_layout_rv.setNestedScrollingEnabled(false);
    }
}
