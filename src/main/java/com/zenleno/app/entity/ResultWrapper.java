/*
 * Immutable pair of an int code and a payload of any type T, fixed at construction.
 */
package com.zenleno.app.entity;

public class ResultWrapper<T> {

    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public ResultWrapper(int code, T data) {
        this.code = code;
        this.data = data;
    }
}
