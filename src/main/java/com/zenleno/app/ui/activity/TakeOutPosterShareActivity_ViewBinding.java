/*
 * Binds the poster share activity's view fields by id and sends clicks on five views to its
 * onViewClicked; unbind undoes both. Each required lookup throws if the id is missing from the
 * inflated layout, and the quoted text names the field or method in that message, so layout ids
 * and field names must change together. unbind may run once; a second call throws.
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

public class TakeOutPosterShareActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private TakeOutPosterShareActivity target;

  /**
   * The click views are kept so unbind can remove their listeners, including views that have no
   * field in the activity.
   */
  private View viewMakePoster;

  private View viewLeftBack;

  private View viewShareText;

  private View viewSharePic;

  private View viewShareWord;

  @UiThread
  public TakeOutPosterShareActivity_ViewBinding(final TakeOutPosterShareActivity target,
      View source) {
    this.target = target;

    View view;
    target.layout_goods_list_title = Utils.findRequiredViewAsType(source, R.id.layout_goods_list_title, "field 'layout_goods_list_title'", LinearLayout.class);
    target.load_status_view = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'load_status_view'", LinearLayout.class);
    target.linear_share_goods_remind = Utils.findRequiredViewAsType(source, R.id.linear_share_goods_remind, "field 'linear_share_goods_remind'", LinearLayout.class);
    target.tv_goods_list_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_list_title, "field 'tv_goods_list_title'", TextView.class);
    target.edt_share_text = Utils.findRequiredViewAsType(source, R.id.edt_share_text, "field 'edt_share_text'", EditText.class);
    target.tv_share_goods_remind = Utils.findRequiredViewAsType(source, R.id.tv_share_goods_remind, "field 'tv_share_goods_remind'", TextView.class);
    target.recycler_share_pic = Utils.findRequiredViewAsType(source, R.id.recycler_share_pic, "field 'recycler_share_pic'", RecyclerView.class);
    // tv_make_poster is both a bound field and a click target, so one lookup serves both before
    // the cast.
    view = Utils.findRequiredView(source, R.id.tv_make_poster, "field 'tv_make_poster' and method 'onViewClicked'");
    target.tv_make_poster = Utils.castView(view, R.id.tv_make_poster, "field 'tv_make_poster'", TextView.class);
    viewMakePoster = view;
    // DebouncingOnClickListener drops further clicks until the main thread's next pass, so a quick
    // double tap reaches onViewClicked once; the activity's per-id ClickThrottle works on top of
    // this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_goods_detail_share_copy_remind1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_share_copy_remind1, "field 'tv_goods_detail_share_copy_remind1'", TextView.class);
    // linear_left_back has no field in the activity; only its listener is set.
    view = Utils.findRequiredView(source, R.id.linear_left_back, "method 'onViewClicked'");
    viewLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_goods_share_text, "method 'onViewClicked'");
    viewShareText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_goods_share_pic, "method 'onViewClicked'");
    viewSharePic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_goods_share_word, "method 'onViewClicked'");
    viewShareWord = view;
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
    TakeOutPosterShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.layout_goods_list_title = null;
    target.load_status_view = null;
    target.linear_share_goods_remind = null;
    target.tv_goods_list_title = null;
    target.edt_share_text = null;
    target.tv_share_goods_remind = null;
    target.recycler_share_pic = null;
    target.tv_make_poster = null;
    target.tv_goods_detail_share_copy_remind1 = null;

    // Each anonymous listener holds the final target, so removing them stops these views from
    // keeping the activity reachable.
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
