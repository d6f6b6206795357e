/*
 * Has no layout. It passes every incoming intent to the WeChat API's handleIntent and receives the
 * request or response callback. It posts sign-in and subscription responses on EventBus, wrapped
 * in ResultWrapper, and then finishes.
 */
package com.zenleno.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zenleno.app.entity.ResultWrapper;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen WeChat opens with its answers (WeChat requires this name). It has no layout: the
 * sign-in answer goes out as event 10, the subscription answer as event 11, then it closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the latest intent when the activity is reused.
        setIntent(intent);
        handle(intent);
    }

    /**
     * An intent the SDK does not recognise closes the screen at once.
     */
    private void handle(Intent intent) {
        // init runs first, so the API exists even when WeChat starts this activity before anything
        // else has initialised it.
        if (!WechatHelper.getInstance().init(this).getApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not handled; the screen just closes.
        finish();
    }

    /**
     * A sign-in answer is posted even without a code, so the login button is enabled again.
     */
    @Override
    public void onResp(BaseResp resp) {
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                EventBus.getDefault().post(new ResultWrapper<>(10, resp));
                break;
            case ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE:
                EventBus.getDefault().post(new ResultWrapper<>(11, resp));
                break;
            default:
                break;
        }
        // Every response closes the screen, including types that were not posted.
        finish();
    }
}
