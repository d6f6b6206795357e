/*
 * Holds one gift order parsed from JSON by Gson. Each @SerializedName annotation binds a field to
 * its snake_case key, and the setters and the all-fields constructor let code build or change an
 * order by hand. No field is checked or derived, so values pass through exactly as received.
 */
package com.zenleno.app.entity.config;

import com.google.gson.annotations.SerializedName;

/**
 * An order of a points gift as the backend lists it; times are in seconds.
 */
public class GiftOrder {

    /**
     * Boxed, so an absent or null "id" key leaves null rather than 0. orderTime and deliveryTime
     * are boxed the same way, so readers must check them for null before unboxing.
     */
    @SerializedName("id")
    private Long id;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("gift_name")
    private String giftName;
    @SerializedName("gift_pic")
    private String giftPic;
    /**
     * giftPrice, giftSale and status are primitive ints. When "gift_price", "gift_sale" or
     * "status" is missing from the JSON they stay at 0, which cannot be told apart from a real 0.
     */
    @SerializedName("gift_price")
    private int giftPrice;
    @SerializedName("gift_sale")
    private int giftSale;
    @SerializedName("status")
    private int status;
    @SerializedName("order_time")
    private Long orderTime;
    @SerializedName("delivery_time")
    private Long deliveryTime;

    /**
     * Gson can use this no-argument constructor when parsing, so fields the JSON leaves out keep
     * Java defaults: null for objects and 0 for ints.
     */
    public GiftOrder() {
    }

    public GiftOrder(Long id, String orderId, String giftName, String giftPic, int giftPrice, int giftSale, int status, Long orderTime, Long deliveryTime) {
        this.id = id;
        this.orderId = orderId;
        this.giftName = giftName;
        this.giftPic = giftPic;
        this.giftPrice = giftPrice;
        this.giftSale = giftSale;
        this.status = status;
        this.orderTime = orderTime;
        this.deliveryTime = deliveryTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftPic() {
        return giftPic;
    }

    public void setGiftPic(String giftPic) {
        this.giftPic = giftPic;
    }

    public int getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(int giftPrice) {
        this.giftPrice = giftPrice;
    }

    public int getGiftSale() {
        return giftSale;
    }

    public void setGiftSale(int giftSale) {
        this.giftSale = giftSale;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(Long orderTime) {
        this.orderTime = orderTime;
    }

    public Long getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(Long deliveryTime) {
        this.deliveryTime = deliveryTime;
    }
}
