/*
 * Keeps one process-wide watcher on the system clipboard and forwards each change to registered
 * listeners. The primary-clip listener added in the constructor reschedules a ClipboardNotifier on
 * the handler, so a burst of changes within 100 ms produces a single notification to every
 * listener. commitCopiedText writes the pending copiedText back to the clipboard under the
 * searchKey label, and that write itself fires the change listener.
 */
package com.zenleno.app.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class ClipboardWatcher {

    public static final String tag = "a";

    public static String copyPrefix = "hhrj.app.copy";

    private Context context;
    private ClipboardManager clipboard;

    private static ClipboardWatcher instance;

    /**
     * The handler is bound to the looper of whichever thread first calls getInstance, so listener
     * callbacks run on that thread.
     */
    private Handler handler = new Handler();

    public long copyTime = 0;
    public String copiedText = "";

    private ClipboardManager.OnPrimaryClipChangedListener clipListener = new ClipboardManager.OnPrimaryClipChangedListener() {

        @Override
        public void onPrimaryClipChanged() {
            // Removing the pending run before posting restarts the 100 ms delay, so rapid
            // successive changes collapse into one notification.
            handler.removeCallbacks(notifier);
            handler.postDelayed(notifier, 100);
        }
    };
    private ClipboardNotifier notifier = new ClipboardNotifier();
    private List<ClipboardListener> listeners = new ArrayList<ClipboardListener>();

    /**
     * This value is computed once when the singleton is built, so its date part stays fixed at the
     * construction day.
     */
    public String searchKey = "hhrj.smart.search." + DateUtil.getTodayDate();

    private ClipboardWatcher(Context context) {
        this.context = context;
        this.clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        this.clipboard.addPrimaryClipChangedListener(this.clipListener);
    }

    public static ClipboardWatcher getInstance(Context context) {
        // Only the first caller's context is kept; contexts passed in later calls are ignored.
        if (instance == null) {
            instance = new ClipboardWatcher(context);
        }

        return instance;
    }

    /**
     * getInstance must have run first, because peekInstance returns null until then. Clearing
     * copiedText and copyTime afterwards keeps the same text from being committed twice.
     */
    public static void commitCopiedText() {
        if (peekInstance().copiedText != null) {
            peekInstance().setClipText(peekInstance().searchKey, peekInstance().copiedText);
            peekInstance().copiedText = null;
            peekInstance().copyTime = 0;
        }
    }

    public static ClipboardWatcher peekInstance() {
        return instance;
    }

    public void addListener(ClipboardListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ClipboardListener listener) {
        this.listeners.remove(listener);
    }

    public boolean hasClip() {
        return this.clipboard.hasPrimaryClip();
    }

    public void setClipText(String label, String text) {
        ClipData clipData = ClipData.newPlainText(label, text);
        clipboard.setPrimaryClip(clipData);
    }

    public String getClipMimeType() {
        if (!this.hasClip()) {
            return null;
        }

        // Only the first MIME type in the clip's description is reported.
        return clipboard.getPrimaryClipDescription().getMimeType(0);
    }

    private class ClipboardNotifier implements Runnable {

        @Override
        public void run() {
            for (ClipboardListener listener : listeners) {
                listener.onClipChanged(clipboard);
            }
        }

    }

    public interface ClipboardListener {
        void onClipChanged(ClipboardManager clipboard);
    }

}
