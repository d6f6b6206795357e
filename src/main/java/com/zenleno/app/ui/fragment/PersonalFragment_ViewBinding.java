/*
 * Binds PersonalFragment's view fields to views found by id in its layout, routes clicks on ten
 * views to the fragment's onViewClicked, and undoes both in unbind. Four of those clickable views
 * also fill a fragment field; the other six are kept only in this class's private fields so that
 * unbind can detach their listeners. Every listener is a DebouncingOnClickListener from
 * ButterKnife, which drops a click that follows too closely on another. Lookups are required, so a
 * missing id or a view of the wrong class fails while the binding is being built.
 */
package com.zenleno.app.ui.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.weldalia.www.gridviewpager_recycleview.GridViewPager;

import com.zenleno.app.R;
import com.zenleno.app.customview.NotifyingScrollView;
import com.zaaach.transformerslayout.TransformersLayout;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled in unbind; null means the bindings are already cleared.
   */
  private PersonalFragment target;

  /**
   * Each of these ten fields holds a view that received a click listener, so unbind can remove
   * that listener again.
   */
  private View logoView;
  private View loginRegisterView;
  private View settleDateView;
  private View linearSettingView;
  private View storeView;
  private View pointsDetailView;
  private View balanceWithdrawView;
  private View balanceDetailView;
  private View mobileBindingView;
  private View goAuthView;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    // Reused for each view that gets a click listener, so the same reference can be cast into a
    // field, saved and given a listener.
    View view;
    // A plain lookup followed by castView checks presence and class separately; the description
    // names both the field and the method so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.img_personal_user_logo, "field 'img_personal_user_logo' and method 'onViewClicked'");
    target.img_personal_user_logo = Utils.castView(view, R.id.img_personal_user_logo, "field 'img_personal_user_logo'", ImageView.class);
    // Saved here so unbind can clear this view's listener even after the fragment field is nulled.
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same fragment method, which has to tell them apart by the
        // view passed in.
        target.onViewClicked(v);
      }
    });
    // Views that only fill a field are looked up and cast in one step, with no listener and no
    // saved reference.
    target.img_personal_user_logo_small = Utils.findRequiredViewAsType(source, R.id.img_personal_user_logo_small, "field 'img_personal_user_logo_small'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_personal_login_register, "field 'tv_personal_login_register' and method 'onViewClicked'");
    target.tv_personal_login_register = Utils.castView(view, R.id.tv_personal_login_register, "field 'tv_personal_login_register'", TextView.class);
    loginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as the logo: plain field lookup for the label, then a lookup plus cast and
    // listener for the settle-date view.
    target.tv_user_vip = Utils.findRequiredViewAsType(source, R.id.tv_user_vip, "field 'tv_user_vip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_view_settle_date, "field 'tv_view_settle_date' and method 'onViewClicked'");
    target.tv_view_settle_date = Utils.castView(view, R.id.tv_view_settle_date, "field 'tv_view_settle_date'", TextView.class);
    settleDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The balance, points and current-month views are display fields only; the fragment writes
    // values into them and gives them no click listener here.
    target.tv_personal_module_balance_info_num = Utils.findRequiredViewAsType(source, R.id.tv_personal_module_balance_info_num, "field 'tv_personal_module_balance_info_num'", TextView.class);
    target.tv_personal_module_points_info_num = Utils.findRequiredViewAsType(source, R.id.tv_personal_module_points_info_num, "field 'tv_personal_module_points_info_num'", TextView.class);
    target.tv_current_month_points = Utils.findRequiredViewAsType(source, R.id.tv_current_month_points, "field 'tv_current_month_points'", TextView.class);
    // Setting entry point: both a field for the fragment and a listener that forwards to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.linear_personal_to_setting, "field 'linear_personal_to_setting' and method 'onViewClicked'");
    target.linear_personal_to_setting = Utils.castView(view, R.id.linear_personal_to_setting, "field 'linear_personal_to_setting'", LinearLayout.class);
    linearSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The scroll view is bound as the app's own NotifyingScrollView type, so the cast fails if the
    // layout holds a plain scroll view.
    target.scroll_personal = Utils.findRequiredViewAsType(source, R.id.scroll_personal, "field 'scroll_personal'", NotifyingScrollView.class);
    target.linear_personal_center_fans_earnings = Utils.findRequiredViewAsType(source, R.id.linear_personal_center_fans_earnings, "field 'linear_personal_center_fans_earnings'", LinearLayout.class);
    target.linear_personal_balance_info = Utils.findRequiredViewAsType(source, R.id.linear_personal_balance_info, "field 'linear_personal_balance_info'", LinearLayout.class);
    target.linear_personal_points_info = Utils.findRequiredViewAsType(source, R.id.linear_personal_points_info, "field 'linear_personal_points_info'", LinearLayout.class);
    // The four grids fill fields only; any item taps on them are not wired in this class.
    target.grid_personal_center_activity = Utils.findRequiredViewAsType(source, R.id.grid_personal_center_activity, "field 'grid_personal_center_activity'", GridView.class);
    target.grid_personal_center_service = Utils.findRequiredViewAsType(source, R.id.grid_personal_center_service, "field 'grid_personal_center_service'", GridView.class);
    target.grid_personal_center_tools = Utils.findRequiredViewAsType(source, R.id.grid_personal_center_tools, "field 'grid_personal_center_tools'", GridView.class);
    target.grid_personal_center_order = Utils.findRequiredViewAsType(source, R.id.grid_personal_center_order, "field 'grid_personal_center_order'", GridView.class);
    target.linear_personal_title_base = Utils.findRequiredViewAsType(source, R.id.linear_personal_title_base, "field 'linear_personal_title_base'", LinearLayout.class);
    // Four income texts, display fields only.
    target.tv_today_predict = Utils.findRequiredViewAsType(source, R.id.tv_today_predict, "field 'tv_today_predict'", TextView.class);
    target.tv_last_day_predict = Utils.findRequiredViewAsType(source, R.id.tv_last_day_predict, "field 'tv_last_day_predict'", TextView.class);
    target.tv_month_predict = Utils.findRequiredViewAsType(source, R.id.tv_month_predict, "field 'tv_month_predict'", TextView.class);
    target.tv_total_income = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tv_total_income'", TextView.class);
    target.tv_personal_module_balance_info_estimate_total_rebate = Utils.findRequiredViewAsType(source, R.id.tv_personal_module_balance_info_estimate_total_rebate, "field 'tv_personal_module_balance_info_estimate_total_rebate'", TextView.class);
    target.tv_personal_module_point_info_estimate_total_points = Utils.findRequiredViewAsType(source, R.id.tv_personal_module_point_info_estimate_total_points, "field 'tv_personal_module_point_info_estimate_total_points'", TextView.class);
    target.tv_level_tips = Utils.findRequiredViewAsType(source, R.id.tv_level_tips, "field 'tv_level_tips'", TextView.class);
    // These two are bound as plain View with no cast, so any view type in the layout matches.
    target.index_personal_top_base = Utils.findRequiredView(source, R.id.index_personal_top_base, "field 'index_personal_top_base'");
    target.index_personal_top_base1 = Utils.findRequiredView(source, R.id.index_personal_top_base1, "field 'index_personal_top_base1'");
    // The pager and the four transformer layouts come from third-party libraries and are bound by
    // class like any other view.
    target.gridviewpager_order = Utils.findRequiredViewAsType(source, R.id.gridviewpager_order, "field 'gridviewpager_order'", GridViewPager.class);
    target.layout_transformer_order = Utils.findRequiredViewAsType(source, R.id.layout_transformer_order, "field 'layout_transformer_order'", TransformersLayout.class);
    target.layout_transformer_activity = Utils.findRequiredViewAsType(source, R.id.layout_transformer_activity, "field 'layout_transformer_activity'", TransformersLayout.class);
    target.layout_transformer_service = Utils.findRequiredViewAsType(source, R.id.layout_transformer_service, "field 'layout_transformer_service'", TransformersLayout.class);
    target.layout_transformer_tools = Utils.findRequiredViewAsType(source, R.id.layout_transformer_tools, "field 'layout_transformer_tools'", TransformersLayout.class);
    target.linear_personal_center_order_base = Utils.findRequiredViewAsType(source, R.id.linear_personal_center_order_base, "field 'linear_personal_center_order_base'", LinearLayout.class);
    target.linear_personal_center_activity_base = Utils.findRequiredViewAsType(source, R.id.linear_personal_center_activity_base, "field 'linear_personal_center_activity_base'", LinearLayout.class);
    target.linear_personal_center_service_base = Utils.findRequiredViewAsType(source, R.id.linear_personal_center_service_base, "field 'linear_personal_center_service_base'", LinearLayout.class);
    target.linear_personal_center_tools_base = Utils.findRequiredViewAsType(source, R.id.linear_personal_center_tools_base, "field 'linear_personal_center_tools_base'", LinearLayout.class);
    target.linear_personal_tips_base1 = Utils.findRequiredViewAsType(source, R.id.linear_personal_tips_base1, "field 'linear_personal_tips_base1'", LinearLayout.class);
    target.linear_personal_tips_base2 = Utils.findRequiredViewAsType(source, R.id.linear_personal_tips_base2, "field 'linear_personal_tips_base2'", LinearLayout.class);
    // The two tip containers are fields only; their action buttons are wired further down as
    // listener-only views.
    target.layout_auth_tip = Utils.findRequiredViewAsType(source, R.id.layout_auth_tip, "field 'layout_auth_tip'", RelativeLayout.class);
    target.layout_mobile_binding_tip = Utils.findRequiredViewAsType(source, R.id.layout_mobile_binding_tip, "field 'layout_mobile_binding_tip'", RelativeLayout.class);
    // From here on, each view gets only a listener, so the description names just the method and
    // no fragment field is set.
    view = Utils.findRequiredView(source, R.id.linear_personal_module_point_info_store, "method 'onViewClicked'");
    storeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Points-detail link, listener only.
    view = Utils.findRequiredView(source, R.id.tv_view_points_detail, "method 'onViewClicked'");
    pointsDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Balance withdraw entry, listener only.
    view = Utils.findRequiredView(source, R.id.linear_personal_module_balance_withdraw, "method 'onViewClicked'");
    balanceWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Balance-detail link, listener only.
    view = Utils.findRequiredView(source, R.id.tv_view_balance_detail, "method 'onViewClicked'");
    balanceDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Action inside the mobile-binding tip, listener only.
    view = Utils.findRequiredView(source, R.id.tv_go_mobile_binding, "method 'onViewClicked'");
    mobileBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Action inside the auth tip, listener only.
    view = Utils.findRequiredView(source, R.id.tv_go_auth, "method 'onViewClicked'");
    goAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must run once per binding, after which none of the fragment's bound fields or these saved
   * views are usable.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else so that a repeated call is caught by the check above.
    this.target = null;

    // Every field the constructor filled is nulled, so the fragment no longer keeps views from a
    // destroyed layout.
    target.img_personal_user_logo = null;
    target.img_personal_user_logo_small = null;
    target.tv_personal_login_register = null;
    target.tv_user_vip = null;
    target.tv_view_settle_date = null;
    target.tv_personal_module_balance_info_num = null;
    target.tv_personal_module_points_info_num = null;
    target.tv_current_month_points = null;
    target.linear_personal_to_setting = null;
    target.scroll_personal = null;
    target.linear_personal_center_fans_earnings = null;
    target.linear_personal_balance_info = null;
    target.linear_personal_points_info = null;
    target.grid_personal_center_activity = null;
    target.grid_personal_center_service = null;
    target.grid_personal_center_tools = null;
    target.grid_personal_center_order = null;
    target.linear_personal_title_base = null;
    target.tv_today_predict = null;
    target.tv_last_day_predict = null;
    target.tv_month_predict = null;
    target.tv_total_income = null;
    target.tv_personal_module_balance_info_estimate_total_rebate = null;
    target.tv_personal_module_point_info_estimate_total_points = null;
    target.tv_level_tips = null;
    target.index_personal_top_base = null;
    target.index_personal_top_base1 = null;
    target.gridviewpager_order = null;
    target.layout_transformer_order = null;
    target.layout_transformer_activity = null;
    target.layout_transformer_service = null;
    target.layout_transformer_tools = null;
    target.linear_personal_center_order_base = null;
    target.linear_personal_center_activity_base = null;
    target.linear_personal_center_service_base = null;
    target.linear_personal_center_tools_base = null;
    target.linear_personal_tips_base1 = null;
    target.linear_personal_tips_base2 = null;
    target.layout_auth_tip = null;
    target.layout_mobile_binding_tip = null;

    // Each anonymous listener captured the fragment, so removing it breaks the link from the view
    // back to the fragment; the saved reference is then dropped.
    logoView.setOnClickListener(null);
    logoView = null;
    loginRegisterView.setOnClickListener(null);
    loginRegisterView = null;
    settleDateView.setOnClickListener(null);
    settleDateView = null;
    linearSettingView.setOnClickListener(null);
    linearSettingView = null;
    // The six listener-only views are cleared the same way; they never had fragment fields to
    // null.
    storeView.setOnClickListener(null);
    storeView = null;
    pointsDetailView.setOnClickListener(null);
    pointsDetailView = null;
    balanceWithdrawView.setOnClickListener(null);
    balanceWithdrawView = null;
    balanceDetailView.setOnClickListener(null);
    balanceDetailView = null;
    mobileBindingView.setOnClickListener(null);
    mobileBindingView = null;
    // The last saved view is cleared; after this the binding holds no views and no fragment.
    goAuthView.setOnClickListener(null);
    goAuthView = null;
  }
}
