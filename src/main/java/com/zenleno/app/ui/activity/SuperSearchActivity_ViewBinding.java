/*
 * Binds SuperSearchActivity's search box, search text and pager to views found in a layout, and
 * sends clicks on the first two to its onViewClicked. The constructor throws if any id is missing
 * or has the wrong type. unbind clears those fields and listeners, and throws if it is called
 * again.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;
import com.zenleno.app.widget.CleanableEditText;

public class SuperSearchActivity_ViewBinding implements Unbinder {
  private SuperSearchActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View viewEtSearchValue;

  private View viewTvSearch;

  @UiThread
  public SuperSearchActivity_ViewBinding(final SuperSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_search_value, "field 'et_search_value' and method 'onViewClicked'");
    target.et_search_value = Utils.castView(view, R.id.et_search_value, "field 'et_search_value'", CleanableEditText.class);
    viewEtSearchValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pager gets only a field binding, with no click handler.
    target.viewpager2_super_search = Utils.findRequiredViewAsType(source, R.id.viewpager2_super_search, "field 'viewpager2_super_search'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared first, so a second call reaches the exception.
    SuperSearchActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.et_search_value = null;
    target.tv_search = null;
    target.viewpager2_super_search = null;

    viewEtSearchValue.setOnClickListener(null);
    viewEtSearchValue = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
