/*
 * Gson model of a status reply whose "statusMessage" value is a JSON array read into a list of
 * strings.
 */
package com.zenleno.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatusResponse {

    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("statusMessage")
    private List<String> statusMessage;

    public int getStatusCode() {
        return statusCode;
    }

    public List<String> getStatusMessage() {
        return statusMessage;
    }
}
