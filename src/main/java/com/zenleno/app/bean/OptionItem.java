/*
 * Holds a label, count, value and description that Gson reads from keys "a" through "d". The count
 * is an int that defaults to 0 when "b" is absent, and the strings default to null.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

public class OptionItem {
    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    public String getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    @SerializedName("a")
    private String label;
    @SerializedName("b")
    private int count;
    @SerializedName("c")
    private String value;
    @SerializedName("d")
    private String description;
}
