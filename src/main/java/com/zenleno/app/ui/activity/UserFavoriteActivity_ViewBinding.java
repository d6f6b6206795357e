/*
 * Connects UserFavoriteActivity's annotated view fields and two click targets to its layout, and
 * removes them again in unbind. The constructor finds each required view by id and fails if one is
 * missing or has the wrong type. tv_clear is both stored on the target and given a click listener,
 * while linear_left_back only gets a listener. Both listeners debounce and call
 * target.onViewClicked, which tells them apart by view id. unbind nulls the target's fields and
 * both listeners, and a second call throws.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserFavoriteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind. Null means the bindings have been cleared.
   */
  private UserFavoriteActivity target;

  /**
   * Kept so that unbind can remove the clear button's listener.
   */
  private View viewClear;

  private View viewLeftBack;

  @UiThread
  public UserFavoriteActivity_ViewBinding(final UserFavoriteActivity target, View source) {
    this.target = target;

    View view;
    target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", LinearLayout.class);
    target.rv_user_favorite = Utils.findRequiredViewAsType(source, R.id.rv_user_favorite, "field 'rv_user_favorite'", RecyclerView.class);
    target.refresh_layout_favorite = Utils.findRequiredViewAsType(source, R.id.refresh_layout_favorite, "field 'refresh_layout_favorite'", SmartRefreshLayout.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    // One lookup serves both the field and the click handler, so the error description names both
    // of them.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'onViewClicked'");
    // castView checks that the view found is a TextView before it is assigned.
    target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back button has no field on the target, only this listener.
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
    UserFavoriteActivity target = this.target;
    // Guards against a second unbind after target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_title_setting = null;
    target.rv_user_favorite = null;
    target.refresh_layout_favorite = null;
    target.tv_top_title = null;
    target.tv_clear = null;

    // Both listeners are removed so the views no longer call into the activity after unbinding.
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
  }
}
