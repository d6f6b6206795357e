/*
 * Notice entry that Gson fills from the keys a to f. The static saveNotices method stores a whole
 * list as JSON under "config" in the private "notice" preferences file, then resets the static
 * cachedNotices list so it is not left holding the old notices.
 */
package com.zenleno.app.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.annotations.SerializedName;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.utils.JsonUtils;

import java.util.List;

/**
 * 通知提示信息
 */
public class NoticeConfig {

    @SerializedName("a")
    private int type;

    @SerializedName("b")
    private String title;

    @SerializedName("c")
    private String message;

    @SerializedName("d")
    private String linkUrl;

    @SerializedName("e")
    private String remark;

    @SerializedName("f")
    private String extra;

    /**
     * Static list that saveNotices sets to null after every write.
     */
    private static List<NoticeConfig> cachedNotices;

    /**
     * 保存缓存数据
     */
    public static void saveNotices(List<NoticeConfig> noticeConfigs) {
        // A null list is ignored, while an empty list is written and replaces any earlier stored
        // notices.
        if (noticeConfigs != null) {
            Context context = AppManager.getAppContext();
            SharedPreferences sp = context.getSharedPreferences("notice", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("config", JsonUtils.toJson(noticeConfigs));
            editor.apply();
            //清空缓存
            cachedNotices = null;
        }
    }

}
