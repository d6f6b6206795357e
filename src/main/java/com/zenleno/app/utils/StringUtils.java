/*
 * Static string and value helpers: decimal formatting, regex validators, readability filters,
 * image URL suffixing, zero padding, random picks and joining. No state is shared between calls.
 * isReadableShortText and isReadableLongText chain isEmptyObject, isNumeric, isEmail, isHtml and
 * isHttpLink, and the long one adds hasCurrencyCode, hasBracketCode and isUrl, so changing one
 * validator shifts what both filters accept.
 */
package com.zenleno.app.utils;

import android.util.Patterns;

import com.zenleno.app.config.UrlConfig;

import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Null maps to "0". Zeros are trimmed only when a dot appears after the first character, then
     * a bare trailing dot goes: "12.500" becomes "12.5", "3.00" becomes "3", and "100" is kept
     * since it has no dot.
     */
    public static String stripTrailingZeros(String value) {
        if (value == null) {
            return "0";
        } else {
            if (value.indexOf(".") > 0) {
                value = value.replaceAll("0+?$", "");
                value = value.replaceAll("[.]$", "");
            }

            return value;
        }
    }

    public static String formatDecimal(double value) {
        // Zero, negative zero included, returns "0" at once; otherwise two-decimal formatting is
        // stripped the same way, so 2.5 gives "2.50" then "2.5", and 1.999 gives "2.00" then "2".
        if (value == (double) 0L) {
            return "0";
        } else {
            try {
                String formatted = String.format("%.2f", new Object[]{value});
                if (formatted.indexOf(".") > 0) {
                    formatted = formatted.replaceAll("0+?$", "");
                    formatted = formatted.replaceAll("[.]$", "");
                }

                return formatted;
            } catch (Exception e) {
                return "0";
            }
        }
    }

    public static boolean isNumeric(Object obj) {
        // The pattern allows zero digits, so an empty string counts as numeric, while null becomes
        // the text "null" and does not.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(String.valueOf(obj)).matches();
    }

    /**
     * 是否为邮箱地址
     *
     * @param str 被匹配的字符串
     * @return 是否匹配
     */
    public static boolean isEmail(String str) {
        if (str == null)
            return false;
        String regex = "[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(str).matches();
    }

    /**
     * 是否包含由货币符号包围的8到12位代码
     */
    public static boolean hasCurrencyCode(String str) {
        // find() accepts the code anywhere in the text: 8 to 12 word characters with a currency
        // symbol on each side.
        String regex = "([\\p{Sc}])\\w{8,12}([\\p{Sc}])";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(str).find();
    }

    /**
     * 是否包含带括号的编号(t9812n9328)
     */
    public static boolean hasBracketCode(String str) {
        // The class may repeat zero times, so an empty pair of parentheses anywhere in the string
        // also matches.
        String regex = "(\\()([0-9a-zA-Z\\.\\/\\=])*(\\))";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(str).find();
    }

    /**
     * 从第5个字符起，返回最长的连续递增字符个数
     */
    public static int maxConsecutiveIncreasing(String content) {
        char[] chars = content.toCharArray();
        int maxCount = 1;
        int curCount = 1;
        int contentLength = 4;
        // Starting at index 4 compares it with index 3, so the fourth character can open a run
        // while the first three are ignored: "abcdefg" returns 4 (d to g), and four or fewer
        // characters return 1.
        for (int i = contentLength; i < chars.length; i++) {
            if ((chars[i] - 1) == (int) chars[i - 1]) {
                curCount++;
            } else {
                curCount = 1;
            }
            if (curCount > maxCount) {
                maxCount = curCount;
            }
        }
        return maxCount;
    }

    /**
     * 从第5个字符起，返回最长的连续重复字符个数
     */
    public static int maxRepeatedChars(String content) {
        char[] chars = content.toCharArray();
        int maxCount = 1;
        int curCount = 1;
        int contentLength = 4;
        // Same window as maxConsecutiveIncreasing: "aaaab" returns 1 because only indexes 3 and 4
        // are compared, while "xyzaaab" returns 3.
        for (int i = contentLength; i < chars.length; i++) {
            if (chars[i] == chars[i - 1]) curCount++;
            else
                curCount = 1;
            if (curCount > maxCount)
                maxCount = curCount;
        }
        return maxCount;
    }

    /**
     * 验证手机号
     */
    public static boolean isChinaMobileNumber(String phone) {
        String REG_CHINA_MOBILE_NUMBER = "^(13[0-9]|14[5|7]|15[0|1|2|3|5|6|7|8|9]|18[0|1|2|3|5|6|7|8|9]|17[0|1|2|3|5|6|7|8|9]|19[0|1|2|3|5|6|7|8|9]|16[0|1|2|3|5|6|7|8|9])\\d{8}$";
        Pattern pattern = Pattern.compile(REG_CHINA_MOBILE_NUMBER);
        // The ^ and $ anchors make find() a whole-string test: a three-digit prefix from the
        // listed ranges plus exactly eight digits, 11 characters in all, with no separators.
        return pattern.matcher(phone).find();
    }

    /**
     * 是否为有效的密码(不能包含中文)  6 -16个字符
     */
    public static boolean isValidPassword(String password) {
        // The lookaheads reject text that is all digits, all ASCII letters, all non-alphanumeric,
        // or holds any character from U+4E00 to U+9FA5; the rest must be 6 to 16 non-whitespace
        // characters, so "abc123" passes while "123456" and "abcdef" fail.
        String regex = "(?!^\\d+$)(?!^[A-Za-z]+$)(?!^[^A-Za-z0-9]+$)(?!^.*[\\u4E00-\\u9FA5].*$)^\\S{6,16}$";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(password).matches();
    }

    /**
     * 是否是淘宝链接
     */
    public static boolean isTaobaoLink(String link) {
        // Plain substring tests, so a listed fragment anywhere in the text, path or query
        // included, is enough.
        if (link.contains("m.tb.cn")) {
            return true;
        }
        if (link.contains("tmall.com")) {
            return true;
        }
        if (link.contains("taobao.com")) {
            return true;
        }
        return link.contains("tb.cn");
    }

    /**
     * 是否为空对象（null、空白字符串、空集合、空Map或空数组）
     */
    public static boolean isEmptyObject(Object obj) {
        if (obj == null) {
            return true;
        } else if (obj instanceof String) {
            if (((String) obj).trim().isEmpty()) {
                return true;
            } else
                return false;
        } else if (obj instanceof Collection) {

            Collection collection = (Collection) obj;
            if (collection.size() == 0) {
                return true;
            } else
                return false;
        } else if (obj instanceof Map) {
            if (((Map) obj).size() == 0) {
                return true;
            } else
                return false;
        } else if (!obj.getClass().isArray()) {
            return false;
        } else {
            return Array.getLength(obj) == 0 ? true : false;
        }
    }

    /**
     * 判断对象是否为（空，或为“0”)
     */
    public static boolean isEmptyOrZero(Object obj) {
        if (isEmptyObject(obj)) {
            return true;
        } else {
            // Only a String "0" equals "0", so an Integer 0 returns false while the text "0"
            // returns true.
            if (obj.equals("0")) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 是否是html字符串
     */
    public static boolean isHtml(String str) {
        if (isEmptyObject(str)) {
            return false;
        } else {
            // matches() needs the whole string to be one element: a paired tag whose closing name
            // repeats the opening one through \1, or a tag ending in a space and "/>"; "<b>hi</b>"
            // passes, "<br/>" and "x <b>hi</b>" fail.
            String regex = "<(\\S*?)[^>]*>.*?</\\1>|<.*? />";
            return str.matches(regex);
        }
    }

    /**
     * 功能：判断字符串是否为日期格式
     */
    public static boolean isValidDate(String dateString) {
        if (dateString == null) {
            return false;
        }
        // The parse-then-format round trip must rebuild the exact input, so a day past the month's
        // end, which the lenient parser rolls into the next month, comes back as different text
        // and is rejected.
        if (dateString.length() != 10) {
            return false;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            String formatted = dateFormat.format(dateFormat.parse(dateString));
            return dateString.equals(formatted);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 整数补0
     *
     * @param number 被补零的数字
     * @param length 指定元素个数
     * @param start  paddingLeft
     */
    public static String padInteger(Integer number, int length, boolean start) {
        // Zeros fill up to length characters, before the number when start is true: 7 with length
        // 3 gives "007", or "700" when start is false; a number already that long gets no zeros.
        int numberLength = number.toString().length();
        StringBuffer buffer = new StringBuffer();
        if (!start) {
            buffer.append(number);
        }

        for (int i = 0; i < length - numberLength; ++i) {
            buffer.append("0");
        }

        if (start) {
            buffer.append(number);
        }

        return buffer.toString();
    }

    public static String formatPadded(Integer number, int length, boolean start) {
        // For a shorter number this matches padInteger: %03d turns 7 into "007", and for right
        // padding %02d turns 0 into "00" to build "700".
        if (start) {
            return String.format("%0" + length + "d", number);
        } else {
            String numberText = String.valueOf(number);
            String zeros = String.format("%0" + (length - numberText.length()) + "d", 0);
            return numberText + zeros;
        }
    }

    /**
     * 是否是地址
     */
    public static boolean isUrl(String url) {
        // The platform's WEB_URL pattern must match the whole string, so a URL inside other text
        // does not count.
        if (Patterns.WEB_URL.matcher(url).matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否包含http、https或ftp
     */
    public static boolean isHttpLink(String url) {
        if (url.contains("http")) {
            return true;
        }
        if (url.contains("https")) {
            return true;
        }
        if (url.contains("ftp")) {
            return true;
        }
        return false;
    }

    /**
     * 是否为可供阅读的短文本
     */
    public static boolean isReadableShortText(String text) {
        // Checks run in order and the first hit rejects: length must be 2 to 100; numeric, email,
        // single-element HTML and text holding a link fragment are excluded, so "hello" passes and
        // "12345" fails.
        if (isEmptyObject(text)) {
            return false;
        } else if (text.length() > 100) {
            return false;
        } else if (text.length() < 2) {
            return false;
        } else if (isNumeric(text)) {
            return false;
        } else if (isEmail(text)) {
            return false;
        } else if (isHtml(text)) {
            return false;
        } else {
            return isHttpLink(text) ? false : true;
        }
    }

    /**
     * 是否为可供阅读的文本（2到120个字符）
     */
    public static boolean isReadableLongText(String text) {
        if (isEmptyObject(text)) {
            return false;
        } else if (text.length() > 120) {
            return false;
        } else if (text.length() < 2) {
            return false;
        } else if (hasCurrencyCode(text)) {
            return false;
        } else if (hasBracketCode(text)) {
            return false;
        } else if (isUrl(text)) {
            return false;
        } else if (isNumeric(text)) {
            return false;
        } else if (isEmail(text)) {
            return false;
        } else if (isHtml(text)) {
            return false;
        } else {
            return isHttpLink(text) ? false : true;
        }
    }

    /**
     * 加入一级图像的规格支持（部分阿里巴巴主站）
     */
    public static String addPrimaryImageSuffix(String url) {
        if (url == null) {
            return null;
        } else if (url.contains(UrlConfig.smallImageSuffix)) {
            return url;
        } else if (url.contains(UrlConfig.largeImageSuffix)) {
            return url;
        } else if (url.contains("img.alicdn.com")) {
            return url + UrlConfig.smallImageSuffix;
        } else if (url.contains("gd2.alicdn.com")) {
            return url + UrlConfig.smallImageSuffix;
        } else if (url.contains("gd4.alicdn.com")) {
            return url + UrlConfig.smallImageSuffix;
        } else if (url.contains("gd1.alicdn.com")) {
            return url + UrlConfig.smallImageSuffix;
        } else if (url.contains("gd3.alicdn.com")) {
            return url + UrlConfig.smallImageSuffix;
        } else if (url.contains("gd5.alicdn.com")) {
            return url + UrlConfig.smallImageSuffix;
        } else if (url.contains("gd7.alicdn.com")) {
            return url + UrlConfig.smallImageSuffix;
        } else if (url.contains("gd8.alicdn.com")) {
            return url + UrlConfig.smallImageSuffix;
        } else {
            return url.contains("gd6.alicdn.com") ? url + UrlConfig.smallImageSuffix : url;
        }
    }

    /**
     * 加入二级图像的规格支持（部分阿里巴巴主站）
     */
    public static String addSecondaryImageSuffix(String url) {
        if (url == null) {
            return null;
        } else if (url.contains(UrlConfig.largeImageSuffix)) {
            return url;
        } else if (url.contains(UrlConfig.smallImageSuffix)) {
            return url;
        } else if (url.contains("img.alicdn.com")) {
            return url + UrlConfig.largeImageSuffix;
        } else if (url.contains("gd2.alicdn.com")) {
            return url + UrlConfig.largeImageSuffix;
        } else if (url.contains("gd4.alicdn.com")) {
            return url + UrlConfig.largeImageSuffix;
        } else if (url.contains("gd1.alicdn.com")) {
            return url + UrlConfig.largeImageSuffix;
        } else if (url.contains("gd3.alicdn.com")) {
            return url + UrlConfig.largeImageSuffix;
        } else if (url.contains("gd5.alicdn.com")) {
            return url + UrlConfig.largeImageSuffix;
        } else if (url.contains("gd7.alicdn.com")) {
            return url + UrlConfig.largeImageSuffix;
        } else if (url.contains("gd8.alicdn.com")) {
            return url + UrlConfig.largeImageSuffix;
        } else {
            return url.contains("gd6.alicdn.com") ? url + UrlConfig.largeImageSuffix : url;
        }
    }

    public static boolean containsAnyOf(String[] array, String str) {
        // Walks the array from its last element to its first and returns true at the first element
        // contained in str; an empty array returns false without reading str, and an empty-string
        // element always matches.
        int index = array.length;

        do {
            --index;
            if (index < 0) {
                return false;
            }
        } while (!str.contains(array[index]));

        return true;
    }

    /**
     * 返回 [0, bound) 区间内的随机数
     *
     * @param bound 上界（不包含）
     */
    public static String randomNumberString(int bound) {
        // A new Random is made per call; bound must be positive or nextInt throws
        // IllegalArgumentException, and 10 yields "0" to "9".
        Random random = new Random();
        return String.valueOf(random.nextInt(bound));
    }

    public static String randomSymbol(int length) {
        String symbols = "/~!@#$%^&*()_+{}|<>?￥■◆▲●★∑βγα";
        // The symbol string holds 30 characters and Math.random() stays below 1, so the truncated
        // index runs 0 to 29 and each symbol is equally likely.
        double randomValue = Math.random() * 30.0D;
        int index = (int) randomValue;
        String symbol = symbols.charAt(index) + "";
        return symbol;
    }

    public static boolean isAlphabetic(String str) {
        // {1,} rejects an empty string, and only ASCII letters count, so accented or CJK letters
        // fail.
        String regex = "[a-zA-Z]{1,}";
        return Pattern.compile(regex).matcher(str).matches();
    }

    public static boolean isAlphanumeric(String str) {
        String regex = "[0-9a-zA-Z]{1,}";
        return Pattern.compile(regex).matcher(str).matches();
    }

    public static boolean isPunctuation(String str) {
        // \p{Punct} covers ASCII punctuation only, so a full-width ￥ does not match; empty text
        // fails because of +.
        String regex = "\\p{Punct}+";
        return Pattern.compile(regex).matcher(str).matches();
    }

    public static String joinTrimmed(List<String> list, String separator) {
        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < list.size(); ++i) {
            buffer.append(list.get(i).trim() + separator);
        }

        String joined = buffer.toString();
        // The final character, the trailing separator when it is one character long, is cut off:
        // [" a", "b "] with "," builds "a,b," and returns "a,b".
        return joined.substring(0, buffer.length() - 1);
    }
}
