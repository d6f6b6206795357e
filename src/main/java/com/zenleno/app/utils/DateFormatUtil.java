/*
 * Formats the current time and epoch-second timestamps into fixed date strings. Each call builds
 * its own SimpleDateFormat, so the methods share no formatter state, and all of them use the
 * device's default time zone.
 */
package com.zenleno.app.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtil {
    public static String getToday() {
        String pattern = "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    public static String getNowDateTime() {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String str = formatter.format(curDate);
        return str;
    }

    public static String formatWithPattern(long timestamp, String pattern) {
        String formatTemplate = "yyyy-MM-dd HH:mm:ss";

        if (TextUtils.isEmpty(pattern)) {
            pattern = formatTemplate;
        }

        // 秒转换为毫秒
        Long times = timestamp * 1000;
        // Locale.CHINA affects only locale-sensitive pattern letters such as month or weekday
        // names; purely numeric fields come out the same.
        SimpleDateFormat sdr = new SimpleDateFormat(pattern, Locale.CHINA);
        String d = sdr.format(new Date(times));
        return d;
    }

    public static String formatSecondsChinese(String timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时");
        long lt = new Long(timeStamp);
        // The string must be a whole number of seconds within int range, or parseInt throws
        // NumberFormatException. Multiplying by 1000L widens to long first, so 2,000,000,000
        // seconds becomes 2,000,000,000,000 ms instead of overflowing int.
        int datas = Integer.parseInt(timeStamp);
        String data = sdf.format(new Date(datas * 1000L));
        return data;
    }

    public static String formatSeconds(String timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lt = new Long(timeStamp);
        int datas = Integer.parseInt(timeStamp);
        String data = sdf.format(new Date(datas * 1000L));
        return data;
    }

    /**
     * Unlike the other formatters here, this one takes milliseconds rather than seconds.
     */
    public static String formatDateTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(time));
    }

    /**
     * Returns the zero-padded two-digit month, for example 03.
     */
    public static String getMonth(String timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        long lt = new Long(timeStamp);
        int datas = Integer.parseInt(timeStamp);
        String data = sdf.format(new Date(datas * 1000L));
        return data;
    }

    public static String getDay(String timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        long lt = new Long(timeStamp);
        int datas = Integer.parseInt(timeStamp);
        String data = sdf.format(new Date(datas * 1000L));
        return data;
    }

    public static String getHour() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        return sdf.format(new Date());
    }

    /**
     * Day of the year in the default time zone, counted from 1 on January 1.
     */
    public static int getDayOfYear() {
        return Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    }
}
