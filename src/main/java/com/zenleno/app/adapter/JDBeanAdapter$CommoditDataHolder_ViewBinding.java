/*
 * Binds a JDBeanAdapter.CommoditDataHolder to its views. The constructor looks up the shop-name
 * TextView and the RCRelativeLayout base view in the source view and writes them into the holder's
 * fields; unbind sets them back to null. findRequiredViewAsType fails if an ID is missing or the
 * view is of another type.
 */
package com.zenleno.app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gcssloop.widget.RCRelativeLayout;
import com.zenleno.app.R;

public class JDBeanAdapter$CommoditDataHolder_ViewBinding implements Unbinder {
  private JDBeanAdapter.CommoditDataHolder target;

  @UiThread
  public JDBeanAdapter$CommoditDataHolder_ViewBinding(JDBeanAdapter.CommoditDataHolder target,
      View source) {
    this.target = target;

    target.tv_jd_bean_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_jd_bean_shop_name, "field 'tv_jd_bean_shop_name'", TextView.class);
    target.baseview = Utils.findRequiredViewAsType(source, R.id.baseview, "field 'baseview'", RCRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JDBeanAdapter.CommoditDataHolder target = this.target;
    // A second unbind throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_jd_bean_shop_name = null;
    target.baseview = null;
  }
}
