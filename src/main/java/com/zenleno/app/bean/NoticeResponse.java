/*
 * Reads a response whose "data" array holds notices, each a title with a numeric type and a text
 * code.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoticeResponse extends BaseResponse {
    @SerializedName(value = "data")
    private List<Notice> notices;

    public List<Notice> getNotices() {
        return notices;
    }

    public class Notice {
        @SerializedName(value = "title")
        private String title;
        @SerializedName(value = "type")
        private int type;
        @SerializedName(value = "code")
        private String code;

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getCode() {
            return code;
        }
    }
}
