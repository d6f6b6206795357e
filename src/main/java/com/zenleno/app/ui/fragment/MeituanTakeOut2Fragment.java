/*
 * Shows one takeout promotion page picked by an int type, which chooses the layout, the QR image
 * view and the error and QR containers. initView registers for events and attaches the presenter,
 * lazyLoad asks it for this type's link, and onDataLoaded keeps the returned ClickUrlInfo and
 * loads its QR image. A sticky code-51 event for this type swaps the QR container for the reload
 * view, and the bound buttons act only once info is set.
 */
package com.zenleno.app.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenleno.app.R;
import com.zenleno.app.base.LazyFragmentWithPermission;
import com.zenleno.app.bean.ClickUrlInfo;
import com.zenleno.app.entity.ResultWrapper;
import com.zenleno.app.contract.takeout.DetailContract;
import com.zenleno.app.presenter.takeout.TakeoutPresenter;
import com.zenleno.app.ui.activity.TakeOutPosterShareActivity;
import com.zenleno.app.ui.activity.WebAuthActivity;
import com.zenleno.app.utils.ClickThrottle;
import com.zenleno.app.utils.ClipboardWatcher;
import com.zenleno.app.utils.ImageLoader;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.toast.ToastUtils;
import com.zenleno.app.wxapi.WechatHelper;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeituanTakeOut2Fragment extends LazyFragmentWithPermission<TakeoutPresenter> implements
        BaseQuickAdapter.OnItemChildClickListener, DetailContract.View2 {

    /**
     * Set by onDataLoaded; while it is null, onClick ignores taps. It is also passed whole to the
     * poster share screen.
     */
    private ClickUrlInfo info;
    /**
     * Read in onCreate. It stays 0 without arguments, and Bundle.getInt also yields 0 for a
     * missing key. Only 2 to 4 have a layout here.
     */
    private int type;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    public static MeituanTakeOut2Fragment newInstance(int type) {
        Bundle args = new Bundle();
        MeituanTakeOut2Fragment fragment = new MeituanTakeOut2Fragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // The guard stops EventBus from throwing on a second register if initView runs again;
        // onDestroy does the unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // lazyLoad calls presenter.loadLink, so the presenter must be created and attached here
        // before lazyLoad runs.
        presenter = new TakeoutPresenter();
        presenter.attachView(this);
        updateErrorViews(view, false);
    }

    /**
     * show=true makes the reload view VISIBLE and the QR container GONE, and false does the
     * reverse. Types 0 and 1 use the ele container and 2 to 4 the mt one, while any other type
     * changes nothing. For example, type 3 with show=true hides linear_take_out_mt_qrcode. Views
     * missing from the inflated layout come back null and are skipped.
     */
    private void updateErrorViews(View view, boolean show) {
        View errorView = null;
        View qrView = null;
        switch (type) {
            case 0:
            case 1:
                qrView = view.findViewById(R.id.linear_take_out_ele_qrcode);
                errorView = view.findViewById(R.id.linear_take_out_net_error_reload);
                break;
            case 2:
            case 3:
            case 4:
                errorView = view.findViewById(R.id.linear_take_out_net_error_reload);
                qrView = view.findViewById(R.id.linear_take_out_mt_qrcode);
                break;
        }

        if (errorView != null) {
            if (show) {
                errorView.setVisibility(View.VISIBLE);
            } else {
                errorView.setVisibility(View.GONE);
            }
        }

        if (qrView != null) {
            if (show) {
                qrView.setVisibility(View.GONE);
            } else {
                qrView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    protected void lazyLoad() {
        presenter.loadLink(type);
    }

    @Override
    protected int getLayoutId() {
        // Type 2 maps to the mt_1 layout, 3 to mt_2 and 4 to mt_3; any other type, including the
        // default 0, returns 0.
        switch (type) {
            case 2:
                return R.layout.item_take_out_mt_1;
            case 3:
                return R.layout.item_take_out_mt_2;
            case 4:
                return R.layout.item_take_out_mt_3;
        }
        return 0;
    }

    /**
     * Uses the same type-to-suffix offset as getLayoutId and returns null for other types. It
     * reads getView(), so the fragment's view must exist.
     */
    private ImageView getQrImageView() {
        switch (type) {
            case 2:
                return getView().findViewById(R.id.iv_mt_1_qr_code);
            case 3:
                return getView().findViewById(R.id.iv_mt_2_qr_code);
            case 4:
                return getView().findViewById(R.id.iv_mt_3_qr_code);
        }

        return null;
    }

    /**
     * Acts only when this type has a QR view and url is non-empty. It then passes a started
     * spinner (three scheme colors, radius 30, stroke 5) and the type to ImageLoader.load.
     */
    private void loadQrCode(String url) {
        ImageView imageView = getQrImageView();
        if (imageView != null && !StringUtils.isEmptyObject(url)) {
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(getContext());
            circularProgressDrawable.setColorSchemeColors(Color.parseColor("#EA62A3"), Color.parseColor("#E40082"), Color.parseColor("#FF4081"));
            circularProgressDrawable.setCenterRadius(30);
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.start();
            if (!StringUtils.isEmptyObject(url)) {
                ImageLoader.load(getContext(), url, imageView, circularProgressDrawable, type);
            }
        }
    }

    @Override
    public void onDataLoaded(Object data) {
        if (!(data instanceof ClickUrlInfo)) {
            return;
        }

        // info is stored before the QR load, so the buttons work even when the QR url is empty or
        // this type has no QR view.
        ClickUrlInfo info = (ClickUrlInfo) data;
        this.info = info;
        loadQrCode(info.getWxQrcodeUrl());
    }

    // Event 51 carries the type whose link failed to load; show the reload view for it.
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEventData(ResultWrapper wrapper) {
        if (wrapper.getCode() == 51) {
            // The getView() check skips the update while the fragment has no view. Because the
            // subscription is sticky, an event posted before registration is still delivered on
            // register.
            if ((int) wrapper.getData() == type && getView() != null) {
                updateErrorViews(getView(), true);
            }
        }
    }

    @OnClick
    public void onClick(View view) {
        // Taps are ignored until info is set, and an empty click url shows the take_out_error
        // toast before any action runs.
        if (info == null) {
            return;
        }

        String wxMetuanAppId = "YOUR_MINI_PROGRAM_ID";
        String wxPath = info.getWxMiniprogramPath();
        String url = info.getClickUrl();
        if (StringUtils.isEmptyObject(url)) {
            ToastUtils.showToast(getContext(), getString(R.string.take_out_error));
            return;
        }

        Bundle bundle;
        // Only the tv_mt_2 ids are handled, and any other id does nothing. Copy link is not
        // throttled; the other three return early when ClickThrottle.isRepeatClick reports this
        // id.
        switch (view.getId()) {
            case R.id.tv_mt_2_share_wx:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }

                bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putString("url", info.getClickUrl());
                bundle.putString("wx_qr_url", info.getWxQrcodeUrl());
                bundle.putSerializable("data", info);
                ActivityNavigator.startActivity(getActivity(), TakeOutPosterShareActivity.class, bundle);
                break;
            case R.id.tv_mt_2_copy_link:
                // Sets the clip text to the click url, passing the watcher's searchKey as the
                // first argument, then toasts success.
                ClipboardWatcher.peekInstance().setClipText(ClipboardWatcher.peekInstance().searchKey, info.getClickUrl());
                showToast(getContext(), getContext().getString(R.string.clipboard_copy_success));
                break;
            case R.id.tv_mt_2_start_wxmini:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }

                WechatHelper.getInstance().init(getContext())
                        .launchMiniProgram(wxMetuanAppId, wxPath);
                break;
            case R.id.tv_mt_2_start_web:
                if (ClickThrottle.isRepeatClick(view.getId())) {
                    return;
                }

                bundle = new Bundle();
                bundle.putString("title", "美团商超红包");
                bundle.putString("url", url);
                ActivityNavigator.startActivity(getContext(),
                        WebAuthActivity.class, bundle);
                break;
        }
    }

    /**
     * The View2 and item-click callbacks below have empty bodies, so calls to them change nothing
     * on this page.
     */
    @Override
    public void showFile(File file, int position) {

    }

    @Override
    public void showError(Throwable e) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
