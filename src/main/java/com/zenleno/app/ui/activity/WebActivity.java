/*
 * Shows one web page in a ProgressBarWebView with a title bar, a link line holding the address and
 * an error panel with a reload button. initViews reads the extras into fields, and initListeners
 * configures the WebView, installs webViewClient and calls loadPage, which the reload button calls
 * again later. webViewClient and loadPage share the loadError flag: loadPage clears it,
 * onReceivedError sets it and swaps the page for the error panel, and onPageFinished swaps back
 * only while it is clear. onDestroy destroys the WebView.
 */
package com.zenleno.app.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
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
import com.zenleno.app.utils.LotteryHelper;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.toast.ClipboardHelper;
import com.zenleno.app.widget.ProgressBarWebView;

/**
 * 加载H5页面. Extras: "url", and optionally "title", "actiontype" (1 posts
 * LotteryHelper.getPostData to the url instead of a GET) and "webtype" (other than 0, the back key
 * closes the screen instead of going back in the page).
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.mWebView)
    ProgressBarWebView mWebView;
    @BindView(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;
    @BindView(R.id.linear_load_h5_error)
    LinearLayout linear_load_h5_error;
    @BindView(R.id.tv_web_link_title)
    TextView tv_web_link_title;

    private String title;
    private String url;
    private int actionType;
    private int webType;
    /**
     * Set by onReceivedError; onPageFinished still runs after an error and must not hide the
     * error panel then.
     */
    private boolean loadError;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        layout_title_setting.setPadding(0, AppManager.statusBarHeight, 0, 0);
        Bundle bundle = getIntent().getExtras();
        // Without extras url stays null, so loadPage returns at once and nothing is loaded.
        if (bundle == null) {
            return;
        }
        title = bundle.getString("title");
        url = bundle.getString("url");
        // getInt gives 0 for a missing key, so without actiontype the page is fetched by GET, and
        // without webtype the back key goes back in the page.
        actionType = bundle.getInt("actiontype");
        webType = bundle.getInt("webtype");
        if (!StringUtils.isEmptyObject(title)) {
            tv_top_title.setText(title);
        }
    }

    @Override
    protected void initListeners() {
        initContentView();
        // The client is installed before the first load so that load's error and finish callbacks
        // reach it.
        mWebView.setWebViewClient(webViewClient);
        loadPage();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initContentView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Pages loaded from file URLs may not read other file URLs or any other origin.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDomStorageEnabled(true);
        // Wide viewport with overview mode lays the page out at its own width and zooms out to fit
        // the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        // A fixed 100 percent text zoom keeps the page's text size independent of the system font
        // scale.
        webSettings.setTextZoom(100);
    }

    /**
     * Loads the page by GET, or by POST for actiontype 1; a POST without post data loads nothing.
     */
    private void loadPage() {
        // Cleared before every attempt, reloads included, so a successful retry lets
        // onPageFinished hide the error panel again.
        loadError = false;
        if (url == null) {
            return;
        }
        if (actionType == 1) {
            if (LotteryHelper.getPostData() != null) {
                // postUrl expects an application/x-www-form-urlencoded body, which matches the
                // encoded pairs LotteryHelper builds.
                mWebView.postUrl(url, LotteryHelper.getPostData().getBytes());
            }
        } else {
            mWebView.loadUrl(url);
        }
    }

    private WebViewClient webViewClient = new WebViewClient() {
        /**
         * Web links stay in the page; app links (any other scheme) go to the app that handles
         * them, and are dropped when no app does.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String link) {
            // Returning false lets the WebView load web links itself.
            if (link.startsWith("http://") || link.startsWith("https://")) {
                return false;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                // NEW_TASK starts the other app in its own task; SINGLE_TOP reuses its activity
                // when it is already on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // true in both branches, so the WebView never tries to load a non-web scheme itself.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String link) {
            super.onPageFinished(view, link);
            if (!loadError) {
                linear_load_h5_error.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                // Shows the address that finished loading, which after redirects can differ from
                // the url extra.
                tv_web_link_title.setText(link);
                // Without a given title the page's own title is shown.
                if (StringUtils.isEmptyObject(title) && !TextUtils.isEmpty(view.getTitle())) {
                    tv_top_title.setText(view.getTitle());
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // view is mWebView, the only WebView this client is installed on; hiding it leaves
            // only the error panel.
            view.setVisibility(View.GONE);
            linear_load_h5_error.setVisibility(View.VISIBLE);
            loadError = true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书无效时拒绝加载
            handler.cancel();
        }
    };

    @OnClick({R.id.linear_left_back, R.id.tv_web_link_title, R.id.btn_web_reload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.tv_web_link_title:
                // The link line copies the address of the page shown.
                String link = mWebView.getUrl();
                // getUrl is null until a load has started, so the url extra is copied in that
                // case.
                ClipboardHelper.copyLink(this, link != null ? link : url);
                break;
            case R.id.btn_web_reload:
                // A retry makes the same GET or POST choice as the first load.
                loadPage();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled, and only while the page has history; otherwise normal back
        // handling closes the screen.
        if (webType == 0 && keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // destroy releases the WebView's internal resources, after which it must not be used.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
