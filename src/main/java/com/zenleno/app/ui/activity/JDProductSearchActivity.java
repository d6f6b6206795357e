/*
 * Shows JD goods search results in a two-column staggered grid, with load-more paging, four sort
 * buttons and a keyword box. initData runs initViews, which attaches a ProductPresenter, reads the
 * keyword from the intent, builds the list and registers on EventBus. It then runs initListeners,
 * which requests the first page. Results come back through showPage, which replaces or appends
 * items and advances pageIndex, while showError swaps in the network-error panel. Every request
 * reuses the shared keyword, searchType and pageIndex fields, so sort taps, reloads, load-more and
 * sticky events all build on whatever the last search left in them.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.zenleno.app.adapter.JDSearchProductAdapter;
import com.zenleno.app.config.ShareTextConfig;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.bean.ChatMessage;
import com.zenleno.app.bean.JdGoodsBean;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.entity.ResultWrapper;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.mvp.goods.GoodsListContract;
import com.zenleno.app.product.presenter.ProductPresenter;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.StringUtils;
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

public class JDProductSearchActivity extends BaseMvpActivity<ProductPresenter> implements View.OnClickListener, GoodsListContract.View2<JdGoodsBean>, OnRefreshLoadMoreListener {
    /**
     * Sent as the query on every searchGoods call. It is set from the intent's "content" extra,
     * from a ChatMessage item id, from the search box, or from an EventBus event.
     */
    String keyword = "";//搜索的关键字
    /**
     * onItemClicked reads products.get(position), so this list must hold the same items in the
     * same order as the adapter's data.
     */
    List<JdGoodsBean> products;
    JDSearchProductAdapter productAdapter;//商品数据填充
    StaggeredGridLayoutManager gridLayoutManager;
    @BindView(R.id.image_back)
    ImageView image_back;//页面返回
    @BindView(R.id.tv_search_do_jd_search)
    TextView tv_search_do_search;//进行搜索的按钮
    @BindView(R.id.rl_jd_search)
    RelativeLayout rl_search;
    /**
     * Sort code passed to searchGoods. It starts at 10, and the four category buttons set it to 0,
     * 2, 4 or 5, and 6.
     */
    private int searchType;
    @BindView(R.id.refresh_layout_super_jd_search)
    RefreshLayout refresh_layout_super_search;
    @BindView(R.id.cf_jd_search_product)
    ClassicsFooter cf_search_product;
    @BindView(R.id.ch_jd_search_product)
    ClassicsHeader ch_search_product;
    /**
     * Read before it is flipped. The first categobtn3 tap sends searchType 4 and leaves this true,
     * the second sends 5 and leaves it false, and so on.
     */
    private boolean priceSortDesc; //每次点击categobtn3后取反
    /**
     * Page sent by the next request. showPage adds one after each delivered page. resetList sets
     * it to 1, and the sticky events set it to 0, which makes showPage replace the list instead of
     * appending to it.
     */
    private int pageIndex = 1;//初始加载的页码
    @BindView(R.id.rv_jd_search)
    RecyclerView recycleview;
    @BindView(R.id.edt_search_keyword_input)
    CleanableEditText edt_search_keyword_input;//搜索的关键字
    @BindView(R.id.linear_net_error_reload)
    LinearLayout linear_net_error_reload;//网络异常的重新加载页面
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;//正在加载页面
    @BindView(R.id.vwiw)
    LinearLayout vwiw;
    @BindView(R.id.categobtn1)
    CategoryButton categobtn1;
    @BindView(R.id.zhezhaobuju)
    RelativeLayout zhezhaobuju;
    @BindView(R.id.categobtn2)
    CategoryButton categobtn2;
    @BindView(R.id.categobtn3)
    CategoryButton categobtn3;
    @BindView(R.id.categobtn4)
    CategoryButton categobtn4;


    @Override
    protected void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ImmersiveBarUtils.init(this);
        initViews();
        initListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jd_product_search;
    }

    @Override
    protected void initViews() {
        // initData calls initViews before initListeners, so the presenter exists by the time the first
        // search is requested.
        presenter = new ProductPresenter();
        presenter.attachView(this);

        rl_search.setPadding(0,AppManager.statusBarHeight,0,0);
        // The launching intent must carry an extras bundle. A missing "content" key gives an empty
        // keyword.
        keyword = this.getIntent().getExtras().getString("content","");
        // A ChatMessage under "keyName" wins over "content": its item id becomes the keyword,
        // while its title is only shown in the box.
        ChatMessage chatMessage = (ChatMessage) getIntent().getSerializableExtra("keyName");

        recycleview.setFocusable(true);
        recycleview.setFocusableInTouchMode(true);
        recycleview.requestFocus();
//默认搜索的方式
        searchType = 10;

        if (chatMessage != null) {
            keyword = chatMessage.getItemId();
            edt_search_keyword_input.setText(chatMessage.getTitle());

        } else {
            // Only the text in the box is cleaned. For example, "red\r\nshoe" is shown as
            // "redshoe" with the cursor after the final character, while keyword still holds the
            // newlines.
            String replaceNewLineKeyword = keyword.replaceAll("\r|\n", "");
            int length = replaceNewLineKeyword.length();
            edt_search_keyword_input.setText(replaceNewLineKeyword);
            edt_search_keyword_input.setSelection(length);
        }
        gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // 0 is GAP_HANDLING_NONE, so items are not shifted between columns to close gaps.
        gridLayoutManager.setGapStrategy(0);
        recycleview.addItemDecoration(new StaggeredItemDecoration(this, 8.0f, 2));
        recycleview.setLayoutManager(gridLayoutManager);
        products = new ArrayList<>();//初始化
        productAdapter = new JDSearchProductAdapter(products, this,R.layout.item_search_commodity);//初始化数据
        recycleview.setAdapter(productAdapter);//填入
        image_back.setOnClickListener(this);

        // Pull-to-refresh is off and onRefresh only finishes. Only load-more at the bottom fetches
        // data.
        refresh_layout_super_search.setEnableRefresh(false);
        // A zero finish duration hides the footer and header as soon as loading finishes.
        cf_search_product.setFinishDuration(0);
        ch_search_product.setFinishDuration(0);
        refresh_layout_super_search.setOnRefreshLoadMoreListener(this);//事件监听交给当前页面
        // Positions 0 to 3 match the index that each click handler passes to setColor and
        // setSortState on all four buttons.
        categobtn1.setPosition(0);
        categobtn2.setPosition(1);
        categobtn3.setPosition(2);
        categobtn4.setPosition(3);
        // EventBus throws if the same subscriber registers twice. Registering also delivers any
        // pending sticky ResultWrapper to getEventData straight away.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initListeners() {
        // This is the only request that passes 1 as its fifth argument. It runs with searchType 10
        // and pageIndex 1.
        presenter.searchGoods(keyword,searchType,0,pageIndex,1,true);
        productAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClicked(adapter, view, position);
        });
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {//每一个商品的的点击事件
        // ClickThrottle is keyed by view id, so all item views share one throttle.
        if (!ClickThrottle.isRepeatClick(view.getId())) {
            ActivityNavigator.start(products.get(position),"commodity",getActivity2(), JDGoodsDetailActivity.class);
        }
    }

    @Override
    public void showLoading() {
        // hideLoading does nothing. The loading panel is hidden by showPage or showError instead.
        linear_net_error_reload.setVisibility(View.GONE);
        linear_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(Throwable throwable) {
        linear_loading.setVisibility(View.GONE);
        linear_net_error_reload.setVisibility(View.VISIBLE);
        // The four listed ApiException codes get fixed messages, and any other code shows the
        // exception's own message. A non-ApiException or a null throwable shows a generic busy
        // message.
        if(throwable!=null&&throwable instanceof ApiException){
            ApiException e = (ApiException)throwable;
            switch (e.getCode()){
                case 10000:
                    showErrorTip(this,"系统忙，请稍等一下！");
                    break;
                case 10001:
                    showErrorTip(this,"出错了哦，请稍后再试！");
                    break;
                case 10002:
                    showErrorTip(this,"哦豁！您的网络似乎不通畅！");
                    break;
                case 10003:
                    showErrorTip(this,"出错啦，请稍等一下！");
                    break;
                default:
                    showErrorTip(this,e.getErrorMessage());
                    break;
            }
        }else{
            showErrorTip(this,"系统忙，请稍后再试！");
        }

    }
    private void showEmptyView(){
        if (productAdapter != null) {
            // A new empty view is inflated on each call. The adapter shows it only while it has no
            // items.
            View viewEmpty = LayoutInflater.from(this).inflate(R.layout.layout_status_empty_goods, null, false);
            productAdapter.setEmptyView(viewEmpty);
        }
    }

    @Override
    public void showResult(Object obj) {
    }

    @Override
    public void showPage(List<JdGoodsBean> list, int page) {
        linear_loading.setVisibility(View.GONE);
        // A null list only stops the load-more spinner. pageIndex is not advanced, so the next
        // load-more asks for the same page.
        if(list==null){
            refresh_layout_super_search.finishLoadMore();
            return;
        }
        // An empty page on an empty list shows the empty view and a tip, and pageIndex stays put.
        // An empty page after earlier results falls through instead: its size, 0, is below 20, so
        // paging ends, nothing is appended and pageIndex still advances.
        if(list.size()==0&&products.size()==0){
            showEmptyView();
            refresh_layout_super_search.finishLoadMore();
            showTip(this,"您要搜索的商品可能没有优惠哦");
            return;
        }else{
            // A page of fewer than 20 items calls setNoMoreData(true), the same call onLoadMore()
            // makes once pageIndex passes 3.
            if(list.size()<20){
                refresh_layout_super_search.setNoMoreData(true);
            }
        }
        // After a sticky event has set pageIndex to 0, products is replaced by the received list
        // object itself before it is handed to the adapter.
        if(pageIndex==0){
            products.clear();
            products = list;
            productAdapter.replaceData(products);
        }else{
            // The first page after resetList is copied into products and also replaces the
            // adapter's data.
            if(products.size()==0){
                products.addAll(list);
                productAdapter.replaceData(list);
            } else{
                // When products is the adapter's own list, addData already appends to it, and
                // adding to products as well would show the page twice. Otherwise both lists
                // receive the page, which keeps item positions aligned.
                if (products != productAdapter.getData()) {
                    products.addAll(list);
                }
                productAdapter.addData(list);
            }
        }
        refresh_layout_super_search.finishLoadMore();
        // Example: resetList sets 1, page 1 arrives and this makes 2, then pages 2 and 3 bring it
        // to 4. The next onLoadMore sees 4 > 3 and stops.
        pageIndex ++ ;
    }

    @Override
    public void showList(List<JdGoodsBean> list, String type, int page) {
    }

    @Override
    public void showMore(Object obj) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.image_back://返回上一步
                this.finish();
                break;
        }

    }
    /**
     * Returns to page 1 with an empty list. setNoMoreData(false) reverses any earlier
     * setNoMoreData(true) from a short page or the page cap.
     */
    private void resetList(){
        pageIndex = 1;
        products.clear();
        productAdapter.replaceData(products);
        refresh_layout_super_search.setNoMoreData(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Detaching the presenter stops it from calling back into this finished activity.
        if (presenter != null) {
            presenter.detachView();
        }
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if(pageIndex>3){
            refresh_layout_super_search.setNoMoreData(true);
            return;
        }
        // Requests pageIndex, which showPage already advanced past the last delivered page.
        presenter.searchGoods(keyword,searchType,0,pageIndex,0,false);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
    }
    /**
     * resetList runs first, so the reply takes the products.size()==0 path in showPage and
     * replaces the list.
     */
    private void reloadSearch(){
        resetList();
        showLoading();
        presenter.searchGoods(keyword,searchType,0,pageIndex,0,false);
    }
    /**
     * Each case filters repeat taps on the same id with ClickThrottle before doing any work.
     */
    @OnClick({R.id.categobtn1,  R.id.categobtn2, R.id.categobtn3, R.id.categobtn4, R.id.tv_search_do_jd_search,R.id.tv_net_error_go_net_setting,R.id.btn_net_error_reload})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_net_error_reload:
                if (!ClickThrottle.isRepeatClick(v.getId())) {
                    showLoading();
                    // Retries with the current pageIndex and no reset, so the page that failed is
                    // requested again.
                    presenter.searchGoods(keyword,searchType,0,pageIndex,0,false);
                }
                break;
            case R.id.tv_net_error_go_net_setting:
                if (!ClickThrottle.isRepeatClick(v.getId())) {
                    // This action string opens the system Wi-Fi settings screen.
                    startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                }
                break;
            case R.id.tv_search_do_jd_search://点击搜索
                if (!ClickThrottle.isRepeatClick(v.getId())) {
                    // keyword is replaced only when a search runs. When a check returns or the
                    // dialog is cancelled, later paging and sort taps keep the previous keyword.
                    String input = edt_search_keyword_input.getText().toString();
                    // The checks run in order: an empty box, then the isReadableLongText test,
                    // then the share keywords, which open a helper dialog, then purely
                    // alphanumeric, alphabetic or punctuation input, which asks for confirmation.
                    // Only input that passes every check is searched directly.
                    if(StringUtils.isEmptyObject(input)){
                        showTip(JDProductSearchActivity.this,"您可以复制商品名称或关键词搜索~");
                        return;
                    }
                    if(!StringUtils.isReadableLongText(input)){
                        showTip(JDProductSearchActivity.this,"您可以复制商品名称或关键词搜索~");
                        return;
                    }
                    if(StringUtils.containsAnyOf(ShareTextConfig.shareKeywords,input)){
                        DialogHelper.showCommonFragmentDialog(JDProductSearchActivity.this,"示例助手",getString(R.string.search_zenleno_tips));
                        return;
                    }
                    if(StringUtils.isAlphanumeric(input)||StringUtils.isAlphabetic(input) || StringUtils.isPunctuation(input)){
                        DialogHelper.showConfirmCancelDialog(getActivity2(), "您搜索的关键词【"+input+"】可能不是商品，是否继续？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // input is captured by the dialog listener, so only a confirmed
                                // dialog changes keyword and starts the search.
                                keyword = input;
                                reloadSearch();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        return;
                    }
                    keyword = input;
                    reloadSearch();
                }
                break;
            case R.id.categobtn1:
                if (!ClickThrottle.isRepeatClick(v.getId())) {
                    // Each sort button resets to page 1, shows the loading panel, restyles all
                    // four buttons with its own index, then sets searchType and requests page 1.
                    resetList();
                    showLoading();
                    categobtn1.setColor(0);
                    categobtn2.setColor(0);
                    categobtn3.setSortState(0,priceSortDesc);
                    categobtn4.setColor(0);
                    searchType = 0;
                    presenter.searchGoods(keyword,searchType,0,pageIndex,0,false);
                }
                break;
            case R.id.categobtn2://
                if (!ClickThrottle.isRepeatClick(v.getId())) {
                    resetList();
                    showLoading();
                    categobtn1.setColor(1);
                    categobtn2.setColor(1);
                    categobtn3.setSortState(1,priceSortDesc);
                    categobtn4.setColor(1);
                    searchType = 2;
                    presenter.searchGoods(keyword,searchType,0,pageIndex,0,false);
                }
                break;
            case R.id.categobtn3://
                if (!ClickThrottle.isRepeatClick(v.getId())) {
                    resetList();
                    showLoading();
                    categobtn1.setColor(2);
                    categobtn2.setColor(2);
                    categobtn3.setSortState(2,priceSortDesc);
                    categobtn4.setColor(2);
                    searchType = priceSortDesc?5:4;
                    presenter.searchGoods(keyword,searchType,0,pageIndex,0,false);
                    // The flip happens after the request, so the next tap asks for the other price
                    // order. The other buttons pass the current value to setSortState without
                    // changing it.
                    priceSortDesc = !priceSortDesc;
                }
                break;
            case R.id.categobtn4://
                if (!ClickThrottle.isRepeatClick(v.getId())) {
                    resetList();
                    showLoading();
                    categobtn1.setColor(3);
                    categobtn2.setColor(3);
                    categobtn3.setSortState(3,priceSortDesc);
                    categobtn4.setColor(3);
                    searchType = 6;
                    presenter.searchGoods(keyword,searchType,0,pageIndex,0,false);
                }
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEventData( ResultWrapper event) {//获取参数
        // Removing the sticky event means it is handled once and is not redelivered if the
        // activity registers again.
        EventBus.getDefault().removeStickyEvent(event);
        switch (event.getCode()) {
            // Code 25 needs a ChatMessage with a non-empty title. The box shows the title, and the
            // search is made by item id, with pageIndex 0 so that showPage replaces the list.
            case 25:
                ChatMessage chatMessage = (ChatMessage) event.getData();
                if (chatMessage != null && !StringUtils.isEmptyObject(chatMessage.getTitle())) {
                    edt_search_keyword_input.setText(chatMessage.getTitle());//设置文本框名称
                    pageIndex = 0;
                    // Searches by the item id and makes it the keyword, so later paging and sort
                    // taps use it too.
                    keyword = chatMessage.getItemId();
                    presenter.searchGoods(keyword,searchType,0,pageIndex,0,true);
                }
                break;
            case 15:
                // Code 15 expects the event data to be a String, which becomes both the box text
                // and the keyword. Other data types fail at the cast.
                edt_search_keyword_input.setText((String) event.getData());
                keyword = (String)event.getData();
                pageIndex = 0;
                presenter.searchGoods(keyword,searchType,0,pageIndex,0,true);
                break;
        }
    }

    @Override
    protected Activity getActivity2() {
        // Used as the context for item navigation and the confirm dialog.
        return this;
    }

}
