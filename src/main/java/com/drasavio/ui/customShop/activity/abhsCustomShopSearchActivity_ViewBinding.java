/*
 * Binds the search activity's views into its fields, and sends clicks on the back/search button
 * and on the history clear icon to onViewClicked. unbind must run once. It nulls the activity
 * fields and detaches both listeners through the references kept here.
 */
package com.drasavio.ui.customShop.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrovio.widget.EditTextWithIcon;
import com.drasavio.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
* 自定义商城搜索界面
*/

public class abhsCustomShopSearchActivity_ViewBinding implements Unbinder {

  @UiThread
  public abhsCustomShopSearchActivity_ViewBinding(abhsCustomShopSearchActivity target) {
    // Views are looked up from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public abhsCustomShopSearchActivity_ViewBinding(final abhsCustomShopSearchActivity target, View source) {
    this.target = target;

    View view;
    target.keywords_recyclerView = Utils.findRequiredViewAsType(source, R.id.keywords_recyclerView, "field 'keywords_recyclerView'", RecyclerView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditTextWithIcon.class);
    target.flowLayout1 = Utils.findRequiredViewAsType(source, R.id.flowLayout1, "field 'flowLayout1'", TagFlowLayout.class);
    target.flowLayout2 = Utils.findRequiredViewAsType(source, R.id.flowLayout2, "field 'flowLayout2'", TagFlowLayout.class);
    // search_back is both a field and a click target. castView checks the type of the view already
    // found, so the id is looked up only once.
    view = Utils.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onViewClicked'");
    target.searchBack = Utils.castView(view, R.id.search_back, "field 'searchBack'", TextView.class);
    searchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_record_clean has no activity field, so recordCleanView is the only handle unbind has to
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_record_clean, "method 'onViewClicked'");
    recordCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    abhsCustomShopSearchActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keywords_recyclerView = null;
    target.search_et = null;
    target.flowLayout1 = null;
    target.flowLayout2 = null;
    target.searchBack = null;

    searchBackView.setOnClickListener(null);
    searchBackView = null;
    recordCleanView.setOnClickListener(null);
    recordCleanView = null;
  }

  public abhsCustomShopSearchActivity target;

  public View searchBackView;

  public View recordCleanView;
}
