/*
 * Shows a web page, whose address comes from the intent extra "url", in a ProgressBarWebView under
 * a custom title bar. initData runs initViews and then initListeners; initListeners reads the
 * address, configures the WebView and calls loadPage. loadPage resets the loadFailed flag,
 * installs a WebViewClient and loads the address. The client's error callback sets the flag and
 * shows the error view, and its finish callback shows the page only if the flag is still clear.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenleno.app.R;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseActivity;
import com.zenleno.app.widget.ProgressBarWebView;

public class GetJingBeanActivity extends BaseActivity {
    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;

    @BindView(R.id.linear_left_back)
    LinearLayout linear_left_back;

    @BindView(R.id.mWebView)
    ProgressBarWebView mWebView;//带进度条的网页视图

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    @BindView(R.id.linear_load_h5_error)
    LinearLayout linear_load_h5_error;

    /**
     * Read from the intent once and reused by every loadPage call, so a reload requests the same
     * address.
     */
    private String url;//网址

    /**
     * Written by onReceivedError and read by onPageFinished of the same load; loadPage clears it
     * before each load.
     */
    private boolean loadFailed;//加载是否失败

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        // The title bar is pushed down by AppManager.statusBarHeight pixels of top padding.
        layout_title_setting.setPadding(0, AppManager.statusBarHeight, 0, 0);
        // Default title, shown until a successful load supplies a non-empty page title.
        tv_top_title.setText("每天领京豆");
    }

    private void initContentView() {
        // JavaScript is enabled and may open windows without a user gesture; zoom controls stay
        // hidden.
        WebSettings settings = mWebView.getSettings();
        //设置是否显示缩放控件
        settings.setDisplayZoomControls(false);
        //设置是否支持js
        settings.setJavaScriptEnabled(true);
        // 允许js自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        //清除缓存
        mWebView.clearCache(true);
    }

    @Override
    protected void initListeners() {
        // A missing extra leaves url null, and it is handed to loadUrl unchanged.
        url = getIntent().getStringExtra("url");

        initContentView();

        //加载页面
        loadPage();

    }

    /**
     * 加载页面
     */
    private void loadPage() {
        // Without this reset, one failed load would keep the error view up after a later
        // successful retry.
        loadFailed = false;

        //初始化WebView，并配置
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                String title = view.getTitle();

                //如果没加载错误，则隐藏错误视图并显示网页
                if (!loadFailed) {
                    linear_load_h5_error.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);

                    //标题设置
                    if (!TextUtils.isEmpty(title)) {
                        tv_top_title.setText(title);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                // view is the same WebView as mWebView; it is hidden so only the error layout
                // shows.
                view.setVisibility(View.GONE);
                linear_load_h5_error.setVisibility(View.VISIBLE);

                loadFailed = true;

            }
        });

        //加载网址
        mWebView.loadUrl(url);
    }

    @OnClick({R.id.linear_left_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_web_reload://重新加载
                // Retrying goes through loadPage, which clears loadFailed and installs a fresh
                // client before loading url again.
                loadPage();
                break;
            case R.id.linear_left_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id that the binding class looks up, or binding throws.
        return R.layout.activity_get_jing_bean;
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

}
