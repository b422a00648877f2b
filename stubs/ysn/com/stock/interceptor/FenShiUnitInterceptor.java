// Stand-in for the ysn stock chart library (not served): rewrites a time label of the time-division chart.
package ysn.com.stock.interceptor;

public interface FenShiUnitInterceptor {
    String slideTime(String time);
}
