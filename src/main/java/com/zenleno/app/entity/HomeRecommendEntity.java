/*
 * Holds one home-page recommendation as a plain mutable bean: a boxed Long key, two int fields and
 * a long run of String fields. Values go in through the all-arguments constructor, or through the
 * no-argument constructor followed by setters, and come back unchanged from the getters. Nothing
 * is computed, parsed or validated, so number-like and time-like text stays a String until a
 * caller converts it. No equals, hashCode or toString is defined, so two instances holding
 * identical data are unequal under equals and print as object references. The class extends
 * nothing, and it shares no type with NewMemberFreeEntity even though their field lists nearly
 * match, so moving data between them means copying field by field.
 */
package com.zenleno.app.entity;

/**
 * A product recommended on the home page, as stored locally.
 */
public class HomeRecommendEntity {

    /**
     * A boxed Long rather than a primitive, so it stays null on an instance built with the
     * no-argument constructor until setId runs; any unboxing must handle that null first.
     */
    private Long id;
    /**
     * A primitive int, so it defaults to 0 when never set, and an explicit 0 cannot be told apart
     * from an unset value. It is a separate field from the String userid further down, and the two
     * are never kept in step.
     */
    private int user_id;
    /**
     * Also a primitive int defaulting to 0, with no range enforced. It is the one field whose name
     * differs from NewMemberFreeEntity, which holds special_type in this position.
     */
    private int cid;
    /**
     * product_id and itemid are independent Strings; nothing here links them, so setting one never
     * updates the other.
     */
    private String product_id;
    private String itemid;
    private String seller_id;
    private String itemtitle;
    private String itemshorttitle;
    private String itemdesc;
    /**
     * Kept as text, not as a number: no parsing, rounding or format check happens, so a value such
     * as "19.90" is stored and returned exactly as given. A caller doing arithmetic must parse it
     * and handle a NumberFormatException for text such as "abc".
     */
    private String itemprice;
    private String itemsale;
    /**
     * itemsale and itemsale2 are separate fields with their own accessors; nothing derives one
     * from the other or keeps them equal.
     */
    private String itemsale2;
    private String todaysale;
    private String itempic;
    /**
     * Independent of itempic; writing either picture field leaves the other unchanged.
     */
    private String itempic_copy;
    private String fqcat;
    private String itemendprice;
    private String shoptype;
    private String tktype;
    private String tkrates;
    private String cuntao;
    private String tkmoney;
    private String couponurl;
    /**
     * Another amount held as a String, with the same parsing rule as itemprice: no conversion
     * happens inside this class.
     */
    private String couponmoney;
    private String couponsurplus;
    private String couponreceive;
    /**
     * A second field beside couponreceive, stored and returned on its own like itemsale2.
     */
    private String couponreceive2;
    private String todaycouponreceive;
    private String couponnum;
    private String couponexplain;
    /**
     * Coupon start and end times are plain Strings, so no date parsing or ordering check is done;
     * whatever pair is given is stored as is.
     */
    private String couponstarttime;
    private String couponendtime;
    private String start_time;
    private String end_time;
    /**
     * starttime and start_time are different fields with nearly identical names, so getStarttime
     * and getStart_time can return different values; choose the accessor by exact spelling.
     */
    private String starttime;
    private String isquality;
    private String report_status;
    private String is_brand;
    private String is_live;
    private String guide_article;
    private String videoid;
    private String activity_type;
    private String general_index;
    private String planlink;
    private String seller_name;
    /**
     * This String userid has no tie in code to the int user_id; each has its own getter and setter
     * pair.
     */
    private String userid;
    private String sellernick;
    private String online_users;
    private String original_img;
    private String original_article;
    private String discount;
    private String is_explosion;
    private String me;
    private String activityid;
    private String coupon_condition;
    private String taobao_image;

    /**
     * Leaves id and every String field null and both int fields at 0; the caller fills fields
     * afterwards through the setters.
     */
    public HomeRecommendEntity() {
    }

