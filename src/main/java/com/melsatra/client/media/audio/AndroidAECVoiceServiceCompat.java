/*
 * Runs two-way voice audio on Android: a playback track on the voice-call stream is fed through
 * setPlayData, and a recorder read on a single executor thread hands PCM chunks to the callback
 * unless the mic is muted. init() starts the track first, which saves the current audio mode and
 * speakerphone state, switches to in-communication mode, registers the audio-state receiver and
 * proximity sensor and requests focus, and then starts recording. release() stops the recorder
 * thread, abandons focus, unregisters everything, restores the saved mode and speakerphone state
 * and frees the track on a background thread. A condition variable makes a later track setup wait
 * until that background release has finished.
 */
package com.melsatra.client.media.audio;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.ConditionVariable;
import android.os.PowerManager;

import com.google.common.base.Throwables;
import com.melsatra.client.media.NVAudioCodec;
import com.melsatra.client.media.NvMediaOutputTest;
import com.melsatra.client.utils.ContextUtils;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AndroidAECVoiceServiceCompat extends VoiceService implements SensorEventListener {
    private static final  Logger LOG = LoggerFactory.getLogger(AndroidAECVoiceServiceCompat.class.getSimpleName());

    /**
     * Given the current track on each focus request and null when focus is given up.
     */
    private final OnAudioFocusChangeListener afChangeListener = new OnAudioFocusChangeListener();
    private WeakReference<Context> weakContext;
    /**
     * Volatile because setPlayData reads it without the lock while release() nulls it under the
     * lock.
     */
    private volatile AudioTrack track;
    private AudioRecord record;
    private final NvAudioConfig audioConfig;
    private final ExecutorService executorService;
    private volatile boolean micMute;
    private final AudioStateChangeReceiver receiver;
    /**
     * Checked by setPlayData, which throws when it is false, and by init() and release(), which
     * return early.
     */
    private AtomicBoolean inited = new AtomicBoolean(false);
    /**
     * Starts open so the first track setup does not block; release() closes it until the old track
     * has been flushed and released.
     */
    private final ConditionVariable releasingConditionVariable;
    private final SensorManager sensorManager;
    private final Sensor sensor;
    /**
     * Stays null below API 21 or when the proximity wake-lock level is unsupported, so release()
     * checks it for null before use.
     */
    private PowerManager.WakeLock wakeLock;
    private final AudioManager audioManager;
    private final int audioStreamType = AudioManager.STREAM_VOICE_CALL;
    /**
     * True while the proximity reading is below the sensor's maximum range; starts false, so the
     * speaker is chosen until a near reading arrives.
     */
    private boolean nearEar;
    /**
     * Read in initAndStartTrack before the mode is forced and written back in release().
     */
    private int oldAudioMode;
    private boolean oldSpeakerOn;

    public AndroidAECVoiceServiceCompat(Context context, NvAudioConfig audioConfig, VoiceServiceCallback callback) {
        LOG.debug("init AndroidAECVoiceService");
        if (audioConfig == null) {
            throw new IllegalArgumentException("Cannot create AndroidAECVoiceService without NvAudioConfig!");
        }
        this.weakContext = new WeakReference<>(context);
        this.audioConfig = audioConfig;
        // The mic starts muted, so recorded chunks are dropped until the caller unmutes.
        setMicMute(true);
        setCallback(callback);
        this.releasingConditionVariable = new ConditionVariable(true);
        audioManager = (AudioManager) ContextUtils.getSystemService(context, Context.AUDIO_SERVICE);
        sensorManager = (SensorManager) ContextUtils.getSystemService(context, Context.SENSOR_SERVICE);
        // Null when the device has no proximity sensor; readyToPlayTrack then skips registering
        // the listener.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            PowerManager powerManager = (PowerManager) ContextUtils.getSystemService(context, Context.POWER_SERVICE);
            if (powerManager.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
                wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, AndroidAECVoiceServiceCompat.class.getName());
            } else {
                LOG.info("device is not support PROXIMITY_SCREEN_OFF_WAKE_LOCK");
            }
        }
        LOG.info("always with ({}, {})", audioStreamType, AudioCompat.getStreamName(audioStreamType));
        AudioCompat.printAudioProperties(audioManager, audioStreamType);
        AudioCompat.printAudioDeviceInfo(audioManager, audioStreamType);
        executorService = Executors.newSingleThreadExecutor(); // only one thread
        // Speaker and Bluetooth changes recompute the speakerphone route; volume changes are only
        // logged.
        receiver = new AudioStateChangeReceiver(new AudioStateChangeReceiver.AudioStateChangedListener() {
            @Override
            public void onSpeakerVolumeChanged(int streamType, int previousVolume, int currentVolume) {
                LOG.debug("streamType:{}, previous:{}, volume:{}", streamType, previousVolume, currentVolume);
            }

            @Override
            public void onSpeakerStateChanged() { updateSpeakerState(); }

            @Override
            public void onBluetoothConnect(boolean isConnect) {
                updateSpeakerState();
            }
        });
    }

    @Override
    public int setPlayData(byte[] data, int size) {
        if (!inited.get()) { throw new IllegalStateException("Haven't been inited"); }
        // A local copy keeps a release() that nulls the field between the check and the write from
        // causing a null dereference.
        final AudioTrack current = track;
        if (current == null) {
            LOG.error("Cannot play without track!");
            return 0;
        }
        // Data is written only while playing; for example, when focus was refused, play() was
        // never called, so every chunk is dropped and 0 is returned.
        if (current.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            // Returns the count AudioTrack.write reports, which is negative on an error.
            return current.write(data, 0, size);
        }
        return 0;
    }

    @Override
    public void handleVolumeAction(NVAudioCodec codec, boolean volumeUp) {

    }

    @Override
    public synchronized void init() throws VoiceServiceException {
        // A second init() is ignored. If the recorder fails, what the track setup started is
        // released before the exception is passed on.
        if (inited.get()) {
            LOG.error("Already inited");
            return;
        }
        initAndStartTrack();
        try {
            initAndStartRecord();
        } catch (VoiceServiceException | RuntimeException e) {
            // Set before release() so its inited guard does not skip undoing the mode, receiver,
            // sensor, focus and track set up by initAndStartTrack.
            inited.set(true);
            release();
            throw e;
        }
        inited.set(true);
    }

    @Override
    public synchronized void release() {
        LOG.info("start release");
        if (!inited.get()) { LOG.error("Haven't been inited"); return; }
        LOG.info("shutdown record thread");
        // shutdownNow interrupts the recording thread, whose loop checks the interrupt flag before
        // and after each read and then stops and releases the recorder itself; this waits at most
        // one second for that.
        executorService.shutdownNow();
        try {
            executorService.awaitTermination(1, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            LOG.error("terminate executor failed");
        }
        LOG.info("abandon audio focus");
        giveUpAudioFocus();
        unregisterReceiver();
        LOG.info("restore audio config: ({}, {}), speakerOn:{}",
                oldAudioMode, AudioCompat.getModeName(oldAudioMode),
                oldSpeakerOn);
        audioManager.setMode(oldAudioMode);
        audioManager.setSpeakerphoneOn(oldSpeakerOn);
        LOG.info("unregister sensor");
        sensorManager.unregisterListener(this);
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        try {
            LOG.info("release track");
            // If the track was never created this throws; the catch logs it and inited is still
            // cleared below.
            track.pause();
            final AudioTrack toRelease = track;
            track = null;
            // Closed before the thread starts so a following initAndStartTrack blocks on it; the
            // finally reopens it even if flush or release throws.
            releasingConditionVariable.close();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        toRelease.flush();
                        toRelease.release();
                    } finally {
                        releasingConditionVariable.open();
                    }
                }
            }).start();
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        inited.set(false);

    }

    @Override
    public void reset() {

    }

    @Override
    public boolean isMicMute() {
        return micMute;
    }

    @Override
    public void setMicMute(boolean active) {
        micMute = active;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        LOG.info("sensor:{}", Arrays.toString(event.values));
        // Near means the reading is below the sensor's maximum range: with a maximum of 5.0, a
        // reading of 0.0 gives true and 5.0 gives false. Only a change of state triggers a route
        // update.
        boolean tmp = event.values[0] < event.sensor.getMaximumRange();
        if (tmp != nearEar) {
            LOG.warn("nearEar changed: {} -> {}", nearEar, tmp);
            nearEar = tmp;
            updateSpeakerState();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        LOG.debug("onAccuracyChanged, accuracy: {}", accuracy);
    }

    private void initAndStartTrack() throws VoiceServiceException {
        // Waits for a previous release() to finish freeing its track before a new one is made.
        releasingConditionVariable.block();

        oldAudioMode = audioManager.getMode();
        oldSpeakerOn = audioManager.isSpeakerphoneOn();
        LOG.info("old audio mode: ({}, {}), old speaker on: {}", oldAudioMode,
                AudioCompat.getModeName(oldAudioMode), oldSpeakerOn);

        // The track takes the config's input values and the recorder the output values; both share
        // one audio format.
        int sr = audioConfig.getInputSampleRate();
        int ch = audioConfig.getInputChannelCount();
        int chc = audioConfig.getInputChannelConfig();
        int fmt = audioConfig.getAudioFormat();
        int buf = AudioTrack.getMinBufferSize(sr, chc, fmt);
        LOG.info("new track: sampleRate: {}, ch:({}, {}), fmt:{}, buf:{}", sr, ch, chc, fmt, buf);
        track = AudioCompat.createAudioTrackCompat(audioManager, audioStreamType, sr, chc, fmt, buf, AudioTrack.MODE_STREAM);
        // readyToPlayTrack runs even when the track is null, so mode, receiver, sensor and focus
        // are set either way; play() is called only when focus was not refused.
        if (readyToPlayTrack() && track != null) {
            track.play();
        } else {
            LOG.error("track null or not ready!");
        }
    }

    private void initAndStartRecord() throws VoiceServiceException {
        int sr = audioConfig.getOutputSampleRate();
        int ch = audioConfig.getOutputChannelCount();
        int chc = audioConfig.getOutputChannelConfig();
        int fmt = audioConfig.getAudioFormat();
        int buf = AudioRecord.getMinBufferSize(sr, chc, fmt);
        // Two-way sessions record from the voice-communication source, which the platform tunes
        // for calls with echo cancellation; others use the camcorder source.
        int src = audioConfig.isTwoWay() ? MediaRecorder.AudioSource.VOICE_COMMUNICATION : MediaRecorder.AudioSource.CAMCORDER;
        LOG.info("new record: src:({},{}), sampleRate: {}, ch:({},{}), fmt:{}, buf:{}",
                src, AudioCompat.getAudioSourceName(src),
                sr, ch, chc, fmt, buf);
        record = AudioCompat.createAudioRecordCompat(src, sr, chc, fmt, buf);
        initAudioEffects();
        LOG.info("record ready, start encoder thread.");
        // The minimum buffer size serves both as the read buffer length and as the bytes asked for
        // per read.
        startEncoderThread(buf);
    }

    private void initAudioEffects() {

    }

    private boolean readyToPlayTrack() {
        // The listener gets the track before mode, routing and focus are changed.
        afChangeListener.setTrack(track);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        updateSpeakerState();
        int mode = audioManager.getMode();
        LOG.info("force audio mode:({}, {}), speaker on:{}", mode, AudioCompat.getModeName(mode), audioManager.isSpeakerphoneOn());
        registerReceiver();
        LOG.info("register sensor");
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        boolean result = tryToGetAudioFocus();
        if (!result) {
            LOG.warn("request audio focus failed");
        }
        return result;
    }

    private void startEncoderThread(final int minSize) {
        // The recorder starts on the executor thread, so reading, stopping and releasing it all
        // happen on that one thread.
        executorService.execute(() -> {
            record.startRecording();
            byte[] audioBuffer = new byte[minSize];
            NvMediaOutputTest pcmR = NvMediaOutputTest.create(NvMediaOutputTest.OutputType.PCM_RECORDING);
            while (true) {
                if (Thread.currentThread().isInterrupted()) {
                    LOG.info("executor shutdown, stopping");
                    break;
                }
                int readBytes = record.read(audioBuffer, 0, minSize);
                if (Thread.currentThread().isInterrupted()) {
                    LOG.info("recorder interrupted, stopping");
                    break;
                }
                // A zero or negative result is logged and the loop retries at once, with no delay.
                if (readBytes <= 0) {
                    LOG.warn("Record error: " + readBytes);
                    continue;
                }
                // Copied to the exact length read because the buffer is reused on the next read
                // and the callback keeps its own array.
                byte[] chunk = Arrays.copyOf(audioBuffer, readBytes);
                // When create returns null the recording dump is skipped.
                if (pcmR != null) pcmR.output(chunk, readBytes);

                // Mute is checked per chunk; chunks read while muted are discarded, not queued.
                if (callback != null && !micMute) {
                    callback.onChunkRec(chunk);
                }
            }
            record.stop();
            record.release();
            LOG.info("recorder thread done");
        });
    }

    private boolean tryToGetAudioFocus() {
        afChangeListener.setTrack(track);
        int ret = AudioCompat.requestAudioFocus(audioManager, afChangeListener, audioStreamType, AudioManager.AUDIOFOCUS_GAIN);
        // Any result other than failure counts as granted, so a delayed grant also lets the track
        // play.
        boolean granted = AudioManager.AUDIOFOCUS_REQUEST_FAILED != ret;
        afChangeListener.afterRequest(ret);
        LOG.info("audio focus granted(1) or delayed(2): {}, ret: {}", granted, ret);
        return granted;
    }

    private void giveUpAudioFocus() {
        LOG.info("am:{}", audioManager);
        // Cleared first so the listener no longer acts on a track that is about to be released.
        afChangeListener.setTrack(null);
        if (audioManager == null) {
            return;
        }

        // The listener is told to abandon only when the platform confirms the focus was released.
        if (audioManager.abandonAudioFocus(afChangeListener) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            afChangeListener.abandon();
        }
    }

    private void registerReceiver() {
        // The context is weakly held; if it has been collected, registration is skipped.
        Context context = weakContext == null ? null : weakContext.get();
        if (context != null) {
            context.registerReceiver(receiver, receiver.getFilter());
        }
    }

    private void unregisterReceiver() {
        // The same weak context is used, so nothing is unregistered if it has been collected.
        Context context = weakContext == null ? null : weakContext.get();
        if (context != null) {
            context.unregisterReceiver(receiver);
        }
    }

    private void updateSpeakerState() {
        int devices = AudioCompat.getDevicesForStream(audioManager, audioStreamType);
        String volumeInfo = AudioCompat.getVolumeInfo(audioManager, audioStreamType);
        LOG.warn("devs4stream: {}, {}", devices, volumeInfo);
        boolean isBluetoothA2dpOn = audioManager.isBluetoothA2dpOn();
        boolean isBluetoothScoOn = audioManager.isBluetoothScoOn();
        boolean isWiredHeadsetOn = audioManager.isWiredHeadsetOn();
        LOG.info("nearEar:{}, btA2dpOn:{}, btScoOn:{}, headsetOn:{}",
                nearEar, isBluetoothA2dpOn, isBluetoothScoOn, isWiredHeadsetOn);
        boolean isSpeakerphoneOn = audioManager.isSpeakerphoneOn();
        // The speaker is used only when the phone is away from the ear and no A2DP, SCO or wired
        // headset is active; for example, a wired headset makes this false even with nearEar
        // false.
        boolean isSpeakerOn = !nearEar && !isBluetoothA2dpOn && !isBluetoothScoOn && !isWiredHeadsetOn;
        // The route is changed only when it differs, so repeated events make no redundant calls.
        if (isSpeakerphoneOn != isSpeakerOn) {
            LOG.warn("speakerphone state changed: {}->{}", isSpeakerphoneOn, isSpeakerOn);
            audioManager.setSpeakerphoneOn(isSpeakerOn);
        }
    }
}
