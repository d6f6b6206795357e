/*
 * Connects UserSettingInfoActivity's view fields and click handler to a view tree, in the way
 * ButterKnife bindings do. The constructor looks up each view by id in source, casts it and stores
 * it in the activity's field; a missing or wrongly typed view makes the lookup throw
 * IllegalStateException naming the field in the given description. The three clickable views get
 * listeners that call onViewClicked and are kept in fields so unbind can detach them. unbind
 * clears the activity's fields and the listeners, then drops target.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;

/**
 * Binds the views of UserSettingInfoActivity and routes its clickable views to onViewClicked;
 * unbind() may run only once.
 */
public class UserSettingInfoActivity_ViewBinding implements Unbinder {
    private UserSettingInfoActivity target;

    private View viewLinearLeftBack;
    private View viewTvUserInfoId;
    private View viewLinearUserInfoMobile;

    @UiThread
    public UserSettingInfoActivity_ViewBinding(final UserSettingInfoActivity target, View source) {
        this.target = target;

        View view;
        target.layout_title_setting = Utils.findRequiredViewAsType(source, R.id.layout_title_setting, "field 'layout_title_setting'", LinearLayout.class);
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.img_user_info_head = Utils.findRequiredViewAsType(source, R.id.img_user_info_head, "field 'img_user_info_head'", ImageView.class);
        // tv_user_info_id is both a field and a click target, so it is found once as a plain View,
        // then cast for the field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.tv_user_info_id, "field 'tv_user_info_id' and method 'onViewClicked'");
        target.tv_user_info_id = Utils.castView(view, R.id.tv_user_info_id, "field 'tv_user_info_id'", TextView.class);
        viewTvUserInfoId = view;
        // DebouncingOnClickListener ignores further clicks on any bound view until the main thread
        // has run once after a click, so a double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_user_info_level = Utils.findRequiredViewAsType(source, R.id.tv_user_info_level, "field 'tv_user_info_level'", TextView.class);
        target.tv_user_info_mobile = Utils.findRequiredViewAsType(source, R.id.tv_user_info_mobile, "field 'tv_user_info_mobile'", TextView.class);
        // The back row has no field; it is kept only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.linear_left_back, "method 'onViewClicked'");
        viewLinearLeftBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_user_info_mobile, "method 'onViewClicked'");
        viewLinearUserInfoMobile = view;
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
        UserSettingInfoActivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_title_setting = null;
        target.tv_top_title = null;
        target.img_user_info_head = null;
        target.tv_user_info_id = null;
        target.tv_user_info_level = null;
        target.tv_user_info_mobile = null;

        // Detaching the listeners releases their hold on the activity.
        viewLinearLeftBack.setOnClickListener(null);
        viewLinearLeftBack = null;
        viewTvUserInfoId.setOnClickListener(null);
        viewTvUserInfoId = null;
        viewLinearUserInfoMobile.setOnClickListener(null);
        viewLinearUserInfoMobile = null;
    }
}
