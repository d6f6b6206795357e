/*
 * Reports a click as a repeat when its type matches the last accepted click and it arrives within
 * the window, which is 1000 ms unless a duration is given. The last type and time are static, so
 * all callers share them.
 */
package com.zenleno.app.utils;

/**
 * ClickThrottle，判断同一类型的重复点击
 *
 */
public class ClickThrottle {
    //时间间隔
    private static long interval = 1000;
    //上次点击时间
    private static long lastTime;
    //上次点击类型
    private static int lastType = -1;

    /**
     * 是否重复点击
     * 1000毫秒内
     *
     * @param value
     * @return
     */
    public static boolean isRepeatClick(int value) {
        return isRepeatClickWithin(value, interval);
    }

    /**
     * 是否重复点击
     * 时间范围由主动指定
     *
     * @param type
     * @param duration
     * @return
     */
    public static boolean isRepeatClickWithin(int type, long duration) {
        long currentTime = System.currentTimeMillis();

        long previousTime = ClickThrottle.lastTime;
        int previousType = ClickThrottle.lastType;

        // A repeat returns before the stored time is updated, so the window counts from the last
        // accepted click. For type 3 at 0, 800 and 1100 ms the results are false, true, false.
        if (previousType == type && previousTime > 0 && currentTime - previousTime < duration) {
            return true;
        }

        ClickThrottle.lastTime = currentTime;
        ClickThrottle.lastType = type;

        return false;
    }
}
