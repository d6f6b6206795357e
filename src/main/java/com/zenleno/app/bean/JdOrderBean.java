/*
 * Read-only order record filled by Gson: amounts arrive as doubles, ids as longs and times as
 * Strings, and the getters return them without any conversion.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

public class JdOrderBean {

    /**
     * The key uoid differs from the field uoId only in case, so changing the key to match the
     * field would stop it from being filled.
     */
    @SerializedName("uoid")
    private String uoId;
    @SerializedName("actualCosPrice")
    private double actualCosPrice;
    @SerializedName("actualFee")
    private double actualFee;
    @SerializedName("estimateCosPrice")
    private double estimateCosPrice;
    @SerializedName("estimateFee")
    private double estimateFee;
    /**
     * finishTime, modifyTime and orderTime stay the Strings the server sends; nothing here parses
     * them, so their format is whatever the JSON holds.
     */
    @SerializedName("finishTime")
    private String finishTime;
    /**
     * orderId and skuId are longs, so values past the int range, such as 3000000000, still fit.
     */
    @SerializedName("orderId")
    private long orderId;
    @SerializedName("modifyTime")
    private String modifyTime;
    @SerializedName("orderTime")
    private String orderTime;
    @SerializedName("skuId")
    private long skuId;
    @SerializedName("skuName")
    private String skuName;
    @SerializedName("skuNum")
    private int skuNum;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("shopId")
    private long shopId;
    @SerializedName("shopName")
    private String shopName;
    /**
     * validCode and sysStatus are ints that become 0 when absent, the same as a sent 0.
     */
    @SerializedName("validCode")
    private int validCode;
    @SerializedName("owner")
    private String owner;
    /**
     * sys_pre_money, sys_money and sys_ext_money are three separate doubles, and this class
     * derives none of them from the others.
     */
    @SerializedName("sys_pre_money")
    private double sysPreMoney;
    @SerializedName("sys_money")
    private double sysMoney;
    @SerializedName("sys_ext_money")
    private double sysExtMoney;
    @SerializedName("sys_status")
    private int sysStatus;

    public int getSkuNum() {
        return skuNum;
    }

    public double getEstimateCosPrice() {
        return estimateCosPrice;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public long getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public double getSysPreMoney() {
        return sysPreMoney;
    }

    public double getSysMoney() {
        return sysMoney;
    }

    public double getSysExtMoney() {
        return sysExtMoney;
    }

    public int getSysStatus() {
        return sysStatus;
    }

    public String getUoId() {
        return uoId;
    }

    public int getValidCode() {
        return validCode;
    }

    public String getOwner() {
        return owner;
    }
}
