/*
 * A settings menu that opens account security, personal info, about us or a logout confirmation.
 * The first two require a user id. Every click first goes through ClickThrottle, so a repeat on
 * the same id is dropped before any branch runs. initListeners reads UserInfo once to decide
 * whether the logout row shows, and confirming the dialog runs logout.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resources.ImmersiveBarUtils;
import com.zenleno.app.R;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseActivity;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.entity.ResultWrapper;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.entity.config.UserLevel;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.navigation.ActivityNavigator;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置: account and security, personal info, about us, and logging out. Logging out clears the
 * stored user and level and announces it as event 3, which the personal page redraws on.
 */
public class UserSettingActivity extends BaseActivity {

    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.linear_setting_logout)
    LinearLayout linear_setting_logout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ImmersiveBarUtils.setImmersive(this);
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        // Pads the title bar down by AppManager.statusBarHeight so its content starts below the
        // status bar area.
        layout_title_setting.setPadding(0, AppManager.statusBarHeight, 0, 0);
        tv_top_title.setText("设置");
    }

    @Override
    protected void initListeners() {
        // Logging out is offered only to a logged-in user.
        linear_setting_logout.setVisibility(UserInfo.getInstance().getUserId() != null ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.linear_left_back, R.id.linear_setting_account_safe, R.id.linear_setting_user_info,
            R.id.linear_setting_about_us, R.id.linear_setting_logout})
    public void onViewClicked(View view) {
        // Checked before the switch, so the throttle applies to every row, back included.
        if (ClickThrottle.isRepeatClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.linear_setting_account_safe:
                // Without a user id the login screen opens instead, and the return skips opening
                // account security.
                if (UserInfo.getInstance().getUserId() == null) {
                    ActivityNavigator.start(this, LoginActivity.class);
                    return;
                }
                ActivityNavigator.start(this, UserSettingAccountSafeActivity.class);
                break;
            case R.id.linear_setting_user_info:
                // Same login check as account security, here guarding the personal info screen.
                if (UserInfo.getInstance().getUserId() == null) {
                    ActivityNavigator.start(this, LoginActivity.class);
                    return;
                }
                ActivityNavigator.start(this, UserSettingInfoActivity.class);
                break;
            case R.id.linear_setting_about_us:
                // About us opens with no login check.
                ActivityNavigator.start(this, UserAboutUsActivity.class);
                break;
            case R.id.linear_setting_logout:
                // Logout waits for the confirm button. The listener dismisses the dialog before
                // logout finishes this activity.
                DialogHelper.showCancelConfirmDialog(this, "确定要退出登录吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        logout();
                    }
                });
                break;
        }
    }

    /**
     * Stored user and level are cleared before event 3 is posted, so the event never goes out
     * while the old user is still stored. finish comes last, after the toast is shown.
     */
    private void logout() {
        UserInfo.clear();
        UserLevel.clear();
        EventBus.getDefault().post(new ResultWrapper<>(3, ""));
        showToastLong(this, "已退出登录");
        finish();
    }
}
