/*
 * Holds a Serializable result made of an Integer code, a message and a DataDTO page. The page's
 * records list holds RecordsDTO entries with title, coverImg, content, linkAddress, watchNum,
 * status, isLongtime and creator and updater details. Every numeric and flag field uses a wrapper
 * type, so an unset or absent value is null rather than 0 or false. The getters and setters only
 * store and return values.
 */
package com.belmevel.flb.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class NoticeBean implements Serializable {

    private String msg;
    private DataDTO data;
    /**
     * Unboxing a null code throws NullPointerException, for example in a comparison such as code
     * == 0 or in a switch. Compare with equals or check for null first.
     */
    private Integer code;

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public Integer getCode() {
        return code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * Serializable like the outer bean, so a NoticeBean can be written out together with its page.
     * The runtime lists in records and orders, and their elements, must be serializable as well.
     */
    public static class DataDTO implements Serializable {

        private Integer total;
        private Integer size;
        private Integer current;
        /**
         * The getters for these Boolean flags are named get rather than is, and they return null
         * when unset. Using one directly as an if condition with a null value throws
         * NullPointerException.
         */
        private Boolean optimizeCountSql;
        private Boolean searchCount;
        /**
         * maxLimit and countId are typed Object, so whatever was set comes back uncast, and
         * callers must check its type before use.
         */
        private Object maxLimit;
        private Object countId;
        private Integer pages;
        private List<RecordsDTO> records;
        /**
         * List<?> keeps no element type, so elements read back as Object.
         */
        private List<?> orders;

        public Integer getTotal() {
            return total;
        }

        public Integer getSize() {
            return size;
        }

        public Integer getCurrent() {
            return current;
        }

        public Boolean getOptimizeCountSql() {
            return optimizeCountSql;
        }

        public Boolean getSearchCount() {
            return searchCount;
        }

        public Object getMaxLimit() {
            return maxLimit;
        }

        public Object getCountId() {
            return countId;
        }

        public Integer getPages() {
            return pages;
        }

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public List<?> getOrders() {
            return orders;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public void setSize(Integer size) {
            this.size = size;
        }

        public void setCurrent(Integer current) {
            this.current = current;
        }

        public void setOptimizeCountSql(Boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public void setSearchCount(Boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setMaxLimit(Object maxLimit) {
            this.maxLimit = maxLimit;
        }

        public void setCountId(Object countId) {
            this.countId = countId;
        }

        public void setPages(Integer pages) {
            this.pages = pages;
        }

        public void setRecords(List<RecordsDTO> records) {
            this.records = records;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public static class RecordsDTO implements Serializable {

            private Integer id;
            private String title;
            private String coverImg;
            private String content;
            /**
             * isLongtime is an Integer rather than a boolean, so its getter is getIsLongtime and a
             * missing value is null. This class gives no meaning to its numbers.
             */
            private Integer isLongtime;
            /**
             * Stored as a plain String. Nothing here checks that it holds a usable address.
             */
            private String linkAddress;
            private Integer watchNum;
            private Integer status;
            /**
             * createTime is a Date while updateTime is an Object, so the two timestamps may come
             * back as different types. Only createTime can be used as a Date without a cast.
             */
            private Date createTime;
            private String createBy;
            private Object updateTime;
            private String updateBy;

            public Integer getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public String getContent() {
                return content;
            }

            public Integer getIsLongtime() {
                return isLongtime;
            }

            public String getLinkAddress() {
                return linkAddress;
            }

            public Integer getWatchNum() {
                return watchNum;
            }

            public Integer getStatus() {
                return status;
            }

            public Date getCreateTime() {
                return createTime;
            }

            public String getCreateBy() {
                return createBy;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setIsLongtime(Integer isLongtime) {
                this.isLongtime = isLongtime;
            }

            public void setLinkAddress(String linkAddress) {
                this.linkAddress = linkAddress;
            }

            public void setWatchNum(Integer watchNum) {
                this.watchNum = watchNum;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            public void setCreateTime(Date createTime) {
                this.createTime = createTime;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }
        }
    }
}
