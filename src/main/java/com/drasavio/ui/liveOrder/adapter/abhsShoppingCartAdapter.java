/*
 * Backs an expandable cart list: each group is a shop entry and each child is one of its goods.
 * Check state lives on the entity objects themselves. Each toggle or checkAll call changes those
 * flags, redraws, and sends the whole list to the checked listener. Shop and goods flags are kept
 * consistent here: a shop toggle sets all its goods, and a goods toggle sets the shop to checked
 * only when all its goods are checked. Clearing invalid goods only collects their ids; the
 * listener does the deletion.
 */
package com.drasavio.ui.liveOrder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasavio.R;
import com.drasavio.entity.customShop.abhsOrderGoodsInfoEntity;
import com.drasavio.entity.customShop.abhsShoppingCartEntity.ShopInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart: a group per shop with its goods, and the invalid goods' group last. A goods or a shop
 * is checked by a tap on its mark (invalid goods cannot be); 清空失效商品 on the invalid group asks
 * to delete them. Every change of checks is told to the checked listener.
 */
public class abhsShoppingCartAdapter extends BaseExpandableListAdapter {

    public interface OnCheckedListener {
        void onCheckedChanged(List<ShopInfoBean> shopInfoList);
    }

    public interface OnClearInvalidGoodsListener {
        void onClearInvalidGoods(String goodsIds);
    }

    private final Context context;
    /**
     * Starts empty so the counts work before data arrives. setDataList keeps the caller's list
     * reference, and passing null would make getGroupCount fail.
     */
    private List<ShopInfoBean> dataList = new ArrayList<>();
    private OnCheckedListener checkedListener;
    private OnClearInvalidGoodsListener clearInvalidGoodsListener;

    public abhsShoppingCartAdapter(Context context) {
        this.context = context;
    }

    public void setDataList(List<ShopInfoBean> list) {
        dataList = list;
        notifyDataSetChanged();
    }

    public void setCheckedListener(OnCheckedListener listener) {
        checkedListener = listener;
    }

    public void setClearInvalidGoodsListener(OnClearInvalidGoodsListener listener) {
        clearInvalidGoodsListener = listener;
    }

    /** Checks or unchecks every valid goods and shop. */
    public void checkAll(boolean checked) {
        for (ShopInfoBean shop : dataList) {
            if (!shop.isInvalid()) {
                shop.setShopChecked(checked);
                for (abhsOrderGoodsInfoEntity goods : shop.getGoods_list()) {
                    goods.setChecked(checked);
                }
            }
        }
        changed();
    }

    /**
     * Redraws first, then passes the same mutated list to the listener, so the listener sees the
     * current flags.
     */
    private void changed() {
        notifyDataSetChanged();
        if (checkedListener != null) {
            checkedListener.onCheckedChanged(dataList);
        }
    }

    @Override
    public int getGroupCount() {
        return dataList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each shop's goods list must be non-null, because its size is read without a check.
        return dataList.get(groupPosition).getGoods_list().size();
    }

    @Override
    public ShopInfoBean getGroup(int groupPosition) {
        return dataList.get(groupPosition);
    }

    @Override
    public abhsOrderGoodsInfoEntity getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getGoods_list().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids, which is why hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A reused convertView gets every text, icon and listener set again, so it never keeps the
        // previous shop's state or handlers.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.abhsitem_shopping_cart_shop, parent, false);
        final ShopInfoBean shop = getGroup(groupPosition);
        ((TextView) view.findViewById(R.id.tv_shop_name)).setText(shop.getGroup_name());
        ImageView check = view.findViewById(R.id.iv_shop_check);
        TextView clear = view.findViewById(R.id.tv_clear_invalid);
        // For an invalid group the check mark is hidden and the clear label is shown; a valid
        // group shows the reverse.
        check.setVisibility(shop.isInvalid() ? View.GONE : View.VISIBLE);
        clear.setVisibility(shop.isInvalid() ? View.VISIBLE : View.GONE);
        check.setImageResource(shop.isShopChecked() ? R.drawable.abhsicon_radio_selected : R.drawable.abhsicon_radio_unselected);
        check.setOnClickListener(v -> {
            shop.setShopChecked(!shop.isShopChecked());
            // Every goods takes the shop's new state, including goods that themselves are invalid.
            for (abhsOrderGoodsInfoEntity goods : shop.getGoods_list()) {
                goods.setChecked(shop.isShopChecked());
            }
            changed();
        });
        clear.setOnClickListener(v -> {
            // Joins the group's goods ids with commas, for example "12,15"; a group with no goods
            // gives an empty string.
            StringBuilder ids = new StringBuilder();
            for (abhsOrderGoodsInfoEntity goods : shop.getGoods_list()) {
                ids.append(ids.length() > 0 ? "," : "").append(goods.getId());
            }
            if (clearInvalidGoodsListener != null) {
                clearInvalidGoodsListener.onClearInvalidGoods(ids.toString());
            }
        });
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.abhsitem_shopping_cart_goods, parent, false);
        final ShopInfoBean shop = getGroup(groupPosition);
        final abhsOrderGoodsInfoEntity goods = getChild(groupPosition, childPosition);
        ((TextView) view.findViewById(R.id.tv_goods_name)).setText(goods.getGoods_name());
        ((TextView) view.findViewById(R.id.tv_goods_spec)).setText(goods.getSpec_name());
        ((TextView) view.findViewById(R.id.tv_goods_price)).setText("￥" + goods.getUnit_price() + " x" + goods.getBuy_num());
        ImageView check = view.findViewById(R.id.iv_goods_check);
        // INVISIBLE rather than GONE keeps the mark's space, so an invalid row's text stays
        // aligned with valid rows.
        check.setVisibility(goods.isInvalid() ? View.INVISIBLE : View.VISIBLE);
        check.setImageResource(goods.isChecked() ? R.drawable.abhsicon_radio_selected : R.drawable.abhsicon_radio_unselected);
        check.setOnClickListener(v -> {
            goods.setChecked(!goods.isChecked());
            boolean all = true;
            // The shop is checked only if all its goods are checked; for example, with 2 of 3
            // checked the shop becomes unchecked. An empty list counts as all checked.
            for (abhsOrderGoodsInfoEntity g : shop.getGoods_list()) {
                all &= g.isChecked();
            }
            shop.setShopChecked(all);
            changed();
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows themselves are not selectable; checking happens only through the mark's own click
        // listener.
        return false;
    }
}
