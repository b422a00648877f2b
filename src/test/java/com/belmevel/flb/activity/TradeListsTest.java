package com.belmevel.flb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevel.flb.AppTest;
import com.belmevel.flb.R;
import com.belmevel.flb.StartActivity;
import com.belmevel.flb.network.Url;
import com.belmevel.flb.util.SpUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The four trade lists (tenders, factory disposal, personal sales, vehicles), their detail screens and the browse history. */
public class TradeListsTest extends AppTest {

    /** One list as the stand-in serves it. */
    private static final class Trade {
        final Class<? extends Activity> screen, detail;
        final String history;           // SpUtils key of its browse history
        final int tab;                  // its BrowseActivity tab
        final int page1, all, shenzhen; // rows on page 1, on both pages, and in 深圳市 (also the rows that "深圳" finds)
        final int newest;               // position of its newest FY row (the tender list shows the old feed's two rows first)
        final String title, phone;      // that row's record
        final String guestAddress, vipAddress; // row 0's address line without a token, and for a VIP

        Trade(Class<? extends Activity> screen, Class<? extends Activity> detail, String history, int tab, int page1, int all, int shenzhen,
              int newest, String title, String phone, String guestAddress, String vipAddress) {
            this.screen = screen;
            this.detail = detail;
            this.history = history;
            this.tab = tab;
            this.page1 = page1;
            this.all = all;
            this.shenzhen = shenzhen;
            this.newest = newest;
            this.title = title;
            this.phone = phone;
            this.guestAddress = guestAddress;
            this.vipAddress = vipAddress;
        }
    }

    private static final Trade[] TRADES = {
            new Trade(ActivityPM.class, ActivityPMDetail.class, "browse_Home2", 0, 10, 14, 2, 2,
                    "广州某电缆厂废铜线缆一批公开拍卖", "13911110001", "地址：*****", "广东省 佛山市"),
            new Trade(ActivityQY.class, ActivityQYDetail.class, "browse_Home3", 2, 10, 12, 2, 0,
                    "宁波五金厂废铜边料处置", "13922220001", "地址：*****", "地址：浙江省 宁波市"),
            new Trade(ActivityGR.class, ActivityGRDetail.class, "browse_Home4", 1, 10, 12, 4, 0,
                    "个人出售旧电缆铜线约300公斤", "13944440001", "地址：广东省 深圳市", "地址：广东省 深圳市"),
            new Trade(ActivityCL.class, ActivityCLDetail.class, "browse_Home6", 3, 8, 12, 2, 0,
                    "广州公交报废大巴车10辆拍卖", "13933330001", "地址：广东省 广州市", "地址：广东省 广州市"),
    };

    /**
     * Each request runs to its end before the next (the io work on the calling thread), so a test can tell that a
     * reply added nothing; the replies still reach the screen through the main looper, after the tap, as in the app.
     */
    @Before
    public void requestsInTurn() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    /** Open: page 1 of the server's rows (the tender list merges its two feeds); address and "电议" price hidden but from a VIP. */
    @Test
    public void listsShowTheServersRowsMaskedButForAVip() throws Exception {
        String[][] users = {{null, ""}, {"13800000002", "0"}, {"13800000001", "1"}};
        for (String[] user : users) {
            if (user[0] != null) {
                loginAs(user[0], user[1]);
            }
            boolean vip = user[1].equals("1");
            for (Trade t : TRADES) {
                RecyclerView list = open(t).findViewById(R.id.recyclerView);
                assertEquals(t.page1, list.getAdapter().getItemCount());
                assertEquals(t.title, text(list, t.newest, R.id.title));
                assertEquals(vip ? t.vipAddress : t.guestAddress, text(list, 0, R.id.address_text));
                if (t.screen == ActivityPM.class || t.screen == ActivityQY.class) {
                    String price = text(list, 1, R.id.text1); // a "电议" row
                    assertTrue(price, vip ? price.equals("请电联") : price.matches("电话:1\\d\\d\\*{8}"));
                }
            }
        }
        // With the home reply's title switch on, a title naming a listed word shows that word's own title.
        StartActivity.LISTtitleV1 = "true";
        StartActivity.LISTtitleV2 = "废旧物资处置,回收信息发布";
        StartActivity.LISTtitleV3 = "废铜处置,废钢处置";
        StartActivity.LISTtitleV4 = "铜,钢";
        assertEquals("废铜处置", text(open(TRADES[1]).findViewById(R.id.recyclerView), 0, R.id.title));
    }

