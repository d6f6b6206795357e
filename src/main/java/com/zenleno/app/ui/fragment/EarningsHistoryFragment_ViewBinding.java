/*
 * Connects an EarningsHistoryFragment to the views of its inflated layout. The constructor looks
 * up the refresh layout, list, loading row and load-more footer by id and stores them in the
 * fragment's fields, and unbind clears those fields again.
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

public class EarningsHistoryFragment_ViewBinding implements Unbinder {
    private EarningsHistoryFragment target;

    @UiThread
    public EarningsHistoryFragment_ViewBinding(EarningsHistoryFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type, and the quoted field name appears in that error.
        target.refresh_layout_earnings_history = Utils.findRequiredViewAsType(source, R.id.refresh_layout_earnings_history, "field 'refresh_layout_earnings_history'", RefreshLayout.class);
        target.rv_earnings_history = Utils.findRequiredViewAsType(source, R.id.rv_earnings_history, "field 'rv_earnings_history'", RecyclerView.class);
        target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
        target.cf_earnings_history = Utils.findRequiredViewAsType(source, R.id.cf_earnings_history, "field 'cf_earnings_history'", ClassicsFooter.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EarningsHistoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail at the check above instead of nulling
        // the fields twice.
        this.target = null;

        target.refresh_layout_earnings_history = null;
        target.rv_earnings_history = null;
        target.linear_loading = null;
        target.cf_earnings_history = null;
    }
}
