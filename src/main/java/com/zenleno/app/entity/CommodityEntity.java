/*
 * A stored product record with plain fields. The field names are the JSON keys of the product, so
 * Gson can fill it by reflection through the no-argument constructor, and the full constructor
 * sets every field at once. The price and sales getters return the plain field when it is set and
 * fall back to the "_f" field when it is null, so code reading a stored product gets a value
 * whichever of the two names was written. All prices, sales and times besides add_time are kept as
 * strings.
 */
package com.zenleno.app.entity;

/**
 * A stored product: a favourite (local_type 1) or a footprint (local_type 0) of one user, with the
 * platform it came from in source. Field names are the product JSON keys, so a Gson round trip fills it.
 */
public class CommodityEntity {

    /**
     * A boxed Long, so a record not yet stored can carry null here.
     */
    private Long id;
    private String itemid;
    private long add_time;
    private int user_id;
    private int source;
    /**
     * Together with user_id, tells which user's list and which kind of list the record belongs to.
     */
    private int local_type;
    private String r1;
    private String itemshorttitle;
    /**
     * Each of the three values has a plain field and an "_f" field; the getters without the suffix
     * pick between them.
     */
    private String itemendprice;
    private String itemendprice_f;
    private String itemprice;
    private String itemprice_f;
    private String itemsale;
    private String itemsale_f;
    private String sellernick;
    private String couponmoney;
    private String itempic;
    private String shoptype;
    private String seller_name;
    private String couponendtime;
    private String product_id;
    private String pid;
    private String shopid;

    /**
     * Needed for Gson and other reflective construction; every field keeps its default.
     */
    public CommodityEntity() {
    }

    /**
     * Takes every field in declaration order; all the arguments are strings apart from id,
     * add_time, user_id, source and local_type.
     */
    public CommodityEntity(Long id, String itemid, long add_time, int user_id, int source, int local_type, String r1, String itemshorttitle, String itemendprice, String itemendprice_f, String itemprice, String itemprice_f, String itemsale, String itemsale_f, String sellernick, String couponmoney, String itempic, String shoptype, String seller_name, String couponendtime, String product_id, String pid, String shopid) {
        this.id = id;
        this.itemid = itemid;
        this.add_time = add_time;
        this.user_id = user_id;
        this.source = source;
        this.local_type = local_type;
        this.r1 = r1;
        this.itemshorttitle = itemshorttitle;
        this.itemendprice = itemendprice;
        this.itemendprice_f = itemendprice_f;
        this.itemprice = itemprice;
        this.itemprice_f = itemprice_f;
        this.itemsale = itemsale;
        this.itemsale_f = itemsale_f;
        this.sellernick = sellernick;
        this.couponmoney = couponmoney;
        this.itempic = itempic;
        this.shoptype = shoptype;
        this.seller_name = seller_name;
        this.couponendtime = couponendtime;
        this.product_id = product_id;
        this.pid = pid;
        this.shopid = shopid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getLocal_type() {
        return local_type;
    }

    public void setLocal_type(int local_type) {
        this.local_type = local_type;
    }

    public String getR1() {
        return r1;
    }

    public void setR1(String r1) {
        this.r1 = r1;
    }

    public String getItemshorttitle() {
        return itemshorttitle;
    }

    public void setItemshorttitle(String itemshorttitle) {
        this.itemshorttitle = itemshorttitle;
    }

    /** The value the detail screen stored, under this name or its "_f" name. */
    public String getItemendprice() {
        // Any non-null plain value wins, even an empty one. For example, a null itemendprice with
        // itemendprice_f set to "9.9" returns "9.9", and when both are null the result is null.
        return itemendprice != null ? itemendprice : itemendprice_f;
    }

    public void setItemendprice(String itemendprice) {
        this.itemendprice = itemendprice;
    }

    public String getItemendprice_f() {
        // Returns only the "_f" field, without the fallback the plain getter uses.
        return itemendprice_f;
    }

    public void setItemendprice_f(String itemendprice_f) {
        this.itemendprice_f = itemendprice_f;
    }

    /** The value the detail screen stored, under this name or its "_f" name. */
    public String getItemprice() {
        // Same rule as the end price: a non-null itemprice is returned, otherwise itemprice_f.
        return itemprice != null ? itemprice : itemprice_f;
    }

    public void setItemprice(String itemprice) {
        this.itemprice = itemprice;
    }

    public String getItemprice_f() {
        // Returns only the "_f" field, without the fallback the plain getter uses.
        return itemprice_f;
    }

    public void setItemprice_f(String itemprice_f) {
        this.itemprice_f = itemprice_f;
    }

    /** The value the detail screen stored, under this name or its "_f" name. */
    public String getItemsale() {
        // A non-null itemsale is returned, otherwise itemsale_f, so a record with only the "_f"
        // value still shows its sales.
        return itemsale != null ? itemsale : itemsale_f;
    }

    public void setItemsale(String itemsale) {
        this.itemsale = itemsale;
    }

    public String getItemsale_f() {
        // Returns only the "_f" field, without the fallback the plain getter uses.
        return itemsale_f;
    }

    public void setItemsale_f(String itemsale_f) {
        // Setting only this value is enough for getItemsale while itemsale stays null.
        this.itemsale_f = itemsale_f;
    }

    public String getSellernick() {
        return sellernick;
    }

    public void setSellernick(String sellernick) {
        this.sellernick = sellernick;
    }

    public String getCouponmoney() {
        return couponmoney;
    }

    public void setCouponmoney(String couponmoney) {
        this.couponmoney = couponmoney;
    }

    public String getItempic() {
        return itempic;
    }

    public void setItempic(String itempic) {
        this.itempic = itempic;
    }

    public String getShoptype() {
        return shoptype;
    }

    public void setShoptype(String shoptype) {
        this.shoptype = shoptype;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getCouponendtime() {
        return couponendtime;
    }

    public void setCouponendtime(String couponendtime) {
        this.couponendtime = couponendtime;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }
}
