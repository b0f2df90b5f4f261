/*
 * Generic reply envelope whose type parameter is each endpoint's payload, so one class serves
 * lists, pages and plain strings alike. The code defaults to 0 and the other fields to null until
 * filled.
 */
package com.pelvelin.media.net;

/**
 * Envelope of every API reply: {@code {code, msg, data}}; code 1 means failure (see RetrofitCallback).
 */
public class DataObject<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
