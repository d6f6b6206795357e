/*
 * Lets the user submit an order number to recover an order and reports the outcome by toast.
 * onViewClicked validates the typed number and asks UserOrderPresenter to search. The presenter
 * answers through the GoodsView callbacks: showItems reports whether anything was found, and
 * showError turns failures into a message. Only showItems, showError and the loading callbacks
 * act; the other view callbacks are empty.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resources.ImmersiveBarUtils;
import com.zenleno.app.R;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.entity.TaobaoOrder;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.mvp.view.GoodsContract;
import com.zenleno.app.user.presenter.UserOrderPresenter;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.widget.CleanableEditText;

import java.util.List;

public class TaobaoOrderSearchActivity extends BaseMvpActivity<UserOrderPresenter> implements GoodsContract.GoodsView<TaobaoOrder> {
    @BindView(R.id.layout_title_taobao_order_search)
    LinearLayout layout_title_taobao_order_search;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.edt_order_search_order_no)
    CleanableEditText edt_order_search_order_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taobao_order_search;
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ImmersiveBarUtils.applyImmersiveBar(this);
        initViews();
        initListeners();
    }
    @Override
    protected void initViews() {
        layout_title_taobao_order_search.setPadding(0, AppManager.statusBarHeight, 0,0);
        tv_top_title.setText("订单找回功能");
        // Attached during initData, before any search click can reach the presenter.
        presenter = new UserOrderPresenter();
        presenter.attachView(this);

    }

    @Override
    protected void initListeners() {

    }
    @OnClick({R.id.linear_order_search_do_search,R.id.linear_left_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.linear_order_search_do_search:
                // Empty input is checked first, then length. A number must have at least 15
                // characters, so a 14-character entry such as 12345678901234 is rejected and a
                // 15-character entry passes.
                String orderNo = edt_order_search_order_no.getText().toString();
                if(StringUtils.isEmptyObject(orderNo)){
                    showToast(this,"请输入需要找回的订单编号");
                    return;
                }else if(orderNo.length()<=14){
                    showToast(this,"订单编号输入错误");
                    return;
                }

                // A click that ClickThrottle reports as a repeat sends no second search.
                if(!ClickThrottle.isRepeatClick(R.id.linear_order_search_do_search)){
                    presenter.searchOrders(orderNo,true);
                }
                break;
        }
    }

    @Override
    public void showItemsWithTitle(List<TaobaoOrder> items, String title) {

    }

    @Override
    public void showItems(List<TaobaoOrder> items) {
        // Any non-empty result counts as recovered; the returned orders themselves are not
        // displayed here.
        if(items.size()>=1){
            showToast(this,"订单已成功找回");
        }else{
            showToast(this,"没有找回您的订单");
        }
    }

    @Override
    public void showItem(TaobaoOrder item) {

    }

    @Override
    public void showCode(int code, String msg) {

    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        hideLoading2();

    }

    @Override
    public void showError(Throwable e) {
        // ApiException codes 10000 to 10003 each map to a fixed message. Any other code shows the
        // exception's own error message, and an error that is not an ApiException gets one fixed
        // fallback message.
        if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            switch (exception.getCode()){
                case 10000:
                    showToast(getActivity2(), "系统忙，请稍等一下！");
                    break;
                case 10001:
                    showToast(getActivity2(), "出错了哦，请稍后再试！");
                    break;
                case 10002:
                    showToast(getActivity2(), "哦豁！您的网络似乎不通畅！");
                    break;
                case 10003:
                    showToast(getActivity2(), "出错啦，请稍等一下！");
                    break;
                default:
                    showToast(getActivity2(), exception.getErrorMessage());
                    break;
            }

        } else {
            showToast(getActivity2(), "系统忙，请稍后再试！");
        }
    }
}
