/*
 * Serializable goods detail that Gson fills from short JSON keys, a1 to a21 first and then a to z,
 * so a field's meaning comes from its Java name and never from its key. There are no setters, so
 * values change only through Gson or Java deserialization, and the getters expose only part of the
 * fields.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so adding, removing or retyping any of these fields stops older
 * serialized copies from reading back.
 */
public class GoodsDetailBean implements Serializable {

    /**
     * Each JSON key must stay unique within the class, since Gson refuses to build an adapter when
     * two fields claim the same name, for example a second field tagged a1.
     */
    @SerializedName("a1")
    private int status;
    @SerializedName("a2")
    private String remark;
    @SerializedName("a3")
    private int level;
    @SerializedName("a4")
    private int type;
    /**
     * expireTime, validTime, updateTime, deadline, createdTime, startTime and endTime are longs
     * with no unit fixed in this class, so check what the server sends before comparing them with
     * clock values.
     */
    @SerializedName("a5")
    private long expireTime;
    @SerializedName("a6")
    private long validTime;
    @SerializedName("a7")
    private double extraPrice;
    @SerializedName("a8")
    private String tag;
    @SerializedName("a9")
    private int sort;
    @SerializedName("a10")
    private long updateTime;
    @SerializedName("a11")
    private long deadline;
    @SerializedName("a12")
    private String url;
    @SerializedName("a13")
    private String desc;
    @SerializedName("a14")
    private String note;
    @SerializedName("a15")
    private int flag;
    @SerializedName("a16")
    private int rank;
    @SerializedName("a17")
    private int weight;
    @SerializedName("a18")
    private int priority;
    @SerializedName("a19")
    private int ratio;
    @SerializedName("a20")
    private int index;
    @SerializedName("a21")
    private int seq;
    @SerializedName("a")
    private String name;
    @SerializedName("b")
    private String brand;
    @SerializedName("c")
    private long createdTime;
    @SerializedName("d")
    private double originalPrice;
    /**
     * price, couponPrice, originalPrice and couponAmount are plain doubles that are never rounded
     * here, so a caller that adds 0.1 and 0.2 sees 0.30000000000000004 unless it formats the
     * result.
     */
    @SerializedName("e")
    private double price;
    @SerializedName("f")
    private double couponPrice;
    @SerializedName("g")
    private long goodsId;
    @SerializedName("h")
    private String goodsTitle;
    /**
     * salesCount, favorCount and commentCount are ints and become 0 when their keys are absent.
     */
    @SerializedName("i")
    private int salesCount;
    @SerializedName("j")
    private int favorCount;
    @SerializedName("k")
    private int commentCount;
    @SerializedName("l")
    private String shopName;
    @SerializedName("m")
    private double rating;
    @SerializedName("n")
    private double commissionRate;
    @SerializedName("o")
    private int couponType;
    @SerializedName("p")
    private double couponAmount;
    @SerializedName("q")
    private int couponCount;
    @SerializedName("r")
    private String picUrl;
    @SerializedName("s")
    private long shopId;
    @SerializedName("t")
    private String mainImage;
    @SerializedName("u")
    private double shopScore;
    /**
     * imageList is null, not empty, when key v is absent, so callers must check it before
     * iterating; when the key is present Gson builds the list as an ArrayList.
     */
    @SerializedName("v")
    private List<String> imageList;
    @SerializedName("w")
    private String videoUrl;
    @SerializedName("x")
    private long startTime;
    @SerializedName("y")
    private long endTime;
    @SerializedName("z")
    private double discountRate;

    public double getPrice() {
        return price;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public String getShopName() {
        return shopName;
    }

    public double getRating() {
        return rating;
    }

    public double getCommissionRate() {
        return commissionRate;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getMainImage() {
        return mainImage;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public long getEndTime() {
        return endTime;
    }

    public double getExtraPrice() {
        return extraPrice;
    }

    public long getDeadline() {
        return deadline;
    }
}
