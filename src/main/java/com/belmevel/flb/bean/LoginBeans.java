package com.belmevel.flb.bean;

/**
 * Reply of the SMS code request.
 */
public class LoginBeans {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
