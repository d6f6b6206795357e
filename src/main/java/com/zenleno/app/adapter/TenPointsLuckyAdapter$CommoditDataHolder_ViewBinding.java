/*
 * Binds the views of a TenPointsLuckyAdapter.CommoditDataHolder by id and later releases them. The
 * constructor looks up each annotated view in the item view and stores it in the matching holder
 * field. unbind clears those fields and can run only once. The holder's timer and buyText fields
 * are not set here; the holder fills them itself.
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

public class TenPointsLuckyAdapter$CommoditDataHolder_ViewBinding implements Unbinder {
  private TenPointsLuckyAdapter.CommoditDataHolder target;

  /**
   * Each lookup throws if the id is missing from source or the view has the wrong type; the quoted
   * field name goes into that error message.
   */
  @UiThread
  public TenPointsLuckyAdapter$CommoditDataHolder_ViewBinding(TenPointsLuckyAdapter.CommoditDataHolder target,
      View source) {
    this.target = target;

    target.btn_lucky_buy = Utils.findRequiredViewAsType(source, R.id.btn_lucky_buy, "field 'btn_lucky_buy'", Button.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_gambling_hints, "field 'tvTime'", TextView.class);
    target.iv_point_lucky_banner = Utils.findRequiredViewAsType(source, R.id.iv_point_lucky_banner, "field 'iv_point_lucky_banner'", ImageView.class);
    target.progress_bar_point_lucky = Utils.findRequiredViewAsType(source, R.id.progress_bar_point_lucky, "field 'progress_bar_point_lucky'", ProgressBar.class);
    target.tv_points_lucky_period = Utils.findRequiredViewAsType(source, R.id.tv_points_lucky_period, "field 'tv_points_lucky_period'", TextView.class);
    target.tv_sccname = Utils.findRequiredViewAsType(source, R.id.tv_sccname, "field 'tv_sccname'", TextView.class);
    target.tv_already = Utils.findRequiredViewAsType(source, R.id.tv_already, "field 'tv_already'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_surplus = Utils.findRequiredViewAsType(source, R.id.tv_surplus, "field 'tv_surplus'", TextView.class);
    target.baseview_point_lucky = Utils.findRequiredViewAsType(source, R.id.baseview_point_lucky, "field 'baseview_point_lucky'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TenPointsLuckyAdapter.CommoditDataHolder target = this.target;
    // A second call finds target already null and throws, so unbind runs once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are cleared, so this binding no longer
    // points at the holder.
    this.target = null;

    // Each field is nulled so the holder stops referencing the row's views.
    target.btn_lucky_buy = null;
    target.tvTime = null;
    target.iv_point_lucky_banner = null;
    target.progress_bar_point_lucky = null;
    target.tv_points_lucky_period = null;
    target.tv_sccname = null;
    target.tv_already = null;
    target.tv_total = null;
    target.tv_surplus = null;
    target.baseview_point_lucky = null;
  }
}
