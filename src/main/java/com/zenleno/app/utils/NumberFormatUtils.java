/*
 * Turns numeric strings and numbers into display text. It strips trailing zeros, truncates long
 * values, limits decimals, and shows counts of 10000 or more in 万 units rounded half-up to one
 * decimal. Several methods return "0" for empty, non-numeric or non-positive input instead of
 * throwing.
 */
package com.zenleno.app.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 数字格式化工具类
 *
 */
public class NumberFormatUtils {

    /**
     * 去除多余.0
     *
     * @param s
     * @return 123.0→123 	120.0→120	 12.0→12   0.0→0
     */
    public static String stripZeros(String s) {
        // toPlainString avoids scientific notation, so "1200.0" becomes "1200" rather than
        // "1.2E+3". Non-numeric input throws NumberFormatException.
        return new BigDecimal(s).stripTrailingZeros().toPlainString();
    }

    /**
     * 长度超过4时舍去小数部分，出错返回"0"
     */
    public static String formatShort(String s) {
        try {
            //去多余0
            if (s.length() <= 4) {
                return stripZeros(s);
            }
            return new BigDecimal(s).setScale(0, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return "0";
        }
    }


    /**
     * 去掉结尾多余的0
     */
    public static String formatDouble(Double value) {
        // BigDecimal.valueOf uses the double's shortest decimal string, so 0.1 prints "0.1".
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /**
     * 最多保留两位小数
     */
    public static String formatDecimal(Double value) {
        // Rounds with DecimalFormat's default HALF_EVEN to at most two decimals and drops trailing
        // zeros: 3.14159 gives "3.14" and 2.0 gives "2".
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        return decimalFormat.format(value);
    }


    public static String formatWan(String number) {

        if (StringUtils.isEmptyObject(number)) {
            return "0";
        }

        if (!StringUtils.isNumeric(number)) {
            return "0";
        }

        int value = Integer.valueOf(number);

        if (value <=0) return "0";
        if (value < 10000) return String.valueOf(value);
        // Values from 1 to 9999 print as they are. Larger ones are divided by 10000 and rounded
        // half-up to one decimal, and the double keeps a trailing .0: 12345 gives "1.2万" and 99999
        // gives "10.0万".
        return new BigDecimal((double)value / 10000).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "万";
    }


    public static String formatLongWan(long number) {

        if (StringUtils.isEmptyObject(number)) {
            return "0";
        }

        if (!StringUtils.isNumeric(number)) {
            return "0";
        }

        if (number <=0) return "0";
        if (number < 10000) return String.valueOf(number);
        // Same rounding as formatWan, applied to a long with no string parse.
        return new BigDecimal((double)number / 10000).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "万";
    }

    /**
     * 去掉所有结尾的0
     *
     * @param number 数
     * @return
     */
    public static String formatLongWanTrimmed(long number) {
        try {
            if (!StringUtils.isNumeric(number)) {
                return "0";
            }
            if (number <=0) return "0";
            if (number < 10000) return String.valueOf(number);
            // Like formatLongWan but strips trailing zeros, so 20000 gives "2万" and 99999 gives
            // "10万".
            return new BigDecimal((double)number / 10000).setScale(1, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "万";
        }catch (Exception e){
            return "0";
        }
    }


    /**
     * 数量格式化，超过一万以"万"为单位
     *
     * @param num 数量
     * @return String
     */
    public static String formatCount(String num) {
        if (StringUtils.isEmptyObject(num)) {
            return "0";
        }
        // Integer.valueOf throws NumberFormatException on non-numeric text, and the catch inside
        // formatLongWanTrimmed does not cover this parse.
        return formatLongWanTrimmed(Integer.valueOf(num));
    }

}
