/*
 * Shows today's step count from a step-counting service and lets the user claim a cash reward once
 * enough steps are counted. initListeners starts and binds the service. On connection the count is
 * read and drawn on the arc view, and a message with what 0 is scheduled every pollInterval ms;
 * StepPollCallback re-reads the count and re-posts that message. The attend click first checks the
 * activity-recognition or body-sensor permission through RxPermissions, then requires 5000 steps
 * before asking the presenter to upload the count. onDestroy stops both handlers and destroys the
 * presenter, and rxPermissions must exist from initData before any permission check runs.
 */
package com.zenleno.app.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resources.ImmersiveBarUtils;
import com.zenleno.app.R;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.customview.StepArcView;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.dialog.PermissionDialog;
import com.zenleno.app.entity.ApiResponse;
import com.zenleno.app.entity.AppConfig;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.handler.SafeHandler;
import com.zenleno.app.mvp.view.TipContract;
import com.zenleno.app.user.presenter.UserPresenter;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.TodayStepManager;
import com.today.step.lib.TodayStepService;

public class StepCashActivity extends BaseMvpActivity<UserPresenter> implements TipContract.TipView {

    @BindView(R.id.layout_title_step_cash)
    LinearLayout layout_title_step_cash;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.sv_step)
    StepArcView sv_step;
    @BindView(R.id.tv_step_health_remind)
    TextView tv_step_health_remind;

    private RxPermissions rxPermissions;
    /**
     * Receives the permission result codes from handlePermissionResult; nothing on this screen
     * sets it, so the results are dropped while it is null.
     */
    private ResultListener resultListener;
    /**
     * Latest step total from the service. The connection callback and the poll callback write it;
     * the attend click and the arc view read it.
     */
    private int stepCount;
    /**
     * Proxy to the step service, null until onServiceConnected runs; the poll callback checks it
     * before each read.
     */
    private ISportStepInterface stepService;
    /**
     * Delay in ms between step polls, so the display refreshes about every 3 seconds.
     */
    private long pollInterval = 3000;
    //轮询步数
    private SafeHandler pollTimer = new SafeHandler(new StepPollCallback());
    //计时任务
    private Runnable stepTicker = new Runnable() {
        @Override
        public void run() {
            // Adds 1000 ms per run, so after three runs elapsedMillis is 3000.
            elapsedMillis += 1000;
            // Re-posts only while stopped is false, so setting the flag in onDestroy ends the
            // chain.
            if (!stopped) {
                tickTimer.postDelayed(this, 1000);
            }
        }
    };
    private SafeHandler tickTimer = new SafeHandler();
    private boolean stopped = false;
    private long elapsedMillis = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ImmersiveBarUtils.apply(this);
        initViews();
        initListeners();
        rxPermissions = new RxPermissions(this);
    }

    @Override
    protected void onDestroy() {
        // Both steps are needed: the flag stops further re-posts, and removeCallbacks drops the
        // run already queued.
        stopped = true;
        tickTimer.removeCallbacks(stepTicker);
        // Drops the pending poll message (what 0) so StepPollCallback no longer runs after
        // destroy.
        pollTimer.removeMessages(0);
        if (null != presenter) {
            presenter.destroy();
        }
        if (rxPermissions != null) {
            rxPermissions = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_step_cash;
    }

    @Override
    protected void initViews() {
        // The presenter is created and attached here so its results reach showError,
        // showTipWithExtra and the other TipView methods of this screen.
        presenter = new UserPresenter();
        presenter.attachView(this);
        tv_top_title.setText("运动现金");
        // Top padding equal to the stored status bar height pushes the title row below the status
        // bar.
        layout_title_step_cash.setPadding(0, AppManager.statusBarHeight, 0, 0);
    }

    @Override
    protected void initListeners() {
        TodayStepManager.startTodayStepService(getApplication());
        Intent intent = new Intent(this, TodayStepService.class);
        // startService makes it a started service, so staying alive does not depend only on this
        // screen's binding.
        startService(intent);

        // BIND_AUTO_CREATE creates the service if it is not running yet.
        bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                stepService = ISportStepInterface.Stub.asInterface(service);
                try {
                    // Reads the count once on connect and draws it at once, rather than waiting
                    // for the first poll.
                    stepCount = stepService.getCurrentTimeSportStep();
                    initContentView();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // Scheduled even when the first read throws, so polling still starts; each poll
                // then schedules the next one.
                pollTimer.sendEmptyMessageDelayed(0, pollInterval);
            }
            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, BIND_AUTO_CREATE);
        // The ticker adds 1000 ms per second until stopped is set in onDestroy.
        tickTimer.post(stepTicker);

    }
    /**
     * Back closes the screen at once. The history, help and attend actions are each throttled per
     * view id by ClickThrottle.
     */
    @OnClick({R.id.linear_left_back, R.id.tv_step_attend,R.id.tv_step_cash_help,R.id.tv_steps_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.tv_steps_history:
                //运动历史
                if (!ClickThrottle.isRepeatClick(R.id.tv_steps_history)) {
                    ActivityNavigator.start(this,UserStepHistoryActivity.class);
                }
                break;
            case R.id.tv_step_cash_help:
                //玩法说明
                if (!ClickThrottle.isRepeatClick(R.id.tv_step_cash_help)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "玩法说明");
                    // Appending the current time in ms as t gives each opening a distinct URL.
                    bundle.putString("url", AppConfig.getInstance().getParam26()+"?t="+System.currentTimeMillis());
                    ActivityNavigator.startWithBundle(getActivity2(), WebActivity.class, bundle);
                }
                break;
            case R.id.tv_step_attend:
                //打卡领取现金
                if(!checkHealthPermission("运动健康权限申请",getString(R.string.view_dialog_permission_health_tips_config))){
                    return;
                }
                // Below 5000 steps only the encouragement dialog appears: 4999 is turned away,
                // while 5000 goes on to the upload.
                if(stepCount<5000){
                    DialogHelper.showRechargeDialog(StepCashActivity.this,"今天继续加油哦~",
                            "我知道了~",null);
                    return;
                }
                // The throttle comes last, so the permission and threshold dialogs appear on every
                // tap.
                if (!ClickThrottle.isRepeatClick(R.id.tv_step_attend)) {
                    presenter.uploadSteps(stepCount);
                }
                break;
        }
    }

    /**
     * 刷新步数显示
     */
    private void initContentView() {
        // Skips drawing when the bound views have been cleared, e.g. a step callback arriving
        // after unbind.
        if (null != sv_step) {
            sv_step.setStepCount(25000, stepCount);
            // The reminder is only ever made visible here, never hidden. For example, 6000 steps
            // shows the layout's own text, and 21000 also swaps in the over-exercise message. A
            // later drop in the count leaves both as they were.
            if(stepCount>5000){
                tv_step_health_remind.setVisibility(View.VISIBLE);
            }
            if(stepCount>20000){
                tv_step_health_remind.setText("今天运动有点过量哟~");
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected Activity getActivity2() {
        return StepCashActivity.this;
    }

    @Override
    public void showTipWithExtra(String flag, Object extra) {
        // Only an ApiResponse extra produces a dialog, which shows its message; any other extra is
        // ignored, whatever the flag.
        if (extra instanceof ApiResponse) {
            DialogHelper.showRechargeDialog(StepCashActivity.this,((ApiResponse)extra).getMsg(),
                    "我知道了~",null);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // Codes 10000 to 10003 each map to a fixed toast, and any other code shows the exception's
        // own message. Errors that are not ApiException get a generic toast.
        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            switch (apiException.getCode()) {
                case 10000:
                    showToast(StepCashActivity.this, "系统忙，请稍等一下！");
                    break;
                case 10001:
                    showToast(StepCashActivity.this, "出错了哦，请稍后再试！");
                    break;
                case 10002:
                    showToast(StepCashActivity.this, "哦豁！您的网络似乎不通畅！");
                    break;
                case 10003:
                    showToast(StepCashActivity.this, "出错啦，请稍等一下！");
                    break;
                default:
                    showToast(StepCashActivity.this, apiException.getErrorMessage());
                    break;
            }
        } else {
            showToast(StepCashActivity.this, "系统忙，请稍后再试！");
        }
    }

    @Override
    public void setResultListener(ApiResponse response) {

    }

    /**
     * 检查健康权限，未授予时弹出申请对话框
     */
    public boolean checkHealthPermission(String title, String tips) {
        // ACTIVITY_RECOGNITION is the step-counting permission from Android 10 (Q) on; older
        // versions check BODY_SENSORS instead.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                "android.permission.ACTIVITY_RECOGNITION" : "android.permission.BODY_SENSORS";
        // Returns false after showing the explanation dialog. The system request only starts once
        // the user confirms that dialog.
        if (!rxPermissions.isGranted(permission)) {
            showPermissionDialog(title, tips);
            return false;
        }
        return true;

    }

    @SuppressLint("CheckResult")
    private void requestActivityPermission() {
        // requestEach emits one result per permission name, so handlePermissionResult runs once
        // for each of the two permissions.
        rxPermissions.requestEach("android.permission.ACTIVITY_RECOGNITION", "android.permission.BODY_SENSORS")
                .subscribe(this::handlePermissionResult);
    }

    /**
     * Maps each result to a code: 1 means granted, 2 means denied but still askable, and 3 means
     * denied with never-ask-again, when the rationale flag is false.
     */
    private void handlePermissionResult(Permission result) {
        if (result.granted) {
            if (null != resultListener) {
                resultListener.onResult(1, "ok");
            }
        } else if (result.shouldShowRequestPermissionRationale) {
            if (null != resultListener) {
                resultListener.onResult(2, "Denied permission without ask never again");
            }
        } else {
            if (null != resultListener) {
                resultListener.onResult(3, "Denied permission with ask never again");
            }
        }
    }

    public void showPermissionDialog(String title, String tips) {
        PermissionDialog dialog = new PermissionDialog(StepCashActivity.this,
                R.layout.dialog_app_permission_health);
        dialog.setListener(new PermissionDialog.OnKnowListener() {
            @Override
            public void onKnow() {
                // Dismisses the explanation dialog, then starts the system permission request.
                dialog.dismiss();
                requestActivityPermission();
            }
        }).setTitleText(title).setTipsText(tips).show();

    }

    /**
     * 更新步数
     */
    class StepPollCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            // Only what 0 is handled; it is the sole message this screen posts to pollTimer.
            if (msg.what == 0) {
                // Nothing is read until the service connects, but the next poll is still
                // scheduled.
                if (null != stepService) {
                    // If the remote call throws, current stays 0, so a non-zero stepCount is reset
                    // and redrawn as 0.
                    int current = 0;
                    try {
                        current = stepService.getCurrentTimeSportStep();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    // Redraws only on change. Going from 4200 to 4200 does nothing, while going
                    // from 4200 to 4310 updates stepCount and the arc.
                    if (stepCount != current) {
                        stepCount = current;
                        initContentView();
                    }
                }
                pollTimer.sendEmptyMessageDelayed(0, pollInterval);
            }
            return false;
        }
    }
}
