/*
 * Checks that logs reach the log bucket of the S3 service as zips under the signed-in user's id.
 * The test writes an old hourly log into the daily cache dir and lets the main looper run so the
 * periodic upload sends it. It then crashes a background thread, waits for the crash flag and runs
 * the application's onCreate again to play the next start. uploaded polls the bucket's keys, and
 * unzipped joins every entry's text, so the checks only look for a substring.
 */
package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melsatra.client.api.NvManagers;
import com.melsatra.mynetvue4.common.log.LogFileType;
import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.service.error.CrashHandler;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipInputStream;

/**
 * Log and crash upload to the configuration's log bucket on the S3 stand-in: the periodic
 * upload after sign-in sends the daily logs; a crash on one start is uploaded on the next.
 */
public class LogUploadTest extends S3AppTestBase {
    /** The REST stand-in configuration's logBucket. */
    private static final String LOG_BUCKET = "nv-stand-in-client-logs";

    @Test
    public void theDailyLogsAreSentAndACrashIsUploadedOnTheNextStart() throws Exception {
        // The serial is LU plus the last 14 digits of nanoTime, zero-padded, so each run signs in
        // with a camera never seen before; e.g. a nanoTime ending in 123 gives LU00000000000123.
        signInWithCamera(String.format("LU%014d", System.nanoTime() % 100000000000000L));
        final long userId = NvManagers.SERVICE.key().getUserID();
        // an earlier run of the app on this phone left a log of a past hour (and its one-time purge done)
        PreferencesUtils.INSTANCE.set2018LogsCleaned(app());
        Files.write(new File(LogFileType.DAILY.getCacheDir(app()), "2020010100.log").toPath(),
                "daily log line".getBytes(StandardCharsets.UTF_8));

        startOnHome();  // signed in, the periodic upload runs
        final String daily = unzipped(s3.get(LOG_BUCKET, uploaded(userId, "daily.zip")));
        assertTrue(daily, daily.contains("daily log line"));

        // the crash handler keeps the first application of its process; each test has its own
        ReflectionHelpers.setField(CrashHandler.getInstance(app()), "context", app());
        final Thread crashing = new Thread(() -> {
            throw new IllegalStateException("crash in a test");
        });
        crashing.start();
        crashing.join();
        // Gives the crash handler up to 50 rounds of 100 ms on the main looper to record the
        // crash; the loop stops as soon as the flag is set, and the assertion after it fails if it
        // never is.
        for (int i = 0; i < 50 && !PreferencesUtils.INSTANCE.hasCrashed(app()); i++) {
            AppLauncher.runMainLooper(100);
        }
        assertTrue(PreferencesUtils.INSTANCE.hasCrashed(app()));

        // the next start: the application's start runs again (with Picasso as a new process has it)
        forgetPicasso();
        // Running onCreate again on the same application object plays the next start, which is
        // expected to upload crash.zip because the crash flag is set.
        app().onCreate();

        final String crash = unzipped(s3.get(LOG_BUCKET, uploaded(userId, "crash.zip")));
        assertTrue(crash, crash.contains("crash in a test"));
        // The flag is only checked after a further second of looper time, since it is expected to
        // clear once the crash upload is done.
        AppLauncher.runMainLooper(1000);
        assertFalse(PreferencesUtils.INSTANCE.hasCrashed(app()));
    }

    /** The key of the one zip of this kind that the app uploaded under the user's folder. */
    private static String uploaded(long userId, String suffix) throws Exception {
        // Up to 60 polls with half a second of main-looper time each, so the app has about 30 s to
        // upload before the AssertionError.
        for (int i = 0; i < 60; i++) {
            final List<String> keys = s3.keys(LOG_BUCKET, userId + "/");
            keys.removeIf(key -> !key.endsWith(suffix));
            if (!keys.isEmpty()) {
                // More than one key ending in the suffix fails here, so the same kind of zip
                // uploaded twice is caught.
                assertEquals(1, keys.size());
                return keys.get(0);
            }
            AppLauncher.runMainLooper(500);
        }
        throw new AssertionError("no " + suffix + " in the log bucket");
    }

    private static String unzipped(byte[] zip) throws Exception {
        final StringBuilder text = new StringBuilder();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            // Each entry is read to its end and appended with no separator, so the text of every
            // file in the zip is joined; an empty zip gives an empty string.
            while (in.getNextEntry() != null) {
                text.append(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        return text.toString();
    }
}
