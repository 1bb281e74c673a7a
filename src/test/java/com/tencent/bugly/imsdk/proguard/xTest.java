package com.tencent.bugly.imsdk.proguard;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import net.zenbezo.toutiao.BuildConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// x keeps its state for the whole process: its log file stays where the first app that started put it
@RunWith(RobolectricTestRunner.class)
public class xTest {
    private File file;

    @Before
    public void flushPending() throws Exception {
        Field path = x.class.getDeclaredField("logPath");
        path.setAccessible(true);
        file = new File((String) path.get(null));
        x.a_3 = true;
        x.a(0);
        log("I", "test", "start");
    }

    private static void log(String type, String tag, String message) throws InterruptedException {
        x.a(type, tag, message);
        CountDownLatch done = new CountDownLatch(1);
        v.a().a(done::countDown);
        done.await();
    }

    private static String report(boolean withFile) {
        byte[] data = x.a(withFile);
        return data == null ? null : new String(data, UTF_8);
    }

    private String written() throws Exception {
        return new String(Files.readAllBytes(file.toPath()), UTF_8);
    }

    @Test
    public void lineReachesTheFileOncePastTheThreshold() throws Exception {
        x.a(10240);
        log("I", "feed", "first");
        assertFalse(written().contains("first"));
        x.a(0);
        log("W", "feed", "second");
        assertNull(report(false));
        assertTrue(written().matches("(?s).*\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d " + Process.myPid()
                + " \\d+ I feed: first\u0001\r\n\\d\\d-.* W feed: second\u0001\r\n"));
        assertEquals("buglylog_" + BuildConfig.APPLICATION_ID + "_.txt", file.getName());
        assertFalse(ShadowLog.getLogsForTag("feed").isEmpty());
        log("I", "long", "m".repeat(30720) + "!");
        assertTrue(written().endsWith(" I long: " + "m".repeat(30719) + "!\u0001\r\n"));
    }

    @Test
    public void throwableBringsMessageAndStackTrace() throws Exception {
        x.a("E", "crash", new IllegalStateException("boom"));
        log("I", "test", "after");
        assertTrue(written().contains("E crash: boom\njava.lang.IllegalStateException: boom\n\tat "));
    }

    @Test
    public void thresholdIsHeldTo10240() throws Exception {
        x.a(20000);
        String half = "h".repeat(6000);
        log("I", "size", half);
        assertTrue(report(false).contains(half));
        log("I", "size", half);
        assertNull(report(false));
    }

    @Test
    public void fileStartsAnewBeforePassing30720Bytes() throws Exception {
        String big = "b".repeat(20000);
        log("I", "big", "A" + big);
        log("I", "big", "B" + big);
        assertFalse(written().contains("big: A"));
        assertTrue(written().contains("big: B"));
    }

    @Test
    public void reportGivesFileThenPendingText() throws Exception {
        x.a(10240);
        log("I", "report", "pending");
        assertEquals(written() + report(false), report(true));
        assertFalse(report(false).contains("start"));
        assertTrue(report(false).endsWith("report: pending\u0001\r\n"));
    }

    @Test
    public void switchedOffRecordsNothing() throws Exception {
        x.a_3 = false;
        log("I", "off", "hidden");
        assertNull(report(true));
        x.a_3 = true;
        assertFalse(report(true).contains("hidden"));
    }
}
