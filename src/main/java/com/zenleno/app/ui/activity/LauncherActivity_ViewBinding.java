/*
 * Binds LauncherActivity's ten view fields from a root view and routes four clickable views to its
 * onViewClicked. The constructor finds each required view by id and casts it to the field's type.
 * For clickable views it also keeps a reference and installs a DebouncingOnClickListener. unbind
 * later nulls the activity's fields and removes those listeners, and it may be called only once.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LauncherActivity target;

  /**
   * Each clickable view is held in one of these fields so unbind can detach its listener.
   */
  private View viewLinearDialogNormPosBtn;

  private View viewLinearDialogNormNegBtn;

  private View viewBtnAgreeAgainYes;

  private View viewBtnAgreeAgainNot;

  @UiThread
  public LauncherActivity_ViewBinding(final LauncherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing from source, using the
    // description text in its message. castView likewise throws when the view is of a different
    // type.
    view = Utils.findRequiredView(source, R.id.linear_dialog_norm_pos_btn, "field 'linear_dialog_norm_pos_btn' and method 'onViewClicked'");
    target.linear_dialog_norm_pos_btn = Utils.castView(view, R.id.linear_dialog_norm_pos_btn, "field 'linear_dialog_norm_pos_btn'", LinearLayout.class);
    viewLinearDialogNormPosBtn = view;
    // Forwards debounced taps to onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_dialog_norm_neg_btn, "field 'linear_dialog_norm_neg_btn' and method 'onViewClicked'");
    target.linear_dialog_norm_neg_btn = Utils.castView(view, R.id.linear_dialog_norm_neg_btn, "field 'linear_dialog_norm_neg_btn'", LinearLayout.class);
    viewLinearDialogNormNegBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in a single step.
    target.linear_user_agree_again_dialog_base = Utils.findRequiredViewAsType(source, R.id.linear_user_agree_again_dialog_base, "field 'linear_user_agree_again_dialog_base'", LinearLayout.class);
    target.linear_user_agree_dialog_base = Utils.findRequiredViewAsType(source, R.id.linear_user_agree_dialog_base, "field 'linear_user_agree_dialog_base'", LinearLayout.class);
    target.relative_launcher_user_agree_base = Utils.findRequiredViewAsType(source, R.id.relative_launcher_user_agree_base, "field 'relative_launcher_user_agree_base'", RelativeLayout.class);
    target.tv_user_agree_click = Utils.findRequiredViewAsType(source, R.id.tv_user_agree_click, "field 'tv_user_agree_click'", TextView.class);
    target.rl_launcher_bg = Utils.findRequiredViewAsType(source, R.id.rl_launcher_bg, "field 'rl_launcher_bg'", RelativeLayout.class);
    target.tv_laucher_agree_privacy = Utils.findRequiredViewAsType(source, R.id.tv_laucher_agree_privacy, "field 'tv_laucher_agree_privacy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_agree_again_yes, "field 'btn_agree_again_yes' and method 'onViewClicked'");
    target.btn_agree_again_yes = Utils.castView(view, R.id.btn_agree_again_yes, "field 'btn_agree_again_yes'", Button.class);
    viewBtnAgreeAgainYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_user_privcy_read = Utils.findRequiredViewAsType(source, R.id.tv_user_privcy_read, "field 'tv_user_privcy_read'", TextView.class);
    // btn_agree_again_not is looked up only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_agree_again_not, "method 'onViewClicked'");
    viewBtnAgreeAgainNot = view;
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
    LauncherActivity target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_dialog_norm_pos_btn = null;
    target.linear_dialog_norm_neg_btn = null;
    target.linear_user_agree_again_dialog_base = null;
    target.linear_user_agree_dialog_base = null;
    target.relative_launcher_user_agree_base = null;
    target.tv_user_agree_click = null;
    target.rl_launcher_bg = null;
    target.tv_laucher_agree_privacy = null;
    target.btn_agree_again_yes = null;
    target.tv_user_privcy_read = null;

    // Removing the listeners drops the reference to the activity that each anonymous listener
    // captured.
    viewLinearDialogNormPosBtn.setOnClickListener(null);
    viewLinearDialogNormPosBtn = null;
    viewLinearDialogNormNegBtn.setOnClickListener(null);
    viewLinearDialogNormNegBtn = null;
    viewBtnAgreeAgainYes.setOnClickListener(null);
    viewBtnAgreeAgainYes = null;
    viewBtnAgreeAgainNot.setOnClickListener(null);
    viewBtnAgreeAgainNot = null;
  }
}
