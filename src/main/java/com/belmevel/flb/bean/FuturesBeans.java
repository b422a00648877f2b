/*
 * Wraps data with a message, an int state and a token; DataBean holds a list of code strings and a
 * list of TopAdBean entries, each describing an item with display sizes, an image path, an order
 * value, a stay time, a url and a video state. Accessors only set and return fields, the lists are
 * stored and returned by reference, and none of these classes is Serializable.
 */
package com.belmevel.flb.bean;

import java.util.List;

public class FuturesBeans {

    private DataBean data;
    private String msg;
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
         * The underscore field names give the accessors getFutures_code and getTop_ad, so
         * JavaBeans introspection names these properties futures_code and top_ad.
         */
        private List<String> futures_code;
        /**
         * Null until setTop_ad is called, so callers iterating it should check for null first.
         */
        private List<TopAdBean> top_ad;

        public List<String> getFutures_code() {
            return futures_code;
        }

        public List<TopAdBean> getTop_ad() {
            return top_ad;
        }

        public void setFutures_code(List<String> futures_code) {
            this.futures_code = futures_code;
        }

        public void setTop_ad(List<TopAdBean> top_ad) {
            this.top_ad = top_ad;
        }

        public static class TopAdBean {

            /**
             * height and width are Strings, not numbers, so layout code must parse them, and a
             * null or non-numeric value fails at that parse.
             */
            private String height;
            private String imagePath;
            /**
             * sort is also a String, so ordering entries by it compares text, where "10" sorts
             * before "9" unless the values are parsed.
             */
            private String sort;
            /**
             * stayTime and videoState are primitive ints that read as 0 when never set.
             */
            private int stayTime;
            private String url;
            private int videoState;
            private String width;

            public String getHeight() {
                return height;
            }

            public String getImagePath() {
                return imagePath;
            }

            public String getSort() {
                return sort;
            }

            public int getStayTime() {
                return stayTime;
            }

            public String getUrl() {
                return url;
            }

            public int getVideoState() {
                return videoState;
            }

            public String getWidth() {
                return width;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public void setStayTime(int stayTime) {
                this.stayTime = stayTime;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setVideoState(int videoState) {
                this.videoState = videoState;
            }

            public void setWidth(String width) {
                this.width = width;
            }
        }
    }
}
