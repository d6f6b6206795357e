/*
 * Shows a splash screen with a progress view that a CountDownTimer advances once per second over
 * three seconds. The activity finishes when the timer ends, when the skip area is tapped, or when
 * the progress view calls onOverflow, whichever comes first.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenleno.app.R;
import com.zenleno.app.base.BaseActivity;
import com.zenleno.app.customview.TasksCompletedView;
import com.zenleno.app.utils.LogStub;

public class SplashActivity extends BaseActivity implements TasksCompletedView.OverflowCallback {

    @BindView(R.id.mTasksView)
    TasksCompletedView mTasksView;

    @BindView(R.id.lvSkip)
    LinearLayout lvSkip;

    /**
     * Tick counter for the timer; each onTick adds one and passes the new value to the view.
     */
    private int progress;

    @Override
    protected void initViews() {
        mTasksView.setCallBack(this);
        // The total is 2, while the 3000 ms timer with 1000 ms steps can tick more often than
        // that, so progress may go past the total.
        mTasksView.setTotalProgress(2);
    }

    @Override
    protected void initListeners() {
        CountDownTimer timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                progress++;
                mTasksView.setProgress(progress);
                LogStub.logDebug("CountDownTimer" + "当前时间：" + progress);
            }

            @Override
            public void onFinish() {
                // Ends the splash after 3000 ms if a skip tap or onOverflow has not already done
                // so.
                finish();
            }
        };
        timer.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void initData(@Nullable Bundle bundle) {
        initViews();
        initListeners();
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @OnClick(R.id.lvSkip)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onOverflow() {
        SplashActivity.this.finish();
    }
}
