/*
 * Gson fills each field from the snake_case key in its @SerializedName, and the same parse also
 * fills the fields inherited from ItemDetail; with getters only, a row changes only when it is
 * deserialized again.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One Douyin order row: the order fields the order list and its detail dialog read, beside the
 * inherited ItemDetail fields.
 */
public class DouYinListBean extends ItemDetail{
    /**
     * id is a long, so order ids above the int range still fit.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("order_no")
    private String orderNo;
    @SerializedName("sku_name")
    private String skuName;
    /**
     * total_price, user_money and estimate_user_money arrive as doubles, while pay_price below is
     * a String, so callers need two different ways to format and compare prices.
     */
    @SerializedName("total_price")
    private double totalPrice;
    @SerializedName("order_time")
    private String orderTime;
    /**
     * order_status and status are separate keys, and both become 0 when absent, so a 0 cannot tell
     * an absent value from a sent one.
     */
    @SerializedName("order_status")
    private int orderStatus;
    @SerializedName("user_money")
    private double userMoney;
    @SerializedName("estimate_user_money")
    private double estimateUserMoney;
    @SerializedName("status")
    private int status;
    @SerializedName("item_title")
    private String itemTitle;
    /**
     * pay_price is a String: Gson turns a JSON number such as 9.9 into "9.9", and an absent key
     * leaves null rather than 0.
     */
    @SerializedName("pay_price")
    private String payPrice;
    @SerializedName("pay_time")
    private String payTime;
    /**
     * item_num becomes 0 when the key is absent.
     */
    @SerializedName("item_num")
    private int itemNum;

    public long getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSkuName() {
        return skuName;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public double getUserMoney() {
        return userMoney;
    }

    public double getEstimateUserMoney() {
        return estimateUserMoney;
    }

    public int getStatus() {
        return status;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getItemNum() {
        return itemNum;
    }
}
