/*
 * Connects the views of a CutPriceAdapter row to the fields of its CommoditDataHolder and later
 * disconnects them. An instance is created by ButterKnife.bind in the holder's constructor. The
 * constructor looks up each field's view by id in the row's root view, and unbind sets the same
 * fields back to null. The two lists must name the same fields, so a view added to the holder
 * needs a line in both.
 */
package com.zenleno.app.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenleno.app.R;

public class CutPriceAdapter$CommoditDataHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets this to null, which marks the binding as finished.
   */
  private CutPriceAdapter.CommoditDataHolder target;

  @UiThread
  public CutPriceAdapter$CommoditDataHolder_ViewBinding(CutPriceAdapter.CommoditDataHolder target, View source) {
    this.target = target;
    // findRequiredViewAsType throws, with the quoted field description in its message, if the id
    // is absent or the view has another class, so a layout mismatch surfaces when the row is
    // created.
    target.btn_cut_price_start = Utils.findRequiredViewAsType(source, R.id.btn_cut_price_start, "field 'btn_cut_price_start'", Button.class);
    target.iv_cut_price_goods_image = Utils.findRequiredViewAsType(source, R.id.iv_cut_price_goods_image, "field 'iv_cut_price_goods_image'", ImageView.class);
    target.tv_cut_price_cut_user_count = Utils.findRequiredViewAsType(source, R.id.tv_cut_price_cut_user_count, "field 'tv_cut_price_cut_user_count'", TextView.class);
    target.tv_cut_price_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_cut_price_goods_price, "field 'tv_cut_price_goods_price'", TextView.class);
    target.tv_cut_price_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_cut_price_goods_name, "field 'tv_cut_price_goods_name'", TextView.class);
    target.tv_cut_price_goods_sale = Utils.findRequiredViewAsType(source, R.id.tv_cut_price_goods_sale, "field 'tv_cut_price_goods_sale'", TextView.class);
    target.tv_cut_price_points = Utils.findRequiredViewAsType(source, R.id.tv_cut_price_points, "field 'tv_cut_price_points'", TextView.class);
    target.iv_cut_price_goods_sale_out = Utils.findRequiredViewAsType(source, R.id.iv_cut_price_goods_sale_out, "field 'iv_cut_price_goods_sale_out'", ImageView.class);
    target.linear_cut_price_base = Utils.findRequiredViewAsType(source, R.id.linear_cut_price_base, "field 'linear_cut_price_base'", LinearLayout.class);
  }

  /**
   * CallSuper requires any overriding unbind to call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    CutPriceAdapter.CommoditDataHolder target = this.target;
    // A second unbind is refused with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_cut_price_start = null;
    target.iv_cut_price_goods_image = null;
    target.tv_cut_price_cut_user_count = null;
    target.tv_cut_price_goods_price = null;
    target.tv_cut_price_goods_name = null;
    target.tv_cut_price_goods_sale = null;
    target.tv_cut_price_points = null;
    target.iv_cut_price_goods_sale_out = null;
    target.linear_cut_price_base = null;
  }
}
