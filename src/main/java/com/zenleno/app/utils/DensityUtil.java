/*
 * Converts dp and sp values to pixels using the display density and the font-scaled density.
 */
package com.zenleno.app.utils;

import android.content.Context;

/**
 * 屏幕密度适配工具类
 */
public class DensityUtil {
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int dp2px(Context context, float dpValue) {
        float scale = getDensity(context);
        // Adding 0.5 before truncation rounds positive results to the nearest pixel; for example,
        // 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        float scale = getScaledDensity(context);
        return (int) (spValue * scale + 0.5f);
    }
}
