/*
 * Holds a detail reply as a status code, a message and one record whose title, contact, area,
 * images, text and creation time are read through getters. Unlike PerSellDetailsBeans, it carries
 * its status in code rather than state and adds the detail field.
 */
package com.belmevel.flb.bean;

import java.util.Date;

/**
 * Detail of one personal-sale record (infoIndividual detail).
 */
public class GRxqBeanFY {

    private int code;
    private String msg;
    /**
     * Null when the reply has no data object, so callers must check it before reading the record.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static so it can be created without a GRxqBeanFY instance; each field is null when the reply
     * leaves it out.
     */
    public static class DataBean {

        private String title;
        private String phone;
        private String linkMan;
        /**
         * Typed as java.util.Date, so whatever fills this bean must turn the reply's time value
         * into a Date.
         */
        private Date createTime;
        private String areaName;
        private String imgsPath;
        private String detail;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPhone() {
            return phone;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public Date getCreateTime() {
            return createTime;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getImgsPath() {
            return imgsPath;
        }

        public String getDetail() {
            return detail;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setLinkMan(String linkMan) {
            this.linkMan = linkMan;
        }

        public void setCreateTime(Date createTime) {
            this.createTime = createTime;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setImgsPath(String imgsPath) {
            this.imgsPath = imgsPath;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }
}
