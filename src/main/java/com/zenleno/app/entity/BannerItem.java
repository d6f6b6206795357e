/*
 * Banner entry that Gson fills from the one-letter JSON keys a to f. The static saveBanners method
 * stores a whole list as JSON under "config" in the private "banner" preferences file, then resets
 * the static cachedBanners list.
 */
package com.zenleno.app.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.annotations.SerializedName;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.utils.JsonUtils;

import java.util.List;

public class BannerItem {

    @SerializedName("a")
    private String title;

    @SerializedName("b")
    private String imageUrl;

    @SerializedName("c")
    private String linkUrl;

    @SerializedName("d")
    private int type;

    @SerializedName("e")
    private String subtitle;

    @SerializedName("f")
    private String remark;

    public String getImageUrl() {
        return imageUrl;
    }

    public int getType() {
        return type;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Static list that saveBanners sets to null after each write so that stale banners are not
     * kept.
     */
    private static List<BannerItem> cachedBanners;

    /**
     * 保存缓存数据
     */
    public static void saveBanners(List<BannerItem> banners) {
        // A null list changes nothing, while an empty list is still written and so replaces any
        // earlier stored banners.
        if (banners != null) {
            Context context = AppManager.getAppContext();
            SharedPreferences sp = context.getSharedPreferences("banner", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("config", JsonUtils.toJson(banners));
            editor.apply();
            //清空缓存
            cachedBanners = null;
        }
    }
}
