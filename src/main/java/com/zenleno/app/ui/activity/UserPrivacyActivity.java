/*
 * Displays a web page whose address arrives in the launching intent's "url" extra and titles the
 * screen from the loaded page. initData runs initViews and then initListeners, which reads the
 * address, enables JavaScript, clears the cache and hands off to initContentView. initContentView
 * resets the error flag, installs a WebViewClient and loads the page. The client and the reload
 * button share pageError to decide whether the web view or the error panel is shown, and tapping
 * reload simply runs initContentView again.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenleno.app.R;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.base.BaseActivity;
import com.zenleno.app.widget.ProgressBarWebView;

/**
 * @description :用户协议
 */
public class UserPrivacyActivity extends BaseActivity {

    @BindView(R.id.linear_user_privacy_topbar)
    LinearLayout linear_user_privacy_topbar;// 顶部栏
    @BindView(R.id.linear_left_back)
    LinearLayout linear_left_back;// 左返回
    @BindView(R.id.user_privacy_toolbar)
    Toolbar user_privacy_toolbar;
    @BindView(R.id.tv_title_privacy)
    TextView tv_title_privacy; // 标题
    @BindView(R.id.mWebView)
    ProgressBarWebView mWebView;// webview
    @BindView(R.id.linear_load_h5_error)
    LinearLayout linear_load_h5_error;// h5 请求失败提示
    @BindView(R.id.btn_web_reload)
    Button btn_web_reload;// 点击重新加载

    private String url;
    /**
     * Set by onReceivedError and read by onPageFinished. It is reset at the start of every load,
     * so an earlier failure does not hide a successful reload.
     */
    private boolean pageError;

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_privacy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        initViews();
        initListeners();
    }

    @Override
    protected void initViews() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = AppManager.statusBarHeight;
    }

    @Override
    protected void initListeners() {
        url = getIntent().getStringExtra("url");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.clearCache(true);

        initContentView();
    }

    private void initContentView() {
        // Must be cleared before loadUrl, because onPageFinished restores the web view only while
        // this flag is still false.
        pageError = false;
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();
                // A failed load still reaches onPageFinished; this guard keeps the error panel in
                // place and leaves the title unchanged in that case.
                if (!pageError) {
                    linear_load_h5_error.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                    // An empty page title leaves the existing title text as it is.
                    if (!TextUtils.isEmpty(title)) {
                        tv_title_privacy.setText(title);
                    }
                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Hides the web view itself; only a later onPageFinished with no error makes it
                // visible again.
                view.setVisibility(View.GONE);
                linear_load_h5_error.setVisibility(View.VISIBLE);
                pageError = true;
            }
        });

        mWebView.loadUrl(url);
    }

    @OnClick({R.id.linear_left_back, R.id.btn_web_reload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            case R.id.btn_web_reload:
                initContentView();
                break;
        }
    }

}
