/*
 * Lets the signed-in user cancel their account after entering their login password and confirming
 * a dialog. initViews places the title bar below the status bar, fills the tip text with the
 * user's phone number, and attaches a UserPresenter. onViewClicked checks the password and calls
 * presenter.cancelAccount. Success arrives through showTipWithExtra, which shows the tip, closes
 * the screen and posts a ResultWrapper with code 3 on the default EventBus. Failures arrive
 * through showError.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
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
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.entity.ApiResponse;
import com.zenleno.app.entity.ResultWrapper;
import com.zenleno.app.entity.StatusResponse;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.mvp.view.TipContract;
import com.zenleno.app.user.presenter.UserPresenter;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.widget.CleanableEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * @des 注销账户界面
 */
public class RemoveUserActivity extends BaseMvpActivity<UserPresenter> implements TipContract.TipView {

    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;
    @BindView(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @BindView(R.id.tv_log_off)
    TextView tv_log_off;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_title_remove_tip)
    TextView tv_title_remove_tip;

    @BindView(R.id.edt_login_pass)
    CleanableEditText edt_login_pass;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_clear;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ImmersiveBarUtils.init(this);
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        // These params replace the title bar's params from the layout with MATCH_PARENT width,
        // WRAP_CONTENT height and a top margin equal to the status bar height. RelativeLayout
        // params only suit a RelativeLayout parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = AppManager.statusBarHeight;
        layout_title_setting.setLayoutParams(params);
        tv_top_title.setText("注销账户");
        // The tip's text from the layout is used as a format pattern with the phone number as its
        // argument, so any '%' in that text is read as a format specifier.
        tv_title_remove_tip.setText(String.format(tv_title_remove_tip.getText().toString(), UserInfo.getInstance().getPhone()));
        // The presenter is attached here; onViewClicked needs it before log-off can be confirmed.
        presenter = new UserPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void initListeners() {

    }

    @OnClick
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back://返回
                finish();
                break;
            case R.id.tv_log_off:
                // Final so the confirm-dialog callback can send the same password later.
                final String password = edt_login_pass.getText().toString();
                if (StringUtils.isEmptyObject((Object) password)) {
                    showToastLong(this, "登录密码不能为空！");
                    return;
                }
                // Rejects passwords of six characters or fewer without calling the presenter. For
                // example, a six-character password gets the wrong-password toast, and seven or
                // more goes on to the dialog.
                if (password.length() <= 6) {
                    showToastLong(this, "登录密码错误！");
                    return;
                }
                // Throttled by tv_log_off's id; a tap that is throttled shows no dialog at all.
                if (!ClickThrottle.isRepeatClick(R.id.tv_log_off)) {
                    DialogHelper.showCancelConfirmDialog(this, "确定要注销账户吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            presenter.cancelAccount(password);
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    public void showTipWithExtra(String tip, Object extra) {
        // finish only schedules the close, so the event below is still posted. Every subscriber on
        // the default EventBus receives the ResultWrapper with code 3.
        showToastLong(this, tip);
        finish();
        EventBus.getDefault().post(new ResultWrapper<>(3, ""));
    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }


    @Override
    public void showError(Throwable err) {
        if (err instanceof ApiException) {
            ApiException ex = (ApiException) err;
            switch (ex.getCode()) {
                case 10002:
                    showToast(this, "哦豁！您的网络似乎不通畅！");
                    break;
                case 10001:
                    showToast(this, "出错了哦，请稍后再试！");
                    break;
                case 10003:
                    showToast(this, "出错啦，请稍等一下！");
                    break;
                case 10000:
                    showToast(this, "系统忙，请稍等一下！");
                    break;
                default:
                    // The error message is preferred. Without one, the first status message of a
                    // StatusResponse payload is shown if there is at least one. Otherwise nothing
                    // is shown.
                    if (ex.getErrorMessage() != null) {
                        showToast(this, ex.getErrorMessage());
                    } else {
                        if (ex.getData() instanceof StatusResponse) {
                            StatusResponse response = (StatusResponse) ex.getData();
                            if (response.getStatusMessage() != null && response.getStatusMessage().size() >= 1)
                                showToast(this, response.getStatusMessage().get(0));
                        }
                    }
            }
        } else {
            showToast(this, "系统忙，请稍后再试！");
        }
    }

    @Override
    public void setResultListener(ApiResponse response) {

    }
}
