/*
 * Serializable triple of label, value and extra Strings read from the JSON keys a, b and c; an
 * absent key leaves its field null.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LabelValueBean implements Serializable {
    @SerializedName("a")
    private String label;
    @SerializedName("b")
    private String value;
    @SerializedName("c")
    private String extra;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getExtra() {
        return extra;
    }
}
