package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.melsatra.android.view.NumberPicker;
import com.melsatra.android.view.PlayerTimePicker;
import com.melsatra.client.file.NVT3Type;
import com.melsatra.client.file.stream.NVTFileOutputStream;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.utils.NetviewType;
import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.ui.device.player.playback.PlaybackFragmentActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.DataInputStream;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Cloud playback over the S3 stand-in: a clip that a camera recording to the cloud put in its
 * bucket plays in the cloud page's player, picked by its day and time in the page's time picker.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CloudPlaybackTest extends S3AppTestBase {

    @Test
    public void aClipRecordedToTheBucketPlaysFromItsDayInThePicker() throws Exception {
        final String serial = String.format("CP%014d", System.nanoTime() % 100000000000000L);
        final String owner = signInWithCamera(serial);
        // the camera reports that it records to the cloud (full record) and not to a TF card
        cameraReports("/device/v1/hello", String.format("{\"serialNumber\":\"%s\",\"key\":\"%s\","
                + "\"ability\":\"{\\\"CN\\\":1,\\\"CN2\\\":1}\"}", serial, CAMERA_KEY));
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("nvbd_test_enable_ui_info_views", true).commit();

        final Activity home = startOnHome();
        findDescribed(home.getWindow().getDecorView(), app().getString(R.string.label_start_playback)).performClick();
        final PlaybackFragmentActivity playback = (PlaybackFragmentActivity) AppLauncher.follow(home);
        AppLauncher.runMainLooper(2000);

        // yesterday noon on the camera's clock, when it recorded the clip
        final TimeZone zone = playback.getDeviceNode().getTimeZone();
        final Calendar day = Calendar.getInstance(zone);
        day.add(Calendar.DAY_OF_MONTH, -1);
        day.set(Calendar.HOUR_OF_DAY, 12);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        final File clip = record(day.getTimeInMillis());
        s3.put(BUCKET, owner + "/" + serial + "/" + clip.getName(), Files.readAllBytes(clip.toPath()));

        playback.findViewById(R.id.btn_pick_time).performClick();
        final View window = shadowOf(app()).getLatestPopupWindow().getContentView();
        final PlayerTimePicker picker = window.findViewById(R.id.player_time_picker);
        final SimpleDateFormat dayFormat = new SimpleDateFormat("EEE dd MMM");
        dayFormat.setTimeZone(zone);
        final NumberPicker days = picker.findViewById(R.id.day_picker);
        final int listed = Arrays.asList(days.getDisplayedValues()).indexOf(dayFormat.format(day.getTime()));
        assertTrue(listed >= 0);
        days.setValue(listed);
        picker.setHour(12);
        picker.setMinute(0);
        window.findViewById(R.id.btn_ok).performClick();

        // the page's stream info: the clip's frames reached the player's video handler, which read
        // their codec and picture size
        final TextView stream = playback.findViewById(R.id.media_stream_info);
        String info = "";
        for (int i = 0; i < 20 && !info.contains("H.265"); i++) {
            AppLauncher.runMainLooper(1000);
            info = stream.getText().toString();
        }
        final Matcher shown = Pattern.compile("video: +(\\d{13}) \\([IP]\\), H.265\\(160x120\\)").matcher(info);
        assertTrue(info, shown.lookingAt());
        // the last frame's time is in the clip (its 20 frames, 100 ms apart)
        final long shownTime = Long.parseLong(shown.group(1)) - day.getTimeInMillis();
        assertTrue(info, shownTime >= 0 && shownTime < 2000);
    }

    @Test
    public void theCloudPageIsMadeAnewWhenTheAppIsRestored() throws Exception {
        final String serial = String.format("CR%014d", System.nanoTime() % 100000000000000L);
        signInWithCamera(serial);
        cameraReports("/device/v1/hello", String.format("{\"serialNumber\":\"%s\",\"key\":\"%s\","
                + "\"ability\":\"{\\\"CN\\\":1,\\\"CN2\\\":1}\"}", serial, CAMERA_KEY));
        final Activity home = startOnHome();
        findDescribed(home.getWindow().getDecorView(), app().getString(R.string.label_start_playback)).performClick();
        final Activity playback = AppLauncher.follow(home);
        AppLauncher.runMainLooper(2000);

        // the app is killed in the background; Android later makes the screen anew from its saved state
        final Activity restored = recreated(playback);
        AppLauncher.runMainLooper(1000);

        assertNotNull(restored.findViewById(R.id.btn_pick_time));
    }

    /** The app's H.265 sample recorded as the camera does, by the app's NVT writer: an NVT3 clip named by its start. */
    private static File record(long start) throws Exception {
        final NVTFileOutputStream out = new NVTFileOutputStream(NVT3Type.AUDIO_VIDEO,
                Files.createTempDirectory("clip").toString(), start, start, start + 60000);
        try (DataInputStream in = new DataInputStream(app().getAssets().open("test/hevc_decoder_test"))) {
            final byte[] length = new byte[4];
            while (in.read(length) == 4) {
                final byte[] frame = new byte[NetviewType.byte2int(length)];
                in.readFully(frame);
                final NvCameraMediaFrame decoded = new NvCameraMediaFrame(frame).decode(false);
                out.write(decoded, decoded.getPTS(), start + decoded.getPTS());
            }
        }
        NVTFileOutputStream.Companion.closeAndCopyResult(out);
        return new File(out.getPath());
    }
}
