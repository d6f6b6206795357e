/*
 * Puts a 10px horizontal progress bar over the WebView of the com.tencent.smtt.sdk library. The
 * bar fills while a page loads and is hidden at 100, every link loads in this same view, and zoom
 * with built-in controls is enabled.
 */
package com.zenleno.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.zenleno.app.R;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class ProgressBarX5WebView extends WebView {
    private ProgressBar progressBar;

    public ProgressBarX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //添加progressBar
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Plain ViewGroup params carry no position, and nothing moves the bar when the page
        // scrolls.
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
        progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_webview));
        addView(progressBar);
        setWebViewClient(new UrlWebViewClient());
        setWebChromeClient(new ProgressChromeClient());
        getSettings().setSupportZoom(true);//支持缩放
        getSettings().setBuiltInZoomControls(true);
    }

    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                progressBar.setVisibility(GONE);
            } else {
                // Values below 100 show a hidden bar again, so each new load displays it.
                if (progressBar.getVisibility() == GONE) {
                    progressBar.setVisibility(VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    private class UrlWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every URL is loaded in this same view, and true reports the navigation as handled.
            view.loadUrl(url);
            return true;
        }
    }
}
