/*
 * Menu entry that Gson fills from the one-letter keys a to g, with static helpers that cache home
 * menus in the private "menu" preferences file. loadHomeMenus parses the "home" key once and keeps
 * the list in a static field. saveHomeMenus writes a new list under that key and clears the field,
 * so the next load reparses the stored JSON. Both helpers share that static field and preferences
 * location.
 */
package com.zenleno.app.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.utils.JsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HomeMenuItem {

    @SerializedName("a")
    private int position;

    @SerializedName("b")
    private String name;

    @SerializedName("c")
    private String iconUrl;

    @SerializedName("d")
    private String linkUrl;

    @SerializedName("e")
    private String description;

    @SerializedName("f")
    private int status;

    @SerializedName("g")
    private String route;

    public int getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getRoute() {
        return route;
    }

    /**
     * Cached home menu list; null means it has not been loaded, and saveHomeMenus sets it back to
     * null after writing.
     */
    private static List<HomeMenuItem> homeMenus;
    private static List<HomeMenuItem> secondaryMenus;
    private static List<HomeMenuItem> tertiaryMenus;

    /**
     * 获取首页菜单列表
     */
    public static List<HomeMenuItem> loadHomeMenus() {
        // Preferences are read only when nothing is cached, so later calls return the same list
        // object until the next save.
        if (homeMenus == null) {
            Context context = AppManager.getAppContext();
            SharedPreferences sp = context.getSharedPreferences("menu", Context.MODE_PRIVATE);
            String json = sp.getString("home", null);
            // A TypeToken keeps the element type HomeMenuItem, which a plain List.class would lose
            // to erasure, so Gson builds HomeMenuItem objects instead of maps.
            Type type = new TypeToken<List<HomeMenuItem>>() {
            }.getType();
            // With no stored key the caller gets an empty mutable ArrayList, never null.
            if (json == null) {
                homeMenus = new ArrayList<>();
            } else {
                // Malformed stored JSON makes Gson throw a JsonSyntaxException here, and the cache
                // stays null.
                homeMenus = new Gson().fromJson(json, type);
            }
        }
        return homeMenus;
    }

    /**
     * 保存缓存数据
     */
    public static void saveHomeMenus(List<HomeMenuItem> homeMenus) {
        // A null list is ignored; the parameter shadows the static field, which is why the reset
        // below qualifies it with the class name.
        if (homeMenus != null) {
            Context context = AppManager.getAppContext();
            SharedPreferences sp = context.getSharedPreferences("menu", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            // The JSON written here is parsed back by loadHomeMenus through Gson with the same
            // one-letter keys.
            editor.putString("home", JsonUtils.toJson(homeMenus));
            editor.apply();
            //清空缓存，下次读取时重新读取
            HomeMenuItem.homeMenus = null;
        }
    }

}
