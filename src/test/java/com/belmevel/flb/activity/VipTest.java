/*
 * Drives the VIP purchase flow end to end under Robolectric: signIn stores a profile through
 * LoginActivity, openVip waits for the plan list, and each test then reads or taps VipActivity's
 * views. Payment answers are injected rather than produced: weChatAnswers sends a PayResp through
 * the WeChat SDK's message channel and builds the WXPayEntryActivity it starts, while the Alipay
 * test posts straight to the screen's handler. Result screens are checked by the next activity
 * each one starts, whether it is finishing, the latest toast, and the LoginWrap messages that
 * Posted collects from the default EventBus.
 */
package com.belmevel.flb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.belmevel.flb.AppTest;
import com.belmevel.flb.MainActivity;
import com.belmevel.flb.R;
import com.belmevel.flb.tools.LoginWrap;
import com.belmevel.flb.util.SpUtils;
import com.belmevel.flb.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** VIP plans (VipActivity), the WeChat and Alipay orders and the result screens. */
public class VipTest extends AppTest {

    /** Keeps the LoginWrap messages the result screens post. */
    public static class Posted {
        /**
         * Messages are kept in posting order, so a test can assert both how many there were and
         * their sequence.
         */
        final List<String> messages = new ArrayList<>();

        @Subscribe
        public void on(LoginWrap wrap) {
            messages.add(wrap.message);
        }
    }

    /** Signs in and stores the profile as LoginActivity does after a login. */
    private void signIn(String phone) throws IOException {
        // The token comes from AppTest's login. getUserInfo then saves the profile, and waiting
        // until the login screen finishes means the save is done before a test reads it.
        String token = login(phone);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.getUserInfo(token);
        waitUntil(login::isFinishing);
    }

    /** The VIP screen with its plans loaded. */
    private VipActivity openVip() {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        // The plans load asynchronously, and the adapter is set only once they arrive.
        waitUntil(() -> vip.vip_RecyclerView.getAdapter() != null);
        // Running pending main-thread work lays out the rows; without it,
        // findViewHolderForAdapterPosition in tapPlan returns null.
        shadowOf(Looper.getMainLooper()).idle();
        return vip;
    }

    private static void tapPlan(VipActivity vip, int position) {
        // Positions run from 0 to 3 for the four plans, and the row must already be laid out,
        // which openVip ensures.
        click(vip.vip_RecyclerView.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The WeChat app's answer to the order, sent through the SDK's own channel; the entry screen it starts. */
    private WXPayEntryActivity weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        // In the SDK, 0 is the success code and -2 the user-cancel code; the tests use both.
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The SDK's receiving side checks this token key before it treats the bundle as an answer
        // from WeChat.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        MMessageActV2.send(app, args);
        // MMessageActV2.send only starts an activity, which Robolectric records instead of
        // running. The test takes that intent and builds the entry screen from it.
        Intent sent = shadowOf((Application) app).getNextStartedActivity();
        return Robolectric.buildActivity(WXPayEntryActivity.class, sent).setup().get();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static String started(Activity activity) {
        // Each call consumes the next recorded start, so two calls on one activity return
        // successive starts.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheMemberAndThePlans() throws IOException {
        signIn("13800000001");
        VipActivity vip = openVip();
        assertEquals("老周回收", text(vip.mine_name));
        // This member has 200 days left, so a new term is added to the end of the current one
        // rather than to today.
        assertEquals("会员剩余200天", text(vip.vip_day));
        assertNotNull(vip.mine_icon.getDrawable());
        assertEquals(4, vip.vip_RecyclerView.getAdapter().getItemCount());
        LocalDate end = LocalDate.now().plusDays(200);
        // Plan 0 is one year: the current end plus a year.
        assertEquals("购买后有效期至：" + end.plusYears(1), text(vip.vip_on_day));
        assertEquals("￥298 立即开通", text(vip.but_mn));
        assertEquals("￥498", text(vip.new_vip_text_yuanjia));
        // The saving is the original price minus the price: 498 − 298 = 200.
        assertEquals("￥200", text(vip.yiyouhui));

        tapPlan(vip, 1);
        assertEquals("购买后有效期至：" + end.plusYears(2), text(vip.vip_on_day));
        assertEquals("￥528 立即开通", text(vip.but_mn));
        assertEquals("￥996", text(vip.new_vip_text_yuanjia));
        // For plan 1, the original 996 less the price 528 leaves 468, and the expiry moves to two
        // years past the current end.
        assertEquals("￥468", text(vip.yiyouhui));
        // Each plan cell shows its own saving too.
        assertEquals("（立减：￥200）", text(vip.vip_RecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.meitian)));
        assertEquals("（立减：￥1492）", text(vip.vip_RecyclerView.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.meitian)));
    }

