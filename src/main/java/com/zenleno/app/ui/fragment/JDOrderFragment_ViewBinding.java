/*
 * Fills the four view fields of a JDOrderFragment from its inflated layout. The constructor finds
 * each required view by id and casts it to the field's type, and unbind nulls the same fields. No
 * click listeners are attached here, so unbind has nothing else to release.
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

public class JDOrderFragment_ViewBinding implements Unbinder {
  private JDOrderFragment target;

  @UiThread
  public JDOrderFragment_ViewBinding(JDOrderFragment target, View source) {
    this.target = target;

    target.refresh_layout_jd_order = Utils.findRequiredViewAsType(source, R.id.refresh_layout_jd_order, "field 'refresh_layout_jd_order'", RefreshLayout.class);
    target.rv_jd_order = Utils.findRequiredViewAsType(source, R.id.rv_jd_order, "field 'rv_jd_order'", RecyclerView.class);
    target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
    target.cf_jd_order = Utils.findRequiredViewAsType(source, R.id.cf_jd_order, "field 'cf_jd_order'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JDOrderFragment target = this.target;
    // Clearing target first makes any second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout_jd_order = null;
    target.rv_jd_order = null;
    target.linear_loading = null;
    target.cf_jd_order = null;
  }
}
