/*
 * Checks IntentBuilder against ExtrasParser and against Android's task rules under Robolectric,
 * using a plain Application so no app setup runs. The last test checks that NvMediaUtils hands a
 * file to a viewer as a content URI with a video type.
 */
package com.melsatra.mynetvue4.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.melsatra.client.media.NvMediaUtils;
import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * What a screen is started with is what ExtrasParser reads back on the other side, and a start
 * from outside an activity opens a new task.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IntentBuilderTest {

    @Test
    public void extrasReachExtrasParserUnderItsKeys() {
        Application app = RuntimeEnvironment.getApplication();
        // Each setter's value must come back from the matching parser getter, and eventTime is
        // read back as the replay time.
        Intent intent = new IntentBuilder(app, Activity.class)
                .serialNum("SN-1")
                .eventTime(1234L)
                .position(3)
                .sendCodeChannel(Api2SendCodeChannel.SMS)
                .build();

        ExtrasParser parser = new ExtrasParser(null, intent);
        assertEquals("SN-1", parser.serialNum());
        assertEquals(1234L, parser.getReplayTime());
        assertEquals(3, parser.position());
        assertEquals(Api2SendCodeChannel.SMS, parser.getSendCodeChannel());
    }

    @Test
    public void startOutsideAnActivityOpensANewTask() {
        Application app = RuntimeEnvironment.getApplication();
        // An application context is not an activity, so the start must add FLAG_ACTIVITY_NEW_TASK.
        new IntentBuilder(app, Activity.class).serialNum("SN-2").start(app);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Activity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void startFromAnActivityStaysInItsTask() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Started from an activity, the new screen joins that activity's task, so the flag must be
        // absent.
        new IntentBuilder(activity, Activity.class).start(activity);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(0, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void aFileShownInAViewerGoesAsAContentUri() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the path is passed, and the file is never created here.
        NvMediaUtils.INSTANCE.displayMediaFile(activity, new File(activity.getFilesDir(), "clip.mp4").getPath());
        // Idling the main looper runs any work the call posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("content", started.getData().getScheme());
        assertEquals("video/*", started.getType());
    }
}
