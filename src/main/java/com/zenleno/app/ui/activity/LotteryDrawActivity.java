/*
 * Hosts the lucky-draw web page in a WebView and records the draw results the page reports back.
 * Setup runs from initData through initListeners, which clears the cache, configures the WebView
 * with the jsApp bridge and then posts the draw parameters to the base URL's /lucky/ path. A
 * WebViewClient tracks the current page URL and shows an error panel when a load fails. After a
 * clean finish it warns when today's draw limit is reached. The bridge writes per-day records
 * through LotteryRecordDao and adds points through UserInfo, and a reload button runs the page
 * load again.
 */
package com.zenleno.app.ui.activity;

import com.zenleno.app.api.ApiConfig;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenleno.app.R;
import com.zenleno.app.base.BaseActivity;
import com.zenleno.app.dialog.CommonFragmentDialog;
import com.zenleno.app.entity.config.TitledRecord;
import com.zenleno.app.entity.config.UserInfo;
import com.zenleno.app.utils.DateUtil;
import com.zenleno.app.utils.LotteryHelper;
import com.zenleno.app.utils.db.LotteryRecordDao;
import com.zenleno.app.widget.ProgressBarWebView;

import java.util.List;

public class LotteryDrawActivity extends BaseActivity {

    @BindView(R.id.mWebView)
    ProgressBarWebView mWebView;

    @BindView(R.id.user_lottery_draw_toolbar)
    Toolbar user_lottery_draw_toolbar;

    @BindView(R.id.linear_left_back)
    LinearLayout linear_left_back;

    @BindView(R.id.tv_title_lottery_draw)
    TextView tv_title_lottery_draw;

    @BindView(R.id.btn_web_reload)
    Button btn_web_reload;

    @BindView(R.id.linear_load_h5_error)
    LinearLayout linear_load_h5_error;

    /**
     * Set by onReceivedError and reset at the start of every loadLotteryPage; onPageFinished
     * reveals the WebView and checks the draw limit only while it is false.
     */
    private boolean hasLoadError;

    private JsBridge jsBridge;

    /**
     * Written by onPageStarted on the main thread and read by JsBridge on the WebView's JavaScript
     * thread, so volatile makes the latest URL visible across threads.
     */
    private volatile String currentPageUrl;

