package com.belmevel.flb;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.belmevel.flb.network.Url;
import com.belmevel.flb.util.SpUtils;
import com.belmevel.flb.util.Tos;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.Base64;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.StandInServer;

/** Base of the job tests: the app under Robolectric against a fresh in-process stand-in server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StandInServer server;
    protected Context app;

    @Before
    public void pointAppAtStandIn() throws IOException {
        server = StandInServer.start(0);
        Map<String, String> p = server.properties();
        // Url reads these properties once, when it loads; the sandbox keeps it loaded between tests.
        Url.BASE_URL = p.get("flb.base_url");
        Url.BASE_URL_F = p.get("flb.base_url_f");
        Url.FUTURE_LIST_WEB = p.get("flb.future_list_web");
        Url.KLINE_SHUJU = p.get("flb.kline_shuju");
        Url.KLINE_ONEDAY = p.get("flb.kline_oneday");
        StartActivity.TOKEN = "";
        StartActivity.VIPTOKEN = "";
        StartActivity.LISTtitleV1 = "";
        MainActivity.browseList2.clear();
        MainActivity.browseList3.clear();
        MainActivity.browseList4.clear();
        MainActivity.browseList6.clear();
        MainActivity.setExitCount(0);
        Tos.toast = null;
        ReflectionHelpers.setStaticField(Tos.class, "oldMsg", null);
        ReflectionHelpers.setStaticField(Tos.class, "oneTime", 0L);
        ReflectionHelpers.setStaticField(Tos.class, "twoTime", 0L);
        // A fresh event bus: screens of earlier tests that never unregister get no events of this one.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // ButterKnife re-enables clicks by a post that a test ending right after a click never runs.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, giving the app's requests time to answer. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs the phone in through the stand-in's SMS login and stores the token as LoginActivity does. */
    protected String login(String phone) throws IOException {
        OkHttpClient http = new OkHttpClient();
        String encoded = Base64.getEncoder().encodeToString((phone + "2022").getBytes("UTF-8"));
        http.newCall(new Request.Builder().url(Url.BASE_URL_F + Url.GET_CODE)
                .post(new FormBody.Builder().add("code", encoded).add("channel", "test").build()).build()).execute().close();
        FormBody login = new FormBody.Builder().add("phone", phone).add("code", server.smsCode(phone)).build();
        String body = http.newCall(new Request.Builder().url(Url.BASE_URL_F + Url.LOGIN).post(login).build()).execute().body().string();
        String token = JSON.parseObject(body).getString("token");
        SpUtils.put(app, "token", token);
        StartActivity.TOKEN = token;
        return token;
    }

    /** A tap on the view, then the main looper runs what it posted. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drag over the view, once pending layout is done: down in its middle, a move by dy, up there. */
    protected static void drag(View view, float dy) {
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** The text of the latest toast, whether the app's own Tos view or a plain Toast. */
    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        TextView own = view == null ? null : view.findViewById(R.id.tv_toast);
        return own != null ? own.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
