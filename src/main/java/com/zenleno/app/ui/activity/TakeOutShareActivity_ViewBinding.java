/*
 * Binds the share activity's title bar, title text and banner fields by id and sends clicks on
 * back and the two save buttons to onViewClicked, each through a debouncing listener. unbind
 * clears the fields and listeners and may run only once.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;
import com.youth.banner.Banner;

public class TakeOutShareActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private TakeOutShareActivity target;

  /**
   * Kept so unbind can remove the listeners; none of these three views has a field in the
   * activity.
   */
  private View viewLeftBack;

  private View viewSaveMiniCode;

  private View viewSaveQrcode;

  @UiThread
  public TakeOutShareActivity_ViewBinding(final TakeOutShareActivity target, View source) {
    this.target = target;

    View view;
    target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", LinearLayout.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    // Throws if banner1 is missing or is not a Banner.
    target.mBanner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'mBanner1'", Banner.class);
    view = Utils.findRequiredView(source, R.id.linear_left_back, "method 'onViewClicked'");
    viewLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_poster_mini_code, "method 'onViewClicked'");
    viewSaveMiniCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_poster_qrcode, "method 'onViewClicked'");
    viewSaveQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeOutShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_title_setting = null;
    target.tv_top_title = null;
    target.mBanner1 = null;

    // Removing the listeners drops their hold on the final target, so the views no longer keep the
    // activity reachable.
    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
    viewSaveMiniCode.setOnClickListener(null);
    viewSaveMiniCode = null;
    viewSaveQrcode.setOnClickListener(null);
    viewSaveQrcode = null;
  }
}
