/*
 * Holds a Serializable result of an int code, a message and one DataBean page. The page's records
 * list carries RecordsBean entries with ids, sort and site ids, market, state, title, content,
 * text, a releaseUserId string and a Date creation time. The page also keeps total, size, current
 * and pages, two count flags, a maxLimit string, a countId and an untyped orders list. Values are
 * only stored and returned, and nothing is derived or checked.
 */
package com.belmevel.flb.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Serialization reaches through the whole object graph. DataBean and RecordsBean implement
 * Serializable too, and at runtime the lists held in records and orders, along with their
 * elements, must also be serializable, or writing the object throws NotSerializableException.
 */
public class NationBeans implements Serializable {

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

    public static class DataBean implements Serializable{

        private int total;
        private int size;
        private int current;
        /**
         * Both flags are primitive booleans that read false until set.
         */
        private boolean optimizeCountSql;
        private boolean searchCount;
        /**
         * Kept as a String rather than a number, so a caller must parse it before using it as a
         * limit.
         */
        private String maxLimit;
        /**
         * Like total, size and current, this is only stored. A total of 25 with size 10 does not
         * yield pages 3 unless 3 is set explicitly.
         */
        private int pages;
        private List<RecordsBean> records;
        /**
         * Typed List<?>, so elements come back as Object and callers must cast them. No element
         * type is enforced here.
         */
        private List<?> orders;

        /**
         * Returns the field typed as Object, while the only setter takes a String. A caller
         * casting the result should therefore expect a String or null.
         */
        public Object getCountId() {
            return countId;
        }

        public void setCountId(String countId) {
            this.countId = countId;
        }

        /**
         * Declared after its accessors. Java field order does not affect the getter or setter,
         * which work the same wherever the field appears.
         */
        private String countId;

        public int getTotal() {
            return total;
        }

        public int getSize() {
            return size;
        }

        public int getCurrent() {
            return current;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public String getMaxLimit() {
            return maxLimit;
        }

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public List<?> getOrders() {
            return orders;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setOptimizeCountSql(boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setMaxLimit(String maxLimit) {
            this.maxLimit = maxLimit;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public static class RecordsBean implements Serializable{

            private int id;
            private int infoSortId;
            private int infoSiteId;
            private int market;
            private String title;
            private String content;
            private String releaseUserId;
            private int infoState;
            private String text;
            private Date createTime;

            public int getId() {
                return id;
            }

            public int getInfoSortId() {
                return infoSortId;
            }

            public int getInfoSiteId() {
                return infoSiteId;
            }

            public int getMarket() {
                return market;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getReleaseUserId() {
                return releaseUserId;
            }

            public int getInfoState() {
                return infoState;
            }

            public String getText() {
                return text;
            }

            public Date getCreateTime() {
                return createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInfoSortId(int infoSortId) {
                this.infoSortId = infoSortId;
            }

            public void setInfoSiteId(int infoSiteId) {
                this.infoSiteId = infoSiteId;
            }

            public void setMarket(int market) {
                this.market = market;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setReleaseUserId(String releaseUserId) {
                this.releaseUserId = releaseUserId;
            }

            public void setInfoState(int infoState) {
                this.infoState = infoState;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setCreateTime(Date createTime) {
                this.createTime = createTime;
            }
        }
    }
}
