/*
 * Holds a shop's title, seller type, credit level, icon, three score strings and two seller URLs,
 * read by Gson. Its keys mix styles: most are snake_case, but "creditLevel" and "shopIcon" are
 * camelCase, so a response sending "shop_icon" leaves shopIcon null. Only the title has a setter,
 * so it is the only value that can be changed after parsing.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShopInfo implements Serializable {
    public String getShopTitle() {
        return shopTitle;
    }

    public void setShopTitle(String shopTitle) {
        this.shopTitle = shopTitle;
    }

    public int getUserType() {
        return userType;
    }

    public String getSellerUrlTk() {
        return sellerUrlTk;
    }

    public String getShopIcon() {
        return shopIcon;
    }

    /**
     * Scores are kept as strings, so any number formatting comes from the server and nothing is
     * parsed here.
     */
    public String getScore1() {
        return score1;
    }

    public String getScore2() {
        return score2;
    }

    public String getScore3() {
        return score3;
    }

    @SerializedName("shop_title")
    private String shopTitle;  // 店铺名称
    @SerializedName("user_type")
    private int userType;  // 卖家类型
    @SerializedName("creditLevel")
    private int creditLevel;
    @SerializedName("shopIcon")
    private String shopIcon;
    @SerializedName("score1")
    private String score1;  // 描述淘客
    @SerializedName("score2")
    private String score2;  // 服务淘客
    @SerializedName("score3")
    private String score3;  // 物流淘客
    @SerializedName("seller_url")
    private String sellerUrl;
    @SerializedName("seller_url_tk")
    private String sellerUrlTk;
}
