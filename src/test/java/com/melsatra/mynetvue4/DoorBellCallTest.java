/*
 * Tests the incoming ring path end to end. CameraStandIn plays the doorbell against the test
 * server, and a push bundle shaped like FCM data posts the notification. The call screen then
 * connects through the relay. The cameras are started once per class and shared, so BELL is fixed
 * for every test here. The test waits for the camera's reported steps in order before driving the
 * dialog. It then runs the call screen's end of life by hand and follows home from it.
 */
package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import androidx.test.platform.app.InstrumentationRegistry;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.client.service.camera.CameraStandIn;
import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellPlayerActivity;
import com.melsatra.mynetvue4.ui.home.HomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A doorbell's call: its push, as FCM hands it over, rings the call screen, which joins the call
 * through the relay; a call that nobody answers in time becomes a missed call on home.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // the player's RGB 565 pictures, as the start has it
public class DoorBellCallTest extends AppTestBase {
    /**
     * This is "DB" plus up to 14 digits of the clock, not zero-padded, so its length varies
     * between runs.
     */
    private static final String BELL = "DB" + System.nanoTime() % 100000000000000L;
    private static CameraStandIn cameras;

    @BeforeClass
    public static void startCameras() throws Exception {
        // Started against the shared test server's URL, with a spec that names the bell's serial.
        cameras = CameraStandIn.start(server.url(), BELL + ":doorbell:remote");
    }

    @AfterClass
    public static void stopCameras() throws Exception {
        // Closed once after all tests, so no camera outlives the class.
        cameras.close();
    }

    @Test
    public void aRingNotAnsweredInTimeIsAMissedCallOnHome() throws Exception {
        // The bell is named "Front door", the name that the push and the notification text must
        // match.
        final Activity home = LiveViewTest.signInWith(cameras, "Front door", BELL);
        final String[] call = cameras.ring(BELL, 8);  // the relay's host and port, the video and audio tickets
        final Bundle data = new Bundle();
        // The push carries everything as strings, so the event type is the DOOR_BELL code written
        // out.
        data.putString("type", String.valueOf(NVDeviceEventTypeV2.DOOR_BELL.getCode()));
        // The device ID is looked up from the signed-in node, so it matches this account's bell.
        data.putString("deviceID", String.valueOf(NvManagers.SERVICE.node().getNode(BELL).deviceID));
        data.putString("deviceName", "Front door");
        data.putString("time", String.valueOf(System.currentTimeMillis()));
        // The relay address and both tickets come straight from ring, so the call screen joins the
        // very call this ring opened.
        data.putString("addr", call[0]);
        data.putString("port", call[1]);
        data.putString("videoTicketUID", call[2]);
        data.putString("audioTicketUID", call[3]);
        PushNotificationsTest.push(data, "ring-1");
        // The ring is taken as the first notification posted, and its text must name the bell.
        final Notification ring = shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertTrue(String.valueOf(ring.extras.getCharSequence(Notification.EXTRA_TEXT)).contains("Front door"));

        // the call screen shows who is at the door, through the relay, until the call ends unanswered
        final Activity calling = AppLauncher.follow(home);
        assertEquals(DoorBellPlayerActivity.class, calling.getClass());
        // Each await blocks until the camera reports that step, in this order: the app logged in
        // over the relay, frames flowed, and the ring ran out unanswered.
        cameras.await("login " + BELL + " relay");
        cameras.await("frames " + BELL);
        cameras.await("ring " + BELL + " missed");
        // Gives the app time to show its call-time-limit dialog before its button is tapped.
        AppLauncher.runMainLooper(2000);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app().getString(R.string.RingCall_Dialog_CallTimeLimit_Positive)).performClick();
        // Android pauses, stops and destroys the screen that finished
        final Instrumentation android = InstrumentationRegistry.getInstrumentation();
        android.callActivityOnPause(calling);
        android.callActivityOnStop(calling);
        android.callActivityOnDestroy(calling);
        // Followed from the call screen, because that screen starts home once the ring ends.
        final Activity missed = AppLauncher.follow(calling);
        assertEquals(HomeActivity.class, missed.getClass());
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                app().getString(R.string.RingCall_Dialog_MissingCall_Title)));
    }
}
