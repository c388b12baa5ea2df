/*
 * Binds the list fragment's recycler view and refresh layout from the given root view by resource
 * id, failing when either id is missing or holds a view of another class. unbind clears the stored
 * target and then nulls both fields, and a second call throws IllegalStateException because the
 * target is already null.
 */
package com.drasavio.ui.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavio.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class abhsNewsFansListFragment_ViewBinding implements Unbinder {
  public abhsNewsFansListFragment target;

  @UiThread
  public abhsNewsFansListFragment_ViewBinding(abhsNewsFansListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    abhsNewsFansListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
