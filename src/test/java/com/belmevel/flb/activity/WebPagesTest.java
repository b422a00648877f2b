/*
 * Checks three in-app web pages under Robolectric; each is opened by clicking its link on the
 * screen that starts it and building the activity from the recorded intent. For the agreement
 * page, the test fires the WebView client and the download listener by hand, because Robolectric's
 * WebView runs neither, and it follows a download through the install-permission dialog and the
 * system setting. The other two cases check the loaded address, the title and the ways each page
 * closes.
 */
package com.belmevel.flb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.belmevel.flb.AppTest;
import com.belmevel.flb.R;
import com.belmevel.flb.network.Url;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

/** The agreement page (LoginXYActivity, from the login screen), and the plain web page (HideWebActivity) and the what's-new page (XinBanActivity) from the settings screen. */
public class WebPagesTest extends AppTest {
    /**
     * This is 64 KiB, which is 65536 bytes. It is passed as the content length, and a download
     * counts as finished once the file on disk reaches this length.
     */
    private static final int APK_SIZE = 64 * 1024;

    @Test
    public void agreementPageLoadsTheAddressTitlesItAndDownloadsLinks() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_ys));
        LoginXYActivity page = Robolectric.buildActivity(LoginXYActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ShadowWebView web = shadowOf(page.loginWeb);
        assertEquals("http://www.agreements.example/flb_agreement_privacy.html", web.getLastLoadedUrl());
        // Robolectric's WebView loads nothing, so the page-finished callback is invoked directly
        // to drive the title and progress updates.
        web.getWebViewClient().onPageFinished(page.loginWeb, web.getLastLoadedUrl());
        assertEquals(page.loginWeb.getTitle(), page.txt_title.getText().toString());
        assertEquals(View.GONE, page.progress.getVisibility());

        // Without install permission: a dialog, then the system's setting; the download starts on return.
        File first = new File(app.getExternalFilesDir(null), "first.apk");
        // The file is expected in the app's external files directory, under the last path segment
        // of the link.
        web.getDownloadListener().onDownloadStart(Url.BASE_URL + "/download/first.apk", "", "", "application/vnd.android.package-archive", APK_SIZE);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("当前无安装权限，请授权", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        click(dialog.findViewById(R.id.pop_sure));
        // The setting is started for a result, which is how the page learns that the user has come
        // back from it.
        Intent setting = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, setting.getAction());
        // Nothing downloads while the setting is open.
        assertFalse(first.exists());
        shadowOf(page).receiveResult(setting, Activity.RESULT_OK, null);
        // At this point, returning RESULT_OK is enough to start the download, even though the
        // shadow package manager has not yet granted install permission.
        waitUntil(() -> first.length() == APK_SIZE);

        // With it: straight to the download.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        File second = new File(app.getExternalFilesDir(null), "second.apk");
        // Once permission is granted, the download skips the dialog and the setting.
        web.getDownloadListener().onDownloadStart(Url.BASE_URL + "/download/second.apk", "", "", "application/vnd.android.package-archive", APK_SIZE);
        waitUntil(() -> second.length() == APK_SIZE);

        click(page.loginXyBack);
        assertTrue(page.isFinishing());
    }

    @Test
    public void webPageLoadsTheAddressTitledByItAndBackCloses() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings.findViewById(R.id.tv_ys));
        HideWebActivity page = Robolectric.buildActivity(HideWebActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("http://www.app.example/agreement_privacy.html", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.title)).getText().toString());
        // Keys other than back leave the page open.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(page.isFinishing());
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());

        click(settings.findViewById(R.id.tv_xy));
        HideWebActivity user = Robolectric.buildActivity(HideWebActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("http://www.app.example/agreement_user.html", shadowOf((WebView) user.findViewById(R.id.webview)).getLastLoadedUrl());
        // Only the ending of the title is fixed, so a prefix does not fail the check.
        assertTrue(((TextView) user.findViewById(R.id.title)).getText().toString().endsWith("用户协议"));
        click(user.findViewById(R.id.black));
        assertTrue(user.isFinishing());
    }

    @Test
    public void whatsNewPageOpensAndBackCloses() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings.findViewById(R.id.jieshao));
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(XinBanActivity.class.getName(), opened.getComponent().getClassName());
        XinBanActivity page = Robolectric.buildActivity(XinBanActivity.class, opened).setup().get();
        // The back button of the what's-new page simply finishes it.
        click(page.black);
        assertTrue(page.isFinishing());
    }
}
