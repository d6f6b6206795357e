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

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.resources.ImmersiveBarUtils;
import com.zenleno.app.R;
import com.zenleno.app.adapter.CutPriceAdapter;
import com.zenleno.app.adapter.EmptyViewAdapter;
import com.zenleno.app.adapter.LinearAdapter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.bean.ChatMessage;
import com.zenleno.app.bean.CutPrice;
import com.zenleno.app.bean.CutPriceGoods;
import com.zenleno.app.cutprice.contract.CutPriceContract;
import com.zenleno.app.cutprice.presenter.CutPricePresenter;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.entity.ResultWrapper;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.navigation.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 免费拿: the goods a cut-price can be started on (CutPricePresenter.loadGoodsList). Starting one opens
 * the user's cut-prices, where it is shared. A friend's share word from the clipboard arrives as
 * the "command" extra, or as event 30 while the screen is open, and is helped at once.
 */
public class CutPriceActivity extends BaseMvpActivity<CutPricePresenter> implements CutPriceContract.View2 {

    @BindView(R.id.layout_cut_price_title)
    LinearLayout layout_cut_price_title;
    @BindView(R.id.rv_cut_price_goods)
    RecyclerView rv_cut_price_goods;
    @BindView(R.id.linear_net_error_reload)
    LinearLayout linear_net_error_reload;
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;

    private DelegateAdapter delegateAdapter;
    private CutPriceAdapter goodsAdapter;
    /**
     * The adapter holds this same list; answers are appended to it.
     */
    private List<CutPriceGoods> goodsList;
    private EmptyViewAdapter emptyViewAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cut_price;
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ImmersiveBarUtils.setImmersiveStatusBar(this);
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        presenter = new CutPricePresenter(this);
        presenter.attachView(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        layout_cut_price_title.setPadding(0, AppManager.statusBarHeight, 0, 0);

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        rv_cut_price_goods.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        goodsList = new ArrayList<>();
        goodsAdapter = new CutPriceAdapter(this, goodsList);
        goodsAdapter.setListener(new GoodsClickListener());
        delegateAdapter.addAdapter(goodsAdapter);
        delegateAdapter.addAdapter(new LinearAdapter(this, new LinearLayoutHelper(1), R.layout.item_cut_price_rule_bottom, 2));
        rv_cut_price_goods.setAdapter(delegateAdapter);

        linear_net_error_reload.setVisibility(View.GONE);
        linear_loading.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListeners() {
        presenter.loadGoodsList(1);
        ChatMessage command = (ChatMessage) getIntent().getSerializableExtra("command");
        if (command != null) {
            helpFriend(command);
        }
    }

    /**
     * Helps the friend whose share word the message carries.
     */
    private void helpFriend(ChatMessage command) {
        if (!StringUtils.isEmptyObject(command.getCommand())) {
            presenter.helpCutPrice(command.getCommand());
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    /**
     * A list is the goods; a ChatMessage answers a help.
     */
    @Override
    public void showData(Object data) {
        if (data instanceof ChatMessage) {
            ChatMessage message = (ChatMessage) data;
            DialogHelper.showCommonFragmentDialog(this, "助力成功",
                    StringUtils.isEmptyObject(message.getRemark()) ? "感谢您的助力~" : message.getRemark());
            return;
        }
        if (data instanceof List) {
            List<CutPriceGoods> list = (List<CutPriceGoods>) data;
            linear_net_error_reload.setVisibility(View.GONE);
            linear_loading.setVisibility(View.GONE);
            if (emptyViewAdapter != null) {
                delegateAdapter.removeAdapter(emptyViewAdapter);
                emptyViewAdapter = null;
            }
            goodsList.clear();
            goodsList.addAll(list);
            if (list.isEmpty()) {
                emptyViewAdapter = new EmptyViewAdapter(this, new LinearLayoutHelper(1), R.layout.layout_goods_detail_status_no_data_top, 2, "暂时没有可以免费拿的商品~");
                delegateAdapter.addAdapter(0, emptyViewAdapter);
            }
            goodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The cut-price started: it is shared from the user's cut-price list.
     */
    @Override
    public void showResult(Object data) {
        if (data instanceof CutPrice) {
            showToastLong(this, "发起成功，快去邀请好友帮忙吧~");
            ActivityNavigator.openActivity(this, UserCutPriceActivity.class);
        }
    }

    @Override
    public void showError(Throwable e) {
        linear_loading.setVisibility(View.GONE);
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            switch (apiException.getCode()) {
                case 10000:
                    showToast(this, "系统忙，请稍等一下！");
                    break;
                case 10001:
                    showToast(this, "出错了哦，请稍后再试！");
                    break;
                case 10002:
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

    @OnClick({R.id.linear_left_back, R.id.btn_net_error_reload, R.id.tv_net_error_go_net_setting, R.id.tv_my_cut_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.btn_net_error_reload:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    linear_net_error_reload.setVisibility(View.GONE);
                    linear_loading.setVisibility(View.VISIBLE);
                    presenter.loadGoodsList(1);
                }
                break;
            case R.id.tv_net_error_go_net_setting:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                }
                break;
            case R.id.tv_my_cut_price:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                if (UserInfo.getInstance().getUserId() == null) {
                    ActivityNavigator.openActivity(this, LoginActivity.class);
                    return;
                }
                ActivityNavigator.openActivity(this, UserCutPriceActivity.class);
                break;
        }
    }

    /**
     * A start needs a user, a default address and stock, checked in that order.
     */
    private class GoodsClickListener extends CutPriceAdapter.ItemClickListener {
        @Override
        protected void onClick(View view, int position) {
            if (view.getId() != R.id.btn_cut_price_start) {
                return;
            }
            if (UserInfo.getInstance().getUserId() == null) {
                ActivityNavigator.openActivity(getActivity2(), LoginActivity.class);
                return;
            }
            if (UserInfo.getInstance().getVerified() <= 0) {
                DialogHelper.showCancelConfirmDialog(getActivity2(), "没有默认收货地址，现在设置？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityNavigator.openActivity(getActivity2(), UserAddressActivity.class);
                    }
                });
                return;
            }
            CutPriceGoods goods = goodsList.get(position);
            if (goods.getStock() == 0) {
                showTipToast(getActivity2(), "已经抢光啦~");
                return;
            }
            if (!ClickThrottle.isRepeatClick(view.getId())) {
                presenter.startCutPrice(position, goods.getId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(ResultWrapper wrapper) {
        if (wrapper.getCode() == 30 && wrapper.getData() instanceof ChatMessage) {
            helpFriend((ChatMessage) wrapper.getData());
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (goodsAdapter != null) {
            goodsAdapter.cancelCountDowns();
        }
        if (presenter != null) {
            presenter.dispose();
        }
    }
}
