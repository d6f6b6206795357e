/*
 * Gson reads the URL and the given size from JSON. The scaled size is written only through its
 * setters, and Serializable keeps all five values when the item is passed between screens.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An image of a product description, with its size as given and as scaled for the screen.
 */
public class DetailImageItem implements Serializable {

    @SerializedName("url")
    private String url;
    @SerializedName("width")
    private int width;
    @SerializedName("height")
    private int height;
    /**
     * Has no getter, so the scaled size is kept only for serialization, under the JSON names shown
     * here.
     */
    @SerializedName("scaled_width")
    private int scaledWidth;
    @SerializedName("scaled_height")
    private int scaledHeight;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setScaledWidth(int scaledWidth) {
        this.scaledWidth = scaledWidth;
    }

    public void setScaledHeight(int scaledHeight) {
        this.scaledHeight = scaledHeight;
    }
}
