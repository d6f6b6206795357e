/*
 * Shows one of several link panels chosen by an integer type passed in the fragment arguments,
 * with a QR code image and four action buttons. When lazily loaded, it asks TakeoutPresenter for
 * link data for that type. onDataLoaded keeps the returned ClickUrlInfo and loads its QR image. A
 * sticky ResultWrapper event with code 51 carrying the same type swaps the QR panel for the reload
 * panel. Button clicks, wired by MeituanTakeOutFragment_ViewBinding, need the stored info and a
 * non-empty click URL before they share a poster, launch a mini program, open a web page or copy
 * the link. fragmentType must be set in onCreate before getLayoutId and initView read it.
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
import com.zenleno.app.contract.takeout.DetailContract;
import com.zenleno.app.entity.ResultWrapper;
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

public class MeituanTakeOutFragment extends LazyFragmentWithPermission<TakeoutPresenter> implements BaseQuickAdapter.OnItemChildClickListener, DetailContract.View2 {

    /**
     * Read from the arguments in onCreate. It picks the layout, the view ids and the link the
     * presenter loads, and stays 0 if there are no arguments.
     */
    private int fragmentType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built without newInstance, so the type keeps its
        // default of 0.
        if (getArguments() != null) {
            fragmentType = getArguments().getInt("type");
        }
    }


    /**
     * Stores the type under the "type" key that onCreate reads back. Because it is kept in the
     * arguments, it survives recreation of the fragment.
     */
    public static MeituanTakeOutFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        MeituanTakeOutFragment fragment = new MeituanTakeOutFragment();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View contentView) {
        // EventBus throws if a subscriber registers twice, so the check keeps a repeated initView
        // from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // lazyLoad calls loadLink on presenter, and presenter is only assigned here.
        presenter = new TakeoutPresenter();
        presenter.attachView(this);
        // Starts with the QR panel visible and the reload panel hidden.
        toggleViews(contentView, false);
    }

    /**
     * true shows the reload panel and hides the QR panel, and false does the reverse. Types 2–4
     * use the mt QR container and 0–1 the ele one, and both share the reload view id. For any
     * other type both lookups stay null and nothing changes.
     */
    private void toggleViews(View contentView, boolean showErrorView) {
        View qrCodeView = null;
        View errorView = null;
        switch (fragmentType) {
            case 2:
            case 3:
            case 4:
                errorView = contentView.findViewById(R.id.linear_take_out_net_error_reload);
                qrCodeView = contentView.findViewById(R.id.linear_take_out_mt_qrcode);
                break;
            case 0:
            case 1:
                qrCodeView = contentView.findViewById(R.id.linear_take_out_ele_qrcode);
                errorView = contentView.findViewById(R.id.linear_take_out_net_error_reload);
                break;
        }
        if (errorView != null) {
            if (showErrorView) {
                errorView.setVisibility(View.VISIBLE);
            } else {
                errorView.setVisibility(View.GONE);
            }
        }
        if (qrCodeView != null) {
            if (showErrorView) {
                qrCodeView.setVisibility(View.GONE);
            } else {
                qrCodeView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Matches the registration in initView, so the bus drops its reference to this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void lazyLoad() {
        // Asks for the link for this type, and the result comes back through onDataLoaded.
        presenter.loadLink(fragmentType);
    }

    @Override
    protected int getLayoutId() {
        // Only types 2, 3 and 4 have a layout here, and every other type returns 0.
        switch (fragmentType) {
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
     * Returns null for types outside 2–4. getView() must already exist, so this is only called
     * after the view is created.
     */
    private ImageView getQrCodeView() {
        switch (fragmentType) {
            case 2:
                return (ImageView) getView().findViewById(R.id.iv_mt_1_qr_code);
            case 3:
                return (ImageView) getView().findViewById(R.id.iv_mt_2_qr_code);
            case 4:
                return (ImageView) getView().findViewById(R.id.iv_mt_3_qr_code);
        }
        return null;
    }

    private void loadQrCode(String url) {
        ImageView qrCodeView = getQrCodeView();
        // With no QR view or an empty URL, nothing is loaded.
        if (null != qrCodeView && !StringUtils.isEmptyObject(url)) {
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(getContext());
            circularProgressDrawable.setColorSchemeColors(Color.parseColor("#EA62A3"), Color.parseColor("#E40082"), Color.parseColor("#FF4081"));
            // CircularProgressDrawable takes these sizes in pixels. The drawable is started before
            // it is handed on, so the placeholder spins while the image loads.
            circularProgressDrawable.setCenterRadius(30f);
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.start();
            if (!StringUtils.isEmptyObject(url))
                ImageLoader.load(getContext(), url, qrCodeView, circularProgressDrawable, fragmentType);
        }
    }

    /**
     * Null until onDataLoaded runs, and onClick does nothing while it is null.
     */
    private ClickUrlInfo takeOutInfo;

    @Override
    public void onDataLoaded(Object data) {
        // Data of any other type is ignored and leaves takeOutInfo unchanged.
        if (data instanceof ClickUrlInfo) {
            takeOutInfo = (ClickUrlInfo) data;
            loadQrCode(takeOutInfo.getWxQrcodeUrl());
        }
    }

    /**
     * Because it is sticky, an event posted before this fragment registered is still delivered
     * when it registers. For example, code 51 with data 3 switches only the type-3 fragment to its
     * reload panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getEventData(ResultWrapper event) {
        switch (event.getCode()) {
            case 51:
                // The data must be an Integer, because the cast unboxes it.
                int type = (int) event.getData();
                if (type == fragmentType) {
                    toggleViews(getView(), true);
                }
                break;
        }
    }

    @Override
    public void showFile(File file, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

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

    @OnClick
    public void onClick(View v) {
        /**
         * 错误处理
         */
        if (null == takeOutInfo)
            return;

        // Only the mini-program button uses this path.
        String miniPath = takeOutInfo.getWxMiniprogramPath();
        String clickUrl = takeOutInfo.getClickUrl();
        // An empty click URL blocks all four buttons, including the mini-program launch, which
        // does not use it.
        if (StringUtils.isEmptyObject(clickUrl)) {
            ToastUtils.showToast(getContext(), getString(R.string.take_out_error));
            return;
        }
        switch (v.getId()) {
            case R.id.tv_mt_1_share_wx:
                // ClickThrottle filters repeats per view id. The copy-link case skips this check.
                if (!ClickThrottle.isRepeatClick(v.getId())) {
                    Bundle args = new Bundle();
                    args.putInt("type", fragmentType);
                    args.putString("url", takeOutInfo.getClickUrl());
                    args.putString("wx_qr_url", takeOutInfo.getWxQrcodeUrl());
                    // The whole info object is passed as well as its separate URL fields.
                    args.putSerializable("data", takeOutInfo);
                    ActivityNavigator.open(getActivity(), TakeOutPosterShareActivity.class, args);
                }
                break;
            case R.id.tv_mt_1_start_wxmini:
                if (!ClickThrottle.isRepeatClick(v.getId())) {
                    String miniProgramId = "YOUR_MINI_PROGRAM_ID";
                    WechatHelper.getInstance().init(getContext()).launchMiniProgram(miniProgramId, miniPath);
                }
                break;
            case R.id.tv_mt_1_start_web:
                if (!ClickThrottle.isRepeatClick(v.getId())) {
                    Bundle args = new Bundle();
                    args.putString("title", "美团外卖红包");
                    args.putString("url", clickUrl);
                    ActivityNavigator.open(getContext(), WebAuthActivity.class, args);
                }
                break;
            case R.id.tv_mt_1_copy_link:
                // Puts the click URL on the clipboard under the watcher's own searchKey.
                ClipboardWatcher.peekInstance().setClipText(ClipboardWatcher.peekInstance().searchKey, clickUrl);
                showToast(getContext(), getContext().getString(R.string.clipboard_copy_success));
                break;
        }
    }
}