    /**
     * Returns true only when the URL's scheme, host and port all equal those of
     * ApiConfig.getBaseUrl(), and a null URL gives false. getPort() is -1 when a URL names no
     * port, so a page that spells out the default port does not match a base that omits it.
     */
    private boolean isTrustedPage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(ApiConfig.getBaseUrl());
        return TextUtils.equals(page.getScheme(), base.getScheme())
                && TextUtils.equals(page.getHost(), base.getHost())
                && page.getPort() == base.getPort();
    }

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
    }

    @Override
    protected void initListeners() {
        // Clears cached content before the bridge is set up and the page is posted. initWebView
        // must run before loadLotteryPage so the jsApp object exists when the page's scripts run.
        mWebView.clearCache(true);
        initWebView();
        loadLotteryPage();
    }

    // 供网页调用的 JS 接口，接收抽奖结果
    private class JsBridge {
        /**
         * Runs on a WebView background thread, not the main thread. The call is ignored unless the
         * page now loaded matches the base URL's scheme, host and port. The message dialog is
         * shown first, then today's record is updated according to the result code.
         */
        @JavascriptInterface
        public void onDrawResults(int luckyPoint, int res, String message) {
            if (!isTrustedPage(currentPageUrl)) {
                return;
            }
            if (!getActivity2().isFinishing()) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                CommonFragmentDialog.newInstance(null, message).show(fragmentManager, "CommonFragmentDialog");
            }

            // Records are keyed by today's date string from DateUtil, so each day gets its own
            // record and its counters start again.
            String titleName = DateUtil.getTodayDate();
            switch (res) {

                // Adds luckyPoint to the score. It then either creates today's record with kind 1
                // and priority 0, or bumps the single existing record by raising kind by 1 and
                // lowering priority by 1. Example: the third code-1 result in a day leaves kind 3
                // and priority -2. If queryByDate returns anything other than one row, nothing is
                // updated.
                case 1:
                    UserInfo.addScore(luckyPoint);
                    if (LotteryRecordDao.isRecordAbsent(titleName)) {
                        TitledRecord titledRecord = new TitledRecord();
                        titledRecord.setTitle(UserInfo.getInstance().getUserId());
                        titledRecord.setSubtitle(titleName);//当天
                        titledRecord.setPriority(0);
                        titledRecord.setKind(1);
                        LotteryRecordDao.insert(titledRecord);

                    } else {
                        List<TitledRecord> titledRecordList = LotteryRecordDao.queryByDate(titleName);
                        if (titledRecordList.size() == 1) {
                            TitledRecord titledRecord = titledRecordList.get(0);
                            titledRecord.setKind(titledRecord.getKind() + 1);
                            titledRecord.setPriority(titledRecord.getPriority() - 1);
                            LotteryRecordDao.update(titledRecord);
                        }
                    }
                    break;

                // Code 202 adds no points and creates today's record (kind 1, priority 0) only
                // when none exists; an existing record is left unchanged.
                case 202:
                    if (LotteryRecordDao.isRecordAbsent(titleName)) {
                        TitledRecord titledRecord = new TitledRecord();
                        titledRecord.setTitle(UserInfo.getInstance().getUserId());
                        titledRecord.setSubtitle(titleName);//当天
                        titledRecord.setPriority(0);
                        titledRecord.setKind(1);
                        LotteryRecordDao.insert(titledRecord);
                    }
                    break;
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        jsBridge = new JsBridge();
        WebSettings webSettings = mWebView.getSettings();
        // The page receives the default user agent with ;hhclient appended.
        String userAgent = webSettings.getUserAgentString();
        webSettings.setUserAgentString(userAgent + ";hhclient");
        // LOAD_NO_CACHE together with clearCache in initListeners means each load goes to the
        // network. textZoom 100 keeps page text at its own size whatever the system font scale.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setTextZoom(100);
        //允许使用js
        webSettings.setJavaScriptEnabled(true);

        // 支持通过JS打开新窗口 ,允许window.open
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Exposes JsBridge to page scripts as window.jsApp; only methods marked
        // @JavascriptInterface, here onDrawResults, can be called.
        mWebView.addJavascriptInterface(jsBridge, "jsApp");

    }


    private void loadLotteryPage() {
        // Reset before each load so that a failure from an earlier attempt does not keep the error
        // panel showing after a reload.
        hasLoadError = false;
        // A fresh client replaces any earlier one each time the page is loaded, including loads
        // from the reload button.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Keeps the URL that JsBridge checks; every navigation the WebView starts,
                // redirects included, updates it.
                currentPageUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();

                // Only a load with no error swaps the error panel out for the WebView and copies a
                // non-empty document title into the toolbar title.
                if (!hasLoadError) {
                    linear_load_h5_error.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(title)) {
                        tv_title_lottery_draw.setText(title);
                    }
                }

                if (!hasLoadError) {
                    String titleName = DateUtil.getTodayDate();
                    // Shows the used-up notice only when today's record exists, the DAO reports
                    // the limit as reached and the activity is not finishing.
                    if (!LotteryRecordDao.isRecordAbsent(titleName) && LotteryRecordDao.isDrawLimitReached(titleName)
                            && !getActivity2().isFinishing()) {
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        CommonFragmentDialog.newInstance("幸运大转盘，开心不停赚", "今日抽奖次数已用完！")
                                .show(fragmentManager, "CommonFragmentDialog");
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Hides the WebView and shows the panel holding the reload button; the flag stops
                // the following onPageFinished from undoing this.
                view.setVisibility(View.GONE);
                linear_load_h5_error.setVisibility(View.VISIBLE);
                hasLoadError = true;
            }
        });
        // The page is posted only when LotteryHelper has parameters; when they are null, nothing
        // is loaded. The parameter string is sent as bytes in the platform default charset.
        if (LotteryHelper.getPostParams() != null) {
            mWebView.postUrl(ApiConfig.getBaseUrl() + "/lucky/", LotteryHelper.getPostParams().getBytes());
        }

    }

    //按下返回键时直接关闭页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity straight away instead of stepping back through the WebView's
        // history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lottery_draw;
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @OnClick({R.id.linear_left_back, R.id.btn_web_reload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;

            // Runs the whole load again, which resets hasLoadError, installs a new client and
            // posts the parameters again.
            case R.id.btn_web_reload:
                loadLotteryPage();
                break;
        }
    }


}
