/*
 * Binds the seven view fields of EarningsDetailFragment and routes clicks on the "more data" view
 * to its onViewClicked method. The constructor looks each view up by id and casts it. It throws
 * with the field name in the message when a view is missing or has the wrong type. unbind nulls
 * every field, removes the click listener from the view it kept, and can run only once.
 */
package com.zenleno.app.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;

public class EarningsDetailFragment_ViewBinding implements Unbinder {
  private EarningsDetailFragment target;

  /**
   * Kept so unbind can remove the click listener; the fragment's own field is nulled before that
   * happens.
   */
  private View moreDataView;

  @UiThread
  public EarningsDetailFragment_ViewBinding(final EarningsDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_pre_earning = Utils.findRequiredViewAsType(source, R.id.tv_pre_earning, "field 'tv_pre_earning'", TextView.class);
    target.tv_own_order_num = Utils.findRequiredViewAsType(source, R.id.tv_own_order_num, "field 'tv_own_order_num'", TextView.class);
    target.tv_own_pre_earning = Utils.findRequiredViewAsType(source, R.id.tv_own_pre_earning, "field 'tv_own_pre_earning'", TextView.class);
    target.tv_fans_order_num = Utils.findRequiredViewAsType(source, R.id.tv_fans_order_num, "field 'tv_fans_order_num'", TextView.class);
    target.tv_fans_pre_earning = Utils.findRequiredViewAsType(source, R.id.tv_fans_pre_earning, "field 'tv_fans_pre_earning'", TextView.class);
    // Looked up as a plain View first, because it serves both the field and the click listener.
    // The description names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_more_data, "field 'tv_more_data' and method 'onViewClicked'");
    target.tv_more_data = Utils.castView(view, R.id.tv_more_data, "field 'tv_more_data'", TextView.class);
    moreDataView = view;
    // DebouncingOnClickListener drops a click that follows another before it has re-enabled, and
    // forwards the rest to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EarningsDetailFragment target = this.target;
    // A second call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_num = null;
    target.tv_pre_earning = null;
    target.tv_own_order_num = null;
    target.tv_own_pre_earning = null;
    target.tv_fans_order_num = null;
    target.tv_fans_pre_earning = null;
    target.tv_more_data = null;

    // Removing the listener drops the view's reference to the fragment through the listener.
    moreDataView.setOnClickListener(null);
    moreDataView = null;
  }
}
