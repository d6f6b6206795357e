/*
 * Lets a screen draw under the status bar by calling ImmersiveBarUtils.setImmersive. It can then
 * push the title layout down by the status bar height, which it reads from the system dimension
 * resource.
 */
package com.zenleno.app.utils.view;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import com.app.resources.ImmersiveBarUtils;

/**
 * Status bar helpers for screens that draw under the status bar.
 */
public class StatusBarUtils {

    /**
     * Makes the status bar transparent and, when asked, pads the title layout down by the status
     * bar height so it is not covered.
     *
     * @param activity   the screen
     * @param titleView  the layout at the top of the screen
     * @param padTitle   whether to pad the layout
     */
    public static void setTransparentStatus(Activity activity, View titleView, boolean padTitle) {
        ImmersiveBarUtils.setImmersive(activity);
        if (padTitle) {
            // The height is added to the existing top padding, so calling this twice for the same
            // view pads it twice.
            titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop() + getStatusBarHeight(activity),
                    titleView.getPaddingRight(), titleView.getPaddingBottom());
        }
    }

    /**
     * @return the status bar height in pixels, 0 when the system does not tell it
     */
    private static int getStatusBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        // getIdentifier returns 0 when the resource does not exist, and the next line turns that
        // into a height of 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
