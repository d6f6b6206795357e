/*
 * Lists the current user's price-cut orders and opens a detail dialog for a tapped order. initData
 * sets the status bar, then initViews builds the presenter and the stacked row adapters, then
 * initListeners asks the presenter for page 1. Results come back through showData and showError.
 * showData appends to cutPriceOrderList, which the order adapter renders and the item listener
 * reads by position. showResult takes no action on this screen.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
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
import com.zenleno.app.adapter.UserCutPriceOrderAdapter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.bean.CutPriceOrder;
import com.zenleno.app.cutprice.contract.CutPriceContract;
import com.zenleno.app.cutprice.presenter.CutPricePresenter;
import com.zenleno.app.dialog.OrderDetailDialog;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.StatusTexts;

import java.util.ArrayList;
import java.util.List;

//  我的砍价订单记录
public class UserCutPriceOrderActivity extends BaseMvpActivity<CutPricePresenter> implements CutPriceContract.View2 {
    @BindView(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @BindView(R.id.layout_user_cut_price_title)
    LinearLayout layout_user_cut_price_title;
    /**
     * Hosts every row adapter through delegateAdapter.
     */
    @BindView(R.id.rv_user_cut_price_order)
    RecyclerView rv_user_cut_price_order;
    @BindView(R.id.linear_net_error_reload)
    LinearLayout linear_net_error_reload;
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;

    /**
     * Stacks the order adapter, then the rule footer, then any empty-view row, in the order they
     * are added.
     */
    private DelegateAdapter delegateAdapter;
    private UserCutPriceOrderAdapter cutPriceOrderAdapter;
    /**
     * Shared by cutPriceOrderAdapter and CutPriceOrderItemClickListener; showData appends to it
     * and the reload button clears it.
     */
    private List<CutPriceOrder> cutPriceOrderList;
    /**
     * Null until the first empty result; showData removes it once rows arrive.
     */
    private EmptyViewAdapter emptyViewAdapter;

    @Override
    protected void initViews() {
        // The presenter has to exist before initData calls initListeners.
        presenter = new CutPricePresenter( this);
        presenter.attachView(this);

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        rv_user_cut_price_order.setLayoutManager(layoutManager);
        // The same layout manager drives the RecyclerView and the delegate; false keeps item view
        // types separate per sub-adapter.
        delegateAdapter = new DelegateAdapter(layoutManager, false);

        // Pushes the title bar below the status bar, which the immersive setting in initData lets
        // content overlap.
        layout_user_cut_price_title.setPadding(0, AppManager.statusBarHeight, 0, 0);

        initCutPriceOrderAdapter();
        initBottomRule();

        rv_user_cut_price_order.setAdapter(delegateAdapter);

        // The screen starts in the loading state until showData or an error.
        linear_net_error_reload.setVisibility(View.GONE);
        linear_loading.setVisibility(View.VISIBLE);
    }

    private void initCutPriceOrderAdapter() {
        cutPriceOrderList = new ArrayList<>();

        cutPriceOrderAdapter = new UserCutPriceOrderAdapter(this, cutPriceOrderList);
        cutPriceOrderAdapter.setListener(new CutPriceOrderItemClickListener());
        delegateAdapter.addAdapter(cutPriceOrderAdapter);
    }

    /**
     * Adds the rule footer as a single row after the order adapter, so it sits below every order.
     */
    private void initBottomRule() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper(1);
        delegateAdapter.addAdapter(new LinearAdapter(this, linearLayoutHelper,R.layout.item_cut_price_rule_bottom,2));
    }

    /**
     * Each call appends a new empty-view row after the footer and stores it; the caller must
     * notify delegateAdapter.
     */
    private void showEmptyView(String message) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper(1);
        emptyViewAdapter = new EmptyViewAdapter(this, linearLayoutHelper, R.layout.layout_goods_detail_status_no_data_top, 2, message);
        delegateAdapter.addAdapter(emptyViewAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_cut_price_order;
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
        // Unlike the price-cut list, this request takes only a page number, here always 1.
        presenter.loadMyCutPriceOrders(1);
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
        // Every error swaps the loading panel for the reload panel, so the user can try again.
        linear_net_error_reload.setVisibility(View.VISIBLE);
        linear_loading.setVisibility(View.GONE);
        // Codes 10000 to 10003 get fixed messages and other codes show the server's message; a
        // non-API throwable gets a generic toast.
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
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
        // Only an ArrayList counts as a result; any other object leaves the panels unchanged.
        if (object instanceof ArrayList) {
            List<CutPriceOrder> list = (List<CutPriceOrder>) object;
            linear_net_error_reload.setVisibility(View.GONE);
            linear_loading.setVisibility(View.GONE);

            //暂无订单
            if(list.size() == 0) {
                showEmptyView("快去邀请好友一起免费拿吧~");
                delegateAdapter.notifyDataSetChanged();
                return;
            }

            // Removes any empty-view row left by an earlier empty response before orders are
            // appended.
            if(emptyViewAdapter != null) {
                delegateAdapter.removeAdapter(emptyViewAdapter);
            }

            // Appends to the shared list, which the order adapter reads directly.
            cutPriceOrderList.addAll(list);

            cutPriceOrderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showResult(Object object) {

    }

    /**
     * Bound to three ids: back finishes, while reload and Wi-Fi settings are throttled per view
     * id.
     */
    @OnClick({R.id.linear_left_back, R.id.btn_net_error_reload, R.id.tv_net_error_go_net_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.linear_left_back:
                finish();
                break;
            //重新加载
            case R.id.btn_net_error_reload:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    // The list is cleared before initListeners so the reloaded orders replace the old
                    // ones.
                    cutPriceOrderList.clear();
                    linear_net_error_reload.setVisibility(View.GONE);
                    linear_loading.setVisibility(View.VISIBLE);
                    initListeners();
                }
                break;
            //打开网络设置
            case R.id.tv_net_error_go_net_setting:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    // Opens the system Wi-Fi settings screen so the user can restore connectivity
                    // before reloading.
                    startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles row taps; position indexes cutPriceOrderList, so it must match the rows the adapter
     * shows.
     */
    private class CutPriceOrderItemClickListener extends UserCutPriceOrderAdapter.ClickListener {
        @Override
        protected void onClick(View view, int position) {
            switch (view.getId()) {
                //砍价详情
                case R.id.baseview_cut_price_order:
                    CutPriceOrder cutPriceOrder = cutPriceOrderList.get(position);

                    // Fills the dialog from the tapped order, turning its raw status into text
                    // through StatusTexts; this tap has no ClickThrottle guard.
                    OrderDetailDialog orderDetailDialog = new OrderDetailDialog(getActivity2());
                    orderDetailDialog.setOrderNo(cutPriceOrder.getOrderNo())
                            .setOrderStatus(StatusTexts.getOrderStatusText(cutPriceOrder.getStatus()))
                            .setDeliveryNo(cutPriceOrder.getDeliveryNo())
                            .setDeliveryTime(cutPriceOrder.getDeliveryTime());
                    orderDetailDialog.show();

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initViews created the presenter.
        if (presenter != null) {
            presenter.dispose();
        }
    }
}
