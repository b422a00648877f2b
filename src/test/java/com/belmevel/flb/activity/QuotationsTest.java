/*
 * Drives the quotation list ActivityBJ, its detail ActivityBJDetail, and BJFragment hosted on its
 * own, against the test server. The tests tell loads apart by row count: page 1 of the first
 * (copper) tab has 10 rows and page 2 adds one, the second tab has 2, and the Jiangsu area filter
 * leaves 1. Row taps are gated: a guest goes to login, a logged-in user without VIP gets a popup
 * leading to VipActivity, and a VIP opens the detail. The fragment test checks that a refresh or a
 * tab change starts paging again from page 1.
 */
package com.belmevel.flb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevel.flb.AppTest;
import com.belmevel.flb.R;
import com.belmevel.flb.fragment.BJFragment;
import com.belmevel.flb.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Quotations (ActivityBJ, ActivityBJDetail, BJFragment): industry tabs, area filter, paging, the gate. */
public class QuotationsTest extends AppTest {
    /**
     * A view holder exists only for a laid-out row, so the position must already be on screen;
     * this helper does not scroll.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private ActivityBJ open() {
        ActivityBJ bj = Robolectric.buildActivity(ActivityBJ.class).setup().get();
        // Ten rows means the first page has arrived.
        waitUntil(() -> bj.recyclerView.getAdapter().getItemCount() == 10);
        return bj;
    }

    @Test
    public void industryTabsListTheirQuotationsAndARowOpensItsDetail() throws Exception {
        login("13800000001");
        ActivityBJ bj = open();
        assertEquals(6, bj.contractTabRecycler.getAdapter().getItemCount());
        TextView first = row(bj.contractTabRecycler, 0).findViewById(R.id.text);
        assertEquals("废铜类", first.getText().toString());
        // The selected tab's text is black1 and the others are gray1.
        assertEquals(bj.getColor(R.color.black1), first.getCurrentTextColor());
        assertEquals(bj.getColor(R.color.gray1), ((TextView) row(bj.contractTabRecycler, 1).findViewById(R.id.text)).getCurrentTextColor());
        View top = row(bj.recyclerView, 0);
        assertEquals("5月17日广东废铜价格上涨", text(top, R.id.title));
        assertEquals("光亮铜今日上调200元/吨", text(top, R.id.text));

        // A row tapped before the new tab's rows are in (its loading box put away by Back) opens nothing.
        row(bj.contractTabRecycler, 1).performClick();
        // The loading box is cancelled before the new tab's rows arrive; a tap on a stale row then
        // opens nothing, because its record is cleared.
        ActivityBJ.getCustomloadingDialog(bj).cancel();
        bj.recyclerView.getChildAt(0).performClick();
        assertNull(shadowOf(bj).getNextStartedActivity());
        waitUntil(() -> bj.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("5月17日江苏废铝价格回落", text(row(bj.recyclerView, 0), R.id.title));

        row(bj.recyclerView, 0).performClick();
        Intent opened = shadowOf(bj).getNextStartedActivity();
        ActivityBJDetail detail = Robolectric.buildActivity(ActivityBJDetail.class, opened).setup().get();
        assertEquals("5月17日江苏废铝价格回落", detail.txt_name.getText().toString());
        assertEquals("生铝今日下调150元/吨", detail.txt_mianze.getText().toString());
        // For this falling record the change reads "下跌-150" and the icon background comes from the
        // homebjxj mipmap.
        assertEquals("下跌-150", detail.txt_count.getText().toString());
        assertEquals(R.mipmap.homebjxj, shadowOf(detail.homebaojiaimg.getBackground()).getCreatedFromResId());
    }

    @Test
    public void pagingAreaFilterGateAndErrors() throws Exception {
        ActivityBJ bj = open();
        // Guest: a tap asks for a login.
        row(bj.recyclerView, 0).performClick();
        assertEquals("您尚未登录", latestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(bj).getNextStartedActivity().getComponent().getClassName());

        // Pull up loads page 2 (the 11th copper row); a new tab starts again from page 1.
        bj.recyclerView.scrollToPosition(9);
        // A drag of -300 pulls up from the last row and loads page 2: 10 + 1 = 11 rows.
        drag(bj.refreshLayout, -300);
        waitUntil(() -> bj.recyclerView.getAdapter().getItemCount() == 11);
        click(row(bj.contractTabRecycler, 1));
        // A tab change resets pageNum to 1, and the second tab has 2 rows.
        waitUntil(() -> bj.recyclerView.getAdapter().getItemCount() == 2 && bj.pageNum == 1);

        // The area dialog: "全国" then the provinces; Jiangsu keeps the one Jiangsu aluminium row,
        // through a pull-down refresh too.
        click(bj.address_view);
        Dialog areas = bj.selcetAreaDialog;
        RecyclerView provinces = areas.findViewById(R.id.recyclerView_pro);
        // Five entries: 全国 first, then the provinces.
        waitUntil(() -> provinces.getAdapter().getItemCount() == 5);
        assertEquals("全国", text(row(provinces, 0), R.id.text));
        // Position 2 is Jiangsu; one tap closes the dialog, sets the label and reloads the list.
        click(row(provinces, 2));
        assertFalse(areas.isShowing());
        assertEquals("江苏省", bj.address.getText().toString());
        waitUntil(() -> bj.recyclerView.getAdapter().getItemCount() == 1);
        // A pull-down refresh keeps the area filter: still one row, and it mentions Jiangsu.
        drag(bj.refreshLayout, 300);
        waitUntil(() -> bj.recyclerView.getAdapter().getItemCount() == 1 && text(row(bj.recyclerView, 0), R.id.title).contains("江苏"));

        // Logged in without VIP (as stored at login): the VIP popup, whose button opens VipActivity.
        login("13800000002");
        // The VIP status is set to "0" after login, as LoginActivity stores it from the profile.
        SpUtils.put(app, "User_vipStatus", "0");
        row(bj.recyclerView, 0).performClick();
        // For this user the tap shows the popup instead of opening a detail.
        assertTrue(bj.mPopupWindow.isShowing());
        click(bj.mPopView.findViewById(R.id.okay_btn1));
        assertEquals(VipActivity.class.getName(), shadowOf(bj).getNextStartedActivity().getComponent().getClassName());

        // The server gone: the error toast, and the loading box does not stay.
        server.stop();
        // With the server stopped, a refresh shows the error toast and the loading box is
        // dismissed.
        drag(bj.refreshLayout, 300);
        waitUntil(() -> "出错啦,请稍后重试".equals(latestToast()));
        assertFalse(ActivityBJ.getCustomloadingDialog(bj).isShowing());

        // Only Back closes the screen.
        bj.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(bj.isFinishing());
        bj.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(bj.isFinishing());
    }

    /** The same list as BJFragment, hosted on its own: after a load-more, a refresh and a new tab page from page 1 again. */
    @Test
    public void theFragmentPagesFromPageOneAfterARefreshOrANewTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Added to android.R.id.content with commitNow, so the fragment's views exist before the
        // wait begins.
        BJFragment bj = new BJFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, bj).commitNow();
        waitUntil(() -> bj.recyclerView.getAdapter().getItemCount() == 10);
        bj.recyclerView.scrollToPosition(9);
        drag(bj.refreshLayout, -300);
        waitUntil(() -> bj.recyclerView.getAdapter().getItemCount() == 11);

        // Refresh back to 10 rows, then a pull-up again gives 11, so the refresh reset paging to
        // page 1.
        bj.recyclerView.scrollToPosition(0);
        drag(bj.refreshLayout, 300);
        waitUntil(() -> bj.recyclerView.getAdapter().getItemCount() == 10);
        bj.recyclerView.scrollToPosition(9);
        drag(bj.refreshLayout, -300);
        waitUntil(() -> bj.recyclerView.getAdapter().getItemCount() == 11);

        // After another load-more, a tab change shows that tab's 2 rows.
        click(row(bj.contractTabRecycler, 1));
        waitUntil(() -> bj.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("5月17日江苏废铝价格回落", text(row(bj.recyclerView, 0), R.id.title));
    }
}
