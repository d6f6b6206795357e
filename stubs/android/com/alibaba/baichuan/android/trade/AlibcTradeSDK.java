/*
 * Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan, not served here): SDK start-up. Nothing to set up here, so start-up always succeeds.
 */
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {

    public static final InitState initState = new InitState();

    /**
     * Calls back before returning, unlike the SDK, which answers after its asynchronous start-up.
     */
    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        initState.state = InitState.INITIALIZED;
        callback.onSuccess();
    }

    /**
     * Whether the SDK has been started.
     */
    public static class InitState {
        public static final int INITIALIZED = 2;

        public volatile int state;

        public boolean isInitialized() {
            return state == INITIALIZED;
        }
    }
}
