/*
 * Feeds a RecyclerView a mixed list of goods, shops, goods-top images, Douyin coupon rows and
 * configured modules, each mapped to a view type. Goods rows, with view types at or above
 * GOODS_VIEW_TYPE, are inflated and bound by one shared abhsMainSubCommodityAdapter. That binder's
 * layoutType is set before each use, since all goods types go through the same instance. Other
 * rows are built in code in onCreateViewHolder and filled in onBindViewHolder, which clears
 * children first because holders are recycled. The caller's list is kept as is and changed in
 * place by addData and setData, each with its matching notify call.
 */
package com.drasavio.ui.customPage;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belrovio.entity.abhsBaseModuleEntity;
import com.belrovio.entity.abhsCommodityInfoBean;
import com.belrovio.entity.abhsCustomAppCfgEntity;
import com.belrovio.entity.abhsShopItemEntity;
import com.belrovio.entity.common.abhsRouteInfoBean;
import com.belrovio.image.ImageLoader;
import com.belrovio.util.CommonUtils;
import com.belrovio.util.JsonUtils;
import com.belrovio.util.StringUtils;
import com.belrovio.widget.ViewHolder;
import com.belrovio.widget.itemdecoration.GoodsItemDecoration;
import com.drasavio.R;
import com.drasavio.entity.abhsCustomDouQuanEntity;
import com.drasavio.entity.abhsCustomGoodsTopEntity;
import com.drasavio.entity.abhsDouQuanBean;
import com.drasavio.manager.abhsPageManager;
import com.drasavio.ui.newHomePage.abhsMainSubCommodityAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a custom page in a grid of 2: its modules (abhsModuleTypeEnum's view types: banners,
 * pictures, icon rows, links, html, Douyin coupons), then its goods (view types from GOODS_VIEW_TYPE
 * on, as the home's goods lists show them) or shops. A tap on an entry opens its route; on goods,
 * the goods; on a shop, the shop.
 */
public class abhsCustomModuleListAdapter extends RecyclerView.Adapter<ViewHolder> {

    public interface OnBannerScrollListener {
        void onColorChange(int startColor, int endColor);

        /** The focus banner shows an entry with these header colours. */
        void onChange(String startColor, String endColor);
    }

    /** The goods rows' view types: this plus the goods list's native_list_type. */
    public static final int GOODS_VIEW_TYPE = 100;

    public Context mContext;
    /**
     * Each row must be an abhsCommodityInfoBean or an abhsBaseModuleEntity, since getItemViewType
     * casts every other row to the latter.
     */
    public List<Object> dataList;
    /** The shop and goods-top rows' side margin, px. */
    public int sideMargin;
    public OnBannerScrollListener bannerScrollListener;
    /** Binds the goods rows with the home's goods layouts. */
    private final abhsMainSubCommodityAdapter goodsBinder;
    /**
     * The one spacing this adapter last added, kept so that the next replaceDecoration can take it
     * off.
     */
    private RecyclerView.ItemDecoration decoration;

    public abhsCustomModuleListAdapter(Context context, List<Object> data) {
        mContext = context;
        dataList = data;
        // Given an empty list of its own; only its layout choice, span size and binding are used,
        // one row at a time.
        goodsBinder = new abhsMainSubCommodityAdapter(context, new ArrayList<abhsCommodityInfoBean>());
    }

    public static boolean isModuleType(String moduleType, abhsModuleTypeEnum type) {
        // Compares the module's type string with the enum's value; a null moduleType matches only
        // a null value.
        return TextUtils.equals(moduleType, type.getValue());
    }

    public static int getGoodsViewType(int nativeListType) {
        // A native_list_type of 2, for example, gives view type 102, which every method here
        // treats as goods.
        return GOODS_VIEW_TYPE + nativeListType;
    }

    /** @return how many goods of the view type share a row */
    public int getGoodsSpanCount(int viewType) {
        // layoutType is set first so that getSpanSize2 works on this type; if it gives 1, two
        // goods share a row, and if it gives 2, one goods row fills it.
        goodsBinder.layoutType = viewType - GOODS_VIEW_TYPE;
        return 2 / goodsBinder.getSpanSize2();
    }

    public void setGridLayoutManager(GridLayoutManager manager) {
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = getItemViewType(position);
                // The grid has 2 spans: module rows take both, and a goods row takes 2 divided by
                // how many share a row, so 2 per row gives each 1 span.
                return type >= GOODS_VIEW_TYPE ? 2 / getGoodsSpanCount(type) : 2;
            }
        });
    }

    public void setSideMargin(int sideMargin) {
        this.sideMargin = sideMargin;
    }

    public void setOnBannerScrollListener(OnBannerScrollListener listener) {
        bannerScrollListener = listener;
    }

    public void setNewData(List<Object> data) {
        // Keeps the list itself, not a copy, so later addData calls need it to be modifiable and
        // also change the caller's list.
        dataList = data;
        notifyDataSetChanged();
    }

    public void addData(Object item) {
        dataList.add(item);
        // The new row is last, at the old size; with 5 rows it is inserted at position 4.
        notifyItemInserted(dataList.size() - 1);
    }

    public void addData(List<?> items) {
        // Read before addAll so the range starts at the first new row; 4 rows plus 3 new ones
        // notify positions 4 to 6.
        int start = dataList.size();
        dataList.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /** Replaces the row at position. */
    public void setData(int position, Object item) {
        dataList.set(position, item);
        notifyItemChanged(position);
    }

    /** Spacing for shop rows, in place of the list's earlier spacing. */
    public void addShopItemDecoration(RecyclerView recyclerView) {
        replaceDecoration(recyclerView, new GoodsItemDecoration(mContext, CommonUtils.dip2px(mContext, 1)));
    }

    /** Spacing for goods rows, in place of the list's earlier spacing; the gaps show the colour. */
    public GoodsItemDecoration addGoodsItemDecoration(RecyclerView recyclerView, int color) {
        // Built with 0 spacing and returned so the caller keeps a handle on it.
        GoodsItemDecoration goodsDecoration = new GoodsItemDecoration(mContext, 0);
        replaceDecoration(recyclerView, goodsDecoration);
        recyclerView.setBackgroundColor(color);
        return goodsDecoration;
    }

    private void replaceDecoration(RecyclerView recyclerView, RecyclerView.ItemDecoration next) {
        // Only the decoration added through this adapter is removed, and others on the list stay;
        // without this step each call would stack another spacing.
        if (decoration != null) {
            recyclerView.removeItemDecoration(decoration);
        }
        decoration = next;
        recyclerView.addItemDecoration(next);
    }

    /** The page comes back: the rows hold no ads or timers to resume. */
    public void onResume() {
    }

    /** The page goes: the rows hold no ads or timers to release. */
    public void onDestroy() {
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = dataList.get(position);
        // Goods carry their own view type, and every other row is read as a module entity's
        // view_type.
        return item instanceof abhsCommodityInfoBean ? ((abhsCommodityInfoBean) item).getViewType() : ((abhsBaseModuleEntity) item).getView_type();
    }

    private int dp(float value) {
        return CommonUtils.dip2px(mContext, value);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // layoutType is set before getLayoutByType so that the inflated layout matches this view
        // type.
        if (viewType >= GOODS_VIEW_TYPE) {
            goodsBinder.layoutType = viewType - GOODS_VIEW_TYPE;
            view = LayoutInflater.from(mContext).inflate(goodsBinder.getLayoutByType(), parent, false);
        } else if (viewType == abhsModuleTypeEnum.SHOP_HOME.getType() || viewType == abhsModuleTypeEnum.SHOP_HOME1.getType()) {
            view = LayoutInflater.from(mContext).inflate(R.layout.abhsitem_home_shop, parent, false);
        } else if (viewType == abhsModuleTypeEnum.FOCUS.getType() || viewType == abhsModuleTypeEnum.FREE_FOCUS.getType()) {
            view = new ViewPager(mContext);
            // FOCUS banners are 150 dp tall, FREE_FOCUS banners 120 dp.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(viewType == abhsModuleTypeEnum.FOCUS.getType() ? 150 : 120)));
        } else if (viewType == abhsModuleTypeEnum.GOODS_TOP.getType()) {
            view = new ImageView(mContext);
            ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(100)));
        } else if (viewType == abhsModuleTypeEnum.CUSTOM_LINK.getType() || viewType == abhsModuleTypeEnum.HTML.getType()) {
            view = new TextView(mContext);
            view.setPadding(dp(12), dp(12), dp(12), dp(12));
            view.setBackgroundColor(0xFFFFFFFF);
        } else if (viewType == abhsModuleTypeEnum.EYE_SLIDE.getType() || viewType == abhsModuleTypeEnum.DOU_QUAN.getType()) {
            view = new HorizontalScrollView(mContext);
            ((HorizontalScrollView) view).addView(new LinearLayout(mContext));
            view.setBackgroundColor(0xFFFFFFFF);
        } else if (viewType == abhsModuleTypeEnum.PIC.getType() || viewType == abhsModuleTypeEnum.EYE.getType()) {
            view = new LinearLayout(mContext);
            ((LinearLayout) view).setOrientation(LinearLayout.VERTICAL);
        } else {
            // MARGIN is a 10 dp gap; an ad row (no ads) and a row still loading show nothing.
            view = new View(mContext);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    viewType == abhsModuleTypeEnum.MARGIN.getType() ? dp(10) : 0));
        }
        // Any view given no size above fills the width and wraps its height.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new ViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Object item = dataList.get(position);
        // Uses the type the holder's view was built for, so the casts below match that view.
        int type = holder.getItemViewType();
        View view = holder.itemView;
        if (type >= GOODS_VIEW_TYPE) {
            goodsBinder.layoutType = type - GOODS_VIEW_TYPE;
            // layoutType is set again before initData so that binding uses the layout this holder
            // was inflated with.
            goodsBinder.initData(holder, (abhsCommodityInfoBean) item, position);
            return;
        }
        if (item instanceof abhsShopItemEntity) {
            final abhsShopItemEntity shop = (abhsShopItemEntity) item;
            // Keeps the layout's own top and bottom padding and sets only the sides.
            view.setPadding(sideMargin, view.getPaddingTop(), sideMargin, view.getPaddingBottom());
            holder.setText(R.id.tv_shop_name, shop.getShop_name());
            holder.setText(R.id.tv_shop_goods_num, shop.getGoods_num() + "件商品");
            ImageLoader.loadImage(mContext, (ImageView) holder.getView(R.id.iv_shop_logo), shop.getShop_logo());
            holder.setOnItemClickListener(v -> abhsPageManager.openCustomShopStorePage(mContext, shop.getId()));
            return;
        }
        if (item instanceof abhsCustomGoodsTopEntity) {
            view.setPadding(sideMargin, 0, sideMargin, 0);
            ImageLoader.loadImage(mContext, (ImageView) view, ((abhsCustomGoodsTopEntity) item).getImage());
            return;
        }
        if (item instanceof abhsCustomDouQuanEntity) {
            LinearLayout row = (LinearLayout) ((ViewGroup) view).getChildAt(0);
            // Recycled holders still hold the cells of their previous row, so they are cleared
            // before refilling.
            row.removeAllViews();
            List<abhsDouQuanBean.ListBean> list = ((abhsCustomDouQuanEntity) item).getList();
            // A null coupon list shows an empty row.
            for (final abhsDouQuanBean.ListBean goods : list == null ? new ArrayList<abhsDouQuanBean.ListBean>() : list) {
                TextView cell = new TextView(mContext);
                cell.setPadding(dp(12), dp(10), dp(12), dp(10));
                // Two lines per cell: the title, then 券后￥ and the coupon price.
                cell.setText(StringUtils.safeString(goods.getTitle()) + "\n券后￥" + StringUtils.safeString(goods.getCoupon_price()));
                cell.setOnClickListener(v -> abhsPageManager.openGoodsDetail(mContext, goods.getOrigin_id(), 0));
                row.addView(cell);
            }
            return;
        }
        // A row that matched none of the cases above and is not an Index module is left unbound.
        if (!(item instanceof abhsCustomAppCfgEntity.Index)) {
            return;
        }
        abhsCustomAppCfgEntity.Index module = (abhsCustomAppCfgEntity.Index) item;
        // view_sideMargin is in dp, so a value of 10 becomes 10 dp of padding on each side.
        int side = dp(module.getView_sideMargin());
        view.setPadding(side, view.getPaddingTop(), side, view.getPaddingBottom());
        // A module with no extend_data binds as if it had no entries.
        List<abhsRouteInfoBean> routes = module.getExtend_data() == null ? new ArrayList<abhsRouteInfoBean>() : module.getExtend_data();
        if (type == abhsModuleTypeEnum.FOCUS.getType() || type == abhsModuleTypeEnum.FREE_FOCUS.getType()) {
            // Only FOCUS reports header colours; FREE_FOCUS just shows its pictures.
            bindBanner((ViewPager) view, routes, type == abhsModuleTypeEnum.FOCUS.getType());
        } else if (type == abhsModuleTypeEnum.PIC.getType()) {
            LinearLayout pics = (LinearLayout) view;
            pics.removeAllViews();
            for (abhsRouteInfoBean route : routes) {
                // One picture 100 dp tall per entry, each opening its own route.
                pics.addView(image(route), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(100)));
            }
        } else if (type == abhsModuleTypeEnum.EYE.getType()) {
            LinearLayout eye = (LinearLayout) view;
            eye.removeAllViews();
            // The column count comes from extend_type, with 5 passed to toInt as the fallback, and
            // is at least 1 so that neither i % columns nor the weight sum gets 0.
            int columns = Math.max(1, StringUtils.toInt(module.getExtend_type(), 5));
            LinearLayout row = null;
            for (int i = 0; i < routes.size(); i++) {
                // A new row starts every columns entries, so 7 entries in 5 columns give rows of 5
                // and 2.
                if (i % columns == 0) {
                    row = new LinearLayout(mContext);
                    // Because the weight sum is fixed at columns, each weight-1 entry takes one
                    // column's width even in a short last row, so the 2 entries there match the
                    // widths above.
                    row.setWeightSum(columns);
                    eye.addView(row);
                }
                row.addView(entry(routes.get(i)), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        } else if (type == abhsModuleTypeEnum.EYE_SLIDE.getType()) {
            LinearLayout row = (LinearLayout) ((ViewGroup) view).getChildAt(0);
            // Cleared because a recycled view keeps the entries of the row it last showed.
            row.removeAllViews();
            for (abhsRouteInfoBean route : routes) {
                // Entries are a fixed 72 dp wide, so a long list scrolls sideways.
                row.addView(entry(route), new LinearLayout.LayoutParams(dp(72), ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } else if (type == abhsModuleTypeEnum.CUSTOM_LINK.getType()) {
            // The link's route is JSON in module_extends; a parse that yields null leaves blank
            // text and no click.
            final abhsRouteInfoBean route = JsonUtils.fromJson(module.getModule_extends(), abhsRouteInfoBean.class);
            ((TextView) view).setText(route == null ? "" : StringUtils.safeString(route.getTitle()) + " >");
            // Setting null clears any listener left from the row this recycled view showed before.
            view.setOnClickListener(route == null ? null : v -> abhsPageManager.openRoute(mContext, route));
        } else if (type == abhsModuleTypeEnum.HTML.getType()) {
            ((TextView) view).setText(Html.fromHtml(StringUtils.safeString(module.getModule_extends())));
        }
    }

    private void bindBanner(ViewPager pager, final List<abhsRouteInfoBean> routes, boolean colorsHeader) {
        // A fresh adapter on every bind, so a recycled pager shows this module's routes.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return routes.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so a page matches its
                // key by identity.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = image(routes.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Drops listeners from an earlier bind of this recycled pager, which would otherwise
        // report colours from the old routes.
        pager.clearOnPageChangeListeners();
        if (!colorsHeader) {
            return;
        }
        ViewPager.SimpleOnPageChangeListener colours = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                abhsRouteInfoBean route = routes.get(position);
                // Entries without a start colour leave the header colours as they were.
                if (bannerScrollListener != null && !TextUtils.isEmpty(route.getStart_color())) {
                    bannerScrollListener.onChange(route.getStart_color(), route.getEnd_color());
                }
            }
        };
        pager.addOnPageChangeListener(colours);
        // Adding the listener reports nothing by itself, so the page shown now is reported at
        // once; this is skipped for an empty list, where routes.get would throw.
        if (!routes.isEmpty()) {
            colours.onPageSelected(pager.getCurrentItem());
        }
    }

    private ImageView image(final abhsRouteInfoBean route) {
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The title serves as the image's accessibility text.
        image.setContentDescription(route.getTitle());
        ImageLoader.loadImage(mContext, image, route.getImage());
        image.setOnClickListener(v -> abhsPageManager.openRoute(mContext, route));
        return image;
    }

    /** An icon over its name. */
    private View entry(final abhsRouteInfoBean route) {
        LinearLayout entry = new LinearLayout(mContext);
        entry.setOrientation(LinearLayout.VERTICAL);
        entry.setGravity(Gravity.CENTER_HORIZONTAL);
        entry.setPadding(dp(6), dp(6), dp(6), dp(6));
        entry.setBackgroundColor(0xFFFFFFFF);
        ImageView icon = new ImageView(mContext);
        ImageLoader.loadImage(mContext, icon, route.getImage());
        entry.addView(icon, new LinearLayout.LayoutParams(dp(40), dp(40)));
        TextView name = new TextView(mContext);
        name.setText(StringUtils.safeString(route.getName()));
        entry.addView(name);
        // Tapping the icon or the name opens the entry's route.
        entry.setOnClickListener(v -> abhsPageManager.openRoute(mContext, route));
        return entry;
    }
}
