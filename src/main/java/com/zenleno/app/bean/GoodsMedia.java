/*
 * Holds the media part of a goods item from Gson: gallery URLs, video URLs and a shop logo URL,
 * under the same keys GoodsDetail uses. Only the gallery list and the logo URL have getters.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsMedia {
    public List<String> getGoodsGalleryUrls() {
        return goodsGalleryUrls;
    }

    public String getMallImgUrl() {
        return mallImgUrl;
    }

    @SerializedName("goods_gallery_urls")
    private List<String> goodsGalleryUrls;  // 商品轮播图列表

    @SerializedName("video_urls")
    private List<String> videoUrls;  // 商品视频列表

    @SerializedName("mall_img_url")
    private String mallImgUrl;  // 店铺logo
}
