/*
 * Holds one reply of an area lookup: a numeric code, a message and the areas as DataBean entries,
 * each with an int id and a name, behind plain getters and setters that do no checks.
 */
package com.belmevel.flb.bean;

import java.util.List;

/**
 * Areas of one level (provinces, or the cities of a province).
 */
public class SelectCityBeans {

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
         * Defaults to 0 when the reply carries no areaId, so a 0 can't be told apart from a
         * missing id.
         */
        private int areaId;
        private String areaName;

        public int getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }
}
