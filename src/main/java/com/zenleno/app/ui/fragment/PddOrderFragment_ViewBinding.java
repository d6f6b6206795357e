/*
 * Binds PddOrderFragment's four view fields to views found by id in the given root view, and sets
 * them back to null on unbind. Each lookup is required and typed, so a missing id or a view of the
 * wrong class fails while the binding is being built, not at first use. A binding can be unbound
 * only once, which is why the fragment clears its unbinder after calling it.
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

public class PddOrderFragment_ViewBinding implements Unbinder {
  private PddOrderFragment target;

  @UiThread
  public PddOrderFragment_ViewBinding(PddOrderFragment target, View source) {
    this.target = target;

    target.refresh_layout_pdd_order = Utils.findRequiredViewAsType(source, R.id.refresh_layout_pdd_order, "field 'refresh_layout_pdd_order'", RefreshLayout.class);
    target.rv_pdd_order = Utils.findRequiredViewAsType(source, R.id.rv_pdd_order, "field 'rv_pdd_order'", RecyclerView.class);
    target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
    target.cf_pdd_order = Utils.findRequiredViewAsType(source, R.id.cf_pdd_order, "field 'cf_pdd_order'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PddOrderFragment target = this.target;
    // A second call finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout_pdd_order = null;
    target.rv_pdd_order = null;
    target.linear_loading = null;
    target.cf_pdd_order = null;
  }
}
