/*
 * Drives the app's start-up under Robolectric: StartActivity's consent popups and the flags they
 * store, its one-second timer that picks the next screen, then MainActivity's tabs, back-key exit
 * and state restore. The tests move time by idling the paused main looper, with idleFor advancing
 * its clock, and they read the started screens from the activity's shadow. Each test begins from
 * AppTest's reset state and a fresh local server.
 */
package com.belmevel.flb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belmevel.flb.activity.LoginXYActivity;
import com.belmevel.flb.activity.WActivity;
import com.belmevel.flb.fragment.HomeFragment;
import com.belmevel.flb.fragment.MineFragment;
import com.belmevel.flb.fragment.QiHuoFragment;
import com.belmevel.flb.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

/**
 * The app started as its host starts it: StartActivity (the launcher) with its consent dialogs, then
 * MainActivity with its three tabs, against the in-process stand-in server.
 * README: {@code mvn -q -B test -Dtest=StartTest}.
 */
public class StartTest extends AppTest {
    /**
     * setup runs create, start, resume and visible; the idle then runs whatever start-up posted to
     * the main looper before the test checks anything.
     */
    private StartActivity launch() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return start;
    }

    /** The one-second timer runs out; returns the screen StartActivity opened. */
    private static String opensAfterOneSecond(StartActivity start) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // getNextStartedActivity removes the intent it returns, so each call sees the next screen
        // that was started.
        return shadowOf(start).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Clicks the which-th ClickableSpan in the text and checks that it opened LoginXYActivity with
     * the expected address in the lianjie extra; in these tests index 0 is the user agreement and
     * index 1 the privacy one.
     */
    private static void clickLink(TextView text, int which, StartActivity start, String url) {
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[which].onClick(text);
        Intent opened = shadowOf(start).getNextStartedActivity();
        assertEquals(LoginXYActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(url, opened.getStringExtra("lianjie"));
    }

    @Test
    public void firstStartAsksConsentThenOpensMainWithItsTabs() {
        StartActivity start = launch();
        assertTrue(start.mPopupWindow.isShowing());
        clickLink(start.mPopView.findViewById(R.id.text), 0, start, "http://www.agreements.example/agreement_user.html");
        clickLink(start.mPopView.findViewById(R.id.text), 1, start, "http://www.agreements.example/agreement_privacy.html");

        // In the first popup okay_btn agrees and okay_btn1 declines; agreeing stores is_first and
        // ST before the timer runs.
        click(start.mPopView.findViewById(R.id.okay_btn));
        assertFalse(start.mPopupWindow.isShowing());
        assertEquals("is_first", SpUtils.get(app, "is_first"));
        assertEquals("1", SpUtils.get(app, "ST"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Built from the intent StartActivity sent, so MainActivity gets the same extras.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("首页", activity.homeTabText.getText().toString());
        assertEquals(View.VISIBLE, activity.qiHuoTab.getVisibility());
        assertEquals(View.VISIBLE, activity.mineTab.getVisibility());
        assertTrue(activity.homeTab.isSelected());
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        // Polls for up to ten seconds until the home fragment's content shows, which gives the
        // home request time to answer.
        waitUntil(() -> home.my_ScrollView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void declineShowsTheReminderWhoseExitLeavesAndWhoseAgreeGoesOn() {
        StartActivity start = launch();
        // Declining swaps the consent popup for the reminder popup.
        click(start.mPopView.findViewById(R.id.okay_btn1));
        assertFalse(start.mPopupWindow.isShowing());
        assertTrue(start.mPopupWindow1.isShowing());
        clickLink(start.mPopView1.findViewById(R.id.tv_text), 1, start, "http://www.agreements.example/agreement_privacy.html");

        // In the reminder okay_btn1 is the exit and okay_btn the agree, so the same ids are used
        // as in the first popup, with okay_btn1 again the refusing one.
        click(start.mPopView1.findViewById(R.id.okay_btn1));
        assertTrue(shadowOf(start).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // Nothing was stored on exit, so is_first reads as unset.
        assertEquals("", SpUtils.get(app, "is_first"));

        // Not agreed: the next start asks again; agreeing in the reminder goes on to MainActivity.
        StartActivity again = launch();
        assertTrue(again.mPopupWindow.isShowing());
        click(again.mPopView.findViewById(R.id.okay_btn1));
        click(again.mPopView1.findViewById(R.id.okay_btn));
        assertFalse(again.mPopupWindow1.isShowing());
        assertEquals("1", SpUtils.get(app, "ST"));
        // Agreeing from the reminder stores ST just as the first popup's agree does, and the timer
        // then opens MainActivity.
        assertEquals(MainActivity.class.getName(), opensAfterOneSecond(again));
    }

    @Test
    public void laterStartSkipsTheDialogAndAStoredPromotionShowsFirst() {
        SpUtils.put(app, "is_first", "is_first");
        StartActivity start = launch();
        // With is_first stored, the consent popup is never created, so the field stays null.
        assertNull(start.mPopupWindow);
        assertEquals(MainActivity.class.getName(), opensAfterOneSecond(start));

        // Once ACT holds an image address on the local server, the next launch's timer opens
        // WActivity instead of MainActivity.
        SpUtils.put(app, "ACT", server.properties().get("flb.base_url") + "/img/lucky_splash.png");
        assertEquals(WActivity.class.getName(), opensAfterOneSecond(launch()));
    }

    @Test
    public void tabsSwitchKeepingEachFragmentAndBackTwiceWithinTwoSecondsLeaves() {
        SpUtils.put(app, "ST", "1");
        shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number("13700000005");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment home = fragments.findFragmentByTag(HomeFragment.class.getName());

        click(activity.qiHuoTab);
        // Fragments are found by their class-name tags; each tab shows its own fragment and hides
        // the others.
        Fragment qihuo = fragments.findFragmentByTag(QiHuoFragment.class.getName());
        assertTrue(qihuo.isVisible());
        assertTrue(home.isHidden());
        assertTrue(activity.qiHuoTab.isSelected());
        assertFalse(activity.homeTab.isSelected());
        click(activity.mineTab);
        Fragment mine = fragments.findFragmentByTag(MineFragment.class.getName());
        assertTrue(mine.isVisible());
        assertTrue(qihuo.isHidden());
        click(activity.homeTab);
        // The same HomeFragment instance comes back, so switching tabs hides and shows fragments
        // rather than replacing them.
        assertSame(home, fragments.findFragmentByTag(HomeFragment.class.getName()));
        assertTrue(home.isVisible());
        assertTrue(qihuo.isAdded() && mine.isAdded() && mine.isHidden());
        // The selected tab's text turns blue and an unselected tab's text turns black.
        assertEquals(activity.getColor(R.color.blue), activity.homeTabText.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.black), activity.mineTabText.getCurrentTextColor());

        // With ST=1 and a network the SDKs started: the sign-in SDK's init answered 8000, and with a
        // SIM that allows one-click login the number was fetched ahead.
        waitUntil(() -> "1".equals(SpUtils.get(app, "BT")));
        waitUntil(() -> ShadowLog.getLogsForTag("QuckLogin").stream().anyMatch(log -> log.msg.startsWith("预取号 code=7000")));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press shows the exit toast.
        activity.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", latestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds later a press counts as a first press again, so the process is not killed;
        // the next press, made at once, then exits.
        activity.dispatchKeyEvent(back);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        activity.dispatchKeyEvent(back);
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void aRestoredMainShowsOnlyTheTabItSwitchesTo() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        HomeFragment home = (HomeFragment) first.get().getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        // Waits until the home list has items, so the state is saved after the home requests have
        // answered.
        waitUntil(() -> home.my_ScrollView.getVisibility() == View.VISIBLE && home.recyclerView.getAdapter().getItemCount() > 0);
        click(first.get().mineTab);
        Bundle saved = new Bundle();
        // Saves the state with Mine selected, then ends the first activity.
        first.saveInstanceState(saved).pause().stop().destroy();

        FragmentManager fragments = Robolectric.buildActivity(MainActivity.class).setup(saved).get().getSupportFragmentManager();
        // Although Mine was selected when the state was saved, the rebuilt activity shows Home and
        // keeps the restored Mine fragment hidden, so the two never show at once.
        assertTrue(fragments.findFragmentByTag(HomeFragment.class.getName()).isVisible());
        assertTrue(fragments.findFragmentByTag(MineFragment.class.getName()).isHidden());
    }
}
