package com.zenleno.app.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;

/**
 * Binds the four mt_4 action views of MeituanTakeOut4Fragment to its onClick and releases them in
 * unbind. Every handler routes through the same method, which dispatches on the view id.
 */
public class MeituanTakeOut4Fragment_ViewBinding implements Unbinder {
  private MeituanTakeOut4Fragment target;

  private View copyLinkView;

  private View startWxMiniView;

  private View startWebView;

  private View shareWxView;

  @UiThread
  public MeituanTakeOut4Fragment_ViewBinding(final MeituanTakeOut4Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the inflated layout lacks this id, so every layout this fragment
    // binds must contain all four views.
    view = Utils.findRequiredView(source, R.id.tv_mt_4_copy_link, "method 'onClick'");
    copyLinkView = view;
    // DebouncingOnClickListener drops clicks that follow a handled click too closely, across all
    // bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mt_4_start_wxmini, "method 'onClick'");
    startWxMiniView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mt_4_start_web, "method 'onClick'");
    startWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mt_4_share_wx, "method 'onClick'");
    shareWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may be called only once. A second call throws here instead of dereferencing the nulled
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners drops the inner classes' hold on the fragment, so the views do not
    // keep it alive.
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
