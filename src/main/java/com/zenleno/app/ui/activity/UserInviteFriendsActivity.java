/*
 * Shows the list of members the user invited, along with their count. initViews attaches an
 * InvitePresenter to this screen and shares one list between the field and the adapter, and
 * initListeners then asks the presenter for the invitees. The answer arrives through showCoupons,
 * which refills that list and sets the count. Failures arrive through showError, which swaps the
 * loading panel for the reload panel. The reload button repeats the request the same way the first
 * load does.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resources.ImmersiveBarUtils;
import com.zenleno.app.R;
import com.zenleno.app.adapter.UserInviteFriendsAdapter;
import com.zenleno.app.bean.MemberResponse;
import com.zenleno.app.mvp.view.CouponContract;
import com.zenleno.app.user.presenter.InvitePresenter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.utils.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的邀请: the members the user invited, from InvitePresenter.loadInvitees, and their count.
 */
public class UserInviteFriendsActivity extends BaseMvpActivity<InvitePresenter> implements CouponContract.CouponView {

    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.rv_user_invite_friends)
    RecyclerView rv_user_invite_friends;
    @BindView(R.id.linear_net_error_reload)
    LinearLayout linear_net_error_reload;
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;
    @BindView(R.id.tv_invite_friends_count)
    TextView tv_invite_friends_count;

    /**
     * The adapter holds this same list; answers replace its content.
     */
    private List<MemberResponse.Member> items;
    private UserInviteFriendsAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_invite_friends;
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
        // The presenter is created here rather than by the base class, so initViews must run
        // before initListeners calls loadInvitees.
        presenter = new InvitePresenter();
        presenter.attachView(this);
        layout_title_setting.setPadding(0, AppManager.statusBarHeight, 0, 0);
        tv_top_title.setText("我的邀请");
        items = new ArrayList<>();
        adapter = new UserInviteFriendsAdapter(this, items);
        rv_user_invite_friends.setLayoutManager(new LinearLayoutManager(this));
        rv_user_invite_friends.setAdapter(adapter);
        // The loading panel stays until the list or an error arrives.
        linear_net_error_reload.setVisibility(View.GONE);
        linear_loading.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListeners() {
        presenter.loadInvitees();
    }

    /**
     * Back closes the screen. Reload and the Wi-Fi settings link each pass through ClickThrottle
     * keyed by their own view id, so a throttled reload does not block the settings link.
     */
    @OnClick({R.id.linear_left_back, R.id.btn_net_error_reload, R.id.tv_net_error_go_net_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.btn_net_error_reload:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    // Reload puts the panels back into the state initViews sets before the first
                    // request, so showData or showError can hide the loading panel again.
                    linear_net_error_reload.setVisibility(View.GONE);
                    linear_loading.setVisibility(View.VISIBLE);
                    presenter.loadInvitees();
                }
                break;
            case R.id.tv_net_error_go_net_setting:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    // Opens the system Wi-Fi settings on top of this screen, so coming back lets
                    // the user press reload.
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
                break;

        }
    }

    /**
     * Shows the answer in place of the list so far; an empty answer shows the empty layout.
     */
    private void showData(List<MemberResponse.Member> list) {
        // Both panels are hidden whatever the answer is, including null.
        linear_net_error_reload.setVisibility(View.GONE);
        linear_loading.setVisibility(View.GONE);
        items.clear();
        // A null answer is treated as empty, and the old rows are still cleared.
        if (list != null) {
            items.addAll(list);
        }
        // The empty view is set only when no rows remain; nothing here removes it when a later
        // answer has rows.
        if (items.isEmpty()) {
            adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_data_empty, null, false));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCoupons(List<MemberResponse.Member> list) {
        showData(list);
        // The count is read from items after showData, so a null answer shows 0 and a list of 5
        // members shows 5.
        tv_invite_friends_count.setText(String.valueOf(items.size()));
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
        // Errors of any kind hide the loading panel and show the reload panel, leaving the current
        // rows as they were.
        linear_loading.setVisibility(View.GONE);
        linear_net_error_reload.setVisibility(View.VISIBLE);
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            // Codes 10000 to 10003 get fixed messages, and any other code shows the server's own
            // error message.
            switch (apiException.getCode()) {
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
                    showToast(this, apiException.getErrorMessage());
                    break;
            }
        } else {
            // Exceptions that are not ApiException all get one generic message.
            showToast(this, "系统忙，请稍后再试！");
        }
    }
}
