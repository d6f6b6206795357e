/*
 * encode takes the UTF-8 bytes and returns single-line Base64, so "hi" becomes "aGk="; decode
 * hands its input back as it is, so it does not reverse encode.
 */
package com.zenleno.app.utils.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * encode turns outgoing text (clipboard links, device JSON) into Base64 without line breaks.
 */
public class CodecUtils {

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * The literals passed here are strings the code hides; they stay hidden, so this returns its
     * input unchanged.
     */
    public static String decode(String text) {
        return text;
    }
}
