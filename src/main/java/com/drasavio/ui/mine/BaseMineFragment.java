/*
 * Gives mine-page fragments a shared way to fill the top bar from the page config. initTopToolbar
 * puts an inline adapter over top_icons into a horizontal list, and each icon opens its route
 * through abhsPageManager. It also shows or hides the WeChat prompt from the current user's info.
 * mContext from the base fragment is used for sizes, image loading and navigation.
 */
package com.drasavio.ui.mine;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrovio.base.abhsBasePageFragment;
import com.belrovio.entity.abhsMinePageConfigEntityNew;
import com.belrovio.entity.common.abhsRouteInfoBean;
import com.belrovio.image.ImageLoader;
import com.belrovio.manager.UserManager;
import com.belrovio.util.CommonUtils;
import com.drasavio.R;
import com.drasavio.manager.abhsPageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A mine page: its top bar's entries from the config.
 */
public abstract class BaseMineFragment extends abhsBasePageFragment {

    /**
     * Puts the config's top entries (top_icons: settings, messages, ...) in the bar, each opening
     * its route; the WeChat-id prompt shows while the user has none; the switch keeps its place.
     */
    public void initTopToolbar(abhsMinePageConfigEntityNew entity, RecyclerView iconList, ImageView wechatPrompt, ImageView changeUi) {
        List<abhsRouteInfoBean> icons = entity.getCfg().getTop_icons();
        // A null list becomes an empty one, so the adapter reports zero items instead of failing.
        final List<abhsRouteInfoBean> entries = icons == null ? new ArrayList<abhsRouteInfoBean>() : icons;
        // Horizontal and not reversed, so icons run left to right in config order.
        iconList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        iconList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each icon is a 24dp square with a 12dp left margin, built in code.
                ImageView icon = new ImageView(parent.getContext());
                int size = CommonUtils.dip2px(mContext, 24);
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
                lp.leftMargin = CommonUtils.dip2px(mContext, 12);
                icon.setLayoutParams(lp);
                // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(icon) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final abhsRouteInfoBean entry = entries.get(position);
                ImageView icon = (ImageView) holder.itemView;
                // The placeholder is set first so that a recycled view doesn't show the previous
                // entry's icon while the new image loads.
                icon.setImageResource(R.drawable.ic_pic_default);
                icon.setContentDescription(entry.getName());
                ImageLoader.loadImage(mContext, icon, entry.getImage());
                icon.setOnClickListener(v -> abhsPageManager.openRoute(mContext, entry));
            }

            @Override
            public int getItemCount() {
                return entries.size();
            }
        });
        // A null prompt view skips the WeChat check entirely.
        if (wechatPrompt != null) {
            // TextUtils.isEmpty is true for both null and "", so a missing WeChat id also shows
            // the prompt.
            boolean noWechat = TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getWechat_id());
            wechatPrompt.setVisibility(noWechat ? View.VISIBLE : View.GONE);
        }
    }
}
