/*
 * Shows a paged, single-column list of BalanceRecordBean orders for one page position, loading
 * more only through pull-up on the refresh layout, since pull-down refresh is turned off. initView
 * creates a UserOrderPresenter and attaches this fragment as its GoodsView, and initData and
 * onLoadMore each ask it for page pageIndex. showItems appends results and advances pageIndex, and
 * showError ends the load-more without advancing it. Child clicks either open a confirm dialog for
 * deletion or open UserMeituanActivity.
 */
package com.zenleno.app.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenleno.app.R;
import com.zenleno.app.adapter.UserMeituanOrderAdapter;
import com.zenleno.app.base.LazyFragment;
import com.zenleno.app.bean.BalanceRecordBean;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.mvp.view.GoodsContract;
import com.zenleno.app.user.presenter.UserOrderPresenter;
import com.zenleno.app.ui.activity.UserMeituanActivity;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.toast.ToastUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MeituanOrderFragment extends LazyFragment<UserOrderPresenter> implements BaseQuickAdapter.OnItemChildClickListener,
        GoodsContract.GoodsView<BalanceRecordBean>, OnRefreshLoadMoreListener {

    private UserMeituanOrderAdapter adapter;
    @BindView(R.id.refresh_layout_meituan_order)
    RefreshLayout refresh_layout_meituan_order;
    @BindView(R.id.rv_meituan_order)
    RecyclerView rv_meituan_order;
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;
    @BindView(R.id.cf_meituan_order)
    ClassicsFooter cf_meituan_order;

    /**
     * Shared with the adapter, which is built on this same list in initView, so appending here
     * followed by a notify call updates the visible rows.
     */
    private List<BalanceRecordBean> items;
    /**
     * Next page to request; it starts at 1 and only advances after a non-empty page.
     */
    private int pageIndex = 1;
    private int position;

    public MeituanOrderFragment() {

    }

    /**
     * @param position 页面位置
     */
    public static MeituanOrderFragment newInstance(List<Integer> type, int position) {
        // Only position goes into the arguments; onCreate reads it back, and it defaults to 0 if
        // the arguments are absent.
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        MeituanOrderFragment fragment = new MeituanOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_meituan_order;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            position = getArguments().getInt("position");
    }

    @Override
    protected void initData() {
        presenter.queryMeituanOrders(1, pageIndex, position, false);
    }

    @Override
    protected void initView(View view) {
        presenter = new UserOrderPresenter();
        presenter.attachView(this);
        items = new ArrayList<>();

        adapter = new UserMeituanOrderAdapter(getContext(), items);
        adapter.setOnItemChildClickListener(this);

        // A grid with one span gives a single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        rv_meituan_order.setLayoutManager(gridLayoutManager);
        rv_meituan_order.setAdapter(adapter);

        // Zero finish duration means the footer returns to its normal state right after a load
        // completes.
        cf_meituan_order.setFinishDuration(0);

        refresh_layout_meituan_order.setOnRefreshLoadMoreListener(this);
        // Pull-down refresh is disabled, so onRefresh is not expected to fire from user gestures.
        refresh_layout_meituan_order.setEnableRefresh(false);
    }

    @Override
    public void showLoading() {
        showLoading4();
    }

    @Override
    public void hideLoading() {
        hideLoading4();
        linear_loading.setVisibility(View.GONE);
    }

    @Override
    public void showError(Throwable e) {
        // Ends the load-more as failed while leaving pageIndex unchanged, so the next pull-up asks
        // for the same page again.
        refresh_layout_meituan_order.finishLoadMore(false);
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            switch (apiException.getCode()) {
                case 10000:
                    ToastUtils.show(getActivity(), "系统忙，请稍等一下！");
                    break;
                case 10001:
                    ToastUtils.show(getActivity(), "出错了哦，请稍后再试！");
                    break;
                case 10002:
                    ToastUtils.show(getActivity(), "哦豁！您的网络似乎不通畅！");
                    break;
                case 10003:
                    ToastUtils.show(getActivity(), "出错啦，请稍等一下！");
                    break;
                default:
                    ToastUtils.show(getActivity(), apiException.getErrorMessage());
                    break;
            }
        } else
            ToastUtils.show(getActivity(), "系统忙，请稍后再试！");
    }

    @Override
    public void showItem(BalanceRecordBean data) {

    }

    @Override
    public void showCode(int code, String msg) {
        // code is used as the list index of the entry to remove, so it must lie within 0 and size
        // minus one or remove throws IndexOutOfBoundsException.
        items.remove(code);
        adapter.notifyItemRemoved(code);
        ToastUtils.show(getContext(), "删除成功");
    }

    @Override
    public void showItems(List<BalanceRecordBean> items) {
        // The empty layout is only set when the first request returns nothing and no items are
        // held yet; a later empty page just marks that there is no more data.
        if (pageIndex == 1 && items.size() == 0 && this.items.size() == 0) {
            //设置空布局
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_status_empty_my_order, null, false);
            adapter.setEmptyView(emptyView);
            refresh_layout_meituan_order.finishLoadMoreWithNoMoreData();
        } else if (items.size() < 1) {
            refresh_layout_meituan_order.finishLoadMoreWithNoMoreData();
        } else {
            // Worked case: with pageIndex at 1, a page of 10 items leaves 10 in the list and
            // pageIndex at 2; if the next page comes back empty, pageIndex stays at 2.
            this.items.addAll(items);
            adapter.notifyDataSetChanged();
            pageIndex++;
            refresh_layout_meituan_order.finishLoadMore(true);
        }
    }

    @Override
    public void showItemsWithTitle(List<BalanceRecordBean> items, String title) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_delete_meituan_order: {
                DialogHelper.showConfirmCancelDialog(getActivity(), "确认要删除订单吗？",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // position here is the adapter position parameter captured by the
                                // listener, not the page position field.
                                BalanceRecordBean item = items.get(position);
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                break;
            }
            case R.id.tv_buy_meituan_order: {//去购买
                // The throttle is keyed on the button id, so repeated taps on any row's buy button
                // share one throttle.
                if (!ClickThrottle.isRepeatClick(R.id.tv_buy_meituan_order)) {
                    ActivityNavigator.open(getContext(), UserMeituanActivity.class);
                }
                break;
            }
        }

    }

    @Override
    public void onDestroyView() {
        // Released before super, so the presenter lets go of this view before the view is torn
        // down.
        if (presenter != null)
            presenter.release();

        super.onDestroyView();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.queryMeituanOrders(1, pageIndex, position, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // With an empty list, the refresh is left unfinished; otherwise it finishes at once
        // without reloading anything.
        if (items.size() == 0)
            return;

        refreshLayout.finishRefresh(true);

    }

}
