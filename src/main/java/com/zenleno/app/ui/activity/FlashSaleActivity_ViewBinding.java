/*
 * Binds the flash sale screen's views to a FlashSaleActivity and wires its back button. The
 * constructor looks up four required views in source and stores them in the activity's fields. It
 * then attaches a debounced click listener to the back row that forwards to onViewClicked. unbind
 * undoes both steps and may run only once per binder.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FlashSaleActivity_ViewBinding implements Unbinder {
  private FlashSaleActivity target;

  /**
   * Back row that carries the click listener; the activity has no field for it, so it is kept here
   * so that unbind can detach the listener.
   */
  private View viewLeftBack;

  @UiThread
  public FlashSaleActivity_ViewBinding(final FlashSaleActivity target, View source) {
    this.target = target;

    View view;
    target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", LinearLayout.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.magic_indicator6 = Utils.findRequiredViewAsType(source, R.id.magic_indicator6, "field 'magic_indicator6'", MagicIndicator.class);
    target.vp_flash_sale = Utils.findRequiredViewAsType(source, R.id.vp_flash_sale, "field 'vp_flash_sale'", ViewPager2.class);
    // Found only as a click source, so it is never cast or assigned to the activity.
    view = Utils.findRequiredView(source, R.id.linear_left_back, "method 'onViewClicked'");
    viewLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashSaleActivity target = this.target;
    // A second unbind throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_title_setting = null;
    target.tv_top_title = null;
    target.magic_indicator6 = null;
    target.vp_flash_sale = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
  }
}
