/*
 * Describes one order that Gson parses from the keys a through i, in field order number, title,
 * status, picture, date, price, remark, count and type.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

public class OrderInfo2 {

    @SerializedName("a")
    private String orderNo;// 单号
    @SerializedName("b")
    private String orderTitle;// 商品
    @SerializedName("c")
    private int orderStatus;// 状态
    @SerializedName("d")
    private String orderPic;// 图片
    @SerializedName("e")
    private String orderDate;// 日期
    /**
     * Price and date arrive as strings, so the caller must parse them before doing any arithmetic
     * or date handling.
     */
    @SerializedName("f")
    private String orderPrice;// 价格
    @SerializedName("g")
    private String orderRemark;// 备注
    @SerializedName("h")
    private int orderCount;// 数量
    @SerializedName("i")
    private int orderType;// 类型

    public int getOrderType() {
        return orderType;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public String getOrderPic() {
        return orderPic;
    }

    public String getOrderRemark() {
        return orderRemark;
    }
}
