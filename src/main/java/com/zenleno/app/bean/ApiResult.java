/*
 * Generic response envelope that adds a typed payload, read from the JSON key "data", to the
 * fields of BaseResponse.
 */
package com.zenleno.app.bean;

import com.google.gson.annotations.SerializedName;

public class ApiResult<T> extends BaseResponse {
    /**
     * Gson needs the full parameterized type, such as one built with a TypeToken, to build T;
     * parsing with the raw ApiResult.class yields a generic map instead.
     */
    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
