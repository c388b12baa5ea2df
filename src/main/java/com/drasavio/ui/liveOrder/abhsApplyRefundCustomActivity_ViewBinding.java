/*
 * Binds the refund-application screen's views into the activity's fields and sends clicks on five
 * of them to the activity's single onViewClicked handler. The two-argument constructor looks up
 * each id in the source view tree, casts it where a type is needed, and attaches debounced
 * listeners. unbind reverses this: it clears every bound field on the activity and detaches the
 * five listeners held in this class's view fields. Binding has to happen before the activity reads
 * any of these fields, and unbind works only once.
 */
package com.drasavio.ui.liveOrder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.widget.abhsItemButtonLayout;

public class abhsApplyRefundCustomActivity_ViewBinding implements Unbinder {

	/**
	 * Holds the bound activity until unbind; null afterwards, which is how a second unbind call is
	 * detected.
	 */
	public abhsApplyRefundCustomActivity target;

	/**
	 * The clickable views are kept here so unbind can detach their listeners, including the submit
	 * button, which has no field on the activity.
	 */
	public View viewUploadVoucherPic;
	public View viewChooseService;
	public View viewGoodsStatusSelect;
	public View viewRefundReasonSelect;
	public View viewGotoSubmit;

	@UiThread
	public abhsApplyRefundCustomActivity_ViewBinding(abhsApplyRefundCustomActivity target) {
		// Uses the window's decor view as the search root, so any id in the activity's content can
		// be found; the layout must already be set on the window.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public abhsApplyRefundCustomActivity_ViewBinding(final abhsApplyRefundCustomActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
		// another type; the quoted description only feeds that error message.
		target.titleBar = Utils.findRequiredViewAsType(source, R.id.mytitlebar, "field 'titleBar'", TitleBar.class);
		// This view is both stored in a field and given a click handler, which is why it is looked
		// up first and then cast separately.
		view = Utils.findRequiredView(source, R.id.order_upload_voucher_pic, "field 'publish_cover_pic' and method 'onViewClicked'");
		target.publish_cover_pic = Utils.castView(view, R.id.order_upload_voucher_pic, "field 'publish_cover_pic'", ImageView.class);
		viewUploadVoucherPic = view;
		// Each of the five listeners forwards the clicked view to the same onViewClicked, so that
		// method must tell them apart by view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.order_goods_recyclerView = Utils.findRequiredViewAsType(source, R.id.order_goods_recyclerView, "field 'order_goods_recyclerView'", RecyclerView.class);
		target.order_refund_money = Utils.findRequiredViewAsType(source, R.id.order_refund_money, "field 'order_refund_money'", EditText.class);
		// Bound as a plain View with no cast, so any widget type is accepted for this id.
		target.order_refund_type = Utils.findRequiredView(source, R.id.order_refund_type, "field 'order_refund_type'");
		view = Utils.findRequiredView(source, R.id.order_choose_service, "field 'order_choose_service' and method 'onViewClicked'");
		target.order_choose_service = Utils.castView(view, R.id.order_choose_service, "field 'order_choose_service'", abhsItemButtonLayout.class);
		viewChooseService = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.order_goods_status_select, "field 'order_goods_status_select' and method 'onViewClicked'");
		target.order_goods_status_select = Utils.castView(view, R.id.order_goods_status_select, "field 'order_goods_status_select'", abhsItemButtonLayout.class);
		viewGoodsStatusSelect = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.order_refund_reason_select, "field 'order_refund_reason_select' and method 'onViewClicked'");
		target.order_refund_reason_select = Utils.castView(view, R.id.order_refund_reason_select, "field 'order_refund_reason_select'", abhsItemButtonLayout.class);
		viewRefundReasonSelect = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.et_refund_remark = Utils.findRequiredViewAsType(source, R.id.et_refund_remark, "field 'et_refund_remark'", EditText.class);
		target.layout_reject_reason = Utils.findRequiredView(source, R.id.layout_reject_reason, "field 'layout_reject_reason'");
		target.order_reject_reason = Utils.findRequiredViewAsType(source, R.id.order_reject_reason, "field 'order_reject_reason'", TextView.class);
		// The submit button is only wired for clicks; the activity keeps no field for it.
		view = Utils.findRequiredView(source, R.id.goto_submit, "method 'onViewClicked'");
		viewGotoSubmit = view;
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
		// Copies the target to a local first, so the field can be cleared before the activity's
		// fields are nulled.
		abhsApplyRefundCustomActivity target = this.target;
		// A second unbind call fails here instead of dereferencing the already-cleared views
		// below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleBar = null;
		target.publish_cover_pic = null;
		target.order_goods_recyclerView = null;
		target.order_refund_money = null;
		target.order_refund_type = null;
		target.order_choose_service = null;
		target.order_goods_status_select = null;
		target.order_refund_reason_select = null;
		target.et_refund_remark = null;
		target.layout_reject_reason = null;
		target.order_reject_reason = null;

		// The anonymous listeners capture the final target, so detaching them keeps the views from
		// holding the activity after unbind.
		viewUploadVoucherPic.setOnClickListener(null);
		viewUploadVoucherPic = null;
		viewChooseService.setOnClickListener(null);
		viewChooseService = null;
		viewGoodsStatusSelect.setOnClickListener(null);
		viewGoodsStatusSelect = null;
		viewRefundReasonSelect.setOnClickListener(null);
		viewRefundReasonSelect = null;
		viewGotoSubmit.setOnClickListener(null);
		viewGotoSubmit = null;
	}
}
