/*
 * Holds coupon-style promotion data that Gson reads from keys "a" to "z": twenty strings under "a"
 * to "t", three doubles and an int under "u" to "x", then two strings under "y" and "z". Getters
 * cover the title, subtitle, image URL, status, expiry, extra text, link and the four numeric
 * values. The other fields are filled on parsing and written under Java serialization, but have no
 * accessor here.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromotionInfo implements Serializable {
    public String getCouponSubtitle() {
        return couponSubtitle;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public String getCouponImageUrl() {
        return couponImageUrl;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public String getCouponExpiry() {
        return couponExpiry;
    }

    public String getCouponExtra() {
        return couponExtra;
    }

    public String getCouponLink() {
        return couponLink;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public double getCouponRate() {
        return couponRate;
    }

    public double getCouponScore() {
        return couponScore;
    }

    public int getCouponLimit() {
        return couponLimit;
    }

    @SerializedName("a")
    private String couponCode;
    @SerializedName("b")
    private String couponName;
    @SerializedName("c")
    private String couponScope;
    @SerializedName("d")
    private String couponUsage;
    @SerializedName("e")
    private String couponImageUrl;

    @SerializedName("f")
    private String couponDesc;
    @SerializedName("g")
    private String couponRule;
    @SerializedName("h")
    private String couponNote;
    @SerializedName("i")
    private String couponTag;
    @SerializedName("j")
    private String couponDetail;
    @SerializedName("k")
    private String couponLabel;

    @SerializedName("l")
    private String couponStatus;
    @SerializedName("m")
    private String couponFrom;
    @SerializedName("n")
    private String couponTo;
    @SerializedName("o")
    private String couponSource;

    @SerializedName("p")
    private String couponValueText;
    @SerializedName("q")
    private String couponExpiry;
    @SerializedName("r")
    private String couponExtra;
    @SerializedName("s")
    private String couponTerms;
    @SerializedName("t")
    private String couponLink;

    /**
     * A missing "u", "v" or "w" reads as 0.0, which cannot be told apart from a real zero.
     */
    @SerializedName("u")
    private double couponAmount;
    @SerializedName("v")
    private double couponRate;
    @SerializedName("w")
    private double couponScore;
    /**
     * An int, so a fractional value under "x" fails parsing instead of being truncated.
     */
    @SerializedName("x")
    private int couponLimit;

    /**
     * The title and subtitle come last, under "y" and "z", while their getters come first in the
     * class, so getter order is no guide to the keys.
     */
    @SerializedName("y")
    private String couponTitle;

    @SerializedName("z")
    private String couponSubtitle;
}
