/*
 * Quick-adapter that inflates the abhscustom_test layout for each item and binds no data to it, so
 * every row shows that layout unchanged.
 */
package com.drasavio.ui.newHomePage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavio.R;

import java.util.List;

public class abhsHomeTestAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public abhsHomeTestAdapter(@Nullable List<Object> data) {
        super(R.layout.abhscustom_test, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {

    }
}
