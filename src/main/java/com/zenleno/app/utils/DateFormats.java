package com.zenleno.app.utils;

/**
 * Date patterns for {@link DateUtil#formatTime(long, String)}.
 */
public class DateFormats {
    /** date and time to the minute, used by the history lists */
    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm";
    /** date and time to the second */
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /** date and time to the second, with slashes */
    public static final String DATE_TIME = "yyyy/MM/dd HH:mm:ss";
    /** month, day and time, used by the lottery history */
    public static final String TIME_PATTERN = "MM-dd HH:mm";
    /** date and time to the minute, with slashes, used by the balance history */
    public static final String HISTORY_TIME_FORMAT = "yyyy/MM/dd HH:mm";
}
