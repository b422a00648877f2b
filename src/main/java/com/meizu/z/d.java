/*
 * Extends a and overrides i to give a pushed notification an expanded big-text style that shows
 * the message title and full content. It does this only when MinSdkChecker reports notification
 * builder support; otherwise the builder is left unchanged.
 */
package com.meizu.z;

import android.app.Notification;
import android.content.Context;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.util.MinSdkChecker;

public class d extends a {

    public d(Context context, PushNotificationBuilder pushNotificationBuilder) {
        super(context, pushNotificationBuilder);
    }

    @Override
    public void i(Notification.Builder builder, MessageV3 messageV3) {
        if (MinSdkChecker.isSupportNotificationBuild()) {
            Notification.BigTextStyle style = new Notification.BigTextStyle();
            style.setBigContentTitle(messageV3.getTitle());
            style.bigText(messageV3.getContent());
            builder.setStyle(style);
        }

    }
}
