/*
 * Turns any Throwable from a network call into an ApiException with a fixed code: 10001 for JSON
 * or date parse failures, 10002 for connect, unknown-host and timeout failures, 10003 for HTTP
 * status failures, and 10000 for anything else. The message is copied from the Throwable and may
 * be null.
 */
package com.zenleno.app.exception;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ApiExceptionMapper {
    public static ApiException toApiException(Throwable e) {
        if ((e instanceof JsonParseException)|| (e instanceof JSONException)||(e instanceof ParseException)) {
            return new ApiException(10001,e.getMessage());
        }else if(e instanceof ConnectException){
            return new ApiException(10002,e.getMessage());
        }else if((e instanceof HttpException)|| (e instanceof com.bumptech.glide.load.HttpException)){
            // Both Retrofit's and Glide's HttpException are matched; they are unrelated classes
            // that share a simple name.
            return new ApiException(10003,e.getMessage());
        }else if((e instanceof UnknownHostException)|| (e instanceof SocketTimeoutException)){
            return new ApiException(10002,e.getMessage());
        }else if(e instanceof ApiException){
            // An ApiException is returned unchanged, so a code set by a result mapper survives
            // being mapped again.
            return (ApiException) e;
        } else {
            return new ApiException(10000,e.getMessage());
        }
    }
}
