/*
 * Gson fills these read-only fields from their JSON keys, on top of the fields of DouYinBaseBean.
 * price and originalPrice are primitives that read as 0.0 when their key is missing. discountPrice
 * and commission are boxed, so a missing key stays null and callers must check before unboxing.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A Douyin product. The share password, deeplink and QR code come from DouYinBaseBean.
 */
public class DouYinGoodsBean extends DouYinBaseBean {

    @SerializedName("product_id")
    private long productId;
    @SerializedName("title")
    private String title;
    @SerializedName("shop_name")
    private String shopName;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("cover_url")
    private String coverUrl;
    @SerializedName("price")
    private double price;
    @SerializedName("original_price")
    private double originalPrice;
    /**
     * A boxed Double: null means no discount was sent, which a primitive could not tell apart from
     * 0.
     */
    @SerializedName("discount_price")
    private Double discountPrice;
    @SerializedName("commission")
    private Double commission;
    /**
     * Kept as text, so a count the JSON gives in a short form is shown as is.
     */
    @SerializedName("sales_count")
    private String salesCount;

    public long getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getShopName() {
        return shopName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public double getPrice() {
        return price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public Double getDiscountPrice() {
        return discountPrice;
    }

    public Double getCommission() {
        return commission;
    }

    public String getSalesCount() {
        return salesCount;
    }
}
