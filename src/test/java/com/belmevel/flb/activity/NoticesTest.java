package com.belmevel.flb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevel.flb.AppTest;
import com.belmevel.flb.R;
import com.belmevel.flb.bean.NoticeBean;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Notices (GGActivity): the server's list, pull down refreshes, pull up loads the next page (again after a failure), a row opens its detail with its picture. */
public class NoticesTest extends AppTest {
    @Test
    public void listsPagesAndOpensANotice() {
        ActivityController<GGActivity> controller = Robolectric.buildActivity(GGActivity.class).setup();
        GGActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);

        list.scrollToPosition(9);
        drag(activity.findViewById(R.id.refreshLayout), -300);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(2, activity.page);

        list.scrollToPosition(0);
        drag(activity.findViewById(R.id.refreshLayout), 300);
        // The top row tapped before the new first page is in opens nothing (its record is gone).
        list.getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        waitUntil(() -> list.getAdapter().getItemCount() == 10 && activity.page == 1);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(GGDetailActivity.class.getName(), opened.getComponent().getClassName());
        NoticeBean.DataDTO.RecordsDTO notice = (NoticeBean.DataDTO.RecordsDTO) opened.getSerializableExtra("gg");
        assertEquals("平台会员服务升级公告", notice.getTitle());

        GGDetailActivity detail = Robolectric.buildActivity(GGDetailActivity.class, opened).setup().get();
        assertEquals("平台会员服务升级公告", ((TextView) detail.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("1286次浏览", ((TextView) detail.findViewById(R.id.price)).getText().toString());
        assertEquals("2024年05月16日 10:00:00", ((TextView) detail.findViewById(R.id.time)).getText().toString());
        assertTrue(shadowOf(detail.webview).getLastLoadDataWithBaseURL().data.contains("<p>会员服务全面升级，新增行情推送。</p>"));
        // Glide's request on the view is complete once the server's picture is in it; it may be so already.
        waitUntil(() -> new DrawableImageViewTarget(detail.mRoundedImageView).getRequest().isComplete());

        // A page that fails says so and is asked again by the next pull-up.
        server.stop();
        list.scrollToPosition(9);
        drag(activity.findViewById(R.id.refreshLayout), -300);
        waitUntil(() -> "出错啦,请稍后重试".equals(latestToast()));
        assertEquals(1, activity.page);
    }
}
