/*
 * Product record that Gson maps from snake-case keys such as original_price and main_pic.
 * Instances are created either by Gson through the empty constructor or by the twelve-argument
 * constructor, whose order matches the field order. Every field has a plain getter and setter with
 * no validation, so nothing here checks that the price, discount and cash values are consistent.
 */
package com.zenleno.app.entity;

import com.google.gson.annotations.SerializedName;

public class Product {

    @SerializedName("id")
    private Long id;

    @SerializedName("user_id")
    private int userId;

    @SerializedName("name")
    private String name;

    /**
     * originalPrice and price are ints, so Gson accepts 12.0 as 12 but fails the whole parse on
     * 12.5.
     */
    @SerializedName("original_price")
    private int originalPrice;

    /**
     * discount and cash are doubles and do accept fractional values.
     */
    @SerializedName("discount")
    private double discount;

    @SerializedName("price")
    private int price;

    @SerializedName("amount")
    private int amount;

    @SerializedName("sales")
    private int sales;

    @SerializedName("cash")
    private double cash;

    @SerializedName("detail")
    private String detail;

    @SerializedName("main_pic")
    private String mainPic;

    /**
     * All pictures are held in one string; this class does not split it into separate entries.
     */
    @SerializedName("pic_list")
    private String picList;

    /**
     * The twelve arguments follow field order, and because several neighbouring ones share a type,
     * swapping two ints such as price and amount still compiles.
     */
    public Product(Long id, int userId, String name, int originalPrice, double discount, int price, int amount, int sales, double cash, String detail, String mainPic, String picList) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.originalPrice = originalPrice;
        this.discount = discount;
        this.price = price;
        this.amount = amount;
        this.sales = sales;
        this.cash = cash;
        this.detail = detail;
        this.mainPic = mainPic;
        this.picList = picList;
    }

    /**
     * Gson and setter-based code rely on this no-argument constructor.
     */
    public Product() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public double getDiscount() {
        return discount;
    }

    public int getPrice() {
        return price;
    }

    public int getAmount() {
        return amount;
    }

    public int getSales() {
        return sales;
    }

    public double getCash() {
        return cash;
    }

    public String getDetail() {
        return detail;
    }

    public String getMainPic() {
        return mainPic;
    }

    public String getPicList() {
        return picList;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setMainPic(String mainPic) {
        this.mainPic = mainPic;
    }

    public void setPicList(String picList) {
        this.picList = picList;
    }
}
