/*
 * Copies seven views from an inflated live-room row into the fields of a
 * DouYinLiveRoomListAdapter.ListDataHolder, and clears them again on unbind. Each lookup is by id
 * and expected class: the avatar image, three text views, two LinearLayout badges and the
 * RCRelativeLayout that takes row clicks. A missing id or a mismatched class throws during
 * construction. unbind takes the holder reference, nulls it, then clears every field, so a second
 * call throws instead of running twice.
 */
package com.zenleno.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gcssloop.widget.RCRelativeLayout;
import com.zenleno.app.R;

public class DouYinLiveRoomListAdapter$ListDataHolder_ViewBinding implements Unbinder {
  private DouYinLiveRoomListAdapter.ListDataHolder target;

  @UiThread
  public DouYinLiveRoomListAdapter$ListDataHolder_ViewBinding(
      DouYinLiveRoomListAdapter.ListDataHolder target, View source) {
    this.target = target;

    target.iv_douyin_live_author_pic = Utils.findRequiredViewAsType(source, R.id.iv_douyin_live_author_pic, "field 'iv_douyin_live_author_pic'", ImageView.class);
    target.tv_douyin_live_author_name = Utils.findRequiredViewAsType(source, R.id.tv_douyin_live_author_name, "field 'tv_douyin_live_author_name'", TextView.class);
    target.tv_douyin_live_cost_rate = Utils.findRequiredViewAsType(source, R.id.tv_douyin_live_cost_rate, "field 'tv_douyin_live_cost_rate'", TextView.class);
    target.tv_douyin_live_fans_count = Utils.findRequiredViewAsType(source, R.id.tv_douyin_live_fans_count, "field 'tv_douyin_live_fans_count'", TextView.class);
    target.linear_douyin_live_is_live = Utils.findRequiredViewAsType(source, R.id.linear_douyin_live_is_live, "field 'linear_douyin_live_is_live'", LinearLayout.class);
    target.linear_douyin_live_is_sale_live = Utils.findRequiredViewAsType(source, R.id.linear_douyin_live_is_sale_live, "field 'linear_douyin_live_is_sale_live'", LinearLayout.class);
    // This lookup expects an RCRelativeLayout, so the row layout must declare this id with that
    // class.
    target.bv_douyin_live_room_item = Utils.findRequiredViewAsType(source, R.id.bv_douyin_live_room_item, "field 'bv_douyin_live_room_item'", RCRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DouYinLiveRoomListAdapter.ListDataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the null check above catch a repeated call.
    this.target = null;

    target.iv_douyin_live_author_pic = null;
    target.tv_douyin_live_author_name = null;
    target.tv_douyin_live_cost_rate = null;
    target.tv_douyin_live_fans_count = null;
    target.linear_douyin_live_is_live = null;
    target.linear_douyin_live_is_sale_live = null;
    target.bv_douyin_live_room_item = null;
  }
}
