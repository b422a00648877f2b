/*
 * Checks the home tab under Robolectric: banners, news marquee, quotation cells, promotion image,
 * the version dialog, shortcuts, and the recommended list whose rows are masked and gated unless
 * the user is VIP. started() builds MainActivity and fetches its home fragment, home() then waits
 * for both home data and the list, and opened() reads and consumes the activity launch each tap
 * causes. Login, VIP state and the saved browse history sit in SpUtils and in statics of
 * StartActivity and MainActivity, which the tests set or read. The last test changes the static
 * base URL and stops the server to drive the refused and failed paths.
 */
package com.belmevel.flb.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belmevel.flb.AppTest;
import com.belmevel.flb.MainActivity;
import com.belmevel.flb.R;
import com.belmevel.flb.StartActivity;
import com.belmevel.flb.network.Url;
import com.belmevel.flb.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The home tab against the stand-in: home data, shortcuts, the recommended list and its gate. */
public class HomeTest extends AppTest {
    /** MainActivity as StartActivity opens it; its home tab. */
    private static HomeFragment started() {
        // setup() takes the activity through resume, so the home fragment exists with its view
        // created when it is looked up by its class name as tag.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
    }

    /** The home tab once home data and the recommended list are in. */
    private HomeFragment home() {
        HomeFragment home = started();
        // Both conditions must hold: a visible scroll view alone can come before the recommended
        // rows are bound.
        waitUntil(() -> home.my_ScrollView.getVisibility() == View.VISIBLE && home.recyclerView.getAdapter().getItemCount() > 0);
        return home;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static View row(HomeFragment home, int position) {
        return home.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String opened(HomeFragment home) {
        Intent intent = shadowOf(home.getActivity()).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each call sees only launches
        // since the previous one; null means nothing was started.
        return intent == null ? null : intent.getComponent().getShortClassName();
    }

    @Test
    public void homeShowsBannersNewsQuotationsPromotionAndTheVersionDialog() {
        HomeFragment home = home();
        assertEquals(3, home.homeBanner.getAdapter().getCount());
        assertTrue(home.bannerImages.get(0).endsWith("/img/banner1.png"));
        assertEquals("平台会员服务升级公告", ((TextView) home.homeMarquee.getCurrentView()).getText().toString());

        View up = home.baojiarecyclerView.findViewHolderForAdapterPosition(0).itemView;
        View down = home.baojiarecyclerView.findViewHolderForAdapterPosition(1).itemView;
        View same = home.baojiarecyclerView.findViewHolderForAdapterPosition(2).itemView;
        // Quotation cells: a rise shows a plus sign in bjred, a fall its minus sign in blue with
        // homebaojiaimg shown, and no change a bare 0 with that image gone.
        assertEquals("废铜 +200", text(up, R.id.homebaojiatitle) + " " + text(up, R.id.homebaojianum));
        assertEquals(home.getResources().getColor(R.color.bjred), ((TextView) up.findViewById(R.id.homebaojianum)).getCurrentTextColor());
        assertEquals("废铝 -150", text(down, R.id.homebaojiatitle) + " " + text(down, R.id.homebaojianum));
        assertEquals(home.getResources().getColor(R.color.blue), ((TextView) down.findViewById(R.id.homebaojianum)).getCurrentTextColor());
        assertEquals(View.VISIBLE, down.findViewById(R.id.homebaojiaimg).getVisibility());
        assertEquals("废钢 0", text(same, R.id.homebaojiatitle) + " " + text(same, R.id.homebaojianum));
        assertEquals(View.GONE, same.findViewById(R.id.homebaojiaimg).getVisibility());

        assertEquals(View.VISIBLE, home.img_home_act.getVisibility());
        // With the served data the promotion image is visible, and a tap opens HuoDongActivity.
        click(home.img_home_act);
        assertEquals(".activity.HuoDongActivity", opened(home));

        // The stand-in's Android version 1.0.1 is newer than the app's 1.0.0.
        assertTrue(home.updateDialog.isShowing());
        assertEquals("V1.0.1", text(home.updateDialog.getWindow().getDecorView(), R.id.update_version_code));
        assertEquals("1.行情页面优化\n2.修复已知问题", text(home.updateDialog.getWindow().getDecorView(), R.id.update_read_me));
        // update_now starts a market intent for the app's own package.
        click(home.updateDialog.findViewById(R.id.update_now));
        Intent store = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals("market://details?id=com.belmevel.flb", store.getDataString());
        click(home.updateDialog.findViewById(R.id.update_close));
        assertFalse(home.updateDialog.isShowing());
    }

    @Test
    public void shortcutsAndQuotationCellsOpenTheirLists() {
        HomeFragment home = home();
        View root = home.getView();
        List<String> opened = new ArrayList<>();
        // Each click's launch is read before the next click, so the list holds one entry per
        // shortcut; home_btn3 and linejrhy both open ActivityQY.
        for (int id : new int[]{R.id.home_btn2, R.id.home_btn3, R.id.linejrhy, R.id.home_btn4, R.id.home_btn6, R.id.newinfo_btn, R.id.homebaojia}) {
            click(root.findViewById(id));
            opened.add(opened(home));
        }
        // A quotation cell, here row 3, opens the same ActivityBJ list as the homebaojia shortcut.
        click(home.baojiarecyclerView.findViewHolderForAdapterPosition(3).itemView);
        opened.add(opened(home));
        assertEquals(List.of(".activity.ActivityPM", ".activity.ActivityQY", ".activity.ActivityQY", ".activity.ActivityGR",
                ".activity.ActivityCL", ".activity.GGActivity", ".activity.ActivityBJ", ".activity.ActivityBJ"), opened);
    }

    @Test
    public void vipSeesRecommendedRowsInFullAndATapOpensTheDetailAndKeepsIt() throws Exception {
        // A browse history saved before the app starts must survive: the tap's entry is added to
        // it, not written over it.
        SpUtils.put(app, "browse_Home2", "[{\"id\":9001,\"title\":\"opened before a restart\"}]");
        login("13800000001");
        HomeFragment home = home();
        // VIP state arrives after login through a later answer, so the test waits for VIPTOKEN and
        // then idles the main looper before reading the rows.
        waitUntil(() -> "1".equals(StartActivity.VIPTOKEN));
        shadowOf(Looper.getMainLooper()).idle();
        View row = row(home, 1);
        assertEquals("地址：广东省 深圳市", text(row, R.id.address_text));
        assertEquals("请电联", text(row, R.id.text1));
        assertEquals("预估:180000", text(row(home, 0), R.id.text1));

        row.performClick();
        Intent detail = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(".activity.ActivityPMDetail", detail.getComponent().getShortClassName());
        // Row 1 carries info id 2 and opens with ACT FY; its title goes to index 1 of the browse
        // list, after the restored entry at index 0.
        assertEquals(2, detail.getIntExtra("infoId", 0));
        assertEquals("FY", detail.getStringExtra("ACT"));
        assertEquals("深圳电子厂废铝边角料招标", MainActivity.browseList2.get(1).getTitle());
        String history = SpUtils.get(app, "browse_Home2").toString();
        assertTrue(history.contains("opened before a restart") && history.contains("深圳电子厂废铝边角料招标"));
    }

    @Test
    public void rowsAreMaskedUnlessVipAndTheGateStopsGuestsAndNonVip() throws Exception {
        HomeFragment guest = home();
        View row = row(guest, 1);
        assertEquals("地址：*****", text(row, R.id.address_text));
        // For guests the phone shows as 电话:1, two more digits, then eight asterisks.
        assertTrue(text(row, R.id.text1).matches("电话:1\\d\\d\\*{8}"));
        row.performClick();
        assertEquals("您尚未登录", latestToast());
        // The gate's own query, sent with no token, is refused; that opens the login screen.
        waitUntil(() -> ".activity.LoginActivity".equals(opened(guest)));

        login("13800000002");
        HomeFragment member = home();
        // User_vipStatus 0 marks a logged-in member without VIP, for whom the rows stay masked.
        waitUntil(() -> "0".equals(SpUtils.get(app, "User_vipStatus")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("地址：*****", text(row(member, 1), R.id.address_text));
        row(member, 1).performClick();
        // For a member the gate shows a popup instead of a toast: okay_btn1 leads to VipActivity,
        // close_big only closes it.
        assertTrue(member.mPopupWindow.isShowing());
        click(member.mPopView.findViewById(R.id.okay_btn1));
        assertFalse(member.mPopupWindow.isShowing());
        assertEquals(".activity.VipActivity", opened(member));
        row(member, 0).performClick();
        click(member.mPopView.findViewById(R.id.close_big));
        assertFalse(member.mPopupWindow.isShowing());
        assertNull(opened(member));
        // None of the gated taps added to the static browse list.
        assertTrue(MainActivity.browseList2.isEmpty());
    }

    /**
     * A refused home (the base pointed at the SMS-code route, which refuses a request with no phone) and a failed one (the
     * server gone) still give way to the page, and the recommended list's loading box does not stay.
     */
    @Test
    public void aRefusedOrFailedHomeShowsThePageAndClosesTheLoadingBox() {
        String base = Url.BASE_URL_F;
        // The base now points at the SMS-code route with an empty phone, so the home request is
        // refused; the base is set back before the next case.
        Url.BASE_URL_F = base + Url.GET_CODE + "?to=";
        HomeFragment refused = started();
        waitUntil(() -> refused.my_ScrollView.getVisibility() == View.VISIBLE && !ShadowDialog.getLatestDialog().isShowing());
        Url.BASE_URL_F = base;

        // Clearing the toasts makes latestToast report only what the failed load shows.
        ShadowToast.reset();
        // With the server stopped, the next screen's requests fail outright.
        server.stop();
        HomeFragment failed = started();
        waitUntil(() -> failed.my_ScrollView.getVisibility() == View.VISIBLE && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, failed.loading_progress.getVisibility());
        assertEquals("数据获取失败", latestToast());
    }
}
