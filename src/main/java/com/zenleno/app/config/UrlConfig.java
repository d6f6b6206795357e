package com.zenleno.app.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Address parts used to build image and shop links, and the category position cache.
 */
public class UrlConfig {
    /** asks the image CDN for a 310px thumbnail */
    public static String smallImageSuffix = "_310x310.jpg";
    /** asks the image CDN for a 600px image */
    public static String largeImageSuffix = "_600x600.jpg";
    /** the shop page address; the seller id follows */
    public static String shopUrlPrefix = "https://shop.m.taobao.com/shop/shop_index.htm?user_id=";
    /** category group id to the position of the group's first sub-category in the combined list */
    public static Map<String, Integer> urlCache = new HashMap<>();
}
