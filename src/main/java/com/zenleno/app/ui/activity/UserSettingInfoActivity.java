/*
 * Shows the signed-in user's avatar, id, level and mobile number, all read from the UserInfo and
 * UserLevel singletons, and keeps them current. initData first applies the immersive bar, then
 * initViews pads the title bar, then initListeners registers with the default EventBus and draws
 * the fields through showUser. Tapping the id copies it. Tapping the mobile row opens the binding
 * screen unless the tap is a repeat. Any ResultWrapper event with code 13 makes showUser read the
 * singletons again, and onDestroy ends the registration.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resources.ImmersiveBarUtils;
import com.zenleno.app.R;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseActivity;
import com.zenleno.app.entity.ResultWrapper;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.entity.config.UserLevel;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.toast.ClipboardHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息: the stored user's avatar, id, level and mobile number. The mobile row opens the
 * binding screen, and a binding there (event 13) redraws the row.
 */
public class UserSettingInfoActivity extends BaseActivity {

    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.img_user_info_head)
    ImageView img_user_info_head;
    @BindView(R.id.tv_user_info_id)
    TextView tv_user_info_id;
    @BindView(R.id.tv_user_info_level)
    TextView tv_user_info_level;
    @BindView(R.id.tv_user_info_mobile)
    TextView tv_user_info_mobile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_setting_info;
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
        // The top padding equals AppManager.statusBarHeight, so the title sits below the status
        // bar that the immersive call in initData lets the layout draw under.
        layout_title_setting.setPadding(0, AppManager.statusBarHeight, 0, 0);
        tv_top_title.setText("个人信息");
    }

    @Override
    protected void initListeners() {
        // The isRegistered check keeps EventBus from being asked to register this same subscriber
        // twice if initListeners runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        showUser();
    }

    /**
     * The avatar comes from the same field the personal page shows it from.
     */
    private void showUser() {
        UserInfo userInfo = UserInfo.getInstance();
        // An empty avatar URL shows the bundled default head image instead of starting a load with
        // nothing to fetch.
        if (!StringUtils.isEmptyObject(userInfo.getAvatarUrl())) {
            ImageLoader.loadImage(this, userInfo.getAvatarUrl(), img_user_info_head);
        } else {
            img_user_info_head.setImageResource(R.mipmap.icon_head_boy);
        }
        // The static getter gives the same id string that a tap on this view copies to the
        // clipboard.
        tv_user_info_id.setText(UserInfo.getUserIdString());
        tv_user_info_level.setText(UserLevel.getInstance().getTitle());
        // The bound number is kept in the alipay id field, as on the account safety screen.
        if (!StringUtils.isEmptyObject(userInfo.getAlipayId())) {
            tv_user_info_mobile.setText(userInfo.getAlipayId());
        } else {
            // With no stored number the row reads 未绑定, and a tap on it still leads to the binding
            // screen.
            tv_user_info_mobile.setText("未绑定");
        }
    }

    @OnClick({R.id.linear_left_back, R.id.tv_user_info_id, R.id.linear_user_info_mobile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.tv_user_info_id:
                ClipboardHelper.copyText(this, UserInfo.getUserIdString());
                break;
            case R.id.linear_user_info_mobile:
                // ClickThrottle is keyed by the view id, so a quick second tap on this row does
                // not start a second binding screen.
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    ActivityNavigator.start(this, UserMobileBindingActivity.class);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(ResultWrapper wrapper) {
        // Events with any other code are ignored. ThreadMode.MAIN delivers on the main thread, so
        // showUser can set views directly here.
        if (wrapper.getCode() == 13) {
            showUser();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops code-13 events from reaching the views of a
        // closed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
