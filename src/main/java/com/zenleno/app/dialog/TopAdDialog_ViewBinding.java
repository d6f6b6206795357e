/*
 * Connects TopAdDialog's two ImageView fields to views found in the given source and routes their
 * clicks to onViewClicked through debouncing listeners. unbind reverses this once: it clears the
 * fields and listeners, and throws if called again.
 */
package com.zenleno.app.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;

public class TopAdDialog_ViewBinding implements Unbinder {
    private TopAdDialog target;

    private View closeView;
    private View adView;

    @UiThread
    public TopAdDialog_ViewBinding(final TopAdDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, so the layout must contain
        // both images.
        view = Utils.findRequiredView(source, R.id.iv_topad_close, "field 'iv_topad_close' and method 'onViewClicked'");
        target.iv_topad_close = Utils.castView(view, R.id.iv_topad_close, "field 'iv_topad_close'", ImageView.class);
        closeView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap runs
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_topad, "field 'iv_topad' and method 'onViewClicked'");
        target.iv_topad = Utils.castView(view, R.id.iv_topad, "field 'iv_topad'", ImageView.class);
        adView = view;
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
        TopAdDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind hits the exception above instead of touching
        // released views.
        this.target = null;

        target.iv_topad_close = null;
        target.iv_topad = null;

        closeView.setOnClickListener(null);
        closeView = null;
        adView.setOnClickListener(null);
        adView = null;

    }
}
