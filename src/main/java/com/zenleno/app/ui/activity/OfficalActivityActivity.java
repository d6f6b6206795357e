/*
 * Shows the page from the "url" extra in a WebView with JavaScript and DOM storage on, under a
 * toolbar titled from the "title" extra. initViews configures the view before initListeners loads
 * the page, so the settings apply from the first load onward.
 */
package com.zenleno.app.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zenleno.app.R;
import com.zenleno.app.base.BaseActivity;

/**
 * An official activity page: the "url" extra shown under a toolbar titled by the "title" extra.
 */
public class OfficalActivityActivity extends BaseActivity {

    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offical_activity;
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

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViews() {
        toolbar.setTitle(getIntent().getStringExtra("title"));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Links open inside the page rather than in a browser.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initListeners() {
        String url = getIntent().getStringExtra("url");
        // Without a "url" extra nothing is loaded and the view stays blank.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks through the page's own history first; the activity handles back only when
        // there is nothing left to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy(); the null check covers a view that was never bound.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
