/*
 * Butter Knife binder for abhsHomePageControlFragment. It binds fl_content from source, and unbind
 * nulls the field.
 */
package com.drasavio.ui.newHomePage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavio.R;

public class abhsHomePageControlFragment_ViewBinding implements Unbinder {
    public abhsHomePageControlFragment target;

    @UiThread
    public abhsHomePageControlFragment_ViewBinding(abhsHomePageControlFragment target, View source) {
        this.target = target;

        target.fl_content = Utils.findRequiredView(source, R.id.fl_content, "field 'fl_content'");
    }

    @Override
    @CallSuper
    public void unbind() {
        abhsHomePageControlFragment target = this.target;
        // unbind may succeed only once; a second call finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.fl_content = null;
    }
}
