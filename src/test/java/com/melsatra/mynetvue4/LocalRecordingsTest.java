/*
 * Plays clip files in LocalMediaPlayerActivity on the host by giving VideoView the plain
 * SurfaceView shadow, so Android's own VideoView code runs over Robolectric's ShadowMediaPlayer.
 * savedClip copies a raw resource into the public folder and registers its duration; open launches
 * the screen through its start() and hands the video view a surface by hand. The tests then check
 * whether it plays, where it is in the clip, and the error dialog.
 */
package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.melsatra.client.application.NVAppConfig;
import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.ui.localmedia.LocalMediaPlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The local recordings screen (LocalMediaPlayerActivity) plays a saved clip, and shows the video
 * view's error for a file that is not there.
 */
@Config(shadows = LocalRecordingsTest.AndroidVideoView.class)
public class LocalRecordingsTest extends AppTestBase {
    /**
     * The host's video view: Android's own VideoView over Robolectric's media player, in place of
     * Robolectric's default VideoView shadow, which opens no player and so plays and fails nothing.
     */
    @Implements(VideoView.class)
    public static class AndroidVideoView extends ShadowSurfaceView {
    }

    @Test
    public void savedClipPlays() throws Exception {
        // One second is enough for a clip that must be playing right after open.
        final File clip = savedClip(1000);

        final Activity screen = open(clip.getPath());

        // Playing right after open, with no tap on play.
        assertTrue(((VideoView) screen.findViewById(R.id.videoView)).isPlaying());
        // The play icon stays hidden while the clip plays.
        assertEquals(View.GONE, screen.findViewById(R.id.play_im).getVisibility());
        // No alert dialog means no video error came up.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aSeekAndALeaveKeepThePlaceInTheClip() throws Exception {
        // Ten seconds long, so the middle of the bar is 5000 ms, which the position must reach.
        final File clip = savedClip(10000);
        final Activity screen = open(clip.getPath());
        final VideoView video = screen.findViewById(R.id.videoView);

        // the user drags the seek bar to the middle and lets go
        final SeekBar seekBar = screen.findViewById(R.id.seek_bar);
        // The listener is driven directly, in the order a finger gives it: start, a change from
        // the user, stop.
        final SeekBar.OnSeekBarChangeListener drag = shadowOf(seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seekBar);
        drag.onProgressChanged(seekBar, 50, true);
        drag.onStopTrackingTouch(seekBar);
        AppLauncher.runMainLooper(200);
        assertTrue(video.isPlaying());
        // At least rather than equal, since playing may have moved past the seek point in the 200
        // ms.
        assertTrue(video.getCurrentPosition() >= 5000);

        // the user leaves the player and comes back
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        AppLauncher.runMainLooper(200);
        assertTrue(video.isPlaying());
        assertTrue(video.getCurrentPosition() >= 5000);
    }

    @Test
    public void missingFileShowsTheVideoError() throws Exception {
        // gone.mp4 is never written and has no media info, so the player can't open it.
        final Activity screen = open(new File(NVAppConfig.getCloudStoragePublicDir(app()), "gone.mp4").getPath());

        assertFalse(((VideoView) screen.findViewById(R.id.videoView)).isPlaying());
        final AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(error.isShowing());
        // The message is VideoView's own error text.
        assertEquals("Can't play this video.", shadowOf(error).getMessage().toString());
    }

    /** A clip saved in the app's public folder, that the host's media player knows as lasting the given time. */
    private static File savedClip(int durationMs) throws Exception {
        // Always the same name, so the copy replaces any clip an earlier test left.
        final File clip = new File(NVAppConfig.getCloudStoragePublicDir(app()), "clip.mp4");
        // The raw resource only supplies the file's bytes; the duration comes from the media info
        // below.
        try (InputStream in = app().getResources().openRawResource(R.raw.addshareuser_video_howtofindaccount)) {
            Files.copy(in, clip.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // the host's media player knows the clip (Robolectric's plays what it has media info for)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        return clip;
    }

    private static Activity open(String path) throws Exception {
        // start() builds the intent and starts it on the app; the test takes that intent back, so
        // the screen is built with exactly what start() put in it.
        LocalMediaPlayerActivity.start(app(), path, true);
        final Intent intent = shadowOf(app()).getNextStartedActivity();
        final Activity screen = Robolectric.buildActivity(LocalMediaPlayerActivity.class, intent).setup().get();
        // the window's first frame attaches its views; then the window system gives the video view its
        // surface, where the video view opens its player (and shows an error only while attached)
        AppLauncher.runMainLooper(100);
        final ShadowSurfaceView.FakeSurfaceHolder holder = Shadow.<AndroidVideoView>extract(screen.findViewById(R.id.videoView)).getFakeSurfaceHolder();
        // Every callback on the fake holder gets surfaceCreated, as the window system would,
        // VideoView's own among them.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // Half a second lets the player prepare and start, or report its error.
        AppLauncher.runMainLooper(500);
        return screen;
    }
}
