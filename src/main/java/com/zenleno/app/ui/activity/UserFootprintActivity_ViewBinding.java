/*
 * Wires UserFootprintActivity's five annotated view fields from the source hierarchy. The back and
 * clear views are not stored on the activity; they only receive debouncing click listeners that
 * forward to onViewClicked. unbind nulls those fields, detaches both listeners and throws if it
 * has already run.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserFootprintActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value means the bindings were already released.
     */
    private UserFootprintActivity target;

    /**
     * Held only so unbind can remove the click listeners, since the activity keeps no field for
     * these two views.
     */
    private View linearLeftBackView;
    private View tvClearView;

    @UiThread
    public UserFootprintActivity_ViewBinding(final UserFootprintActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is of another type, naming the field
        // from the description text.
        target.layout_title_footerprint = Utils.findRequiredViewAsType(source, R.id.layout_title_footerprint, "field 'layout_title_footerprint'", LinearLayout.class);
        target.refresh_layout_footprint = Utils.findRequiredViewAsType(source, R.id.refresh_layout_footprint, "field 'refresh_layout_footprint'", SmartRefreshLayout.class);
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.reclcieviwe = Utils.findRequiredViewAsType(source, R.id.reclcieviwe, "field 'reclcieviwe'", RecyclerView.class);
        target.imageMask = Utils.findRequiredViewAsType(source, R.id.image_mask, "field 'imageMask'", ImageView.class);
        // The description mentions only the method because this view is bound to no field.
        view = Utils.findRequiredView(source, R.id.linear_left_back, "method 'onViewClicked'");
        linearLeftBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
        tvClearView = view;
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
        UserFootprintActivity target = this.target;
        // Calling unbind a second time throws rather than nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_title_footerprint = null;
        target.refresh_layout_footprint = null;
        target.tv_top_title = null;
        target.reclcieviwe = null;
        target.imageMask = null;

        // Detaching the listeners drops the anonymous classes holding target, so the views no
        // longer reference the activity.
        linearLeftBackView.setOnClickListener(null);
        linearLeftBackView = null;
        tvClearView.setOnClickListener(null);
        tvClearView = null;
    }
}
