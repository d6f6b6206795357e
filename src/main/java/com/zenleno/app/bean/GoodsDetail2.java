/*
 * Carries one product's detail as received in JSON: text fields, images, stock, shop and contact
 * data, price, tags and timestamps. It implements Serializable, so Java serialization carries the
 * whole object, including the two text fields at the end that are filled through setters. Wire
 * keys are the single letters "a" to "y", so only the annotation values must stay in step with the
 * JSON.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GoodsDetail2 implements Serializable {
    @SerializedName(value = "a")
    private String title;
    @SerializedName(value = "b")
    private String subtitle;
    @SerializedName(value = "c")
    private String brand;
    @SerializedName(value = "d")
    private String modelNo;
    @SerializedName(value = "e")
    private String category;
    @SerializedName(value = "f")
    private List<String> images;
    @SerializedName(value = "g")
    private String coverImage;
    @SerializedName(value = "h")
    private int stock;
    @SerializedName(value = "i")
    private String detailUrl;
    @SerializedName(value = "j")
    private String shopName;
    @SerializedName(value = "k")
    private String shopLogo;
    @SerializedName(value = "l")
    private String shopAddress;
    @SerializedName(value = "m")
    private String phone;
    @SerializedName(value = "n")
    private String contact;
    @SerializedName(value = "o")
    private String videoUrl;
    @SerializedName(value = "p")
    private String sku;
    @SerializedName(value = "q")
    private String serviceNote;
    @SerializedName(value = "r")
    private int saleCount;
    @SerializedName(value = "s")
    private String description;
    /**
     * createdAt and updatedAt are raw long values copied from the JSON; no unit or conversion is
     * applied here.
     */
    @SerializedName(value = "t")
    private long createdAt;
    /**
     * Stored as a double, so a JSON value such as 19.9 becomes the nearest binary double and
     * should be formatted before display.
     */
    @SerializedName(value = "u")
    private double price;
    @SerializedName(value = "v")
    private List<String> tagList;
    @SerializedName(value = "w")
    private long updatedAt;
    @SerializedName(value = "x")
    private String shareUrl;
    @SerializedName(value = "y")
    private String extraUrl;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getBrand() {
        return brand;
    }

    public String getCategory() {
        return category;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getPhone() {
        return phone;
    }

    public String getContact() {
        return contact;
    }

    public String getServiceNote() {
        return serviceNote;
    }

    public String getDescription() {
        return description;
    }

    public double getPrice() {
        return price;
    }

    /**
     * May be null when the "v" key is missing, because Gson does not supply an empty list.
     */
    public List<String> getTagList() {
        return tagList;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSpecText() {
        return specText;
    }

    public void setSpecText(String specText) {
        this.specText = specText;
    }

    /**
     * specText and extraText have no annotation, so Gson reads and writes them under the keys
     * "specText" and "extraText".
     */
    private String specText;
    private String extraText;

    public String getExtraText() {
        return extraText;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }
}
