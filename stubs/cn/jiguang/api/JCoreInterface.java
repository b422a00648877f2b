// Stand-in for JCore (not served): the time the push core reports.
package cn.jiguang.api;

public class JCoreInterface {

    /** The current time, in seconds. */
    public static long getReportTime() {
        return System.currentTimeMillis() / 1000;
    }
}
