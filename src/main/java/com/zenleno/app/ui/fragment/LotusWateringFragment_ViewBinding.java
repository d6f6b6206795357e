/*
 * Connects a LotusWateringFragment to its layout. iv_shifei is found, cast and given a debounced
 * click listener that calls onViewClicked, while iv_lotus is only found and cast. unbind clears
 * both fields and the listener, and throws if called twice.
 */
package com.zenleno.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;

public class LotusWateringFragment_ViewBinding implements Unbinder {
  private LotusWateringFragment target;

  /**
   * Held so unbind can remove the listener after the field on the fragment is nulled.
   */
  private View viewShifei;

  @UiThread
  public LotusWateringFragment_ViewBinding(final LotusWateringFragment target, View source) {
    this.target = target;

    View view;
    // Fetched untyped first because the same View also receives the click listener.
    view = Utils.findRequiredView(source, R.id.iv_shifei, "field 'iv_shifei' and method 'onViewClicked'");
    target.iv_shifei = Utils.castView(view, R.id.iv_shifei, "field 'iv_shifei'", ImageView.class);
    viewShifei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_lotus = Utils.findRequiredViewAsType(source, R.id.iv_lotus, "field 'iv_lotus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotusWateringFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_shifei = null;
    target.iv_lotus = null;

    viewShifei.setOnClickListener(null);
    viewShifei = null;
  }
}
