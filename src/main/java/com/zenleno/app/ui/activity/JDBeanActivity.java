/*
 * Builds a scrolling screen from three vlayout sections joined by one DelegateAdapter: a fixed top
 * block, a list of ShopInfo items and a fixed bottom block. initData runs initViews, which creates
 * the adapters and the click and refresh callbacks, and then runs initListeners, which creates the
 * presenter and attaches the adapter to the RecyclerView. Tapping an item opens JDWebActivity with
 * that item's short URL, and the back control closes the screen. The presenter made in
 * initListeners is released in onDestroy.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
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
import com.zenleno.app.R;
import com.zenleno.app.adapter.JDBeanAdapter;
import com.zenleno.app.adapter.LinearAdapter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseActivity;
import com.zenleno.app.entity.ShopInfo;
import com.zenleno.app.mvp.holder.contract.HolderContract;
import com.zenleno.app.mvp.holder.presenter.HolderImpl;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class JDBeanActivity extends BaseActivity implements HolderContract.HolderView {


    @BindView(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @BindView(R.id.layout_jd_bean_title)
    LinearLayout layout_jd_bean_title;
    @BindView(R.id.rv_jd_bean)
    RecyclerView rv_jd_bean;
    @BindView(R.id.refresh_layout_jd_bean)
    RefreshLayout refresh_layout_jd_bean;
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;
    /**
     * Holds the three section adapters, and the order of the addAdapter calls sets their order on
     * screen.
     */
    private DelegateAdapter delegateAdapter;
    private JDBeanAdapter beanAdapter;
    /**
     * The same list instance is handed to JDBeanAdapter, so the click handler reads the tapped
     * item from it by the position the adapter reports.
     */
    private List<ShopInfo> beanList;
    private HolderImpl presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jdbean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    protected void initViews() {
        // The top padding equals AppManager.statusBarHeight, used as pixels, which keeps the title
        // clear of the status bar.
        layout_jd_bean_title.setPadding(0, AppManager.statusBarHeight,0,0);
        linear_loading.setVisibility(View.VISIBLE);
        VirtualLayoutManager layoutManager =new VirtualLayoutManager(this);
        rv_jd_bean.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 10 spare views of view type 0 for reuse instead of the pool's default limit.
        viewPool.setMaxRecycledViews(0,10);
        rv_jd_bean.setRecycledViewPool(viewPool);
        delegateAdapter = new DelegateAdapter(layoutManager,false);
        // The call order fixes the layout as top block, item list, bottom block. initContentView
        // must come after initBeanAdapter because it uses beanAdapter.
        addTopAdapter();
        initBeanAdapter();
        addBottomAdapter();
        initContentView();
    }
    private void initContentView(){
        beanAdapter.setListener(new JDBeanAdapter.ShopClickListener() {
            @Override
            protected void onShopClick(int position) {
                // When ClickThrottle reports a repeat for the R.id.baseview key, the tap is
                // ignored, so a quick double tap does not start two web screens.
                if(!ClickThrottle.isRepeatClick(R.id.baseview)){
                    ActivityNavigator.startWithExtra(beanList.get(position).getShortUrl(),"url",getActivity2(), JDWebActivity.class);
                }
            }
        });
        // Both refresh-layout callbacks just end the gesture right away
        refresh_layout_jd_bean.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
            }
        });
        refresh_layout_jd_bean.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }
        });
    }
    private void initBeanAdapter(){

        beanList = new ArrayList<>();
        beanAdapter =new JDBeanAdapter(this,beanList);
        delegateAdapter.addAdapter(beanAdapter);
    }
    private void addTopAdapter(){
        LinearLayoutHelper titleHelper =new LinearLayoutHelper(1);
        LinearAdapter linearAdapter =new LinearAdapter(this,titleHelper,R.layout.item_jd_bean_top,1);
        delegateAdapter.addAdapter(linearAdapter);

    }
    private void addBottomAdapter(){
        LinearLayoutHelper titleHelper =new LinearLayoutHelper(1);
        LinearAdapter linearAdapter =new LinearAdapter(this,titleHelper,R.layout.item_jd_bean_bottom,2);
        delegateAdapter.addAdapter(linearAdapter);

    }

    @Override
    protected void initListeners() {
        // The presenter is created here rather than in onCreate, so it exists only after initData
        // has run, and onDestroy releases it.
        presenter =new HolderImpl(this);
        // Attached only here, after initViews has added every section to delegateAdapter.
        rv_jd_bean.setAdapter(delegateAdapter);
    }

    @Override
    protected void onDestroy() {
        // presenter stays null if initListeners never ran, and this check keeps release from being
        // called in that case.
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroy();
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: initListeners sets delegateAdapter on the list, and initViews is what creates
        // it.
        initViews();
        initListeners();
    }
    @OnClick({R.id.linear_left_back})
    public void onViewClicked(View view) {
        // Only the back control is bound to this handler, and a tap on it closes the activity.
        if (view.getId() == R.id.linear_left_back) {
            finish();
        }
    }
}
