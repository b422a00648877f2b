// Stand-in for Umeng common (served, but its UMConfigure class fails JVM bytecode verification, so it cannot load under Robolectric): an analytics service; nothing is collected.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
