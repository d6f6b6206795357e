/*
 * Wraps the JSON "images" array as a list of strings; the getter returns null when the key is
 * missing.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ImageList implements Serializable {
    public List<String> getImages() {
        return images;
    }

    @SerializedName("images")
    private List<String> images;
}
