/*
 * Turns one stored millisecond timestamp into display strings measured against the current time,
 * which each getter reads from JCoreInterface.getReportTime. Every getter formats both moments
 * with the same pattern resource, cuts year, month, day, hour and minute out of fixed string
 * offsets, and then compares the parts. getDetailTime and getTime give relative labels such as
 * today, yesterday or a weekday, with or without the time. getDetailTime1 gives a date that shows
 * the year only when it differs. The context given to the constructor supplies the pattern and
 * weekday strings, so it must be able to resolve resources.
 */
package com.belmevel.flb.util;

import android.content.Context;

import cn.jiguang.api.JCoreInterface;

import com.belmevel.flb.R;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

/**
 * Each instance is bound to one timestamp; formatting another value needs a new instance.
 */
public class TimeFormat {
    private Context mContext;
    /**
     * Milliseconds since the epoch, passed straight to the Date constructor.
     */
    private long mTimeStamp;        //要转换的时间戳

    public TimeFormat(Context context,long timeStamp){
        mContext=context;
        mTimeStamp=timeStamp;
    }

    /**
     * A new SimpleDateFormat is built on each call, with the default locale and time zone, so both
     * moments are rendered in the device's local time.
     */
    public static String format(Date date,String formatString){
        SimpleDateFormat sdf = new SimpleDateFormat(formatString);
        return sdf.format(date);
    }

