/*
 * Maps one balance-record row from JSON through the keys in its @SerializedName tags; there are no
 * setters, so values come only from deserialization.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

public class BalanceRecordBean {

    @SerializedName("id")
    private int id;
    /**
     * amount is an int, so a fractional JSON value such as 3.5 makes Gson fail the whole parse
     * rather than truncate it.
     */
    @SerializedName("amount")
    private int amount;
    @SerializedName("orderNo")
    private String orderNo;
    @SerializedName("orderTime")
    private String orderTime;
    @SerializedName("balanceTime")
    private String balanceTime;
    /**
     * totalPrice, userMoney and userPreMoney are Strings, so Gson stores a JSON number such as
     * 12.5 as the text "12.5", and callers must parse it before doing arithmetic.
     */
    @SerializedName("totalPrice")
    private String totalPrice;
    @SerializedName("skuName")
    private String skuName;
    @SerializedName("user_money")
    private String userMoney;
    @SerializedName("user_pre_money")
    private String userPreMoney;
    /**
     * sys_status becomes 0 when the key is absent, the same as a sent 0.
     */
    @SerializedName("sys_status")
    private int sysStatus;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getSkuName() {
        return skuName;
    }

    public int getSysStatus() {
        return sysStatus;
    }

    public String getUserMoney() {
        return userMoney;
    }

    public String getUserPreMoney() {
        return userPreMoney;
    }
}
