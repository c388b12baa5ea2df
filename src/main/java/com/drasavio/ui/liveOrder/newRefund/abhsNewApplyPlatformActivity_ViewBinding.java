/*
 * Connects the four bound fields of abhsNewApplyPlatformActivity to the views in its layout, found
 * by id under a root view, and later clears them. The constructors must run after the layout is
 * inflated, and unbind may run only once.
 */
package com.drasavio.ui.liveOrder.newRefund;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrovio.widget.RoundGradientTextView2;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;

public class abhsNewApplyPlatformActivity_ViewBinding implements Unbinder {
  public abhsNewApplyPlatformActivity target;

  @UiThread
  public abhsNewApplyPlatformActivity_ViewBinding(abhsNewApplyPlatformActivity target) {
    // The one-argument form searches the activity's window decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public abhsNewApplyPlatformActivity_ViewBinding(abhsNewApplyPlatformActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // a different type.
    target.mytitlebar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'mytitlebar'", TitleBar.class);
    target.etPlatformRemark = Utils.findRequiredViewAsType(source, R.id.et_platform_remark, "field 'etPlatformRemark'", EditText.class);
    target.orderUploadVoucherPic = Utils.findRequiredViewAsType(source, R.id.order_upload_voucher_pic, "field 'orderUploadVoucherPic'", ImageView.class);
    target.gotoSubmit = Utils.findRequiredViewAsType(source, R.id.goto_submit, "field 'gotoSubmit'", RoundGradientTextView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    abhsNewApplyPlatformActivity target = this.target;
    // A second unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mytitlebar = null;
    target.etPlatformRemark = null;
    target.orderUploadVoucherPic = null;
    target.gotoSubmit = null;
  }
}
