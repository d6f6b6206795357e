/*
 * Holds one page of product listings parsed by Gson. The outer object takes code, msg, min_id and
 * a data array, and each array element becomes a ProductItem whose fields map one-to-one to the
 * JSON keys named in their annotations. Prices, sales and commissions arrive mostly as strings,
 * while a few counts and flags are ints and the three scores are BigDecimal. The outer class
 * declares no accessors; only ProductItem exposes getters and setters.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 商品列表
 */
public class ProductListResponse implements Serializable {

    @SerializedName("code")
    private int code;

    @SerializedName("msg")
    private String msg;

    /**
     * Integer from the key min_id, which is 0 when the key is absent.
     */
    @SerializedName("min_id")
    private int minId;

    /**
     * Each array element is built as a ProductItem; a missing data key leaves the list null rather
     * than empty.
     */
    @SerializedName("data")
    private List<ProductItem> data;

    /**
     * One product entry; every annotated field takes the JSON key named in its annotation, and its
     * getters and setters pass values through with no conversion.
     */
    public class ProductItem implements Serializable {

        @SerializedName("itemid")
        private String itemId;
        @SerializedName("itemtitle")
        private String itemTitle;
        @SerializedName("itemshorttitle")
        private String itemShortTitle;
        @SerializedName("itemdesc")
        private String itemDesc;
        /**
         * Price, sale count and final price keep the server's text as is, so the caller must parse
         * them for any numeric use.
         */
        @SerializedName("itemprice")
        private String itemPrice;
        @SerializedName("itemsale")
        private String itemSale;
        /**
         * The second sale count and today's sales are filled from itemsale2 and todaysale but have
         * no accessors.
         */
        @SerializedName("itemsale2")
        private String itemSale2;
        @SerializedName("todaysale")
        private String todaySale;
        @SerializedName("itempic")
        private String itemPic;
        /**
         * Gson fills itempic_copy, but only itemPic, taobaoImage and itemPic600 have accessors.
         */
        @SerializedName("itempic_copy")
        private String itemPicCopy;
        @SerializedName("itemendprice")
        private String itemEndPrice;
        @SerializedName("shoptype")
        private String shopType;
        /**
         * The commission amount is a string here, while the maximum commission below is a double,
         * so the two need different handling.
         */
        @SerializedName("tkmoney")
        private String tkMoney;
        /**
         * Parsed as a double; an absent key leaves 0.0, and a JSON value that is not numeric makes
         * Gson throw during the parse.
         */
        @SerializedName("tkmaxmoney")
        private double tkMaxMoney;
        @SerializedName("couponmoney")
        private String couponMoney;
        /**
         * The coupon end time stays a string, so comparing it with the current time needs parsing
         * first.
         */
        @SerializedName("couponendtime")
        private String couponEndTime;
        @SerializedName("userid")
        private String userId;
        @SerializedName("sellernick")
        private String sellerNick;
        @SerializedName("taobao_image")
        private String taobaoImage;
        @SerializedName("tk_url")
        private String tkUrl;
        @SerializedName("tk_coupon_url")
        private String tkCouponUrl;
        /**
         * The short link, coupon link and tao_words text are stored by their setters exactly as
         * given, with no format check.
         */
        @SerializedName("tk_short_url")
        private String tkShortUrl;
        @SerializedName("tao_words")
        private String taoWords;
        /**
         * Remaining coupon count; it is 0 when the key is absent, so a 0 cannot tell "none left"
         * from "not sent".
         */
        @SerializedName("coupon_remain_count")
        private int couponRemainCount;// 领券剩余量
        /**
         * The _f variants are separate strings from itemprice, itemsale, itemsale2, todaysale and
         * itemendprice; setting one does not change the other.
         */
        @SerializedName("itemprice_f")
        private String itemPriceF;
        @SerializedName("itemsale_f")
        private String itemSaleF;
        @SerializedName("itemsale2_f")
        private String itemSale2F;
        @SerializedName("todaysale_f")
        private String todaySaleF;
        @SerializedName("itemendprice_f")
        private String itemEndPriceF;
        /**
         * Larger image address from itempic_600, kept apart from itemPic.
         */
        @SerializedName("itempic_600")
        private String itemPic600;
        @SerializedName("itemwhitepic")
        private String itemWhitePic;
        /**
         * Credit level as an int; it is 0 when the key is absent.
         */
        @SerializedName("creditlevel")
        private int creditLevel;
        @SerializedName("shopicon")
        private String shopIcon;
        @SerializedName("fqcat")
        private String fqcat;
        @SerializedName("tkrates")
        private String tkRates;
        @SerializedName("cuntao")
        private String cuntao;
        @SerializedName("couponurl")
        private String couponUrl;
        @SerializedName("couponreceive")
        private String couponReceive;
        @SerializedName("couponsurplus")
        private String couponSurplus;
        @SerializedName("tktype")
        private String tkType;
        /**
         * Sign-in goods marker; it is 0 when the key is absent and is passed through unchanged.
         */
        @SerializedName("is_sign_in_goods")
        private int isSignInGoods;// 签到商品标记
        /**
         * This field has no annotation, so under Gson's default naming it would take the key
         * extraFlag; it starts at 0 and has only a setter.
         */
        private int extraFlag; //扩展标记
        /**
         * Also unannotated; setExtraList stores the given reference, so getExtraList returns the
         * same object that was passed in.
         */
        private List<DetailImageItem> extraList;// 扩展列表
        @SerializedName("seller_url_tk")
        private String sellerUrlTk;
        @SerializedName("pcDescContent")
        private String pcDescContent;
        @SerializedName("couponreceive2")
        private String couponReceive2;
        /**
         * haitao, jiyoujia and jinpaimaijia are int flags with no accessors; each stays 0 when its
         * key is missing.
         */
        @SerializedName("haitao")
        private int haitao;
        @SerializedName("jiyoujia")
        private int jiyoujia;
        @SerializedName("jinpaimaijia")
        private int jinpaimaijia;
        @SerializedName("activityid")
        private String activityId;
        /**
         * amount and max_amount are ints and tkminmoney is a double; all three are 0 when their
         * key is absent.
         */
        @SerializedName("amount")
        private int amount;
        @SerializedName("max_amount")
        private int maxAmount;
        @SerializedName("tkminmoney")
        private double tkMinMoney;
        /**
         * BigDecimal keeps the exact digits of the JSON number, so the scores avoid double
         * rounding; each is null when its key is missing.
         */
        @SerializedName("score1")
        private BigDecimal score1;
        @SerializedName("score2")
        private BigDecimal score2;
        @SerializedName("score3")
        private BigDecimal score3;
        @SerializedName("coupon_condition")
        private String couponCondition;
        @SerializedName("couponstarttime")
        private String couponStartTime;
        @SerializedName("shopid")
        private String shopId;
        @SerializedName("product_id")
        private String productId;
        @SerializedName("seller_id")
        private String sellerId;
        /**
         * Comment count as an int; it is 0 when the key is absent.
         */
        @SerializedName("commentscount")
        private int commentsCount;

