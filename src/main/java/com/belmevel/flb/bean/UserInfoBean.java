/*
 * Keeps the code, msg and token of that reply in plain fields; token stays null and code stays 0
 * until their setters run.
 */
package com.belmevel.flb.bean;

/**
 * Reply of the SMS login: the session token.
 */
public class UserInfoBean {

    private int code;
    private String msg;
    private String token;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