    /**
     * Assigns each parameter to the same-named field, in declaration order. Since almost every
     * parameter is a String, two swapped arguments still compile and land in the wrong fields, so
     * calls must follow this order exactly. Null is accepted for id and for every String, and no
     * value is checked.
     */
    public HomeRecommendEntity(Long id, int user_id, int cid, String product_id, String itemid, String seller_id, String itemtitle, String itemshorttitle, String itemdesc, String itemprice, String itemsale, String itemsale2, String todaysale, String itempic, String itempic_copy, String fqcat, String itemendprice, String shoptype, String tktype, String tkrates, String cuntao, String tkmoney, String couponurl, String couponmoney, String couponsurplus, String couponreceive, String couponreceive2, String todaycouponreceive, String couponnum, String couponexplain, String couponstarttime, String couponendtime, String start_time, String end_time, String starttime, String isquality, String report_status, String is_brand, String is_live, String guide_article, String videoid, String activity_type, String general_index, String planlink, String seller_name, String userid, String sellernick, String online_users, String original_img, String original_article, String discount, String is_explosion, String me, String activityid, String coupon_condition, String taobao_image) {
        this.id = id;
        this.user_id = user_id;
        this.cid = cid;
        this.product_id = product_id;
        this.itemid = itemid;
        this.seller_id = seller_id;
        this.itemtitle = itemtitle;
        this.itemshorttitle = itemshorttitle;
        this.itemdesc = itemdesc;
        this.itemprice = itemprice;
        this.itemsale = itemsale;
        this.itemsale2 = itemsale2;
        this.todaysale = todaysale;
        this.itempic = itempic;
        this.itempic_copy = itempic_copy;
        this.fqcat = fqcat;
        this.itemendprice = itemendprice;
        this.shoptype = shoptype;
        this.tktype = tktype;
        this.tkrates = tkrates;
        this.cuntao = cuntao;
        this.tkmoney = tkmoney;
        this.couponurl = couponurl;
        this.couponmoney = couponmoney;
        this.couponsurplus = couponsurplus;
        this.couponreceive = couponreceive;
        this.couponreceive2 = couponreceive2;
        this.todaycouponreceive = todaycouponreceive;
        this.couponnum = couponnum;
        this.couponexplain = couponexplain;
        this.couponstarttime = couponstarttime;
        this.couponendtime = couponendtime;
        this.start_time = start_time;
        this.end_time = end_time;
        this.starttime = starttime;
        this.isquality = isquality;
        this.report_status = report_status;
        this.is_brand = is_brand;
        this.is_live = is_live;
        this.guide_article = guide_article;
        this.videoid = videoid;
        this.activity_type = activity_type;
        this.general_index = general_index;
        this.planlink = planlink;
        this.seller_name = seller_name;
        this.userid = userid;
        this.sellernick = sellernick;
        this.online_users = online_users;
        this.original_img = original_img;
        this.original_article = original_article;
        this.discount = discount;
        this.is_explosion = is_explosion;
        this.me = me;
        this.activityid = activityid;
        this.coupon_condition = coupon_condition;
        this.taobao_image = taobao_image;
    }

    /**
     * Returns the boxed value, which may be null; assigning it straight to a long unboxes it and
     * throws NullPointerException in that case.
     */
    public Long getId() {
        return id;
    }

    /**
     * Accepts null, which puts the key back to its state after the no-argument constructor.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns 0 both when 0 was set and when nothing was ever set.
     */
    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getCid() {
        return cid;
    }

    /**
     * Any int is stored as given, negatives included; no range is checked.
     */
    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getItemtitle() {
        return itemtitle;
    }

    public void setItemtitle(String itemtitle) {
        this.itemtitle = itemtitle;
    }

    public String getItemshorttitle() {
        return itemshorttitle;
    }

    public void setItemshorttitle(String itemshorttitle) {
        this.itemshorttitle = itemshorttitle;
    }

    public String getItemdesc() {
        return itemdesc;
    }

    public void setItemdesc(String itemdesc) {
        this.itemdesc = itemdesc;
    }

    /**
     * Returns the stored text untouched: after setItemprice("19.90") this gives the String
     * "19.90", not a numeric value.
     */
    public String getItemprice() {
        return itemprice;
    }

    public void setItemprice(String itemprice) {
        this.itemprice = itemprice;
    }

    public String getItemsale() {
        return itemsale;
    }

    public void setItemsale(String itemsale) {
        this.itemsale = itemsale;
    }

    public String getItemsale2() {
        return itemsale2;
    }

    public void setItemsale2(String itemsale2) {
        this.itemsale2 = itemsale2;
    }

    public String getTodaysale() {
        return todaysale;
    }

    public void setTodaysale(String todaysale) {
        this.todaysale = todaysale;
    }

    public String getItempic() {
        return itempic;
    }

    public void setItempic(String itempic) {
        this.itempic = itempic;
    }

    public String getItempic_copy() {
        return itempic_copy;
    }

    public void setItempic_copy(String itempic_copy) {
        this.itempic_copy = itempic_copy;
    }

    public String getFqcat() {
        return fqcat;
    }

    public void setFqcat(String fqcat) {
        this.fqcat = fqcat;
    }

    public String getItemendprice() {
        return itemendprice;
    }

    public void setItemendprice(String itemendprice) {
        this.itemendprice = itemendprice;
    }

    public String getShoptype() {
        return shoptype;
    }

