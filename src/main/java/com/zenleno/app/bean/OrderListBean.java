/*
 * Wraps a list of order items read from the JSON key "data", each item carrying a nested detail
 * object. Gson reads item fields from keys a to q, and reads the detail fields from keys r to z
 * and a1 inside the object under the item's key e, never at item level. The items field has no
 * accessor, so only code in the same package can reach it directly.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderListBean {

    /**
     * Package-private, and null when "data" is absent; otherwise Gson builds it as an ArrayList of
     * OrderListItem.
     */
    @SerializedName("data")
    ArrayList<OrderListItem> items;

    /**
     * Static nested, so Gson can create an item without an enclosing OrderListBean instance.
     */
    public static class OrderListItem {

        @SerializedName("a")
        private String itemId;
        @SerializedName("b")
        private String productName;
        @SerializedName("c")
        private String shopName;
        @SerializedName("d")
        private String picUrl;
        /**
         * Null when key e is absent, so callers of getDetail must check it before reading
         * province, note or sign.
         */
        @SerializedName("e")
        private com.zenleno.app.bean.OrderListBean.OrderListItem.OrderDetail detail;
        @SerializedName("f")
        private String remark;
        @SerializedName("g")
        private int quantity;
        @SerializedName("h")
        private int status;
        @SerializedName("i")
        private String code;
        @SerializedName("j")
        private String unit;
        /**
         * createTime is a long while startTime and endTime are Strings, so callers must handle
         * these times in different ways.
         */
        @SerializedName("k")
        private long createTime;
        @SerializedName("l")
        private int level;
        @SerializedName("m")
        private String startTime;
        @SerializedName("n")
        private String endTime;
        @SerializedName("o")
        private String extra;
        @SerializedName("p")
        private String ext;
        @SerializedName("q")
        private String tag;

        public String getProductName() {
            return productName;
        }

        public String getShopName() {
            return shopName;
        }

        public OrderDetail getDetail() {
            return detail;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getStatus() {
            return status;
        }

        public String getCode() {
            return code;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getExtra() {
            return extra;
        }

        /**
         * Also static nested; its keys continue after the item's, with a1 coming after z.
         */
        public static class OrderDetail {
            @SerializedName("r")
            private String address;
            @SerializedName("s")
            private String phone;
            @SerializedName("t")
            private String contact;
            @SerializedName("u")
            private String province;
            @SerializedName("v")
            private String city;
            @SerializedName("w")
            private String district;
            @SerializedName("x")
            private String street;
            @SerializedName("y")
            private String zip;
            @SerializedName("z")
            private String note;
            @SerializedName("a1")
            private String sign;

            public String getProvince() {
                return province;
            }

            public String getNote() {
                return note;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
