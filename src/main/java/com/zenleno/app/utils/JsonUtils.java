package com.zenleno.app.utils;

import com.google.gson.Gson;

/**
 * Gson is created once and shared by all calls.
 */
public class JsonUtils {
    private static Gson gson ;

    static {
        // The static initializer always sets gson, so the null checks below never return null for
        // that reason.
        if (gson == null) {
            gson = new Gson();
        }
    }

    /**
     * 数据－>json
     * @param item 接口返回值Data
     * @return String 接口返回值Data-Json
     */
    public static String toJson(Object item) {
        return gson != null ? gson.toJson(item) : null ;
    }

    /**
     * json - 》 实体类
     * @param json 接口返回值Data-Json
     * @param classOfT 实体类对应的Class
     * @return 接口返回值Data
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson != null ? gson.fromJson(json, classOfT) : null ;
    }
    
}
