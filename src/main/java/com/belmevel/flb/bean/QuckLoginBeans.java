package com.belmevel.flb.bean;

/**
 * Reply of the one-click login: the session token.
 */
public class QuckLoginBeans {

    private int code;
    private String token;

    public int getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
