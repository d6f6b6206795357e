/*
 * Carries one order's full record from JSON with single-letter keys: number and status codes,
 * several timestamps, delivery contact data, shop and goods data, and money amounts. It implements
 * Serializable, and every field is a primitive or a String, so Java serialization can carry the
 * whole object.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderDetail implements Serializable {
    @SerializedName(value = "a")
    private String orderNo;
    /**
     * status, source, channel, payType and refundStatus are numeric codes taken as they come; this
     * class gives them no meaning.
     */
    @SerializedName(value = "b")
    private int status;
    @SerializedName(value = "c")
    private int quantity;
    /**
     * All four time fields are longs copied from the JSON without conversion.
     */
    @SerializedName(value = "d")
    private long payTime;
    @SerializedName(value = "e")
    private long expireTime;
    @SerializedName(value = "f")
    private long finishTime;
    @SerializedName(value = "g")
    private int source;
    @SerializedName(value = "h")
    private int channel;
    @SerializedName(value = "i")
    private String note;
    @SerializedName(value = "j")
    private int payType;
    @SerializedName(value = "k")
    private int refundStatus;
    @SerializedName(value = "l")
    private String address;
    @SerializedName(value = "m")
    private String phone;
    @SerializedName(value = "n")
    private String userName;
    @SerializedName(value = "o")
    private String shopName;
    @SerializedName(value = "p")
    private String goodsName;
    @SerializedName(value = "q")
    private int goodsCount;
    @SerializedName(value = "r")
    private String coverUrl;
    /**
     * price, freight and totalAmount are doubles, so a sum such as price plus freight may show
     * binary rounding and should be formatted before display.
     */
    @SerializedName(value = "s")
    private double price;
    @SerializedName(value = "t")
    private double freight;
    @SerializedName(value = "u")
    private double totalAmount;
    @SerializedName(value = "v")
    private int rating;
    @SerializedName(value = "w")
    private long createdAt;

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public long getPayTime() {
        return payTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getShopName() {
        return shopName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public double getPrice() {
        return price;
    }

    public double getFreight() {
        return freight;
    }

    public int getRating() {
        return rating;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
