/*
 * Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan, not served here): opening trade pages. There is no Taobao client here: a page opens in the web view the
 * caller gives, otherwise the callback reports failure.
 */
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {

    /** Failure code when a page can only be opened in the Taobao client. */
    public static final int NO_CLIENT = -1;

    /**
     * @return 0 when the page is loading in webView, {@link #NO_CLIENT} otherwise
     */
    public static int openByUrl(Activity activity, String identity, String url, WebView webView,
                                WebViewClient webViewClient, WebChromeClient webChromeClient,
                                AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                Map<String, String> trackParams, AlibcTradeCallback callback) {
        if (webView == null) {
            callback.onFailure(NO_CLIENT, "no Taobao client to open " + url);
            return NO_CLIENT;
        }
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        webView.loadUrl(url);
        return 0;
    }
}
