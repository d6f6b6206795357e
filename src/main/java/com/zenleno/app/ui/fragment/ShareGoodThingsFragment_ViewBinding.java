/*
 * Connects ShareGoodThingsFragment to its layout. The constructor finds the indicator's container,
 * the MagicIndicator and the ViewPager2 as required views and stores them in the fragment's
 * fields, and unbind nulls them again.
 */
package com.zenleno.app.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenleno.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShareGoodThingsFragment_ViewBinding implements Unbinder {
  private ShareGoodThingsFragment target;

  @UiThread
  public ShareGoodThingsFragment_ViewBinding(ShareGoodThingsFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, and the error message names
    // the field.
    target.layout_main_indicator = Utils.findRequiredViewAsType(source, R.id.layout_main_indicator, "field 'layout_main_indicator'", RelativeLayout.class);
    target.main_indicator = Utils.findRequiredViewAsType(source, R.id.main_indicator, "field 'main_indicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareGoodThingsFragment target = this.target;
    // unbind works a single time; once target is cleared, a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_main_indicator = null;
    target.main_indicator = null;
    target.mViewPager = null;
  }
}
