/*
 * Gson fills the three read-only fields from the JSON keys; a missing create_time reads as 0.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A friend who helped a price cut; createTime is in seconds.
 */
public class CutPriceHelpUser {

    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar_url")
    private String avatarUrl;
    @SerializedName("create_time")
    private long createTime;

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public long getCreateTime() {
        return createTime;
    }
}