    /** Search: an empty box says so, a keyword finds its rows; in a picked city it searches that city, from page 1. */
    @Test
    public void searchListsOnlyTheMatchingRows() {
        for (Trade t : TRADES) {
            Activity screen = open(t);
            RecyclerView list = screen.findViewById(R.id.recyclerView);
            search(screen, "");
            assertEquals("请输入搜索内容", latestToast());
            search(screen, "深圳");
            assertEquals(t.screen.getSimpleName(), t.shenzhen, list.getAdapter().getItemCount());

            pickArea(screen, 1, 2); // 广东省, 深圳市
            pull(screen, -300);
            search(screen, "废");
            assertEquals(t.screen.getSimpleName(), t.shenzhen, list.getAdapter().getItemCount());
        }
    }

    /** Area: provinces, then cities; a city filters and labels the list, also for the next pages and a refresh; 全国 clears it, a whole province shows its own rows. */
    @Test
    public void areaPickFiltersAndLabelsTheList() {
        for (Trade t : TRADES) {
            Activity screen = open(t);
            RecyclerView list = screen.findViewById(R.id.recyclerView);
            TextView label = screen.findViewById(R.id.address);
            click(screen.findViewById(R.id.address_view));
            Dialog dialog = ShadowDialog.getLatestDialog();
            RecyclerView provinces = dialog.findViewById(R.id.recyclerView_pro);
            assertEquals(5, provinces.getAdapter().getItemCount());
            assertEquals("广东省", text(provinces, 1, R.id.text));
            click(row(provinces, 2));
            click(row(provinces, 1));
            assertNull(row(provinces, 2).getBackground()); // only the picked province stays marked
            assertTrue(row(provinces, 1).getBackground() != null);
            assertEquals("深圳市", text(dialog.findViewById(R.id.recyclerView_city), 2, R.id.text));
            dialog.cancel();
            idle();
            assertEquals(t.page1, list.getAdapter().getItemCount()); // a province alone leaves the list as it was

            pickArea(screen, 1, 2);
            assertEquals("深圳市", label.getText().toString());
            assertEquals(t.shenzhen, list.getAdapter().getItemCount());

            for (int dy : new int[] {-300, 300}) {
                pull(screen, dy);
                assertEquals(t.screen.getSimpleName(), t.shenzhen, list.getAdapter().getItemCount());
            }

            pickArea(screen, 0, -1);
            assertEquals("全国", label.getText().toString());
            assertEquals(t.page1, list.getAdapter().getItemCount());
            pull(screen, 300);
            assertEquals(t.screen.getSimpleName(), t.page1, list.getAdapter().getItemCount());

            search(screen, "广东");
            int guangdong = list.getAdapter().getItemCount();
            pickArea(screen, 1, 2);
            pickArea(screen, 1, 0); // 广东省's whole province: its rows, also on a refresh
            assertEquals("广东省", label.getText().toString());
            pull(screen, 300);
            assertEquals(t.screen.getSimpleName(), guangdong, list.getAdapter().getItemCount());
        }
    }

    /** Pull up appends the next page; pull down shows page 1 again, with no keyword, and the next pull up page 2. */
    @Test
    public void pullDownRefreshesAndPullUpLoadsTheNextPage() {
        for (Trade t : TRADES) {
            Activity screen = open(t);
            RecyclerView list = screen.findViewById(R.id.recyclerView);
            for (int round = 0; round < 2; round++) {
                pull(screen, -300);
                assertEquals(t.screen.getSimpleName(), t.all, list.getAdapter().getItemCount());
                if (round == 1) {
                    search(screen, "深圳");
                    assertEquals(t.shenzhen, list.getAdapter().getItemCount());
                }
                pull(screen, 300);
                assertEquals(t.page1, list.getAdapter().getItemCount());
            }
            pull(screen, -300);
            assertEquals(t.screen.getSimpleName(), t.all, list.getAdapter().getItemCount());
        }
    }

