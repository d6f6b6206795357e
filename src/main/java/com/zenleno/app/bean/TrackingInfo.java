/*
 * Serves as the base tracking record, with six fields bound to JSON keys "a" to "f". Each field
 * has a setter, so instances can be built in code as well as parsed by Gson. BasicTrackingInfo
 * adds nothing, and ExtendedTrackingInfo continues the keys at "g".
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

public class TrackingInfo {
    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * sourceUrl can be set but has no getter; Gson still writes it under "d" when it serializes
     * the object.
     */
    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @SerializedName("a")
    private int sourceType;

    @SerializedName("b")
    private String sourceName;

    @SerializedName("c")
    private long timestamp;

    @SerializedName("d")
    private String sourceUrl;

    @SerializedName("e")
    private int level;

    @SerializedName("f")
    private int flag;
}
