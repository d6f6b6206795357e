/*
 * Holds a list response that Gson parses: the JSON "data" array fills a list of ActivityItem, each
 * with an activity's id, name, counts, start and end times, status, image and period read from
 * snake_case keys. GiftItem is a second nested shape for a gift record with its own id, name,
 * creation value, status and image. Both nested types are non-static inner classes, so code
 * outside Gson needs an ActivityListResponse instance to create one. Apart from the getters, only
 * currentCount and extraCount have setters, so they are the only values that can be changed after
 * parsing.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityListResponse extends BaseResponse {
    public class ActivityItem {
        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getCurrentCount() {
            return currentCount;
        }

        /**
         * Overwrites the value parsed from current_count on this object only; nothing is sent
         * anywhere.
         */
        public void setCurrentCount(int currentCount) {
            this.currentCount = currentCount;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getStatus() {
            return status;
        }

        public String getImg() {
            return img;
        }

        public int getExtraCount() {
            return extraCount;
        }

        public void setExtraCount(int extraCount) {
            this.extraCount = extraCount;
        }

        public String getPeriod() {
            return period;
        }

        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        @SerializedName("total_count")
        private int totalCount;
        @SerializedName("current_count")
        private int currentCount;
        @SerializedName("start_time")
        private long startTime;
        @SerializedName("end_time")
        private long endTime;
        @SerializedName("status")
        private int status;
        @SerializedName("img")
        private String img;
        @SerializedName("period")
        private String period;

        private int extraCount;
    }

    public class GiftItem {
        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public int getCreatedAt() {
            return createdAt;
        }

        public int getStatus() {
            return status;
        }

        public int getGiftId() {
            return giftId;
        }

        @SerializedName("gift_id")
        private int giftId;
        @SerializedName("name")
        private String name;
        @SerializedName("total_count")
        private int totalCount;
        @SerializedName("created_at")
        private int createdAt;
        @SerializedName("status")
        private int status;  // 领取状态
        @SerializedName("img")
        private String img;
    }

    /**
     * Gson fills this from the response's "data" key; if the key is absent the list stays null,
     * not empty.
     */
    @SerializedName("data")
    private List<ActivityItem> items;
}
