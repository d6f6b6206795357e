/*
 * Lists customer-service contacts and lets the user open a chat or copy a contact code. initData
 * binds views, initViews builds the list, adapter, header and footer and attaches the presenter,
 * and initListeners asks the presenter for the contacts. showRanking appends the result to items
 * and refreshes the adapter. Taps inside a row come back to onItemChildClick, which reads the
 * contact from items by position and either confirms and opens an external chat app or copies the
 * code to the clipboard. Errors only raise a toast.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.resources.ImmersiveBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenleno.app.R;
import com.zenleno.app.adapter.UserServiceAdapter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.bean.NoticeResponse;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.mvp.view.RankingContract;
import com.zenleno.app.user.presenter.UserServicePresenter;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.ClipboardWatcher;

import java.util.ArrayList;
import java.util.List;

public class UserCustomerServiceActivity extends BaseMvpActivity<UserServicePresenter> implements BaseQuickAdapter.OnItemChildClickListener, RankingContract.RankingView {


    @BindView(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @BindView(R.id.rv_user_service)
    RecyclerView rv_user_service;
    private UserServiceAdapter adapter;
    /**
     * The list handed to the adapter's constructor; showRanking appends to it and onItemChildClick
     * indexes into it.
     */
    private List<NoticeResponse.Notice> items;
    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_customer_service;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ImmersiveBarUtils.setImmersive(this);
        // Views must be bound before initViews touches them.
        ButterKnife.bind(this);
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        items = new ArrayList<>();
        adapter = new UserServiceAdapter(this, items);
        presenter = new UserServicePresenter();
        presenter.attachView(this);
        // Pushes the title bar down by AppManager.statusBarHeight as a top margin, replacing the layout
        // params set in XML.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = AppManager.statusBarHeight;
        layout_title_setting.setLayoutParams(layoutParams);
        tv_top_title.setText("专属人工客服");
        rv_user_service.setLayoutManager(new LinearLayoutManager(this));
        rv_user_service.setAdapter(adapter);
        // Inflating with rv_user_service as parent but without attaching gives the header and
        // footer layout params suited to the list.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_user_service_item_top, rv_user_service, false);
        View view1 = LayoutInflater.from(this).inflate(R.layout.layout_user_service_end, rv_user_service, false);
        adapter.addHeaderView(view);
        adapter.addFooterView(view1);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initListeners() {
        // Called once per screen; a second call would append the same contacts again, since
        // showRanking never clears items.
        presenter.loadServices();
    }

    @Override
    protected Activity getActivity2() {
        return this;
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
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showError(Throwable throwable) {
        // Codes 10000 to 10003 map to fixed messages, other ApiException codes show the
        // exception's message, and other throwables get a generic one; the list is left unchanged.
        if (throwable instanceof ApiException) {
            ApiException e = (ApiException) throwable;
            switch (e.getCode()) {
                case 10000:
                    Toast(UserCustomerServiceActivity.this, "系统忙，请稍等一下！");
                    break;
                case 10001:
                    Toast(UserCustomerServiceActivity.this, "出错了哦，请稍后再试！");
                    break;
                case 10002:
                    Toast(UserCustomerServiceActivity.this, "哦豁！您的网络似乎不通畅！");
                    break;
                case 10003:
                    Toast(UserCustomerServiceActivity.this, "出错啦，请稍等一下！");
                    break;
                default:
                    Toast(UserCustomerServiceActivity.this, e.getMessage());
                    break;
            }
        } else {
            Toast(UserCustomerServiceActivity.this, "系统忙，请稍后再试！");
        }
    }

    @Override
    public void showRanking(List<NoticeResponse.Notice> ranking) {
        // Appends rather than replaces, so the header, the footer and any earlier entries are
        // kept.
        items.addAll(ranking);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position is used as an index into items, which holds only contacts; the header and
        // footer views are not part of it.
        NoticeResponse.Notice item = items.get(position);
        switch (view.getId()) {
            case R.id.linear_user_service_item_base:
                // Only the row tap is throttled through ClickThrottle; the copy action below is
                // not.
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    DialogHelper.showCancelConfirmDialog(getActivity2(), "在线客服免费指导购物省钱，现在咨询？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Type 1 launches an installed app by its hard-coded package name;
                            // every other type opens a chat URI built from the contact's code.
                            if (item.getType() == 1) { //微信
                                try {
                                    // If the package is not installed, getLaunchIntentForPackage
                                    // returns null, so intent.getComponent() throws and the catch
                                    // shows the not-installed toast.
                                    PackageManager packageManager = getPackageManager();
                                    Intent intent;
                                    intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                                    // A fresh MAIN/LAUNCHER intent with only the component copied
                                    // starts the app at its launcher entry in a new task.
                                    Intent openChatIntent = new Intent(Intent.ACTION_MAIN);
                                    openChatIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                    openChatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    openChatIntent.setComponent(intent.getComponent());
                                    startActivity(openChatIntent);
                                } catch (Exception e) {
                                    Toast(getActivity2(), "您手机上微信未正确安装！");
                                }
                            } else { //QQ
                                try {
                                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + item.getCode();
                                    // Starting the chat URI throws when no app handles it, and the
                                    // catch reports that as not installed.
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                } catch (Exception e) {
                                    Toast(getActivity2(), "您手机上QQ未正确安装！");
                                }
                            }
                        }
                    });
                }
                break;
            case R.id.tv_contact_op_remind:
                ClipboardManager copyCode = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip is labelled with ClipboardWatcher.copyPrefix and holds the contact's
                // code as plain text.
                ClipData clipData = ClipData.newPlainText(ClipboardWatcher.copyPrefix, item.getCode());
                copyCode.setPrimaryClip(clipData);
                ToastSuccess(UserCustomerServiceActivity.this, getString(R.string.clipboard_copy_success));
                break;
            default:
                break;
        }
    }
}
