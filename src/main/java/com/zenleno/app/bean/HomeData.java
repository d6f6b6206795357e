/*
 * Holds the home screen's content (banners, categories, recommendations, topic and section pages,
 * menus, item lists and a notice) and keeps one copy in memory, backed by a private preferences
 * file. load returns the cached copy or rebuilds it from the stored JSON. save writes new JSON and
 * drops the cache so the next load parses it.
 */
package com.zenleno.app.bean;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.utils.JsonUtils;

import java.util.List;

public class HomeData {
    @SerializedName(value = "a")
    private List<OptionItem> banners;
    @SerializedName(value = "b")
    private List<LinkInfo> categories;
    @SerializedName(value = "c")
    private List<TextInfo> recommends;
    @SerializedName(value = "d")
    private List<PageResult<ProductDetail2>> topics;
    @SerializedName(value = "e")
    private String notice;

    @SerializedName(value = "f")
    private List<LinkInfo> hotItems;

    @SerializedName(value = "g")
    private List<LinkInfo> newItems;

    @SerializedName(value = "h")
    private List<LinkInfo> featured;

    @SerializedName(value = "i")
    private List<PageResult<DouYinDetailBean>> sections;

    public List<NoticeInfo> getMenus() {
        return menus;
    }

    @SerializedName(value = "j")
    private List<NoticeInfo> menus;

    public List<PageResult<DouYinDetailBean>> getSections() {
        return sections;
    }

    private static HomeData instance;

    /**
     * On the first call, or after save, reads "data" from the "home" preferences. With nothing
     * stored it returns an empty HomeData whose lists and notice are all null, so callers must
     * null-check every getter.
     */
    public static HomeData load() {
        if (instance == null) {
            SharedPreferences preferences = AppManager.getAppContext().getSharedPreferences("home", Context.MODE_PRIVATE);
            String json = preferences.getString("data", null);
            if (json == null) {
                instance = new HomeData();
            } else {
                Gson gson = new Gson();
                instance = gson.fromJson(json, HomeData.class);
            }
        }
        return instance;
    }

    public static void save(HomeData data) {
        if (data != null) {
            SharedPreferences.Editor editor = AppManager.getAppContext().getSharedPreferences("home", Context.MODE_PRIVATE).edit();
            editor.putString("data", JsonUtils.toJson(data));
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a load right after this already sees the new JSON.
            editor.apply();
            // Resetting instance, rather than assigning data, makes the next load parse the stored
            // JSON into a new object instead of returning the one passed in.
            instance = null;
        }
    }

    public List<OptionItem> getBanners() {
        return banners;
    }

    public List<LinkInfo> getCategories() {
        return categories;
    }

    public List<TextInfo> getRecommends() {
        return recommends;
    }

    public List<PageResult<ProductDetail2>> getTopics() {
        return topics;
    }

    public String getNotice() {
        return notice;
    }

    public List<LinkInfo> getHotItems() {
        return hotItems;
    }

    public List<LinkInfo> getNewItems() {
        return newItems;
    }

    public List<LinkInfo> getFeatured() {
        return featured;
    }
}
