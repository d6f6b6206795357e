/*
 * Checked exception carrying a numeric code, a message and an optional data payload. The message
 * sits in its own field and is never passed to Exception, so Throwable.getMessage() returns null;
 * read it with getErrorMessage().
 */
package com.zenleno.app.exception;

public class ApiException extends Exception{
    private int code;
    private String message;
    private Object data;
    public ApiException(int code,String message,Object data) {
        this.code=code;
        this.message=message;
        this.data=data;
    }

    public ApiException(int code,String message){
        this.code=code;
        this.message=message;
        this.data=null;
    }
    public Object getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }
}
