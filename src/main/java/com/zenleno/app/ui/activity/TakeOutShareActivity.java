/*
 * Shows a share screen with an image banner and two buttons that ask the presenter to save either
 * a QR image made from the share link or the image at shareInfo's WxQrcodeUrl. initListeners reads
 * a ClickUrlInfo under "data" and an int type from the intent. The presenter then reports back
 * through showLoading and hideLoading, through showFile on success and through showError on
 * failure.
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
import com.zenleno.app.adapter.ImageAdapter;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseMvpActivity;
import com.zenleno.app.bean.ClickUrlInfo;
import com.zenleno.app.bean.ResultList;
import com.zenleno.app.contract.takeout.DetailContract;
import com.zenleno.app.dialog.CommonFlatDialog;
import com.zenleno.app.exception.ApiException;
import com.zenleno.app.presenter.takeout.TakeoutPresenter;
import com.zenleno.app.utils.IntentExtras;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.AlphaPageTransformer;

import java.io.File;

public class TakeOutShareActivity extends BaseMvpActivity<TakeoutPresenter> implements DetailContract.View2 {

    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    @BindView(R.id.banner1)
    Banner mBanner1;
    /**
     * Decides whether the QR button does anything, and is passed through the presenter back into
     * showFile.
     */
    private int type;
    private ClickUrlInfo shareInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_out_share;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        ImmersiveBarUtils.setStatusBarTransparent(this);
        initViews();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null)
            presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        presenter = new TakeoutPresenter();
        presenter.attachView(this);

        // The title bar's top padding is taken from AppManager.statusBarHeight.
        this.layout_title_setting.setPadding(0, AppManager.statusBarHeight, 0, 0);
        tv_top_title.setText("分享海报赚钱");

        // The banner starts on an empty list, and stop() keeps it from turning pages by itself.
        mBanner1.setAdapter(new ImageAdapter(ResultList.createEmpty())).setIndicator(new CircleIndicator(this));
        mBanner1.setBannerGalleryEffect(50, 10);
        mBanner1.addPageTransformer(new AlphaPageTransformer());
        mBanner1.stop();

    }

    @Override
    protected void initListeners() {

        // Both save buttons read shareInfo, so they need the "data" extra to be present.
        shareInfo = (ClickUrlInfo) IntentExtras.getInstance().getSerializableExtra("data", getIntent());
        type = getIntent().getExtras().getInt("type");

    }


    @OnClick({R.id.linear_left_back, R.id.tv_save_poster_qrcode, R.id.tv_save_poster_mini_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.tv_save_poster_qrcode://二维码保存
                // Only types 6 and 7 build a QR from the click link; any other type, including a
                // missing extra read as 0, ignores the tap.
                switch (type) {
                    case 7:
                    case 6:
                        presenter.saveQrImage(getActivity2(), shareInfo.getClickUrl(), type);
                        break;
                }
                break;
            case R.id.tv_save_poster_mini_code:
                // Runs for any type and passes the type on, so showFile later sees the same value.
                presenter.saveImage(getActivity2(), shareInfo.getWxQrcodeUrl(), type);
                break;
        }
    }


    @Override
    public void showFile(File file, int type) {
        // Types 6, 7 and 9 open the saved-poster dialog; any other type finishes with no message.
        switch (type) {
            case 6:
            case 7:
            case 9:
                CommonFlatDialog commonFlatDialog = CommonFlatDialog.newInstance("海报已保存，赶紧分享给好友吧~");
                commonFlatDialog.show(getSupportFragmentManager(), "CommonFlatDialog");
                break;
        }
    }

    @Override
    public void onDataLoaded(Object data) {
    }


    @Override
    public void showError(Throwable e) {
        // Known codes map to fixed messages, so 10002 shows the network message. Any other code
        // shows the exception's own message, and an error that is not an ApiException shows a
        // generic one.
        if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            switch (exception.getCode()) {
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

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

}
