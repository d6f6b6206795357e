/*
 * Holds an order summary that Gson fills from single-letter keys, with setters that let code fill
 * or change each field directly.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

public class OrderInfo {

    @SerializedName(value = "a")
    private String orderId;
    @SerializedName(value = "b")
    private String goodsName;
    @SerializedName(value = "c")
    private String goodsImage;
    /**
     * Stored as Strings, so Gson accepts both a JSON number such as 12.5 and a string such as
     * "12.50" and keeps the text exactly as sent. Any arithmetic needs parsing first.
     */
    @SerializedName(value = "d")
    private String price;
    @SerializedName(value = "e")
    private String freight;
    @SerializedName(value = "f")
    private String payMethod;
    @SerializedName(value = "g")
    private String remark;
    /**
     * createdAt is text while expireTime is a long, so the two times come in different forms and
     * cannot be compared directly.
     */
    @SerializedName(value = "h")
    private String createdAt;
    @SerializedName(value = "i")
    private int status;
    @SerializedName(value = "j")
    private String payUrl;
    @SerializedName(value = "k")
    private long expireTime;

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }
}
