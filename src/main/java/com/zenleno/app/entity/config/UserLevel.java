/*
 * Holds the user's level entry (number, title, discount and a points range) and keeps one cached
 * copy in the private SharedPreferences file "user_level" under key "data". getInstance parses the
 * stored JSON on first use or after the cache is reset. save stores new JSON with apply and resets
 * the cache, and clear wipes the file with a synchronous commit. With nothing stored, getInstance
 * yields an empty object whose title is null and whose numbers are 0.
 */
package com.zenleno.app.entity.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.zenleno.app.base.AppManager;
import com.zenleno.app.utils.JsonUtils;

public class UserLevel {

    /**
     * Keys a to e are both the stored and the received names. Changing one makes previously saved
     * JSON load that field as 0 or null.
     */
    @SerializedName("a")
    private int level;
    @SerializedName("b")
    private String title;
    @SerializedName("c")
    private double discount;
    @SerializedName("d")
    private double minPoints;
    @SerializedName("e")
    private double maxPoints;


    public int getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }

    public double getDiscount() {
        return discount;
    }

    private static UserLevel instance;

    public static UserLevel getInstance() {
        if (instance == null) {
            synchronized (UserLevel.class) {
                SharedPreferences sharedPreferences = AppManager.getAppContext().getSharedPreferences("user_level", Context.MODE_PRIVATE);
                String string = sharedPreferences.getString("data", null);
                if (string == null)
                    instance = new UserLevel();
                else
                    instance = new Gson().fromJson(string, UserLevel.class);
            }
        }
        return instance;
    }

    /**
     * Resets the cache rather than keeping info, so the next getInstance returns a freshly parsed
     * copy and older references do not see later saves.
     */
    public static void save(UserLevel info) {
        if (info == null)
            return;
        synchronized (UserLevel.class) {
            SharedPreferences sharedPreferences = AppManager.getAppContext()
                    .getSharedPreferences("user_level", Context.MODE_PRIVATE);
            SharedPreferences.Editor localEditor = sharedPreferences.edit();
            localEditor.putString("data", JsonUtils.toJson(info));
            localEditor.apply();
            instance = null;
        }
    }

    /**
     * Clears the stored level, whether or not one has been loaded in this process.
     */
    public static void clear() {
        synchronized (UserLevel.class) {
            SharedPreferences sharedPreferences = AppManager.getAppContext().getSharedPreferences("user_level", Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                sharedPreferences.edit().clear().commit();
                instance = null;
            }
        }
    }
}
