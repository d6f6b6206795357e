/*
 * Stand-in for RxCache's GsonDiskConverter (com.zchu:rxcache, not served here): turns cached
 * values into JSON text and back with Gson.
 */
package com.zchu.rxcache.diskconverter;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonDiskConverter {
    private final Gson gson = new Gson();

    public <T> T read(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String write(Object value) {
        return gson.toJson(value);
    }
}
