/*
 * Describes one promotion entry from JSON with single-letter keys. Every field is kept as a
 * String, including the start and end times and the status.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromoInfo implements Serializable {
    @SerializedName(value = "a")
    private String type;
    @SerializedName(value = "b")
    private String title;
    @SerializedName(value = "c")
    private String imageUrl;
    @SerializedName(value = "d")
    private String linkUrl;
    @SerializedName(value = "e")
    private String remark;
    @SerializedName(value = "f")
    private String startTime;
    @SerializedName(value = "g")
    private String endTime;
    /**
     * A JSON number under "h" is still accepted and kept as its literal text, such as "1".
     */
    @SerializedName(value = "h")
    private String status;
    @SerializedName(value = "i")
    private String subtitle;
    @SerializedName(value = "j")
    private String code;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getStatus() {
        return status;
    }
}
