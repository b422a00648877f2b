/*
 * Holds the order reply as code, msg and a data object of five strings; nothing is converted or
 * checked, so each value passes on exactly as received.
 */
package com.belmevel.flb.bean;

/**
 * WeChat order reply: data holds the fields of the PayReq.
 */
public class OrderBean1 {

    private int code;
    private String msg;
    /**
     * Null when the reply carries no order data, so check it before reading the five fields.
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
     * Static so it can be created without an outer instance; every field is null when absent.
     */
    public static class DataBean {

        private String partnerId;
        private String prepayId;
        private String nonceStr;
        /**
         * Kept as a String, not a number, so it passes on as received without parsing.
         */
        private String timeStamp;
        private String sign;

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
