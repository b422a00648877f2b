/*
 * Holds a detail reply whose status is in state rather than code, with one record of title,
 * contact, area, images and creation time. Its record has the same fields as GRxqBeanFY.DataBean
 * except detail.
 */
package com.belmevel.flb.bean;

import java.util.Date;

/**
 * Detail of one personal-sale record from the older trade service (status in state).
 */
public class PerSellDetailsBeans {

    /**
     * An int, so a reply without state reads as 0.
     */
    private int state;
    private String msg;
    /**
     * Null when the reply has no data, so getData() must be checked before use.
     */
    private DataBean data;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static so it can be created without an outer instance.
     */
    public static class DataBean {

        private String phone;
        private String imgsPath;
        /**
         * A java.util.Date, so the reply's time must be turned into a Date by whatever fills this
         * bean.
         */
        private Date createTime;
        private String areaName;
        private String title;
        private String linkMan;

        public String getPhone() {
            return phone;
        }

        public String getImgsPath() {
            return imgsPath;
        }

        public Date getCreateTime() {
            return createTime;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getTitle() {
            return title;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setImgsPath(String imgsPath) {
            this.imgsPath = imgsPath;
        }

        public void setCreateTime(Date createTime) {
            this.createTime = createTime;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setLinkMan(String linkMan) {
            this.linkMan = linkMan;
        }
    }
}
