/*
 * Holds a product's details, which Gson parses from the single-letter keys a through w, mapped in
 * field order from code to extra. Most values, including prices, sales and stock, are strings; the
 * start and end times are longs, and images and tags are string lists.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情
 */
public class ProductDetail2 implements Serializable {
    /**
     * The status code sits under the key a, not under code as in BaseResponse.
     */
    @SerializedName("a")
    private int code;
    @SerializedName("b")
    private String name;//名称
    @SerializedName("c")
    private String brand;//品牌
    /**
     * Actual and reference prices are kept as text, so comparing or summing them requires parsing;
     * an absent key leaves null.
     */
    @SerializedName("d")
    private String price;//实际价格
    @SerializedName("e")
    private String originPrice;//参考价
    @SerializedName("f")
    private String sales;//销量
    @SerializedName("g")
    private String stock;//库存
    @SerializedName("h")
    private String color;//颜色
    @SerializedName("i")
    private String size;//尺寸
    @SerializedName("j")
    private String material;//材质
    @SerializedName("k")
    private String origin;//原产地
    @SerializedName("l")
    private String image;//主图
    @SerializedName("m")
    private String video;//视频
    @SerializedName("n")
    private String description;//描述
    @SerializedName("o")
    private String detailUrl;//详情页链接
    @SerializedName("p")
    private String shopName;//店铺名
    /**
     * The setter stores the given list reference, so edits made to that list after setImages show
     * through getImages.
     */
    @SerializedName("q")
    private List<String> images;//图集
    /**
     * Tags and shop name have no accessors here; Gson still fills them from the keys r and p.
     */
    @SerializedName("r")
    private List<String> tags;//标签
    @SerializedName("s")
    private String remark;//备注
    @SerializedName("t")
    private String category;//目录
    /**
     * Start and end times are longs that stay 0 when the key u or v is absent; no accessor exposes
     * them.
     */
    @SerializedName("u")
    private long startTime;//开始时间
    @SerializedName("v")
    private long endTime;//结束时间
    @SerializedName("w")
    private String extra;//其他信息

    public int getCode() {
        return code;
    }

    /**
     * This setter and the others let callers change a parsed object or fill one without any JSON.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getBrand() {
        return brand;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getSales() {
        return sales;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStock() {
        return stock;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getColor() {
        return color;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSize() {
        return size;
    }

    public String getMaterial() {
        return material;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

    public String getDescription() {
        return description;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getRemark() {
        return remark;
    }

    public String getCategory() {
        return category;
    }

    public String getExtra() {
        return extra;
    }

}
