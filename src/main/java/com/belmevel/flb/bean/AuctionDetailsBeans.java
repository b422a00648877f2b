/*
 * Carries one detailed record under data, next to a message, an int state and a token string;
 * DataBean holds the record's text, price, contact and timestamp fields. Every member is a direct
 * field read or write with no validation, conversion or copying. Both classes implement
 * Serializable, and because DataBean is a static nested class it serializes without a reference to
 * an outer instance.
 */
package com.belmevel.flb.bean;

import java.io.Serializable;
import java.util.Date;

public class AuctionDetailsBeans  implements Serializable {

    private DataBean data;
    private String msg;
    /**
     * Primitive int, so a state that is never set reads as 0 and cannot be told apart from a real
     * 0.
     */
    private int state;
    private String token;


    /**
     * Returns null until setData is called, so callers reading nested fields must check it first.
     */
    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getState() {
        return state;
    }

    public String getToken() {
        return token;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public static class DataBean  implements Serializable {
        /**
         * The primitive id and collectState default to 0 when unset, while every String and Date
         * field defaults to null.
         */
        private int id;
        private String title;
        private String industryName;
        private String areaName;
        private String auctionDetail;
        /**
         * createTime is a Date but endTime below is a String, so the two timestamps need different
         * handling, and code that compares them must parse endTime itself first.
         */
        private Date createTime;
        /**
         * startPrice, futurePrices, deposit and serviceFee are kept as Strings and nothing here
         * parses them, so arithmetic needs an explicit conversion, and a null or non-numeric value
         * only fails at that point.
         */
        private String startPrice;
        private String futurePrices;
        private String biddingSort;
        private String deposit;
        private int collectState;
        private String endTime;
        private String serviceFee;
        private String imgsPath;
        private String makeUp;
        private String auctionCompany;
        private String auctionUser;
        private String auctionPhone;

        public String getAreaName() {
            return areaName;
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

        public int getCollectState() {
            return collectState;
        }

        /**
         * Returns the stored Date itself, not a copy, so changing the returned object also changes
         * this bean's createTime.
         */
        public Date getCreateTime() {
            return createTime;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getFuturePrices() {
            return futurePrices;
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

        public String getMakeUp() {
            return makeUp;
        }

        public String getServiceFee() {
            return serviceFee;
        }

        public String getStartPrice() {
            return startPrice;
        }

        public String getTitle() {
            return title;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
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

        public void setCollectState(int collectState) {
            this.collectState = collectState;
        }

        /**
         * Stores the caller's Date reference directly, so later changes the caller makes to that
         * Date show up here.
         */
        public void setCreateTime(Date createTime) {
            this.createTime = createTime;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setFuturePrices(String futurePrices) {
            this.futurePrices = futurePrices;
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

        public void setMakeUp(String makeUp) {
            this.makeUp = makeUp;
        }

        public void setServiceFee(String serviceFee) {
            this.serviceFee = serviceFee;
        }

        public void setStartPrice(String startPrice) {
            this.startPrice = startPrice;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
