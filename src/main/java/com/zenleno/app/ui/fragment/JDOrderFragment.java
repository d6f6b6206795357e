/*
 * Shows one tab of JD orders as a paged list and handles taps on each row. initView creates the
 * presenter and an adapter over mData. initData and onLoadMore ask the presenter for page mPage of
 * tab mPosition, and the answer arrives in showItems, which appends rows and advances mPage, or in
 * showError. A row tap opens a detail dialog built from the order, and a buy tap searches the SKU
 * and lands in showItemsWithTitle. A confirmed delete records the row in pendingDeletes before the
 * request, so showCode can remove that same row when it is called back.
 */
package com.zenleno.app.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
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
import com.zenleno.app.adapter.JDOrderAdapter;
import com.zenleno.app.base.LazyFragment;
import com.zenleno.app.bean.JdGoodsBean;
import com.zenleno.app.bean.JdOrderBean;
import com.zenleno.app.dialog.CommonFlatDialog;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.dialog.TaobaoOrderDetailDialog;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.entity.config.UserLevel;
import com.zenleno.app.mvp.view.GoodsContract;
import com.zenleno.app.ui.activity.JDGoodsDetailActivity;
import com.zenleno.app.user.presenter.UserOrderPresenter;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.StatusTexts;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.toast.ToastUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class JDOrderFragment extends LazyFragment<UserOrderPresenter> implements BaseQuickAdapter.OnItemChildClickListener, GoodsContract.GoodsView<JdOrderBean>, OnRefreshLoadMoreListener {

    @BindView(R.id.refresh_layout_jd_order)
    RefreshLayout refresh_layout_jd_order;
    @BindView(R.id.rv_jd_order)
    RecyclerView rv_jd_order;
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;
    @BindView(R.id.cf_jd_order)
    ClassicsFooter cf_jd_order;

    /**
     * Next page to request, starting at 1; it only grows after a non-empty page arrives, so a
     * failed or empty load asks for the same page again.
     */
    private int mPage = 1;
    private int mPosition;
    /**
     * Backing list shared with the adapter; rows are added and removed in place and the adapter is
     * notified after each change.
     */
    private List<JdOrderBean> mData;
    private JDOrderAdapter mAdapter;
    /**
     * Rows whose delete request is in flight, keyed by the index handed to the presenter.
     */
    private final SparseArray<JdOrderBean> pendingDeletes = new SparseArray<>();

    /**
     * Only position goes into the arguments, under the key that onCreate reads back.
     */
    public static JDOrderFragment newInstance(List<Integer> orderStatus, int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        JDOrderFragment fragment = new JDOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mPosition stays 0.
        if (getArguments() != null) {
            mPosition = getArguments().getInt("position");
        }
    }

    @Override
    protected void initData() {
        presenter.queryJdOrders(mPage, mPosition, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jd_order;
    }

    @Override
    protected void initView(View view) {
        // The presenter is created and attached here, so initData and onLoadMore rely on initView
        // having run first.
        presenter = new UserOrderPresenter();
        presenter.attachView(this);
        mData = new ArrayList<>();
        mAdapter = new JDOrderAdapter(getContext(), mData);
        mAdapter.setOnItemChildClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        rv_jd_order.setLayoutManager(gridLayoutManager);
        rv_jd_order.setAdapter(mAdapter);
        // Sets the footer's finish duration to 0 ms so it does not hold its finished state after a
        // page loads.
        cf_jd_order.setFinishDuration(0);

        refresh_layout_jd_order.setOnRefreshLoadMoreListener(this);
        // Pull-to-refresh is off; the list only grows through load-more.
        refresh_layout_jd_order.setEnableRefresh(false);
    }

    @Override
    public void showLoading() {
        showLoading4();
    }

    @Override
    public void hideLoading() {
        // Besides the shared loader, the inline linear_loading block is hidden too.
        hideLoading4();
        linear_loading.setVisibility(View.GONE);
    }

    @Override
    public void showError(Throwable throwable) {
        // Ends the footer as failed; mPage is untouched, so the next load-more retries the same
        // page.
        refresh_layout_jd_order.finishLoadMore(false);
        if (throwable instanceof ApiException) {
            // Codes 10000 to 10003 get fixed messages, any other API code shows the server's own
            // message, and a non-API error gets a generic one.
            switch (((ApiException) throwable).getCode()) {
                case 10000:
                    ToastUtils.showToast(getActivity(), "系统忙，请稍等一下！");
                    break;
                case 10001:
                    ToastUtils.showToast(getActivity(), "出错了哦，请稍后再试！");
                    break;
                case 10002:
                    ToastUtils.showToast(getActivity(), "哦豁！您的网络似乎不通畅！");
                    break;
                case 10003:
                    ToastUtils.showToast(getActivity(), "出错啦，请稍等一下！");
                    break;
                default:
                    ToastUtils.showToast(getActivity(), ((ApiException) throwable).getErrorMessage());
            }
        } else {
            ToastUtils.showToast(getActivity(), "系统忙，请稍后再试！");
        }
    }

    @Override
    public void showCode(int pos, String code) {
        // pos is the index given to queryOrderList at delete time; the row recorded for it is
        // looked up again in the current list, so earlier removals do not shift the target.
        JdOrderBean deleted = pendingDeletes.get(pos);
        pendingDeletes.remove(pos);
        // Example: deletes are confirmed for row A at index 3 and then for index 1. If index 1's
        // reply arrives first, A moves to index 2, and indexOf finds it there. Without a record
        // for pos, pos itself is used.
        int index = deleted != null ? mData.indexOf(deleted) : pos;
        // If the row is already gone, indexOf gives -1 and nothing is removed, yet the success
        // toast still shows.
        if (index >= 0 && index < mData.size()) {
            mData.remove(index);
            mAdapter.notifyItemRemoved(index);
        }
        ToastUtils.showToast(getContext(), "删除成功");
    }

    @Override
    public void showItems(List items) {
        // First page, no results and nothing loaded: show the empty-order view and stop load-more.
        if (mPage == 1 && items.size() == 0 && mData.size() == 0) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_status_empty_my_order, null, false);
            mAdapter.setEmptyView(view);
            refresh_layout_jd_order.finishLoadMoreWithNoMoreData();
            return;
        }
        // A later empty page just ends paging without advancing mPage.
        if (items.size() < 1) {
            refresh_layout_jd_order.finishLoadMoreWithNoMoreData();
            return;
        }
        mData.addAll(items);
        mAdapter.notifyDataSetChanged();
        // Example: after page 1 returns rows, mPage becomes 2 and the next load-more asks for page
        // 2.
        mPage++;
        refresh_layout_jd_order.finishLoadMore(true);
    }

    @Override
    public void showItemsWithTitle(List items, String title) {
        // Results come from searchJdItems. Exactly one result opens its detail page, while zero or
        // several show a flat notice dialog.
        if (items.size() == 1) {
            ActivityNavigator.startWithExtra((JdGoodsBean) items.get(0), "commodity",getActivity(), JDGoodsDetailActivity.class );
        } else {
            CommonFlatDialog flatDialog = CommonFlatDialog.newInstance("没有为您找到当前商品优惠~");
            flatDialog.show(getActivity().getSupportFragmentManager(), "CommonFlatDialog");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.baseview_jd_order:
                // Each action is throttled by its own view id, so a repeat tap on the same button
                // is ignored.
                if (ClickThrottle.isRepeatClick(R.id.baseview_jd_order)) return;
                JdOrderBean dataItem = mData.get(position);
                int orderStatus = dataItem.getSysStatus();
                double userLevelBonus = UserLevel.getInstance().getDiscount();
                String commission = "";
                String title = "";

                // Commission text depends on sysStatus. Any status other than 1 and 3 shows the
                // estimated amount, plus the estimate times the user-level discount as a subsidy
                // when that discount is above 0; for example, 10 and 0.2 give 10 + 2 before
                // formatting. Status 1 shows the settled amount, plus sysExtMoney when that is
                // positive. Status 3 leaves both commission and title empty.
                if (orderStatus != 1 && orderStatus != 3) {
                    if (userLevelBonus > 0) {
                        commission = "￥" + StringUtils.formatDecimal(dataItem.getSysPreMoney())
                                + "  +  " + StringUtils.formatDecimal(Double.valueOf(dataItem.getSysPreMoney()) * userLevelBonus)
                                + " (补贴)";
                    } else {
                        commission = "￥" + StringUtils.formatDecimal(dataItem.getSysPreMoney());
                    }
                } else if (orderStatus == 1) {
                    title = "结算金额:";
                    if (dataItem.getSysExtMoney() > 0) {
                        commission = "￥" + StringUtils.formatDecimal(dataItem.getSysMoney())
                                + "  +  " + StringUtils.formatDecimal(dataItem.getSysExtMoney())
                                + " (补贴)";
                    } else {
                        commission = "￥" + StringUtils.formatDecimal(dataItem.getSysMoney());
                    }
                }
                // no commission text when both amounts are zero
                if (dataItem.getSysPreMoney() + dataItem.getSysExtMoney() == 0) {
                    commission = "";
                }
                TaobaoOrderDetailDialog detailDialog = new TaobaoOrderDetailDialog(getContext());

                // Status 1 gets a fixed state text; every other status is described by validCode.
                String orderStateText = dataItem.getSysStatus() == 1 ? "已完成" : StatusTexts.getOrderStateText(dataItem.getValidCode());
                detailDialog
                        .setOrderNo(String.valueOf(dataItem.getOrderId()))
                        .setOrderStatus(orderStateText)
                        .setItemTitle(dataItem.getSkuName())
                        .setCommission(commission)
                        .setCommissionTitle(title)
                        .setPayPrice("￥" + dataItem.getEstimateCosPrice())
                        .setPayTime(dataItem.getOrderTime())
                        .setItemNum(String.valueOf(dataItem.getSkuNum()));
                detailDialog.show();
                break;
            case R.id.tv_buy_jd_order:
                if (ClickThrottle.isRepeatClick(R.id.tv_buy_jd_order)) return;
                JdOrderBean orderBean = mData.get(position);
                // The SKU id is searched as a string, and the result comes back through
                // showItemsWithTitle.
                presenter.searchJdItems(String.valueOf(orderBean.getSkuId()), true);
                break;
            case R.id.tv_delete_jd_order:
                if (ClickThrottle.isRepeatClick(R.id.tv_delete_jd_order)) return;
                // The row is captured now, since its position may change before the user confirms.
                final JdOrderBean tappedItem = mData.get(position);
                DialogHelper.showConfirmCancelDialog(getActivity(), "确认要删除订单吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The row tapped is located again when the user confirms, and its
                        // current index is handed to the presenter so showCode can remove the
                        // same row afterwards.
                        JdOrderBean orderBean = tappedItem;
                        // Without a uoId no request is sent, and the user only sees an error
                        // toast.
                        if (orderBean.getUoId() == null) {
                            ToastUtils.showToast(getContext(), "订单数据异常");
                            return;
                        }
                        int index = mData.indexOf(orderBean);
                        // If the row has left the list in the meantime, confirming does nothing.
                        if (index < 0) {
                            return;
                        }
                        // showCode removes this entry again whether or not the row is still found.
                        pendingDeletes.put(index, orderBean);
                        presenter.queryOrderList(index, 1, orderBean.getUoId(), true);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                break;
        }

    }

    @Override
    public void showItem(JdOrderBean list) {

    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the view is torn down.
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroyView();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Same request as initData, using whatever page mPage has reached.
        presenter.queryJdOrders(mPage, mPosition, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh only finishes when rows exist; with an empty list the refresh is left running.
        if (mData.size() != 0) {
            refreshLayout.finishRefresh(true);
        }
    }
}
