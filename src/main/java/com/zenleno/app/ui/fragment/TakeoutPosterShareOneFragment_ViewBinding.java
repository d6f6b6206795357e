/*
 * Fills TakeoutPosterShareOneFragment's seven view fields from an inflated view and clears them
 * again. The constructor finds each required view in source by id and casts it to the field's
 * type. A layout that lacks one of these ids, or holds a different view type under one, therefore
 * fails as soon as the binding is built. unbind nulls every field and may run only once.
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
import com.zenleno.app.widget.DragFrameLayout;

public class TakeoutPosterShareOneFragment_ViewBinding implements Unbinder {
  private TakeoutPosterShareOneFragment target;

  @UiThread
  public TakeoutPosterShareOneFragment_ViewBinding(TakeoutPosterShareOneFragment target,
      View source) {
    // Held only so unbind can reach the same fragment later.
    this.target = target;

    target.layout_coupon = Utils.findRequiredViewAsType(source, R.id.layout_coupon, "field 'layout_coupon'", LinearLayout.class);
    target.poster_pic_1 = Utils.findRequiredViewAsType(source, R.id.poster_pic_1, "field 'poster_pic_1'", ImageView.class);
    target.poster_pic_2 = Utils.findRequiredViewAsType(source, R.id.poster_pic_2, "field 'poster_pic_2'", ImageView.class);
    target.poster_pic_3 = Utils.findRequiredViewAsType(source, R.id.poster_pic_3, "field 'poster_pic_3'", ImageView.class);
    target.img_qr_share = Utils.findRequiredViewAsType(source, R.id.img_qr_share, "field 'img_qr_share'", ImageView.class);
    target.tv_poster_share_bottom_tips = Utils.findRequiredViewAsType(source, R.id.tv_poster_share_bottom_tips, "field 'tv_poster_share_bottom_tips'", TextView.class);
    target.mDragFrameLayout = Utils.findRequiredViewAsType(source, R.id.drag_frame_image, "field 'mDragFrameLayout'", DragFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeoutPosterShareOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any repeat unbind throws at the check above instead
    // of touching the fragment again.
    this.target = null;

    target.layout_coupon = null;
    target.poster_pic_1 = null;
    target.poster_pic_2 = null;
    target.poster_pic_3 = null;
    target.img_qr_share = null;
    target.tv_poster_share_bottom_tips = null;
    target.mDragFrameLayout = null;
  }
}