    /** A VIP's row tap opens the detail with "infoId" and "ACT" and keeps the row; each history tab shows it and opens it again. */
    @Test
    public void rowTapOpensTheDetailAndTheHistoryKeepsIt() throws Exception {
        BrowseActivity empty = browse();
        for (Trade t : TRADES) {
            click(row(empty.contractTabRecycler, t.tab));
            assertEquals(View.VISIBLE, empty.null_view.getVisibility());
        }
        loginAs("13800000001", "1");
        for (Trade t : TRADES) {
            Activity screen = open(t);
            click(row(screen.findViewById(R.id.recyclerView), t.newest));
            assertDetail(t, shadowOf(screen).getNextStartedActivity(), 1, "FY");
            assertTrue(SpUtils.get(app, t.history).toString().contains(t.title));
            // A row tapped after a pull down, before the new rows are in, opens nothing (its record is gone).
            RecyclerView list = screen.findViewById(R.id.recyclerView);
            list.scrollToPosition(0);
            drag(screen.findViewById(R.id.refreshLayout), 300);
            list.getChildAt(0).performClick();
            assertNull(t.screen.getSimpleName(), shadowOf(screen).getNextStartedActivity());
            // So does a row tapped after a city pick.
            pickArea(screen, 1, -1);
            row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView_city), 2).performClick();
            list.getChildAt(0).performClick();
            assertNull(t.screen.getSimpleName(), shadowOf(screen).getNextStartedActivity());
        }
        Activity pm = open(TRADES[0]);
        click(row(pm.findViewById(R.id.recyclerView), 0)); // the old feed's row: no "ACT"
        assertDetail(TRADES[0], shadowOf(pm).getNextStartedActivity(), 9001, null);

        BrowseActivity history = browse();
        for (Trade t : TRADES) {
            click(row(history.contractTabRecycler, t.tab));
            RecyclerView rows = t.screen == ActivityGR.class ? history.recyclerView1 : history.recyclerView;
            assertEquals(View.VISIBLE, rows.getVisibility());
            assertTrue(text(rows, 0, R.id.title).endsWith(t.title));
            click(row(rows, 0));
            assertDetail(t, shadowOf(history).getNextStartedActivity(), 1, "FY");
        }
    }

    /** The detail screens show the record (FY detail, or the old BASE_URL detail with no "ACT"); the phone button dials; back closes. */
    @Test
    public void detailShowsTheRecordDialsAndCloses() throws Exception {
        loginAs("13800000001", "1");
        for (Trade t : TRADES) {
            Activity screen = open(t);
            click(row(screen.findViewById(R.id.recyclerView), t.newest));
            Activity detail = Robolectric.buildActivity(t.detail, shadowOf(screen).getNextStartedActivity()).setup().get();
            idle();
            assertEquals("电话：" + t.phone + "（请来电详谈）", ((TextView) detail.findViewById(R.id.txt_phone)).getText().toString());
            assertEquals(t.title, ((TextView) detail.findViewById(R.id.title)).getText().toString());
            click(detail.findViewById(R.id.up_phone));
            Intent dial = shadowOf(detail).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:" + t.phone, dial.getDataString());
            click(detail.findViewById(R.id.collect_back));
            assertTrue(detail.isFinishing());
        }
        Activity pm = open(TRADES[0]);
        click(row(pm.findViewById(R.id.recyclerView), 0));
        Activity legacy = Robolectric.buildActivity(ActivityPMDetail.class, shadowOf(pm).getNextStartedActivity()).setup().get();
        idle();
        assertEquals("佛山铝型材厂废铝模板拍卖", ((TextView) legacy.findViewById(R.id.title)).getText().toString());
        assertEquals("电话：13911119001（请来电详谈）", ((TextView) legacy.findViewById(R.id.txt_phone)).getText().toString());
    }

    /** The gate: a guest goes to login (and back, the VIP state is fetched); a non-VIP gets the VIP offer, which opens VipActivity. */
    @Test
    public void gateSendsGuestsToLoginAndNonVipsToTheVipOffer() throws Exception {
        String token = login("13800000002");
        for (Trade t : TRADES) {
            SpUtils.put(app, "token", "");
            SpUtils.put(app, "User_vipStatus", "");
            Activity screen = open(t);
            click(row(screen.findViewById(R.id.recyclerView), t.newest));
            assertEquals("您尚未登录", latestToast());
            ShadowActivity.IntentForResult toLogin = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(LoginActivity.class.getName(), toLogin.intent.getComponent().getClassName());
            assertEquals(10001, toLogin.requestCode);
            shadowOf(screen).clearNextStartedActivities();

            SpUtils.put(app, "token", token); // as LoginActivity stores it
            shadowOf(screen).receiveResult(toLogin.intent, Activity.RESULT_OK, null);
            idle();
            assertEquals("0", SpUtils.get(app, "User_vipStatus"));
            click(row(screen.findViewById(R.id.recyclerView), t.newest));
            PopupWindow offer = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(offer.isShowing());
            assertNull(shadowOf(screen).getNextStartedActivity());
            click(offer.getContentView().findViewById(R.id.okay_btn1));
            assertEquals(VipActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * A reply with a code other than 200/401/403 shows its message: a list's when the server refuses the list request (its
     * base pointed at the SMS-code route, which refuses a request with no phone), a detail's for a record that is gone.
     * A 401 sends to login, a failed request says so, a 200 with no rows shows none; no loading box stays, also on a pull down.
     */
    @Test
    public void unexpectedCodeShowsItsMessage() throws Exception {
        String base = Url.BASE_URL_F;
        String[][] replies = {{Url.GET_CODE, "请输入正确的手机号码"}, {"/getInfo", "登录失效，请重新登录"}, {"/none", "出错啦,请稍后重试"}, {"/getAndroidVersion", null}};
        for (String[] reply : replies) {
            Url.BASE_URL_F = base + reply[0] + "?to=";
            for (Trade t : TRADES) {
                pull(open(t), 300);
                assertEquals(t.screen.getSimpleName(), reply[1], latestToast());
                assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()); // no loading box left
            }
        }
        Url.BASE_URL_F = base;
        loginAs("13800000001", "1");
        for (Trade t : TRADES) {
            ShadowToast.reset();
            Intent gone = new Intent(app, t.detail).putExtra("infoId", 999).putExtra("ACT", "FY");
            Robolectric.buildActivity(t.detail, gone).setup();
            idle();
            assertEquals("信息不存在", latestToast());
        }
    }

    // ---- helpers

    private static BrowseActivity browse() {
        return Robolectric.buildActivity(BrowseActivity.class).setup().get();
    }

    private void loginAs(String phone, String vipStatus) throws Exception {
        login(phone);
        SpUtils.put(app, "User_vipStatus", vipStatus); // as LoginActivity stores it from the profile
        StartActivity.VIPTOKEN = vipStatus;
    }

    private static Activity open(Trade t) {
        ShadowToast.reset();
        Activity screen = Robolectric.buildActivity(t.screen).setup().get();
        idle();
        return screen;
    }

    private static void search(Activity screen, String keyword) {
        ((EditText) screen.findViewById(R.id.search_edt)).setText(keyword);
        click(screen.findViewById(R.id.search_btn));
    }

    /** A drag on the list from its end: up (dy < 0) from its last row, down from its first. */
    private static void pull(Activity screen, int dy) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.scrollToPosition(dy < 0 ? list.getAdapter().getItemCount() - 1 : 0);
        drag(screen.findViewById(R.id.refreshLayout), dy);
        idle();
    }

    /** Picks the province at this position, then (unless -1) the city at that one. */
    private static void pickArea(Activity screen, int province, int city) {
        click(screen.findViewById(R.id.address_view));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(row(dialog.findViewById(R.id.recyclerView_pro), province));
        if (city >= 0) {
            click(row(dialog.findViewById(R.id.recyclerView_city), city));
        }
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static void assertDetail(Trade t, Intent opened, int infoId, String act) {
        assertEquals(t.detail.getName(), opened.getComponent().getClassName());
        assertEquals(infoId, opened.getIntExtra("infoId", 0));
        assertEquals(act, opened.getStringExtra("ACT"));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
