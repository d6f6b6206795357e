/*
 * Shows a single-column list of products that can be exchanged for points, loaded through
 * PointsPresenter with the position argument, and lets the user redeem one after checks and a
 * confirmation. Three panels take turns: linear_loading while a query is in flight, the refresh
 * layout holding the list once showPoints arrives, and linear_net_error_reload after a failure.
 * showError tells a failed first load from a later failure by whether the loading panel is still
 * visible. The reload button re-runs queryPoints and puts the panels back into their loading
 * state.
 */
package com.zenleno.app.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenleno.app.R;
import com.zenleno.app.adapter.PointsExchangeAdapter;
import com.zenleno.app.base.LazyFragment;
import com.zenleno.app.points.contract.PointsContract;
import com.zenleno.app.points.presenter.PointsPresenter;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.entity.Product;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.ui.activity.UserAddressActivity;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.toast.ToastUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class PointsExchangeFragment extends LazyFragment<PointsPresenter> implements BaseQuickAdapter.OnItemChildClickListener, PointsContract.PointsView, OnRefreshLoadMoreListener {

    @BindView(R.id.rv_points_mall)
    RecyclerView rv_points_mall;
    @BindView(R.id.cf_points_mall)
    ClassicsFooter cf_points_mall;
    @BindView(R.id.refresh_layout_points_mall)
    SmartRefreshLayout refresh_layout_points_mall;
    @BindView(R.id.linear_net_error_reload)
    LinearLayout linear_net_error_reload;

    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;

    private PointsExchangeAdapter pointsAdapter;
    /**
     * The list given to the adapter at construction; onItemChildClick looks products up in it by
     * row index.
     */
    private List<Product> goodsList;
    private List<Integer> colors;

    /**
     * Index taken from the arguments and passed to both queryPoints calls, the one in initData and
     * the one behind the reload button.
     */
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_points_exchange;
    }

    @Override
    protected void initData() {
        presenter.queryPoints(position);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            colors = (List<Integer>) getArguments().getSerializable("colors");
            position = getArguments().getInt("position");
        }
    }

    public static PointsExchangeFragment newInstance(List<Integer> colors, int position) {
        Bundle args = new Bundle();
        // The cast requires colors to be an ArrayList or null; any other List implementation
        // throws ClassCastException here.
        args.putSerializable("colors", (ArrayList<Integer>) colors);
        args.putInt("position", position);
        PointsExchangeFragment fragment = new PointsExchangeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        // Creates and attaches the presenter that initData, the exchange dialog and the reload
        // button all call into.
        presenter = new PointsPresenter();
        presenter.attachView(this);
        goodsList = new ArrayList<>();
        pointsAdapter = new PointsExchangeAdapter(getContext(), goodsList);
        pointsAdapter.setOnItemChildClickListener(this);
        // A span count of 1 lays the grid out as a single column.
        GridLayoutManager gridLayouManager = new GridLayoutManager(getContext(), 1);
        rv_points_mall.setLayoutManager(gridLayouManager);
        rv_points_mall.setAdapter(pointsAdapter);
        // A zero finish duration makes the footer settle as soon as onLoadMore finishes.
        cf_points_mall.setFinishDuration(0);
        refresh_layout_points_mall.setOnRefreshLoadMoreListener(this);
        // Pull-to-refresh is switched off, so only the load-more gesture reaches this listener.
        refresh_layout_points_mall.setEnableRefresh(false);
        linear_net_error_reload.setVisibility(View.GONE);
        // Starts in the loading state; showError relies on this panel still being visible to treat
        // a failure as a failed first load.
        linear_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPoints(List<Product> products) {
        linear_net_error_reload.setVisibility(View.GONE);
        linear_loading.setVisibility(View.GONE);
        refresh_layout_points_mall.setVisibility(View.VISIBLE);
        // An empty result installs the layout_data_empty view and leaves the adapter's current
        // rows as they are, while any other result replaces all rows. A null list throws here.
        if (products.size() == 0) {
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_data_empty, null, false);
            pointsAdapter.setEmptyView(emptyView);
        } else {
            pointsAdapter.replaceData(products);
        }
    }

    @Override
    public void showToast(String result) {
        // Messages sent through showToast appear as a dialog with a single confirm button and no
        // click listener, not as a toast.
        DialogHelper.showNormalDialog(getActivity(), result, "确定", null);
    }

    @Override
    public void showLoading() {
        showLoading4();
    }

    @Override
    public void hideLoading() {
        hideLoading4();
    }

    /**
     * Any failure while the loading panel shows hides the list and shows the reload panel.
     * Otherwise codes 10000, 10001 and 10003 only show a toast, and only 10002 hides the list and
     * shows the reload panel. Any other code shows the server's own message.
     */
    @Override
    public void showError(Throwable e) {
        // Example: after the reload button makes the loading panel visible again, a failure with
        // code 10001 first swaps in the reload panel here and then shows its toast. The same code
        // on a later failure, while the list is showing, only shows the toast.
        if (linear_loading.getVisibility() == View.VISIBLE) {
            linear_net_error_reload.setVisibility(View.VISIBLE);
            linear_loading.setVisibility(View.GONE);
            refresh_layout_points_mall.setVisibility(View.GONE);
        }
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            switch (apiException.getCode()) {
                case 10000:
                    ToastUtils.showToast(getActivity(), "系统忙，请稍等一下！");
                    break;
                case 10001:
                    ToastUtils.showToast(getActivity(), "出错了哦，请稍后再试！");
                    break;
                case 10002:
                    linear_net_error_reload.setVisibility(View.VISIBLE);
                    linear_loading.setVisibility(View.GONE);
                    refresh_layout_points_mall.setVisibility(View.GONE);
                    ToastUtils.showToast(getActivity(), "哦豁！您的网络似乎不通畅！");
                    break;
                case 10003:
                    ToastUtils.showToast(getActivity(), "出错啦，请稍等一下！");
                    break;
                default:
                    ToastUtils.showToast(getActivity(), apiException.getErrorMessage());
                    break;
            }
        } else {
            // Any Throwable that is not an ApiException gets one fixed busy message, whatever its
            // cause.
            ToastUtils.showToast(getActivity(), "系统忙，请稍后再试！");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.btn_gift_exchange) {//礼品兑换
            // Repeat taps on the same button id within ClickThrottle's window are dropped before
            // any dialog opens.
            if (ClickThrottle.isRepeatClick(view.getId())) {
                return;
            }
            // The position parameter here is the adapter row and hides the fragment's position
            // field.
            final Product product = goodsList.get(position);
            // A verified value of zero or less skips both checks and instead offers to open
            // UserAddressActivity.
            if (UserInfo.getInstance().getVerified() > 0) {
                // getScore is a string parsed on each click, so a non-numeric value throws
                // NumberFormatException. Example: score 500 with price 300 leaves 200 and passes,
                // while price 600 leaves -100 and shows the not-enough-points dialog. Points are
                // checked first, so a product that costs too much and is out of stock shows only
                // the points dialog.
                int availablePoints = Integer.parseInt(UserInfo.getInstance().getScore()) - product.getPrice();
                if (availablePoints < 0) {
                    DialogHelper.showCommonFragmentDialog(getActivity(), "积分不足哦", "赶紧去赚更多积分吧！");
                    return;
                } else if (product.getAmount() <= 0) {
                    DialogHelper.showCommonFragmentDialog(getActivity(), "库存不足", "敬请关注！");
                    return;
                }

                final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The id is boxed; a null id shows an error toast instead of sending an
                        // exchange request.
                        if (product.getId() != null) {
                            presenter.exchange(product.getId().intValue());
                        } else {
                            ToastUtils.showToast(getActivity(), "出错啦，请稍等一下！");
                        }

                    }
                };
                // The exchange request goes out only from the confirm button of this dialog, whose
                // message carries the price.
                DialogHelper.showCancelConfirmDialog(getActivity(), "确定要花" + String.valueOf(product.getPrice()) + "积分兑换吗？", listener);
            } else {
                DialogHelper.showCancelConfirmDialog(getActivity(), "没有默认收货地址，现在设置？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityNavigator.navigate(getActivity(), UserAddressActivity.class);
                    }
                });
            }
        }
    }


    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroyView();
    }

    //下拉刷新
    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Finishes at once and marks that no more data exists, so the footer stops offering
        // further loads; no page request is made here.
        refreshLayout.finishLoadMore(true);
        refreshLayout.setNoMoreData(true);
    }


    //上拉加载
    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(true);
    }

    //按钮点击事件
    @OnClick({R.id.btn_net_error_reload, R.id.tv_net_error_go_net_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_net_error_reload:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                // The query starts before the panels switch. The loading panel made visible here
                // is what showError checks, so a failed retry is handled like a failed first load.
                presenter.queryPoints(position);
                linear_net_error_reload.setVisibility(View.GONE);

                linear_loading.setVisibility(View.VISIBLE);
                refresh_layout_points_mall.setVisibility(View.GONE);
                break;
            case R.id.tv_net_error_go_net_setting:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                // Opens the system Wi-Fi settings screen.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
        }
    }
}