    /**
     * 精确时间转换（带时分）
     */
    public String getDetailTime() {
        String showTime = "";

        Date msgTime = new Date(mTimeStamp);    //消息创建时间
        // The substring offsets below assume the pattern yields a four-digit year at 0, month at
        // 5, day at 8, hour at 11 and minute at 14. Shorter output throws
        // StringIndexOutOfBoundsException, and non-digits there throw NumberFormatException.
        String formatMsgTime = format(msgTime, mContext.getString(R.string.jmui_time_format_accuracy));
        String msgYear = formatMsgTime.substring(0, 4);     //年份
        // Parsing to int drops leading zeros, so a month of "03" is shown later as 3.
        int msgMonth = Integer.parseInt(formatMsgTime.substring(5, 7)); //月份
        int msgDay = Integer.parseInt(formatMsgTime.substring(8, 10));  //日期
        // Hour and minute are always joined with a colon, whatever separator the pattern itself
        // uses.
        String msgHM = formatMsgTime.substring(11, 13)+":"+formatMsgTime.substring(14, 16);  //时分（13:20）

        // The report time is read as seconds, because it is multiplied by 1000 before it is used
        // as milliseconds beside mTimeStamp.
        long nowTimeLong = JCoreInterface.getReportTime();  //当前时间戳
        Date nowTime = new Date(nowTimeLong * 1000);
        String formatNowTime = format(nowTime, mContext.getString(R.string.jmui_time_format_accuracy));
        String nowYear = formatNowTime.substring(0, 4);
        int nowMonth = Integer.parseInt(formatNowTime.substring(5, 7));
        int nowDay = Integer.parseInt(formatNowTime.substring(8, 10));
        String nowHM = formatNowTime.substring(11, 13)+":"+formatNowTime.substring(14, 16);

        long temp = nowTimeLong * 1000 - mTimeStamp;
        long days = temp / (24 * 60 * 60 * 1000);
        long hours = temp / (60 * 60 * 1000);
        long minutes = temp / (60 * 1000);
        long second = temp / 1000;

        // Years are compared as strings. A message from another year gets year, month, day and
        // time.
        if (!msgYear.equals(nowYear)) {     //是否是今年
            showTime = msgYear + "年" + msgMonth + "月" + msgDay + "日" + msgHM;
            return showTime;
        }

        // Only day numbers are compared here. Example: a message on the 10th gives "昨天" plus the
        // time if today is the 11th, and "前天" if today is the 12th.
        if (msgMonth == nowMonth) {     //是否是当月（不是当天的情况）
            if (msgDay == nowDay) {
                showTime = "今天" + msgHM;
                return showTime;
            }
            if (nowDay - msgDay == 1) {
                showTime = "昨天" + msgHM;
                return showTime;
            }
            if (nowDay - msgDay == 2) {
                showTime = "前天" + msgHM;
                return showTime;
            }
            // A gap of 3 to 7 days shows the message's weekday. Example: message on the 10th and
            // today the 15th gives a gap of 5 and a weekday label. A gap of 8 or more, or a
            // negative gap when the message day is later than today, falls to month and day.
            if ((nowDay - msgDay > 2) && (nowDay - msgDay < 8)) {
                Date msgDate = new Date(mTimeStamp);
                // getDay returns 0 for Sunday through 6 for Saturday in local time, so the final
                // else handles Sunday.
                int day = msgDate.getDay();
                String week = null;
                if (day == 1) {
                    week = mContext.getString(R.string.jmui_monday);
                } else if (day == 2) {
                    week = mContext.getString(R.string.jmui_tuesday);
                } else if (day == 3) {
                    week = mContext.getString(R.string.jmui_wednesday);
                } else if (day == 4) {
                    week = mContext.getString(R.string.jmui_thursday);
                } else if (day == 5) {
                    week = mContext.getString(R.string.jmui_friday);
                } else if (day == 6) {
                    week = mContext.getString(R.string.jmui_saturday);
                } else {
                    week = mContext.getString(R.string.jmui_sunday);
                }
                showTime = week + " " + msgHM;
                return showTime;
            } else {
                showTime = msgMonth + "月" + msgDay + "日" + msgHM;
                return showTime;
            }
        } else {
            // When the months differ, only the 1st or 2nd of the current month, right after the
            // message month's last day, gets a relative label. Month lengths are fixed per group,
            // and February ends on the 28th, or the 29th in a leap year. Example: a message on the
            // 31st with today the 1st gives "昨天"; with today the 2nd it gives "前天". A message
            // from any month but the one before shows month and day.
            if (nowMonth - msgMonth != 1) {
                showTime = msgMonth + "月" + msgDay + "日" + msgHM;
                return showTime;
            }
            // isLeapYear depends only on its argument, so a fresh calendar is enough. A year
            // divisible by 100 is a leap year only if it is also divisible by 400.
            int febEnd = new GregorianCalendar().isLeapYear(Integer.parseInt(msgYear)) ? 29 : 28;
            if(msgMonth==1||msgMonth==3||msgMonth==5||msgMonth==7||msgMonth==8||msgMonth==10||msgMonth==12){
                if(nowDay==1&&msgDay==30){
                    showTime = "前天" + msgHM;
                    return showTime;
                }else if(nowDay==1&&msgDay==31){
                    showTime="昨天"+msgHM;
                    return showTime;
                }else if(nowDay==2&&msgDay==31){
                    showTime="前天"+msgHM;
                    return showTime;
                }else{
                    showTime=msgMonth+"月"+msgDay+"日"+msgHM;
                    return showTime;
                }
            }else if(msgMonth==2){
                // && binds tighter than ||, so this reads as (1st and febEnd-1) or (2nd and
                // febEnd). Example: in a non-leap year, a message on the 27th with today the 1st
                // gives "前天".
                if(nowDay==1&&msgDay==febEnd-1||nowDay==2&&msgDay==febEnd){
                    showTime="前天"+msgHM;
                    return showTime;
                }else if(nowDay==1&&msgDay==febEnd){
                    showTime="昨天"+msgHM;
                    return showTime;
                }else{
                    showTime=msgMonth+"月"+msgDay+"日"+msgHM;
                    return showTime;
                }
            }else if(msgMonth==4||msgMonth==6||msgMonth==9||msgMonth==11){
                if(nowDay==1&&msgDay==29){
                    showTime="前天"+msgHM;
                    return showTime;
                }else if(nowDay==1&&msgDay==30){
                    showTime="昨天"+msgHM;
                    return showTime;
                }else if(nowDay==2&&msgDay==30){
                    showTime="前天"+msgHM;
                    return showTime;
                }else{
                    showTime=msgMonth+"月"+msgDay+"日"+msgHM;
                    return showTime;
                }
            }
        }
        // The three month groups together cover months 1 to 12, so this empty result is reached
        // only if the parsed month falls outside that range.
        return showTime;
    }
    /**
     * 精确时间转换（同年时省略年份）
     */
    public String getDetailTime1() {
        String showTime = "";

        Date msgTime = new Date(mTimeStamp);    //消息创建时间
        String formatMsgTime = format(msgTime, mContext.getString(R.string.jmui_time_format_accuracy));
        String msgYear = formatMsgTime.substring(0, 4);     //年份
        int msgMonth = Integer.parseInt(formatMsgTime.substring(5, 7)); //月份
        int msgDay = Integer.parseInt(formatMsgTime.substring(8, 10));  //日期
        String msgHM = formatMsgTime.substring(11, 13)+":"+formatMsgTime.substring(14, 16);  //时分（13:20）

        long nowTimeLong = JCoreInterface.getReportTime();  //当前时间戳
        Date nowTime = new Date(nowTimeLong * 1000);
        String formatNowTime = format(nowTime, mContext.getString(R.string.jmui_time_format_accuracy));
        String nowYear = formatNowTime.substring(0, 4);
        // Boxed Integer values are used only in string concatenation here, so no == comparison is
        // made between them.
        Integer nowMonth = Integer.parseInt(formatNowTime.substring(5, 7));
        Integer nowDay = Integer.parseInt(formatNowTime.substring(8, 10));
        String nowHM = formatNowTime.substring(11, 13)+":"+formatNowTime.substring(14, 16);

        long temp = nowTimeLong * 1000 - mTimeStamp;
        long days = temp / (24 * 60 * 60 * 1000);
        long hours = temp / (60 * 60 * 1000);
        long minutes = temp / (60 * 1000);
        long second = temp / 1000;

        // The result always includes the time. Example: the same year gives month, day and time
        // such as 3月5日 followed by the hour and minute, and another year adds the year in front.
        if (!msgYear.equals(nowYear)) {     //是否是今年
            showTime = msgYear + "年" + msgMonth + "月" + msgDay + "日" + msgHM;
            return showTime;
        } else {
            showTime = msgMonth + "月" + msgDay + "日" + msgHM;
        }
        return showTime;
    }
    /**
     * 简略时间转换
     */
    public String getTime() {
        String showTime;

        Date msgTime = new Date(mTimeStamp);    //消息创建时间
        String formatMsgTime = format(msgTime, mContext.getString(R.string.jmui_time_format_accuracy));
        String msgYear = formatMsgTime.substring(0, 4);     //年份
        int msgMonth = Integer.parseInt(formatMsgTime.substring(5, 7)); //月份
        int msgDay = Integer.parseInt(formatMsgTime.substring(8, 10));  //日期
        String msgHM = formatMsgTime.substring(11, 13)+":"+formatMsgTime.substring(14, 16);  //时分（13:20）

        long nowTimeLong = JCoreInterface.getReportTime();  //当前时间戳
        Date nowTime = new Date(nowTimeLong * 1000);
        String formatNowTime = format(nowTime, mContext.getString(R.string.jmui_time_format_accuracy));
        String nowYear = formatNowTime.substring(0, 4);
        int nowMonth = Integer.parseInt(formatNowTime.substring(5, 7));
        int nowDay = Integer.parseInt(formatNowTime.substring(8, 10));
        String nowHM = formatNowTime.substring(11, 13)+":"+formatNowTime.substring(14, 16);

        long temp = nowTimeLong * 1000 - mTimeStamp;
        long days = temp / (24 * 60 * 60 * 1000);
        long hours = temp / (60 * 60 * 1000);
        long minutes = temp / (60 * 1000);
        long second = temp / 1000;

        // The short form drops the time for older messages and joins unpadded parts with hyphens,
        // for example year-3-5.
        if (!msgYear.equals(nowYear)) {     //是否是今年
            showTime = msgYear + "-" + msgMonth + "-" + msgDay;
            return showTime;
        }
        if (msgMonth == nowMonth) {     //是否是当月（不是当天的情况）
            // A message from today returns only its hour and minute.
            if (msgDay == nowDay) {
                return msgHM;
            }
            // Yesterday, the day before and weekday results are returned as bare labels with no
            // time.
            if (nowDay - msgDay == 1) {
                return "昨天";
            }
            if (nowDay - msgDay == 2) {
                return "前天";
            }
            if ((nowDay - msgDay > 2) && (nowDay - msgDay < 8)) {
                Date msgDate = new Date(mTimeStamp);
                int day = msgDate.getDay();
                String week = null;
                if (day == 1) {
                    week = mContext.getString(R.string.jmui_monday);
                } else if (day == 2) {
                    week = mContext.getString(R.string.jmui_tuesday);
                } else if (day == 3) {
                    week = mContext.getString(R.string.jmui_wednesday);
                } else if (day == 4) {
                    week = mContext.getString(R.string.jmui_thursday);
                } else if (day == 5) {
                    week = mContext.getString(R.string.jmui_friday);
                } else if (day == 6) {
                    week = mContext.getString(R.string.jmui_saturday);
                } else {
                    week = mContext.getString(R.string.jmui_sunday);
                }
                return week;
            } else {
                // Same-month messages more than a week old, or dated later than today, show as
                // month-day.
                return msgMonth + "-" + msgDay;
            }
        } else {
            // Cross-month rules match getDetailTime. The 30th or 31st of long months, the last two
            // days of February, and the 29th or 30th of short months map to the 1st or 2nd of the
            // next month.
            if (nowMonth - msgMonth != 1) {
                return msgMonth + "-" + msgDay;
            }
            int febEnd = new GregorianCalendar().isLeapYear(Integer.parseInt(msgYear)) ? 29 : 28;
            if(msgMonth==1||msgMonth==3||msgMonth==5||msgMonth==7||msgMonth==8||msgMonth==10||msgMonth==12){
                // The same precedence applies: (1st and 30th) or (2nd and 31st) gives "前天", and
                // only the 31st with today the 1st gives "昨天".
                if(nowDay==1&&msgDay==30||nowDay==2&&msgDay==31){
                    return "前天";
                }else if(nowDay==1&&msgDay==31){
                    return "昨天";
                }else{
                    return msgMonth + "-" + msgDay;
                }
            }else if(msgMonth==2){
                if(nowDay==1&&msgDay==febEnd-1||nowDay==2&&msgDay==febEnd){
                    return "前天";
                }else if(nowDay==1&&msgDay==febEnd){
                    return "昨天";
                }else{
                    return msgMonth + "-" + msgDay;
                }
            }else if(msgMonth==4||msgMonth==6||msgMonth==9||msgMonth==11){
                if(nowDay==1&&msgDay==29||nowDay==2&&msgDay==30){
                    return "前天";
                }else if(nowDay==1&&msgDay==30){
                    return "昨天";
                }else{
                    return msgMonth + "-" + msgDay;
                }
            }

        }
        // As in getDetailTime, this is reached only when the parsed month matches none of the
        // groups 1 to 12.
        return "";
    }
}
