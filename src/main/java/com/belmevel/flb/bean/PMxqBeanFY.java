/*
 * Holds a single-item result: an int code, a message and one DataBean. The DataBean carries an id
 * and string fields for title, area and industry names, assignor, assignorTel, assignorUser,
 * auctionDetail, startPrice, auctionUser, auctionPhone, auctionCompany, biddingSort, start and end
 * times, and imgsPath. Unlike the list rows in PMBeanFY, startTime and endTime here are Strings
 * rather than Dates. Every field is set and read through plain accessors with no conversion.
 */
package com.belmevel.flb.bean;

public class PMxqBeanFY {

    private int code;
    private String msg;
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
     * The single record reached through getData. It stays null until setData runs, so callers must
     * handle a missing record before reading any field.
     */
    public static class DataBean {

        /**
         * id is the only int here and reads 0 when never set, while every String field reads null.
         */
        private int id;
        private String areaName;
        private String title;
        private String industryName;
        private String assignor;
        private String assignorTel;
        private String assignorUser;
        private String auctionDetail;
        /**
         * startPrice stays a String, so arithmetic on it needs parsing. A value such as "1,000"
         * makes a plain Integer.parseInt throw NumberFormatException.
         */
        private String startPrice;
        private String auctionUser;
        private String auctionPhone;
        private String auctionCompany;
        private String biddingSort;
        /**
         * startTime and endTime are kept as text with no format check. Comparing them as strings
         * orders them by characters, not by time, unless every value shares one fixed-width
         * format.
         */
        private String startTime;
        private String endTime;

        public String getImgsPath() {
            return imgsPath;
        }

        public void setImgsPath(String imgsPath) {
            this.imgsPath = imgsPath;
        }

        /**
         * imgsPath is a single String, not a list. Splitting it into several paths, if needed, is
         * left to the caller.
         */
        private String imgsPath;

        public int getId() {
            return id;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getTitle() {
            return title;
        }

        public String getIndustryName() {
            return industryName;
        }

        public String getAssignor() {
            return assignor;
        }

        public String getAssignorTel() {
            return assignorTel;
        }

        public String getAssignorUser() {
            return assignorUser;
        }

        public String getAuctionDetail() {
            return auctionDetail;
        }

        public String getStartPrice() {
            return startPrice;
        }

        public String getAuctionUser() {
            return auctionUser;
        }

        public String getAuctionPhone() {
            return auctionPhone;
        }

        public String getAuctionCompany() {
            return auctionCompany;
        }

        public String getBiddingSort() {
            return biddingSort;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }

        public void setAssignor(String assignor) {
            this.assignor = assignor;
        }

        public void setAssignorTel(String assignorTel) {
            this.assignorTel = assignorTel;
        }

        public void setAssignorUser(String assignorUser) {
            this.assignorUser = assignorUser;
        }

        public void setAuctionDetail(String auctionDetail) {
            this.auctionDetail = auctionDetail;
        }

        public void setStartPrice(String startPrice) {
            this.startPrice = startPrice;
        }

        public void setAuctionUser(String auctionUser) {
            this.auctionUser = auctionUser;
        }

        public void setAuctionPhone(String auctionPhone) {
            this.auctionPhone = auctionPhone;
        }

        public void setAuctionCompany(String auctionCompany) {
            this.auctionCompany = auctionCompany;
        }

        public void setBiddingSort(String biddingSort) {
            this.biddingSort = biddingSort;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }


    }
}
