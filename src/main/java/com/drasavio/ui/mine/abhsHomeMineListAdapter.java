/*
 * Fills the mine page's module rows. Every row uses one layout, and convert chooses what to build
 * into its FlexboxLayout from the module's view_type: tool cells, full-width links, or images. The
 * flexbox's tag remembers which module object was last built into it, so a rebind with the same
 * object can be skipped while useCache is on. Every built view opens its entry's route on tap.
 */
package com.drasavio.ui.mine;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.entity.abhsMinePageConfigEntityNew;
import com.belrovio.entity.common.abhsRouteInfoBean;
import com.belrovio.image.ImageLoader;
import com.belrovio.util.CommonUtils;
import com.belrovio.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavio.R;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.customPage.abhsModuleTypeEnum;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

/**
 * The mine page's modules: pictures, tools (a grid of icons with names), free focus (pictures
 * side by side), custom links (rows with a title), and a blank at the bottom. Each entry opens its
 * route through abhsPageManager.openRoute.
 */
public class abhsHomeMineListAdapter extends BaseQuickAdapter<abhsMinePageConfigEntityNew.IndexBean, BaseViewHolder> {

    /** Whether rows may keep the entries built for the same module; false builds them again. */
    private boolean useCache = true;

    /**
     * All module types share abhsitem_mine_module; the type only decides which children go into
     * the flexbox.
     */
    public abhsHomeMineListAdapter(List<abhsMinePageConfigEntityNew.IndexBean> data) {
        super(R.layout.abhsitem_mine_module, data);
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The module's view_type doubles as the adapter view type, so rows are recycled only among
        // modules of the same type.
        return mData.get(position).getView_type();
    }

    @Override
    protected void convert(BaseViewHolder helper, abhsMinePageConfigEntityNew.IndexBean item) {
        TextView title = helper.getView(R.id.tv_module_title);
        FlexboxLayout items = helper.getView(R.id.fl_module_items);
        // The comparison is by reference: only the very same IndexBean is skipped, and a new
        // object with the same content is rebuilt.
        if (useCache && items.getTag() == item) {
            return;
        }
        // The tag is set before the children are built, so the next bind of this same object is
        // skipped.
        items.setTag(item);
        items.removeAllViews();
        int type = item.getView_type();
        // A title shows only on tools modules that have a non-empty title. The text is still set
        // for every other module.
        boolean titled = !TextUtils.isEmpty(item.getModule_title()) && type == abhsModuleTypeEnum.TOOLS.getType();
        title.setVisibility(titled ? View.VISIBLE : View.GONE);
        title.setText(StringUtils.safeString(item.getModule_title()));
        // An empty-bottom module, or any module without a list, gets no children and only a 20dp
        // minimum height.
        if (type == abhsModuleTypeEnum.EMPTY_BOTTOM.getType() || item.getList() == null) {
            items.setMinimumHeight(CommonUtils.dip2px(mContext, 20));
            return;
        }
        for (final abhsRouteInfoBean entry : item.getList()) {
            View view;
            FlexboxLayout.LayoutParams lp;
            if (type == abhsModuleTypeEnum.TOOLS.getType()) {
                view = toolView(entry);
                lp = new FlexboxLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each tool asks for a quarter of the row's width.
                lp.setFlexBasisPercent(0.25f);
            } else if (type == abhsModuleTypeEnum.CUSTOM_LINK.getType()) {
                TextView link = new TextView(mContext);
                link.setText(StringUtils.safeString(entry.getName()) + "  >");
                link.setTextColor(0xFF333333);
                link.setPadding(0, CommonUtils.dip2px(mContext, 12), 0, CommonUtils.dip2px(mContext, 12));
                view = link;
                lp = new FlexboxLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A link takes the full width, so each link sits on its own line.
                lp.setFlexBasisPercent(1f);
            } else {
                ImageView image = new ImageView(mContext);
                image.setAdjustViewBounds(true);
                image.setContentDescription(entry.getName());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setImageResource(R.drawable.ic_pic_default);
                ImageLoader.loadImage(mContext, image, entry.getImage());
                view = image;
                lp = new FlexboxLayout.LayoutParams(0, CommonUtils.dip2px(mContext, 80));
                // PIC images each take the full width. Other image modules split the width, for
                // example 3 entries get a third each. All images are fixed at 80dp tall, and a
                // grow of 1 lets them fill any space left over.
                lp.setFlexBasisPercent(type == abhsModuleTypeEnum.PIC.getType() ? 1f : 1f / item.getList().size());
                lp.setFlexGrow(1);
            }
            view.setOnClickListener(v -> abhsPageManager.openRoute(mContext, entry));
            items.addView(view, lp);
        }
    }

    /** A tool: its icon above its name. */
    private View toolView(abhsRouteInfoBean entry) {
        // The cell is vertical, centred, with 8dp padding above and below. The 28dp icon shows the
        // default picture until the real one loads.
        LinearLayout tool = new LinearLayout(mContext);
        tool.setOrientation(LinearLayout.VERTICAL);
        tool.setGravity(Gravity.CENTER_HORIZONTAL);
        tool.setPadding(0, CommonUtils.dip2px(mContext, 8), 0, CommonUtils.dip2px(mContext, 8));
        ImageView icon = new ImageView(mContext);
        int size = CommonUtils.dip2px(mContext, 28);
        icon.setImageResource(R.drawable.ic_pic_default);
        ImageLoader.loadImage(mContext, icon, entry.getImage());
        tool.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(mContext);
        name.setText(StringUtils.safeString(entry.getName()));
        name.setTextColor(0xFF333333);
        name.setTextSize(12);
        name.setGravity(Gravity.CENTER_HORIZONTAL);
        tool.addView(name);
        return tool;
    }
}
