// Stand-in for the Meizu push SDK (not served): the settings a push notification is built with.
package com.meizu.cloud.pushsdk.notification;

public class PushNotificationBuilder {
}
