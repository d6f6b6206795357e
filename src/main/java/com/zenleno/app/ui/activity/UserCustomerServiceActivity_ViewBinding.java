/*
 * Wires the customer-service layout to UserCustomerServiceActivity. The constructor looks up four
 * views by id in source and assigns them to the activity's fields; only the back row gets a click
 * listener, routed to onViewClicked. A missing id makes the bind fail at once. unbind nulls those
 * fields, detaches the listener and throws if called a second time.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;

public class UserCustomerServiceActivity_ViewBinding implements Unbinder {
  private UserCustomerServiceActivity target;

  /**
   * Kept so unbind can detach the back row's listener after the activity field is nulled.
   */
  private View viewLinearLeftBack;

  @UiThread
  public UserCustomerServiceActivity_ViewBinding(final UserCustomerServiceActivity target,
      View source) {
    this.target = target;

    View view;
    target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back' and method 'onViewClicked'");
    target.linear_left_back = Utils.castView(view, R.id.linear_left_back, "field 'linear_left_back'", LinearLayout.class);
    viewLinearLeftBack = view;
    // The listener captures target and debounces rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv_user_service = Utils.findRequiredViewAsType(source, R.id.rv_user_service, "field 'rv_user_service'", RecyclerView.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCustomerServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_title_setting = null;
    target.linear_left_back = null;
    target.rv_user_service = null;
    target.tv_top_title = null;

    viewLinearLeftBack.setOnClickListener(null);
    viewLinearLeftBack = null;
  }
}
