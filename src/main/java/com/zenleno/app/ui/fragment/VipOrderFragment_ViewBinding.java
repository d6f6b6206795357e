/*
 * Binds the four views of VipOrderFragment from its layout into the fragment's fields and clears
 * them again. The constructor looks up each view by id in source and fails if one is absent or of
 * the wrong type. unbind() nulls the same fields and may run only once, since a second call finds
 * target cleared and throws.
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

public class VipOrderFragment_ViewBinding implements Unbinder {
  private VipOrderFragment target;

  @UiThread
  public VipOrderFragment_ViewBinding(VipOrderFragment target, View source) {
    this.target = target;

    target.refresh_layout_vip_order = Utils.findRequiredViewAsType(source, R.id.refresh_layout_vip_order, "field 'refresh_layout_vip_order'", RefreshLayout.class);
    target.rv_vip_order = Utils.findRequiredViewAsType(source, R.id.rv_vip_order, "field 'rv_vip_order'", RecyclerView.class);
    target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
    target.cf_vip_order = Utils.findRequiredViewAsType(source, R.id.cf_vip_order, "field 'cf_vip_order'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind() call fail at the check above.
    this.target = null;

    target.refresh_layout_vip_order = null;
    target.rv_vip_order = null;
    target.linear_loading = null;
    target.cf_vip_order = null;
  }
}
