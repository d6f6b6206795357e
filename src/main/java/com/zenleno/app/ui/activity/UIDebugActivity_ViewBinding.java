/*
 * Binds the four GridView fields of UIDebugActivity from source, throwing if any id is absent, and
 * clears them on unbind. No click listeners are attached, so unbind only nulls fields, and calling
 * it twice throws.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenleno.app.R;

public class UIDebugActivity_ViewBinding implements Unbinder {
  private UIDebugActivity target;

  @UiThread
  public UIDebugActivity_ViewBinding(UIDebugActivity target, View source) {
    // The activity is held until unbind, and its non-null value is what marks the bindings as
    // live.
    this.target = target;

    target.grid_personal_center_activity = Utils.findRequiredViewAsType(source, R.id.grid_personal_center_activity, "field 'grid_personal_center_activity'", GridView.class);
    target.grid_personal_center_service = Utils.findRequiredViewAsType(source, R.id.grid_personal_center_service, "field 'grid_personal_center_service'", GridView.class);
    target.grid_personal_center_tools = Utils.findRequiredViewAsType(source, R.id.grid_personal_center_tools, "field 'grid_personal_center_tools'", GridView.class);
    target.grid_personal_center_order = Utils.findRequiredViewAsType(source, R.id.grid_personal_center_order, "field 'grid_personal_center_order'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UIDebugActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The grids are nulled after the target reference is dropped, so this object no longer holds
    // the activity's views.
    target.grid_personal_center_activity = null;
    target.grid_personal_center_service = null;
    target.grid_personal_center_tools = null;
    target.grid_personal_center_order = null;
  }
}
