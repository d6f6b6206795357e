/*
 * Serializable wrapper that Gson fills with the strings under the JSON key "images"; the list is
 * null when that key is absent.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ImageListBean implements Serializable {
    @SerializedName("images")
    private List<String> images;

    public List<String> getImages() {
        return images;
    }
}
