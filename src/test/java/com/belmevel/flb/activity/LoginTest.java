/*
 * Exercises LoginActivity's two ways in, using Robolectric and the test server: the SMS code with
 * its input checks and countdown, and one-click login, tried when the stored "BT" flag is "1",
 * using the line number set on the shadowed TelephonyManager. Success is read from the stored
 * "token" equalling StartActivity.TOKEN, and from the profile shown on MineFragment or kept in
 * SpUtils. Failure is read from the latest toast, the screen staying open and an empty stored
 * token. The last test also reaches the profile request's failure branch by stopping the server.
 */
package com.belmevel.flb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.telephony.TelephonyManager;

import com.belmevel.flb.AppTest;
import com.belmevel.flb.MainActivity;
import com.belmevel.flb.R;
import com.belmevel.flb.StartActivity;
import com.belmevel.flb.fragment.MineFragment;
import com.belmevel.flb.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Login: the SMS code, the SMS login that Mine then shows, one-click login and its fallback. */
public class LoginTest extends AppTest {
    @Test
    public void smsCodeChecksThePhoneAndCountsDown() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Checks run in order: an empty phone, then a number the format check rejects
        // (12812345678), then a valid number that sends the request.
        click(login.loginGetCode);
        assertEquals("请输入手机号码", latestToast());
        login.loginInputPhone.setText("12812345678");
        click(login.loginGetCode);
        assertEquals("请输入正确的手机号码", latestToast());

        login.loginInputPhone.setText("13700000004");
        click(login.loginGetCode);
        // The button is disabled and shows the countdown before the server's reply toast arrives.
        assertFalse(login.loginGetCode.isEnabled());
        assertTrue(login.loginGetCode.getText().toString().endsWith("s后重新获取"));
        waitUntil(() -> "验证码获取成功".equals(latestToast()));
        assertNotNull(server.smsCode("13700000004"));
        // Idling the main looper for 61 seconds runs the countdown past its end, so the button's
        // text and enabled state come back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", login.loginGetCode.getText().toString());
        assertTrue(login.loginGetCode.isEnabled());
    }

    @Test
    public void smsLoginShowsTheUserOnMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.txt_mine));
        // The fragment is found by its class name used as the tag, so MainActivity must add it
        // under that tag.
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
        click(mine.now_login);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        login.loginInputPhone.setText("13800000001");
        click(login.loginGetCode);
        // The server stub records the code it issued for each phone, and the test types that code
        // back.
        waitUntil(() -> server.smsCode("13800000001") != null);
        login.loginInputCode.setText(server.smsCode("13800000001"));
        login.loginCb.setChecked(true);
        click(login.loginSignIn);
        waitUntil(login::isFinishing);

        // Mine refreshes after the login finishes; waiting for the member label means the profile
        // reply is applied before the other fields are read.
        waitUntil(() -> "会员用户".equals(mine.usersf_text.getText().toString()));
        assertEquals("老周回收", mine.mine_name.getText().toString());
        assertEquals("13800000001", mine.mine_phone.getText().toString());
        assertEquals("会员剩余 200 天", mine.kaitonghuiyuan.getText().toString());
        assertEquals(SpUtils.get(app, "token"), StartActivity.TOKEN);
        assertFalse(StartActivity.TOKEN.isEmpty());
    }

    @Test
    public void signInChecksPhoneCodeAndAgreement() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A ten-digit number gets the same message as an empty one; then a five-digit code fails,
        // then the unticked agreement; only when all three pass is the request sent.
        login.loginInputPhone.setText("1380000000");
        click(login.loginSignIn);
        assertEquals("请输入手机号码", latestToast());
        login.loginInputPhone.setText("13800000002");
        login.loginInputCode.setText("12345");
        click(login.loginSignIn);
        assertEquals("请输入正确验证码", latestToast());
        login.loginInputCode.setText("123456");
        click(login.loginSignIn);
        assertEquals("请先勾选我已阅读并同意相关服务条款", latestToast());

        login.loginCb.setChecked(true);
        click(login.loginSignIn);
        // The server refuses 123456 for this phone, so no token is stored and the screen stays
        // open.
        waitUntil(() -> "验证码错误或已失效".equals(latestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", SpUtils.get(app, "token"));
    }

    @Test
    public void oneClickLoginSignsInTheDeviceNumber() {
        // "BT" set to "1" makes the screen try one-click login as it is created, so the form is
        // never touched.
        SpUtils.put(app, "BT", "1");
        shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number("13700000005");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitUntil(login::isFinishing);
        assertEquals("13700000005", SpUtils.get(app, "User_phone"));
        // The expected nickname ends in the number's last four digits: 13700000005 gives 用户0005.
        assertEquals("用户0005", SpUtils.get(app, "User_nickname"));
        assertEquals(SpUtils.get(app, "token"), StartActivity.TOKEN);
        assertFalse(StartActivity.TOKEN.isEmpty());
    }

    @Test
    public void oneClickWithoutANumberOrRefusedLeavesTheSmsForm() {
        SpUtils.put(app, "BT", "1");
        // With no line number set the screen stays on the form; destroying it must also unregister
        // it from EventBus.
        ActivityController<LoginActivity> first = Robolectric.buildActivity(LoginActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.get().isFinishing());
        first.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(first.get()));

        // A number with a +86 prefix ends in the failure toast, with the loading dialog closed and
        // no token stored.
        shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number("+8613700000005");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitUntil(() -> "一键登录请求失败，请使用验证码登录".equals(latestToast()));
        assertFalse(login.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", SpUtils.get(app, "token"));

        // The profile request failing (after a one-click token): the box goes and the user is told.
        server.stop();
        // Called directly with the server stopped, so the profile request fails and its error
        // toast shows.
        login.getUserInfo("token");
        waitUntil(() -> "出错啦,请稍后重试".equals(latestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
