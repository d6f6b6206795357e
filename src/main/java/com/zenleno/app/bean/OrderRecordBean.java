/*
 * Order record filled by Gson from snake_case keys that match the Java field names exactly; the
 * getters rename them to camelCase, so getOrderType, for example, reads the field order_type.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

public class OrderRecordBean {

    /**
     * order_type and sys_status are ints that become 0 when absent.
     */
    @SerializedName("order_type")
    private int order_type;
    @SerializedName("trade_id")
    private String trade_id;
    /**
     * order_amount, sys_pre_money and sys_money are doubles, and Gson's number parsing also
     * accepts a quoted value such as "12.50" for them.
     */
    @SerializedName("order_amount")
    private double order_amount;
    @SerializedName("order_num")
    private int order_num;
    @SerializedName("goods_image")
    private String goods_image;
    @SerializedName("goods_name")
    private String goods_name;
    @SerializedName("child_head_img")
    private String child_head_img;
    @SerializedName("child_nickname")
    private String child_nickname;
    @SerializedName("sys_pre_money")
    private double sys_pre_money;
    @SerializedName("sys_money")
    private double sys_money;
    @SerializedName("sys_status")
    private int sys_status;
    @SerializedName("remark")
    private String remark;
    /**
     * order_time stays a String exactly as the server sends it.
     */
    @SerializedName("order_time")
    private String order_time;

    public int getOrderType() {
        return order_type;
    }

    public String getTradeId() {
        return trade_id;
    }

    public double getOrderAmount() {
        return order_amount;
    }

    public String getGoodsImage() {
        return goods_image;
    }

    public String getGoodsName() {
        return goods_name;
    }

    public String getChildNickname() {
        return child_nickname;
    }

    public double getSysPreMoney() {
        return sys_pre_money;
    }

    public double getSysMoney() {
        return sys_money;
    }

    public int getSysStatus() {
        return sys_status;
    }

    public String getOrderTime() {
        return order_time;
    }
}
