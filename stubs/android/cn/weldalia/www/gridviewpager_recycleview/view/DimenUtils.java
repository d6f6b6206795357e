// Stands in for GridViewPager's DimenUtils, written from the app's calls.
package cn.weldalia.www.gridviewpager_recycleview.view;

import android.content.Context;

public final class DimenUtils {

    private DimenUtils() {
    }

    /**
     * Converts dp to whole pixels, rounded to the nearest.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
