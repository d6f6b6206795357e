// Stands in for signview's ScreenUtil (com.sc.signview), written from the app's calls.
package com.sc.signview;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Scales sizes given for a 1080 x 1920 design to this screen's pixels.
 */
public class ScreenUtil {
    private static final float DESIGN_WIDTH = 1080f;
    private static final float DESIGN_HEIGHT = 1920f;
    private static final ScreenUtil INSTANCE = new ScreenUtil();

    public static ScreenUtil getInstance() {
        return INSTANCE;
    }

    public int getWidthPx(int designPx) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return Math.round(designPx * metrics.widthPixels / DESIGN_WIDTH);
    }

    public int getHeightPx(int designPx) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return Math.round(designPx * metrics.heightPixels / DESIGN_HEIGHT);
    }

    public int scaleWidth(int designPx) {
        return getWidthPx(designPx);
    }

    public int scaleHeight(int designPx) {
        return getHeightPx(designPx);
    }
}
