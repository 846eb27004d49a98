/*
 * Runs a voice path on Android. An AudioTrack plays bytes passed to setPlayData, and an optional
 * AudioRecord hands captured chunks to the callback on one background thread. init must come
 * before setPlayData. It saves and then changes the audio mode, registers a broadcast receiver and
 * the proximity sensor, takes a proximity wake lock and requests audio focus; release undoes these
 * and restores the saved mode and speakerphone state. Routing between speaker, earpiece, headset
 * and Bluetooth is recomputed on proximity and receiver events. Once the stream is at maximum
 * system volume, extra loudness comes from the codec's volume filter.
 */
package com.melsatra.client.media.audio;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.PowerManager;

import com.melsatra.client.media.NVAudioCodec;
import com.melsatra.client.utils.ContextUtils;
import com.melsatra.client.utils.Throwables;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AndroidAECVoiceService extends VoiceService implements SensorEventListener {
    private static final Logger LOG = LoggerFactory.getLogger(AndroidAECVoiceService.class.getSimpleName());

    private AudioRecord record;
    private AudioTrack track;
    /**
     * Volatile because the recorder thread reads it while other threads call setMicMute.
     */
    private volatile boolean micMute;
    private final boolean enableRecording;
    /**
     * Set only by init and cleared by release; it guards setPlayData and keeps release from
     * tearing down twice.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    private AudioManager.OnAudioFocusChangeListener afChangeListener;
    private final AudioStateChangeReceiver receiver;
    private final WeakReference<Context> weakContext;
    private final AudioManager audioManager;
    private final SensorManager sensorManager;
    private final Sensor sensor;
    private PowerManager.WakeLock wakeLock;
    private boolean oldSpeakerOn;
    private int oldAudioMode;
    private final WebRtcAudioEffects effects;
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    private final int audioStreamType;
    private final int sampleRateIn;
    private final int channelTypeIn;
    private final int sampleRateOut;
    private final int channelTypeOut;
    private final int audioFormat;
    /**
     * Records whether the stream was last seen at its maximum volume; the constructor, the volume
     * receiver and handleVolumeAction all update it.
     */
    private boolean hasReachedMaxVolume = false;
    /**
     * Gain given to the codec's volume filter. It rises from MIN_VOLUME_SCALE by VOLUME_SCALE_STEP
     * and is clamped at MAX_VOLUME_SCALE.
     */
    private float volumeScale = 1.0f;
    /**
     * Starts at 0, so a first proximity reading of exactly 0 counts as unchanged and is skipped.
     */
    private float lastDistance;
    private boolean nearEar;

    private static final float MIN_VOLUME_SCALE = 1.0F;
    private static final float MAX_VOLUME_SCALE = 30.0F;
    private static final float VOLUME_SCALE_STEP = 4.0F;

    public AndroidAECVoiceService(Context context, NvAudioConfig audioConfig, final NVAudioCodec codec, VoiceServiceCallback callback) {
        LOG.info("init AndroidAECVoiceService");
        // Two-way mode is one of the conditions that gate echo cancellation below.
        final boolean shouldEnableAGC = audioConfig.isTwoWay();
        this.sampleRateIn = audioConfig.getInputSampleRate();
        this.channelTypeIn = audioConfig.getInputChannelCount();
        this.sampleRateOut = audioConfig.getOutputSampleRate();
        this.channelTypeOut = audioConfig.getOutputChannelCount();
        this.audioFormat = audioConfig.getAudioFormat();
        this.enableRecording = audioConfig.useMic();
        this.audioManager = (AudioManager) ContextUtils.getSystemService(context, Context.AUDIO_SERVICE);
        this.sensorManager = (SensorManager) ContextUtils.getSystemService(context, Context.SENSOR_SERVICE);
        this.sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        PowerManager powerManager = (PowerManager) ContextUtils.getSystemService(context, Context.POWER_SERVICE);
        // The wake lock exists only on API 21 and later and only where the level is supported;
        // otherwise it stays null and both acquire and release are skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            if (powerManager.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK))
                wakeLock = powerManager.newWakeLock(
                        PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK
                        , AndroidAECVoiceService.class.getName());
            else LOG.info("device is not support PROXIMITY_SCREEN_OFF_WAKE_LOCK");
        this.weakContext = new WeakReference<>(context);
        // Starts muted, so no captured chunk reaches the callback until setMicMute(false).
        setMicMute(true);
        setCallback(callback);
        this.receiver = new AudioStateChangeReceiver(new AudioStateChangeReceiver.AudioStateChangedListener() {
            @Override
            public void onSpeakerVolumeChanged(int type, int previous, int current) {
                // Volume changes on any other stream type are ignored.
                if (type != audioStreamType) {
                    LOG.warn(">>>> ignored desired:{}, actual:{}", audioStreamType, type);
                    return;
                }

                int maxVolume = audioManager.getStreamMaxVolume(type);
                LOG.debug(">>>> type:{}, previous:{}, current:{}, max:{}", type, previous, current, maxVolume);
                boolean isMaxVolume = maxVolume == current;
                // Acts only when the at-max state flips. When the stream leaves max, the decoder
                // volume is reset to MIN_VOLUME_SCALE before the filter is disabled, so no extra
                // gain is left behind.
                if (isMaxVolume != hasReachedMaxVolume) {
                    LOG.warn("volume filter({}->{}): {}", hasReachedMaxVolume, isMaxVolume, isMaxVolume ? "enabled" : "disabled");
                    if (codec != null) {
                        if (!isMaxVolume) codec.aacDecSetVolume(MIN_VOLUME_SCALE);
                        codec.aacDecSetVolumeFilterEnable(isMaxVolume);
                    }
                }
                hasReachedMaxVolume = isMaxVolume;
            }

            @Override
            public void onSpeakerStateChanged() {
                updateSpeakerState();
            }

            @Override
            public void onBluetoothConnect(boolean isConnect) {
                updateSpeakerState();
            }
        });
        this.audioStreamType = audioConfig.getStreamType();
        // Seeds the at-max state from the current volume, so the first receiver event is compared
        // with the real starting level.
        this.hasReachedMaxVolume = audioManager.getStreamVolume(audioStreamType) == audioManager.getStreamMaxVolume(audioStreamType);
        effects = WebRtcAudioEffects.create();
        // Echo cancellation is on only when the session is two-way, the mic is used and the config
        // asks for it.
        this.effects.setAEC(shouldEnableAGC && enableRecording
        && audioConfig.useAcousticEchoCanceler());
        this.effects.setNS(audioConfig.useNoiseSuppressor());
        this.effects.setAGC(audioConfig.useAutomaticGainControl());
    }

    @Override
    public void reset() {}

    @Override
    public int setPlayData(byte[] bytes, int size) {
        // Throws before init and after release. It returns 0 while the track is not playing (focus
        // refused, paused or stopped), so the caller's bytes are dropped rather than queued.
        if (!initialized.get()) throw new IllegalStateException("Haven't been inited");
        return track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING ? track.write(bytes, 0, size) : 0;
    }

    @Override
    public synchronized void init() throws VoiceServiceException {
        if (initialized.get()) {
            LOG.error("Already inited");
            return;
        }
        this.initAndStartTrack();
        try {
            if (enableRecording) this.initAndStartRecord();
        } catch (VoiceServiceException | RuntimeException e) {
            initialized.set(true);
            release();
            throw e;
        }
        initialized.set(true);
    }

    @Override
    public void handleVolumeAction(NVAudioCodec codec, boolean volumeIncrease) {
        try {
            int maxVolume = audioManager.getStreamMaxVolume(audioStreamType);
            int currentVolume = audioManager.getStreamVolume(audioStreamType);
            if (volumeIncrease && currentVolume == maxVolume) hasReachedMaxVolume = true;
            if (hasReachedMaxVolume) {
                if (volumeIncrease) {
                    codec.aacDecSetVolumeFilterEnable(true);
                    codec.aacDecSetVolume(volumeScale);
                    volumeScale += VOLUME_SCALE_STEP;
                    if (volumeScale >= MAX_VOLUME_SCALE) volumeScale = MAX_VOLUME_SCALE;
                    LOG.warn("increase volume via volume filter");
                } else {
                    volumeScale = MIN_VOLUME_SCALE;
                    LOG.warn("reset & disable volume filter");
                }
            } else LOG.warn("disable volume filter");
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    private void initAndStartTrack() {
        // Playback takes its channel count and sample rate from the config's input values: 1 gives
        // mono, anything else stereo.
        int channelConfig = channelTypeIn == 1
                ? AudioFormat.CHANNEL_OUT_MONO
                : AudioFormat.CHANNEL_OUT_STEREO;
        LOG.info("spr:{}, ch:{}, cfg:{}", sampleRateIn, channelTypeIn, channelConfig);
        int minBufferSize = AudioTrack.getMinBufferSize(sampleRateIn,
                channelConfig,
                audioFormat);
        LOG.info("min:{}", minBufferSize);
        track = new AudioTrack(this.audioStreamType,
                sampleRateIn,
                channelConfig,
                audioFormat,
                minBufferSize,
                AudioTrack.MODE_STREAM);
        LOG.info("created:{}", track);
        // Without a mic, effects attach to the playback session; with one, they attach to the
        // record session in initAndStartRecord.
        if (!enableRecording) effects.enable(track.getAudioSessionId());

        // Saved before the mode and speaker are changed so that release can restore them.
        oldAudioMode = audioManager.getMode();
        oldSpeakerOn = audioManager.isSpeakerphoneOn();
        LOG.info("old audio mode:{}, old speaker on: {}, buff:{}", oldAudioMode, oldSpeakerOn, minBufferSize);

        // Communication mode is set before routing is computed, so updateSpeakerState applies to
        // that mode.
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        updateSpeakerState();
        LOG.info("audio mode, " + audioManager.getMode());
        LOG.info("speaker on, " + audioManager.isSpeakerphoneOn());

        // Transient loss pauses and flushes, permanent loss stops, and regained focus resumes.
        // Each branch checks that the track is initialized and is not already in the target state.
        afChangeListener = focusChange -> {
            LOG.info("audio focus:{}, track:{}", focusChange, track);
            if (track == null) return;
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                LOG.info("Track loss audio focus transient, pause playing");
                if (track.getState() == AudioTrack.STATE_INITIALIZED && track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                    track.pause();
                    track.flush();//丢弃音频数据，以便立即停止播放
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                LOG.info("Track gain audio focus, resume playing");
                if (track.getState() == AudioTrack.STATE_INITIALIZED && track.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                    track.play();
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                LOG.info("Track loss audio focus permanently, stop playing");
                if (track.getState() == AudioTrack.STATE_INITIALIZED && track.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
                    track.stop();
                }
            }
        };


        registerReceiver();

        LOG.info("register sensor");
        this.sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        if (wakeLock != null && !wakeLock.isHeld()) wakeLock.acquire();

        // If focus is refused, the track stays created but not playing, and setPlayData writes
        // nothing.
        int r = audioManager.requestAudioFocus(this.afChangeListener,
                this.audioStreamType,
                AudioManager.AUDIOFOCUS_GAIN);
        if (r == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
            LOG.warn("request audio focus failed");
            return;
        }
        track.play();
    }

    private void registerReceiver() {
        // The context is held weakly; if it has been collected, registering and unregistering are
        // skipped without error.
        Context context = weakContext == null ? null : weakContext.get();
        if (null != context) context.registerReceiver(this.receiver, this.receiver.getFilter());
    }

    private void unregisterReceiver() {
        Context context = weakContext == null ? null : weakContext.get();
        if (null != context) context.unregisterReceiver(this.receiver);
    }

    /**
     * Bluetooth A2DP routes through SCO and returns without touching the speakerphone. Otherwise
     * SCO is turned off and the speakerphone is on only when the phone is away from the ear and no
     * SCO or wired headset is active. For example, far with no headset gives speaker on, and a
     * wired headset gives speaker off. If a query throws, its flag stays false, which favours the
     * speaker.
     */
    private void updateSpeakerState() {
        int devsMask4Stream = AudioCompat.getDevicesForStream(audioManager, audioStreamType);
        String volumeInfo = AudioCompat.getVolumeInfo(audioManager, audioStreamType);
        LOG.warn("devs4stream: {}, {}", devsMask4Stream, volumeInfo);

        boolean btA2dpOn = false;
        boolean btScoOn = false;
        boolean headsetOn = false;
        try {
            btA2dpOn = audioManager.isBluetoothA2dpOn();
            btScoOn = audioManager.isBluetoothScoOn();
            headsetOn = audioManager.isWiredHeadsetOn();
            LOG.info("nearEar:{}, btA2dpOn:{}, btScoOn:{}, headsetOn:{}", nearEar, btA2dpOn, btScoOn, headsetOn);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }

        if (btA2dpOn) {
            audioManager.setBluetoothScoOn(true);
            audioManager.startBluetoothSco();
            return;
        }
        audioManager.setBluetoothScoOn(false);
        audioManager.stopBluetoothSco();

        boolean wasOn = audioManager.isSpeakerphoneOn();
        boolean speakerOn = false;
        if (!nearEar && !btA2dpOn && !btScoOn && !headsetOn) speakerOn = true;
        if (wasOn != speakerOn) {
            LOG.warn("speakerphone state changed: {}->{}", wasOn, speakerOn);
            audioManager.setSpeakerphoneOn(speakerOn);
        } else {
            LOG.info("speakerphone state: {}->{}", wasOn, speakerOn);
        }
    }

    private void initAndStartRecord() throws VoiceServiceException {
        // Capture takes its channel count and sample rate from the config's output values: 1 gives
        // mono, anything else stereo.
        int channelConfig = channelTypeOut == 1
                ? AudioFormat.CHANNEL_IN_MONO
                : AudioFormat.CHANNEL_IN_STEREO;

        boolean isHW80 = false;
        try {
            isHW80 = Build.MANUFACTURER.toLowerCase().contains("huawei") ||
                     Build.BRAND.toLowerCase().contains("huawei");
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        int audioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
        LOG.info("ch:({},{}), hw8.0:{}, src:{}", channelTypeOut, channelConfig, isHW80, audioSource);

        int minBufferSize = AudioRecord.getMinBufferSize(sampleRateOut,
                channelConfig,
                audioFormat);
        LOG.info("min:{}", minBufferSize);
        record = new AudioRecord(audioSource,
                sampleRateOut,
                channelConfig,
                audioFormat,
                minBufferSize);

        LOG.info("created: st={}", record.getState());

        // A recorder that fails to initialize raises an exception, which init turns into a full
        // release followed by a rethrow.
        if (record.getState() != AudioRecord.STATE_INITIALIZED)
            throw new VoiceServiceException("no permission to init recorder");

        try {
            // A failure to attach effects is logged and recording continues without them.
            if (enableRecording) effects.enable(record.getAudioSessionId());
        } catch (Exception e) {
            LOG.error("effects.enable: failed, {}", Throwables.getStackTraceAsString(e));
        }
        // Runs on the single executor thread until it is interrupted, which happens through
        // shutdownNow in release. Each read is trimmed to the bytes actually read. While muted or
        // without a callback, chunks are read and discarded, so capture keeps running. The
        // recorder is stopped and released on this thread after the loop ends.
        this.executorService.execute(() -> {
            if (!enableRecording) return;
            record.startRecording();
            for (byte[] buf = new byte[minBufferSize]; ; ) {
                if (Thread.currentThread().isInterrupted()) {
                    LOG.info("executor shutdown, stopping");
                    break;
                }
                int numByte = record.read(buf, 0, buf.length);
                if (numByte > 0) {
                    byte[] chunk = Arrays.copyOf(buf, numByte);
                    if (callback != null && !micMute) {
                        if (Thread.currentThread().isInterrupted()) {
                            LOG.info("recorder interrupted, stopping");
                            break;
                        }
                        callback.onChunkRec(chunk);
                    }
                }
            }
            record.stop();
            record.release();
            LOG.info("recorder thread done");
        });
    }

    @Override
    public synchronized void release() {
        LOG.info("start release");
        if (!initialized.get()) {
            LOG.error("Haven't been inited");
            return;
        }
        LOG.info("shutdown record thread");
        // shutdownNow interrupts the recorder loop. The wait is capped at one second, and teardown
        // continues even if the thread has not finished.
        this.executorService.shutdownNow();
        try {
            this.executorService.awaitTermination(1, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            LOG.error("terminate executor failed");
        }
        LOG.info("abandon audio focus");
        this.audioManager.abandonAudioFocus(this.afChangeListener);
        this.unregisterReceiver();
        LOG.info("restore audio config");
        this.audioManager.setMode(this.oldAudioMode);
        this.audioManager.setSpeakerphoneOn(this.oldSpeakerOn);
        LOG.info("unregister sensor");
        this.sensorManager.unregisterListener(this);
        if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
        LOG.info("release track");
        // Pause and flush discard queued audio before the track is released.
        track.pause();
        track.flush();
        track.release();

        // Cleared before the effects are released, so a failure there is only logged and does not
        // leave the service marked as initialized.
        initialized.set(false);
        try {
            effects.release();
        } catch (Exception e) {
            LOG.error("{}", Throwables.getStackTraceAsString(e));
        }
    }

    @Override
    public boolean isMicMute() {
        return this.micMute;
    }

    @Override
    public void setMicMute(boolean micMute) {
        this.micMute = micMute;
    }

    /**
     * The ear is near when the reading is below the sensor's maximum range. With a range of 5.0, a
     * reading of 0 means near and 5.0 means far. Only a change in the near state re-runs routing.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        final float distance = event.values[0];
        if (lastDistance == distance) return;
        LOG.info("onSensorChanged, values: {}", Arrays.toString(event.values));
        lastDistance = distance;
        boolean near = distance < event.sensor.getMaximumRange();
        if (near != nearEar) {
            nearEar = near;
            updateSpeakerState();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        LOG.debug("onAccuracyChanged, accuracy: {}", accuracy);
    }
}