    public void setShoptype(String shoptype) {
        this.shoptype = shoptype;
    }

    public String getTktype() {
        return tktype;
    }

    public void setTktype(String tktype) {
        this.tktype = tktype;
    }

    public String getTkrates() {
        return tkrates;
    }

    public void setTkrates(String tkrates) {
        this.tkrates = tkrates;
    }

    public String getCuntao() {
        return cuntao;
    }

    public void setCuntao(String cuntao) {
        this.cuntao = cuntao;
    }

    public String getTkmoney() {
        return tkmoney;
    }

    public void setTkmoney(String tkmoney) {
        this.tkmoney = tkmoney;
    }

    public String getCouponurl() {
        return couponurl;
    }

    public void setCouponurl(String couponurl) {
        this.couponurl = couponurl;
    }

    public String getCouponmoney() {
        return couponmoney;
    }

    public void setCouponmoney(String couponmoney) {
        this.couponmoney = couponmoney;
    }

    public String getCouponsurplus() {
        return couponsurplus;
    }

    public void setCouponsurplus(String couponsurplus) {
        this.couponsurplus = couponsurplus;
    }

    public String getCouponreceive() {
        return couponreceive;
    }

    public void setCouponreceive(String couponreceive) {
        this.couponreceive = couponreceive;
    }

    public String getCouponreceive2() {
        return couponreceive2;
    }

    public void setCouponreceive2(String couponreceive2) {
        this.couponreceive2 = couponreceive2;
    }

    public String getTodaycouponreceive() {
        return todaycouponreceive;
    }

    public void setTodaycouponreceive(String todaycouponreceive) {
        this.todaycouponreceive = todaycouponreceive;
    }

    public String getCouponnum() {
        return couponnum;
    }

    public void setCouponnum(String couponnum) {
        this.couponnum = couponnum;
    }

    public String getCouponexplain() {
        return couponexplain;
    }

    public void setCouponexplain(String couponexplain) {
        this.couponexplain = couponexplain;
    }

    public String getCouponstarttime() {
        return couponstarttime;
    }

    public void setCouponstarttime(String couponstarttime) {
        this.couponstarttime = couponstarttime;
    }

    public String getCouponendtime() {
        return couponendtime;
    }

    public void setCouponendtime(String couponendtime) {
        this.couponendtime = couponendtime;
    }

    /**
     * Reads start_time, the underscored field, not starttime.
     */
    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * Reads starttime, the field without the underscore, which no other accessor touches.
     */
    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getIsquality() {
        return isquality;
    }

    public void setIsquality(String isquality) {
        this.isquality = isquality;
    }

    public String getReport_status() {
        return report_status;
    }

    public void setReport_status(String report_status) {
        this.report_status = report_status;
    }

    public String getIs_brand() {
        return is_brand;
    }

    public void setIs_brand(String is_brand) {
        this.is_brand = is_brand;
    }

    public String getIs_live() {
        return is_live;
    }

    public void setIs_live(String is_live) {
        this.is_live = is_live;
    }

    public String getGuide_article() {
        return guide_article;
    }

    public void setGuide_article(String guide_article) {
        this.guide_article = guide_article;
    }

    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public String getGeneral_index() {
        return general_index;
    }

    public void setGeneral_index(String general_index) {
        this.general_index = general_index;
    }

    public String getPlanlink() {
        return planlink;
    }

    public void setPlanlink(String planlink) {
        this.planlink = planlink;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    /**
     * Reads the String userid; the int field is read through getUser_id instead.
     */
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getSellernick() {
        return sellernick;
    }

    public void setSellernick(String sellernick) {
        this.sellernick = sellernick;
    }

    public String getOnline_users() {
        return online_users;
    }

    public void setOnline_users(String online_users) {
        this.online_users = online_users;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public String getOriginal_article() {
        return original_article;
    }

    public void setOriginal_article(String original_article) {
        this.original_article = original_article;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getIs_explosion() {
        return is_explosion;
    }

    public void setIs_explosion(String is_explosion) {
        this.is_explosion = is_explosion;
    }

    public String getMe() {
        return me;
    }

    public void setMe(String me) {
        this.me = me;
    }

    public String getActivityid() {
        return activityid;
    }

    public void setActivityid(String activityid) {
        this.activityid = activityid;
    }

    public String getCoupon_condition() {
        return coupon_condition;
    }

    public void setCoupon_condition(String coupon_condition) {
        this.coupon_condition = coupon_condition;
    }

    public String getTaobao_image() {
        return taobao_image;
    }

    /**
     * The last setter in the class. Like every other setter here, it only stores the reference it
     * is given, with no null check.
     */
    public void setTaobao_image(String taobao_image) {
        this.taobao_image = taobao_image;
    }
}
