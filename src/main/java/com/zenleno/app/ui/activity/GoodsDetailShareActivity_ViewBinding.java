/*
 * Binds GoodsDetailShareActivity's views and routes five click targets to its onViewClicked. The
 * constructor assigns nine required views to activity fields. Of the click targets, only the
 * poster link is also a field; the other four rows are kept only by this binder. unbind nulls the
 * fields, detaches all five listeners and throws if called twice.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;

public class GoodsDetailShareActivity_ViewBinding implements Unbinder {
  private GoodsDetailShareActivity target;

  /**
   * One kept view per click target, so unbind can detach every listener even where the activity
   * has no field for that view.
   */
  private View viewMakePoster;

  private View viewLeftBack;

  private View viewSharePic;

  private View viewShareText;

  private View viewShareWord;

  @UiThread
  public GoodsDetailShareActivity_ViewBinding(final GoodsDetailShareActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.layout_goods_list_title = Utils.findRequiredViewAsType(source, R.id.layout_goods_list_title, "field 'layout_goods_list_title'", LinearLayout.class);
    target.load_status_view = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'load_status_view'", LinearLayout.class);
    target.linear_share_goods_remind = Utils.findRequiredViewAsType(source, R.id.linear_share_goods_remind, "field 'linear_share_goods_remind'", LinearLayout.class);
    target.tv_goods_list_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_list_title, "field 'tv_goods_list_title'", TextView.class);
    target.edt_share_text = Utils.findRequiredViewAsType(source, R.id.edt_share_text, "field 'edt_share_text'", EditText.class);
    target.tv_share_goods_remind = Utils.findRequiredViewAsType(source, R.id.tv_share_goods_remind, "field 'tv_share_goods_remind'", TextView.class);
    target.recycler_share_pic = Utils.findRequiredViewAsType(source, R.id.recycler_share_pic, "field 'recycler_share_pic'", RecyclerView.class);
    // The poster link is looked up once, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_make_poster, "field 'tv_make_poster' and method 'onViewClicked'");
    target.tv_make_poster = Utils.castView(view, R.id.tv_make_poster, "field 'tv_make_poster'", TextView.class);
    viewMakePoster = view;
    // Every listener here is debounced: a second click arriving before the first has been handled
    // on the main thread is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_goods_detail_share_copy_remind1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_share_copy_remind1, "field 'tv_goods_detail_share_copy_remind1'", TextView.class);
    // The back, share text, share image and share word rows are click sources only and are never
    // assigned to the activity.
    view = Utils.findRequiredView(source, R.id.linear_left_back, "method 'onViewClicked'");
    viewLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_goods_share_text, "method 'onViewClicked'");
    viewShareText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_goods_share_pic, "method 'onViewClicked'");
    viewSharePic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_goods_share_word, "method 'onViewClicked'");
    viewShareWord = view;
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
    GoodsDetailShareActivity target = this.target;
    // target is nulled on the first call, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views of a layout that is going away.
    target.layout_goods_list_title = null;
    target.load_status_view = null;
    target.linear_share_goods_remind = null;
    target.tv_goods_list_title = null;
    target.edt_share_text = null;
    target.tv_share_goods_remind = null;
    target.recycler_share_pic = null;
    target.tv_make_poster = null;
    target.tv_goods_detail_share_copy_remind1 = null;

    // Each listener holds the activity through its anonymous class, so all five are removed
    // through the kept views.
    viewMakePoster.setOnClickListener(null);
    viewMakePoster = null;
    viewLeftBack.setOnClickListener(null);
    viewLeftBack = null;
    viewShareText.setOnClickListener(null);
    viewShareText = null;
    viewSharePic.setOnClickListener(null);
    viewSharePic = null;
    viewShareWord.setOnClickListener(null);
    viewShareWord = null;
  }
}
