/*
 * Checks the Mine tab under Robolectric for a logged-out user, a logged-in non-VIP user, logout
 * with a live and with an ended token, the settings and about screens, and an answer that arrives
 * after the screen is destroyed. openMine builds MainActivity, switches to the Mine tab and keeps
 * screen, main and mine in fields that the tests and opened() share. The destroyed-screen test
 * holds the VIP query on a TestScheduler and requires RxJava's error handler to stay empty.
 */
package com.belmevel.flb.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belmevel.flb.AppTest;
import com.belmevel.flb.MainActivity;
import com.belmevel.flb.R;
import com.belmevel.flb.StartActivity;
import com.belmevel.flb.activity.BrowseActivity;
import com.belmevel.flb.activity.FeedbackActivity;
import com.belmevel.flb.activity.GuanYuActivity;
import com.belmevel.flb.activity.LoginActivity;
import com.belmevel.flb.activity.SettingsActivity;
import com.belmevel.flb.activity.VipActivity;
import com.belmevel.flb.util.SpUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The Mine tab: logged out or the profile with its VIP state, its entries, logout; settings and about. */
public class MineTest extends AppTest {
    /**
     * Kept so a test can destroy the screen after reading the fragment from it.
     */
    private ActivityController<MainActivity> screen;
    private MainActivity main;
    private MineFragment mine;

    private void openMine() {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        // The txt_mine entry shows the Mine tab, found next by its class name as fragment tag.
        click(main.findViewById(R.id.txt_mine));
        mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
    }

    private String opened(View entry) {
        click(entry);
        // Clicks an entry and returns the full class name of the activity it launched, consuming
        // that launch.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedOutOffersLoginAndGatesItsEntries() {
        openMine();
        assertEquals(View.VISIBLE, mine.now_login.getVisibility());
        assertEquals(View.GONE, mine.name_ll.getVisibility());
        assertEquals("暂未登陆", mine.exit_btn.getText().toString());
        // Logged out, each of the four entries sends to LoginActivity with the same toast.
        for (View entry : new View[] {mine.now_login, mine.browse_view, mine.fankui_btn, main.findViewById(R.id.vip_view)}) {
            assertEquals(LoginActivity.class.getName(), opened(entry));
            assertEquals("您尚未登录", latestToast());
        }
    }

    @Test
    public void loggedInShowsTheProfileAndOpensItsEntries() throws IOException {
        login("13800000002");
        openMine();
        // The profile answer is awaited through usersf_text; a non-VIP user sees 普通用户 and the 开通会员
        // button.
        waitUntil(() -> "普通用户".equals(mine.usersf_text.getText().toString()));
        assertEquals("开通会员", mine.kaitonghuiyuan.getText().toString());
        assertEquals(View.GONE, mine.now_login.getVisibility());
        assertEquals(BrowseActivity.class.getName(), opened(mine.browse_view));
        assertEquals(FeedbackActivity.class.getName(), opened(mine.fankui_btn));
        assertEquals(VipActivity.class.getName(), opened(main.findViewById(R.id.vip_view)));
    }

    @Test
    public void logoutEndsTheSessionAndAnEndedOneSendsToLogin() throws IOException {
        String token = login("13800000002");
        openMine();
        click(mine.settings_exit);
        // Not the latest dialog: the home page's update dialog may come up after this one.
        Dialog confirm = mine.dialog;
        assertEquals("确定退出登录？", ((TextView) confirm.findViewById(R.id.dialog_message)).getText().toString());
        click(confirm.findViewById(R.id.pop_sure));
        waitUntil(() -> mine.now_login.getVisibility() == View.VISIBLE);
        // A confirmed logout clears the stored token and starts MainActivity again.
        assertEquals("", SpUtils.get(app, "token"));
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The server has ended that token: a logout with it is refused and sends to login.
        SpUtils.put(app, "token", token);
        // Both the stored token and StartActivity.TOKEN are set back to the ended token, so the
        // second logout sends it.
        StartActivity.TOKEN = token;
        click(mine.settings_exit);
        click(mine.dialog.findViewById(R.id.pop_sure));
        // peekNextStartedActivity does not consume the launch, so getNextStartedActivity can still
        // read it afterwards.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("登录失效，请重新登录", latestToast());
        assertEquals("", SpUtils.get(app, "token"));
    }

    @Test
    public void settingsAndAboutOpenAndClose() {
        openMine();
        click(mine.settings_view);
        // Robolectric records the launch but does not run it, so the settings screen is built from
        // the recorded intent.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        click(settings.findViewById(R.id.black));
        // Clicking the black view finishes the settings screen.
        assertTrue(settings.isFinishing());

        click(mine.guanyuwo_btn);
        GuanYuActivity about = Robolectric.buildActivity(GuanYuActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        click(about.black);
        assertTrue(about.isFinishing());
    }

    /** The screen goes while an entry's VIP query is answered: the answer is dropped instead of reaching a fragment with no activity. */
    @Test
    public void anAnswerAfterTheScreenWentIsDropped() throws IOException {
        login("13800000002");
        openMine();
        waitUntil(() -> "普通用户".equals(mine.usersf_text.getText().toString()));

        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        // The query waits until the screen has gone.
        TestScheduler io = new TestScheduler();
        // The VIP query the browse entry sends now waits on the test scheduler.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            click(mine.browse_view);
            // The screen is destroyed while the query is still held, and only then is the query
            // released.
            screen.pause().stop().destroy();
            io.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // In finally, so later tests get default schedulers back even if a step above throws.
            RxJavaPlugins.reset();
        }
        assertEquals(List.of(), crashes);
    }
}
