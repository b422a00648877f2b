/*
 * Drives FeedbackActivity under Robolectric against the test server that AppTest provides, by
 * typing a text, clicking send and reading the outcome from the latest toast and from whether the
 * screen finishes. One test follows an accepted send through the thank-you screen (OKActivity) to
 * MainActivity. The other checks the length bounds and a send refused after the stored token is
 * replaced. Both log in first, so each send carries a stored token.
 */
package com.belmevel.flb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belmevel.flb.AppTest;
import com.belmevel.flb.MainActivity;
import com.belmevel.flb.R;
import com.belmevel.flb.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

/** Feedback: sent with the login token, then the thank-you screen; the length rule and a refused send. */
public class FeedbackTest extends AppTest {
    /**
     * Builds a fresh screen on each call, so no earlier text carries over; the reply can come
     * after the click, so callers wait on the returned screen.
     */
    private FeedbackActivity send(String text) {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.editText.setText(text);
        click(feedback.next);
        return feedback;
    }

    @Test
    public void feedbackIsSentAndThanked() throws IOException {
        login("13800000002");
        FeedbackActivity feedback = send("行情更新能不能再快一点？");
        // The toast is read only once the screen finishes, because the reply arrives
        // asynchronously after the click.
        waitUntil(feedback::isFinishing);
        assertEquals("提交成功", latestToast());
        // The thank-you screen is built from the intent the feedback screen started, so it
        // receives the same extras.
        Intent thanks = shadowOf(feedback).getNextStartedActivity();
        OKActivity ok = Robolectric.buildActivity(OKActivity.class, thanks).setup().get();
        click(ok.findViewById(R.id.next));
        assertTrue(ok.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(ok).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyTenTo250CharactersAreSentAndARefusalSaysSo() throws IOException {
        login("13800000002");
        // Bounds traced: empty text gets its own message; 9 and 251 characters get the range
        // message; 250 is sent, so the upper bound is inclusive.
        send("");
        assertEquals("请输入内容再提交", latestToast());
        send("123456789");
        assertEquals("请控制在10-250个字", latestToast());
        send("x".repeat(251));
        assertEquals("请控制在10-250个字", latestToast());
        FeedbackActivity longest = send("x".repeat(250));
        waitUntil(longest::isFinishing);

        // With the token set to a value the server does not accept, a text of valid length (10) is
        // refused and the screen stays open.
        SpUtils.put(app, "token", "ended");
        FeedbackActivity refused = send("1234567890");
        waitUntil(() -> "提交失败".equals(latestToast()));
        assertFalse(refused.isFinishing());
    }
}
