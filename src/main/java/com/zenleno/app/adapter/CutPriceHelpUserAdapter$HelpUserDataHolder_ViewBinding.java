/*
 * Copies three views from an inflated help-user row into the fields of a
 * CutPriceHelpUserAdapter.HelpUserDataHolder, and later clears them. The constructor looks each
 * view up by id and expected class, so a row layout that lacks one of these ids, or declares it as
 * another view class, fails at once. unbind drops the holder reference first and then nulls the
 * fields, so it can run only once.
 */
package com.zenleno.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenleno.app.R;

public class CutPriceHelpUserAdapter$HelpUserDataHolder_ViewBinding implements Unbinder {
  private CutPriceHelpUserAdapter.HelpUserDataHolder target;

  @UiThread
  public CutPriceHelpUserAdapter$HelpUserDataHolder_ViewBinding(
      CutPriceHelpUserAdapter.HelpUserDataHolder target, View source) {
    this.target = target;

    target.iv_cut_price_help_user_time = Utils.findRequiredViewAsType(source, R.id.iv_cut_price_help_user_time, "field 'iv_cut_price_help_user_time'", TextView.class);
    target.iv_cut_price_help_user_nick_name = Utils.findRequiredViewAsType(source, R.id.iv_cut_price_help_user_nick_name, "field 'iv_cut_price_help_user_nick_name'", TextView.class);
    target.iv_cut_price_help_user_icon = Utils.findRequiredViewAsType(source, R.id.iv_cut_price_help_user_icon, "field 'iv_cut_price_help_user_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CutPriceHelpUserAdapter.HelpUserDataHolder target = this.target;
    // A second call finds target already null and throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cut_price_help_user_time = null;
    target.iv_cut_price_help_user_nick_name = null;
    target.iv_cut_price_help_user_icon = null;
  }
}
