/*
 * Lets the user enter a shipping address and save it. initData calls initViews, which creates the
 * AddressPresenter and sets the title for adding. It then calls initListeners, which switches to
 * editing and fills the fields from the extras when the intent carries an "id". Tapping
 * tv_user_address_binding checks the fields in turn and stops with a toast at the first failure;
 * otherwise it passes a ShippingAddress to presenter.saveAddress. The ServiceView callbacks below
 * handle the outcome: showPage closes the screen, and showError chooses a toast.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.zenleno.app.bean.AddressResponse;
import com.zenleno.app.entity.config.ShippingAddress;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.mvp.view.ServiceContract;
import com.zenleno.app.user.presenter.AddressPresenter;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.widget.CleanableEditText;

import java.util.List;

/**
 * Adds a shipping address, or edits the one UserAddressActivity passes ("id", "user_name",
 * "mobile", "address", "is_default"), and saves it through AddressPresenter.saveAddress.
 */
public class UserAddressEditActivity extends BaseMvpActivity<AddressPresenter> implements ServiceContract.ServiceView {

    @BindView(R.id.layout_user_address_add_title)
    LinearLayout layout_user_address_add_title;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @BindView(R.id.edt_receiver_name)
    CleanableEditText edt_receiver_name;
    @BindView(R.id.edt_receiver_mobile)
    CleanableEditText edt_receiver_mobile;
    @BindView(R.id.edt_receiver_detail)
    CleanableEditText edt_receiver_detail;
    @BindView(R.id.edt_receiver_area)
    CleanableEditText edt_receiver_area;

    /**
     * The id of the address being edited; null while adding one.
     */
    private Long addressId;
    /**
     * The default flag from the extras, sent back unchanged; no code here sets it when adding, so
     * it stays 0.
     */
    private int isDefault;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_address_edit;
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
        // The presenter must exist before any click reaches saveAddress, and initData runs this
        // before initListeners.
        presenter = new AddressPresenter();
        presenter.attachView(this);
        layout_user_address_add_title.setPadding(0, AppManager.statusBarHeight, 0, 0);
        // When editing, initListeners replaces this title, which works only because it runs after
        // this method.
        tv_top_title.setText("新增收货地址");
    }

    @Override
    protected void initListeners() {
        Bundle bundle = getIntent().getExtras();
        // With no extras, or no "id" among them, the screen stays in add mode and addressId stays
        // null.
        if (bundle == null || !bundle.containsKey("id")) {
            return;
        }
        tv_top_title.setText("编辑收货地址");
        // The id must be stored as an int, because Bundle.getInt returns 0 for a value of any
        // other type; the cast then widens the int to a Long.
        addressId = (long) bundle.getInt("id");
        // Read the same way, so a missing "is_default" gives 0.
        isDefault = bundle.getInt("is_default");
        edt_receiver_name.setText(bundle.getString("user_name"));
        edt_receiver_mobile.setText(bundle.getString("mobile"));
        // The stored address already holds the area, so the whole of it is edited as the detail.
        edt_receiver_detail.setText(bundle.getString("address"));
    }

    @OnClick({R.id.linear_left_back, R.id.edt_receiver_area, R.id.tv_user_address_binding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.edt_receiver_area:
                // The area is typed in, like the other fields.
                edt_receiver_area.requestFocus();
                break;
            case R.id.tv_user_address_binding:
                // All four fields are trimmed, so input made only of spaces counts as empty.
                String name = edt_receiver_name.getText().toString().trim();
                String mobile = edt_receiver_mobile.getText().toString().trim();
                String area = edt_receiver_area.getText().toString().trim();
                String detail = edt_receiver_detail.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToastLong(this, "请输入收货人姓名");
                    return;
                }
                // The checks run in the order name, mobile, area, detail, and only the first
                // failing check shows its toast.
                if (!StringUtils.isChinaMobileNumber(mobile)) {
                    showToastLong(this, "请输入正确的手机号！");
                    return;
                }
                // The area is required only when adding. When editing, addressId is set, so an
                // empty area passes, because the detail field already holds the whole stored
                // address.
                if (TextUtils.isEmpty(area) && addressId == null) {
                    showToastLong(this, "请输入所在地区");
                    return;
                }
                if (TextUtils.isEmpty(detail)) {
                    showToastLong(this, "请输入详细地址");
                    return;
                }
                // The checks above run on every tap; the request is built and sent only when
                // ClickThrottle.isRepeatClick, keyed on the button id, returns false.
                if (!ClickThrottle.isRepeatClick(view.getId())) {
                    ShippingAddress address = new ShippingAddress();
                    // Null when adding and the edited id otherwise; the area is sent even when it
                    // is empty.
                    address.setId(addressId);
                    address.setUserId(UserInfo.getUserIdInt());
                    address.setUserName(name);
                    address.setMobile(mobile);
                    address.setArea(area);
                    address.setAddress(detail);
                    address.setIsDefault(isDefault);
                    presenter.saveAddress(address);
                }
                break;
        }
    }

    /**
     * Left empty, because this screen shows no list.
     */
    @Override
    public void showList(List<AddressResponse.Address> list) {
    }

    /**
     * Saved: back to the list, which reads the addresses again.
     */
    @Override
    public void showPage(int type, Object obj) {
        // Both type and obj are ignored, so any showPage call counts as a successful save.
        showToast(this, "保存成功");
        finish();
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
        // Only an ApiException carries a code; any other Throwable gets the single generic toast
        // at the end.
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            // The four listed codes each show a fixed message; any other code shows the
            // exception's own error message.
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
