/*
 * Lets ButterKnife fill LoadDialog's image field from a view found under a given source view, and
 * clear that field again when the binding is released.
 */
package com.zenleno.app.customview;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenleno.app.R;

public class LoadDialog_ViewBinding implements Unbinder {
    private LoadDialog target;

    @UiThread
    public LoadDialog_ViewBinding(LoadDialog target, View source) {
        this.target = target;

        // ButterKnife throws if no view with this id exists under the source view.
        target.iamgeAnit = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iamge_anit, "field 'iamgeAnit'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoadDialog target = this.target;
        // The target is cleared on the first call, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iamgeAnit = null;
    }
}
