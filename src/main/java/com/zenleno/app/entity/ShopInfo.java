/*
 * Gson model of shop data whose keys are shopname, shorturl, bean and remark; only the name and
 * short URL have getters.
 */
package com.zenleno.app.entity;

import com.google.gson.annotations.SerializedName;

public class ShopInfo {

    @SerializedName("shopname")
    private String shopName;

    @SerializedName("shorturl")
    private String shortUrl;

    @SerializedName("bean")
    private String bean;

    @SerializedName("remark")
    private String remark;

    public String getShopName() {
        return shopName;
    }

    public String getShortUrl() {
        return shortUrl;
    }
}
