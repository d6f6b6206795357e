/*
 * Gson fills these read-only fields from their JSON keys. The creation time is a number of
 * seconds, but the delivery time stays a string, so the two need different formatting.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * An order of a product won by a price cut; createTime is in seconds.
 */
public class CutPriceOrder {

    @SerializedName("order_no")
    private String orderNo;
    @SerializedName("goods_name")
    private String goodsName;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("price")
    private String price;
    @SerializedName("status")
    private int status;
    @SerializedName("create_time")
    private long createTime;
    /**
     * Together with deliveryTime, may be null when the JSON lacks the key, for instance before the
     * order has shipped.
     */
    @SerializedName("delivery_no")
    private String deliveryNo;
    @SerializedName("delivery_time")
    private String deliveryTime;

    public String getOrderNo() {
        return orderNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }
}
