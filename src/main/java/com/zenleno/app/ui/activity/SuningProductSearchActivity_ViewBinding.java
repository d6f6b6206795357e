/*
 * Connects the view fields of SuningProductSearchActivity to views in a layout tree, and sends
 * clicks on eight of those views to its onViewClicked method. The constructor finds each view by
 * resource id, casts it to the field's type and stores it on the activity. For each clickable view
 * it also keeps its own reference, so unbind can later remove the listener. unbind reverses all of
 * this: it clears the activity's fields and the listeners, and it can succeed only once per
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
import com.zenleno.app.widget.CategoryButton;
import com.zenleno.app.widget.CleanableEditText;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SuningProductSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; it is set to null in unbind, which is how a second unbind
   * call is detected.
   */
  private SuningProductSearchActivity target;

  /**
   * Clickable views are held here as well as on the activity because three of them (the reload and
   * settings buttons) have no activity field, and unbind needs every one to remove its listener.
   */
  private View viewCategobtn1;

  private View viewCategobtn2;

  private View viewCategobtn3;

  private View viewCategobtn4;

  private View viewTvSearchDoSearch;

  private View viewBtnNetErrorReload;

  private View viewTvNetErrorGoNetSetting;

  private View viewBtnAuthErrorReload;

  /**
   * Must run on the UI thread. Each findRequired call throws if the id is absent from source or
   * the view has the wrong type, naming the field or method in the message, so a layout missing
   * any of these ids fails here at bind time rather than later with a null field.
   */
  @UiThread
  public SuningProductSearchActivity_ViewBinding(final SuningProductSearchActivity target, View source) {
    this.target = target;

    View view;
    // Field names and resource ids do not always match: rl_search is bound to rl_jd_search. The
    // quoted string only feeds the error message.
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_jd_search, "field 'rl_search'", RelativeLayout.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.rv_jd_search, "field 'recycleview'", RecyclerView.class);
    // The view is found untyped first so the same reference can get a click listener, then cast
    // separately for the typed field.
    view = Utils.findRequiredView(source, R.id.categobtn1, "field 'categobtn1' and method 'onViewClicked'");
    target.categobtn1 = Utils.castView(view, R.id.categobtn1, "field 'categobtn1'", CategoryButton.class);
    viewCategobtn1 = view;
    // The debouncing listener passes only the first of rapid repeated clicks on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this binding calls the same onViewClicked, so the activity must
        // tell them apart by v.getId().
        target.onViewClicked(v);
      }
    });
    // A field-only binding with no click handler, placed between the category buttons.
    target.zhezhaobuju = Utils.findRequiredViewAsType(source, R.id.zhezhaobuju, "field 'zhezhaobuju'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.categobtn2, "field 'categobtn2' and method 'onViewClicked'");
    target.categobtn2 = Utils.castView(view, R.id.categobtn2, "field 'categobtn2'", CategoryButton.class);
    viewCategobtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.categobtn3, "field 'categobtn3' and method 'onViewClicked'");
    target.categobtn3 = Utils.castView(view, R.id.categobtn3, "field 'categobtn3'", CategoryButton.class);
    viewCategobtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.categobtn4, "field 'categobtn4' and method 'onViewClicked'");
    target.categobtn4 = Utils.castView(view, R.id.categobtn4, "field 'categobtn4'", CategoryButton.class);
    viewCategobtn4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The search input, refresh layout, header and footer are plain field bindings with no
    // listeners.
    target.edt_search_keyword_input = Utils.findRequiredViewAsType(source, R.id.edt_search_keyword_input, "field 'edt_search_keyword_input'", CleanableEditText.class);
    target.refresh_layout_super_search = Utils.findRequiredViewAsType(source, R.id.refresh_layout_super_jd_search, "field 'refresh_layout_super_search'", RefreshLayout.class);
    target.cf_search_product = Utils.findRequiredViewAsType(source, R.id.cf_jd_search_product, "field 'cf_search_product'", ClassicsFooter.class);
    target.ch_search_product = Utils.findRequiredViewAsType(source, R.id.ch_jd_search_product, "field 'ch_search_product'", ClassicsHeader.class);
    view = Utils.findRequiredView(source, R.id.tv_search_do_jd_search, "field 'tv_search_do_search' and method 'onViewClicked'");
    target.tv_search_do_search = Utils.castView(view, R.id.tv_search_do_jd_search, "field 'tv_search_do_search'", TextView.class);
    viewTvSearchDoSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linear_net_error_reload = Utils.findRequiredViewAsType(source, R.id.linear_net_error_reload, "field 'linear_net_error_reload'", LinearLayout.class);
    target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
    target.linear_pdd_auth_error_reload = Utils.findRequiredViewAsType(source, R.id.linear_pdd_auth_error_reload, "field 'linear_pdd_auth_error_reload'", LinearLayout.class);
    // These three views bind only a click handler and no field, so the lookup message names just
    // the method.
    view = Utils.findRequiredView(source, R.id.btn_net_error_reload, "method 'onViewClicked'");
    viewBtnNetErrorReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_net_error_go_net_setting, "method 'onViewClicked'");
    viewTvNetErrorGoNetSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_auth_error_reload, "method 'onViewClicked'");
    viewBtnAuthErrorReload = view;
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
    // The target is copied to a local and this.target is cleared before any other work, so a
    // repeated call hits the exception instead of clearing twice.
    SuningProductSearchActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this point, any activity code that reads these fields gets null.
    target.rl_search = null;
    target.image_back = null;
    target.recycleview = null;
    target.categobtn1 = null;
    target.zhezhaobuju = null;
    target.categobtn2 = null;
    target.categobtn3 = null;
    target.categobtn4 = null;
    target.edt_search_keyword_input = null;
    target.refresh_layout_super_search = null;
    target.cf_search_product = null;
    target.ch_search_product = null;
    target.tv_search_do_search = null;
    target.linear_net_error_reload = null;
    target.linear_loading = null;
    target.linear_pdd_auth_error_reload = null;

    // Listeners are removed so the views no longer reference the anonymous listeners that hold the
    // activity.
    viewCategobtn1.setOnClickListener(null);
    viewCategobtn1 = null;
    viewCategobtn2.setOnClickListener(null);
    viewCategobtn2 = null;
    viewCategobtn3.setOnClickListener(null);
    viewCategobtn3 = null;
    viewCategobtn4.setOnClickListener(null);
    viewCategobtn4 = null;
    viewTvSearchDoSearch.setOnClickListener(null);
    viewTvSearchDoSearch = null;
    viewBtnNetErrorReload.setOnClickListener(null);
    viewBtnNetErrorReload = null;
    viewTvNetErrorGoNetSetting.setOnClickListener(null);
    viewTvNetErrorGoNetSetting = null;
    viewBtnAuthErrorReload.setOnClickListener(null);
    viewBtnAuthErrorReload = null;
  }
}
