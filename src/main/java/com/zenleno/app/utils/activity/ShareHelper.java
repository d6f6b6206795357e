/*
 * Starts system intents for sharing and saves a capture of the current window through ImageSaver.
 */
package com.zenleno.app.utils.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.zenleno.app.R;
import com.zenleno.app.config.ShareTextConfig;
import com.zenleno.app.utils.ImageSaver;
import com.zenleno.app.utils.toast.ToastUtils;

/**
 * Share actions of the goods screens that go through the system rather than WeChat.
 */
public class ShareHelper {

    /**
     * Opens the system share sheet with the app's name as text.
     */
    public static void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name));
        // With a null title the chooser uses the system's default heading.
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Opens the messaging app with an empty message.
     */
    public static void shareBySms(Activity activity) {
        // An smsto: Uri without a number leaves the recipient for the user to pick.
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")));
    }

    /**
     * Saves what the screen shows, with its QR code, to the gallery.
     */
    public static void downloadQrCode(Activity activity) {
        View content = activity.getWindow().getDecorView();
        // The decor view must already be laid out: a width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        content.draw(new Canvas(bitmap));
        // Runs on the calling thread; the name joins the share key prefix, the current time in
        // milliseconds and .png, so each save gets a new file.
        boolean saved = ImageSaver.saveBitmap(activity, bitmap, 100,
                ShareTextConfig.shareKeyPrefix + System.currentTimeMillis() + ".png");
        ToastUtils.show(activity, saved ? "图片保存成功" : "图片保存失败");
    }
}
