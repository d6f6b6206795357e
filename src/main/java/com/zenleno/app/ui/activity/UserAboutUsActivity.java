/*
 * Shows the about-us screen: the app version, links to the privacy notice, the service agreement
 * and the third-party SDK list, a debug entry, and a back button. initData applies the immersive
 * bar, then initViews offsets the title and hides the debug entry in non-debuggable builds, then
 * initListeners fills in the version. Each link opens UserPrivacyActivity with a URL taken from
 * AppConfig under the extra key "url", and ClickThrottle filters repeated taps.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resources.ImmersiveBarUtils;
import com.zenleno.app.R;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseActivity;
import com.zenleno.app.entity.AppConfig;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.device.DeviceUtils;

import java.util.Objects;

/**
 * 关于我们Activity
 */
public class UserAboutUsActivity extends BaseActivity {
    @BindView(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @BindView(R.id.tv_app_version)
    TextView tv_app_version;//当前最新版本
    @BindView(R.id.layout_personal_about_title)
    LinearLayout layout_personal_about_title;//标题
    @BindView(R.id.linear_debug)
    LinearLayout linear_debug;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_about_us;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ImmersiveBarUtils.applyImmersiveBar(this);
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        // A fresh RelativeLayout params object replaces whatever the layout file set on the title,
        // keeping only full width, wrapped height and the status-bar top margin. The title's
        // parent must therefore be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = AppManager.statusBarHeight;
        layout_personal_about_title.setLayoutParams(layoutParams);
        // In a non-debuggable app the debug row is gone, so it cannot be tapped to reach
        // UIDebugActivity.
        if (!AndroidUtils.isDebuggable(this)) {
            linear_debug.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListeners() {
        // The label is the fixed prefix, then "v", then the version name that DeviceUtils reports,
        // with no separator.
        String version = "当前最新版本v" + DeviceUtils.getVersionName(this);
        tv_app_version.setText(version);
    }

    @OnClick({R.id.linear_left_back, R.id.linear_about_us_privacy, R.id.linear_about_us_protocol, R.id.linear_about_us_third_sdk,
            R.id.linear_debug})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_about_us_privacy:  //隐私声明
                // The page is opened only when ClickThrottle does not report a repeat for this
                // view id.
                if (!ClickThrottle.isRepeatClick(view.getId()))
                    ActivityNavigator.navigate(AppConfig.getInstance().getUrlPrivacy(), "url", this, UserPrivacyActivity.class);
                break;
            case R.id.linear_about_us_protocol: //服务协议
                if (!ClickThrottle.isRepeatClick(view.getId()))
                    ActivityNavigator.navigate(AppConfig.getInstance().getUrlProtocol(), "url", this, UserPrivacyActivity.class);
                break;
            case R.id.linear_about_us_third_sdk://第三方sdk
                if (!ClickThrottle.isRepeatClick(view.getId()))
                    ActivityNavigator.navigate(AppConfig.getInstance().getUrlThirdSdk(), "url", this, UserPrivacyActivity.class);
                break;
                case R.id.linear_debug:
                if (!ClickThrottle.isRepeatClick(view.getId()))
                    ActivityNavigator.navigate(Objects.requireNonNull(this), UIDebugActivity.class);
                break;
            // Back is not throttled and simply finishes the activity.
            case R.id.linear_left_back: //左边返回键
                this.finish();
                break;
        }
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }
}
