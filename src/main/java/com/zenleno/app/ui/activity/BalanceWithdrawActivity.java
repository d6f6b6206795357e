package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.dialog.WithdrawTypeDialog;
import com.zenleno.app.entity.ApiResponse;
import com.zenleno.app.entity.StatusResponse;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.mvp.view.TipContract;
import com.zenleno.app.user.presenter.UserPresenter;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.widget.CleanableEditText;

/**
 * 余额提现: an amount of the balance (UserInfo coins) to an account picked in WithdrawTypeDialog,
 * applied for through UserPresenter.applyWithdraw. An empty amount, or one over the balance, is
 * refused before any request.
 */
public class BalanceWithdrawActivity extends BaseMvpActivity<UserPresenter> implements TipContract.TipView {

    /** the account types sent with the application */
    private static final int TYPE_ALIPAY = 1;
    private static final int TYPE_WECHAT = 2;

    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_withdraw_balance)
    TextView tv_withdraw_balance;
    @BindView(R.id.edt_withdraw_money)
    CleanableEditText edt_withdraw_money;
    @BindView(R.id.tv_withdraw_type)
    TextView tv_withdraw_type;

    /**
     * The picked account type; 0 until one is picked.
     */
    private int withdrawType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_withdraw;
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
        presenter = new UserPresenter();
        presenter.attachView(this);
        layout_title_setting.setPadding(0, AppManager.statusBarHeight, 0, 0);
        tv_top_title.setText("余额提现");
    }

    @Override
    protected void initListeners() {
        tv_withdraw_balance.setText(String.valueOf(UserInfo.getInstance().getCoins()));
    }

    @OnClick({R.id.linear_left_back, R.id.linear_withdraw_type, R.id.btn_withdraw_commit, R.id.tv_withdraw_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.linear_withdraw_type:
                showTypeDialog();
                break;
            case R.id.tv_withdraw_history:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    ActivityNavigator.start(this, BalanceWithdrawHistoryActivity.class);
                }
                break;
            case R.id.btn_withdraw_commit:
                String money = edt_withdraw_money.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    showToastLong(this, "请输入提现金额");
                    return;
                }
                double amount;
                try {
                    amount = Double.parseDouble(money);
                } catch (NumberFormatException e) {
                    showToastLong(this, "请输入正确的提现金额");
                    return;
                }
                if (amount <= 0) {
                    showToastLong(this, "请输入正确的提现金额");
                    return;
                }
                if (amount > UserInfo.getInstance().getCoins()) {
                    DialogHelper.showCommonFragmentDialog(this, "余额不足哦", "赶紧去赚更多收益吧！");
                    return;
                }
                if (withdrawType == 0) {
                    showTypeDialog();
                    return;
                }
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    presenter.applyWithdraw(withdrawType, money);
                }
                break;
        }
    }

    /**
     * Alipay needs a bound Alipay account; without one the user is offered the binding screen.
     */
    private void showTypeDialog() {
        final WithdrawTypeDialog dialog = new WithdrawTypeDialog(this);
        dialog.setListener(new WithdrawTypeDialog.OnWithdrawTypeClickListener() {
            @Override
            public void onAlipay() {
                dialog.dismiss();
                if (UserInfo.getInstance().getRewardPoints() != 1) {
                    DialogHelper.showCancelConfirmDialog(getActivity2(), "您还没有绑定支付宝，现在绑定？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                            ActivityNavigator.start(getActivity2(), UserSettingAlipayActivity.class);
                        }
                    });
                    return;
                }
                withdrawType = TYPE_ALIPAY;
                tv_withdraw_type.setText("支付宝");
            }

            @Override
            public void onWechat() {
                dialog.dismiss();
                withdrawType = TYPE_WECHAT;
                tv_withdraw_type.setText("微信");
            }
        }).show();
    }

    @Override
    public void setResultListener(ApiResponse response) {
    }

    @Override
    public void showTipWithExtra(String message, Object extra) {
        showToastLong(this, message);
        finish();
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
    public void showError(Throwable e) {
        if (e instanceof ApiException) {
            ApiException ex = (ApiException) e;
            switch (ex.getCode()) {
                case 10000:
                    showToast(this, "系统忙，请稍等一下！");
                    break;
                case 10001:
                    showToast(this, "出错了哦，请稍后再试！");
                    break;
                case 10002:
                    showToast(this, "哦豁！您的网络似乎不通畅！");
                    break;
                case 10003:
                    showToast(this, "出错啦，请稍等一下！");
                    break;
                default:
                    if (ex.getData() instanceof StatusResponse) {
                        StatusResponse result = (StatusResponse) ex.getData();
                        if (result.getStatusMessage() != null && result.getStatusMessage().size() >= 1) {
                            showToast(this, result.getStatusMessage().get(0));
                        }
                    } else if (ex.getErrorMessage() != null) {
                        showToast(this, ex.getErrorMessage());
                    }
                    break;
            }
        } else {
            showToast(this, "系统忙，请稍后再试！");
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }
}
