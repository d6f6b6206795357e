/*
 * Every alias funnels into applyImmersiveBarWithColor. On Lollipop and later it clears the
 * translucent-status flag, asks the window to draw the bar background itself, adds layout flags
 * that place content behind the bar, and sets the bar colour; on earlier versions nothing changes.
 */
package com.app.resources;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Makes the status bar transparent and lets the layout draw under it; the screens then pad their
 * title bar by the status bar height. The screens call it under several names, all the same.
 */
public class ImmersiveBarUtils {

    /**
     * Makes the status bar of the activity transparent, with the content drawn under it.
     */
    public static void setImmersive(Activity activity) {
        applyImmersiveBarWithColor(activity, null);
    }

    /**
     * Lets the content draw under the status bar and colours the bar.
     *
     * @param color the status bar colour; null leaves it transparent
     */
    public static void applyImmersiveBarWithColor(Activity activity, Integer color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // ORed into the current flags, so visibility flags set elsewhere are kept; LAYOUT_STABLE
        // keeps the insets the same when bars show or hide.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(color != null ? color : Color.TRANSPARENT);
    }

    public static void applyImmersiveBar(Activity activity) {
        setImmersive(activity);
    }

    public static void apply(Activity activity) {
        setImmersive(activity);
    }

    public static void setImmersiveStatusBar(Activity activity) {
        setImmersive(activity);
    }

    public static void init(Activity activity) {
        setImmersive(activity);
    }

    public static void setImmersiveBar(Activity activity) {
        setImmersive(activity);
    }

    public static void setStatusBarTransparent(Activity activity) {
        setImmersive(activity);
    }
}
