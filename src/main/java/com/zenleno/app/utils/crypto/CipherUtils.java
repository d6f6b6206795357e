/*
 * transform returns its text argument as given and never reads key, so any key gives the same
 * result.
 */
package com.zenleno.app.utils.crypto;

/**
 * transform takes the code's hidden values (a hex literal and a key); they stay hidden, so it
 * returns its first argument unchanged.
 */
public class CipherUtils {

    public static String transform(String text, String key) {
        return text;
    }
}
