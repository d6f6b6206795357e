/*
 * Shows a two-column product search for a keyword taken from the launching intent or from sticky
 * EventBus events, and every result list is requested through ProductPresenter.searchPdd. Results
 * come back through the GoodsListContract.View2 callbacks: showList fills or extends goodsList and
 * the adapter, showError and showMore swap in the network or authorisation panels, and showResult
 * acts on an authorisation status. The fields page, keyword, categoryType and pid are shared state
 * that the sort buttons, the search button, load-more and the event handler read or reset before
 * calling the presenter. initViews must run before initListeners, which fires the first search
 * with page 1.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resources.ImmersiveBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenleno.app.R;
import com.zenleno.app.adapter.PddSearchProductAdapter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.bean.UrlStatus;
import com.zenleno.app.bean.GoodsDetail;
import com.zenleno.app.bean.ChatMessage;
import com.zenleno.app.config.ShareTextConfig;
import com.zenleno.app.dialog.CommonFlatDialog;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.entity.ResultWrapper;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.mvp.goods.GoodsListContract;
import com.zenleno.app.product.presenter.ProductPresenter;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.widget.CategoryButton;
import com.zenleno.app.widget.CleanableEditText;
import com.zenleno.app.widget.StaggeredItemDecoration;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PddProductSearchActivity extends BaseMvpActivity<ProductPresenter>
        implements View.OnClickListener, GoodsListContract.View2<GoodsDetail>, OnRefreshLoadMoreListener {

    @BindView(R.id.rl_jd_search)
    RelativeLayout rl_search;


    @BindView(R.id.image_back)
    ImageView image_back;

    @BindView(R.id.rv_jd_search)
    RecyclerView recycleview;

    @BindView(R.id.categobtn1)
    CategoryButton categobtn1;
    @BindView(R.id.vwiw)
    LinearLayout vwiw;
    @BindView(R.id.zhezhaobuju)
    RelativeLayout zhezhaobuju;
    @BindView(R.id.categobtn2)
    CategoryButton categobtn2;
    @BindView(R.id.categobtn3)
    CategoryButton categobtn3;
    @BindView(R.id.categobtn4)
    CategoryButton categobtn4;
    @BindView(R.id.edt_search_keyword_input)
    CleanableEditText edt_search_keyword_input;
    @BindView(R.id.refresh_layout_super_jd_search)
    RefreshLayout refresh_layout_super_search;
    @BindView(R.id.cf_jd_search_product)
    ClassicsFooter cf_search_product;
    @BindView(R.id.ch_jd_search_product)
    ClassicsHeader ch_search_product;
    @BindView(R.id.tv_search_do_jd_search)
    TextView tv_search_do_search;
    @BindView(R.id.linear_net_error_reload)
    LinearLayout linear_net_error_reload;
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;
    @BindView(R.id.linear_pdd_auth_error_reload)
    LinearLayout linear_pdd_auth_error_reload;

    StaggeredGridLayoutManager layoutManager;

    PddSearchProductAdapter productAdapter;

    /**
     * showList reassigns this to the response list when page is 0, so code must not assume it is
     * still the list created in initViews.
     */
    List<GoodsDetail> goodsList;

    /**
     * Text sent to searchPdd; when a ChatMessage is supplied it holds the message's item id rather
     * than the text shown in the input box.
     */
    String keyword = "";

    /**
     * Next page to request: starts at 1, goes up by 1 after each response that gets past the null
     * and empty-first-page checks in showList, and resetSearch puts it back to 1.
     */
    private int page = 1;
    /**
     * Flipped after each tap on the third sort button, so successive taps alternate between
     * categoryType 4 and 5.
     */
    private boolean priceAscending;
    /**
     * pid from the latest showList response, passed on to the detail screen.
     */
    private String pid;
    /**
     * Code passed to searchPdd; set to 10 in initViews, then replaced by whichever sort button is
     * tapped.
     */
    private int categoryType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ImmersiveBarUtils.apply(this);
        // initViews creates the presenter and adapter that initListeners uses, so these two calls
        // cannot swap.
        initViews();
        initListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdd_product_search;
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }


    @Override
    protected void initViews() {
        // The presenter is attached before the EventBus registration below, because a sticky
        // ResultWrapper delivered during register calls presenter.searchPdd at once.
        presenter = new ProductPresenter();
        presenter.attachView(this);

        // Pads the search bar down by the status bar height stored in AppManager.
        rl_search.setPadding(0, AppManager.statusBarHeight, 0, 0);

        // The content extra is the default keyword; a ChatMessage under keyName overrides it
        // below.
        keyword = getIntent().getExtras().getString("content", "");
        ChatMessage msg = (ChatMessage) getIntent().getSerializableExtra("keyName");

        recycleview.setFocusable(true);
        recycleview.setFocusableInTouchMode(true);
        recycleview.requestFocus();
        categoryType = 10;

        // With a ChatMessage, the box shows its title while the search uses its item id.
        if (msg != null) {
            keyword = msg.getItemId();
            edt_search_keyword_input.setText(msg.getTitle());
        } else {
            // Removes every carriage return and line feed so pasted multi-line text becomes one
            // line, e.g. "a\nb" becomes "ab", then places the cursor after the last character.
            String sourceText = keyword.replaceAll("\r|\n", "");
            int length = sourceText.length();
            edt_search_keyword_input.setText(sourceText);
            edt_search_keyword_input.setSelection(length);
        }

        // Two vertical columns; GAP_HANDLING_NONE keeps the layout manager from moving items
        // between spans to close gaps.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycleview.addItemDecoration(new StaggeredItemDecoration(this, 8.0F, 2));
        recycleview.setLayoutManager(layoutManager);

        goodsList = new ArrayList<>();
        // The adapter starts with the empty goodsList; showList fills it later.
        productAdapter = new PddSearchProductAdapter(goodsList, this, R.layout.item_search_commodity);
        recycleview.setAdapter(productAdapter);
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        image_back.setOnClickListener(this);
        // Pull-to-refresh is off and only load-more is used, which is why onRefresh merely closes
        // the header.
        refresh_layout_super_search.setEnableRefresh(false);
        // Zero finish durations make header and footer close as soon as finishLoadMore is called.
        cf_search_product.setFinishDuration(0);
        ch_search_product.setFinishDuration(0);
        refresh_layout_super_search.setOnRefreshLoadMoreListener(this);
        // Positions 0 to 3 match the index each sort button passes to setColor and setSortState in
        // onViewClicked.
        categobtn1.setPosition(0);
        categobtn2.setPosition(1);
        categobtn3.setPosition(2);
        categobtn4.setPosition(3);
    }

    @Override
    protected void initListeners() {
        // First search uses the keyword from initViews, categoryType 10 and page 1; its result
        // reaches showList.
        presenter.searchPdd(keyword, categoryType, 0, page, 1, true);
        productAdapter.setOnItemClickListener((adapter, view, position) -> openGoodsDetail(adapter, view, position));
    }

    /**
     * 打开商品详情
     */
    private void openGoodsDetail(BaseQuickAdapter adapter, View view, int position) {

        // Repeat taps on the same view id are ignored. The tapped item goes to
        // PddGoodsDetailActivity together with source 1 and the pid from the last response.
        if (!ClickThrottle.isRepeatClick(view.getId())) {
            GoodsDetail args = goodsList.get(position);

            Bundle bundle = new Bundle();
            bundle.putInt("source", 1);
            bundle.putString("pid", pid);

            ActivityNavigator.startWithExtra(bundle, args, "commodity",
                    getActivity2(), PddGoodsDetailActivity.class);
        }
    }

    @Override
    public void showLoading() {

        // Hides the network error panel so a retry shows only the spinner.
        linear_net_error_reload.setVisibility(View.GONE);
        linear_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void showError(Throwable throwable) {
        // Any failure replaces the spinner with the network error panel, whose reload button
        // repeats the search for the current page.
        linear_loading.setVisibility(View.GONE);
        linear_net_error_reload.setVisibility(View.VISIBLE);

        // Four ApiException codes get fixed messages; any other code shows the exception's own
        // message, and any other throwable a generic one.
        if (throwable instanceof ApiException) {
            ApiException e = (ApiException) throwable;
            switch (e.getCode()) {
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
                    showToast(this, e.getErrorMessage());
                    break;
            }
        } else {
            showToast(this, "系统忙，请稍后再试！");
        }
    }

    /**
     * Inflates the empty-state layout and hands it to the adapter, which shows it while it holds
     * no items.
     */
    private void showEmptyView() {
        //判断adapter是否为空
        if (productAdapter != null) {
            final View view = LayoutInflater.from(this).inflate(R.layout.layout_status_empty_goods, null, false);
            productAdapter.setEmptyView(view);
        }
    }

    @Override
    public void showList(List<GoodsDetail> goodsDetails, String pid, int hasRedPack) {
        linear_loading.setVisibility(View.GONE);

        // A null list only ends the load-more animation; page is not advanced, so the next
        // load-more asks for the same page again.
        if (goodsDetails == null) {
            refresh_layout_super_search.finishLoadMore();
            return;
        }

        // An empty response on an empty list shows the empty view and a toast and leaves page
        // unchanged; an empty response while items are shown falls through and still advances
        // page.
        if (goodsDetails.size() == 0 && goodsList.size() == 0) {
            showEmptyView();
            refresh_layout_super_search.finishLoadMore();
            showToastLong(this, "您要搜索的商品可能没有优惠哦");
            return;
        }

        // Fewer than 20 items is taken as the last page, e.g. a batch of 13 turns load-more off
        // until resetSearch turns it back on.
        if (goodsDetails.size() < 20) {
            refresh_layout_super_search.setNoMoreData(true);
        }

        // Page 0 is set only by the keyword event in getEventData; that response replaces the
        // whole list instead of appending.
        if (page == 0) {
            goodsList.clear();
            goodsList = goodsDetails;
            productAdapter.replaceData(goodsList);
        } else {
            // First batch after resetSearch: copy it into the cleared list and replace the adapter
            // data.
            if (goodsList.size() == 0) {
                goodsList.addAll(goodsDetails);
                productAdapter.replaceData(goodsDetails);
            } else {
                // When goodsList is the adapter's own list, addData below already extends it, so
                // adding here as well would store every item twice.
                if (goodsList != productAdapter.getData()) {
                    goodsList.addAll(goodsDetails);
                }
                productAdapter.addData(goodsDetails);
            }
        }

        refresh_layout_super_search.finishLoadMore();
        // Example: the first response is for page 1, so page becomes 2 and the next load-more asks
        // for page 2.
        page++;
        this.pid = pid;
    }

    @Override
    public void showPage(List<GoodsDetail> goodsDetails, int hasRedPack) {
    }

    @Override
    public void showResult(Object object) {
        // Only UrlStatus results are handled; other objects and status values other than 0, 1 and
        // 2 are ignored.
        if (object instanceof UrlStatus) {
            UrlStatus urlStatus = ((UrlStatus) object);
            switch (urlStatus.getStatus()) {
                // Status 0 shows a message dialog and does nothing else.
                case 0:
                    CommonFlatDialog.newInstance("拼多多授权备案出现异常，请联系客服！")
                            .show(getSupportFragmentManager(), "CommonFlatDialog");
                    break;
                case 1:
                    // Status 1 saves invitedCount 1 in UserInfo, hides the authorisation panel and
                    // re-runs the search by clicking the search button, so the keyword checks in
                    // onViewClicked apply again.
                    UserInfo userInfo = UserInfo.getInstance();
                    userInfo.setInvitedCount(1);
                    UserInfo.save(userInfo);

                    linear_pdd_auth_error_reload.setVisibility(View.GONE);
                    tv_search_do_search.performClick();
                    break;
                case 2:
                    // Status 2 opens WebAuthActivity on the returned url with actionType "0".
                    Bundle options = new Bundle();
                    options.putString("title", "拼多多授权备案");
                    options.putString("url", urlStatus.getUrl());
                    options.putString("actionType", "0");
                    ActivityNavigator.start(getActivity2(), WebAuthActivity.class, options);
                    break;
            }

        }
    }

    @Override
    public void showMore(Object object) {
        // Replaces the spinner with the authorisation panel, whose reload button calls
        // loadUserProfile.
        linear_loading.setVisibility(View.GONE);
        linear_pdd_auth_error_reload.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener.
        if (v.getId() == R.id.image_back) {
            finish();
        }
    }

    /**
     * Clears the results and sets page back to 1 so the next response replaces rather than
     * appends; also re-enables load-more after a short page or the page cap turned it off.
     */
    private void resetSearch() {
        page = 1;
        goodsList.clear();
        productAdapter.replaceData(goodsList);
        refresh_layout_super_search.setNoMoreData(false);
    }

    /**
     * Shared by the search button and the confirm dialog: reset, show the spinner, then fetch page
     * 1 with the current keyword and categoryType.
     */
    private void reloadSearch() {
        resetSearch();
        showLoading();
        presenter.searchPdd(keyword, categoryType, 0, page, 0, false);
    }

    @OnClick({R.id.categobtn1, R.id.categobtn2, R.id.categobtn3, R.id.categobtn4
            , R.id.tv_search_do_jd_search, R.id.btn_auth_error_reload, R.id.btn_net_error_reload, R.id.tv_net_error_go_net_setting})
    public void onViewClicked(View view) {
        // Every case first drops repeat taps through ClickThrottle, so a fast double tap starts
        // only one request.
        switch (view.getId()) {
            case R.id.categobtn1:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                resetSearch();
                showLoading();
                // Each sort button passes the same index to all four buttons through setColor and
                // setSortState, sets categoryType, then searches from page 1.
                categobtn1.setColor(0);
                categobtn2.setColor(0);
                categobtn3.setSortState(0, priceAscending);
                categobtn4.setColor(0);
                categoryType = 0;
                presenter.searchPdd(keyword, categoryType, 0, page, 0, false);
                break;
            case R.id.categobtn2:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                resetSearch();
                showLoading();
                categobtn1.setColor(1);
                categobtn2.setColor(1);
                categobtn3.setSortState(1, priceAscending);
                categobtn4.setColor(1);
                categoryType = 2;
                presenter.searchPdd(keyword, categoryType, 0, page, 0, false);
                break;
            case R.id.categobtn3:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                resetSearch();
                showLoading();
                categobtn1.setColor(2);
                categobtn2.setColor(2);
                categobtn3.setSortState(2, priceAscending);
                categobtn4.setColor(2);
                // Uses the direction before flipping: with priceAscending false this request uses
                // 4, and the next tap uses 5.
                categoryType = priceAscending ? 5 : 4;
                presenter.searchPdd(keyword, categoryType, 0, page, 0, false);
                priceAscending = !priceAscending;
                break;
            case R.id.categobtn4:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                resetSearch();
                showLoading();
                categobtn1.setColor(3);
                categobtn2.setColor(3);
                categobtn3.setSortState(3, priceAscending);
                categobtn4.setColor(3);
                categoryType = 6;
                presenter.searchPdd(keyword, categoryType, 0, page, 0, false);
                break;
            case R.id.tv_search_do_jd_search:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                // The keyword is re-read from the input box, replacing any item id set from a
                // ChatMessage.
                keyword = edt_search_keyword_input.getText().toString();

                // Empty input and input that fails isReadableLongText get the same toast and start
                // no search.
                if (StringUtils.isEmptyObject(keyword)) {
                    showToastLong(this, "您可以复制商品名称或关键词搜索~");
                    return;
                }

                if (!StringUtils.isReadableLongText(keyword)) {
                    showToastLong(this, "您可以复制商品名称或关键词搜索~");
                    return;
                }

                // Text containing any entry of ShareTextConfig.shareKeywords opens a tips dialog
                // instead of searching.
                if (StringUtils.containsAnyOf(ShareTextConfig.shareKeywords, keyword)) {
                    DialogHelper.showCommonFragmentDialog(this, "云朵笔记", getString(R.string.search_zenleno_tips));
                    return;
                }
                // When isAlphanumeric, isAlphabetic or isPunctuation holds, the user must confirm
                // in a dialog before reloadSearch runs; cancelling leaves the current results.
                if (StringUtils.isAlphanumeric(keyword) || StringUtils.isAlphabetic(keyword) || StringUtils.isPunctuation(keyword)) {
                    DialogHelper.showConfirmCancelDialog(getActivity2(),
                            "您搜索的关键词【" + keyword + "】可能不是商品，是否继续？",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    reloadSearch();
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                } else {
                    reloadSearch();
                }
                break;
            case R.id.btn_auth_error_reload:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                // Asks the presenter for the user profile instead of searching again.
                showLoading2();
                presenter.loadUserProfile();
                break;
            case R.id.btn_net_error_reload:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                // Retries the current page without resetting, so items already shown stay in
                // place.
                showLoading();
                presenter.searchPdd(keyword, categoryType, 0, page, 0, false);
                break;
            case R.id.tv_net_error_go_net_setting:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }
                // Opens the system Wi-Fi settings screen.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter and unregisters from EventBus so no callback or event reaches
        // this activity after it is destroyed.
        if (presenter != null) {
            presenter.release();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Caps load-more: page reaches 4 after the page-3 response, so this path fetches at most
        // pages 1 to 3 before no-more-data is set.
        if (page > 3) {
            refresh_layout_super_search.setNoMoreData(true);
            return;
        }
        presenter.searchPdd(keyword, categoryType, 0, page, 0, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh is disabled in initViews; this only closes the header if it is ever triggered.
        refreshLayout.finishRefresh();

    }

    /**
     * Sticky, so an event posted before this activity registered is still delivered, at
     * registration time in initViews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEventData(ResultWrapper mResultWrapper) {

        switch (mResultWrapper.getCode()) {
            // Code 16 carries a String keyword; page 0 makes showList replace the list, after
            // which page becomes 1. No reset or spinner is shown first.
            case 16:
                edt_search_keyword_input.setText((String) mResultWrapper.getData());
                keyword = (String) mResultWrapper.getData();
                page = 0;
                presenter.searchPdd(keyword, categoryType, 0, page, 0, true);
                break;
            case 26:
                // Code 26 carries a ChatMessage; a null one or one with an empty title is ignored.
                // Otherwise the box shows the title and the search uses the item id, starting
                // again from page 1.
                ChatMessage msg = (ChatMessage) mResultWrapper.getData();
                if (msg == null || StringUtils.isEmptyObject(msg.getTitle())) {
                    return;
                }
                edt_search_keyword_input.setText(msg.getTitle());
                resetSearch();
                keyword = msg.getItemId();
                presenter.searchPdd(keyword, categoryType, 0, page, 0, true);
                break;
        }
    }

}
