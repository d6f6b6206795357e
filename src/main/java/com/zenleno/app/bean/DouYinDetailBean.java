/*
 * Extends DouYinBaseBean with video and author fields that Gson fills from single-letter JSON
 * keys; as a subclass it is Serializable and also carries the inherited share strings.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

public class DouYinDetailBean extends DouYinBaseBean{

    /**
     * The keys run from a to m in declaration order, and each must stay unique across this class
     * and its parent, because Gson rejects a type whose hierarchy declares two fields with the
     * same JSON name.
     */
    @SerializedName("a")
    private String videoId;
    @SerializedName("b")
    private String shareUrl;
    @SerializedName("c")
    private String coverUrl;
    @SerializedName("d")
    private String author;
    /**
     * secret and verified stay false when their keys are absent, so an absent key reads the same
     * as a sent false.
     */
    @SerializedName("e")
    private boolean secret;
    @SerializedName("f")
    private String nickname;
    @SerializedName("g")
    private String avatarUrl;
    @SerializedName("h")
    private String description;
    /**
     * duration is a long, so a fractional JSON value makes the parse fail instead of being
     * rounded.
     */
    @SerializedName("i")
    private long duration;
    @SerializedName("j")
    private String musicTitle;
    @SerializedName("k")
    private boolean verified;
    @SerializedName("l")
    private String region;
    @SerializedName("m")
    private String createTime;

    public String getVideoId() {
        return videoId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public boolean isSecret() {
        return secret;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isVerified() {
        return verified;
    }

    public String getRegion() {
        return region;
    }

    public String getCreateTime() {
        return createTime;
    }
}
