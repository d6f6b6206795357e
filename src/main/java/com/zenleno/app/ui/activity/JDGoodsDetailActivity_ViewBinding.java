/*
 * Binds views from the goods detail layout onto fields of JDGoodsDetailActivity and sends clicks
 * from five views to its onViewClicked method. The constructor looks up each id inside the given
 * source view and casts it to the field's type. For each clickable view it installs a
 * DebouncingOnClickListener and keeps the view in a private field. unbind undoes this by clearing
 * the activity's fields, then detaching each stored listener, and it may run only once per
 * binding.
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

public class JDGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private JDGoodsDetailActivity target;

  /**
   * Clickable views are kept here only so unbind can detach their listeners without going through
   * the activity's fields, which unbind clears first.
   */
  private View viewTitleBack;

  private View viewBottomCollect;

  private View viewBottomNewToBuy;

  private View viewTitleMore;

  private View viewBottomNewShare;

  @UiThread
  public JDGoodsDetailActivity_ViewBinding(final JDGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, quoting this description, so the
    // layout must contain every id bound in this constructor.
    view = Utils.findRequiredView(source, R.id.relative_title_back, "field 'relative_title_back' and method 'onViewClicked'");
    // castView checks that the found view really is a RelativeLayout before it is stored in the
    // activity's field.
    target.relative_title_back = Utils.castView(view, R.id.relative_title_back, "field 'relative_title_back'", RelativeLayout.class);
    viewTitleBack = view;
    // DebouncingOnClickListener forwards a click to doClick but drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view calls the same onViewClicked, which has to branch on the clicked
        // view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.layout_root3 = Utils.findRequiredViewAsType(source, R.id.layout_root3, "field 'layout_root3'", RelativeLayout.class);
    target.recycler_jd_goods_detail = Utils.findRequiredViewAsType(source, R.id.recycler_jd_goods_detail, "field 'recycler_jd_goods_detail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.linear_detail_bottom_collect, "field 'linear_detail_bottom_collect' and method 'onViewClicked'");
    target.linear_detail_bottom_collect = Utils.castView(view, R.id.linear_detail_bottom_collect, "field 'linear_detail_bottom_collect'", LinearLayout.class);
    viewBottomCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_detail_bottom_new_to_buy, "field 'linear_detail_bottom_new_to_buy' and method 'onViewClicked'");
    target.linear_detail_bottom_new_to_buy = Utils.castView(view, R.id.linear_detail_bottom_new_to_buy, "field 'linear_detail_bottom_new_to_buy'", LinearLayout.class);
    viewBottomNewToBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_detail_bottom_goods_price_remind = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_goods_price_remind, "field 'tv_detail_bottom_goods_price_remind'", TextView.class);
    target.img_detail_bottom_collect = Utils.findRequiredViewAsType(source, R.id.img_detail_bottom_collect, "field 'img_detail_bottom_collect'", ImageView.class);
    target.tv_detail_bottom_new_share_remind = Utils.findRequiredViewAsType(source, R.id.tv_detail_bottom_new_share_remind, "field 'tv_detail_bottom_new_share_remind'", TextView.class);
    // relative_title_more has no matching activity field, so it is only found and given a
    // listener, with no cast.
    view = Utils.findRequiredView(source, R.id.relative_title_more, "method 'onViewClicked'");
    viewTitleMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Like relative_title_more, the share view is bound for its click only and is reachable
    // afterwards only through viewBottomNewShare.
    view = Utils.findRequiredView(source, R.id.linear_detail_bottom_new_share, "method 'onViewClicked'");
    viewBottomNewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JDGoodsDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the stored views below have already
    // been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps makes any repeat call fail at the check above.
    this.target = null;

    target.relative_title_back = null;
    target.layout_root3 = null;
    target.recycler_jd_goods_detail = null;
    target.linear_detail_bottom_collect = null;
    target.linear_detail_bottom_new_to_buy = null;
    target.tv_detail_bottom_goods_price_remind = null;
    target.img_detail_bottom_collect = null;
    target.tv_detail_bottom_new_share_remind = null;

    // The listeners are removed through the stored views because the matching activity fields are
    // already null at this point, and two of the views never had a field.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewBottomCollect.setOnClickListener(null);
    viewBottomCollect = null;
    viewBottomNewToBuy.setOnClickListener(null);
    viewBottomNewToBuy = null;
    viewTitleMore.setOnClickListener(null);
    viewTitleMore = null;
    viewBottomNewShare.setOnClickListener(null);
    viewBottomNewShare = null;
  }
}
