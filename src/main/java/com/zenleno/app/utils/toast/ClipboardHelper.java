/*
 * Puts plain text on the system clipboard under the label "share", then confirms with a short
 * toast. copyText, copyLink and shareText all forward to copy, so a change to copy reaches every
 * caller.
 */
package com.zenleno.app.utils.toast;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Copies share texts to the clipboard. The goods screens call it under several names, all the
 * same.
 */
public class ClipboardHelper {

    /**
     * Puts the text on the clipboard and tells the user.
     */
    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // setPrimaryClip replaces whatever clip was there before, so only the latest copied text
        // stays available.
        clipboard.setPrimaryClip(ClipData.newPlainText("share", text));
        ToastUtils.show(context, "复制成功");
    }

    public static void copyText(Context context, String text) {
        copy(context, text);
    }

    public static void copyLink(Context context, String text) {
        copy(context, text);
    }

    public static void shareText(Context context, String text) {
        copy(context, text);
    }
}
