/*
 * Assigns MeituanFragment's RecyclerView and loading-layout fields from a root view by id, and
 * nulls them again on unbind.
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

public class MeituanFragment_ViewBinding implements Unbinder {
  private MeituanFragment target;

  @UiThread
  public MeituanFragment_ViewBinding(MeituanFragment target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type makes findRequiredViewAsType throw, naming the
    // field in its message.
    target.rv_takeout_meituan = Utils.findRequiredViewAsType(source, R.id.rv_takeout_meituan, "field 'rv_takeout_meituan'", RecyclerView.class);
    target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeituanFragment target = this.target;
    // The first unbind sets target to null, so any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_takeout_meituan = null;
    target.linear_loading = null;
  }
}
