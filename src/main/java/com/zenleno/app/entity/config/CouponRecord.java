/*
 * Plain holder for a coupon entry with no JSON annotations. It is built by the nine-argument
 * constructor, or by the no-argument one followed by setters. Every field has both a getter and a
 * setter, so any part can change after construction.
 */
package com.zenleno.app.entity.config;

public class CouponRecord {
    /**
     * Boxed Long, so the no-argument constructor leaves it null while the int fields start at 0.
     */
    private Long id;
    private int userId;
    private String title;
    private String shopName;
    private String couponCode;
    private String url;
    private String remark;
    private int amount;
    private int usedCount;

    /**
     * Takes arguments in field order. Title, shopName, couponCode, url and remark are five
     * adjacent strings, and amount and usedCount are two adjacent ints, so a swapped pair compiles
     * silently.
     */
    public CouponRecord(Long id, int userId, String title, String shopName, String couponCode, String url, String remark, int amount, int usedCount) {
        this.id = id;
        this.userId = userId;
        this.title = title;
        this.shopName = shopName;
        this.couponCode = couponCode;
        this.url = url;
        this.remark = remark;
        this.amount = amount;
        this.usedCount = usedCount;
    }

    public CouponRecord() {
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

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getUsedCount() {
        return usedCount;
    }

    public void setUsedCount(int usedCount) {
        this.usedCount = usedCount;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
