/*
 * Binds the search activity's views: the constructor looks up each required view in the source
 * layout, casts it to the field's type and stores it on the activity. The input field, search
 * button and clear-history icon also get debounced click listeners that all call onViewClicked.
 * Those three views are kept here so unbind can detach their listeners. unbind clears the activity
 * fields and listeners and may run only once per binding.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;
import com.zenleno.app.widget.CleanableEditText;
import com.nex3z.flowlayout.FlowLayout;

public class JDSuperSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private JDSuperSearchActivity target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View etSearchValueView;
  private View tvSearchView;
  private View ivClearHisView;

  @UiThread
  public JDSuperSearchActivity_ViewBinding(final JDSuperSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_search_value, "field 'et_search_value' and method 'onViewClicked'");
    target.et_search_value = Utils.castView(view, R.id.et_search_value, "field 'et_search_value'", CleanableEditText.class);
    etSearchValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two flow layouts are bound without click handling.
    target.whatyoulayout = Utils.findRequiredViewAsType(source, R.id.whatyoulayout, "field 'whatyoulayout'", FlowLayout.class);
    target.historylayout = Utils.findRequiredViewAsType(source, R.id.historylayout, "field 'historylayout'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_his, "field 'iv_clear_his' and method 'onViewClicked'");
    target.iv_clear_his = Utils.castView(view, R.id.iv_clear_his, "field 'iv_clear_his'", ImageView.class);
    ivClearHisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JDSuperSearchActivity target = this.target;
    // Guards against unbinding twice, since the fields and held views were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search_value = null;
    target.whatyoulayout = null;
    target.historylayout = null;
    target.tv_search = null;
    target.iv_clear_his = null;

    etSearchValueView.setOnClickListener(null);
    etSearchValueView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivClearHisView.setOnClickListener(null);
    ivClearHisView = null;
  }
}
