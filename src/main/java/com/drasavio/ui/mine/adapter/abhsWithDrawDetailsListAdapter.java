/*
 * Binds withdrawal records into the money record layout. Each row shows one title line built from
 * the account and status text, the creation time, and the money as given.
 */
package com.drasavio.ui.mine.adapter;

import android.content.Context;

import com.belrovio.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavio.R;
import com.drasavio.entity.abhsWithDrawListEntity;

import java.util.List;

/**
 * The withdrawals: the account and state, when, and the amount.
 */
public class abhsWithDrawDetailsListAdapter extends BaseQuickAdapter<abhsWithDrawListEntity.WithDrawEntity, BaseViewHolder> {

    /**
     * Keeps the given context in mContext as soon as the adapter is built.
     */
    public abhsWithDrawDetailsListAdapter(Context context, List<abhsWithDrawListEntity.WithDrawEntity> data) {
        super(R.layout.abhsitem_money_record, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, abhsWithDrawListEntity.WithDrawEntity item) {
        // The title joins "提现到", the account, a space and the status text, so account A with
        // status S reads "提现到A S".
        helper.setText(R.id.tv_record_title, "提现到" + StringUtils.safeString(item.getAccount()) + " " + StringUtils.safeString(item.getStatus_text()));
        helper.setText(R.id.tv_record_time, StringUtils.safeString(item.getCreatetime()));
        // The amount is shown as the entity holds it, with no currency sign added.
        helper.setText(R.id.tv_record_money, StringUtils.safeString(item.getMoney()));
    }
}
