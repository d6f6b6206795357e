/*
 * Builds a form body from the UserInfo singleton's token and user id, URL-encoding each value so
 * characters such as & or = can't split the pairs. getPostData is the name WebActivity calls.
 */
package com.zenleno.app.utils;

import android.text.TextUtils;

import com.zenleno.app.entity.config.UserInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Builds the form the lottery web pages are posted with, so the page knows the signed-in user.
 */
public class LotteryHelper {

    /**
     * @return the form "token=...&user_id=..." (URL-encoded) of the signed-in user, or null when
     * nobody is signed in
     */
    public static String getPostParams() {
        UserInfo user = UserInfo.getInstance();
        if (TextUtils.isEmpty(user.getToken())) {
            return null;
        }
        try {
            // URLEncoder uses form encoding: token "a b&c" and user id "42" give
            // "token=a+b%26c&user_id=42".
            return "token=" + URLEncoder.encode(user.getToken(), "UTF-8")
                    + "&user_id=" + URLEncoder.encode(UserInfo.getUserIdString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported
            throw new IllegalStateException(e);
        }
    }

    /**
     * Same as {@link #getPostParams()}.
     */
    public static String getPostData() {
        return getPostParams();
    }
}
