/*
 * Holds a text block parsed from the keys a, b, c and e into type, title, body and footer. No
 * field takes the key d, and only title and body have getters.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

public class TextInfo {
    @SerializedName("a")
    private int textType;
    @SerializedName("b")
    private String textTitle;
    @SerializedName("c")
    private String textBody;
    @SerializedName("e")
    private String textFooter;

    public String getTextTitle() {
        return textTitle;
    }

    public String getTextBody() {
        return textBody;
    }
}
