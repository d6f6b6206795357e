/*
 * Connects CommodityDetailActivity to its layout. Each required view is found in source by id and
 * stored in the activity's field of the same name, so the activity must declare every field
 * assigned here with a compatible type. Six views get a debounced listener that passes the clicked
 * view to onViewClicked: relative_title_back, linear_detail_bottom_collect,
 * linear_detail_bottom_new_to_buy, linear_detail_bottom_sign_redpacket, relative_title_more and
 * linear_detail_bottom_new_share. unbind clears the nine fields and the six listeners, and calling
 * it a second time throws.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;

public class CommodityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses a null here to detect a repeated
   * call.
   */
  private CommodityDetailActivity target;

  /**
   * These six references exist only so unbind can detach the click listeners; two of them belong
   * to views the activity keeps no field for.
   */
  private View viewRelativeTitleBack;

  private View viewLinearDetailBottomCollect;

  private View viewLinearDetailBottomNewToBuy;

  private View viewLinearDetailBottomSignRedpacket;

  private View viewRelativeTitleMore;

  private View viewLinearDetailBottomNewShare;

  @UiThread
  public CommodityDetailActivity_ViewBinding(final CommodityDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.relative_title_back, "field 'relative_title_back' and method 'onViewClicked'");
    // Views that are both a field and a click target are found once and then cast, so the same
    // View object serves the field and the listener.
    target.relative_title_back = Utils.castView(view, R.id.relative_title_back, "field 'relative_title_back'", RelativeLayout.class);
    viewRelativeTitleBack = view;
    // Clicks are debounced before they reach onViewClicked, which receives the clicked view and
    // can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain fields need no listener, so findRequiredViewAsType does the lookup and the type check
    // in one step.
    target.layout_root2 = Utils.findRequiredViewAsType(source, R.id.layout_root2, "field 'layout_root2'", RelativeLayout.class);
    target.recycler_commodity_detail = Utils.findRequiredViewAsType(source, R.id.recycler_commodity_detail, "field 'recycler_commodity_detail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.linear_detail_bottom_collect, "field 'linear_detail_bottom_collect' and method 'onViewClicked'");
    target.linear_detail_bottom_collect = Utils.castView(view, R.id.linear_detail_bottom_collect, "field 'linear_detail_bottom_collect'", LinearLayout.class);
    viewLinearDetailBottomCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_detail_bottom_new_to_buy, "field 'linear_detail_bottom_new_to_buy' and method 'onViewClicked'");
    target.linear_detail_bottom_new_to_buy = Utils.castView(view, R.id.linear_detail_bottom_new_to_buy, "field 'linear_detail_bottom_new_to_buy'", LinearLayout.class);
    viewLinearDetailBottomNewToBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views only display state and are assigned without a click listener.
    target.tv_detail_bottom_goods_price_remind = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_goods_price_remind, "field 'tv_detail_bottom_goods_price_remind'", TextView.class);
    target.img_detail_bottom_collect = Utils.findRequiredViewAsType(source, R.id.img_detail_bottom_collect, "field 'img_detail_bottom_collect'", ImageView.class);
    target.tv_detail_bottom_new_share_remind = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_new_share_remind, "field 'tv_detail_bottom_new_share_remind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_detail_bottom_sign_redpacket, "field 'linear_detail_bottom_sign_redpacket' and method 'onViewClicked'");
    target.linear_detail_bottom_sign_redpacket = Utils.castView(view, R.id.linear_detail_bottom_sign_redpacket, "field 'linear_detail_bottom_sign_redpacket'", LinearLayout.class);
    viewLinearDetailBottomSignRedpacket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // relative_title_more is bound for its click alone; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.relative_title_more, "method 'onViewClicked'");
    viewRelativeTitleMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // linear_detail_bottom_new_share is likewise bound only for its click, with the view kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.linear_detail_bottom_new_share, "method 'onViewClicked'");
    viewLinearDetailBottomNewShare = view;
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
    CommodityDetailActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the nine fields assigned in the constructor are cleared; views bound just for clicks
    // have none.
    target.relative_title_back = null;
    target.layout_root2 = null;
    target.recycler_commodity_detail = null;
    target.linear_detail_bottom_collect = null;
    target.linear_detail_bottom_new_to_buy = null;
    target.tv_detail_bottom_goods_price_remind = null;
    target.img_detail_bottom_collect = null;
    target.tv_detail_bottom_new_share_remind = null;
    target.linear_detail_bottom_sign_redpacket = null;

    // Listeners are detached before each reference is dropped, so the released views no longer
    // reach back into the activity.
    viewRelativeTitleBack.setOnClickListener(null);
    viewRelativeTitleBack = null;
    viewLinearDetailBottomCollect.setOnClickListener(null);
    viewLinearDetailBottomCollect = null;
    viewLinearDetailBottomNewToBuy.setOnClickListener(null);
    viewLinearDetailBottomNewToBuy = null;
    viewLinearDetailBottomSignRedpacket.setOnClickListener(null);
    viewLinearDetailBottomSignRedpacket = null;
    viewRelativeTitleMore.setOnClickListener(null);
    viewRelativeTitleMore = null;
    viewLinearDetailBottomNewShare.setOnClickListener(null);
    viewLinearDetailBottomNewShare = null;
  }
}
