/*
 * Holds an int code, a message, an int total and a list of RowsBean items, where each row carries
 * an id, descriptive strings, a start price string and three Date timestamps. The accessors only
 * store and return fields, and total is kept apart from rows, so it can differ from rows.size(),
 * for example a total of 120 with a rows list of 10 elements. The class is not Serializable.
 */
package com.belmevel.flb.bean;

import java.util.Date;
import java.util.List;

public class CLBeanFY {

    private int code;
    private String msg;
    private int total;
    /**
     * Null until setRows is called, so an unfilled instance gives null rather than an empty list;
     * check it before iterating.
     */
    private List<RowsBean> rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class RowsBean {

        private String areaName;
        private String biddingSort;
        /**
         * Each Date getter returns the stored object itself, so changes to a returned Date alter
         * this row.
         */
        private Date createTime;
        private Date endTime;
        /**
         * The primitive id reads as 0 when never set, which cannot be told apart from a real id of
         * 0.
         */
        private int id;
        private String industryName;
        private String startPrice;
        private Date startTime;
        private String title;

        public String getAreaName() {
            return areaName;
        }

        public String getBiddingSort() {
            return biddingSort;
        }

        public Date getCreateTime() {
            return createTime;
        }

        public Date getEndTime() {
            return endTime;
        }

        public int getId() {
            return id;
        }

        public String getIndustryName() {
            return industryName;
        }

        public String getStartPrice() {
            return startPrice;
        }

        public Date getStartTime() {
            return startTime;
        }

        public String getTitle() {
            return title;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setBiddingSort(String biddingSort) {
            this.biddingSort = biddingSort;
        }

        public void setCreateTime(Date createTime) {
            this.createTime = createTime;
        }

        public void setEndTime(Date endTime) {
            this.endTime = endTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }

        public void setStartPrice(String startPrice) {
            this.startPrice = startPrice;
        }

        public void setStartTime(Date startTime) {
            this.startTime = startTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
