package com.drasavio.ui.viewType.base;

import android.content.Context;
import android.view.View;

import com.belrovio.widget.ViewHolder;

/**
 * A row of a list of several row types that binds its own item.
 */
public abstract class abhsItemHolder extends ViewHolder {

    public abhsItemHolder(Context context, View itemView) {
        super(context, itemView);
    }

    /**
     * The item comes untyped, so each row type casts it to the entity it expects.
     */
    public abstract void bindData(Object item);
}
