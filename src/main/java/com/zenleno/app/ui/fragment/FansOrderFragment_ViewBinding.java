/*
 * Binds the fragment's four view fields. The constructor looks up each view by id in `source` and
 * stores it in the fragment, and unbind nulls those fields again.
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

public class FansOrderFragment_ViewBinding implements Unbinder {
  private FansOrderFragment target;

  @UiThread
  public FansOrderFragment_ViewBinding(FansOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted string
    // names the field in that error.
    target.refresh_layout_fans_order = Utils.findRequiredViewAsType(source, R.id.refresh_layout_fans_order, "field 'refresh_layout_fans_order'", RefreshLayout.class);
    target.rv_fans_order = Utils.findRequiredViewAsType(source, R.id.rv_fans_order, "field 'rv_fans_order'", RecyclerView.class);
    target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
    target.cf_fans_order = Utils.findRequiredViewAsType(source, R.id.cf_fans_order, "field 'cf_fans_order'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansOrderFragment target = this.target;
    // Unbinding only works once: `target` is cleared just below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout_fans_order = null;
    target.rv_fans_order = null;
    target.linear_loading = null;
    target.cf_fans_order = null;
  }
}
