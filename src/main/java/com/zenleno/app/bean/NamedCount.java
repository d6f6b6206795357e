/*
 * Pairs a name from JSON key "a" with an int count from key "b"; a missing "b" reads as 0.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

public class NamedCount {
    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    @SerializedName("a")
    private String name;
    @SerializedName("b")
    private int count;
}
