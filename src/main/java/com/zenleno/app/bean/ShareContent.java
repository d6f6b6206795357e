/*
 * Holds share text and links that Gson parses from keys "a" to "f": title, subtitle, description,
 * link URL, image URL and QR code URL. Only the title, description and QR code URL have getters,
 * though all six are written under Java serialization.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareContent implements Serializable {
    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    @SerializedName("a")
    private String title;

    @SerializedName("b")
    private String subtitle;

    @SerializedName("c")
    private String description;

    @SerializedName("d")
    private String linkUrl;

    @SerializedName("e")
    private String imageUrl;

    @SerializedName("f")
    private String qrCodeUrl;
}
