/*
 * Shows the user's messages in a RecyclerView. initViews places the title bar under the status
 * bar, attaches a new UserPresenter and sets a linear layout manager. initListeners then builds
 * the adapter over an empty list and asks the presenter to load. A loaded list replaces the rows,
 * an empty one shows an empty-state view, loading calls go to the base helpers, and errors become
 * toasts. Tapping a child view of a message of type 0 opens a dialog with its content.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resources.ImmersiveBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenleno.app.R;
import com.zenleno.app.adapter.UserMessageAdapter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.bean.Message2;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.entity.ApiResponse;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.mvp.view.TipContract;
import com.zenleno.app.user.presenter.UserPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's messages loaded through UserPresenter. Results arrive in showTipWithExtra and
 * failures in showError.
 */
public class UserMessageActivity extends
        BaseMvpActivity<UserPresenter> implements BaseQuickAdapter.OnItemChildClickListener, TipContract.TipView {

    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.rv_user_message)
    RecyclerView rv_user_message;

    /**
     * Built in initListeners over messages and kept so the presenter callbacks can change the
     * rows.
     */
    private UserMessageAdapter adapter;
    /**
     * The list handed to the adapter; onItemChildClick reads tapped items from it by position.
     */
    private List<Message2> messages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ImmersiveBarUtils.applyImmersiveBar(this);
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        // Full width and wrap height with a top margin of the status bar height; these replace the
        // bar's earlier params and are RelativeLayout params, so its parent must be a
        // RelativeLayout.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = AppManager.statusBarHeight;
        layout_title_setting.setLayoutParams(lp);
        tv_top_title.setText("我的消息");
        // The presenter is created here because initListeners, which runs right after, starts loading
        // through it.
        presenter = new UserPresenter();
        presenter.attachView(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_user_message.setLayoutManager(linearLayoutManager);

    }

    @Override
    protected void initListeners() {
        messages = new ArrayList<>();
        adapter = new UserMessageAdapter(messages, this);
        rv_user_message.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        // Loaded after the adapter exists: the answer may come back at once.
        presenter.loadMessages();
    }

    @Override
    public void showTipWithExtra(String tip, Object extra) {
        // Extras that are not a List are ignored; list elements are cast to Message2 without a
        // check.
        if (extra instanceof List) {
            List<Message2> messages = (List<Message2>) extra;
            // An empty result sets the empty-state view and returns without calling replaceData.
            if (messages.size() == 0) {
                View view = LayoutInflater.from(this).inflate(R.layout.layout_status_empty_message, null, false);
                adapter.setEmptyView(view);
                return;
            }

            // Puts the loaded messages into the adapter in place of its current rows.
            adapter.replaceData(messages);
        }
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
    public void showError(Throwable error) {
        if (error instanceof ApiException) {
            ApiException exception = (ApiException) error;
            switch (exception.getCode()) {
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
                    showToast(this, exception.getErrorMessage());
                    break;
            }

        } else {
            showToast(this, "系统忙，请稍后再试！");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_message;
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    public void setResultListener(ApiResponse resultListener) {

    }

    @OnClick({R.id.linear_left_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position is the adapter row, so it indexes the list the adapter was given.
        Message2 messageBean = messages.get(position);
        // Only type 0 opens a dialog; taps on other types do nothing.
        if (messageBean.getType() == 0) {
            DialogHelper.showSimpleDialog(this, messageBean.getContent(), null);
        }
    }

}
