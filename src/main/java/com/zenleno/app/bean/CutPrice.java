/*
 * Gson fills each field from the JSON key named in its annotation. A key missing from the JSON
 * leaves numbers at 0 and strings null. Serializable lets a whole cut be passed between screens,
 * and its getters are read-only.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A price cut the user started: helpers needed in total and still needed, and its time span in
 * seconds.
 */
public class CutPrice implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("goods_name")
    private String goodsName;
    @SerializedName("image_url")
    private String imageUrl;
    /**
     * With leftCount, tells how far the cut has come; for example a total of 5 and 2 left means 3
     * friends have helped.
     */
    @SerializedName("total_count")
    private int totalCount;
    @SerializedName("left_count")
    private int leftCount;
    /**
     * Both bounds of the cut are in seconds, so a millisecond clock value must be divided by 1000
     * before comparing.
     */
    @SerializedName("start_time")
    private long startTime;
    @SerializedName("end_time")
    private long endTime;
    @SerializedName("status")
    private int status;
    @SerializedName("success_status")
    private int successStatus;

    public int getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getLeftCount() {
        return leftCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
    }

    public int getSuccessStatus() {
        return successStatus;
    }
}
