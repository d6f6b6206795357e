/*
 * Hosts a web page whose URL, title and load mode come from the launching intent's extras, and
 * loads it by GET or by POST. Navigation to a set of download pages is cancelled outright.
 * Navigation to certain app schemes is cancelled and re-posted through the SafeHandler with a 1000
 * ms delay; the handler dispatches on the message code to the jumpTo.../open... methods, which
 * start an ACTION_VIEW intent, most of them only after an install check and a dialog. The
 * hasLoadError flag is shared between loadPageByType, onReceivedError and onPageFinished to switch
 * between the page and the error layout. onKeyDown turns the back key into in-page history
 * navigation.
 */
package com.zenleno.app.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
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
import com.zenleno.app.utils.LotteryHelper;
import com.zenleno.app.utils.navigation.ActivityNavigator;
import com.zenleno.app.utils.LogStub;
import com.zenleno.app.utils.StringUtils;
import com.zenleno.app.utils.AndroidUtils;
import com.zenleno.app.widget.ProgressBarX5WebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebHistoryItem;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebAuthActivity extends BaseActivity {

    @BindView(R.id.mWebView)
    ProgressBarX5WebView mWebView;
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

    /**
     * Read from the "title" extra; shown in the title bar only when non-empty.
     */
    private String title;
    /**
     * Read from the "url" extra; also compared in onKeyDown to decide whether going back should
     * close the activity instead.
     */
    private String url;
    //actionType=1 ，使用POST请求请求url
    private  int actionType=0;
    //webType=0 时返回键在网页内后退
    private int webType=0;
    /**
     * Set by onReceivedError and cleared at each loadPageByType; while true, onPageFinished leaves
     * the error layout in place.
     */
    private boolean hasLoadError;
    /**
     * Maps message codes to handlers: 1000, 900, 1100, 600 and 700 go to the jumpTo... methods,
     * 800 to openAlipayUri and 102 to openWeixinUri; unknown codes are ignored. Messages arrive
     * 1000 ms after webViewClient posts them, by which time the activity may be finishing, so each
     * target checks isFinishing first.
     */
    private SafeHandler handler = new SafeHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1000: {
                    jumpToTaobao(msg.obj);
                }
                break;
                case 900: {
                    jumpToPinduoduo(msg.obj);
                }
                break;
                case 800: {
                    openAlipayUri(msg.obj);
                }
                break;
                case 1100: {
                    jumpToYouxuan(msg.obj);
                }
                break;
                case 600: {
                    jumpToMeituan(msg.obj);
                }
                break;
                case 700: {
                    jumpToSuning(msg.obj);
                }
                break;
                case 102: {
                    openWeixinUri(msg.obj);
                }
                break;
            }
            // Under the Handler.Callback contract, returning false leaves the message to the
            // handler's own handleMessage as well.
            return false;
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_auth;
    }

    /**
     * initViews reads the extras and starts the load; initListeners then applies the WebView
     * settings and installs webViewClient.
     */
    @Override
    protected void initData(@Nullable Bundle bundle) {
        initViews();
        initListeners();
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the WebView releases its resources; the null check covers a view that was
        // never bound.
        if (mWebView != null) {
            mWebView.destroy();
        }
    }

    @Override
    protected void initViews() {
        // The top padding is taken from AppManager.statusBarHeight as it stands.
        layout_title_setting.setPadding(0, AppManager.statusBarHeight, 0, 0);
        // Without extras the method returns here, so url stays null, the title is not set and
        // nothing is loaded.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) return;

        title = bundle.getString("title");
        url = bundle.getString("url");
        // getInt yields 0 for a missing key, so by default the page is loaded with GET and the
        // back key navigates inside the page.
        actionType=bundle.getInt("actiontype");
        webType=bundle.getInt("webtype");
        if (!StringUtils.isEmptyObject(title)) {
            tv_top_title.setText(title);
        }
        loadPageByType();
    }



    @Override
    protected void initListeners() {
        initContentView();
        setupWebViewClient();
    }

    /**
     * Zoom is turned off entirely. JavaScript may run and open windows; file and content access
     * are allowed, but file URLs may not reach other files or other origins. Geolocation, DOM
     * storage, app cache and the database API are enabled, and wide-viewport plus overview mode
     * make the page fit the screen width.
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    private void initContentView() {
        com.tencent.smtt.sdk.WebSettings webSettings = mWebView.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);

        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许js弹窗
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源
        webSettings.setAllowFileAccess(true);    // 是否可访问本地文件
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setGeolocationEnabled(true);//是否使用定位
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);//是否使用画面广角
        webSettings.setAppCacheEnabled(true);//允许页面使用缓存
        webSettings.setLightTouchEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
    }

    /**
     * Each of these checks reports whether a given package is installed, through
     * AndroidUtils.isAppInstalled.
     */
    private boolean isYouxuanInstalled() {
        return AndroidUtils.isAppInstalled(this, "com.sankuai.youxuan");
    }

    private boolean isMeituanInstalled() {
        return AndroidUtils.isAppInstalled(this, "com.sankuai.meituan");
    }

    private boolean isSuningInstalled() {
        return AndroidUtils.isAppInstalled(this, "com.suning.mobile.ebuy");
    }
    private boolean isPinduoduoInstalled() {
        return AndroidUtils.isAppInstalled(this, "com.xunmeng.pinduoduo");
    }
    private boolean isTaobaoInstalled() {
        return AndroidUtils.isAppInstalled(this, "com.taobao.taobao");
    }
    /**
     * Same flow as the other jumpTo methods: stop if finishing; show a toast and stop if the app
     * is missing; accept obj as a Uri (from the request overload) or a String (from the string
     * overload), and drop anything else; then show a dialog built from jumpThirdAppTips and launch
     * the intent from its listener.
     */
    private void jumpToMeituan(final Object obj) {
        if (this.isFinishing())
            return;
        if (!isMeituanInstalled()) {
            showToastLong(this, "您的手机可能没有安装美团app");
            return;
        }
        Uri content_url = null;
        if (obj instanceof Uri)
            content_url = (Uri) obj;
        else if (obj instanceof String)
            content_url = Uri.parse((String) obj);
        if (content_url == null)
            return;
        // content_url can be assigned more than once, so a final copy is needed before the
        // anonymous listener can capture it.
        final Uri finalContent_url = content_url;
        String msgTemp = String.format(getString(R.string.jumpThirdAppTips), "美团");
        DialogHelper.showCancelConfirmDialog(this, msgTemp, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, finalContent_url);
                    // NEW_TASK together with SINGLE_TOP starts the target in its own task and
                    // reuses an instance already on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void jumpToYouxuan(final Object obj) {
        if (this.isFinishing())
            return;
        if (!isYouxuanInstalled()) {
            showToastLong(this, "您的手机可能没有安装美团优选app");
            return;
        }
        Uri content_url = null;
        if (obj instanceof Uri)
            content_url = (Uri) obj;
        else if (obj instanceof String)
            content_url = Uri.parse((String) obj);
        if (content_url == null)
            return;
        final Uri finalContent_url = content_url;
        String msgTemp = String.format(getString(R.string.jumpThirdAppTips), "美团优选");
        DialogHelper.showCancelConfirmDialog(this, msgTemp, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, finalContent_url);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    private void jumpToSuning(final Object obj) {
        if (this.isFinishing())
            return;
        if (!isSuningInstalled()) {
            showToastLong(this, "您的手机可能没有安装苏宁易购app");
            return;
        }
        Uri content_url = null;
        if (obj instanceof Uri)
            content_url = (Uri) obj;
        else if (obj instanceof String)
            content_url = Uri.parse((String) obj);
        if (content_url == null)
            return;
        final Uri finalContent_url = content_url;
        String msgTemp = String.format(getString(R.string.jumpThirdAppTips), "苏宁易购");
        DialogHelper.showCancelConfirmDialog(this, msgTemp, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, finalContent_url);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    private void jumpToPinduoduo(final Object obj) {
        if (this.isFinishing())
            return;
        if (!isPinduoduoInstalled()) {
            showToastLong(this, "您的手机可能没有安装拼多多app");
            return;
        }
        Uri content_url = null;
        if (obj instanceof Uri)
            content_url = (Uri) obj;
        else if (obj instanceof String)
            content_url = Uri.parse((String) obj);
        if (content_url == null)
            return;
        final Uri finalContent_url = content_url;
        String msgTemp = String.format(getString(R.string.jumpThirdAppTips), "拼多多");
        DialogHelper.showCancelConfirmDialog(this, msgTemp, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, finalContent_url);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Code 1000 is posted only by the String overload for click.ele.me URLs, so obj arrives here
     * as the URL string.
     */
    private void jumpToTaobao(final Object obj) {
        if (this.isFinishing())
            return;
        if (!isTaobaoInstalled()) {
            showToastLong(this, "您的手机可能没有安装淘宝app");
            return;
        }
        Uri content_url = null;
        if (obj instanceof Uri)
            content_url = (Uri) obj;
        else if (obj instanceof String)
            content_url = Uri.parse((String) obj);
        if (content_url == null)
            return;
        String msgTemp = String.format(getString(R.string.jumpThirdAppTips), "淘宝");
        DialogHelper.showCancelConfirmDialog(this, msgTemp, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Instead of an external intent, this passes the original obj, cast to String, to
                // ActivityNavigator.openUrl to open in WebActivity; the parsed Uri serves only the
                // null check.
                ActivityNavigator.openUrl(WebAuthActivity.this.getActivity2(), (String) obj, WebActivity.class);
            }
        });
    }

    /**
     * Unlike the jumpTo methods, this has no install check and no dialog; it launches ACTION_VIEW
     * directly and prints any failure. openAlipayUri follows the same steps.
     */
    private void openWeixinUri(Object obj) {
        if (this.isFinishing()) return;
        Uri content_url = null;
        if (obj instanceof Uri)
            content_url = (Uri) obj;
        else if (obj instanceof String)
            content_url = Uri.parse((String) obj);
        if (content_url == null)
            return;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, content_url);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openAlipayUri(Object obj) {
        if (this.isFinishing()) return;
        Uri content_url = null;
        if (obj instanceof Uri)
            content_url = (Uri) obj;
        else if (obj instanceof String)
            content_url = Uri.parse((String) obj);
        if (content_url == null)
            return;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, content_url);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the error flag before the client is installed, so an error from an earlier load
     * cannot hide the next page.
     */
    private void setupWebViewClient() {
        hasLoadError = false;
        mWebView.setWebViewClient(webViewClient);
    }

    /**
     * Returning true from either shouldOverrideUrlLoading overload cancels the WebView's own
     * navigation. Matched download pages are simply dropped; matched app links become delayed
     * handler messages; everything else falls through to super and loads normally.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // The checks here are substring tests on the whole URL, applied in order, and the
            // first match wins. For example, a URL containing both "imeituan" and "weixin" goes to
            // code 600, and any URL containing "weixin" anywhere goes to code 102.
            if (url.contains("error-pages/default.html"))
                return true;
            if (url.contains("vfast/vfastapp"))
                return true;
            if (url.contains("mobile/download/meituan"))
                return true;
            if (url.contains("appupdate/download/simple"))
                return true;
            if (url.contains("v.meituan.net/mobile/app/Android"))
                return true;
            if (url.contains("dl.pddpic.com/android_dev"))
                return true;
            if (url.contains("/down_download.html"))
                return true;

            if (url.contains("click.ele.me")) {
                Message m = new Message();
                m.obj = url;
                m.what = 1000;
                handler.sendMessageDelayed(m, 1000);
                return true;
            }
            if (url.contains("imeituan")) {
                Message m = new Message();
                m.obj = url;
                m.what = 600;
                handler.sendMessageDelayed(m, 1000);
                return true;
            }
            if (url.contains("suning://")) {
                Message m = new Message();
                m.obj = url;
                m.what = 700;
                handler.sendMessageDelayed(m, 1000);
                return true;
            }
            if (url.contains("pinduoduo://")) {
                Message m = new Message();
                m.obj = url;
                m.what = 900;
                handler.sendMessageDelayed(m, 1000);
                return true;
            }
            if (url.contains("igrocery://")) {
                Message m = new Message();
                m.obj = url;
                m.what = 1100;
                handler.sendMessageDelayed(m, 1000);
                return true;
            }
            if (url.contains("weixin")) {
                Message m = new Message();
                m.obj = url;
                m.what = 102;
                handler.sendMessageDelayed(m, 1000);
                return true;
            }
            if (url.contains("alipays://platformapi")) {
                Message m = new Message();
                m.obj = url;
                m.what = 800;
                handler.sendMessageDelayed(m, 1000);
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest req) {
            String scheme = req.getUrl().getScheme();
            String path = req.getUrl().getPath();
            if (path == null)
                path = "";
            if (path.contains("error-pages/default.html"))
                return true;
            if (path.contains("ossapp.suning.com/vfast/vfastapp"))
                return true;
            if (path.contains("mobile/download/meituan"))
                return true;
            if (path.contains("appupdate/download/simple"))
                return true;
            if (path.contains("v.meituan.net/mobile/app/Android"))
                return true;
            if (path.contains("dl.pddpic.com/android_dev"))
                return true;
            if (path.contains("/down_download.html"))
                return true;
            // Only the six schemes below are diverted here, and none of them goes to code 1000.
            if (scheme.equals("igrocery")) {
                Message m = new Message();
                m.obj = req.getUrl();
                m.what = 1100;
                handler.sendMessageDelayed(m, 1000);
                return true;
            }
            if (scheme.equals("imeituan")) {
                Message m = new Message();
                m.obj = req.getUrl();
                m.what = 600;
                handler.sendMessageDelayed(m, 1000);
                return true;
            }
            if (scheme.equals("suning")) {
                Message m = new Message();
                m.obj = req.getUrl();
                m.what = 700;
                handler.sendMessageDelayed(m, 1000);
                return true;
            }
            if (scheme.equals("pinduoduo")) {
                Message m = new Message();
                m.obj = req.getUrl();
                m.what = 900;
                handler.sendMessageDelayed(m, 1000);
                return true;
            }
            if (scheme.equals("weixin")) {
                Message m = new Message();
                m.obj = req.getUrl();
                m.what = 102;
                handler.sendMessageDelayed(m, 1000);
                return true;
            }
            if (scheme.equals("alipays")) {
                Message m = new Message();
                m.obj = req.getUrl();
                m.what = 800;
                handler.sendMessageDelayed(m, 1000);
                return true;
            }
            // Logs path, scheme and URL for every navigation that reaches the default handling.
            LogStub.logDebug("path:" + req.getUrl().getPath() + "  scheme:  " + scheme + " url:" + req.getUrl());
            return super.shouldOverrideUrlLoading(webView, req);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The error flag is cleared only by loadPageByType or setupWebViewClient, so after a
            // failure later page finishes keep the error layout visible until a reload.
            if (!hasLoadError) {
                linear_load_h5_error.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Swaps the page for the error layout, whose reload button calls loadPageByType.
            super.onReceivedError(view, request, error);
            view.setVisibility(View.GONE);
            linear_load_h5_error.setVisibility(View.VISIBLE);
            hasLoadError=true;
        }

        /**
         * 处理请求返回的资源状态错误:请求的资源相关的http状态码大于或者等于400的时候调用
         */
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the load when the certificate is rejected. The parameter named
            // handler shadows the activity's SafeHandler field inside this method.
            handler.cancel(); // 证书无效时拒绝加载
        }
    };

    /**
     * Back finishes the activity. Reload starts a fresh load through loadPageByType, and the error
     * layout stays visible until onPageFinished hides it.
     */
    @OnClick({R.id.linear_left_back,R.id.btn_web_reload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.btn_web_reload:
                loadPageByType();
                break;
        }
    }

    /**
     * actionType 0 loads with GET. 1 posts the string from LotteryHelper.getPostData, encoded with
     * String.getBytes, which is UTF-8 on Android; nothing is loaded when that data is null. Any
     * other value loads nothing.
     */
    private void loadPageByType(){
        hasLoadError=false;
        switch (actionType){
            case 0://使用get
                mWebView.loadUrl(url);
                break;
            case 1://使用post
                if(LotteryHelper.getPostData()!=null)
                    mWebView.postUrl(url,LotteryHelper.getPostData().getBytes());
                break;
        }
    }

    /**
     * Returns the URL one step back in history, or null when there is no history or no such item.
     * Example: history [A, B, C] with current index 2 gives B.
     */
    private String getPreviousUrl() {
        WebBackForwardList webBackForwardList = mWebView.copyBackForwardList();
        if (webBackForwardList == null || webBackForwardList.getSize() == 0) {
            return null;
        }
        WebHistoryItem webHistoryItem = webBackForwardList.getItemAtIndex(webBackForwardList.getCurrentIndex() - 1);
        if (webHistoryItem == null) {
            return null;
        }
        return webHistoryItem.getUrl();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key goes to the default handling when webType is not 0, when the key is not BACK, or
        // when the page has no history to go back to.
        if ((webType!=0) || keyCode != KeyEvent.KEYCODE_BACK || !mWebView.canGoBack()) {
            return super.onKeyDown(keyCode, event);
        }
        String preUrl = getPreviousUrl();
        if (!com.zenleno.app.utils.StringUtils.isEmptyObject(preUrl)) {
            // Going back to the URL the activity was opened with would leave the user on the
            // starting page, so the activity is finished instead. Example: opened at A, navigated
            // to B, back pressed gives preUrl A, which equals url, so the activity finishes.
            if (!preUrl.equals(url)) {
                mWebView.goBack();
                return true;
            } else {
                finish();
                return true;
            }
        }
        // With no previous URL the key is still consumed, so nothing happens.
        return true;
    }
}
