/*
 * Binds the five views of ThingsPickFragment from its layout and sends clicks on the arrow image
 * to onViewClicked through a debouncing listener. The constructor looks up each required view by
 * id and fails if one is absent or of the wrong type. unbind() nulls the fields, removes that
 * click listener and may run only once, because a second call throws.
 */
package com.zenleno.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ThingsPickFragment_ViewBinding implements Unbinder {
  private ThingsPickFragment target;

  /**
   * Kept so that unbind() can still remove the click listener after the fragment's own field has
   * been nulled.
   */
  private View imgArrowSelectView;

  @UiThread
  public ThingsPickFragment_ViewBinding(final ThingsPickFragment target, View source) {
    this.target = target;

    View view;
    // The arrow is fetched first as a plain View, so one reference serves both the typed field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.img_arrow_select, "field 'img_arrow' and method 'onViewClicked'");
    target.img_arrow = Utils.castView(view, R.id.img_arrow_select, "field 'img_arrow'", ImageView.class);
    imgArrowSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.sub_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.user_pop_choice_things_category = Utils.findRequiredViewAsType(source, R.id.user_pop_choice_things_category, "field 'user_pop_choice_things_category'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.sub_viewpager, "field 'mViewPager'", ViewPager2.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView_things_category, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThingsPickFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_arrow = null;
    target.magicIndicator = null;
    target.user_pop_choice_things_category = null;
    target.mViewPager = null;
    target.recycleView = null;

    // Removing the listener drops its captured reference to the fragment, which it uses to call
    // onViewClicked.
    imgArrowSelectView.setOnClickListener(null);
    imgArrowSelectView = null;
  }
}
