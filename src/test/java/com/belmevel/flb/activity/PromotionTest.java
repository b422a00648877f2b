/*
 * Tests the promotion screen HuoDongActivity and the splash WActivity, both reached from the home
 * page's promotion image. home() waits for that image to show; openPromotion and the splash test
 * call it first so that the promotion is in place. Joining is followed from a guest, through the
 * login result, a successful join and a repeated join, to the VIP dialog for a user without VIP.
 * The splash is checked for its countdown, the skip label and a tap on its image.
 */
package com.belmevel.flb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmevel.flb.AppTest;
import com.belmevel.flb.MainActivity;
import com.belmevel.flb.R;
import com.belmevel.flb.util.CustomDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;

/** The promotion (HuoDongActivity) and its splash (WActivity). */
public class PromotionTest extends AppTest {

    /** The home page, once it shows the running promotion's image (and has stored the promotion). */
    private MainActivity home() {
        // The image becoming visible signals that the home reply has been applied.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> main.findViewById(R.id.img_home_act).getVisibility() == View.VISIBLE);
        return main;
    }

    /** The promotion screen as the home promotion image opens it. */
    private HuoDongActivity openPromotion() {
        MainActivity main = home();
        click(main.findViewById(R.id.img_home_act));
        // The promotion screen is built from the intent the home image started, so it gets the
        // same extras.
        Intent open = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(HuoDongActivity.class, open).setup().get();
    }

    /**
     * Each call takes the next intent from the shadow's queue, so calls in sequence see the starts
     * in order.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void joinsThePromotionAfterLoggingIn() throws IOException {
        HuoDongActivity act = openPromotion();
        assertTrue(shadowOf(act.detailsTextDetails).getLastLoadDataWithBaseURL().data.contains("会员每人可参与一次抽奖"));
        click(act.up_phone);
        assertEquals("您尚未登录", latestToast());
        // Login is started for a result, so its OK result comes back to this screen and triggers
        // the refetch.
        ShadowActivity.IntentForResult toLogin = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), toLogin.intent.getComponent().getClassName());

        login("13800000001");
        // The old background is kept so the refetch can be detected: the text stays the same, but
        // a new background object is set.
        Drawable before = act.up_phone.getBackground();
        shadowOf(act).receiveResult(toLogin.intent, Activity.RESULT_OK, null);
        // The join state is asked again: not joined, the same text on a background set anew.
        waitUntil(() -> act.up_phone.getBackground() != before);
        // The first tap joins and changes the label; the second gets the already-joined toast.
        click(act.up_phone);
        waitUntil(() -> "已成功报名".equals(latestToast()));
        assertEquals("已参与抽奖", act.up_phone.getText().toString());
        click(act.up_phone);
        waitUntil(() -> "您已参与过该活动".equals(latestToast()));

        HuoDongActivity again = openPromotion();
        waitUntil(() -> "已参与抽奖".equals(again.up_phone.getText().toString()));
        // Only Back leads to the main screen, as 返回 does.
        shadowOf(again).clearNextStartedActivities();
        // Volume Up starts nothing; Back and the collect_back button each start MainActivity, and
        // the button also finishes the screen.
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertNull(shadowOf(again).getNextStartedActivity());
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), started(again));
        click(again.collect_back);
        assertEquals(MainActivity.class.getName(), started(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void withoutVipOffersTheVipScreen() throws IOException {
        login("13800000002");
        HuoDongActivity act = openPromotion();
        click(act.up_phone);
        // The dialog is polled until it is a CustomDialog, because it appears only after the join
        // reply arrives.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("开通会员后才能参与该活动", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        // The refusal leaves the button's text unchanged.
        assertEquals("参加抽奖活动", act.up_phone.getText().toString());
        // The confirm button opens VipActivity and dismisses the dialog.
        click(dialog.findViewById(R.id.pop_sure));
        assertEquals(VipActivity.class.getName(), started(act));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void splashCountsDownToHomeOrOpensThePromotion() {
        // Loads the home page first so that the promotion is in place for the splash to show.
        home();
        WActivity splash = Robolectric.buildActivity(WActivity.class).setup().get();
        waitUntil(() -> ((ImageView) splash.findViewById(R.id.img_home_act)).getDrawable() != null);
        // Traced: after 1.1 s the label reads "1 跳过"; 2 more seconds reach the end, which starts
        // MainActivity and finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("1 跳过", WActivity.getTxtTime(splash).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());

        WActivity skipped = Robolectric.buildActivity(WActivity.class).setup().get();
        // Tapping the countdown label skips straight to MainActivity.
        click(WActivity.getTxtTime(skipped));
        assertEquals(MainActivity.class.getName(), started(skipped));
        assertTrue(skipped.isFinishing());

        WActivity tapped = Robolectric.buildActivity(WActivity.class).setup().get();
        click(tapped.findViewById(R.id.img_home_act));
        assertEquals(HuoDongActivity.class.getName(), started(tapped));
        // After the image tap opens the promotion, 4 seconds of idle start nothing more, so the
        // countdown no longer goes home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(tapped).getNextStartedActivity());
    }
}
