/*
 * Holds per-field validation messages. Each of username, mobile, password and smscode maps to a
 * list of message strings, next to a general name and message.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FieldErrors {
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "message")
    private String message;
    @SerializedName(value = "username")
    private List<String> usernameErrors;
    @SerializedName(value = "mobile")
    private List<String> mobileErrors;
    @SerializedName(value = "password")
    private List<String> passwordErrors;
    @SerializedName(value = "smscode")
    private List<String> smscodeErrors;

    /**
     * Returns null, not an empty list, when the JSON has no "mobile" key; the other getters behave
     * the same way.
     */
    public List<String> getMobileErrors() {
        return mobileErrors;
    }

    public List<String> getPasswordErrors() {
        return passwordErrors;
    }

    public List<String> getSmscodeErrors() {
        return smscodeErrors;
    }
}
