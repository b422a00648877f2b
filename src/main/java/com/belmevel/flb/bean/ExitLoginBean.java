/*
 * Holds the logout reply's status code and message; code stays 0 and msg stays null when the reply
 * leaves them out.
 */
package com.belmevel.flb.bean;

/**
 * Reply of the logout request.
 */
public class ExitLoginBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
