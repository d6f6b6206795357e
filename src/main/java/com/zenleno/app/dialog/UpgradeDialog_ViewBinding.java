/*
 * Connects UpgradeDialog's message view, primary button and close button to views found in the
 * given source. Only the close button gets a click listener here, routed to onViewClicked through
 * debouncing. unbind clears the three fields and that listener once, and throws on a second call.
 */
package com.zenleno.app.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;

public class UpgradeDialog_ViewBinding implements Unbinder {
    private UpgradeDialog target;

    private View closeButtonView;

    @UiThread
    public UpgradeDialog_ViewBinding(final UpgradeDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // layout must therefore provide a TextView and two LinearLayouts with these ids.
        target.tv_update_dialog_message = Utils.findRequiredViewAsType(source, R.id.tv_update_dialog_message, "field 'tv_update_dialog_message'", TextView.class);
        target.linear_update_dialog_do_button = Utils.findRequiredViewAsType(source, R.id.linear_update_dialog_do_button, "field 'linear_update_dialog_do_button'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.linear_update_dialog_close_button, "field 'linear_update_dialog_close_button' and method 'onViewClicked'");
        target.linear_update_dialog_close_button = Utils.castView(view, R.id.linear_update_dialog_close_button, "field 'linear_update_dialog_close_button'", LinearLayout.class);
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpgradeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before anything else means any later unbind throws rather than clearing
        // twice.
        this.target = null;

        target.tv_update_dialog_message = null;
        target.linear_update_dialog_do_button = null;
        target.linear_update_dialog_close_button = null;

        closeButtonView.setOnClickListener(null);
        closeButtonView = null;

    }
}
