/*
 * Converts dp to pixels with the system's display metrics, and passes screen width lookups on to
 * AndroidUtils.
 */
package com.zenleno.app.utils.screen;

import android.content.Context;
import android.content.res.Resources;

import com.zenleno.app.utils.AndroidUtils;

/**
 * Screen sizes for code that has no context at hand.
 */
public class DensityUtils {

    /**
     * Converts dp to px with the screen density of the system, rounding to the nearest pixel.
     */
    public static int dp2px(int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel for positive values: 3 dp at
        // density 2.75 gives 8.25 + 0.5 = 8.75, cast to 8.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * @see AndroidUtils#getScreenWidth(Context)
     */
    public static int getScreenWidth(Context context) {
        return AndroidUtils.getScreenWidth(context);
    }
}
