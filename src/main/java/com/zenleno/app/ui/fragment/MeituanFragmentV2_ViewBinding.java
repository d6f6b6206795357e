/*
 * Binds MeituanFragmentV2's two @BindView fields to their views in a given root view, and clears
 * them again when unbind is called.
 */
package com.zenleno.app.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenleno.app.R;

public class MeituanFragmentV2_ViewBinding implements Unbinder {
  private MeituanFragmentV2 target;

  @UiThread
  public MeituanFragmentV2_ViewBinding(MeituanFragmentV2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // type; the quoted field name is used in that error message.
    target.layout_meituan_content = Utils.findRequiredViewAsType(source, R.id.layout_meituan_content, "field 'layout_meituan_content'", FrameLayout.class);
    target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeituanFragmentV2 target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view has been destroyed.
    target.layout_meituan_content = null;
    target.linear_loading = null;
  }
}
