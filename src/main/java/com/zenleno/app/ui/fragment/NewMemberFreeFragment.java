/*
 * Shows a paged list of new-member free goods for one platform code and takes a purchase tap
 * through login, authorization and subsidy checks before asking the presenter to look the item up
 * and then opening its detail screen. The platform code arrives in the arguments, is read in
 * onCreate and copied into platform by initView, which also creates the presenter, adapter and
 * list. initData needs initView to have run first, because it uses that presenter to start the
 * first load. The presenter answers through showList, showSearchItem, showItemDetail, showError
 * and the loading methods. A tap flows from onItemChildClick through showSubsidyTips,
 * showConfirmDialog and requestPurchase to showSearchItem, which records the opened item in
 * clickedKeys.
 */
package com.zenleno.app.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenleno.app.R;
import com.zenleno.app.adapter.NewMemberFreeItemsAdapter;
import com.zenleno.app.base.LazyFragment;
import com.zenleno.app.bean.GoodsDetail;
import com.zenleno.app.bean.GoodsInfo;
import com.zenleno.app.bean.JdGoodsBean;
import com.zenleno.app.bean.ProductListResponse;
import com.zenleno.app.bean.UrlStatus;
import com.zenleno.app.contract.ListContract;
import com.zenleno.app.dialog.CommonFlatDialog;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.dialog.NormalDialog;
import com.zenleno.app.dialog.TipsDialog;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.presenter.NewMemberFreeGoodsPresenter;
import com.zenleno.app.ui.activity.CommodityDetailActivity;
import com.zenleno.app.ui.activity.JDGoodsDetailActivity;
import com.zenleno.app.ui.activity.LoginActivity;
import com.zenleno.app.ui.activity.PddGoodsDetailActivity;
import com.zenleno.app.ui.activity.UserSettingAccountSafeActivity;
import com.zenleno.app.ui.activity.WebAuthActivity;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the presenter's list view, the adapter's child-click listener for the buy button, and
 * the refresh layout's load-more listener.
 */
public class NewMemberFreeFragment extends LazyFragment<NewMemberFreeGoodsPresenter> implements BaseQuickAdapter.OnItemChildClickListener, ListContract.ListView<GoodsInfo>, OnRefreshLoadMoreListener {

    @BindView(R.id.refresh_layout_new_member_free)
    RefreshLayout refresh_layout_new_member_free;
    @BindView(R.id.rv_new_member_free)
    RecyclerView rv_new_member_free;
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;
    @BindView(R.id.linear_net_error_reload)
    LinearLayout linear_net_error_reload;
    @BindView(R.id.cf_new_member_free)
    ClassicsFooter cf_new_member_free;

    /**
     * Bundle key under which newInstance stores the platform code and onCreate reads it back.
     */
    private static final String PARAM1 = "PARAM1";

    /**
     * Created by ButterKnife.bind in initView only while null, and released and nulled in
     * onDestroy.
     */
    Unbinder unbinder;
    /**
     * Cursor returned with the last page that showList accepted and passed back by onLoadMore; the
     * first load and the reload button both pass 0 instead.
     */
    private long nextCursor;
    /**
     * Raw argument value; initView copies it into platform, which the rest of the class reads.
     */
    private int platformArg;
    private int platform;//平台判定0-淘宝，1-京东
    /**
     * Number of the next page to request: reset to 1 in initView and raised only when showList
     * gets past its empty check, so a failed load retries the same number.
     */
    private int page = 1;
    /**
     * The same list instance is handed to the adapter, and showList appends to it rather than
     * replacing it.
     */
    private List<GoodsInfo> goodsList;
    private OnFragmentInteractionListener listener;
    /**
     * Ids of goods whose detail screen was opened, filled by showSearchItem; only key presence
     * matters, and requestPurchase passes true to the search only for an id not yet present.
     */
    private HashMap<String, Boolean> clickedKeys;
    private NewMemberFreeItemsAdapter adapter;

    /**
     * Item of the last buy tap, kept so the status 1 branch of showItemDetail can rerun its
     * lookup.
     */
    private GoodsInfo pendingItem;


    public NewMemberFreeFragment() {
    }

