/*
 * Logging calls that accept a message and do nothing with it.
 */
package com.zenleno.app.utils;

/**
 * LogStub
 * 空实现的日志方法。
 */
public class LogStub {

    public static void logDebug(String paramString) {
    }

    public static void logError(String paramString) {
    }
}
