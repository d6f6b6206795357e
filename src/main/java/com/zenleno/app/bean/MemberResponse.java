/*
 * Reads a response whose "data" array lists members, each with a nickname, avatar picture, mobile
 * number and creation time.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberResponse extends BaseResponse {
    @SerializedName(value = "data")
    public List<Member> members;

    public class Member {
        @SerializedName(value = "nickname")
        private String nickname;

        @SerializedName(value = "head_pic")
        private String headPic;

        @SerializedName(value = "mobile")
        private String mobile;

        /**
         * Held as a long, so values beyond int range parse without loss; no unit is applied here.
         */
        @SerializedName(value = "created_at")
        private long createdAt;

        public long getCreatedAt() {
            return createdAt;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadPic() {
            return headPic;
        }
    }
}
