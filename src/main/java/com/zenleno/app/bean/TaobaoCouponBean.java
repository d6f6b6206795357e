/*
 * Response that extends BaseResponse with a CouponDetail payload under the key "data"; the
 * payload's Strings have only getters, so they stay as Gson filled them.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

public class TaobaoCouponBean extends BaseResponse {

    @SerializedName("data")
    private CouponDetail data;

    /**
     * CouponDetail is a non-static inner class, so in plain Java code each instance needs an
     * enclosing TaobaoCouponBean to be created.
     */
    public class CouponDetail {
        @SerializedName("tkl")
        private String tkl;
        @SerializedName("detail")
        private String detail;
        @SerializedName("item_url")
        private String itemUrl;
        @SerializedName("short_url")
        private String shortUrl;
        /**
         * coupon_remain_count is a String, so a JSON number such as 35 arrives as "35" and must be
         * parsed before any numeric comparison.
         */
        @SerializedName("coupon_remain_count")
        private String couponRemainCount;
        @SerializedName("coupon_click_url")
        private String couponClickUrl;

        public String getCouponRemainCount() {
            return couponRemainCount;
        }

        public String getShortUrl() {
            return shortUrl;
        }

        public String getTkl() {
            return tkl;
        }

        public String getItemUrl() {
            return itemUrl;
        }

        public String getCouponClickUrl() {
            return couponClickUrl;
        }

        public String getDetail() {
            return detail;
        }
    }

}
