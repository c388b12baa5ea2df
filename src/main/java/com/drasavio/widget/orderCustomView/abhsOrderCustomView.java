/*
 * Rebuilds a vertical list of order menu rows from an abhsOrderConfigEntity. setData clears every
 * existing row, then inflates one row per list item, sets its name, hands its image to ImageLoader
 * with a default drawable and adds the row. A row tap routes through DRouter to the order list
 * page, passing the item's type wrapped in abhsOrderTypeEntity and serialised to JSON under the
 * platform-type extra.
 */
package com.drasavio.widget.orderCustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.image.ImageLoader;
import com.didi.drouter.api.DRouter;
import com.drasavio.R;
import com.drasavio.entity.abhsOrderConfigEntity;
import com.drasavio.entity.abhsOrderTypeEntity;
import com.drasavio.ui.mine.abhsNewOrderDetailListActivity;
import com.google.gson.Gson;

/**
 * The order centre's menu: one row per platform of the order config; a row opens the order list
 * (/android/OrderListPage) of its platform (PLATFORM_TYPE).
 */
public class abhsOrderCustomView extends LinearLayout {

    public abhsOrderCustomView(Context context) {
        this(context, null);
    }

    public abhsOrderCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(abhsOrderConfigEntity entity) {
        // Clearing first makes a repeated call replace the rows instead of appending to them. A
        // null entity or null list leaves the view empty.
        removeAllViews();
        if (entity == null || entity.getList() == null) {
            return;
        }
        for (final abhsOrderConfigEntity.ListBean item : entity.getList()) {
            // With attachToRoot set to false, the layout params come from this parent but the row
            // is not attached yet; addView below attaches it.
            View row = LayoutInflater.from(getContext()).inflate(R.layout.abhsitem_order_menu, this, false);
            ((TextView) row.findViewById(R.id.tv_menu_name)).setText(item.getName());
            ImageLoader.loadImageWithDefault(getContext(), (ImageView) row.findViewById(R.id.iv_menu_icon), item.getImage(), R.drawable.abhsic_order_menu_default);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener captures its own loop item, so each row opens the list for
                    // that row's type.
                    DRouter.build("/android/OrderListPage")
                            .putExtra(abhsNewOrderDetailListActivity.EXTRA_PLATFORM_TYPE, new Gson().toJson(new abhsOrderTypeEntity(item.getType())))
                            .start(getContext());
                }
            });
            addView(row);
        }
    }
}
