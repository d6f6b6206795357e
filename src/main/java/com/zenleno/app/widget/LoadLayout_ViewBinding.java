/*
 * ButterKnife binding that finds three views in the source by id and assigns them to LoadLayout's
 * fields, then clears them on unbind.
 */
package com.zenleno.app.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenleno.app.R;

public class LoadLayout_ViewBinding implements Unbinder {
  private LoadLayout target;

  @UiThread
  public LoadLayout_ViewBinding(LoadLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view is not of the given type, so
    // binding fails at once rather than leaving a null field.
    target.startLoading = Utils.findRequiredViewAsType(source, R.id.start_loading, "field 'startLoading'", ImageView.class);
    target.loadingerror = Utils.findRequiredViewAsType(source, R.id.loadingerror, "field 'loadingerror'", ImageView.class);
    target.baseview = Utils.findRequiredViewAsType(source, R.id.baseview, "field 'baseview'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadLayout target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startLoading = null;
    target.loadingerror = null;
    target.baseview = null;
  }
}
