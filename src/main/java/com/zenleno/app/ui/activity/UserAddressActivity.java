/*
 * Lists the signed-in user's shipping addresses and lets them delete, edit, set a default or add
 * one. Whenever the screen resumes or an action succeeds, reload drops the cached answer and asks
 * AddressPresenter again. The presenter replies through showList, showPage or showError. showList
 * refills the shared items list that the adapter draws, then records in UserInfo whether any
 * address is the default. Row buttons reach onAddressChildClick through the adapter with the row
 * position, which indexes items.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resources.ImmersiveBarUtils;
import com.zenleno.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenleno.app.adapter.UserAddressAdapter;
import com.zenleno.app.bean.AddressResponse;
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.entity.config.ShippingAddress;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.DataCache;
import com.zenleno.app.mvp.view.ServiceContract;
import com.zenleno.app.user.presenter.AddressPresenter;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.utils.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址: the user's shipping addresses from AddressPresenter, with delete, edit and "make
 * default" on each row and an add button. Whether a default address exists is kept in
 * UserInfo's verified flag, which the points and cut-price screens check.
 */
public class UserAddressActivity extends BaseMvpActivity<AddressPresenter> implements ServiceContract.ServiceView {

    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.rv_user_address)
    RecyclerView rv_user_address;
    @BindView(R.id.linear_net_error_reload)
    LinearLayout linear_net_error_reload;
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;

    /**
     * The adapter holds this same list; answers replace its content.
     */
    private List<AddressResponse.Address> items;
    private UserAddressAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_address;
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ImmersiveBarUtils.setImmersive(this);
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        // The presenter is attached here, before the first reload in onResume uses it.
        presenter = new AddressPresenter();
        presenter.attachView(this);
        layout_title_setting.setPadding(0, AppManager.statusBarHeight, 0, 0);
        tv_top_title.setText("收货地址");
        items = new ArrayList<>();
        // The adapter is given items itself, so showData only changes items and then notifies the
        // adapter.
        adapter = new UserAddressAdapter(this, items);
        rv_user_address.setLayoutManager(new LinearLayoutManager(this));
        rv_user_address.setAdapter(adapter);
        // The loading panel stays until the list or an error arrives.
        linear_net_error_reload.setVisibility(View.GONE);
        linear_loading.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListeners() {
        // The first load comes from onResume.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                onAddressChildClick(view, position);
            }
        });
    }

    @OnClick({R.id.linear_left_back, R.id.btn_net_error_reload, R.id.tv_net_error_go_net_setting, R.id.tv_user_address_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            // Swaps the retry panel for the loading panel, then queries again after dropping the
            // cache.
            case R.id.btn_net_error_reload:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    linear_net_error_reload.setVisibility(View.GONE);
                    linear_loading.setVisibility(View.VISIBLE);
                    reload();
                }
                break;
            case R.id.tv_net_error_go_net_setting:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
                break;
            case R.id.tv_user_address_add:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    // Opens the edit screen without a bundle. onResume reloads the list when this
                    // screen shows again.
                    ActivityNavigator.start(this, UserAddressEditActivity.class);
                }
                break;
        }
    }

    /**
     * Shows the answer in place of the list so far; an empty answer shows the empty layout.
     */
    private void showData(List<AddressResponse.Address> list) {
        linear_net_error_reload.setVisibility(View.GONE);
        linear_loading.setVisibility(View.GONE);
        // A null list is treated like an empty one: the old rows are cleared and the empty view is
        // set.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        if (items.isEmpty()) {
            // The adapter shows this view only while it has no rows, so data arriving later hides
            // it again.
            adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_data_empty, null, false));
        }
        // items was changed in place, so the adapter has to be told to redraw.
        adapter.notifyDataSetChanged();
    }

    /**
     * The list (and so the address edit screen's changes) is read again whenever the screen shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        reload();
    }

    /**
     * The presenter keeps the list cached for a week; the entry is dropped first so changes show.
     */
    private void reload() {
        // The key is this prefix plus the current user id string, so only this user's cached list
        // is dropped.
        DataCache.getCache().remove("UserAddressPresenter.query." + UserInfo.getUserIdString());
        presenter.queryAddresses(false);
    }

    private void onAddressChildClick(View view, int position) {
        // position indexes items, which the adapter also holds, so the tapped row and this address
        // match.
        final AddressResponse.Address address = items.get(position);
        switch (view.getId()) {
            case R.id.tv_user_address_delete:
                // Nothing is deleted until the user confirms in the dialog.
                DialogHelper.showCancelConfirmDialog(this, "确定要删除该地址吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The delete answer comes back to showPage with type 1.
                        presenter.removeAddress(1, address.getId());
                    }
                });
                break;
            case R.id.tv_user_address_edit:
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    // The edit screen receives every field of the row, including its id and its
                    // current default flag.
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", address.getId());
                    bundle.putString("user_name", address.getUserName());
                    bundle.putString("mobile", address.getMobile());
                    bundle.putString("address", address.getAddress());
                    bundle.putInt("is_default", address.getIsDefault());
                    ActivityNavigator.start(this, UserAddressEditActivity.class, bundle);
                }
                break;
            case R.id.rb_user_address_default:
                // Setting a default saves the whole address again with isDefault 1. The int id is
                // widened to long for ShippingAddress.
                ShippingAddress shippingAddress = new ShippingAddress();
                shippingAddress.setId((long) address.getId());
                shippingAddress.setUserId(UserInfo.getUserIdInt());
                shippingAddress.setUserName(address.getUserName());
                shippingAddress.setMobile(address.getMobile());
                shippingAddress.setAddress(address.getAddress());
                shippingAddress.setIsDefault(1);
                // The save answer arrives at showPage with type 0, which reloads the list.
                presenter.saveAddress(shippingAddress);
                break;
        }
    }

    @Override
    public void showList(List<AddressResponse.Address> list) {
        showData(list);
        // The loop reads items after showData has refilled it, so a null answer counts as an empty
        // list.
        int hasDefault = 0;
        for (AddressResponse.Address address : items) {
            if (address.getIsDefault() == 1) {
                hasDefault = 1;
            }
        }
        // Example: addresses with default flags 0, 1 and 0 give 1. An empty or null answer gives
        // 0.
        UserInfo.updateVerified(hasDefault);
    }

    /**
     * Type 0 answers a save (a new default), type 1 a delete; either way the list is read again.
     */
    @Override
    public void showPage(int type, Object obj) {
        // Any type other than 0 gets the delete message.
        showToast(this, type == 0 ? "设置成功" : "删除成功");
        reload();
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
        // Any failure swaps the loading panel for the retry panel. Codes 10000 to 10003 get fixed
        // toasts, other API codes show the server's message, and errors that are not ApiException
        // get a generic toast.
        linear_loading.setVisibility(View.GONE);
        linear_net_error_reload.setVisibility(View.VISIBLE);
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
}
