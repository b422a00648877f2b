/*
 * Holds a result of an int code, an int total, a message and a list of RowsBean rows. Each row has
 * an id, a title, area and industry names, a startPrice and biddingSort kept as strings, and Date
 * values for creation, start and end. Setters store and getters return the values unchanged, with
 * no checks between fields.
 */
package com.belmevel.flb.bean;

import java.util.Date;
import java.util.List;

public class PMBeanFY {

    private int code;
    private int total;
    private String msg;
    /**
     * The getter returns this same list, not a copy.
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
        /**
         * startPrice is text, so sorting or comparing rows by it is lexical unless it is parsed
         * first. For example, "900" sorts after "1000" as a string.
         */
        private String startPrice;
        private String industryName;
        private String biddingSort;
        /**
         * No check ties startTime to endTime, so a row may hold an endTime earlier than its
         * startTime. Either may be null if never set.
         */
        private Date startTime;
        private Date endTime;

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

        public String getStartPrice() {
            return startPrice;
        }

        public String getIndustryName() {
            return industryName;
        }

        public String getBiddingSort() {
            return biddingSort;
        }

        public Date getStartTime() {
            return startTime;
        }

        public Date getEndTime() {
            return endTime;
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

        public void setStartPrice(String startPrice) {
            this.startPrice = startPrice;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }

        public void setBiddingSort(String biddingSort) {
            this.biddingSort = biddingSort;
        }

        public void setStartTime(Date startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(Date endTime) {
            this.endTime = endTime;
        }
    }
}
