/*
 * Holds one reply listing industries: a code, a message and the industries as DataBean entries,
 * each with an int id and an industryName, kept in plain fields with getters and setters.
 */
package com.belmevel.flb.bean;

import java.util.List;

/**
 * Industries offered as tabs.
 */
public class SelectIndustryBeans {

    private int code;
    private String msg;
    /**
     * Null until setData runs; the list is stored as given, not copied, so the caller and this
     * bean share it.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String industryName;

        public int getId() {
            return id;
        }

        public String getIndustryName() {
            return industryName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }
    }
}
