/*
 * Binds the thirteen views that GoodsPosterShareFiveFragment uses. The constructor looks up each
 * id under source and writes the view into the matching fragment field. unbind then clears the
 * same fields and the stored target. The two calls form a pair, and a binding allows exactly one
 * unbind.
 */
package com.zenleno.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenleno.app.R;

public class GoodsPosterShareFiveFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment. It becomes null once the bindings are cleared,
   * which is how a second unbind is detected.
   */
  private GoodsPosterShareFiveFragment target;

  @UiThread
  public GoodsPosterShareFiveFragment_ViewBinding(GoodsPosterShareFiveFragment target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or the view is not
    // of the given class. The quoted description names the field, so a layout that lacks any of
    // these ids fails here rather than later on a null field.
    target.layout_coupon = Utils.findRequiredViewAsType(source, R.id.layout_coupon, "field 'layout_coupon'", LinearLayout.class);
    target.poster_pic_1 = Utils.findRequiredViewAsType(source, R.id.poster_pic_1, "field 'poster_pic_1'", ImageView.class);
    target.poster_pic_2 = Utils.findRequiredViewAsType(source, R.id.poster_pic_2, "field 'poster_pic_2'", ImageView.class);
    target.poster_pic_3 = Utils.findRequiredViewAsType(source, R.id.poster_pic_3, "field 'poster_pic_3'", ImageView.class);
    target.poster_pic_4 = Utils.findRequiredViewAsType(source, R.id.poster_pic_4, "field 'poster_pic_4'", ImageView.class);
    target.poster_pic_5 = Utils.findRequiredViewAsType(source, R.id.poster_pic_5, "field 'poster_pic_5'", ImageView.class);
    target.img_qr_share = Utils.findRequiredViewAsType(source, R.id.img_qr_share, "field 'img_qr_share'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_limit_date = Utils.findRequiredViewAsType(source, R.id.tv_limit_date, "field 'tv_limit_date'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price_origin = Utils.findRequiredViewAsType(source, R.id.tv_price_origin, "field 'tv_price_origin'", TextView.class);
    target.tv_poster_share_bottom_tips = Utils.findRequiredViewAsType(source, R.id.tv_poster_share_bottom_tips, "field 'tv_poster_share_bottom_tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsPosterShareFiveFragment target = this.target;
    // this.target is cleared before the fields. A repeated call therefore always reaches this
    // throw instead of silently clearing the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment no longer holds any view from the old hierarchy. Fragment code that
    // reads these fields afterwards gets null.
    target.layout_coupon = null;
    target.poster_pic_1 = null;
    target.poster_pic_2 = null;
    target.poster_pic_3 = null;
    target.poster_pic_4 = null;
    target.poster_pic_5 = null;
    target.img_qr_share = null;
    target.tv_goods_name = null;
    target.tv_limit_date = null;
    target.tv_coupon = null;
    target.tv_price = null;
    target.tv_price_origin = null;
    target.tv_poster_share_bottom_tips = null;
  }
}
