/*
 * Reply model holding a status code, a minId, a message and a list of ProductItem entries, with an
 * inner model for product data. Without @SerializedName, Gson matches every field in this file by
 * its exact Java name, so the JSON keys must be camel-case, for example "itemEndPrice". Both
 * classes provide toString methods for debug output. ProductItem exposes getters for only a few of
 * its fields.
 */
package com.zenleno.app.entity;

import java.util.List;

public class PagedResponse {

    private int code;

    private int minId;

    private String msg;

    private List<ProductItem> data;

    /**
     * Printing data uses List.toString, which in turn calls ProductItem.toString for each element,
     * so a single call dumps every product.
     */
    @Override
    public String toString() {
        return "Rusheeny{" +
                "code=" + code +
                ", min_id=" + minId +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }


    /**
     * Product entry whose fields are almost all strings, so numeric-looking values such as prices
     * stay as text and callers must parse them.
     */
    public static class ProductItem {

        private String couponNum;
        private String couponSurplus;
        private String couponReceive;
        private String grabType;
        private String mainVideoCover;
        private String detailVideoCover;
        private MaterialInfo materialInfo;
        private String productId;
        private String itemId;
        private String itemTitle;

        private String itemShortTitle;

        private String itemDesc;

        private String itemPrice;

        private String itemSale;
        private String itemSale2;
        /**
         * The only int sales field; a non-integer JSON value here makes Gson fail the whole parse.
         */
        private int todaySale;
        private String adminTodaySale;
        private String baseSale;

        private String itemPic;

        private String itemPicCopy;

        private String itemEndPrice;

        private String shopType;

        private String couponUrl;

        private String couponMoney;
        /**
         * Declared as Object, so Gson gives a String, a Double, a List or a LinkedTreeMap,
         * depending on the JSON shape.
         */
        private Object clickUrl;
        private String sellerNick;
        private String tkMoney;
        private String tkRates;
        private String materialId;
        private String shortItemDesc;
        private String downType;
        private String startTime;
        private String isForeshow;

        /**
         * Getters exist for only seven fields; the remaining values can be seen only through
         * toString.
         */
        public String getItemShortTitle() {
            return itemShortTitle;
        }

        public String getItemPrice() {
            return itemPrice;
        }

        public String getItemSale() {
            return itemSale;
        }

        public String getItemPic() {
            return itemPic;
        }

        public String getItemEndPrice() {
            return itemEndPrice;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public String getStartTime() {
            return startTime;
        }


        /**
         * The labels are snake-case and differ from the field names, and null fields print as
         * 'null' inside quotes, as in itemprice='null'.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "product_id='" + productId + '\'' +
                    ", itemid='" + itemId + '\'' +
                    ", itemtitle='" + itemTitle + '\'' +
                    ", itemshorttitle='" + itemShortTitle + '\'' +
                    ", itemdesc='" + itemDesc + '\'' +
                    ", itemprice='" + itemPrice + '\'' +
                    ", itemsale='" + itemSale + '\'' +
                    ", itemsale2='" + itemSale2 + '\'' +
                    ", todaysale=" + todaySale +
                    ", admin_todaysale='" + adminTodaySale + '\'' +
                    ", basesale='" + baseSale + '\'' +
                    ", itempic='" + itemPic + '\'' +
                    ", itempic_copy='" + itemPicCopy + '\'' +
                    ", itemendprice='" + itemEndPrice + '\'' +
                    ", shoptype='" + shopType + '\'' +
                    ", couponurl='" + couponUrl + '\'' +
                    ", couponmoney='" + couponMoney + '\'' +
                    ", clickurl=" + clickUrl +
                    ", sellernick='" + sellerNick + '\'' +
                    ", tkmoney='" + tkMoney + '\'' +
                    ", tkrates='" + tkRates + '\'' +
                    ", material_id='" + materialId + '\'' +
                    ", short_itemdesc='" + shortItemDesc + '\'' +
                    ", down_type='" + downType + '\'' +
                    ", start_time='" + startTime + '\'' +
                    ", is_foreshow='" + isForeshow + '\'' +
                    ", couponnum='" + couponNum + '\'' +
                    ", couponsurplus='" + couponSurplus + '\'' +
                    ", couponreceive='" + couponReceive + '\'' +
                    ", grab_type='" + grabType + '\'' +
                    ", main_video_cover='" + mainVideoCover + '\'' +
                    ", detial_video_cover='" + detailVideoCover + '\'' +
                    ", material_info=" + materialInfo +
                    '}';
        }

        /**
         * Declares no fields, so Gson fills nothing from the JSON object, and printing it shows
         * the default Object.toString text.
         */
        public static class MaterialInfo {


        }
    }
}
