/*
 * Describes one link that Gson parses from the keys a to e, mapped in turn to type, title,
 * address, image and description; all five are exposed only through getters.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

public class LinkInfo {
    @SerializedName("a")
    private int linkType;
    @SerializedName("b")
    private String linkTitle;
    @SerializedName("c")
    private String linkUrl;
    @SerializedName("d")
    private String linkImage;
    @SerializedName("e")
    private String linkDesc;

    public int getLinkType() {
        return linkType;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLinkImage() {
        return linkImage;
    }

    public String getLinkDesc() {
        return linkDesc;
    }
}
