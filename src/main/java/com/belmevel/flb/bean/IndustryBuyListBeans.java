/*
 * Holds a response whose status is an int state rather than a code, along with a message, a token
 * string and a DataBean page. The page carries paging and sort settings (offset, current, limit,
 * size, orderByField, ascs, descs, asc, openSort, searchCount) next to the counts total and pages
 * and the list of RecordsBean entries. Every member is a plain field reached through a getter and
 * setter, so values are stored exactly as set and none is worked out from another.
 */
package com.belmevel.flb.bean;

import java.util.List;

public class IndustryBuyListBeans {

    private String msg;
    private DataBean data;
    /**
     * Defaults to 0 until set, so through this int a caller cannot tell an absent state from an
     * explicit 0.
     */
    private int state;

    /**
     * Carried alongside msg, data and state. Nothing in this class reads or checks it.
     */
    private String token;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public int getState() {
        return state;
    }

    public String getToken() {
        return token;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The page is read back as one unit through getData. That returns null until setData is
     * called, so a caller reading getData().getRecords() must handle the null case first.
     */
    public static class DataBean {

        private String ascs;

        private String descs;
        private String condition;
        /**
         * offset, current, limit and size are independent fields. Setting current to 3 with limit
         * 10 leaves offset at whatever it was, for example 0, because no setter recomputes another
         * field.
         */
        private int offset;
        private int current;

        private int limit;
        private String orderByField;
        /**
         * These boolean flags default to false, and their is-prefixed getters are the only readers
         * shown.
         */
        private boolean asc;
        private boolean openSort;
        private int total;
        private int size;

        private boolean searchCount;
        /**
         * Stored as set, not derived. A total of 25 with size 10 gives no pages value of 3 here
         * unless setPages(3) is called.
         */
        private int pages;
        /**
         * Returned by reference from getRecords, so edits to that list change this page's
         * contents.
         */
        private List<RecordsBean> records;

        public String getAscs() {
            return ascs;
        }

        public String getCondition() {
            return condition;
        }

        public int getCurrent() {
            return current;
        }

        public String getDescs() {
            return descs;
        }

        public int getLimit() {
            return limit;
        }

        public int getOffset() {
            return offset;
        }

        public String getOrderByField() {
            return orderByField;
        }

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public boolean isAsc() {
            return asc;
        }

        public boolean isOpenSort() {
            return openSort;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setAsc(boolean asc) {
            this.asc = asc;
        }

        public void setAscs(String ascs) {
            this.ascs = ascs;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setDescs(String descs) {
            this.descs = descs;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public void setOpenSort(boolean openSort) {
            this.openSort = openSort;
        }

        public void setOrderByField(String orderByField) {
            this.orderByField = orderByField;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One entry in records. Unlike GRBeanFY.RowsBean, which keeps createTime as a Date, this
         * type keeps it as a String, so any date handling must parse it first.
         */
        public static class RecordsBean {

            private int id;
            private String areaName;
            private String title;
            private String coverImg;
            /**
             * An int, so it reads 0 when never set. This class attaches no meaning to particular
             * values.
             */
            private int browseState;
            private String createTime;
            private String industryName;

            public String getAreaName() {
                return areaName;
            }

            public int getBrowseState() {
                return browseState;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public String getIndustryName() {
                return industryName;
            }

            public String getTitle() {
                return title;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public void setBrowseState(int browseState) {
                this.browseState = browseState;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIndustryName(String industryName) {
                this.industryName = industryName;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
