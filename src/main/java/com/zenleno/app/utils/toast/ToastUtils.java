/*
 * Shows a message as a short Android toast. showToast is only an alias that forwards to show.
 */
package com.zenleno.app.utils.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short toast messages.
 */
public class ToastUtils {

    /**
     * Shows the message as a short toast.
     */
    public static void show(Context context, String message) {
        // Each call builds a new Toast; nothing is kept between calls.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same as {@link #show(Context, String)}.
     */
    public static void showToast(Context context, String message) {
        show(context, message);
    }
}
