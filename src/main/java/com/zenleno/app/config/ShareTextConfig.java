/*
 * Holds static text and values for sharing. randomShareMessage picks its closing line from a fixed
 * array.
 */
package com.zenleno.app.config;

import java.util.Random;

/**
 * Texts and values used when sharing goods.
 */
public class ShareTextConfig {
    /** search words that mean the app itself; searching them shows a tip instead of goods */
    public static String[] shareKeywords = {"示例应用", "zenleno"};
    /** file name prefix of the saved share images */
    public static String shareKeyPrefix = "zenleno_share_";
    /** factor from the image size given in the detail text to the shown size */
    public static double shareRatio = 1.0;

    /** the closing words of a share message, one picked at random */
    private static final String[] SHARE_MESSAGES = {
            "快来帮我砍一刀吧",
            "好友帮砍，免费拿好物",
            "就差你这一刀了"
    };

    /**
     * One shared generator serves every call; java.util.Random may be used from several threads.
     */
    private static final Random random = new Random();

    /**
     * @return one of the share messages, picked at random
     */
    public static String randomShareMessage() {
        // nextInt of the array length gives an index from 0 up to length minus 1, here 0 to 2, so
        // every message can come up and no index goes out of range.
        return SHARE_MESSAGES[random.nextInt(SHARE_MESSAGES.length)];
    }
}
