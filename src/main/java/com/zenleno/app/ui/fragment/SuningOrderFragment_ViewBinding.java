/*
 * Connects the order fragment to its layout by looking up four views by id and storing them in its
 * fields; findRequiredViewAsType throws when a view is missing or has an incompatible type. No
 * click listeners are attached here, so unbind only has fields to clear.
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

public class SuningOrderFragment_ViewBinding implements Unbinder {
  private SuningOrderFragment target;

  @UiThread
  public SuningOrderFragment_ViewBinding(SuningOrderFragment target, View source) {
    this.target = target;

    target.refresh_layout_suning_order = Utils.findRequiredViewAsType(source, R.id.refresh_layout_suning_order, "field 'refresh_layout_suning_order'", RefreshLayout.class);
    target.rv_suning_order = Utils.findRequiredViewAsType(source, R.id.rv_suning_order, "field 'rv_suning_order'", RecyclerView.class);
    target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
    target.cf_suning_order = Utils.findRequiredViewAsType(source, R.id.cf_suning_order, "field 'cf_suning_order'", ClassicsFooter.class);
  }

  /**
   * Clears the four fields and the target; a second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SuningOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout_suning_order = null;
    target.rv_suning_order = null;
    target.linear_loading = null;
    target.cf_suning_order = null;
  }
}
