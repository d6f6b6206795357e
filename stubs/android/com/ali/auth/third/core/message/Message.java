/*
 * Stand-in for the Taobao sign-in SDK (com.ali.auth, not served here): a coded SDK message.
 */
package com.ali.auth.third.core.message;

import java.util.Arrays;

public class Message {
    public final int code;
    public final String message;

    private Message(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static Message create(int code, Object... args) {
        return new Message(code, Arrays.toString(args));
    }

    @Override
    public String toString() {
        return "Message [code=" + code + ", message=" + message + "]";
    }
}
