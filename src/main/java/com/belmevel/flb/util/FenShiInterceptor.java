package com.belmevel.flb.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ysn.com.stock.interceptor.FenShiUnitInterceptor;

/**
 * The time-division chart's time labels: its points carry epoch milliseconds as text, shown as
 * HH:mm in the device's time zone.
 */
public class FenShiInterceptor implements FenShiUnitInterceptor {

    @Override
    public String slideTime(String time) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(Long.parseLong(time)));
    }
}
