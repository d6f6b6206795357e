/*
 * Gson fills these read-only fields from the JSON keys named in the annotations; Serializable lets
 * a product be handed to another screen whole.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A product that can be had by a price cut: the points it costs and the friends to invite.
 */
public class CutPriceGoods implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("image_url")
    private String imageUrl;
    /**
     * Kept as text, as the JSON gives it, so the amount is shown without a number conversion.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("points")
    private int points;
    /**
     * The number of friends who must help before the product can be had; a missing key reads as 0.
     */
    @SerializedName("invite_count")
    private int inviteCount;
    @SerializedName("sold_count")
    private int soldCount;
    @SerializedName("stock")
    private int stock;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPrice() {
        return price;
    }

    public int getPoints() {
        return points;
    }

    public int getInviteCount() {
        return inviteCount;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public int getStock() {
        return stock;
    }
}
