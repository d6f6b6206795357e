/*
 * Connects SuperClassFragment's @BindView fields and its @OnClick handler to the views of an
 * inflated layout, and undoes that in unbind. The constructor finds each id under source, checks
 * its type and assigns it to the fragment field. The three clickable views also get a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind nulls every field and click
 * listener so the fragment holds no views once its view is gone, and it can be called only once
 * per instance.
 */
package com.zenleno.app.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;

public class SuperClassFragment_ViewBinding implements Unbinder {
  private SuperClassFragment target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * fragment's own fields have been cleared.
   */
  private View viewNetErrorReload;

  private View viewNetErrorGoNetSetting;

  private View viewIndexHomeSearchRecommend;

  @UiThread
  public SuperClassFragment_ViewBinding(SuperClassFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a mismatched layout fails at binding time.
    target.classifyLeft = Utils.findRequiredViewAsType(source, R.id.classify_left, "field 'classifyLeft'", RecyclerView.class);
    target.classifyRight = Utils.findRequiredViewAsType(source, R.id.classify_right, "field 'classifyRight'", RecyclerView.class);
    target.tb_superclass_top = Utils.findRequiredViewAsType(source, R.id.tb_superclass_top, "field 'tb_superclass_top'", Toolbar.class);
    target.linear_super_class = Utils.findRequiredViewAsType(source, R.id.linear_super_class, "field 'linear_super_class'", LinearLayout.class);
    target.linear_net_error_reload = Utils.findRequiredViewAsType(source, R.id.linear_net_error_reload, "field 'linear_net_error_reload'", LinearLayout.class);
    target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
    // Clickable views are fetched untyped first, so the same view object can be cast into the
    // field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_net_error_reload, "field 'btn_net_error_reload' and method 'onViewClicked'");
    target.btn_net_error_reload = Utils.castView(view, R.id.btn_net_error_reload, "field 'btn_net_error_reload'", Button.class);
    viewNetErrorReload = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // pending in the same frame; onViewClicked then applies its own ClickThrottle check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tv_net_error_go_net_setting' and method 'onViewClicked'");
    target.tv_net_error_go_net_setting = Utils.castView(view, R.id.tv_net_error_go_net_setting, "field 'tv_net_error_go_net_setting'", TextView.class);
    viewNetErrorGoNetSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relative_index_home_sign_base = Utils.findRequiredViewAsType(source, R.id.relative_index_home_sign_base, "field 'relative_index_home_sign_base'", RelativeLayout.class);
    target.linear_index_home_search_box = Utils.findRequiredViewAsType(source, R.id.linear_index_home_search_box, "field 'linear_index_home_search_box'", LinearLayout.class);
    target.index_home_search_base = Utils.findRequiredViewAsType(source, R.id.index_home_search_base, "field 'index_home_search_base'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_index_home_search_recommend, "field 'tv_index_home_search_recommend' and method 'onViewClicked'");
    target.tv_index_home_search_recommend = Utils.castView(view, R.id.tv_index_home_search_recommend, "field 'tv_index_home_search_recommend'", TextView.class);
    viewIndexHomeSearchRecommend = view;
    viewIndexHomeSearchRecommend.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperClassFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classifyLeft = null;
    target.classifyRight = null;
    target.tb_superclass_top = null;
    target.linear_super_class = null;
    target.linear_net_error_reload = null;
    target.linear_loading = null;
    target.btn_net_error_reload = null;
    target.tv_net_error_go_net_setting = null;
    target.relative_index_home_sign_base = null;
    target.linear_index_home_search_box = null;
    target.index_home_search_base = null;
    target.tv_index_home_search_recommend = null;

    // Clearing the listeners stops the views from holding references back to the fragment.
    viewNetErrorReload.setOnClickListener(null);
    viewNetErrorReload = null;
    viewNetErrorGoNetSetting.setOnClickListener(null);
    viewNetErrorGoNetSetting = null;
    viewIndexHomeSearchRecommend.setOnClickListener(null);
    viewIndexHomeSearchRecommend = null;
  }
}
