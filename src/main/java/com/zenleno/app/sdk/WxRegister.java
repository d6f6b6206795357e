/*
 * Broadcast receiver that creates a WeChat API instance and registers the app id with WeChat on
 * every broadcast it receives.
 */
package com.zenleno.app.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxRegister extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        // 将该app注册到微信
        IWXAPI api = WXAPIFactory.createWXAPI(context, null, false);
        // The api instance is not kept after onReceive returns.
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
}
