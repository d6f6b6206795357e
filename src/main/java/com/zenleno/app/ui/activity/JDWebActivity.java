/*
 * Shows a web page whose address comes from the url intent extra, with a title bar, a back key
 * that steps back through page history, and an error panel that replaces the page when loading
 * fails. Links to the JD app scheme, the QQ login scheme or anything matching weixin are not
 * loaded. Instead, a message is posted with a one-second delay, and the handler opens the link
 * outside the app, asking first in the JD and QQ cases. initListeners applies the WebView settings
 * before initWebView installs the client and loads the address, and onDestroy drops pending
 * messages so no delayed launch fires after the screen is gone.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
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
import com.zenleno.app.dialog.DialogHelper;
import com.zenleno.app.handler.SafeHandler;
import com.zenleno.app.utils.LogStub;
import com.zenleno.app.widget.ProgressBarWebView;

/**
 * 加载H5页面
 */
public class JDWebActivity extends BaseActivity {
    @BindView(R.id.mWebView)
    ProgressBarWebView mWebView;
    @BindView(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.linear_load_h5_error)
    LinearLayout linear_load_h5_error;
    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;

    /**
     * Read once from the intent in initListeners and loaded again each time initWebView runs.
     */
    private String url;
    /**
     * Set by onReceivedError and cleared only when initWebView runs; while true, onPageFinished
     * leaves the error panel up and the title unchanged.
     */
    private boolean loadError;

    /**
     * Codes 100, 101 and 102 pick the JD, QQ and generic launchers; msg.obj is a String from the
     * URL-string override or a Uri from the request-based one.
     */
    private SafeHandler handler = new SafeHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    openJdApp(msg.obj);
                    break;
                case 101:
                    openQq(msg.obj);
                    break;
                case 102:
                    openUri(msg.obj);
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending delayed launch messages are removed so none reaches the handler after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jdweb;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        // Pads the title bar from the top by the AppManager.statusBarHeight value.
        layout_title_setting.setPadding(0, AppManager.statusBarHeight, 0, 0);
    }

    private void initContentView() {
        // Zoom is off entirely; file access is allowed, but pages loaded from file URLs may not
        // read other files or other origins.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true); // 启用JS脚本
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);  // 设置是否开启DOM存储API权限，默认false，未开启，设置为true，WebView能够使用DOM storage API

        webSettings.setUseWideViewPort(true);  //这个很关键,适应webview的大小
        webSettings.setAppCacheEnabled(true);
        webSettings.setLightTouchEnabled(true);
        //启用数据库
        webSettings.setDatabaseEnabled(true);
        webSettings.setTextZoom(100);
    }

    @Override
    protected void initListeners() {
        url = getIntent().getStringExtra("url");
        initContentView();
        initWebView();
    }

    /**
     * Accepts either a Uri or a String to parse, and anything else, including null, ends here with
     * no dialog. The app is launched only on confirm, and a failure to start an activity, such as
     * no app handling the scheme, is caught and printed.
     */
    private void openJdApp(Object obj) {
        // The message arrives a second after the click, so the screen may already be closing.
        if (isFinishing()) {
            return;
        }
        Uri uri = null;
        if (obj instanceof Uri) {
            uri = (Uri) obj;
        } else if (obj instanceof String) {
            String url = (String) obj;
            uri = Uri.parse(url);
        }
        if (uri == null) {
            return;
        }
        Uri finalUri = uri;
        DialogHelper.showCancelConfirmDialog(this, "即将离开荷花日记，打开“京东”？",
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, finalUri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same flow as openJdApp, with a QQ prompt.
     */
    private void openQq(Object obj) {
        if (isFinishing()) {
            return;
        }
        Uri uri = null;
        if (obj instanceof Uri) {
            uri = (Uri) obj;
        } else if (obj instanceof String) {
            String url = (String) obj;
            uri = Uri.parse(url);
        }
        if (uri == null) {
            return;
        }
        Uri finalUri = uri;
        DialogHelper.showCancelConfirmDialog(this, "即将离开荷花日记，打开“QQ”？",
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, finalUri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same Uri handling as the other launchers, but it starts the view intent at once with no
     * confirmation.
     */
    private void openUri(Object obj) {
        if (isFinishing()) {
            return;
        }
        Uri uri = null;
        if (obj instanceof Uri) {
            uri = (Uri) obj;
        } else if (obj instanceof String) {
            String url = (String) obj;
            uri = Uri.parse(url);
        }
        if (uri == null) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getAction();
        // Only view intents carrying data are considered, and of those only addresses containing
        // the QQ login host string are loaded into the page.
        if (Intent.ACTION_VIEW.equals(action) && intent.getData() != null) {
            String url = intent.getData().toString();
            if (url.contains("ssl.ptlogin2.qq.com")) {
                mWebView.loadUrl(url);
                mWebView.canGoBackOrForward(0);
            }
        }
    }

    private void initWebView() {
        // Reset so a reload can leave an earlier error state.
        loadError = false;
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();
                if (!loadError) {
                    linear_load_h5_error.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                    // A blank page title leaves the current title text in place.
                    if (!TextUtils.isEmpty(title)) {
                        tv_top_title.setText(title);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The page view is hidden and the error panel shown; the flag stops onPageFinished
                // from reversing this.
                view.setVisibility(View.GONE);
                linear_load_h5_error.setVisibility(View.VISIBLE);
                loadError = true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("downloadApp/download.html")) {
                    return true;
                }
                if (url.contains("openapp.jdmobile")) {
                    Message msg = new Message();
                    msg.obj = url;
                    msg.what = 100;
                    // Delivered one second later, when the launch method shows its dialog or
                    // starts the app.
                    handler.sendMessageDelayed(msg, 1000);
                    return true;
                } else if (url.contains("wtloginmqq")) {
                    Message msg = new Message();
                    msg.obj = url;
                    msg.what = 101;
                    handler.sendMessageDelayed(msg, 1000);
                    return true;
                } else if (url.contains("weixin")) {
                    Message msg = new Message();
                    msg.obj = url;
                    msg.what = 102;
                    handler.sendMessageDelayed(msg, 1000);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String scheme = request.getUrl().getScheme();
                String url = request.getUrl().getPath();
                LogStub.logDebug("path:" + request.getUrl().getPath() + "  scheme:  " + scheme + " url:" + request.getUrl());
                if (url != null && url.contains("downloadApp/download.html")) {
                    return true;
                }
                if (scheme.equals("openapp.jdmobile")) {
                    Message msg = new Message();
                    msg.obj = request.getUrl();
                    msg.what = 100;
                    handler.sendMessageDelayed(msg, 1000);
                    return true;
                } else if (scheme.equals("wtloginmqq")) {
                    Message msg = new Message();
                    msg.obj = request.getUrl();
                    msg.what = 101;
                    handler.sendMessageDelayed(msg, 1000);
                    return true;
                } else if (scheme.equals("weixin")) {
                    Message msg = new Message();
                    msg.obj = request.getUrl();
                    msg.what = 102;
                    handler.sendMessageDelayed(msg, 1000);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load, so a page with a certificate error is not shown; the
                // default client behaviour is not called.
                handler.cancel();
            }
        });
        mWebView.loadUrl(url);
    }

    @OnClick(R.id.linear_left_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.btn_web_reload:
                initWebView();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            // 返回上一页面
            mWebView.goBack();
            // Consumed so the screen stays open while web history remains; at the first page the
            // key falls through to normal back handling.
            return true;
        }
        // 如果不是back键盘，监听其他键
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

}
