/*
 * Holds the plan list reply: a code, a message and one DataBean per plan with an int id, a name
 * and four text values, kept in plain fields whose getters and setters do no checks or conversion.
 */
package com.belmevel.flb.bean;

import java.util.List;

/**
 * The VIP plans: value1 price, value2 months, value3 original price, value4 label.
 */
public class VIPListBean {

    private int code;
    private String msg;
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

        /**
         * 0 when the reply has no id.
         */
        private int id;
        private String name;
        /**
         * All four values are Strings, so a number such as a price must be parsed before any
         * arithmetic; for example, new BigDecimal("12.00") on value1 works, but it throws
         * NumberFormatException on text that isn't a number.
         */
        private String value1;
        private String value2;
        private String value3;
        private String value4;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getValue1() {
            return value1;
        }

        public String getValue2() {
            return value2;
        }

        public String getValue3() {
            return value3;
        }

        public String getValue4() {
            return value4;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue1(String value1) {
            this.value1 = value1;
        }

        public void setValue2(String value2) {
            this.value2 = value2;
        }

        public void setValue3(String value3) {
            this.value3 = value3;
        }

        public void setValue4(String value4) {
            this.value4 = value4;
        }
    }
}
