/*
 * Extends the platform WebView with a 10px-high horizontal progress bar held as a child view. The
 * chrome client fills the bar during page loads and hides it at 100, onScrollChanged keeps it at
 * the visible top-left corner, and the web view client loads every link inside this same view.
 * Zoom with built-in controls is enabled.
 */
package com.zenleno.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.zenleno.app.R;

public class ProgressBarWebView extends WebView {
    private ProgressBar progressBar;
    public ProgressBarWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //在AbsoluteLayout中添加progressBar
        progressBar = new ProgressBar(context,null,android.R.attr.progressBarStyleHorizontal);
        // WebView is an AbsoluteLayout subclass, so these params place the bar at x 0, y 0 across
        // the full width.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,10,0,0));
        progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progress_webview));
        addView(progressBar);
        setWebViewClient(new UrlWebViewClient());
        setWebChromeClient(new ProgressChromeClient());
        getSettings().setSupportZoom(true);//支持缩放
        getSettings().setBuiltInZoomControls(true);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        //滚动时让进度条跟随可见区域的左上角
        LayoutParams layoutParams = (LayoutParams) progressBar.getLayoutParams();
        layoutParams.x =l;
        layoutParams.y = t;
        // Setting the params again makes the layout apply the new x and y, so the bar stays at the
        // top of what is currently visible.
        progressBar.setLayoutParams(layoutParams);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    private class ProgressChromeClient extends WebChromeClient{
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if(newProgress==100){
                progressBar.setVisibility(GONE);
            }else {
                // Any value below 100 shows the bar again, so a new load after a finished one
                // brings it back.
                if(progressBar.getVisibility()==GONE){
                    progressBar.setVisibility(VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    private class UrlWebViewClient extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The URL is loaded in this view, and returning true marks the navigation as handled.
            view.loadUrl(url);
            return true;
        }
    }
}
