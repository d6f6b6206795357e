/*
 * Describes one goods item as Gson parses it from snake_case keys: title, images, shop, prices,
 * coupon, commission and tag data, plus the share links inherited from ShareLinks. Getters expose
 * a subset of the fields, and only the gallery URLs and the shop logo URL have setters, so those
 * two can be replaced after parsing; GoodsMedia carries the same two keys. ShareLinks does not
 * implement Serializable, so Java serialization writes only the fields declared here. On reading,
 * it rebuilds the inherited links through the ShareLinks no-arg constructor, which leaves them
 * null.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GoodsDetail extends ShareLinks implements Serializable {
    public long getCouponDiscount() {
        return couponDiscount;
    }

    /**
     * Returns goods_desc; desc_txt is a separate field read through getDescTxt.
     */
    public String getDesc() {
        return goodsDesc;
    }

    public String getGoodsImageUrl() {
        return goodsImageUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsThumbnailUrl() {
        return goodsThumbnailUrl;
    }

    /**
     * Gson leaves this false when has_coupon is absent, so false does not tell "no coupon" apart
     * from "not sent".
     */
    public boolean isHasCoupon() {
        return hasCoupon;
    }

    public String getLgstTxt() {
        return lgstTxt;
    }

    public String getMallName() {
        return mallName;
    }

    public int getMerchantType() {
        return merchantType;
    }

    /**
     * Prices, coupon amounts and rates in this class are longs, so Gson rejects a fractional JSON
     * value such as 12.5 instead of rounding it.
     */
    public long getMinGroupPrice() {
        return minGroupPrice;
    }

    public long getMinNormalPrice() {
        return minNormalPrice;
    }

    public String getSalesTip() {
        return salesTip;
    }

    public String getSearchId() {
        return searchId;
    }

    public long getPredictPromotionRate() {
        return predictPromotionRate;
    }

    public String getGoodsSign() {
        return goodsSign;
    }

    public long getPromotionRate() {
        return promotionRate;
    }

    /**
     * Returns the parsed list itself, or null when goods_gallery_urls was absent, so callers must
     * check for null before iterating.
     */
    public List<String> getGoodsGalleryUrls() {
        return goodsGalleryUrls;
    }

    /**
     * Stores the given reference without copying it, so later changes to that list show through
     * getGoodsGalleryUrls.
     */
    public void setGoodsGalleryUrls(List<String> goodsGalleryUrls) {
        this.goodsGalleryUrls = goodsGalleryUrls;
    }

    public String getMallImgUrl() {
        return mallImgUrl;
    }

    public void setMallImgUrl(String mallImgUrl) {
        this.mallImgUrl = mallImgUrl;
    }

    public String getDescTxt() {
        return descTxt;
    }

    public String getServTxt() {
        return servTxt;
    }

    @SerializedName("search_id")
    private String searchId;  // 搜索ID

    @SerializedName("goods_gallery_urls")
    private List<String> goodsGalleryUrls;  // 商品轮播图列表

    @SerializedName("video_urls")
    private List<String> videoUrls;  // 商品视频列表

    @SerializedName("goods_thumbnail_url")
    private String goodsThumbnailUrl;  // 商品缩略图url

    @SerializedName("goods_name")
    private String goodsName;  // 商品标题

    @SerializedName("goods_sign")
    private String goodsSign;  // 商品加密串

    @SerializedName("brand_name")
    private String brandName;  // 品牌名称

    @SerializedName("mall_name")
    private String mallName;  // 店铺名称

    @SerializedName("mall_img_url")
    private String mallImgUrl;  // 店铺logo_url

    @SerializedName("merchant_type")
    private int merchantType;  // 店铺类型

    @SerializedName("desc_txt")
    private String descTxt;  // 描述淘客

    @SerializedName("serv_txt")
    private String servTxt;  // 服务淘客

    @SerializedName("lgst_txt")
    private String lgstTxt;  // 物流淘客

    @SerializedName("min_group_price")
    private long minGroupPrice;  // 拼团最低价格

    @SerializedName("min_normal_price")
    private long minNormalPrice;  // 最低价格

    @SerializedName("has_coupon")
    private boolean hasCoupon;  // 是否有优惠券

    @SerializedName("coupon_start_time")
    private long couponStartTime;  // 优惠券开始时间

    @SerializedName("coupon_end_time")
    private long couponEndTime;  // 优惠券结束时间

    @SerializedName("coupon_discount")
    private long couponDiscount;  // 优惠券金额

    @SerializedName("has_mall_coupon")
    private boolean hasMallCoupon;  // 是否有店铺优惠券

    @SerializedName("mall_coupon_remain_quantity")
    private long mallCouponRemainQuantity;  // 商户券剩余数量

    @SerializedName("mall_coupon_end_time")
    private long mallCouponEndTime;  // 商户券结束时间

    @SerializedName("promotion_rate")
    private long promotionRate;  // 佣金比例

    @SerializedName("predict_promotion_rate")
    private long predictPromotionRate;  // 预估佣金比例

    @SerializedName("activity_type")
    private int activityType;  // 活动类型

    /**
     * Read by getGoodsImageUrl and separate from goods_thumbnail_url, which has its own getter.
     */
    @SerializedName("goods_image_url")
    private String goodsImageUrl;

    @SerializedName("goods_desc")
    private String goodsDesc;

    /**
     * Kept as text, so getSalesTip returns the server's string unchanged rather than a number.
     */
    @SerializedName("sales_tip")
    private String salesTip;  // 销售数量

    @SerializedName("only_scene_auth")
    private boolean onlySceneAuth;  // 是否仅场景推广

    @SerializedName("clt_cpn_discount")
    private long cltCpnDiscount;  // 会员券金额

    @SerializedName("clt_cpn_min_amt")
    private long cltCpnMinAmt;  // 会员券最低金额

    @SerializedName("clt_cpn_end_time")
    private long cltCpnEndTime;  // 会员券结束时间

    @SerializedName("coupon_min_order_amount")
    private long couponMinOrderAmount;  // 优惠券最低订单金额

    @SerializedName("extra_coupon_amount")
    private long extraCouponAmount;  // 可额外领取的优惠券金额

    @SerializedName("unified_tags")
    private List<String> unifiedTags;  //商品标签
}
