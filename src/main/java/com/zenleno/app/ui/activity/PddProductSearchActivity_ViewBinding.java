/*
 * Connects PddProductSearchActivity's @BindView fields and @OnClick handler to the inflated views:
 * the constructor looks each view up by id, casts it to the field's type and stores it on the
 * target. Eight clickable views get a DebouncingOnClickListener that forwards to onViewClicked,
 * and the binding keeps each of them so unbind can later remove those listeners. unbind nulls
 * every bound field and listener reference and may run only once.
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

public class PddProductSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null means unbind has already run.
   */
  private PddProductSearchActivity target;

  /**
   * Click targets are held here because three of them, the two reload buttons and the settings
   * link, have no field on the activity, yet unbind must still clear their listeners.
   */
  private View viewCategobtn1;

  private View viewCategobtn2;

  private View viewCategobtn3;

  private View viewCategobtn4;

  private View viewDoSearch;

  private View viewNetErrorReload;

  private View viewGoNetSetting;

  private View viewAuthErrorReload;

  /**
   * Must run on the UI thread; source is the root under which every id is looked up.
   */
  @UiThread
  public PddProductSearchActivity_ViewBinding(final PddProductSearchActivity target, View source) {
    this.target = target;

    // Reused for each view that also needs a click listener.
    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so layout and fields must stay in step.
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_jd_search, "field 'rl_search'", RelativeLayout.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.rv_jd_search, "field 'recycleview'", RecyclerView.class);
    // Clickable views are found first and cast second, so the same object is both assigned to the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.categobtn1, "field 'categobtn1' and method 'onViewClicked'");
    target.categobtn1 = Utils.castView(view, R.id.categobtn1, "field 'categobtn1'", CategoryButton.class);
    viewCategobtn1 = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its posted
    // re-enable, on top of the activity's own ClickThrottle check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vwiw = Utils.findRequiredViewAsType(source, R.id.vwiw, "field 'vwiw'", LinearLayout.class);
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
    target.edt_search_keyword_input = Utils.findRequiredViewAsType(source, R.id.edt_search_keyword_input, "field 'edt_search_keyword_input'", CleanableEditText.class);
    target.refresh_layout_super_search = Utils.findRequiredViewAsType(source, R.id.refresh_layout_super_jd_search, "field 'refresh_layout_super_search'", RefreshLayout.class);
    target.cf_search_product = Utils.findRequiredViewAsType(source, R.id.cf_jd_search_product, "field 'cf_search_product'", ClassicsFooter.class);
    target.ch_search_product = Utils.findRequiredViewAsType(source, R.id.ch_jd_search_product, "field 'ch_search_product'", ClassicsHeader.class);
    view = Utils.findRequiredView(source, R.id.tv_search_do_jd_search, "field 'tv_search_do_search' and method 'onViewClicked'");
    target.tv_search_do_search = Utils.castView(view, R.id.tv_search_do_jd_search, "field 'tv_search_do_search'", TextView.class);
    viewDoSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linear_net_error_reload = Utils.findRequiredViewAsType(source, R.id.linear_net_error_reload, "field 'linear_net_error_reload'", LinearLayout.class);
    target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
    target.linear_pdd_auth_error_reload = Utils.findRequiredViewAsType(source, R.id.linear_pdd_auth_error_reload, "field 'linear_pdd_auth_error_reload'", LinearLayout.class);
    // No activity field exists for this button; only its listener is wired.
    view = Utils.findRequiredView(source, R.id.btn_net_error_reload, "method 'onViewClicked'");
    viewNetErrorReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_net_error_go_net_setting, "method 'onViewClicked'");
    viewGoNetSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_auth_error_reload, "method 'onViewClicked'");
    viewAuthErrorReload = view;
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
    PddProductSearchActivity target = this.target;
    // A second unbind throws IllegalStateException, because target is set to null before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer hold on to the view tree.
    target.rl_search = null;
    target.image_back = null;
    target.recycleview = null;
    target.categobtn1 = null;
    target.vwiw = null;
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

    // Removing the listeners stops these views from calling onViewClicked on the unbound activity.
    viewCategobtn1.setOnClickListener(null);
    viewCategobtn1 = null;
    viewCategobtn2.setOnClickListener(null);
    viewCategobtn2 = null;
    viewCategobtn3.setOnClickListener(null);
    viewCategobtn3 = null;
    viewCategobtn4.setOnClickListener(null);
    viewCategobtn4 = null;
    viewDoSearch.setOnClickListener(null);
    viewDoSearch = null;
    viewNetErrorReload.setOnClickListener(null);
    viewNetErrorReload = null;
    viewGoNetSetting.setOnClickListener(null);
    viewGoNetSetting = null;
    viewAuthErrorReload.setOnClickListener(null);
    viewAuthErrorReload = null;
  }
}
