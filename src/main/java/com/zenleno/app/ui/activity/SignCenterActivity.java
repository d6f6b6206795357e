/*
 * Shows the sign-in center: points from the UserInfo singleton, today's task status from
 * ProfilePresenter, and buttons that open sign-in, the lottery or a WeChat mini program. initData
 * sets the immersive status bar and registers with EventBus. It then runs initViews, which creates
 * and attaches the presenter, before initListeners, which calls presenter.loadDetail, so that
 * order is required. The presenter answers through showDetail, and sticky ResultWrapper events
 * arrive in getEventData on the main thread. onDestroy disposes the presenter and unregisters from
 * EventBus before the base teardown.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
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
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.bean.TodayStatus;
import com.zenleno.app.entity.AppConfig;
import com.zenleno.app.entity.ResultWrapper;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.mvp.view.DetailContract;
import com.zenleno.app.user.presenter.ProfilePresenter;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.wxapi.WechatHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignCenterActivity extends BaseMvpActivity<ProfilePresenter> implements DetailContract.DetailView {

    @BindView(R.id.layout_title_sign_center)
    LinearLayout layout_title_sign_center;

    @BindView(R.id.tv_sign_task_sign_in)
    TextView tv_sign_task_sign_in;

    @BindView(R.id.tv_sign_task_play)
    TextView tv_sign_task_play;

    @BindView(R.id.tv_sign_task_get_coupon)
    TextView tv_sign_task_get_coupon;

    @BindView(R.id.tv_sign_task_get_take_out_redpacket)
    TextView tv_sign_task_get_take_out_redpacket;

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    @BindView(R.id.tv_sign_center_module_points_info_num)
    TextView tv_sign_center_module_points_info_num;

    @BindView(R.id.tv_sign_center_module_points_total_info_num)
    TextView tv_sign_center_module_points_total_info_num;

    @Override
    protected void initListeners() {
        // Runs after initViews because presenter is created there; the reply to loadDetail lands
        // in showDetail.
        tv_top_title.setText("签到中心");
        presenter.loadDetail();
        UserInfo userInfo = UserInfo.getInstance();
        tv_sign_center_module_points_info_num.setText(userInfo.getScore());
        // String.valueOf turns the numeric count into text before setText.
        tv_sign_center_module_points_total_info_num.setText(String.valueOf(userInfo.getPointsCount()));
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.dispose();
        }
        // Pairs with the register in initData; EventBus keeps a registered subscriber referenced
        // until it is unregistered.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        presenter = new ProfilePresenter();
        presenter.attachView(this);
        layout_title_sign_center.setPadding(0, AppManager.statusBarHeight, 0, 0);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_center_new;
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    protected void initData(@Nullable Bundle bundle) {
        ImmersiveBarUtils.setImmersiveStatusBar(SignCenterActivity.this);
        // The subscriber is sticky, so a ResultWrapper posted before this point is delivered to
        // getEventData as soon as registration happens.
        EventBus.getDefault().register(this);//注册在当前类中监听数据变更
        initViews();
        initListeners();
    }

    /**
     * Both the mini program id and the page path come from the AppConfig singleton, and
     * WechatHelper is initialised with this activity before the launch.
     */
    private void openMiniProgram() {//通过微信打开小程序
        String origin = AppConfig.getInstance().getEleAppId();//小程序原始id
        String url = AppConfig.getInstance().getEleAppPath();//拉起小程序页面的路径
        WechatHelper.getInstance().init(this).launchMiniProgram(origin, url);
    }

    @OnClick({
            R.id.linear_left_back,
            R.id.tv_sign_task_sign_in,
            R.id.tv_sign_task_play,
            R.id.tv_sign_task_get_coupon,
            R.id.tv_sign_task_get_take_out_redpacket})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.tv_sign_task_sign_in://立即签到
                // Each task button checks login first: a null user id shows a long toast and
                // returns before ClickThrottle is consulted, so a refused tap is not recorded by
                // the throttle.
                if (UserInfo.getInstance().getUserId() == null) {
                    showToastLong(this, "您尚未登录！");
                    return;
                }
                // Repeated taps on the same button id are dropped by ClickThrottle.
                if (!ClickThrottle.isRepeatClick(R.id.tv_sign_task_sign_in))
                    ActivityNavigator.startActivity(getActivity2(), UserSignInActivity.class);
                break;
            case R.id.tv_sign_task_play://开始游戏
                if (UserInfo.getInstance().getUserId() == null) {
                    showToastLong(this, "您尚未登录！");
                    return;
                }
                if (!ClickThrottle.isRepeatClick(R.id.tv_sign_task_play))
                    ActivityNavigator.startActivity(getActivity2(), LotteryDrawActivity.class);
                break;
            case R.id.tv_sign_task_get_take_out_redpacket://打开外卖红包小程序
                if (UserInfo.getInstance().getUserId() == null) {
                    showToastLong(this, "您尚未登录！");
                    return;
                }
                if (!ClickThrottle.isRepeatClick(R.id.tv_sign_task_get_take_out_redpacket))
                    openMiniProgram();
                break;
            // The coupon button is bound for clicks, but this case only breaks.
            case R.id.tv_sign_task_get_coupon:
                break;
        }
    }

    @Override
    public void showDetail(TodayStatus result) {
        // Only sets the done label; a false flag leaves the text the layout gave the button.
        if (result.isTodaySignIn()) {
            tv_sign_task_sign_in.setText(R.string.task_done);
        }
        if (result.isTodayPlayLottery()) {
            tv_sign_task_play.setText(R.string.task_done);
        }
    }

    @Override
    public void showError(Throwable e) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)//ThreadMode：指定该方法运行线程,本类作为接收端用
    public void getEventData(ResultWrapper event) {
        // Only events with code 12 show a toast; any other code is ignored.
        if (event.getCode() == 12) {
            showToastLong(getActivity2(), "微信返回");
        }
    }
}
