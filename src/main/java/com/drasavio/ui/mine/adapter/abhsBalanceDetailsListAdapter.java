/*
 * Fills each balance-change row with its title, time and amount, each passed through
 * StringUtils.safeString. The amount is shown exactly as the entity holds it, with no sign or
 * formatting added here.
 */
package com.drasavio.ui.mine.adapter;

import android.content.Context;

import com.belrovio.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavio.R;
import com.drasavio.entity.mine.abhsBalanceListEntity;

import java.util.List;

/**
 * The balance's changes: what, when, and the signed amount.
 */
public class abhsBalanceDetailsListAdapter extends BaseQuickAdapter<abhsBalanceListEntity.BalanceItemEntity, BaseViewHolder> {

    public abhsBalanceDetailsListAdapter(Context context, List<abhsBalanceListEntity.BalanceItemEntity> data) {
        super(R.layout.abhsitem_money_record, data);
        // The context comes from the constructor argument rather than from the parent view.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, abhsBalanceListEntity.BalanceItemEntity item) {
        helper.setText(R.id.tv_record_title, StringUtils.safeString(item.getTitle()));
        helper.setText(R.id.tv_record_time, StringUtils.safeString(item.getCreatetime()));
        helper.setText(R.id.tv_record_money, StringUtils.safeString(item.getMoney()));
    }
}
