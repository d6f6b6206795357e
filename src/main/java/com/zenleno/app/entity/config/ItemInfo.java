/*
 * Maps an item entry from a reply whose keys are the single letters a to j. The SerializedName
 * annotations are the only record of which letter fills which field. Renaming a Java field is
 * harmless, but changing a key stops Gson filling that field, which then keeps its default of null
 * or 0.
 */
package com.zenleno.app.entity.config;

import com.google.gson.annotations.SerializedName;

public class ItemInfo {

    @SerializedName("a")
    private String itemCode;
    @SerializedName("b")
    private String itemName;
    @SerializedName("c")
    private String picUrl;
    @SerializedName("d")
    private int sales;
    @SerializedName("e")
    private String brand;
    @SerializedName("f")
    private String category;
    @SerializedName("g")
    private int stock;  //剩余库存数
    @SerializedName("h")
    private String description;
    /**
     * A whole-number long. A fractional JSON value such as 9.5 makes Gson throw a syntax exception
     * rather than round it.
     */
    @SerializedName("i")
    private long price;
    @SerializedName("j")
    private int status; //商品状态

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }


    public void setDescription(String description) {
        this.description = description;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

}
