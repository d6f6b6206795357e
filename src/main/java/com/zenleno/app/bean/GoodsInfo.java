/*
 * A compact goods record that Gson parses from snake_case keys. It is Java-serializable, so all
 * its fields are written when the object is serialized, including those that have no getter. Only
 * the id, image, price, amount, short title and search id are readable here.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoodsInfo implements Serializable {
    @SerializedName("goods_id")
    private String goodsId;
    @SerializedName("goods_name")
    private String goodsName;
    @SerializedName("goods_image")
    private String goodsImage;
    /**
     * A double, so a value such as 9.9 parses directly, but sums of these prices can carry binary
     * rounding error.
     */
    @SerializedName("goods_price")
    private double goodsPrice;
    @SerializedName("goods_amount")
    private int goodsAmount;
    @SerializedName("goods_short_title")
    private String goodsShortTitle;
    @SerializedName("goods_desc")
    private String goodsDesc;
    @SerializedName("goods_original_price")
    private double goodsOriginalPrice;
    @SerializedName("goods_coupon")
    private String goodsCoupon;
    @SerializedName("search_id")
    private String searchId;
    @SerializedName("end_time")
    private long endTime;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public int getGoodsAmount() {
        return goodsAmount;
    }

    public String getGoodsShortTitle() {
        return goodsShortTitle;
    }

    public String getSearchId() {
        return searchId;
    }
}
