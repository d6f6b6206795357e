/*
 * Displays a web page whose address comes from the launching intent's "url" extra, with JavaScript
 * enabled and the cache cleared first. Each load installs a WebViewClient that shows either the
 * page or an error panel, using a shared failure flag. It also copies the page title into the top
 * bar. The reload button starts the same load again, and the back view closes the screen.
 */
package com.zenleno.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

public class UserHelpActivity extends BaseActivity {
    //返回键逻辑区
    @BindView(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.layout_title_setting)
    LinearLayout layout_title_setting;
    @BindView(R.id.web_show_message)
    ProgressBarWebView mWebView;
    @BindView(R.id.linear_load_h5_error)
    LinearLayout linear_load_h5_error;
    @BindView(R.id.tv_net_error_debug)
    TextView tv_net_error_debug;

    /**
     * Reset at the start of every load and set by onReceivedError; onPageFinished reads it to
     * decide whether the page or the error panel stays visible.
     */
    private boolean loadFailed;
    private String url;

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
        layout_title_setting.setPadding(0, AppManager.statusBarHeight, 0, 0);
        // The title starts blank and is filled only when a loaded page has a non-empty title.
        tv_top_title.setText("");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_help;
    }

    @Override
    protected Activity getActivity2() {
        return this;
    }

    @Override
    protected void initListeners() {
        // The address is read once here; reloads reuse this stored value.
        url = getIntent().getStringExtra("url");
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Passing true clears the disk cache as well as memory, so the first load fetches fresh
        // content.
        mWebView.clearCache(true);
        initContentView();
    }

    private void initContentView() {
        // Clearing the flag before loading lets a successful reload after an error hide the error
        // panel again.
        loadFailed = false;
        // A new client is installed on every load, replacing the previous one, so each load starts
        // with its own callbacks.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String webTitle = view.getTitle();
                // If an error was recorded for this load, the error panel stays up and the title
                // is left unchanged.
                if (!loadFailed) {
                    linear_load_h5_error.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(webTitle)) {
                        tv_top_title.setText(webTitle);
                    }

                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Hiding the web view and showing the panel here, before onPageFinished, keeps the
                // error visible because the flag is also set.
                view.setVisibility(View.GONE);
                linear_load_h5_error.setVisibility(View.VISIBLE);
                loadFailed = true;

            }
        });
        mWebView.loadUrl(url);
    }

    @OnClick({R.id.linear_left_back, R.id.btn_web_reload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Reload re-runs the whole load sequence, including the flag reset and a fresh client.
            case R.id.btn_web_reload:
                initContentView();
                break;
            case R.id.linear_left_back://返回
                finish();
                break;
        }
    }
}
