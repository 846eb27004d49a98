/*
 * Plays a looping ring tone and a repeating vibration for an incoming doorbell call, and stops
 * both. startRingCalling prefers the system default ringtone and falls back to a bundled raw
 * resource. It prepares the player asynchronously and starts playback from the prepared callback.
 * stopRingCalling releases the player and cancels the vibration. Failures while starting are
 * logged, not thrown.
 */
package com.melsatra.mynetvue4.ui.device.player.doorbell;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;

import com.google.common.base.Throwables;
import com.melsatra.android.utils.ContextUtils;
import com.melsatra.android.utils.RxUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.utils.NVUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DoorBellNotifier {
    private static final Logger LOG = LoggerFactory.getLogger(DoorBellNotifier.class.getSimpleName());

    private Context context;
    private MediaPlayer androidMediaPlayer;
    private Vibrator vibrator;

    public DoorBellNotifier(Context context) {
        this.context = context;
    }

    public void startRingCalling() {
        try {
            // Releasing any earlier player first keeps a repeated start from leaving an older
            // looping player running.
            if (androidMediaPlayer != null) {
                androidMediaPlayer.release();
            }
            androidMediaPlayer = new MediaPlayer();
            androidMediaPlayer.setAudioStreamType(AudioManager.STREAM_SYSTEM);
            androidMediaPlayer.setLooping(true);
            Uri uri = NVUtils.getSystemDefaultRingtoneUri(context);
            if(uri == null) {
                uri = RxUtils.getResourceUri(context.getPackageName(), R.raw.doorbell_calling);
            }
            // If neither URI resolves, the method returns before the vibrator is set up, so there
            // is neither sound nor vibration.
            if(uri == null) {
                return;
            }
            androidMediaPlayer.setDataSource(context, uri);
            // Playback can only start after prepareAsync finishes, so start is issued from this
            // callback rather than after prepareAsync returns.
            androidMediaPlayer.setOnPreparedListener(player -> {
                if(androidMediaPlayer != null) {
                    LOG.debug("start media player...");
                    androidMediaPlayer.start();
                }
            });
            androidMediaPlayer.prepareAsync();

            vibrator = (Vibrator) ContextUtils.getSystemService(context, Context.VIBRATOR_SERVICE);
            // The pattern waits 1000 ms, vibrates 50, pauses 50, vibrates 100 and pauses 50.
            // Repeat index 0 loops the whole pattern until cancel is called.
            vibrator.vibrate(new long[]{1000, 50, 50, 100, 50}, 0);
        } catch (Exception e) {
            LOG.error("{}", Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * The null checks let stop be called without a prior start.
     */
    public void stopRingCalling() {
        if (androidMediaPlayer != null) {
            androidMediaPlayer.release();
        }

        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
