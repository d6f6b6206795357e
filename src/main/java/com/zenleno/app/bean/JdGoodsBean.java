/*
 * Serializable goods record whose fields Gson fills from mixed camelCase and snake_case JSON keys.
 * Each key is pinned by @SerializedName, so renaming a Java field leaves the wire format
 * unchanged. Most exposed fields also have setters, so callers can overwrite parsed values, while
 * shopLabel and owner are read-only.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so any change to this long field list stops older serialized
 * copies from reading back.
 */
public class JdGoodsBean implements Serializable {

    @SerializedName("pingouTmCount")
    private int pingouTmCount;
    @SerializedName("pingouUrl")
    private String pingouUrl;
    @SerializedName("bindType")
    private int bindType;
    @SerializedName("isInputCoupon")
    private int isInputCoupon;
    @SerializedName("useStartTime")
    private long useStartTime;
    @SerializedName("useEndTime")
    private long useEndTime;
    /**
     * discount_price is a double, while discount_link and tk_short_link are Strings that stay null
     * when the server leaves them out.
     */
    @SerializedName("discount_price")
    private double discountPrice;
    @SerializedName("discount_link")
    private String discountLink;
    @SerializedName("platform")
    private int platform;
    /**
     * Java names differ from the keys here: get_start_time and get_end_time land in
     * couponGetStartTime and couponGetEndTime, and shop_id lands in shopId, so search by JSON key
     * when tracing a server field.
     */
    @SerializedName("get_start_time")
    private long couponGetStartTime;
    @SerializedName("get_end_time")
    private long couponGetEndTime;
    @SerializedName("tk_short_link")
    private String tkShortLink;
    @SerializedName("brandCode")
    private String brandCode;
    @SerializedName("brandName")
    private String brandName;
    @SerializedName("comments")
    private long comments;
    @SerializedName("goodCommentsShare")
    private double goodCommentsShare;
    @SerializedName("commission")
    private double commission;
    @SerializedName("plusCommission")
    private double plusCommission;
    /**
     * skuId is a long, so ids above 2147483647 still fit, and Gson's long parsing also accepts a
     * JSON string of digits here.
     */
    @SerializedName("skuId")
    private long skuId;
    @SerializedName("skuName")
    private String skuName;
    @SerializedName("inOrderCount30Days")
    private int inOrderCount30Days;
    /**
     * isHot, isJdSale and isInputCoupon are ints, not booleans, so a JSON true or false makes the
     * parse fail; Gson needs a JSON number for each.
     */
    @SerializedName("isHot")
    private int isHot;
    @SerializedName("isJdSale")
    private int isJdSale;
    @SerializedName("owner")
    private String owner;
    @SerializedName("goods_price")
    private double goodsPrice;
    @SerializedName("lowestPrice")
    private double lowestPrice;
    @SerializedName("lowestPriceType")
    private int lowestPriceType;
    @SerializedName("lowestCouponPrice")
    private double lowestCouponPrice;
    @SerializedName("historyPriceDay")
    private int historyPriceDay;
    @SerializedName("shopName")
    private String shopName;
    @SerializedName("shop_id")
    private long shopId;
    @SerializedName("shopLabel")
    private String shopLabel;
    /**
     * shopLevel is a double, so a fractional value such as 4.8 is kept as it is.
     */
    @SerializedName("shopLevel")
    private double shopLevel;
    /**
     * imageInfo is null when its key is absent; setImageInfo keeps the caller's list reference, so
     * later edits to that list show through this bean.
     */
    @SerializedName("imageInfo")
    private List<String> imageInfo;
    @SerializedName("whiteImage")
    private String whiteImage;
    @SerializedName("pingouStartTime")
    private long pingouStartTime;
    @SerializedName("pingouEndTime")
    private long pingouEndTime;
    @SerializedName("pingouPrice")
    private double pingouPrice;

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public double getPlusCommission() {
        return plusCommission;
    }

    public void setPlusCommission(double plusCommission) {
        this.plusCommission = plusCommission;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public int getInOrderCount30Days() {
        return inOrderCount30Days;
    }

    public void setInOrderCount30Days(int inOrderCount30Days) {
        this.inOrderCount30Days = inOrderCount30Days;
    }

    public String getOwner() {
        return owner;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public double getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(double lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public double getLowestCouponPrice() {
        return lowestCouponPrice;
    }

    public void setLowestCouponPrice(double lowestCouponPrice) {
        this.lowestCouponPrice = lowestCouponPrice;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopLabel() {
        return shopLabel;
    }

    /**
     * Hands back the stored list itself, so a caller that edits it changes this bean.
     */
    public List<String> getImageInfo() {
        return imageInfo;
    }

    public void setImageInfo(List<String> imageInfo) {
        this.imageInfo = imageInfo;
    }

    public String getWhiteImage() {
        return whiteImage;
    }

    public void setWhiteImage(String whiteImage) {
        this.whiteImage = whiteImage;
    }

    public void setPingouEndTime(long pingouEndTime) {
        this.pingouEndTime = pingouEndTime;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    /**
     * Returns the value read from the key get_end_time.
     */
    public long getCouponGetEndTime() {
        return couponGetEndTime;
    }

    public void setCouponGetEndTime(long couponGetEndTime) {
        this.couponGetEndTime = couponGetEndTime;
    }

    public String getTkShortLink() {
        return tkShortLink;
    }

    public void setTkShortLink(String tkShortLink) {
        this.tkShortLink = tkShortLink;
    }
}
