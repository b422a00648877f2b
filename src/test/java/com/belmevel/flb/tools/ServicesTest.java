/*
 * Checks the update service and the push services under Robolectric. The update service is started
 * with a download URL and a name, and the tests poll the NotificationManager shadow until the
 * finished notification appears, then check the saved file, the installer intent, the toast and
 * that the service stopped itself. SDK_INT is lowered by reflection to reach the path without
 * notification channels and, for the push notification style, the path without big-text styles,
 * and is restored in finally each time. The push services are checked for a manifest declaration,
 * a start and a null binder.
 */
package com.belmevel.flb.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import com.belmevel.flb.AppTest;
import com.belmevel.flb.network.Url;
import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.z.d;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;

/** The update service (download, progress notification, installer) and the push pieces. */
public class ServicesTest extends AppTest {

    @Test
    public void updateServiceDownloadsWithANotificationThenStartsTheInstaller() throws Exception {
        // FileSrc names the file to fetch and AppName the saved file's base name, so the download
        // is expected as update.apk in the app's external files directory.
        Intent intent = new Intent(app, UpdateService.class).putExtra("FileSrc", Url.BASE_URL + "/download/update.apk").putExtra("AppName", "update");
        // startCommand calls onStartCommand with no flags and start id 1.
        ServiceController<UpdateService> controller = Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The download runs on its own thread; the install waits on the main looper, not run here yet.
        long end = System.currentTimeMillis() + 10_000;
        // The loop waits for the big text that the finished notification carries, not for the
        // first progress update, and fails after 10 s.
        while (shadowOf(manager).size() == 0 || shadowOf(manager).getNotification(0).extras.getCharSequence(Notification.EXTRA_BIG_TEXT) == null) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        Notification done = shadowOf(manager).getNotification(0);
        assertEquals("messages", done.getChannelId());
        assertEquals("正在下载", done.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("下载100%", done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(100, done.extras.getInt(Notification.EXTRA_PROGRESS));
        assertEquals("下载完成,点击安装", done.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // The served file is 64 KiB and must be written in full.
        assertEquals(64 * 1024, new File(app.getExternalFilesDir(null), "update.apk").length());

        // The host's external storage reads as not mounted: the service warns and still downloads.
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        waitUntil(() -> application.peekNextStartedActivity() != null);
        Intent install = application.getNextStartedActivity();
        // The installer views the downloaded APK through the app's FileProvider with a read grant,
        // as content URIs require.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.belmevel.flb.FileProvider/download/update.apk", install.getData().toString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("SD卡不可用~", latestToast());
        // The progress notification is gone once the installer is started, and the service has
        // stopped itself.
        assertEquals(0, shadowOf(manager).size());
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void updateServiceBelowAndroid8StillShowsTheDownloadToItsEnd() throws Exception {
        Intent intent = new Intent(app, UpdateService.class).putExtra("FileSrc", Url.BASE_URL + "/download/update.apk").putExtra("AppName", "update");
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        int sdk = Build.VERSION.SDK_INT;
        // Below API 26 Android has no notification channels, so the service must build its
        // notification without one.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1); // no notification channels
        try {
            Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1);
            long end = System.currentTimeMillis() + 10_000;
            while (shadowOf(manager).size() == 0 || shadowOf(manager).getNotification(0).extras.getCharSequence(Notification.EXTRA_BIG_TEXT) == null) {
                assertTrue("timed out waiting", System.currentTimeMillis() < end);
                Thread.sleep(20);
            }
        } finally {
            // SDK_INT is a static shared by all tests, so it is restored even when the loop above
            // times out.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals("下载100%", shadowOf(manager).getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void pushServicesAreDeclaredAndStartAndTheStyleShowsTheMessage() throws Exception {
        for (Class<? extends Service> service : Arrays.asList(MyService.class, XService.class, JpushService.class)) {
            // getServiceInfo throws NameNotFoundException unless the service is declared in the
            // manifest, so this call checks each declaration.
            app.getPackageManager().getServiceInfo(new ComponentName(app, service), 0);
            Service started = Robolectric.buildService(service).create().startCommand(0, 1).get();
            // None of the three services returns a binder.
            assertNull(started.onBind(new Intent()));
        }

        MessageV3 message = new MessageV3();
        // Reflection sets the message's title and content fields directly.
        ReflectionHelpers.setField(message, "title", "新的求购信息");
        ReflectionHelpers.setField(message, "content", "废钢 20 吨，点击查看详情");
        d style = new d(app, new PushNotificationBuilder());
        Notification.Builder builder = new Notification.Builder(app, "messages");
        style.i(builder, message);
        Notification shown = builder.build();
        // With styles available, the built notification is expected to carry the title as big
        // title and the content as big text.
        assertEquals("新的求购信息", shown.extras.getCharSequence(Notification.EXTRA_TITLE_BIG).toString());
        assertEquals("废钢 20 吨，点击查看详情", shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());

        // Where the SDK says the builder has no styles, the builder keeps its plain style.
        Notification.Builder plain = new Notification.Builder(app, "messages");
        int sdk = Build.VERSION.SDK_INT;
        // API 15 comes before big-text notification styles, which arrived with API 16.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1);
        try {
            style.i(plain, message);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertNull(plain.build().extras.getCharSequence(Notification.EXTRA_BIG_TEXT));
    }
}
