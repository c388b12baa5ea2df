package com.drasavio.ui.liveOrder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasavio.R;
import com.drasavio.entity.customShop.abhsCustomOrderDetailsEntity;

import java.util.List;

/**
 * The goods of a shop order: name, spec, price and number.
 */
public class abhsOrderDetailsGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<abhsCustomOrderDetailsEntity.CustomGoodsBean> list;

    public abhsOrderDetailsGoodsListAdapter(Context context, List<abhsCustomOrderDetailsEntity.CustomGoodsBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.abhsitem_shopping_cart_goods, parent, false);
        view.findViewById(R.id.iv_goods_check).setVisibility(View.GONE);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        abhsCustomOrderDetailsEntity.CustomGoodsBean goods = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_goods_name)).setText(goods.getGoods_name());
        ((TextView) holder.itemView.findViewById(R.id.tv_goods_spec)).setText(goods.getSku_name());
        ((TextView) holder.itemView.findViewById(R.id.tv_goods_price)).setText("￥" + goods.getUnit_price() + " x" + goods.getBuy_num());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
