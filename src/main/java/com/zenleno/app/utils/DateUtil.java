/*
 * Converts between epoch seconds, milliseconds and date strings, and builds relative labels for
 * past times. friendlyTime uses isExpired to check whether a millisecond time lies within the last
 * 24 hours and labels it in seconds, minutes or hours. Older times go through isYesterday, which
 * picks either a yesterday-plus-clock label or a month-day label. Parameters named timestamp or
 * seconds are epoch seconds, while isExpired, friendlyTime and isYesterday take milliseconds.
 */
package com.zenleno.app.utils;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static String formatDate(long timestamp) {
        // 秒转换为毫秒
        Long millis = Long.valueOf(timestamp).longValue() * 1000;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // DateFormat.format accepts a Number and treats it as milliseconds, so the Long can be
        // formatted directly.
        String d = format.format(millis);
        return d;
    }

    public static long currentSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    public static Date parseDate(String d) {
        Date now = new Date();
        try {
            String format = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // If the string cannot be parsed, now keeps its initial value, so bad input returns
            // the current date and time instead of failing.
            now = sdf.parse(d);
        } catch (ParseException e) {

        }
        return now;
    }

    public static String getTodayDate() {
        String format = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String today = sdf.format(new Date());
        return today;
    }

    public static String getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        return String.valueOf(year);
    }

    public static String getCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;
        return String.valueOf(month);
    }

    public static String formatTime(long timestamp, String formatTempl) {
        // Zero is treated as no time and gives an empty string.
        if (timestamp == 0) {
            return "";
        }

        String tsTr = "";
        Timestamp time = new Timestamp(timestamp * 1000);
        DateFormat df = new SimpleDateFormat(formatTempl);
        try {
            tsTr = df.format(time);
            System.out.println(tsTr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tsTr;
    }

    public static Date toTimestamp(long seconds) {
        Timestamp time = new Timestamp(seconds * 1000);
        Date date = new Date();
        return time;
    }

    public static boolean isExpired(long days, long time) {
        long hours = 24;
        // Compares elapsed milliseconds with the day count converted to milliseconds; for example,
        // days = 1 gives 86,400,000. A future time gives a negative difference and so never counts
        // as expired.
        return (currentMillis() - time) > (days * hours * 3600 * 1000);
    }

    public static long currentMillis() {
        return System.currentTimeMillis();
    }

    public static String friendlyTime(long sendTime) {
        long nowTime = new Date().getTime();
        long during = nowTime - sendTime;
        // Times within the last day get a relative label.
        if (!isExpired(1, sendTime)) {
            long secends = during / 1000;
            if (secends < 60 && secends >= 0) {// 一分钟内
                return "刚刚";
            }
            long minutes = during / (60 * 1000);
            if (minutes < 60 && minutes > 0) {// 一小时内
                // The remainder by one hour keeps only the minutes part. For example, 90,000 ms
                // gives secends 90 and minutes 1, which produces the label 1分钟前.
                int m = (int) ((during % (60 * 60 * 1000)) / (60 * 1000));
                return m + "分钟前";
            } else {
                long h = during / (60 * 60 * 1000);// 一天内
                if (h < 24 && h >= 0) {
                    int hourTime = (int) h;
                    return hourTime + "小时前";
                }
            }
        } else {
            /** 昨天内 **/
            if (isYesterday(sendTime)) {
                // This branch is reached only for times more than 24 hours old. For example, at
                // 10:00 a time from yesterday at 05:00 (29 hours earlier) gives 昨天 05:00, while a
                // time from yesterday within the last 24 hours has already received an hours
                // label.
                SimpleDateFormat df = new SimpleDateFormat("HH:mm", Locale.getDefault());
                String time = df.format(new Date(sendTime));
                return String.format("昨天 %s", time);
            } else {/** 超出昨天 **/
                SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
                String time = df.format(new Date(sendTime));
                return String.format("%s", time);
            }

        }
        // Reached when a time within the last day (e.g. a future time) matches none of the ranges.
        return "";
    }

    /**
     * 是否为昨天
     */
    public static boolean isYesterday(long timemilles) {
        boolean isY = false;
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            String todayDate = df.format(new Date());
            // Formatting today's date and parsing it back yields today's midnight in the default
            // time zone.
            Date dayBeforeD = df.parse(todayDate);
            // Both bounds are strict, so a time exactly at either midnight does not count as
            // yesterday.
            if (timemilles < dayBeforeD.getTime() && timemilles > (dayBeforeD.getTime() - 24 * 60 * 60 * 1000)) {// 昨天零点到今天零点之间
                /** 在昨天范围内 **/
                isY = true;
            } else {/** 不在范围内 **/
                isY = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isY;
    }
}