    /** Where the decimal separator is a comma, each plan cell still shows its price per day. */
    @Test
    @Config(qualifiers = "de")
    public void perDayPriceShowsInACommaDecimalLocale() throws IOException {
        signIn("13800000002");
        VipActivity vip = openVip();
        // The dot stays even though the "de" qualifier makes the comma the locale's decimal
        // separator.
        assertEquals("每天仅需：0.81元", text(vip.vip_RecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lijian)));
    }

    @Test
    public void expiryCountsFromTodayForNonMembersByPlanLength() throws IOException {
        signIn("13800000002");
        VipActivity vip = openVip();
        assertEquals("未开通会员", text(vip.vip_day));
        LocalDate today = LocalDate.now();
        assertEquals("购买后有效期至：" + today.plusYears(1), text(vip.vip_on_day));
        int[] years = {1, 2, 3, 5};
        // Counting down from the last plan means every tap changes the selection, the first one
        // away from the default plan 0, and the loop ends back on plan 0.
        for (int i = 3; i >= 0; i--) {
            tapPlan(vip, i);
            assertEquals("购买后有效期至：" + today.plusYears(years[i]), text(vip.vip_on_day));
        }
        // Back on plan 0, the saving returns to 200, so it follows the current selection.
        assertEquals("￥200", text(vip.yiyouhui));
    }

    @Test
    public void anEndedSessionClosesThePlansForLogin() {
        // A stored token of "ended" makes loading fail as a lost session: the screen finishes,
        // shows the toast, starts the login screen and clears the stored token.
        SpUtils.put(app, "token", "ended");
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        waitUntil(vip::isFinishing);
        assertEquals("登录失效，请重新登录", latestToast());
        assertEquals(LoginActivity.class.getName(), started(vip));
        assertEquals("", SpUtils.get(app, "token"));
    }

    @Test
    public void weChatOrderAndItsAnswer() throws IOException {
        signIn("13800000002");
        VipActivity vip = openVip();
        click(vip.up_phone);
        // No WeChat app is installed in the test environment, so the order ends in this toast. The
        // answer below is then delivered as if the app had replied.
        waitUntil(() -> "请您先安装微信".equals(latestToast()));

        // A cancelled payment leads to the error screen, and the entry screen closes itself.
        WXPayEntryActivity entry = weChatAnswers(-2);
        assertEquals("支付失败，请重试", latestToast());
        Intent error = shadowOf(entry).getNextStartedActivity();
        assertEquals(ZFError.class.getName(), error.getComponent().getClassName());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void alipayOrderIsNotPaid() throws IOException {
        signIn("13800000002");
        VipActivity vip = openVip();
        click(vip.new_vip_rel_view_zfb);
        assertTrue(vip.new_vip_img_zfb_chkbt.isChecked());
        assertFalse(vip.new_vip_img_vx_chkbt.isChecked());
        // The order goes out with Alipay selected. The unpaid result shows a failure toast and
        // opens the error screen, while the plans screen stays open.
        click(vip.up_phone);
        waitUntil(() -> "支付失败".equals(latestToast()));
        assertEquals(ZFError.class.getName(), started(vip));
        assertFalse(vip.isFinishing());

        // Signing in again re-reads the profile, which still reports no VIP status after the
        // failed order.
        signIn("13800000002");
        assertEquals("0", SpUtils.get(app, "User_vipStatus"));
    }

    @Test
    public void resultScreensGoBackOrHomeAndRefreshTheProfile() throws IOException {
        signIn("13800000002");
        // Plan 1 is picked so the success screen's amount, 528, differs from the default plan's
        // 298.
        tapPlan(openVip(), 1);
        Posted posted = new Posted();
        // Posted is registered after the sign-in, so only messages from the result screens are
        // counted.
        EventBus.getDefault().register(posted);

        WXPayEntryActivity entry = weChatAnswers(0);
        Intent success = shadowOf(entry).getNextStartedActivity();
        assertTrue(entry.isFinishing());
        ZFSuccess zfSuccess = Robolectric.buildActivity(ZFSuccess.class, success).setup().get();
        assertEquals("实付款:￥528", text(zfSuccess.fukuan_text));
        // The success button posts one login_success LoginWrap, starts the main screen and closes
        // itself.
        click(zfSuccess.next);
        assertEquals(MainActivity.class.getName(), started(zfSuccess));
        assertTrue(zfSuccess.isFinishing());
        assertEquals(List.of("login_success"), posted.messages);

        // The error screen is built with no intent; its back button closes it and posts a second
        // login_success.
        ZFError zfError = Robolectric.buildActivity(ZFError.class).setup().get();
        click(zfError.black);
        assertTrue(zfError.isFinishing());
        assertEquals(List.of("login_success", "login_success"), posted.messages);
    }

    @Test
    public void alipayPaidOpensSuccessAndLeavesThePlans() throws IOException {
        signIn("13800000002");
        VipActivity vip = openVip();
        // Test-only: the answer of Alipay's SDK for a paid order, handed over as its pay thread does.
        Handler alipayAnswers = ReflectionHelpers.getField(vip, "mHandler");
        // A message with what 1 and resultStatus 9000, Alipay's code for a paid order, is what the
        // screen's handler reads as a success.
        alipayAnswers.sendMessage(alipayAnswers.obtainMessage(1, Map.of("resultStatus", "9000")));
        waitUntil(() -> "支付成功".equals(latestToast()));
        assertEquals(ZFSuccess.class.getName(), started(vip));
        assertTrue(vip.isFinishing());
    }
}
