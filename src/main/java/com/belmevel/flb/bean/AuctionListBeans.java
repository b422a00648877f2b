/*
 * Wraps one page of list results: the outer class puts a message, an int state and a token around
 * data, DataBean carries paging and sorting settings plus the page's records, and RecordsBean
 * describes each listed item. All members are plain field accessors, and no paging value is
 * computed from another, so counts, offsets and the records list agree only as far as whoever
 * fills them makes them agree. Unlike AuctionDetailsBeans, none of these classes implements
 * Serializable.
 */
package com.belmevel.flb.bean;

import java.util.Date;
import java.util.List;

public class AuctionListBeans {

    private DataBean data;
    private String msg;
    /**
     * Defaults to 0 when never set, like the other primitive fields in this file.
     */
    private int state;
    private String token;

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

    public static class DataBean {

        /**
         * asc, openSort and searchCount are primitive booleans that default to false, and their
         * getters use the is prefix, so JavaBeans introspection reports them as properties named
         * asc, openSort and searchCount.
         */
        private boolean asc;
        /**
         * ascs and descs are raw Strings kept beside the single asc flag and orderByField; this
         * class does not reconcile them, so the code that reads them decides which one takes
         * precedence.
         */
        private String ascs;
        private String condition;
        /**
         * current, limit, offset, pages, size and total are independent ints; for example, setting
         * total to 45 and size to 10 leaves pages at whatever value was stored, not 5, because
         * nothing here derives one value from the others.
         */
        private int current;
        private String descs;
        private int limit;
        private int offset;
        private boolean openSort;
        private String orderByField;
        private int pages;
        private boolean searchCount;
        private int size;
        private int total;

        /**
         * Null until setRecords is called, and the list is stored and returned as the same
         * reference, so edits made through getRecords change this bean's list.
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
         * Static nested type, so RecordsBean instances can be created without a DataBean or any
         * outer instance.
         */
        public static class RecordsBean {
            /**
             * The field name starts with two capitals, and under the JavaBeans decapitalize rule
             * the getFYtype/setFYtype pair maps to a property named FYtype, which matches this
             * field name exactly.
             */
            private String FYtype;
            private String areaName;
            private String biddingSort;
            /**
             * biddingSortState, browseState, infoState and type are primitive ints, so an item
             * with no value for them reads as 0.
             */
            private int biddingSortState;
            private int browseState;
            /**
             * Here endTime and startTime are Date values, whereas AuctionDetailsBeans.DataBean
             * keeps endTime as a String, so code that moves data between the two types must
             * convert it.
             */
            private Date createTime;
            private Date endTime;
            private int id;
            private String industryName;
            private int infoState;
            /**
             * startPrice stays a String, as in the detail type, so numeric sorting or comparison
             * needs explicit parsing.
             */
            private String startPrice;
            private Date startTime;
            private String title;
            private int type;

            public String getAreaName() {
                return areaName;
            }

            public String getBiddingSort() {
                return biddingSort;
            }

            public int getBiddingSortState() {
                return biddingSortState;
            }

            public int getBrowseState() {
                return browseState;
            }

            public Date getCreateTime() {
                return createTime;
            }

            public Date getEndTime() {
                return endTime;
            }

            public String getFYtype() {
                return FYtype;
            }

            public int getId() {
                return id;
            }

            public String getIndustryName() {
                return industryName;
            }

            public int getInfoState() {
                return infoState;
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

            public int getType() {
                return type;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public void setBiddingSort(String biddingSort) {
                this.biddingSort = biddingSort;
            }

            public void setBiddingSortState(int biddingSortState) {
                this.biddingSortState = biddingSortState;
            }

            public void setBrowseState(int browseState) {
                this.browseState = browseState;
            }

            public void setCreateTime(Date createTime) {
                this.createTime = createTime;
            }

            public void setEndTime(Date endTime) {
                this.endTime = endTime;
            }

            public void setFYtype(String FYtype) {
                this.FYtype = FYtype;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIndustryName(String industryName) {
                this.industryName = industryName;
            }

            public void setInfoState(int infoState) {
                this.infoState = infoState;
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

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
