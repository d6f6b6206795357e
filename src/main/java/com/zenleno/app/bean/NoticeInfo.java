/*
 * Holds a notice parsed from the keys a, b and c into id, text and extra; only id and text have
 * getters.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

public class NoticeInfo {
    @SerializedName("a")
    private int noticeId;
    @SerializedName("b")
    private String noticeText;
    @SerializedName("c")
    private String noticeExtra;

    public int getNoticeId() {
        return this.noticeId;
    }

    public String getNoticeText() {
        return this.noticeText;
    }

}