        /**
         * From videoid down to couponexplain, every field is a string with no accessor, filled
         * only by Gson.
         */
        @SerializedName("videoid")
        private String videoId;
        @SerializedName("original_article")
        private String originalArticle;// 原创总结
        @SerializedName("original_img")
        private String originalImg;// 原创图片
        @SerializedName("online_users")
        private String onlineUsers;// 在线人数
        @SerializedName("seller_name")
        private String sellerName;// 产品卖家
        @SerializedName("activity_type")
        private String activityType;
        @SerializedName("general_index")
        private String generalIndex;// 产品热度指数
        @SerializedName("guide_article")
        private String guideArticle;
        /**
         * Flags such as is_explosion, is_brand and is_live arrive as strings, not booleans or
         * ints, so any check must compare text.
         */
        @SerializedName("is_explosion")
        private String isExplosion;// 是否爆款
        @SerializedName("is_brand")
        private String isBrand;// 是否品牌商品
        @SerializedName("isquality")
        private String isQuality;
        @SerializedName("is_live")
        private String isLive; // 直播标志
        @SerializedName("discount")
        private String discount;
        @SerializedName("todaycouponreceive")
        private String todayCouponReceive;
        @SerializedName("me")
        private String me;
        @SerializedName("planlink")
        private String planLink;
        /**
         * start_time and starttime are distinct keys held in two fields, startTime and starttime,
         * whose names differ only in case.
         */
        @SerializedName("start_time")
        private String startTime;
        @SerializedName("end_time")
        private String endTime;
        @SerializedName("starttime")
        private String starttime;

        @SerializedName("report_status")
        private String reportStatus;

        @SerializedName("couponnum")
        private String couponNum;

        @SerializedName("couponexplain")
        private String couponExplain;

        /**
         * The getter and setter pairs below return and store values unchanged, with no parsing or
         * validation.
         */
        public int getCouponRemainCount() {
            return couponRemainCount;
        }

        public void setCouponRemainCount(int couponRemainCount) {
            this.couponRemainCount = couponRemainCount;
        }

