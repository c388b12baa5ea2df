package com.drasavio.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavio.R;

import java.util.List;

/**
 * The order centre's list: its header (the menu) above rows of text.
 */
public class NewMainListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NewMainListAdapter(List<String> data) {
        super(R.layout.abhsitem_new_main_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each row shows its string unchanged in tv_name.
        helper.setText(R.id.tv_name, item);
    }
}
