/*
 * Runs two cameras through CameraStandIn for the whole class, signs in with one and opens its
 * playback screen from the camera row. The first test picks a time in the popup picker. It then
 * checks both the replay request the camera receives and the stream info the screen shows. The
 * second test recreates the screen as after the process is killed, and checks that it rebuilt its
 * views.
 */
package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.melsatra.android.view.PlayerTimePicker;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.service.camera.CameraStandIn;
import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.ui.device.player.playback.PlaybackFragmentActivity;

import java.util.Calendar;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Playback of what a camera recorded to its TF card, against the camera stand-in. */
public class SDCardPlaybackTest extends AppTestBase {
    /**
     * The nanoTime suffix gives each run new camera ids, and the SD and SR prefixes keep the two
     * apart.
     */
    private static final String CAMERA = "SD" + System.nanoTime() % 100000000000000L;
    private static final String RESTORED = "SR" + System.nanoTime() % 100000000000000L;
    private static CameraStandIn cameras;

    @BeforeClass
    public static void startCameras() throws Exception {
        // Both cameras are started once with the server's URL and shared by the tests, and
        // stopCameras closes them.
        cameras = CameraStandIn.start(server.url(), CAMERA + ":remote:sdonly", RESTORED + ":remote:sdonly");
    }

    @AfterClass
    public static void stopCameras() throws Exception {
        cameras.close();
    }

    @Test
    public void thePickedTimeIsReplayedFromTheTFCard() throws Exception {
        final Activity home = LiveViewTest.signInWith(cameras, "Cellar camera", CAMERA);
        // This preference turns on the info views, so media_stream_info has text to read below.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("nvbd_test_enable_ui_info_views", true).commit();
        LiveViewTest.tap(LiveViewTest.rowOf(findText(home.getWindow().getDecorView(), "Cellar camera")),
                app().getString(R.string.label_start_playback));
        final Activity playback = AppLauncher.follow(home);
        assertEquals(PlaybackFragmentActivity.class, playback.getClass());

        // yesterday at 10:05, in the camera's recording of 10:00 to 10:30
        playback.findViewById(R.id.btn_pick_time).performClick();
        AppLauncher.runMainLooper(500);
        final View window = shadowOf(app()).getLatestPopupWindow().getContentView();
        final PlayerTimePicker picker = window.findViewById(R.id.player_time_picker);
        final NumberPicker days = window.findViewById(R.id.day_picker);  // the oldest day first, today last
        // With today listed last, the maximum minus one is yesterday.
        days.setValue(days.getMaxValue() - 1);
        picker.setHour(10);
        picker.setMinute(5);
        LiveViewTest.tap(window, app().getString(android.R.string.ok));

        // The expected start is built in the camera's time zone, since the picked day and hour are
        // the camera's. Milliseconds are left over from now, but dividing by 1000 drops them, so
        // 10:05:00.734 gives the same second as 10:05:00.
        final Calendar asked = Calendar.getInstance(NvManagers.SERVICE.node().getNode(CAMERA).getTimeZone());  // the camera's day
        asked.add(Calendar.DAY_OF_MONTH, -1);
        asked.set(Calendar.HOUR_OF_DAY, 10);
        asked.set(Calendar.MINUTE, 5);
        asked.set(Calendar.SECOND, 0);
        // The camera must see a ticket, then a channel request naming the replay second, then
        // frames, in that order.
        cameras.await("ticket " + CAMERA);
        assertEquals("channel " + CAMERA + " replay " + asked.getTimeInMillis() / 1000, cameras.await("channel " + CAMERA));
        cameras.await("frames " + CAMERA);
        AppLauncher.runMainLooper(3000);
        final String info = String.valueOf(((TextView) playback.findViewById(R.id.media_stream_info)).getText());
        assertTrue(info, info.matches("(?s)video: +\\d{13} \\([IP]\\), H.265\\(160x120\\).*"));
    }

    @Test
    public void theTFCardPageIsMadeAnewWhenTheAppIsRestored() throws Exception {
        final Activity home = LiveViewTest.signInWith(cameras, "Attic camera", RESTORED);
        LiveViewTest.tap(LiveViewTest.rowOf(findText(home.getWindow().getDecorView(), "Attic camera")),
                app().getString(R.string.label_start_playback));
        final Activity playback = AppLauncher.follow(home);
        assertEquals(PlaybackFragmentActivity.class, playback.getClass());

        // the app is killed in the background; Android later makes the screen anew from its saved state
        final Activity restored = recreated(playback);
        AppLauncher.runMainLooper(1000);

        assertNotNull(restored.findViewById(R.id.btn_pick_time));
    }
}
