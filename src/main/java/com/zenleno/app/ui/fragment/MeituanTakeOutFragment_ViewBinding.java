/*
 * Connects four button ids in the fragment's view to target.onClick through debouncing listeners.
 * It keeps each view so unbind can remove the listeners. The constructor needs every id to be
 * present, and unbind may run only once per binding.
 */
package com.zenleno.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;

public class MeituanTakeOutFragment_ViewBinding implements Unbinder {
  private MeituanTakeOutFragment target;

  private View copyLinkView;

  private View startWxMiniView;

  private View startWebView;

  private View shareWxView;

  @UiThread
  public MeituanTakeOutFragment_ViewBinding(final MeituanTakeOutFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the text names the method in that error.
    // Every layout bound here must therefore contain all four ids.
    view = Utils.findRequiredView(source, R.id.tv_mt_1_copy_link, "method 'onClick'");
    copyLinkView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs, so the fragment's
    // ClickThrottle checks add a second filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mt_1_start_wxmini, "method 'onClick'");
    startWxMiniView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mt_1_start_web, "method 'onClick'");
    startWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mt_1_share_wx, "method 'onClick'");
    shareWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled first, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the anonymous class's reference to the fragment.
    copyLinkView.setOnClickListener(null);
    copyLinkView = null;
    startWxMiniView.setOnClickListener(null);
    startWxMiniView = null;
    startWebView.setOnClickListener(null);
    startWebView = null;
    shareWxView.setOnClickListener(null);
    shareWxView = null;
  }
}
