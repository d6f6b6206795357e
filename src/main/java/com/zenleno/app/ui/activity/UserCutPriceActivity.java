/*
 * Shows the current user's price-cut entries in a list and lets them share an entry or open its
 * details. initData sets the status bar, then initViews builds the presenter and the stacked row
 * adapters, then initListeners asks the presenter for page 1. The presenter answers through
 * showData, showError and showResult. showData appends rows to cutPriceList, which the list
 * adapter renders and the item listener reads by position, so all three share one backing list. A
 * start tap must pass local checks before a share command is requested, and a ChatMessage result
 * becomes clipboard text plus a share dialog.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resources.ImmersiveBarUtils;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.zenleno.app.R;
import com.zenleno.app.adapter.EmptyViewAdapter;
import com.zenleno.app.adapter.LinearAdapter;
import com.zenleno.app.adapter.UserCutPriceAdapter;
import com.zenleno.app.config.ShareTextConfig;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.bean.ChatMessage;
import com.zenleno.app.bean.CutPrice;
import com.zenleno.app.cutprice.contract.CutPriceContract;
import com.zenleno.app.cutprice.presenter.CutPricePresenter;
import com.zenleno.app.dialog.CutPriceShareDialog;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.ClipboardWatcher;
import com.zenleno.app.utils.DateUtil;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.wxapi.WechatHelper;

import java.util.ArrayList;
import java.util.List;

//  我的砍价
public class UserCutPriceActivity extends BaseMvpActivity<CutPricePresenter> implements CutPriceContract.View2 {
    @BindView(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @BindView(R.id.layout_user_cut_price_title)
    LinearLayout layout_user_cut_price_title;
    /**
     * Hosts every row adapter through delegateAdapter; its layout manager and adapter are set in
     * initViews.
     */
    @BindView(R.id.rv_ten_points_lucky)
    RecyclerView rv_ten_points_lucky;
    /**
     * Reload panel; its reload button and Wi-Fi settings link are handled in onViewClicked.
     */
    @BindView(R.id.linear_net_error_reload)
    LinearLayout linear_net_error_reload;
    /**
     * Visible from initViews until showData or an ApiException in showError hides it.
     */
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;

    /**
     * One DelegateAdapter stacks the row adapters in the order they are added: the list adapter
     * first, then the bottom rule, then any empty-view adapter from showEmptyView.
     */
    private DelegateAdapter delegateAdapter;
    private UserCutPriceAdapter cutPriceAdapter;
    /**
     * Backing list shared by cutPriceAdapter and CutPriceItemClickListener; showData appends to it
     * and the reload button clears it.
     */
    private List<CutPrice> cutPriceList;
    /**
     * Stays null until showEmptyView runs on an empty result, so showData checks it before
     * removing it.
     */
    private EmptyViewAdapter emptyViewAdapter;

    @Override
    protected void initViews() {
        // The presenter has to exist before initData calls initListeners, and it is attached to this
        // CutPriceContract.View2.
        presenter = new CutPricePresenter( this);
        presenter.attachView(this);

        // The same VirtualLayoutManager is passed to DelegateAdapter, which lays out each
        // sub-adapter through its own helper; false keeps item view types separate per
        // sub-adapter.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        rv_ten_points_lucky.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, false);

        // Pushes the title bar below the status bar, because the immersive status bar set in
        // initData lets content draw under it.
        layout_user_cut_price_title.setPadding(0, AppManager.statusBarHeight, 0, 0);

        initCutPriceAdapter();
        initBottomRule();

        rv_ten_points_lucky.setAdapter(delegateAdapter);

        linear_net_error_reload.setVisibility(View.GONE);
        linear_loading.setVisibility(View.VISIBLE);
    }

    private void initCutPriceAdapter() {
        cutPriceList = new ArrayList<>();

        cutPriceAdapter = new UserCutPriceAdapter(this, cutPriceList);
        cutPriceAdapter.setListener(new CutPriceItemClickListener());
        delegateAdapter.addAdapter(cutPriceAdapter);
    }

    /**
     * Adds a single row adapter built from item_cut_price_rule_bottom as the footer; it is added
     * after the list adapter, so it sits below every row.
     */
    private void initBottomRule() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper(1);
        delegateAdapter.addAdapter(new LinearAdapter(this, linearLayoutHelper, R.layout.item_cut_price_rule_bottom, 2));
    }

    /**
     * Each call builds a new EmptyViewAdapter, appends it after the footer and stores it in
     * emptyViewAdapter; the caller must then notify delegateAdapter.
     */
    private void showEmptyView(String message) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper(1);
        emptyViewAdapter = new EmptyViewAdapter(this, linearLayoutHelper, R.layout.layout_goods_detail_status_no_data_top, 2, message);
        delegateAdapter.addAdapter(emptyViewAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_cut_price;
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
//        改变状态栏
        ImmersiveBarUtils.setImmersiveStatusBar(this);

        initViews();
        initListeners();
    }

    @Override
    protected void initListeners() {
        // Requests page 1 for the current user id; every load and reload starts again from page 1.
        presenter.loadMyCutPrices(UserInfo.getUserIdString(), 1);
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void showError(Throwable e) {
        // Only an ApiException hides the loading panel; any other throwable changes no panel and
        // shows a generic toast.
        if (e instanceof ApiException) {
            linear_loading.setVisibility(View.GONE);
            ApiException apiException = (ApiException) e;
            // Codes 10000 to 10003 map to fixed messages, and any other code shows the server's
            // own error message.
            switch (apiException.getCode()) {
                //系统级错误
                case 10000:
                    showToast(this, "系统忙，请稍等一下！");
                    break;
                case 10001:
                    showToast(this, "出错了哦，请稍后再试！");
                    break;
                //网络问题
                case 10002:
                    // Code 10002 is the only one that reveals the reload panel, whose button calls
                    // initListeners again.
                    linear_net_error_reload.setVisibility(View.VISIBLE);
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
            showToast(this, "系统忙，请稍后再试！");
        }
    }

    @Override
    public void showData(Object object) {
        // Only an ArrayList counts as a result; any other object is ignored and the panels stay as
        // they are.
        if (object instanceof ArrayList) {
            List<CutPrice> list = (List<CutPrice>) object;
            linear_net_error_reload.setVisibility(View.GONE);
            linear_loading.setVisibility(View.GONE);

            //暂无数据
            if (list.size() == 0) {
                showEmptyView("快去邀请好友一起免费拿吧~");
                delegateAdapter.notifyDataSetChanged();
                return;
            }

            // A non-empty result removes any empty-view row left by an earlier empty response
            // before rows are appended.
            if (emptyViewAdapter != null) {
                delegateAdapter.removeAdapter(emptyViewAdapter);
            }

            // Appends to the shared list; cutPriceAdapter reads that list directly, so notifying
            // it is enough to redraw.
            cutPriceList.addAll(list);

            cutPriceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showResult(Object object) {
        // Only a ChatMessage is handled; its command is the part the share text is built around.
        if (object instanceof ChatMessage) {
            ChatMessage chatMessage = (ChatMessage) object;

            // The text starts with two 10-digit random number strings joined by a dot, so that
            // prefix is always 21 characters (10 + 1 + 10), then a fixed copy prompt, then the
            // command with one random symbol on each side.
            String message = StringUtils.randomNumberString(10) + "." + StringUtils.randomNumberString(10) + "复制整段话"
                    + StringUtils.randomSymbol(1) + chatMessage.getCommand() + StringUtils.randomSymbol(1);

            // A randomly chosen share line from ShareTextConfig follows the command, so two shares
            // of the same entry can differ.
            String shareMessage = ShareTextConfig.randomShareMessage();

            // The full text goes on the clipboard through ClipboardWatcher under its searchKey and
            // is also passed to the share dialog, so copied and shown text are identical.
            ClipboardWatcher.peekInstance().setClipText(ClipboardWatcher.peekInstance().searchKey, message + shareMessage + "→打开【示例应用】");

            showShareDialog(message + shareMessage + "→打开【示例应用】");
        }
    }

    /**
     * Called by the view binding for the four ids listed; every action except back is also guarded
     * by ClickThrottle on its view id.
     */
    @OnClick({R.id.linear_left_back, R.id.btn_net_error_reload, R.id.tv_net_error_go_net_setting, R.id.tv_my_cut_price_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.linear_left_back:
                finish();
                break;
            //重新加载
            case R.id.btn_net_error_reload:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    // The list is cleared before initListeners so the next showData does not append
                    // onto the old rows.
                    cutPriceList.clear();
                    linear_net_error_reload.setVisibility(View.GONE);
                    linear_loading.setVisibility(View.VISIBLE);
                    initListeners();
                }
                break;
            //打开网络设置
            case R.id.tv_net_error_go_net_setting:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    // Opens the system Wi-Fi settings screen so the user can restore connectivity
                    // before pressing reload.
                    startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                }
                break;
            case R.id.tv_my_cut_price_order:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    // Opens the price-cut order screen, UserCutPriceOrderActivity.
                    ActivityNavigator.openActivity(getActivity2(), UserCutPriceOrderActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter's timers are cancelled and the presenter disposed; both null checks cover a
        // destroy that happens before initViews created them.
        if (cutPriceAdapter != null) {
            cutPriceAdapter.cancelAllTimers();
        }
        if (presenter != null) {
            presenter.dispose();
        }
    }

    /**
     * Handles taps inside list rows; position indexes cutPriceList, so it must match the rows the
     * adapter currently shows.
     */
    private class CutPriceItemClickListener extends UserCutPriceAdapter.ClickListener {
        @Override
        protected void onClick(View view, int position) {
            switch (view.getId()) {
                case R.id.btn_user_cut_price_start:
                    CutPrice cutPrice = cutPriceList.get(position);

                    // Checks run in order, already succeeded, then ended, then no default address,
                    // and the first match shows its message and stops.
                    if(cutPrice.getSuccessStatus() == 1) {
                        showTipToast(getActivity2(), "砍价已成功啦~");
                        return;
                    }

                    // An end time equal to now already counts as ended: endTime 1000 with current
                    // seconds 1000 shows the ended toast.
                    if(cutPrice.getEndTime() <= DateUtil.currentSeconds()) {
                        showTipToast(getActivity2(), "砍价已结束~");
                        return;
                    }

                    //判断用户是否有默认地址
                    if(UserInfo.getInstance().getVerified() <= 0) {
                        DialogHelper.showCancelConfirmDialog(getActivity2(), "没有默认收货地址，现在设置？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ActivityNavigator.openActivity(getActivity2(), UserAddressActivity.class);
                            }
                        });
                        return;
                    }

                    // The throttle applies only to the command request, so the toasts and the
                    // address dialog above appear on every tap.
                    if (!ClickThrottle.isRepeatClick(view.getId())) {
                        // Asks the presenter for this entry's share command; showResult turns a
                        // ChatMessage result into share text.
                        presenter.loadCutPriceCommand(position, cutPrice.getId());
                    }

                    break;
                //砍价详情
                case R.id.baseview_cut_price_user:
                    if (!ClickThrottle.isRepeatClick(view.getId())) {
                        // Passes the tapped CutPrice under the key cut_price_user to
                        // CutPriceUserDetailActivity.
                        ActivityNavigator.openActivityWithData(cutPriceList.get(position), "cut_price_user", getActivity2(), CutPriceUserDetailActivity.class);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The message is final so the confirm callback shares through WechatHelper the same text the
     * dialog shows, then dismisses it; onClose adds no action of its own.
     */
    private void showShareDialog(final String message) {
        final CutPriceShareDialog dialog = new CutPriceShareDialog(getActivity2());
        dialog.setListener(new CutPriceShareDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                //分享
                WechatHelper.getInstance().init(getActivity2()).shareText(message, 1);
                dialog.dismiss();
            }

            @Override
            public void onClose() {

            }
        });
        dialog.setMessage(message).show();
    }
}
