/*
 * Describes one downloadable file: a version range, its path, size, checksum, cover and icon, plus
 * status, progress and tip fields that the app sets through setters. The JSON keys are single
 * letters, so renaming a Java field is harmless. Changing an annotation value breaks reading of
 * JSON written with the old key.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

public class DownloadInfo {
    @SerializedName(value = "a")
    private int minVersion;
    @SerializedName(value = "b")
    private int maxVersion;
    @SerializedName(value = "c")
    private String filePath;
    @SerializedName(value = "d")
    private long fileSize;
    /**
     * coverUrl and iconUrl are public, so code can read or write them directly as well as through
     * their accessors.
     */
    @SerializedName(value = "e")
    public String coverUrl;
    @SerializedName(value = "f")
    private String md5;

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @SerializedName(value = "g")
    public String iconUrl;

    /**
     * Gson leaves status and progress at 0 and tip at null when their keys are absent from the
     * JSON.
     */
    @SerializedName(value = "h")
    private int status;
    @SerializedName(value = "i")
    private int progress;
    @SerializedName(value = "j")
    private String tip;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getMinVersion() {
        return minVersion;
    }

    public void setMinVersion(int minVersion) {
        this.minVersion = minVersion;
    }

    public int getMaxVersion() {
        return maxVersion;
    }

    public void setMaxVersion(int maxVersion) {
        this.maxVersion = maxVersion;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
