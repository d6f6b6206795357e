/*
 * Implements ButterKnife's Unbinder for UserCutPriceAdapter.CommoditDataHolder. The constructor
 * looks up nine views in the row by id and stores them in the holder's fields, and unbind clears
 * them again. Utils.findRequiredViewAsType throws when an id is missing or the view has another
 * type, and the message names the field. ButterKnife.bind in the holder's constructor locates this
 * class by its name and calls the constructor.
 */
package com.zenleno.app.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenleno.app.R;

public class UserCutPriceAdapter$CommoditDataHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null on unbind, which is how a second unbind is detected.
   */
  private UserCutPriceAdapter.CommoditDataHolder target;

  @UiThread
  public UserCutPriceAdapter$CommoditDataHolder_ViewBinding(UserCutPriceAdapter.CommoditDataHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the row view passed in as source. The quoted string is used only to
    // name the field if the lookup fails.
    target.btn_user_cut_price_start = Utils.findRequiredViewAsType(source, R.id.btn_user_cut_price_start, "field 'btn_user_cut_price_start'", Button.class);
    target.iv_cut_price_user_goods_image = Utils.findRequiredViewAsType(source, R.id.iv_cut_price_user_goods_image, "field 'iv_cut_price_user_goods_image'", ImageView.class);
    target.progress_bar_point_lucky = Utils.findRequiredViewAsType(source, R.id.progress_bar_point_lucky, "field 'progress_bar_point_lucky'", ProgressBar.class);
    target.tv_user_cut_price_end_time = Utils.findRequiredViewAsType(source, R.id.tv_user_cut_price_end_time, "field 'tv_user_cut_price_end_time'", TextView.class);
    target.tv_cut_price_user_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_cut_price_user_goods_name, "field 'tv_cut_price_user_goods_name'", TextView.class);
    target.tv_user_cut_price_help_count = Utils.findRequiredViewAsType(source, R.id.tv_user_cut_price_help_count, "field 'tv_user_cut_price_help_count'", TextView.class);
    target.tv_user_cut_price_left_count = Utils.findRequiredViewAsType(source, R.id.tv_user_cut_price_left_count, "field 'tv_user_cut_price_left_count'", TextView.class);
    target.iv_cut_price_goods_success = Utils.findRequiredViewAsType(source, R.id.iv_cut_price_goods_success, "field 'iv_cut_price_goods_success'", ImageView.class);
    target.baseview_cut_price_user = Utils.findRequiredViewAsType(source, R.id.baseview_cut_price_user, "field 'baseview_cut_price_user'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCutPriceAdapter.CommoditDataHolder target = this.target;
    // After the first unbind target is null, so calling unbind again throws IllegalStateException
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer points at
    // the holder either way.
    this.target = null;

    // Nulls each bound field so the holder stops referring to the row's views.
    target.btn_user_cut_price_start = null;
    target.iv_cut_price_user_goods_image = null;
    target.progress_bar_point_lucky = null;
    target.tv_user_cut_price_end_time = null;
    target.tv_cut_price_user_goods_name = null;
    target.tv_user_cut_price_help_count = null;
    target.tv_user_cut_price_left_count = null;
    target.iv_cut_price_goods_success = null;
    target.baseview_cut_price_user = null;
  }
}
