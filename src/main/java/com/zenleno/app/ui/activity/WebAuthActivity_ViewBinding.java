/*
 * Binds WebAuthActivity's annotated fields to views found in the inflated layout and routes clicks
 * on the back area and the reload button to its onViewClicked. The constructor does all of the
 * lookups and listener wiring; unbind undoes them and may be called only once.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;
import com.zenleno.app.widget.ProgressBarX5WebView;

public class WebAuthActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; set to null on unbind, which also marks the binding as cleared.
     */
    private WebAuthActivity target;

    /**
     * Views that carry listeners are kept so that unbind can remove those listeners.
     */
    private View viewLinearLeftBack;

    private View viewBtnWebReload;

    @UiThread
    public WebAuthActivity_ViewBinding(final WebAuthActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when the ID is missing from the layout or the view has the wrong
        // type; the string argument names the field in that error.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", ProgressBarX5WebView.class);
        view = Utils.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back' and method 'onViewClicked'");
        target.linear_left_back = Utils.castView(view, R.id.linear_left_back, "field 'linear_left_back'", LinearLayout.class);
        viewLinearLeftBack = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", LinearLayout.class);
        target.linear_load_h5_error = Utils.findRequiredViewAsType(source, R.id.linear_load_h5_error, "field 'linear_load_h5_error'", LinearLayout.class);
        target.tv_web_link_title = Utils.findRequiredViewAsType(source, R.id.tv_web_link_title, "field 'tv_web_link_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_web_reload, "method 'onViewClicked'");
        viewBtnWebReload = view;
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
        WebAuthActivity target = this.target;
        // A second unbind throws, because the target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.linear_left_back = null;
        target.tv_top_title = null;
        target.layout_title_setting = null;
        target.linear_load_h5_error = null;
        target.tv_web_link_title = null;

        // Removing the listeners stops the views from holding references to the cleared activity.
        viewLinearLeftBack.setOnClickListener(null);
        viewLinearLeftBack = null;
        viewBtnWebReload.setOnClickListener(null);
        viewBtnWebReload = null;
    }
}
