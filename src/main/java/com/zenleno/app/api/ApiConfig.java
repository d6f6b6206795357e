/*
 * A single static lookup with no cached state; callers that build a client once keep whatever
 * value was read at that moment.
 */
package com.zenleno.app.api;

/**
 * The backend's address. It defaults to the app's own server; the Java system property
 * zenleno.api.base overrides it, so tests and local runs can point the app at another server.
 */
public class ApiConfig {

    public static final String DEFAULT_BASE_URL = "http://203.0.113.10:8082";

    /**
     * Read on every call, so a property set after start-up still takes effect for the next
     * Retrofit built.
     */
    public static String getBaseUrl() {
        return System.getProperty("zenleno.api.base", DEFAULT_BASE_URL);
    }
}
