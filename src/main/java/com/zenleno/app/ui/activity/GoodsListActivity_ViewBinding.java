/*
 * Connects GoodsListActivity's annotated fields and handlers to the views found under a source
 * view, and undoes that in unbind. The constructor looks up each id, casts the view to its field
 * type and stores it on the target. The back, jump-to-top, reload and network-settings views get
 * click listeners that all forward to onViewClicked, and the list gets a touch listener that
 * forwards to onRvTouch. Views that carry a listener are also kept in private fields, so unbind
 * can detach their listeners after the target's fields are nulled.
 */
package com.zenleno.app.ui.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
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
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private GoodsListActivity target;

  /**
   * This field and the four below each hold a view that had a listener attached, so unbind can
   * remove that listener.
   */
  private View leftBackView;

  private View goodsListView;

  private View floatToTopView;

  private View netErrorReloadView;

  private View goNetSettingView;

  /**
   * The lint warning is suppressed because the touch listener forwards to onRvTouch without
   * calling performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is not found under source, and the
    // description string is used in that message.
    view = Utils.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back' and method 'onViewClicked'");
    target.linear_left_back = Utils.castView(view, R.id.linear_left_back, "field 'linear_left_back'", LinearLayout.class);
    leftBackView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it after the
    // first one, and only then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.layout_nice_commodity_title = Utils.findRequiredViewAsType(source, R.id.layout_nice_commodity_title, "field 'layout_nice_commodity_title'", LinearLayout.class);
    target.cf_nice_commodity = Utils.findRequiredViewAsType(source, R.id.cf_nice_commodity, "field 'cf_nice_commodity'", ClassicsFooter.class);
    view = Utils.findRequiredView(source, R.id.rv_common_goods_list, "field 'rv_common_goods_list' and method 'onRvTouch'");
    target.rv_common_goods_list = Utils.castView(view, R.id.rv_common_goods_list, "field 'rv_common_goods_list'", RecyclerView.class);
    goodsListView = view;
    // Whatever onRvTouch returns decides whether the touch is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onRvTouch(v, event);
      }
    });
    target.refresh_layout_nice_commodity = Utils.findRequiredViewAsType(source, R.id.refresh_layout_nice_commodity, "field 'refresh_layout_nice_commodity'", SmartRefreshLayout.class);
    target.relative_float_btn = Utils.findRequiredViewAsType(source, R.id.relative_float_btn, "field 'relative_float_btn'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_float_btn_to_top, "field 'linear_float_btn_to_top' and method 'onViewClicked'");
    target.linear_float_btn_to_top = Utils.castView(view, R.id.linear_float_btn_to_top, "field 'linear_float_btn_to_top'", LinearLayout.class);
    floatToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.float_btn_num = Utils.findRequiredViewAsType(source, R.id.float_btn_num, "field 'float_btn_num'", LinearLayout.class);
    target.linear_net_error_reload = Utils.findRequiredViewAsType(source, R.id.linear_net_error_reload, "field 'linear_net_error_reload'", LinearLayout.class);
    target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
    // The reload button and the settings link are bound only for their click handler, so no field
    // is set on the target for them.
    view = Utils.findRequiredView(source, R.id.btn_net_error_reload, "method 'onViewClicked'");
    netErrorReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_net_error_go_net_setting, "method 'onViewClicked'");
    goNetSettingView = view;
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
    // The target is read and cleared before anything else, so a second unbind fails fast with
    // IllegalStateException.
    GoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is why GoodsListActivity's scroll listener checks relative_float_btn
    // for null.
    target.linear_left_back = null;
    target.tv_top_title = null;
    target.layout_nice_commodity_title = null;
    target.cf_nice_commodity = null;
    target.rv_common_goods_list = null;
    target.refresh_layout_nice_commodity = null;
    target.relative_float_btn = null;
    target.linear_float_btn_to_top = null;
    target.float_btn_num = null;
    target.linear_net_error_reload = null;
    target.linear_loading = null;

    // Listeners are removed through the saved views rather than the target's fields, which are
    // already null by this point.
    leftBackView.setOnClickListener(null);
    leftBackView = null;
    goodsListView.setOnTouchListener(null);
    goodsListView = null;
    floatToTopView.setOnClickListener(null);
    floatToTopView = null;
    netErrorReloadView.setOnClickListener(null);
    netErrorReloadView = null;
    goNetSettingView.setOnClickListener(null);
    goNetSettingView = null;
  }
}
