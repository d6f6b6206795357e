/*
 * Hosts the Taobao account authorization page inside this activity's WebView and turns the page's
 * result into an EventBus event. initListeners reads the target URL from the "url" intent extra,
 * configures the WebView and its JavaScript bridge, and builds the page clients. It then opens the
 * page through AlibcTrade.openByUrl, which is given this WebView and both clients. The loadFailed
 * flag is shared by the error callback, the page-finished callback and the reload button, and it
 * decides whether the WebView or the error panel is shown. When the page calls the TaobaoAuth
 * bridge, the result is posted and the activity closes.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.zenleno.app.R;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseActivity;
import com.zenleno.app.bean.AuthResult;
import com.zenleno.app.entity.ResultWrapper;
import com.zenleno.app.utils.LogStub;
import com.zenleno.app.widget.ProgressBarWebView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class TaobaoWebActivity extends BaseActivity {

    /**
     * Both clients are built once and reused by every openAuthPage call, including reloads.
     */
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;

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
    @BindView(R.id.btn_web_reload)
    Button btn_web_reload;
    @BindView(R.id.linear_loading)
    LinearLayout linear_loading;

    private String url;
    /**
     * Set by onReceivedError and cleared on each reload, so a failed load keeps the error panel up
     * even though the WebView still reports the page as finished.
     */
    private boolean loadFailed;
    private AuthJsInterface authInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taobao_web;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        // The title bar is pushed down by AppManager.statusBarHeight pixels, used here as a top inset.
        layout_title_setting.setPadding(0, AppManager.statusBarHeight, 0, 0);
        tv_top_title.setText("淘宝账户授权");
    }

    @Override
    protected void initListeners() {
        url = getIntent().getStringExtra("url");
        initContentView();
        initWebClients();
        // initWebClients must run before this call, since openAuthPage passes the two client
        // fields and they are null until then.
        openAuthPage(url);
    }

    private void initContentView() {
        authInterface = new AuthJsInterface();
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        // JavaScript must be on for the auth page to call the TaobaoAuth bridge registered below,
        // while file access from pages and from file URLs stays off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLightTouchEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // The bridge is exposed to page scripts as window.TaobaoAuth, and only its
        // JavascriptInterface methods are callable from JavaScript.
        mWebView.addJavascriptInterface(authInterface, AuthJsInterface.JS_INTERFACE_NAME);
    }

    private void initWebClients() {
        loadFailed = false;
        webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // onPageFinished also fires after a failed load, so the flag check stops it from
                // hiding the error panel that onReceivedError just showed.
                if (!loadFailed) {
                    linear_load_h5_error.setVisibility(View.GONE);
                    linear_loading.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                }
            }

            //加载h5页面出错
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The error panel replaces both the page and the spinner, and btn_web_reload
                // inside it restarts the load.
                view.setVisibility(View.GONE);
                linear_loading.setVisibility(View.GONE);
                linear_load_h5_error.setVisibility(View.VISIBLE);
                loadFailed = true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Only logs the scheme, path and full URL of each navigation; the default handling
                // then decides whether the WebView loads it.
                String scheme = request.getUrl().getScheme();
                String path = request.getUrl().getPath();
                LogStub.logDebug("path:" + request.getUrl().getPath() + "  scheme:  " + scheme + " url:" +
                        request.getUrl());
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                // Cancelling makes any page with a certificate error fail to load instead of
                // proceeding.
                handler.cancel();
            }
        };
        webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        };
    }

    private class AuthJsInterface {
        static final String JS_INTERFACE_NAME = "TaobaoAuth";

        @JavascriptInterface
        public void onAuthResult(int success, long relationId, long openSid) {
            switch (success) {
                case 0:
                    EventBus.getDefault().post(new ResultWrapper<>(8, 0));
                    getActivity2().finish();
                    break;
                case 1:
                    EventBus.getDefault().post(new ResultWrapper<>(7, relationId));
                    getActivity2().finish();
                    break;
                default:
                    break;
            }
        }

        @JavascriptInterface
        public void onAuthResultEx(int success, long relationId, long openSid, String bindUserName) {
            // The ids are passed on as decimal strings, so relationId 123 becomes "123", and the
            // event carries the whole AuthResult rather than a single id.
            AuthResult authResult = new AuthResult(success, String.valueOf(relationId), String.valueOf(openSid), bindUserName);
            switch (success) {
                case 0:
                    EventBus.getDefault().post(new ResultWrapper<>(8, authResult));
                    getActivity2().finish();
                    break;
                case 1:
                    EventBus.getDefault().post(new ResultWrapper<>(7, authResult));
                    getActivity2().finish();
                    break;
                default://其他阿里百川失败信息
                    // On any other status, bindUserName carries the message shown in the toast,
                    // and the screen closes either way.
                    showToast(getActivity2(), bindUserName);
                    getActivity2().finish();
                    break;
            }
        }
    }

    @OnClick({R.id.linear_left_back, R.id.btn_web_reload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                // While the loading panel is visible, the title-bar back button only shows a toast
                // and the screen stays open.
                if (linear_loading.getVisibility() == View.VISIBLE) {
                    showToastLong(this, "正在授权中...");
                    return;
                }
                this.finish();
                break;
            case R.id.btn_web_reload:
                // Resets the failure flag and swaps the error panel for the spinner before
                // reopening the same URL, so that the next onPageFinished can reveal the page.
                loadFailed = false;
                linear_load_h5_error.setVisibility(View.GONE);
                linear_loading.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.VISIBLE);
                openAuthPage(url);
                break;
        }
    }

    private void openAuthPage(String url) {
        // Opens url with OpenType.Native, an empty back URL, empty taoke ids and no extra
        // parameters. The page renders in mWebView using this activity's clients, and the callback
        // only logs success or failure.
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        alibcShowParams.setOpenType(OpenType.Native);
        alibcShowParams.setBackUrl("");

        AlibcTaokeParams taoKeParams = new AlibcTaokeParams("", "", "");
        HashMap<String, String> exParams = new HashMap<>();

        AlibcTrade.openByUrl(TaobaoWebActivity.this, "", url, mWebView,
                webViewClient,
                webChromeClient,
                alibcShowParams, taoKeParams,
                exParams,
                new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult result) {
                        //打开电商组件，用户操作中或者操作完成
                        AlibcLogger.i("WebViewActivity", "request success");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        //打开电商组件失败
                        AlibcLogger.e("WebViewActivity", "code=" + code + ", msg=" + msg);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key steps back through the WebView's history first, and it falls
        // through to normal handling only when there is no earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && mWebView.canGoBack()) {
            mWebView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }
}
