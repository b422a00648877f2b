/*
 * Wraps the reply for the signed-in user: a code, a message and one UserBean with the profile
 * fields and the VIP fields. Both classes are plain holders whose setters store values as given
 * and whose getters return them unchanged.
 */
package com.belmevel.flb.bean;

import java.util.Date;

/**
 * The signed-in user's profile and VIP state (vipStatus 1 = VIP).
 */
public class UserBeanAll {

    private int code;
    private String msg;
    /**
     * Null until setUser runs, so getUser().getPhone() on a reply without a user throws
     * NullPointerException.
     */
    private UserBean user;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UserBean getUser() {
        return user;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class UserBean {

        private String phone;
        private String avatar;
        private String nickname;
        private String location;
        /**
         * A Date while vipEndTime is plain text, so the start and end can't be compared until the
         * end is parsed; getVipStartTime hands back the stored Date itself, so changing that
         * object changes this bean.
         */
        private Date vipStartTime;
        private String vipSort;
        /**
         * Ints default to 0 when absent, so a reply without vipStatus or vipDay reads as 0.
         */
        private int vipStatus;
        private int vipDay;
        private String vipEndTime;

        public String getPhone() {
            return phone;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getLocation() {
            return location;
        }

        public Date getVipStartTime() {
            return vipStartTime;
        }

        public String getVipSort() {
            return vipSort;
        }

        public int getVipStatus() {
            return vipStatus;
        }

        public int getVipDay() {
            return vipDay;
        }

        public String getVipEndTime() {
            return vipEndTime;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setVipStartTime(Date vipStartTime) {
            this.vipStartTime = vipStartTime;
        }

        public void setVipSort(String vipSort) {
            this.vipSort = vipSort;
        }

        public void setVipStatus(int vipStatus) {
            this.vipStatus = vipStatus;
        }

        public void setVipDay(int vipDay) {
            this.vipDay = vipDay;
        }

        public void setVipEndTime(String vipEndTime) {
            this.vipEndTime = vipEndTime;
        }
    }
}
