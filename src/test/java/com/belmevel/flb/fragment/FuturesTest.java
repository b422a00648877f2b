/*
 * Checks the futures tab and the futures detail screen under Robolectric against served quotes and
 * rows: list text and colours, the intent a tapped row sends, the K-line and time-division pages,
 * the period popup and the price-change header. detail() builds the detail screen with the same
 * three extras the tab sends, and kLine and timeDivision take pages 0 and 1 from its pager adapter
 * so tests read the fragments' fields and views directly. Loads finish asynchronously, so each
 * test waits on a row count or on header text before asserting. One test holds requests on a
 * TestScheduler until the screen is destroyed, and resets RxJava's plugins in finally.
 */
package com.belmevel.flb.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevel.flb.AppTest;
import com.belmevel.flb.MainActivity;
import com.belmevel.flb.R;
import com.belmevel.flb.activity.FuturesDetailActivity;
import com.belmevel.flb.bean.FenShiTime;
import com.belmevel.flb.bean.KLineEntity;
import com.github.zaldavex.kchartlib.chart.BaseKChartAdapter;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/** Futures tab (QiHuoFragment) and the futures detail (K-line page, period popup, time-division page). */
public class FuturesTest extends AppTest {
    /** The stand-in's quote line for CU0, as the futures tab hands it on. */
    private static final String CU0 = "沪铜连续,150000,85020.00,86020.00,84680.00,85020.00,86010.00,86030.00,86020.00,85296.79,85020.00,12,9,185000,44272,上期所,铜,2024-05-17";

    private ActivityController<FuturesDetailActivity> detail(String code, String item) {
        // The extras match what the futures tab sends: the code as type, the whole quote line as
        // item, and the line's first comma field as name.
        Intent intent = new Intent(app, FuturesDetailActivity.class).putExtra("type", code)
                .putExtra("item", item).putExtra("name", item.split(",")[0]);
        // setup() takes the activity through create, start and resume, so both pages exist and
        // their loads have begun when the controller is returned.
        ActivityController<FuturesDetailActivity> controller = Robolectric.buildActivity(FuturesDetailActivity.class, intent).setup();
        return controller;
    }

    private static KLineFragment kLine(FuturesDetailActivity activity) {
        // Position 0 of the pager's adapter holds the K-line page.
        return (KLineFragment) ((FuturesDetailActivity.ContractAdapter) activity.homeVp.getAdapter()).getItem(0);
    }

    private static TimeDivisionFragment timeDivision(FuturesDetailActivity activity) {
        // Position 1 holds the time-division page, the one the home_rb_enterprise button selects.
        return (TimeDivisionFragment) ((FuturesDetailActivity.ContractAdapter) activity.homeVp.getAdapter()).getItem(1);
    }

    private static KLineEntity row(BaseKChartAdapter adapter, int i) {
        // The cast lets tests read a row's Date text and close price by index.
        return (KLineEntity) adapter.getItem(i);
    }

    private static void choosePeriod(FuturesDetailActivity activity, int button) {
        // Tapping the period label shows a popup, and the application shadow hands back the newest
        // PopupWindow, whose content view holds the period buttons.
        click(activity.findViewById(R.id.txt_selectd_time));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(button));
        // Every pick is expected to close the popup as well.
        assertFalse(popup.isShowing());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private int color(int id) {
        // Resolves a colour resource to the same ARGB int that getCurrentTextColor returns, so
        // colours compare as plain ints.
        return app.getResources().getColor(id);
    }

    @Test
    public void futuresTabListsQuotesAndOpensTheTappedCode() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The txt_homek bottom-bar entry shows the futures tab, which is then found by its class
        // name used as fragment tag.
        click(main.findViewById(R.id.txt_homek));
        QiHuoFragment tab = (QiHuoFragment) main.getSupportFragmentManager().findFragmentByTag(QiHuoFragment.class.getName());
        // findViewHolderForAdapterPosition returns null for rows not yet laid out, so the test
        // first waits for all three served quotes.
        waitUntil(() -> tab.recyclerView.getAdapter().getItemCount() == 3);

