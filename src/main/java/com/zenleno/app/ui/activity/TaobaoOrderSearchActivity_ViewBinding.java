/*
 * Wires TaobaoOrderSearchActivity's title layout, order-number input and title text into its
 * fields, and routes clicks on the back button and the search button to the activity's single
 * onViewClicked, which tells them apart by view id. The constructor does every lookup at once and
 * throws if a required view is missing from source. unbind reverses the work and may run only
 * once.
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
import com.zenleno.app.widget.CleanableEditText;

public class TaobaoOrderSearchActivity_ViewBinding implements Unbinder {
  private TaobaoOrderSearchActivity target;

  /**
   * Clickable views are kept here rather than in target fields, so that unbind can detach their
   * listeners.
   */
  private View viewLeftBack;

  private View viewDoSearch;

  @UiThread
  public TaobaoOrderSearchActivity_ViewBinding(final TaobaoOrderSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.layout_title_taobao_order_search = Utils.findRequiredViewAsType(source, R.id.layout_title_taobao_order_search, "field 'layout_title_taobao_order_search'", LinearLayout.class);
    target.edt_order_search_order_no = Utils.findRequiredViewAsType(source, R.id.edt_order_search_order_no, "field 'edt_order_search_order_no'", CleanableEditText.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_left_back, "method 'onViewClicked'");
    viewLeftBack = view;
    // DebouncingOnClickListener filters rapid repeated clicks before they reach onViewClicked, so
    // a double tap does not trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_order_search_do_search, "method 'onViewClicked'");
    viewDoSearch = view;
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
    TaobaoOrderSearchActivity target = this.target;
    // A second call finds target already null and fails here, instead of writing into an activity
    // whose bindings were released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_title_taobao_order_search = null;
    target.edt_order_search_order_no = null;
    target.tv_top_title = null;

    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
    viewDoSearch.setOnClickListener(null);
    viewDoSearch = null;
  }
}
