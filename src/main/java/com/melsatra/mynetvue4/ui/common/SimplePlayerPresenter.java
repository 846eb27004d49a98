/*
 * Drives the fragment's VideoView and SeekBar from a SimplePlayerModel, and keeps the model's
 * flags and time texts in step with playback. mediaPlayer stays null until the VideoView reports
 * prepared, and togglePlay uses that null to decide between a fresh play() and resuming. While
 * playing, an RxJava interval polls the position every 500 ms on the main thread and writes it to
 * the bar and the time text. Polling stops on pause, seek drag, completion, error and release. The
 * host must forward onPause and onResume and call release; the activity is only needed to turn the
 * screen.
 */
package com.melsatra.mynetvue4.ui.common;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.widget.SeekBar;

import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.databinding.FragmentSimplePlayerBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Plays a local video file in the fragment's VideoView: play and pause, sound on and off, the
 * position bar and time text, and full screen by turning the screen.
 */
public class SimplePlayerPresenter {
    private static final Logger LOG = LoggerFactory.getLogger(SimplePlayerPresenter.class.getSimpleName());
    /**
     * The time text has one-second steps, so polling twice a second keeps the bar and text close
     * to the real position.
     */
    private static final long PROGRESS_INTERVAL_MILLS = 500;

    /**
     * Held weakly so the presenter does not keep the activity alive; toggleFullScreen just skips
     * the rotation once the activity is gone.
     */
    private final WeakReference<BaseActivity> reference;
    private final FragmentSimplePlayerBinding binding;
    private final SimplePlayerModel model;
    /**
     * Set only in onPrepared and cleared by play() and release(), so a non-null value means the
     * current file is prepared.
     */
    private MediaPlayer mediaPlayer;
    private Disposable progressTask;
    /**
     * Whether the video was playing when the screen was paused, so resuming goes on with it.
     */
    private boolean playingOnPause = false;

    public SimplePlayerPresenter(BaseActivity activity, FragmentSimplePlayerBinding binding, SimplePlayerModel model) {
        this.reference = new WeakReference<>(activity);
        this.binding = binding;
        this.model = model;

        // Tracker max is the duration in milliseconds, the same unit as getCurrentPosition and
        // seekTo, so progress values can be used as positions directly. A negative (unknown)
        // duration gives a max of 0.
        binding.video.setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            applySpeaker();
            int duration = mp.getDuration();
            binding.tracker.setMax(Math.max(0, duration));
            model.totalTimeString.set(formatTime(duration));
        });
        // A last updateProgress after polling stops leaves the bar and the text at the final
        // position.
        binding.video.setOnCompletionListener(mp -> {
            model.playing.set(false);
            stopProgress();
            updateProgress();
        });
        // Returning true marks the error as handled, so the VideoView shows no error dialog of its
        // own.
        binding.video.setOnErrorListener((mp, what, extra) -> {
            LOG.error("failed to play {}: what={}, extra={}", model.getVideoPath(), what, extra);
            model.playing.set(false);
            stopProgress();
            return true;
        });
        binding.tracker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags update the text here; updateProgress sets the text itself when it
                // moves the bar.
                if (fromUser) {
                    model.currentTimeString.set(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Polling pauses during a drag so updateProgress does not pull the thumb back
                // while the user holds it.
                stopProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Polling restarts only if the video is playing; a paused video keeps the new
                // position without polling.
                binding.video.seekTo(seekBar.getProgress());
                if (model.playing.get()) {
                    startProgress();
                }
            }
        });
    }

    /**
     * Starts the model's video from its offset.
     */
    public void play() {
        String path = model.getVideoPath();
        // With no path the call only logs, and playing stays false.
        if (TextUtils.isEmpty(path)) {
            LOG.warn("no video to play");
            return;
        }
        // Cleared so togglePlay does not treat the old player as ready before the new file has
        // been prepared.
        mediaPlayer = null;
        binding.video.setVideoPath(path);
        int offset = model.getOffset();
        if (offset > 0) {
            // The offset is in seconds and seekTo takes milliseconds: an offset of 12 seeks to
            // 12000.
            binding.video.seekTo(offset * 1000);
        }
        binding.video.start();
        model.playing.set(true);
        startProgress();
    }

    public void togglePlay() {
        // There are three cases. If playing, the video pauses. If it is prepared but stopped, it
        // resumes where it was. If it was never prepared, or was released, play() starts it again
        // from the model's offset.
        if (model.playing.get()) {
            binding.video.pause();
            model.playing.set(false);
            stopProgress();
        } else if (mediaPlayer != null) {
            binding.video.start();
            model.playing.set(true);
            startProgress();
        } else {
            play();
        }
    }

    public void toggleSpeaker() {
        // If the player is not prepared yet, applySpeaker does nothing, and onPrepared applies the
        // flag later.
        model.speakerOn.set(!model.speakerOn.get());
        applySpeaker();
    }

    public void toggleShowControl() {
        model.showControl.set(!model.showControl.get());
    }

    public void toggleFullScreen() {
        // The model flag flips even when the activity is gone and no rotation happens.
        boolean fullScreen = !model.fullScreen.get();
        model.fullScreen.set(fullScreen);
        BaseActivity activity = reference.get();
        if (activity != null) {
            activity.setRequestedOrientation(fullScreen
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void onResume() {
        if (playingOnPause) {
            // The flag is cleared first, so a second onResume without a pause in between does not
            // restart playback.
            playingOnPause = false;
            binding.video.start();
            model.playing.set(true);
            startProgress();
        }
    }

    public void onPause() {
        // The playing state is recorded before pausing, so onResume restarts only a video that was
        // playing.
        playingOnPause = model.playing.get();
        if (playingOnPause) {
            binding.video.pause();
            model.playing.set(false);
        }
        stopProgress();
    }

    public void release() {
        // Polling stops before playback does, so no tick reads the position of a stopped
        // VideoView.
        stopProgress();
        binding.video.stopPlayback();
        mediaPlayer = null;
        model.playing.set(false);
    }

    private void applySpeaker() {
        MediaPlayer player = mediaPlayer;
        if (player == null) {
            return;
        }
        // Muting sets both channel volumes to 0 rather than stopping the audio.
        float volume = model.speakerOn.get() ? 1f : 0f;
        try {
            player.setVolume(volume, volume);
        } catch (IllegalStateException e) {
            LOG.warn("volume not set: {}", e.getMessage());
        }
    }

    private void startProgress() {
        // Any running interval is dropped first, so at most one poll runs at a time.
        stopProgress();
        // An initial delay of 0 updates the bar at once, then every 500 ms. The ticks are moved to
        // the main thread because they touch views.
        progressTask = Observable.interval(0, PROGRESS_INTERVAL_MILLS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> updateProgress(), RxJavaUtils.emptyErrorHandler());
    }

    private void stopProgress() {
        RxJavaUtils.unsubscribe(progressTask);
        progressTask = null;
    }

    private void updateProgress() {
        int position = binding.video.getCurrentPosition();
        binding.tracker.setProgress(position);
        model.currentTimeString.set(formatTime(position));
    }

    /**
     * Milliseconds as minutes and seconds, e.g. 83500 gives "01:23".
     */
    static String formatTime(int mills) {
        // Minutes are not wrapped into hours, and negatives clamp: 3725000 ms gives 3725 s and
        // "62:05", and -500 gives "00:00".
        int seconds = Math.max(0, mills) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
