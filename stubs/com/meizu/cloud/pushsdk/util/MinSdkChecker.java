// Stand-in for the Meizu push SDK (not served): whether the platform has the notification styles.
package com.meizu.cloud.pushsdk.util;

import android.os.Build;

public class MinSdkChecker {

    /** Notification.BigTextStyle came with API 16. */
    public static boolean isSupportNotificationBuild() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
}
