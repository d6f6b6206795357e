/*
 * Binds the four views of TaobaoOrderFragment from its layout into the fragment's fields and
 * clears them again. The constructor looks up each view by id in source and fails if one is absent
 * or of the wrong type. unbind() nulls the same fields and may run only once, since a second call
 * finds target cleared and throws.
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

public class TaobaoOrderFragment_ViewBinding implements Unbinder {
  private TaobaoOrderFragment target;

  @UiThread
  public TaobaoOrderFragment_ViewBinding(TaobaoOrderFragment target, View source) {
    this.target = target;

    target.refresh_layout_taobao_order = Utils.findRequiredViewAsType(source, R.id.refresh_layout_taobao_order, "field 'refresh_layout_taobao_order'", RefreshLayout.class);
    target.rv_taobao_order = Utils.findRequiredViewAsType(source, R.id.rv_taobao_order, "field 'rv_taobao_order'", RecyclerView.class);
    target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
    target.cf_taobao_order = Utils.findRequiredViewAsType(source, R.id.cf_taobao_order, "field 'cf_taobao_order'", ClassicsFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaobaoOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind() call fail at the check above.
    this.target = null;

    target.refresh_layout_taobao_order = null;
    target.rv_taobao_order = null;
    target.linear_loading = null;
    target.cf_taobao_order = null;
  }
}