        View first = tab.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("沪铜连续", text(first, R.id.title));
        assertEquals("86020.00", text(first, R.id.price));
        // The list gives the change with two decimals: 86020 minus 85020 is 1000.00, and a rise
        // colours the price red.
        assertEquals("1000.00", text(first, R.id.txt_count_bfb));
        assertEquals(color(R.color.red), ((TextView) first.findViewById(R.id.price)).getCurrentTextColor());
        View third = tab.recyclerView.findViewHolderForAdapterPosition(2).itemView;
        // Row 2 falls by 30, so its change keeps the minus sign and takes the lvse colour.
        assertEquals("-30.00", text(third, R.id.txt_count_bfb));
        assertEquals(color(R.color.lvse), ((TextView) third.findViewById(R.id.txt_count_bfb)).getCurrentTextColor());

        tab.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent the row tap queued is read here, and its extras must equal those detail()
        // builds.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FuturesDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("CU0", intent.getStringExtra("type"));
        assertEquals(CU0, intent.getStringExtra("item"));
        assertEquals("沪铜连续", intent.getStringExtra("name"));
    }

    @Test
    public void kLinePageShowsTheQuoteHeaderAndFiveMinuteRows() throws Exception {
        FuturesDetailActivity activity = detail("CU0", CU0).get();
        assertEquals("沪铜连续", text(activity.getWindow().getDecorView(), R.id.txt_title));
        KLineFragment page = kLine(activity);
        BaseKChartAdapter rows = page.mKChartView.getAdapter();
        // Ninety five-minute rows are served for CU0; row 89 closes at 86020, the quote's last
        // price.
        waitUntil(() -> rows.getCount() == 90);
        assertEquals("2024-05-16 09:05:00", row(rows, 0).Date);
        // getDate must equal the row's Date text parsed with this pattern in the default time
        // zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-05-16 09:05:00"), rows.getDate(0));
        assertEquals(84090f, row(rows, 0).getClosePrice(), 0);
        assertEquals(86020f, row(rows, 89).getClosePrice(), 0);

        View header = page.getView();
        // Counting the quote line's comma fields from 0, the header shows field 7 (86030) and
        // field 6 (86010) as the two prices, fields 12 and 11 as the two counts, field 13 as
        // 185000 and field 8 as the last price.
        assertEquals("86030", text(header, R.id.txt_mai_price));
        assertEquals("86010", text(header, R.id.txt_mai_price1));
        assertEquals("9", text(header, R.id.txt_ts));
        assertEquals("12", text(header, R.id.txt_ts1));
        assertEquals("185000", text(header, R.id.txt_cang_price));
        assertEquals("86020", text(header, R.id.txt_count_price));
        // The change 86020 − 85020 = 1000 is shown without trailing zeros, and 1000 / 85020 =
        // 1.176…% is cut, not rounded, to 1.17%.
        assertEquals("1000/", text(header, R.id.txt_count_bfb));
        assertEquals("1.17%", text(header, R.id.txt_count_bf1));
        assertEquals(color(R.color.red), page.txt_count_price.getCurrentTextColor());
    }

    @Test
    public void periodPopupReloadsTheRowsAndLabelsThePeriod() throws Exception {
        ActivityController<FuturesDetailActivity> first = detail("CU0", CU0);
        FuturesDetailActivity activity = first.get();
        BaseKChartAdapter rows = kLine(activity).mKChartView.getAdapter();
        // The default five-minute load must finish first, so the later counts come from the reload
        // and not from a race with it.
        waitUntil(() -> rows.getCount() == 90);

        // button3 picks the 15-minute period: the rows reload to 30 and the label reads 15m.
        choosePeriod(activity, R.id.button3);
        waitUntil(() -> rows.getCount() == 30);
        assertEquals("2024-05-16 09:15:00", row(rows, 0).Date);
        assertEquals("15m", activity.txt_selectd_time.getText().toString());

        // Daily rows are [date, open, high, low, close, volume].
        choosePeriod(activity, R.id.button6);
        // button6 picks daily rows, whose Date holds only the day, so getDate is compared with the
        // day-only pattern.
        waitUntil(() -> rows.getCount() == 32);
        assertEquals("2024-04-01", row(rows, 0).Date);
        assertEquals(73710f, row(rows, 0).getClosePrice(), 0);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2024-04-01"), rows.getDate(0));
        assertEquals("1d", activity.txt_selectd_time.getText().toString());

        // Once the screen is left, its page no longer takes the next screen's period changes.
        KLineFragment left = kLine(activity);
        // The first screen is destroyed before a second one is built on the same code; its K-line
        // page, kept in left, must get none of the second screen's picks.
        first.pause().stop().destroy();
        FuturesDetailActivity next = detail("CU0", CU0).get();
        BaseKChartAdapter nextRows = kLine(next).mKChartView.getAdapter();
        waitUntil(() -> nextRows.getCount() == 90);
        choosePeriod(next, R.id.button4);
        // Once button4's 16 rows reach the new screen, the pick has been handled, yet the old
        // page's period is still empty.
        waitUntil(() -> nextRows.getCount() == 16);
        assertEquals("", left.period);
    }

    @Test
    public void timeDivisionTabShowsTheHeaderAndTheDayData() throws Exception {
        FuturesDetailActivity activity = detail("CU0", CU0).get();
        click(activity.findViewById(R.id.home_rb_enterprise));
        assertEquals(1, activity.homeVp.getCurrentItem());
        assertEquals(View.GONE, activity.txt_selectd_time.getVisibility());
        TimeDivisionFragment page = timeDivision(activity);
        waitUntil(() -> page.fen_shi_activity_view2.getData() != null);

        FenShiTime day = (FenShiTime) page.fen_shi_activity_view2.getData();
        assertEquals(90, day.getData().size());
        long first = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-05-16 09:05:00").getTime();
        assertEquals(String.valueOf(first), day.getDate());
        assertEquals(String.valueOf(first), day.getData().get(0).getRealDateTime());
        assertEquals(85020.0, day.getSettlement(), 0);
        assertEquals("86020", page.txt_count_price.getText().toString());
        assertEquals("1000/", page.txt_count_bfb.getText().toString());
        assertEquals("1.17%", page.txt_count_bf1.getText().toString());

        // A code with no rows yet (before trading starts): no day data, the header still shows the quote.
        TimeDivisionFragment noRows = timeDivision(detail("XX0", CU0).get());
        waitUntil(() -> noRows.txt_count_bfb.length() > 0);
        assertNull(noRows.fen_shi_activity_view2.getData());
        assertEquals("1000/", noRows.txt_count_bfb.getText().toString());
    }

    /** The screen goes before its pages' rows are answered: the answers are dropped instead of reaching unbound views. */
    @Test
    public void rowsAnsweredAfterTheScreenWentAreDropped() {
        List<Throwable> crashes = new ArrayList<>();
        // Errors sent to RxJavaPlugins' handler are collected so the test can require that there
        // are none.
        RxJavaPlugins.setErrorHandler(crashes::add);
        // The requests wait until the screen has gone.
        TestScheduler io = new TestScheduler();
        // From here each Schedulers.io() call returns the test scheduler, so no request runs until
        // triggerActions.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            // Pause, stop and destroy tear the screen down before any answer has been produced.
            detail("CU0", CU0).pause().stop().destroy();
            // Releases the held requests; idling the main looper then runs whatever they posted to
            // the main thread.
            io.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // In finally, so default schedulers and handler come back for later tests even when a
            // step above throws.
            RxJavaPlugins.reset();
        }
        assertEquals(List.of(), crashes);
    }

    @Test
    public void headerShowsTheChangeToTwoDecimalsColouredUpOrDown() {
        // Last 10.25 against a previous settlement of 10.00: up 0.25, 2.5 %.
        String up = "测试,150000,10.00,10.30,9.90,10.00,10.20,10.30,10.25,10.10,10.00,3,4,500,800,上期所,铜,2024-05-17";
        FuturesDetailActivity upScreen = detail("CU0", up).get();
        KLineFragment kLine = kLine(upScreen);
        TimeDivisionFragment timeDivision = timeDivision(upScreen);
        // Each page fills its own header from the same quote line, so the test waits for both
        // before reading either.
        waitUntil(() -> kLine.txt_count_bfb.length() > 0 && timeDivision.txt_count_bfb.length() > 0);
        for (View header : new View[]{kLine.getView(), timeDivision.getView()}) {
            assertEquals("10.30", text(header, R.id.txt_mai_price));
            assertEquals("10.20", text(header, R.id.txt_mai_price1));
            assertEquals("10.25", text(header, R.id.txt_count_price));
            // Both headers drop trailing zeros from the change and the percentage, while the
            // prices keep two decimals.
            assertEquals("0.25/", text(header, R.id.txt_count_bfb));
            assertEquals("2.5%", text(header, R.id.txt_count_bf1));
            assertEquals(color(R.color.red), ((TextView) header.findViewById(R.id.txt_count_bf1)).getCurrentTextColor());
        }

        // Last 9.50 against 10.00: down 0.5, 5 %.
        String down = "测试,150000,10.00,10.30,9.40,10.00,9.40,9.60,9.50,9.80,10.00,3,4,500,800,上期所,铜,2024-05-17";
        KLineFragment downPage = kLine(detail("CU0", down).get());
        waitUntil(() -> downPage.txt_count_bfb.length() > 0);
        assertEquals("9.50", downPage.txt_count_price.getText().toString());
        assertEquals("-0.5/", downPage.txt_count_bfb.getText().toString());
        assertEquals("-5%", downPage.txt_count_bf1.getText().toString());
        // A fall colours the last price lvse, as in the tab's list.
        assertEquals(color(R.color.lvse), downPage.txt_count_price.getCurrentTextColor());

        // Last 2176.30 against 2188.60: down 12.30 exactly, though the two doubles differ by -12.2999….
        String inexact = "测试,150000,2180.00,2190.00,2170.00,2180.00,2176.20,2176.40,2176.30,2180.00,2188.60,3,4,500,800,上期所,铜,2024-05-17";
        FuturesDetailActivity inexactScreen = detail("CU0", inexact).get();
        KLineFragment inexactKLine = kLine(inexactScreen);
        TimeDivisionFragment inexactTimeDivision = timeDivision(inexactScreen);
        waitUntil(() -> inexactKLine.txt_count_bfb.length() > 0 && inexactTimeDivision.txt_count_bfb.length() > 0);
        // Both pages must show the exact decimal difference; the raw double -12.2999… would not
        // match.
        assertEquals("-12.3/", inexactKLine.txt_count_bfb.getText().toString());
        assertEquals("-12.3/", inexactTimeDivision.txt_count_bfb.getText().toString());

        // Prices with one decimal or none, last 10.1 against 10: up 0.1, 1 % (not 0.99 % from 0.0999… of the doubles).
        String fewDecimals = "测试,150000,10,11,9,10,10.1,11,10.1,10.1,10,3,4,500,800,上期所,铜,2024-05-17";
        FuturesDetailActivity fewScreen = detail("CU0", fewDecimals).get();
        KLineFragment fewKLine = kLine(fewScreen);
        TimeDivisionFragment fewTimeDivision = timeDivision(fewScreen);
        waitUntil(() -> fewKLine.txt_count_bfb.length() > 0 && fewTimeDivision.txt_count_bfb.length() > 0);
        for (View header : new View[]{fewKLine.getView(), fewTimeDivision.getView()}) {
            // The bare 11 in field 7 is shown as 11, while 10.1 in fields 6 and 8 is shown as
            // 10.10.
            assertEquals("11", text(header, R.id.txt_mai_price));
            assertEquals("10.10", text(header, R.id.txt_mai_price1));
            assertEquals("10.10", text(header, R.id.txt_count_price));
            assertEquals("0.1/", text(header, R.id.txt_count_bfb));
            // 0.1 over 10 must give exactly 1%, which only holds if the change is taken exactly
            // before the percentage is cut to two decimals.
            assertEquals("1%", text(header, R.id.txt_count_bf1));
        }
    }
}
