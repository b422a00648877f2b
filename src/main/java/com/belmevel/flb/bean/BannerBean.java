package com.belmevel.flb.bean;

/**
 * Reply that only carries a status code (the feedback submit reads it).
 */
public class BannerBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
