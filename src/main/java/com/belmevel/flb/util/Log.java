package com.belmevel.flb.util;

/**
 * The app's log calls, passed on to android.util.Log. A message may be null; calls without a tag
 * log under TAG.
 */
public class Log {
    private static final String TAG = "flb";

    public static void i(String msg) {
        android.util.Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        android.util.Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }
}
