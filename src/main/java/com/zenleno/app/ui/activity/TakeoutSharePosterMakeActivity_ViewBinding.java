/*
 * Connects TakeoutSharePosterMakeActivity's annotated fields and click handler to the inflated
 * layout. The constructor finds each required view under source and stores it in the matching
 * activity field. It also wires the back, save and share views to onViewClicked through debouncing
 * listeners and keeps those views so unbind can detach them. unbind clears the activity fields and
 * the listeners; it may run once, because a second call throws.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;

public class TakeoutSharePosterMakeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already
   * released.
   */
  private TakeoutSharePosterMakeActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View viewLeftBack;

  private View viewPosterSave;

  private View viewPosterShare;

  @UiThread
  public TakeoutSharePosterMakeActivity_ViewBinding(final TakeoutSharePosterMakeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent from the layout or
    // the view has another type. The layout and these fields must therefore stay in step.
    target.layout_goods_list_title = Utils.findRequiredViewAsType(source, R.id.layout_goods_list_title, "field 'layout_goods_list_title'", LinearLayout.class);
    target.tv_goods_list_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_list_title, "field 'tv_goods_list_title'", TextView.class);
    target.rv_goods_pics = Utils.findRequiredViewAsType(source, R.id.rv_goods_pics, "field 'rv_goods_pics'", RecyclerView.class);
    target.tv_indicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tv_indicator'", TextView.class);
    target.checkbox_qrcode = Utils.findRequiredViewAsType(source, R.id.checkbox_qrcode, "field 'checkbox_qrcode'", CheckBox.class);
    target.checkbox_minicode = Utils.findRequiredViewAsType(source, R.id.checkbox_minicode, "field 'checkbox_minicode'", CheckBox.class);
    target.layout_takeout_content = Utils.findRequiredViewAsType(source, R.id.layout_takeout_content, "field 'layout_takeout_content'", FrameLayout.class);
    // The back view has no field; only its click is bound. onViewClicked tells the three views
    // apart by id.
    view = Utils.findRequiredView(source, R.id.linear_left_back, "method 'onViewClicked'");
    viewLeftBack = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been handled. This comes on top of the activity's own ClickThrottle check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_poster_save, "method 'onViewClicked'");
    viewPosterSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_poster_share, "method 'onViewClicked'");
    viewPosterShare = view;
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
    TakeoutSharePosterMakeActivity target = this.target;
    // Guards against unbinding twice. target is nulled right after the check, so the next call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_goods_list_title = null;
    target.tv_goods_list_title = null;
    target.rv_goods_pics = null;
    target.tv_indicator = null;
    target.checkbox_qrcode = null;
    target.checkbox_minicode = null;
    target.layout_takeout_content = null;

    // Removing the listeners stops these views from holding references back to the activity.
    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
    viewPosterSave.setOnClickListener(null);
    viewPosterSave = null;
    viewPosterShare.setOnClickListener(null);
    viewPosterShare = null;
  }
}
