/*
 * Binds the four annotated view fields of DouYinOrderFragment from an inflated layout, and clears
 * them again. The constructor looks each view up by id and casts it to the field's type. It throws
 * an exception naming the field when a view is missing or has the wrong type. unbind nulls the
 * fields and may be called only once.
 */
package com.zenleno.app.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenleno.app.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class DouYinOrderFragment_ViewBinding implements Unbinder {
  private DouYinOrderFragment target;

  @UiThread
  public DouYinOrderFragment_ViewBinding(DouYinOrderFragment target, View source) {
    this.target = target;

    target.refresh_layout_douyin_order = Utils.findRequiredViewAsType(source, R.id.refresh_layout_douyin_order, "field 'refresh_layout_douyin_order'", RefreshLayout.class);
    target.rv_douyin_order = Utils.findRequiredViewAsType(source, R.id.rv_douyin_order, "field 'rv_douyin_order'", RecyclerView.class);
    target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
    target.cf_douyin_order = Utils.findRequiredViewAsType(source, R.id.cf_douyin_order, "field 'cf_douyin_order'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DouYinOrderFragment target = this.target;
    // A second call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout_douyin_order = null;
    target.rv_douyin_order = null;
    target.linear_loading = null;
    target.cf_douyin_order = null;
  }
}