        public String getTkCouponUrl() {
            return tkCouponUrl;
        }

        public void setTkCouponUrl(String tkCouponUrl) {
            this.tkCouponUrl = tkCouponUrl;
        }

        public String getTkShortUrl() {
            return tkShortUrl;
        }

        public void setTkShortUrl(String tkShortUrl) {
            this.tkShortUrl = tkShortUrl;
        }

        /**
         * Returns the stored reference itself, so callers that modify the list change this item's
         * data.
         */
        public List<DetailImageItem> getExtraList() {
            return extraList;
        }

        public void setExtraList(List<DetailImageItem> extraList) {
            this.extraList = extraList;
        }

        public String getPcDescContent() {
            return pcDescContent;
        }

        /**
         * Sets the unannotated flag; the class offers no getter for it.
         */
        public void setExtraFlag(int extraFlag) {
            this.extraFlag = extraFlag;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public void setItemTitle(String itemTitle) {
            this.itemTitle = itemTitle;
        }

        public String getItemShortTitle() {
            return itemShortTitle;
        }

        public void setItemShortTitle(String itemShortTitle) {
            this.itemShortTitle = itemShortTitle;
        }

        public String getItemDesc() {
            return itemDesc;
        }

        public void setItemDesc(String itemDesc) {
            this.itemDesc = itemDesc;
        }

        public String getItemPrice() {
            return itemPrice;
        }

        public void setItemPrice(String itemPrice) {
            this.itemPrice = itemPrice;
        }

        public String getItemSale() {
            return itemSale;
        }

        public void setItemSale(String itemSale) {
            this.itemSale = itemSale;
        }

        public String getItemPic() {
            return itemPic;
        }

        public void setItemPic(String itemPic) {
            this.itemPic = itemPic;
        }

        public String getItemEndPrice() {
            return itemEndPrice;
        }

        public void setItemEndPrice(String itemEndPrice) {
            this.itemEndPrice = itemEndPrice;
        }

        public String getShopType() {
            return shopType;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }

        public String getTkMoney() {
            return tkMoney;
        }

        public void setTkMoney(String tkMoney) {
            this.tkMoney = tkMoney;
        }

        /**
         * Returns the parsed double, or 0.0 when the key was absent.
         */
        public double getTkMaxMoney() {
            return tkMaxMoney;
        }

        public void setTkMaxMoney(double tkMaxMoney) {
            this.tkMaxMoney = tkMaxMoney;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public void setCouponMoney(String couponMoney) {
            this.couponMoney = couponMoney;
        }

        public String getCouponEndTime() {
            return couponEndTime;
        }

        public void setCouponEndTime(String couponEndTime) {
            this.couponEndTime = couponEndTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getSellerNick() {
            return sellerNick;
        }

        public void setSellerNick(String sellerNick) {
            this.sellerNick = sellerNick;
        }

        public String getTaobaoImage() {
            return taobaoImage;
        }

        public void setTaobaoImage(String taobaoImage) {
            this.taobaoImage = taobaoImage;
        }

        public String getTkUrl() {
            return tkUrl;
        }

        public void setTkUrl(String tkUrl) {
            this.tkUrl = tkUrl;
        }

        public String getTaoWords() {
            return taoWords;
        }

        public void setTaoWords(String taoWords) {
            this.taoWords = taoWords;
        }

        public String getItemPriceF() {
            return itemPriceF;
        }

        public void setItemPriceF(String itemPriceF) {
            this.itemPriceF = itemPriceF;
        }

        public String getItemSaleF() {
            return itemSaleF;
        }

        public void setItemSaleF(String itemSaleF) {
            this.itemSaleF = itemSaleF;
        }

        public String getItemEndPriceF() {
            return itemEndPriceF;
        }

        public void setItemEndPriceF(String itemEndPriceF) {
            this.itemEndPriceF = itemEndPriceF;
        }

        public String getItemPic600() {
            return itemPic600;
        }

        public void setItemPic600(String itemPic600) {
            this.itemPic600 = itemPic600;
        }

        /**
         * shopicon can be set, but this class has no getter for it.
         */
        public void setShopIcon(String shopIcon) {
            this.shopIcon = shopIcon;
        }

        public String getSellerUrlTk() {
            return sellerUrlTk;
        }

        /**
         * Returns the sign-in marker as received; a 0 also results when the key was missing.
         */
        public int getIsSignInGoods() {
            return isSignInGoods;
        }

        public void setIsSignInGoods(int isSignInGoods) {
            this.isSignInGoods = isSignInGoods;
        }
    }

}
