/*
 * Holds a result made of an int code, an int total, a message and a list of RowsBean rows, each
 * row carrying an id, a Date creation time and text fields for title, area, industry and cover
 * image. Instances are filled through setters and read back through getters, and no field is
 * checked or derived from another.
 */
package com.belmevel.flb.bean;

import java.util.Date;
import java.util.List;

public class GRBeanFY {

    private int code;
    /**
     * Kept exactly as set. Nothing here compares it with rows.size(), so the two can differ, for
     * example a total of 40 with ten rows.
     */
    private int total;
    private String msg;
    /**
     * The getter and setter pass this list reference through without copying, so changes made to
     * the returned list show up in the bean. It stays null until setRows is called.
     */
    private List<RowsBean> rows;

    public int getCode() {
        return code;
    }

    public int getTotal() {
        return total;
    }

    public String getMsg() {
        return msg;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private int id;
        private Date createTime;
        private String title;
        private String areaName;
        private String industryName;
        private String coverImg;

        public int getId() {
            return id;
        }

        public Date getCreateTime() {
            return createTime;
        }

        public String getTitle() {
            return title;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getIndustryName() {
            return industryName;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCreateTime(Date createTime) {
            this.createTime = createTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }
    }
}
