/*
 * Binds the team's orders into the same row layout the own-order list uses. Unlike that list, it
 * shows the buyer's nickname and treats rows with privacy_order 1 differently. moneyShow and
 * selectable work as there: they are read at bind time and their setters redraw every row.
 */
package com.drasavio.ui.mine.adapter;

import android.widget.ImageView;

import com.belrovio.entity.abhsOrderTeamEntity;
import com.belrovio.image.ImageLoader;
import com.belrovio.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavio.R;

import java.util.List;

/**
 * The team's orders: as the user's own, with the buyer's name; a private order hides its goods.
 */
public class abhsOrderTeamListAdapter extends BaseQuickAdapter<abhsOrderTeamEntity.DataBean, BaseViewHolder> {

    /**
     * Read at each bind; setMoneyShow changes it and rebinds.
     */
    private boolean moneyShow;
    /**
     * True by default; private orders still hide the select control whatever this says.
     */
    private boolean selectable = true;

    public abhsOrderTeamListAdapter(List<abhsOrderTeamEntity.DataBean> data, boolean moneyShow) {
        super(R.layout.abhsitem_order_list, data);
        this.moneyShow = moneyShow;
    }

    /**
     * A full rebind is needed because the masked or clear amounts are written only in convert.
     */
    public void setMoneyShow(boolean moneyShow) {
        this.moneyShow = moneyShow;
        notifyDataSetChanged();
    }

    /**
     * Rebinds all rows so each one recomputes selectable && !privacy.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, abhsOrderTeamEntity.DataBean item) {
        // Only the value 1 counts as private; any other value shows the goods.
        boolean privacy = item.getPrivacy_order() == 1;
        // A private order passes an empty url in place of its picture.
        ImageLoader.loadImageWithDefault(mContext, (ImageView) helper.getView(R.id.iv_pic), privacy ? "" : item.getPic(), R.drawable.abhsic_order_menu_default);
        // The nickname view is made visible on every row, the opposite of the own-order list
        // sharing this layout. For example, with selectable true and privacy_order 1, the select
        // control is gone; with privacy_order 0, it shows.
        helper.setText(R.id.tv_title, privacy ? "隐私订单" : StringUtils.safeString(item.getTitle()))
                .setText(R.id.tv_nickname, "买家：" + StringUtils.safeString(item.getNickname()))
                .setText(R.id.tv_status, StringUtils.safeString(item.getStatus_name()))
                .setText(R.id.tv_order_sn, "订单号：" + StringUtils.safeString(item.getOrder_sn()))
                .setText(R.id.tv_create_time, StringUtils.safeString(item.getCreate_time()))
                .setText(R.id.tv_pay_price, "付款 ¥" + (moneyShow ? StringUtils.safeString(item.getPay_price()) : "***"))
                .setText(R.id.tv_commission, "预估收益 ¥" + (moneyShow ? StringUtils.safeString(item.getCommission()) : "***"))
                .setGone(R.id.tv_nickname, true)
                .setGone(R.id.tv_select, selectable && !privacy);
        // The same three child ids as the own-order list, so one click handler can serve both
        // adapters.
        helper.addOnClickListener(R.id.ll_order_sn).addOnClickListener(R.id.ll_bijia).addOnClickListener(R.id.tv_select);
    }
}
