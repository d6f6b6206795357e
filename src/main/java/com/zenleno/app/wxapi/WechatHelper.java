/*
 * A lazily created singleton that wraps one IWXAPI. init has to run before any send method,
 * because they all call sendReq on the api field, and release sets that field back to null. Share
 * requests go through send, which stamps a transaction id and maps the scene number to timeline or
 * chat.
 */
package com.zenleno.app.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sends the app's requests to WeChat: sign-in, text and image shares, mini programs and the
 * order-message subscription. WeChat answers through WXEntryActivity.
 */
public class WechatHelper {
    /** the app id registered with WeChat, the same placeholder sdk.WxRegister registers */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /** the scope and state of the sign-in request; the state comes back with the code */
    private static final String AUTH_SCOPE = "snsapi_userinfo";
    private static final String AUTH_STATE = "wechat_sdk_login";
    /** the edge of the share thumbnail in pixels */
    private static final int THUMB_SIZE = 150;

    /**
     * Created on the first getInstance call and kept afterwards. getInstance is synchronized, so
     * two threads cannot each create one.
     */
    private static WechatHelper instance;
    private IWXAPI api;

    public static synchronized WechatHelper getInstance() {
        if (instance == null) {
            instance = new WechatHelper();
        }
        return instance;
    }

    /**
     * Creates the API and registers the app on the first call; later calls keep it.
     */
    public WechatHelper init(Context context) {
        if (api == null) {
            // The application context keeps the API from holding on to the calling activity. true
            // asks the SDK to check the app signature.
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
            api.registerApp(APP_ID);
        }
        return this;
    }

    /**
     * Package-private, so only classes in wxapi, such as the entry activity, reach the API
     * directly.
     */
    IWXAPI getApi() {
        return api;
    }

    /**
     * Asks WeChat for a sign-in code; the answer reaches LoginActivity as event 10.
     */
    public void loginWeChat() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = AUTH_SCOPE;
        req.state = AUTH_STATE;
        api.sendReq(req);
    }

    /**
     * @param scene 2 shares to the moments, any other value to a chat
     */
    public void shareText(String text, int scene) {
        WXMediaMessage message = new WXMediaMessage(new WXTextObject(text));
        // The share text also serves as the message description.
        message.description = text;
        send(message, "text", scene);
    }

    /**
     * @param path  the image file
     * @param scene 2 shares to the moments, any other value to a chat
     */
    public void shareImage(String path, int scene) {
        WXImageObject imageObject = new WXImageObject();
        imageObject.setImagePath(path);
        WXMediaMessage message = new WXMediaMessage(imageObject);
        // The thumbnail is decoded from the same file and scaled to 150x150 whatever the aspect
        // ratio. If decoding fails, the image is sent without a thumbnail.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            message.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
            bitmap.recycle();
        }
        send(message, "img", scene);
    }

    private void send(WXMediaMessage message, String type, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the type followed by the current time in milliseconds, such as
        // "img" plus the clock value.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        // Only 2 maps to the timeline; any other number, 0 and 1 included, goes to a chat session.
        req.scene = scene == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Opens the released version of a mini program at the given page.
     */
    public void launchMiniProgram(String originId, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originId;
        req.path = path;
        // Always opens the release build; a test or preview build cannot be opened through this
        // method.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /**
     * Asks the user to accept one order message; the answer arrives as event 11.
     */
    public void subscribeMessageCompat(String templateId) {
        SubscribeMessage.Req req = new SubscribeMessage.Req();
        req.scene = 1000;
        req.templateID = templateId;
        api.sendReq(req);
    }

    /**
     * Unregisters the app and drops the API; the next init creates it again.
     */
    public void release() {
        // The null check makes repeated calls do nothing. After release, init has to run again
        // before any request can be sent.
        if (api != null) {
            api.unregisterApp();
            api.detach();
            api = null;
        }
    }
}
