/*
 * The fields are only set, never read, and Gson writes them under the snake-case keys shown. Gson
 * leaves out null fields by default, so any detail not set is absent from the request.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The device details sent with a code request.
 */
public class DeviceInfo {

    @SerializedName("brand")
    private String brand;
    @SerializedName("model")
    private String model;
    @SerializedName("os_version")
    private String osVersion;
    @SerializedName("device_id")
    private String deviceId;

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
