/*
 * Represents one order as Gson parses it from snake_case keys: the goods bought, amounts, order
 * timestamps and statuses, and three sys money values with their own status. Getters cover the
 * goods sign, name, quantity and thumbnail, the order amount, creation time, serial number and
 * status, and sys_pre_money, sys_money and sys_status. The remaining fields are parsed but have no
 * accessor here. Money is held in doubles and times in longs.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

public class OrderItem {
    public String getGoodsSign() {
        return goodsSign;
    }

    public String getGoodsName() {
        return goodsName;
    }

    /**
     * A long, so Gson rejects a fractional quantity in the JSON rather than rounding it.
     */
    public long getGoodsQuantity() {
        return goodsQuantity;
    }

    public String getGoodsThumbnailUrl() {
        return goodsThumbnailUrl;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public long getOrderCreateTime() {
        return orderCreateTime;
    }

    /**
     * The order serial string from order_sn, distinct from the goods id and the goods sign.
     */
    public String getOrderSn() {
        return orderSn;
    }

    /**
     * Returned as the raw int; this class keeps no mapping from codes to meanings.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    public double getSysPreMoney() {
        return sysPreMoney;
    }

    public double getSysMoney() {
        return sysMoney;
    }

    public int getSysStatus() {
        return sysStatus;
    }

    @SerializedName("goods_id")
    private String goodsId;  // 商品id
    @SerializedName("goods_name")
    private String goodsName;  // 商品名称
    @SerializedName("goods_price")
    private double goodsPrice;  // 商品单价
    @SerializedName("goods_quantity")
    private long goodsQuantity;
    @SerializedName("goods_sign")
    private String goodsSign;
    @SerializedName("goods_thumbnail_url")
    private String goodsThumbnailUrl;
    @SerializedName("order_amount")
    private double orderAmount;  // 成交价
    @SerializedName("order_create_time")
    private long orderCreateTime;  // 订单创建时间
    @SerializedName("order_settle_time")
    private long orderSettleTime; // 结算时间
    @SerializedName("order_group_success_time")
    private long orderGroupSuccessTime;  // 成团时间
    @SerializedName("order_status")
    private int orderStatus;
    @SerializedName("price_compare_status")
    private int priceCompareStatus;
    @SerializedName("order_sn")
    private String orderSn;
    @SerializedName("order_modify_at")
    private long orderModifyAt;
    @SerializedName("order_pay_time")
    private long orderPayTime;
    @SerializedName("order_receive_time")
    private long orderReceiveTime;
    @SerializedName("promotion_amount")
    private double promotionAmount;  // 佣金
    /**
     * The three sys amounts are separate doubles that Gson fills independently; a missing key
     * reads as 0.0, which cannot be told apart from a real zero.
     */
    @SerializedName("sys_pre_money")
    private double sysPreMoney;
    @SerializedName("sys_money")
    private double sysMoney;
    @SerializedName("sys_ext_money")
    private double sysExtMoney;
    @SerializedName("sys_status")
    private int sysStatus;
}
