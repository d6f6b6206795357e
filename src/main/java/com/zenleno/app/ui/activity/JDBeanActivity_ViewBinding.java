/*
 * Binds JDBeanActivity's views to its fields and sends clicks on the back control to onViewClicked
 * through a debouncing listener. The back view is also kept here so that unbind can detach its
 * listener. unbind then nulls every bound field and throws if it is called a second time.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class JDBeanActivity_ViewBinding implements Unbinder {
    private JDBeanActivity target;

    private View linearLeftBackView;

    @UiThread
    public JDBeanActivity_ViewBinding(final JDBeanActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler, so the message names both for
        // the error thrown when the id is missing.
        view = Utils.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back' and method 'onViewClicked'");
        // castView checks that the found view is a LinearLayout before it is stored in the field.
        target.linear_left_back = Utils.castView(view, R.id.linear_left_back, "field 'linear_left_back'", LinearLayout.class);
        linearLeftBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.layout_jd_bean_title = Utils.findRequiredViewAsType(source, R.id.layout_jd_bean_title, "field 'layout_jd_bean_title'", LinearLayout.class);
        target.rv_jd_bean = Utils.findRequiredViewAsType(source, R.id.rv_jd_bean, "field 'rv_jd_bean'", RecyclerView.class);
        target.refresh_layout_jd_bean = Utils.findRequiredViewAsType(source, R.id.refresh_layout_jd_bean, "field 'refresh_layout_jd_bean'", RefreshLayout.class);
        target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JDBeanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linear_left_back = null;
        target.layout_jd_bean_title = null;
        target.rv_jd_bean = null;
        target.refresh_layout_jd_bean = null;
        target.linear_loading = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        linearLeftBackView.setOnClickListener(null);
        linearLeftBackView = null;
    }
}
