/*
 * Fills EleMeOrderFragment's refresh layout, order list, loading row and footer from the inflated
 * view by id, and unbind clears them again. The constructor runs on the UI thread, and each
 * instance binds and unbinds one fragment a single time.
 */
package com.zenleno.app.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenleno.app.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class EleMeOrderFragment_ViewBinding implements Unbinder {
    private EleMeOrderFragment target;

    @UiThread
    public EleMeOrderFragment_ViewBinding(EleMeOrderFragment target, View source) {
        this.target = target;

        // Throws with the quoted field name if the id is absent or the view is not a
        // RefreshLayout; the lookups below follow the same rule for their types.
        target.refresh_layout_taobao_order = Utils.findRequiredViewAsType(source, R.id.refresh_layout_taobao_order, "field 'refresh_layout_taobao_order'", RefreshLayout.class);
        target.rv_taobao_order = Utils.findRequiredViewAsType(source, R.id.rv_taobao_order, "field 'rv_taobao_order'", RecyclerView.class);
        target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
        target.cf_taobao_order = Utils.findRequiredViewAsType(source, R.id.cf_taobao_order, "field 'cf_taobao_order'", ClassicsFooter.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EleMeOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any repeated unbind fail at the check above.
        this.target = null;

        target.refresh_layout_taobao_order = null;
        target.rv_taobao_order = null;
        target.linear_loading = null;
        target.cf_taobao_order = null;
    }
}
