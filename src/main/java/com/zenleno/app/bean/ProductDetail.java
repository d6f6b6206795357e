/*
 * Carries a product's display texts, links and attributes, which Gson parses from the short keys
 * "a" to "z", "a1" to "a8" and "b1". It is Java-serializable, so every field is written when the
 * object is serialized, whether or not it has a getter. Getters exist for a subset of the fields.
 * Only attribute6, attribute7 and attribute9 have setters, so no other value can be changed after
 * parsing.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductDetail implements Serializable {
    public String getTitleText() {
        return titleText;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public String getPriceText() {
        return priceText;
    }

    public String getCouponText() {
        return couponText;
    }

    public String getShareText() {
        return shareText;
    }

    public String getBrandText() {
        return brandText;
    }

    public String getReviewText() {
        return reviewText;
    }

    public String getRatingText() {
        return ratingText;
    }

    public String getAttribute1() {
        return attribute1;
    }

    public String getAttribute2() {
        return attribute2;
    }

    public String getAttribute3() {
        return attribute3;
    }

    /**
     * Returns the list Gson built from "a4", or null when that key was absent; getAttributeList5
     * behaves the same for "a5".
     */
    public List<String> getAttributeList4() {
        return attributeList4;
    }

    public List<String> getAttributeList5() {
        return attributeList5;
    }

    public String getAttribute6() {
        return attribute6;
    }

    /**
     * Replaces the value parsed from "a6"; the setters for attribute7 and attribute9 work the same
     * way.
     */
    public void setAttribute6(String attribute6) {
        this.attribute6 = attribute6;
    }

    public String getAttribute7() {
        return attribute7;
    }

    public void setAttribute7(String attribute7) {
        this.attribute7 = attribute7;
    }

    public String getAttribute9() {
        return attribute9;
    }

    public void setAttribute9(String attribute9) {
        this.attribute9 = attribute9;
    }

    /**
     * Keys are single letters in field order: titleText is "a", subtitle is "b", and so on to
     * hintText at "z". Renaming a Java field leaves its key unchanged, but editing the string
     * breaks parsing of that value.
     */
    @SerializedName("a")
    private String titleText;
    @SerializedName("b")
    private String subtitle;
    @SerializedName("c")
    private String imageUrl;
    @SerializedName("d")
    private String detailUrl;
    @SerializedName("e")
    private String shopName;
    @SerializedName("f")
    private String priceText;
    @SerializedName("g")
    private String couponText;
    @SerializedName("h")
    private String shareText;
    @SerializedName("i")
    private String brandText;

    @SerializedName("j")
    private String rankText;
    @SerializedName("k")
    private String summaryText;
    @SerializedName("l")
    private String stockText;
    @SerializedName("m")
    private String tagText;
    @SerializedName("n")
    private String noteText;
    @SerializedName("o")
    private String reviewText;
    @SerializedName("p")
    private String extraText;
    @SerializedName("q")
    private String ratingText;

    @SerializedName("r")
    private String warrantyText;
    @SerializedName("s")
    private String serviceText;
    @SerializedName("t")
    private String deliveryText;
    @SerializedName("u")
    private String returnText;
    @SerializedName("v")
    private String exchangeText;

    @SerializedName("w")
    private String promoText;
    @SerializedName("x")
    private String bannerText;
    @SerializedName("y")
    private String footerText;
    @SerializedName("z")
    private String hintText;

    /**
     * The numbered attributes switch to two-character keys, "a1" to "a8". attribute9 reads from
     * "b1", so an "a9" in a response would be ignored by Gson like any other unknown key.
     */
    @SerializedName("a1")
    private String attribute1;

    @SerializedName("a2")
    private String attribute2;

    @SerializedName("a3")
    private String attribute3;

    /**
     * attributeList4 and attributeList5 expect JSON arrays of strings; a plain string under "a4"
     * or "a5" makes Gson fail with a syntax error.
     */
    @SerializedName("a4")
    private List<String> attributeList4;

    @SerializedName("a5")
    private List<String> attributeList5;

    @SerializedName("a6")
    private String attribute6;

    @SerializedName("a7")
    private String attribute7;

    @SerializedName("a8")
    private String attribute8;

    @SerializedName("b1")
    private String attribute9;
}
