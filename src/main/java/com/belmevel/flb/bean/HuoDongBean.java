package com.belmevel.flb.bean;

/**
 * Reply of the promotion calls: data tells whether the user has joined.
 */
public class HuoDongBean {

    private int code;
    private String msg;
    private boolean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
