/*
 * Binds the address form's views into the activity's fields. The area item and the save button get
 * debounced click listeners that forward to onViewClicked, which dispatches on the view id. unbind
 * clears the fields and detaches both listeners, and it may run only once.
 */
package com.drasavio.ui.liveOrder;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.widget.abhsItemButtonLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class abhsEditAddressActivity_ViewBinding implements Unbinder {

	public abhsEditAddressActivity target;

	/**
	 * Kept so unbind can remove the click listeners from these two views.
	 */
	public View viewAddressArea;
	public View viewSaveAddress;

	@UiThread
	public abhsEditAddressActivity_ViewBinding(abhsEditAddressActivity target) {
		// Searches from the window's decor view, so the layout must be set before binding.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public abhsEditAddressActivity_ViewBinding(final abhsEditAddressActivity target, View source) {
		this.target = target;

		View view;
		target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
		target.et_address_name = Utils.findRequiredViewAsType(source, R.id.et_address_name, "field 'et_address_name'", abhsItemButtonLayout.class);
		target.et_address_phone = Utils.findRequiredViewAsType(source, R.id.et_address_phone, "field 'et_address_phone'", abhsItemButtonLayout.class);
		// The area item is both a field and a click source, so it is found once and then cast to
		// its widget type.
		view = Utils.findRequiredView(source, R.id.et_address_area, "field 'et_address_area' and method 'onViewClicked'");
		target.et_address_area = Utils.castView(view, R.id.et_address_area, "field 'et_address_area'", abhsItemButtonLayout.class);
		viewAddressArea = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.et_address_info = Utils.findRequiredViewAsType(source, R.id.et_address_info, "field 'et_address_info'", EditText.class);
		target.set_address_default = Utils.findRequiredViewAsType(source, R.id.set_address_default, "field 'set_address_default'", Switch.class);
		target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout_address_tag, "field 'flowLayout'", TagFlowLayout.class);
		// The save button only gets a listener; the activity has no field for it.
		view = Utils.findRequiredView(source, R.id.save_address, "method 'onViewClicked'");
		viewSaveAddress = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		abhsEditAddressActivity target = this.target;
		// Throws on a second unbind call, because the first call set the target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleBar = null;
		target.et_address_name = null;
		target.et_address_phone = null;
		target.et_address_area = null;
		target.et_address_info = null;
		target.set_address_default = null;
		target.flowLayout = null;

		// Removing the listeners releases the activity captured by the anonymous listener classes.
		viewAddressArea.setOnClickListener(null);
		viewAddressArea = null;
		viewSaveAddress.setOnClickListener(null);
		viewSaveAddress = null;
	}
}
