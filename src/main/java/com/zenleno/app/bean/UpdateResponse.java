/*
 * Reads a list of app update records, each with ids, a version string, change log, force flag,
 * package link, size, checksum and a shown-today flag. localFileMd5 and todayShow also have
 * setters, so the app can record a local checksum and a shown flag on the same object.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateResponse extends BaseResponse {
    @SerializedName(value = "data")
    private List<AppUpdate> updates;

    public static class AppUpdate {
        @SerializedName(value = "id")
        private int updateId;
        @SerializedName(value = "vid")
        private int versionId;
        @SerializedName(value = "nextvid")
        private int nextVersionId;
        @SerializedName(value = "version")
        private String version;
        @SerializedName(value = "update_log")
        private String updateLog;
        /**
         * A raw int from "force_update"; this class does not turn it into a boolean.
         */
        @SerializedName(value = "force_update")
        private int forceUpdate;
        @SerializedName(value = "apk_url")
        private String apkUrl;
        /**
         * Kept as text, so a size sent as a number is stored as its literal digits.
         */
        @SerializedName(value = "apk_size")
        private String apkSize;
        @SerializedName(value = "file_md5")
        private String fileMd5;
        @SerializedName(value = "isTodayShow")
        private boolean todayShow;

        public String getLocalFileMd5() {
            return localFileMd5;
        }

        public void setLocalFileMd5(String localFileMd5) {
            this.localFileMd5 = localFileMd5;
        }

        /**
         * Annotated like the server fields, so a record written out with Gson and read back keeps
         * the locally set checksum under "local_file_md5".
         */
        @SerializedName(value = "local_file_md5")
        private String localFileMd5;

        public String getFileMd5() {
            return fileMd5;
        }

        public boolean isTodayShow() {
            return todayShow;
        }

        public void setTodayShow(boolean todayShow) {
            this.todayShow = todayShow;
        }

        public String getUpdateLog() {
            return updateLog;
        }

        public int getForceUpdate() {
            return forceUpdate;
        }

        public String getApkUrl() {
            return apkUrl;
        }

        public String getVersion() {
            return version;
        }

    }
}
