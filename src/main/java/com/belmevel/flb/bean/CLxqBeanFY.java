/*
 * Carries one detailed record under data with an int code and a message; DataBean adds contact
 * strings for the assignor and auction sides, an auctionDetail string and an image path to the
 * fields seen in CLBeanFY rows. Every accessor reads or writes a field directly, with no checks or
 * conversion. Unlike AuctionDetailsBeans, neither class implements Serializable.
 */
package com.belmevel.flb.bean;

import java.util.Date;

public class CLxqBeanFY {

    /**
     * Null until setData runs, so code that calls getData().getTitle() must check data first or it
     * throws NullPointerException.
     */
    private DataBean data;
    /**
     * Primitive int, so the code defaults to 0 if it is never set.
     */
    private int code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested type, so an instance can be built and filled on its own, without a CLxqBeanFY
     * around it.
     */
    public static class DataBean {

        private String areaName;
        /**
         * assignor, assignorTel and assignorUser are three separate Strings; none is checked
         * against another, and any of them may be null.
         */
        private String assignor;
        private String assignorTel;
        private String assignorUser;
        private String auctionCompany;
        private String auctionDetail;
        /**
         * Fields such as assignorTel and auctionPhone are plain Strings with no format check, so
         * leading zeros or symbols are kept exactly as given.
         */
        private String auctionPhone;
        private String auctionUser;
        private String biddingSort;
        /**
         * startTime and endTime are Date values stored and returned by reference, so mutating a
         * Date obtained from a getter, or one that was passed to a setter, later changes this
         * record.
         */
        private Date endTime;
        private int id;
        private String imgsPath;
        private String industryName;
        /**
         * startPrice is text, so comparing prices numerically means parsing it first, and null or
         * non-numeric text fails only at that parse.
         */
        private String startPrice;
        private Date startTime;
        private String title;

        public String getAreaName() {
            return areaName;
        }

        public Object getAssignor() {
            return assignor;
        }

        public String getAssignorTel() {
            return assignorTel;
        }

        public String getAssignorUser() {
            return assignorUser;
        }

        public String getAuctionCompany() {
            return auctionCompany;
        }

        public String getAuctionDetail() {
            return auctionDetail;
        }

        public String getAuctionPhone() {
            return auctionPhone;
        }

        public String getAuctionUser() {
            return auctionUser;
        }

        public String getBiddingSort() {
            return biddingSort;
        }

        public Date getEndTime() {
            return endTime;
        }

        public int getId() {
            return id;
        }

        public String getImgsPath() {
            return imgsPath;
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

        public void setAssignor(String assignor) {
            this.assignor = assignor;
        }

        public void setAssignorTel(String assignorTel) {
            this.assignorTel = assignorTel;
        }

        public void setAssignorUser(String assignorUser) {
            this.assignorUser = assignorUser;
        }

        public void setAuctionCompany(String auctionCompany) {
            this.auctionCompany = auctionCompany;
        }

        public void setAuctionDetail(String auctionDetail) {
            this.auctionDetail = auctionDetail;
        }

        public void setAuctionPhone(String auctionPhone) {
            this.auctionPhone = auctionPhone;
        }

        public void setAuctionUser(String auctionUser) {
            this.auctionUser = auctionUser;
        }

        public void setBiddingSort(String biddingSort) {
            this.biddingSort = biddingSort;
        }

        public void setEndTime(Date endTime) {
            this.endTime = endTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgsPath(String imgsPath) {
            this.imgsPath = imgsPath;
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
