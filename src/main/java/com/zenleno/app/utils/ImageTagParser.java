/*
 * Scans an HTML string for img tags and builds one DetailImageItem per matched tag, in document
 * order. Each item gets the src URL and, when a size attribute of the form WIDTHxHEIGHT is
 * present, the original dimensions plus copies scaled by ShareTextConfig.shareRatio.
 */
package com.zenleno.app.utils;

import com.zenleno.app.bean.DetailImageItem;
import com.zenleno.app.config.ShareTextConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 解析淘宝商品详情中的图片信息的工具类
 */

public class ImageTagParser {

    public static String defaultImgHtml = "<img src=\"http:*\"  width=\"100%\"  alt=\"青柚商城商品详情页\" />";


    /**
     * 解析 html 中的 img 标签，读取 src 以及可选的 size（宽x高）属性
     */
    public static List<DetailImageItem> parseImageTags(String html) {
        ArrayList<DetailImageItem> images = new ArrayList<DetailImageItem>();
        // Only all-lowercase or all-uppercase tag names match, and the lazy group 2 takes the
        // attributes up to the first "/>", "></img>" or ">"; with no match the list comes back
        // empty.
        Pattern imgPattern = Pattern.compile("<(img|IMG)(.*?)(/>|></img>|>)");
        Matcher imgMatcher = imgPattern.matcher(html);
        boolean found = imgMatcher.find();
        if (found) {
            while (found) {
                // 标签内的属性部分
                String attributes = imgMatcher.group(2);
                Pattern srcPattern = Pattern.compile("(src|SRC)=(\"|')(.*?)(\"|')");
                Matcher srcMatcher = srcPattern.matcher(attributes);
                DetailImageItem image;
                if (srcMatcher.find()) {
                    // src字段
                    String src = srcMatcher.group(3);
                    image = new DetailImageItem();
                    image.setUrl(src);
                } else {
                    image = null;
                }
                // 这个是解析大小的
                if (image != null) {
                    Pattern sizePattern = Pattern.compile("(size|SIZE)=(\"|')(.*?)(\"|')");
                    Matcher sizeMatcher = sizePattern.matcher(attributes);
                    if (sizeMatcher.find()) {
                        String size = sizeMatcher.group(3);
                        // For size="750x400" this gives width 750, height 400 and scaled values
                        // floor(750 × shareRatio) and floor(400 × shareRatio); only a lowercase x
                        // splits, and any other part count leaves the sizes unset.
                        String[] sizeParts = size.split("x");
                        if (sizeParts .length== 2) {
                            try {
                                int width = Integer.parseInt(sizeParts[0]);
                                int height = Integer.parseInt(sizeParts[1]);
                                image.setScaledWidth((int) Math.floor(width * ShareTextConfig.shareRatio));
                                image.setScaledHeight((int) Math.floor(height * ShareTextConfig.shareRatio));
                                // 原图
                                image.setWidth(width);
                                image.setHeight(height);
                            } catch (Exception e) {
                                // Both parses run before any setter, so a non-numeric part leaves
                                // the item holding only its URL.
                                LogStub.logError(e.getMessage());
                            }
                        }
                    }
                }
                // A tag without a src adds null here, so callers must expect null entries.
                images.add(image);
                found = imgMatcher.find();
            }
        }
        return images;
    }


}