    /**
     * Stores the platform code in the arguments Bundle, which onCreate reads; a Bundle without the
     * key leaves platformArg at 0.
     */
    public static NewMemberFreeFragment newInstance(int param1) {
        NewMemberFreeFragment fragment = new NewMemberFreeFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            platformArg = getArguments().getInt(PARAM1);
        }
    }

    @Override
    public void onDestroy() {
        // Nulls the unbinder after unbinding, because a second unbind of the same binding throws
        // IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the marker interface, or attaching fails with a
        // RuntimeException.
        if (context instanceof NewMemberFreeFragment.OnFragmentInteractionListener) {
            listener = (NewMemberFreeFragment.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    protected void initView(View view) {
        // Binds only once, so a later call to initView keeps the existing binding.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, view);
        }
        presenter = new NewMemberFreeGoodsPresenter();
        presenter.attachView(this);
        platform = platformArg;
        page = 1;
        goodsList = new ArrayList<>();
        adapter = new NewMemberFreeItemsAdapter(R.layout.item_new_member_free, goodsList, getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rv_new_member_free.setLayoutManager(linearLayoutManager);
        rv_new_member_free.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        // Sets the footer's finish duration to 0, so a finished load-more is not held on screen.
        cf_new_member_free.setFinishDuration(0);
        refresh_layout_new_member_free.setOnRefreshLoadMoreListener(this);
        // Pull-to-refresh is off, so the list only grows through load-more.
        refresh_layout_new_member_free.setEnableRefresh(false);
    }

    @Override
    protected void initData() {
        clickedKeys = new HashMap<>();
        // First request: page 1 with cursor 0.
        presenter.loadFreeGoods(platform, page, 0);
    }

    /**
     * Picks the platform name used in the second tip line; any code other than 0, 1 or 2 leaves it
     * blank.
     */
    private void showSubsidyTips(int position) {
        String platformStr = "";
        switch (platform) {
            case 0:
                platformStr = "淘宝";
                break;
            case 1:
                platformStr = "京东";
                break;
            case 2:
                platformStr = "拼多多";
                break;
        }
        // Title and confirm text are passed as blank strings; confirming the dialog leads to
        // requestPurchase for the same position.
        showConfirmDialog(position, "", "",
                "① 实际付款金额不超过补贴金额，超出部分不补贴！",
                "② " + platformStr + "下单页金额高于补贴金额，说明商品已抢完，<font color='red'>请不要下单！</font>");
    }

    /**
     * Chooses the presenter search by platform code; the last argument is true only the first time
     * a goods id is searched, that is, until showSearchItem records it. Any code other than 0, 1
     * or 2 sends no request.
     */
    private void requestPurchase(int position) {
        GoodsInfo goodsInfo = goodsList.get(position);
        switch (platform) {
            case 0: {
                boolean visited = clickedKeys.containsKey(goodsInfo.getGoodsId());
                presenter.searchTbItem(position, goodsInfo.getGoodsId(), !visited);
                break;
            }
            case 1: {
                boolean visited = clickedKeys.containsKey(goodsInfo.getGoodsId());
                presenter.searchJdItem(position, goodsInfo.getGoodsId(), !visited);
                break;
            }
            case 2: {
                boolean visited = clickedKeys.containsKey(goodsInfo.getGoodsId());
                // Platform code 2 also sends the fixed "1", the item's searchId and a blank string
                // to the presenter.
                presenter.searchPddItem(position, "1",
                        goodsInfo.getGoodsId(),
                        goodsInfo.getSearchId(), "", !visited);
                break;
            }
        }
    }

    @Override
    public void showItemDetail(Object detail) {
        // Only UrlStatus results are handled; any other object is ignored.
        if (detail instanceof UrlStatus) {
            UrlStatus urlStatus = (UrlStatus) detail;
            switch (urlStatus.getStatus()) {
                case 0: {
                    CommonFlatDialog.newInstance("拼多多授权备案出现异常，请联系客服！")
                            .show(getActivity().getSupportFragmentManager(), "CommonFlatDialog");
                    break;
                }
                case 1: {
                    // Status 1 stores invitedCount 1, so later platform 2 taps skip the
                    // loadMemberInfo branch, then reruns the lookup for pendingItem, passing 0 as
                    // the position.
                    UserInfo userInfo = UserInfo.getInstance();
                    userInfo.setInvitedCount(1);
                    UserInfo.save(userInfo);
                    if (pendingItem != null) {
                        boolean visited = clickedKeys.containsKey(pendingItem.getGoodsId());
                        presenter.searchPddItem(0, "1",
                                pendingItem.getGoodsId(),
                                pendingItem.getSearchId(), "", !visited);
                    }
                    break;
                }
                case 2: {
                    // Status 2 shows the authorization dialog with the URL carried in the status.
                    showPddAuthDialog(urlStatus.getUrl());
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the buy button is handled; other child views of the row do nothing.
        if (view.getId() == R.id.tv_new_member_free_buy_immediately) {
            // pendingItem is set before the stock check, so it always holds the latest tapped row.
            pendingItem = goodsList.get(position);
            // A stock of 0 shows a toast and stops before the throttle or any dialog.
            if (pendingItem.getGoodsAmount() == 0) {
                showToast(getActivity(), "来晚一步哦~");
                return;
            }
            // Repeat taps on the same view id within the throttle window are dropped.
            if (!ClickThrottle.isRepeatClick(view.getId())) {
                // With no user id, the user is offered login; the positive button opens
                // LoginActivity and the tap ends here either way.
                if (UserInfo.getInstance().getUserId() == null) {
                    //引导登录
                    DialogHelper.showOkCancelDialog(getActivity(),
                            "新人登录后享受新人首单免单福利，是否现在去登录？",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityNavigator.navigate(getActivity(), LoginActivity.class);
                                }
                            });
                    return;
                }
                switch (platform) {
                    case 0: {
                        // For platform code 0, vipPoints 0 sends the user to the account-safety
                        // screen instead of continuing.
                        if (UserInfo.getInstance().getVipPoints() == 0 && UserInfo.getInstance().getUserId() != null) {
                            //引导授权
                            DialogHelper.showOkCancelDialog(getActivity(),
                                    "授权淘宝账户享受新人免单，是否现在去授权？",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    },
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            ActivityNavigator.navigate(getActivity(), UserSettingAccountSafeActivity.class);
                                        }
                                    });
                            return;
                        }
                        break;
                    }
                    case 2: {
                        // For platform code 2, invitedCount 0 only asks the presenter for member
                        // info and ends the tap; the status 1 branch of showItemDetail sets
                        // invitedCount to 1 and reruns the lookup for pendingItem.
                        if (UserInfo.getInstance().getInvitedCount() == 0) {
                            presenter.loadMemberInfo();
                            return;
                        }
                        break;
                    }
                }
                // Tier 0 adds one extra confirmation before the same tips; platform code 1 reaches
                // this check without any of the platform checks above.
                if (UserInfo.getInstance().getTier() == 0) {
                    DialogHelper.showCancelConfirmDialog(getActivity(),
                            "您不符合新人补贴政策，按正常返利价格购买？",
                            (dialog, which) -> {
                                dialog.dismiss();
                                showSubsidyTips(position);
                            });
                    return;
                }
                showSubsidyTips(position);
            }
        }
    }

    /**
     * Builds the tips dialog; onClose does nothing, and onConfirm dismisses the dialog and then
     * starts requestPurchase for the captured position.
     */
    private void showConfirmDialog(int position, String subtitle, String subtext, String message1, String message2) {
        TipsDialog confirmDialog = new TipsDialog(getActivity(), "");
        confirmDialog
                .setListener(new TipsDialog.TipsDialogListener() {
                    @Override
                    public void onClose() {

                    }

                    @Override
                    public void onConfirm() {
                        confirmDialog.dismiss();
                        requestPurchase(position);
                    }
                })
                .setTitleText(subtitle)
                .setConfirmText(subtext)
                .setMessages(message1, message2)
                .show();
    }

    /**
     * Replaces any header views with the empty layout and its sold-out text.
     */
    private void showEmptyView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_status_empty_goods, null, false);
        TextView tv_empty_reminder = view.findViewById(R.id.tv_empty_reminder);
        tv_empty_reminder.setText("今日新人免单商品已抢完啦~");
        adapter.removeAllHeaderView();
        adapter.setEmptyView(view);
    }

    @Override
    public void showList(List<GoodsInfo> goodsList, int currentPage, int totalPage, long nextCursor) {
        // The empty view appears only when nothing has loaded yet and the new page is also empty.
        // An empty later page falls through: it adds nothing, raises page, and its size of 0 stops
        // load-more. Example: after 10 items, an empty page 3 sets page to 4 and shows
        // no-more-data.
        if (this.goodsList.size() == 0 && goodsList.size() == 0) {
            showEmptyView();
            refresh_layout_new_member_free.finishLoadMoreWithNoMoreData();
            return;
        }
        // The parameter shadows the field, so the this. references are the accumulated list and
        // the stored cursor.
        this.nextCursor = nextCursor;
        this.goodsList.addAll(goodsList);
        adapter.replaceData(this.goodsList);
        page++;
        // A page of 0 or 1 items is taken as the last page; finishLoadMoreWithNoMoreData() ends loading more, while
        // finishLoadMore(true) only finishes this load.
        if (goodsList.size() <= 1) {
            refresh_layout_new_member_free.finishLoadMoreWithNoMoreData();
        } else {
            refresh_layout_new_member_free.finishLoadMore(true);
        }
    }

    /**
     * Each result type records its id in clickedKeys, so the next search for that id passes false,
     * and then opens the matching detail screen under the "commodity" key.
     */
    @Override
    public void showSearchItem(int position, Object searchItem, String pid) {
        if (searchItem instanceof ProductListResponse.ProductItem) {
            ProductListResponse.ProductItem tradeParent = (ProductListResponse.ProductItem) searchItem;
            // Tags the item with extra flag 5 before passing it on.
            tradeParent.setExtraFlag(5);
            clickedKeys.put(tradeParent.getItemId(), true);
            ActivityNavigator.navigate(tradeParent, "commodity", getActivity(), CommodityDetailActivity.class);
        } else if (searchItem instanceof JdGoodsBean) {
            JdGoodsBean jdGoods = (JdGoodsBean) searchItem;
            clickedKeys.put(String.valueOf(jdGoods.getSkuId()), true);
            ActivityNavigator.navigate(jdGoods, "commodity", getActivity(), JDGoodsDetailActivity.class);
        } else if (searchItem instanceof GoodsDetail) {
            GoodsDetail goodsDetail = (GoodsDetail) searchItem;
            Bundle bundle = new Bundle();
            // This detail screen also gets source 5 and the pid supplied by the presenter.
            bundle.putInt("source", 5);
            bundle.putString("pid", pid);
            clickedKeys.put(goodsDetail.getGoodsSign(), true);
            ActivityNavigator.navigate(bundle, goodsDetail, "commodity", getActivity(), PddGoodsDetailActivity.class);
        }
    }

    /**
     * Confirming opens WebAuthActivity with the given URL and action type "0"; the method always
     * returns true.
     */
    private boolean showPddAuthDialog(String url) {
        NormalDialog normalDialog = new NormalDialog(getActivity(), R.style.Dialog_FS, R.layout.dialog_normal, getString(R.string.pdd_auth_tips_content),
                (dialog, confirm) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "拼多多授权备案");
                    bundle.putString("url", url);
                    bundle.putString("actionType", "0");
                    ActivityNavigator.navigate(getActivity(), WebAuthActivity.class, bundle);
                });
        normalDialog.setTitle(getString(R.string.pdd_auth_tips_title))
                .setNegativeText(getString(R.string.pdd_auth_button))
                .setIconResource(R.mipmap.pddlogo)
                .show();
        return true;
    }

    @Override
    public void showLoading() {
        showLoading4();
    }

    @Override
    public void hideLoading() {
        // Also hides the layout's own loading panel, which the reload button makes visible.
        hideLoading4();
        linear_loading.setVisibility(View.GONE);
    }

    @OnClick({R.id.btn_net_error_reload, R.id.tv_net_error_go_net_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_net_error_reload:
                // Reload repeats the request for the current page number with cursor 0, then swaps
                // the error panel for the loading panel.
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    presenter.loadFreeGoods(platform, page, 0);
                    linear_net_error_reload.setVisibility(View.GONE);
                    linear_loading.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_net_error_go_net_setting:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
                break;
        }
    }

    @Override
    public void showError(Throwable e) {
        // Hides loading, shows the reload panel and finishes load-more so the footer stops
        // waiting, then toasts a fixed message for four ApiException codes, the exception's own
        // message for other codes, and a generic message for any other Throwable.
        linear_loading.setVisibility(View.GONE);
        linear_net_error_reload.setVisibility(View.VISIBLE);
        refresh_layout_new_member_free.finishLoadMore();
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            switch (apiException.getCode()) {
                case 10000:
                    showToast(getActivity(), "系统忙，请稍等一下！");
                    break;
                case 10001:
                    showToast(getActivity(), "出错了哦，请稍后再试！");
                    break;
                case 10002:
                    showToast(getActivity(), "哦豁！您的网络似乎不通畅！");
                    break;
                case 10003:
                    showToast(getActivity(), "出错啦，请稍等一下！");
                    break;
                default:
                    showToast(getActivity(), apiException.getErrorMessage());
                    break;
            }
        } else {
            showToast(getActivity(), "系统忙，请稍后再试！");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_member_free;
    }

    // Loads the next page starting from the last cursor
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Uses the page and cursor that the last accepted showList left behind.
        presenter.loadFreeGoods(platform, page, nextCursor);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh is disabled in initView, so this only closes a refresh if one is ever started.
        refreshLayout.finishRefresh(true);
    }

    /**
     * No-op callbacks required by the list view contract.
     */
    @Override
    public void showItem(int type, Object goods) {
    }

    @Override
    public void showShop(int shopId, Object shop) {
    }

    @Override
    public void showDetailImages(Object result) {

    }

    /**
     * Marker interface with no methods; onAttach requires the host context to implement it.
     */
    public interface OnFragmentInteractionListener {
    }
}
