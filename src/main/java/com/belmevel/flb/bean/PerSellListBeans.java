/*
 * Holds one page of records as state, msg and data, where data wraps the list of records. Reading
 * a page goes through getData(), then getRecords(), then each RecordsBean, and either of the first
 * two can be null. Each record keeps an int id, a type string, a title, a cover image, industry
 * and area names and a Date creation time.
 */
package com.belmevel.flb.bean;

import java.util.Date;
import java.util.List;

/**
 * One page of personal-sale records (status in state). RecordsBean is also kept as JSON in the
 * browse history.
 */
public class PerSellListBeans {

    private int state;
    private String msg;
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

    public static class DataBean {

        /**
         * Returned as the stored list itself, not a copy; it is null when the reply has no records
         * and may also be empty.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            /**
             * A free string with no values fixed here, so a comparison against a constant must
             * match the reply's exact text.
             */
            private String FYtype;
            /**
             * An int, so a record without an id reads as 0.
             */
            private int id;
            private String title;
            /**
             * A Date, so when a record is written out as JSON, the form of this field depends on
             * the serializer's date settings.
             */
            private Date createTime;
            private String coverImg;
            private String industryName;
            private String areaName;

            public String getFYtype() {
                return FYtype;
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public Date getCreateTime() {
                return createTime;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public String getIndustryName() {
                return industryName;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setFYtype(String FYtype) {
                this.FYtype = FYtype;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setCreateTime(Date createTime) {
                this.createTime = createTime;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public void setIndustryName(String industryName) {
                this.industryName = industryName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }
        }
    }
}
