// Stand-in for the Meizu push SDK (not served): the base of a push notification style; a subclass styles the builder in i().
package com.meizu.z;

import android.app.Notification;
import android.content.Context;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;

public abstract class a {

    protected final Context context;
    protected final PushNotificationBuilder pushNotificationBuilder;

    public a(Context context, PushNotificationBuilder pushNotificationBuilder) {
        this.context = context;
        this.pushNotificationBuilder = pushNotificationBuilder;
    }

    protected abstract void i(Notification.Builder builder, MessageV3 messageV3);
}
