/*
 * Models the home reply as a status code plus one data object that groups seven parts: two status
 * objects, a list of text lines, the promotion, the banner list, the quotation list and the
 * version info. Each part is its own static nested class with plain getters and setters and no
 * logic, so a reader goes through getData() and then the part it needs, checking each for null on
 * the way. Getters hand back the stored objects and lists themselves, not copies.
 */
package com.belmevel.flb.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Home page payload: switches, notice texts, promotion, banners, quotations and the current app
 * version.
 */
public class HomeBeans1 {

    /**
     * Stays 0 when the reply omits it, so a missing code and a code of 0 look the same.
     */
    private int code;
    /**
     * Null when the reply has no data object, and every home part is reached through it.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static so it and its own nested parts can be created without an outer instance; all seven
     * fields are object types, and each is null when absent.
     */
    public static class DataBean {

        private ApiUseStatusBean api_use_status;
        private TitleModifyStatusBean title_modify_status;
        /**
         * The stored list is returned as is, so a caller that adds or removes items changes this
         * bean too.
         */
        private List<String> webNews;
        private LuckyDrawBean lucky_draw;
        /**
         * Either list may be null or empty, so a caller that indexes into it must check both.
         */
        private List<BannersBean> banners;
        private List<QuotationBean> quotation;
        private AndroidVersionBean android_version;

        public ApiUseStatusBean getApi_use_status() {
            return api_use_status;
        }

        public TitleModifyStatusBean getTitle_modify_status() {
            return title_modify_status;
        }

        public List<String> getWebNews() {
            return webNews;
        }

        public LuckyDrawBean getLucky_draw() {
            return lucky_draw;
        }

        public List<BannersBean> getBanners() {
            return banners;
        }

        public List<QuotationBean> getQuotation() {
            return quotation;
        }

        public AndroidVersionBean getAndroid_version() {
            return android_version;
        }

        public void setApi_use_status(ApiUseStatusBean api_use_status) {
            this.api_use_status = api_use_status;
        }

        public void setTitle_modify_status(TitleModifyStatusBean title_modify_status) {
            this.title_modify_status = title_modify_status;
        }

        public void setWebNews(List<String> webNews) {
            this.webNews = webNews;
        }

        public void setLucky_draw(LuckyDrawBean lucky_draw) {
            this.lucky_draw = lucky_draw;
        }

        public void setBanners(List<BannersBean> banners) {
            this.banners = banners;
        }

        public void setQuotation(List<QuotationBean> quotation) {
            this.quotation = quotation;
        }

        public void setAndroid_version(AndroidVersionBean android_version) {
            this.android_version = android_version;
        }

        /**
         * Holds a single string, value1, which is null when the reply leaves it out.
         */
        public static class ApiUseStatusBean {

            private String value1;

            public String getValue1() {
                return value1;
            }

            public void setValue1(String value1) {
                this.value1 = value1;
            }
        }

        /**
         * Four independent strings with no checks between them; each is null when absent.
         */
        public static class TitleModifyStatusBean {

            private String value1;
            private String value2;
            private String value3;
            private String value4;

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

        /**
         * The running promotion: value2 is its image, value3 its page (HTML), value4 the splash
         * image.
         */
        public static class LuckyDrawBean implements Serializable {

            /**
             * All fields are Strings, so default Java serialization of this bean needs no other
             * Serializable type; with no serialVersionUID declared, the JVM derives one from the
             * class shape, so adding or renaming a field makes older serialized copies unreadable.
             */
            private String name;
            private String value2;
            private String value3;
            private String value4;
            /**
             * Kept as text here, unlike QuotationBean.createTime, which is a Date.
             */
            private String createTime;

            public String getName() {
                return name;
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

            public String getCreateTime() {
                return createTime;
            }

            public void setName(String name) {
                this.name = name;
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

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }

        /**
         * value1 is the image URL, value2 the link.
         */
        public static class BannersBean {

            /**
             * Both values are plain strings; nothing here checks that they are present or well
             * formed.
             */
            private String value1;
            private String value2;

            public String getValue1() {
                return value1;
            }

            public String getValue2() {
                return value2;
            }

            public void setValue1(String value1) {
                this.value1 = value1;
            }

            public void setValue2(String value2) {
                this.value2 = value2;
            }
        }

        public static class QuotationBean {

            private String title;
            /**
             * An int, so a missing value reads as 0 rather than null.
             */
            private int market;
            /**
             * A Date here, unlike LuckyDrawBean's text createTime, so the two parts need different
             * handling when shown.
             */
            private Date createTime;

            public String getTitle() {
                return title;
            }

            public int getMarket() {
                return market;
            }

            public Date getCreateTime() {
                return createTime;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setMarket(int market) {
                this.market = market;
            }

            public void setCreateTime(Date createTime) {
                this.createTime = createTime;
            }
        }

        /**
         * value1 is the version name, value2 the release notes, value3 the download URL.
         */
        public static class AndroidVersionBean {

            /**
             * Each value is null when absent, so reading value3 without a check can pass null
             * onward.
             */
            private String value1;
            private String value2;
            private String value3;

            public String getValue1() {
                return value1;
            }

            public String getValue2() {
                return value2;
            }

            public String getValue3() {
                return value3;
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
        }
    }
}
