/*
 * Assigns MeituanOrderFragment's four @BindView fields (refresh layout, RecyclerView, loading
 * layout and footer) from a root view by id, and clears them in unbind so the fragment stops
 * holding views after teardown.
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

public class MeituanOrderFragment_ViewBinding implements Unbinder {
  private MeituanOrderFragment target;

  @UiThread
  public MeituanOrderFragment_ViewBinding(MeituanOrderFragment target, View source) {
    this.target = target;

    // RefreshLayout is an interface, so the view found under this id must implement it or the
    // lookup throws.
    target.refresh_layout_meituan_order = Utils.findRequiredViewAsType(source, R.id.refresh_layout_meituan_order, "field 'refresh_layout_meituan_order'", RefreshLayout.class);
    target.rv_meituan_order = Utils.findRequiredViewAsType(source, R.id.rv_meituan_order, "field 'rv_meituan_order'", RecyclerView.class);
    target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
    // Each lookup throws if its view is missing or of the wrong type, so the layout must contain
    // all four ids.
    target.cf_meituan_order = Utils.findRequiredViewAsType(source, R.id.cf_meituan_order, "field 'cf_meituan_order'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeituanOrderFragment target = this.target;
    // target is nulled on the first call, which makes a second unbind throw IllegalStateException
    // rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared only after target has been reset, so a failed repeat call never
    // touches the fragment.
    target.refresh_layout_meituan_order = null;
    target.rv_meituan_order = null;
    target.linear_loading = null;
    target.cf_meituan_order = null;
  }
}
