/*
 * Connects SuperSearchFragment to its inflated view. The constructor looks up whatyoulayout,
 * historylayout and iv_clear_his in source by id and stores them in the fragment's fields. It also
 * routes clicks on iv_clear_his to onViewClicked through a debouncing listener that ignores rapid
 * repeat clicks. unbind reverses all of this and may run only once.
 */
package com.zenleno.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;
import com.nex3z.flowlayout.FlowLayout;

public class SuperSearchFragment_ViewBinding implements Unbinder {
  private SuperSearchFragment target;

  private View viewIvClearHis;

  @UiThread
  public SuperSearchFragment_ViewBinding(final SuperSearchFragment target, View source) {
    this.target = target;

    View view;
    target.whatyoulayout = Utils.findRequiredViewAsType(source, R.id.whatyoulayout, "field 'whatyoulayout'", FlowLayout.class);
    target.historylayout = Utils.findRequiredViewAsType(source, R.id.historylayout, "field 'historylayout'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_his, "field 'iv_clear_his' and method 'onViewClicked'");
    target.iv_clear_his = Utils.castView(view, R.id.iv_clear_his, "field 'iv_clear_his'", ImageView.class);
    // Kept so unbind can detach the click listener from the same view it was set on.
    viewIvClearHis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any second unbind call throws at the check above.
    this.target = null;

    target.whatyoulayout = null;
    target.historylayout = null;
    target.iv_clear_his = null;

    viewIvClearHis.setOnClickListener(null);
    viewIvClearHis = null;
  }
}
