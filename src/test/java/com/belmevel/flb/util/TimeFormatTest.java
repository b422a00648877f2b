/*
 * Checks the publish-time labels of TimeFormat for one message time against several todays. The
 * shadow below replaces JCoreInterface.getReportTime with a settable local time, and at() sets
 * that time before it builds the formatter. The cases put the same message 1 day, about 1 month
 * and about 2 months before today.
 */
package com.belmevel.flb.util;

import static org.junit.Assert.assertEquals;

import cn.jiguang.api.JCoreInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.LocalDateTime;
import java.time.ZoneId;

/** The publish times that the trade lists, quotations and home rows show, against a given today. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TimeFormatTest.ShadowJCoreInterface.class)
public class TimeFormatTest {

    /** Today, as the push core reports it. */
    @Implements(JCoreInterface.class)
    public static class ShadowJCoreInterface {
        static LocalDateTime now;

        @Implementation
        protected static long getReportTime() {
            // Reads the settable time in the JVM's default zone, the same zone at() uses for the
            // message, so both times share one zone; now is null until at() sets it.
            return now.atZone(ZoneId.systemDefault()).toEpochSecond();
        }
    }

    private static TimeFormat at(String message, String today) {
        ShadowJCoreInterface.now = LocalDateTime.parse(today);
        // The message time goes in as epoch milliseconds, while the shadowed report time is in
        // seconds.
        return new TimeFormat(RuntimeEnvironment.getApplication(), LocalDateTime.parse(message).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    @Test
    public void onlyTheMonthBeforeEndsInYesterdayOrTheDayBefore() {
        assertEquals("昨天09:00", at("2024-03-31T09:00", "2024-04-01T10:00").getDetailTime());
        // From 1 May, 31 March is no longer yesterday, so the detail label shows the month, day
        // and time.
        assertEquals("3月31日09:00", at("2024-03-31T09:00", "2024-05-01T10:00").getDetailTime());
        assertEquals("3-31", at("2024-03-31T09:00", "2024-06-02T10:00").getTime());
    }
}
