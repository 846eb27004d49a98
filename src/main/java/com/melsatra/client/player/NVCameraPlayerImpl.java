/*
 * Plays a camera's media stream and records it. Frames given to feed are routed to a video queue
 * and an audio queue, each drained by its own background thread into NVVideoHandler for decoding
 * or into the audio playback handler; every frame is also handed to the recorder. A small state
 * machine (IDLE, then STARTED after init, then STARTED_WITH_AUDIO after setAudioChannelInfo, and
 * back through closeAudio or close) is checked once without the lock and again under a read-write
 * lock, which lets many feed calls run together but excludes state changes. Recording writes an
 * intermediate NVT3 file, reports elapsed time every second, and converts it to MP4 on a separate
 * thread. Microphone audio captured by the audio handler comes back through a callback and is sent
 * to the service as AAC frames.
 */
package com.melsatra.client.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.SystemClock;

import com.melsatra.client.file.NVTFileUtils;
import com.melsatra.client.file.NVTMediaType;
import com.melsatra.client.media.NVAudioCodec;
import com.melsatra.client.media.NvMediaUtils;
import com.melsatra.client.media.audio.NVAudioHandlerCallback;
import com.melsatra.client.media.audio.NVAudioHandlerInterface;
import com.melsatra.client.media.audio.NVAudioHandlerV2;
import com.melsatra.client.media.audio.NvAudioConfig;
import com.melsatra.client.media.audio.VoiceServiceException;
import com.melsatra.client.media.mux.NVMediaConverter;
import com.melsatra.client.media.mux.NVMediaConverterConfig;
import com.melsatra.client.media.mux.NVMediaConverterException;
import com.melsatra.client.media.mux.NVMediaRecord;
import com.melsatra.client.media.mux.NVMediaRecordResult;
import com.melsatra.client.media.video.NVVideoHandler;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamAudio;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.player.NVCameraPlayerException.ErrorType;
import com.melsatra.client.service.camera.NvCameraServiceCenter;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.client.utils.ReferenceUtils;
import com.melsatra.client.utils.Throwables;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class NVCameraPlayerImpl implements INvCameraPlayer {

    private final static Logger LOG = LoggerFactory.getLogger(NVCameraPlayerImpl.class.getSimpleName());
    /**
     * Chooses the send path in onAudioRecorded; because it is the constant true, outgoing
     * microphone frames are stamped with local wall-clock time and sendMediaFrameByDevicePts is
     * never reached.
     */
    private final static boolean FRAME_PTS_BASE_ON_CLIENT_TS                = true;
    //view
    protected INvVideoView presenter;
    /**
     * Holds the UI-thread wrapper built in init and is set to null by close, which is why every
     * callback site checks it for null first.
     */
    protected NVCameraPlayerCallback listener;
    //media-handler
    private WeakReference<Context> weakContext;
    /**
     * Each semaphore has one permit, which its cache thread holds for its whole loop; the stop
     * methods acquire and then release it so they block until that thread has left its loop.
     */
    private final Semaphore videoCacheSemp = new Semaphore(1);
    private final Semaphore audioCacheSemp = new Semaphore(1);
    private NVVideoHandler videoHandler;
    private NVAudioHandlerInterface audioHandler;
    /**
     * Read by the audio cache thread for every frame: frames are still consumed when this is
     * false, but they are not played.
     */
    private boolean speakerOn;

    //recorder
    private NVMediaRecord mediaRecord;
    private WeakReference<Activity> activityReference;
    private String recordMediaSrcPath;
    private String recordOutputPath;
    /**
     * Set from the result of startRecording and cleared by the stop-record thread once stopping or
     * conversion is done.
     */
    private boolean recording;
    private long recordStartTime;
    /**
     * Written by the Timer thread in RecordTickerTask.
     */
    private long recordDuration;
    private Timer recordTimer;
    private RecordTickerTask recordTimerTask;

    // TODO: remove 'alwaysMuted' when we have new nvaudiohandler
    private final boolean alwaysMuted;

    /**
     * Set in init and cleared in close; used to tell live view from playback and to send
     * microphone frames back.
     */
    protected NvCameraServiceCenter service;
    private NVMediaFrameBlockCache audioCache;
    private NVMediaFrameBlockCache videoCache;
    private Thread videoCacheProcessor;
    private Thread audioCacheProcessor;
    private boolean micOn;
    /**
     * Uptime in milliseconds when the microphone was last turned off; 0 means no grace window is
     * open.
     */
    private long lastTimeStopMic = 0L;
    /**
     * Copied from init's micOn and passed to the audio config each time an audio handler is built.
     */
    private boolean useMic = true;

    /**
     * Guards the framesRead increments in handleVideoFrame and the reset in resetState.
     */
    private final Object lock = new Object();
    private int framesRead = 0;
    /**
     * Together with lastMills, records the PTS of the latest played frame and the wall-clock time
     * it was played; sendMediaFrameByDevicePts uses the pair to map local time onto the device
     * timeline.
     */
    private long lastFramePTS = 0;
    private long lastMills = 0;
    private WeakReference<NVLocalDeviceNode> deviceRef;

    /**
     * Returns the device from its weak reference, so the result can be null before init or once
     * the device object has been collected.
     */
    public NVLocalDeviceNode getDevice() {
        return ReferenceUtils.get(deviceRef);
    }

    /**
     * Takes the view as params[0] and the bitmap as params[1], and writes the thumbnail off the UI
     * thread; any exception is logged and not passed on.
     */
    private static class SaveThumbTask extends AsyncTask<Object, Integer, Void> {

        @Override
        protected Void doInBackground(Object... params) {
            try {
                INvVideoView view = (INvVideoView) params[0];
                Bitmap bitmap = (Bitmap) params[1];
                if(view != null && bitmap != null) {
                    view.saveThumb(bitmap);
                }
            } catch (Exception e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
            return null;
        }
    }

    /**
     * Runs on the record Timer thread once per second and reports the time since recording
     * started; for example, a start at 10000 ms and a tick at 13000 ms report 3000.
     */
    private final class RecordTickerTask extends TimerTask {
        @Override
        public void run() {
            recordDuration = System.currentTimeMillis() - recordStartTime;
            mediaRecorderTicking(recordDuration);
        }
    }

    /**
     *
     * init states:
     *
     *            clients
     *              |
     *              V
     *          init(...)
     *              |
     *              |
     * IDLE        \|/       STARTED
     * ---------------------------------
     * running        state changing
     *
     **/
    private enum State {
        /**
         * IDLE holds before init and after close, STARTED means video only, and STARTED_WITH_AUDIO
         * means an audio handler and audio thread are also running.
         */
        IDLE,
        STARTED,
        STARTED_WITH_AUDIO,
    }
    /**
     * Read without the lock for a quick early failure, then read again under the lock, where the
     * second check is the one that decides.
     */
    private State state = State.IDLE;
    private ReadWriteLock readWriteLock = new ReentrantReadWriteLock();

    // TODO: extract audio playing to a lower layer class

    private volatile boolean ignoreAudio = false;
    /**
     * Changed in place by initAudioHandler before each audio handler is built, so values from an
     * earlier channel remain unless they are overwritten.
     */
    final NvAudioConfig audioConfig;
    /**
     * Keeps the context only weakly; alwaysMuted turns off audio setup, volume keys and audio
     * playback for this player's lifetime.
     */
    NVCameraPlayerImpl(Context context, boolean alwaysMuted, NvAudioConfig audioConfig) {
        this.weakContext = new WeakReference<>(context);
        this.speakerOn = false;
        this.micOn = false;
        this.alwaysMuted = alwaysMuted;
        this.audioConfig = audioConfig;
    }

    /**
     * Rejects a null presenter, listener or service with INVALID_PARAM, although the device may be
     * null. It requires IDLE and changes state only under the write lock. On success the state
     * becomes STARTED with the video thread running; on any failure the finally block releases the
     * lock and the state stays IDLE.
     */
    @Override
    public void init(NVLocalDeviceNode device, INvVideoView presenter, NvCameraServiceCenter service, boolean speakerOn, boolean micOn,
                          NVCameraPlayerCallback listener) throws NVCameraPlayerException {
        assertNotNull(presenter);
        assertNotNull(listener);
        assertNotNull(service);

        deviceRef = new WeakReference<>(device);

        this.useMic = micOn;
        if (state != State.IDLE) {
            LOG.error("expected: IDLE, current state: {}", state);
            throw new NVCameraPlayerException(ErrorType.ILLEGAL_STATE);
        }
        // The write lock waits for in-progress feed calls, which hold the read lock, so no frame
        // is fed while the handlers are being built.
        readWriteLock.writeLock().lock();
        if (state != State.IDLE) {
            LOG.error("expected: IDLE, current state: {}", state);
            // This throw sits outside the try whose finally unlocks, so the lock must be released
            // here by hand.
            readWriteLock.writeLock().unlock();
            throw new NVCameraPlayerException(ErrorType.ILLEGAL_STATE);
        }

        this.presenter = presenter;
        // Every later listener callback in this class goes through this wrapper.
        this.listener = new NVCameraPlayerCallbackOnUIThread(listener);
        this.service = service;
        this.setSpeaker(speakerOn);
        this.setMic(micOn);
        try {
            // The recorder is created only after the video handler and its thread have started, so
            // a failure there leaves mediaRecord unset.
            initVideoHandler();
            mediaRecord = new NVMediaRecord();
            state = State.STARTED;
        } catch (NVCameraPlayerException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            throw e;
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            throw new NVCameraPlayerException(ErrorType.OPERATION_FAILED, e.getMessage(), e);
        } finally {
            readWriteLock.writeLock().unlock();
        }
    }

    /**
     * Stops the record timer, then the audio and video threads and handlers, clears the listener
     * and returns to IDLE under the write lock. After the lock is released it drops the handler,
     * recorder, cache and service references; the cache threads also stop looping once they see a
     * null cache.
     */
    @Override
    public void close() throws NVCameraPlayerException {
        if (state != State.STARTED && state != State.STARTED_WITH_AUDIO) {
            LOG.error("expected: STARTED or STARTED_WITH_AUDIO, current state: {}", state);
            throw new NVCameraPlayerException(ErrorType.ILLEGAL_STATE);
        }
        readWriteLock.writeLock().lock();
        if (state != State.STARTED && state != State.STARTED_WITH_AUDIO) {
            LOG.error("expected: STARTED or STARTED_WITH_AUDIO, current state: {}", state);
            readWriteLock.writeLock().unlock();
            throw new NVCameraPlayerException(ErrorType.ILLEGAL_STATE);
        }
        try {
            // The timer is stopped first so that no tick reaches the listener while the handlers
            // are being shut down.
            stopRecordTask();
            stopMediaHandlers();
            // Cleared only after stopMediaHandlers, so onAudioPlayerStop and onVideoPlayerStop are
            // still delivered.
            listener = null;
            state = State.IDLE;
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            throw new NVCameraPlayerException(ErrorType.OPERATION_FAILED, e.getMessage(), e);
        } finally {
            readWriteLock.writeLock().unlock();
        }

        service = null;
        videoHandler = null;
        audioHandler = null;
        mediaRecord = null;
        audioCache = null;
        videoCache = null;
    }

    /**
     * Resets framesRead under the same lock that handleVideoFrame uses, so the framesRead == 1
     * check in videoFrameDecoded can fire onVideoPlayerStart again. Zeroing lastMills makes
     * sendMediaFrameByDevicePts skip sending until the next frame is played.
     */
    @Override
    public void resetState() {
        synchronized (lock) {
            this.framesRead = 0;
        }

        this.lastFramePTS = 0;
        this.lastMills = 0;
    }

    @Override
    public void setAudioChannelInfo(NvCameraChannelParamAudio channelParamAudio, boolean isTwoWayCommunication) throws NVCameraPlayerException {
        // Silently ignored when muted; the wrong state only logs a warning and throws nothing.
        if(alwaysMuted) {
            return;
        }

        if (state != State.STARTED && state != State.STARTED_WITH_AUDIO) {
            LOG.warn("ILLEGAL_AUDIO_STATE: {}, twoWay:{}, ch:{}", state, isTwoWayCommunication, channelParamAudio);
            return;
        }
        readWriteLock.writeLock().lock();
        if (state != State.STARTED && state != State.STARTED_WITH_AUDIO) {
            // This path is outside the try below, so its finally would not release the lock.
            readWriteLock.writeLock().unlock();
            LOG.warn("ILLEGAL_AUDIO_STATE: {}, twoWay:{}, ch:{}", state, isTwoWayCommunication, channelParamAudio);
        } else {
            try {
                if (!ignoreAudio) {
                    // When already STARTED_WITH_AUDIO, the audio handler exists and
                    // initAudioHandler throws ILLEGAL_STATE; when ignoreAudio is set, nothing
                    // happens and the state is left as it is.
                    initAudioHandler(channelParamAudio, isTwoWayCommunication);
                    state = State.STARTED_WITH_AUDIO;
                }
            } catch (NVCameraPlayerException e) {
                throw e;
            } catch (Exception e) {
                LOG.error(Throwables.getStackTraceAsString(e));
                throw new NVCameraPlayerException(ErrorType.OPERATION_FAILED, e.getMessage(), e);
            } finally {
                readWriteLock.writeLock().unlock();
            }
        }
    }

    @Override
    public void handleVolumeAction(boolean isVolumeUp) {
        // Does nothing when muted or before an audio handler exists.
        if(!alwaysMuted) {
            if (audioHandler != null) {
                audioHandler.handleVolumeAction(isVolumeUp);
            }
        }
    }

    @Override
    public void resumeAudio(Activity activity) {
        //make audio player working
        ignoreAudio = false;

        if (activity == null) {
            return;
        }
        // Kept so that initAudioHandler can later route the volume keys to the handler's stream
        // type.
        activityReference = new WeakReference<Activity>(activity);
        if(!alwaysMuted) {
            if (audioHandler != null) {
                activity.setVolumeControlStream(audioHandler.getAndroidAudioStreamType());
            }
        }
    }

    @Override
    public void closeAudio() throws NVCameraPlayerException {
        if (state != State.STARTED_WITH_AUDIO) {
            LOG.warn("expected: STARTED_WITH_AUDIO, current state: {}", state);
            throw new NVCameraPlayerException(ErrorType.ILLEGAL_STATE);
        }

        readWriteLock.writeLock().lock();
        if (state != State.STARTED_WITH_AUDIO) {
            LOG.warn("expected: STARTED_WITH_AUDIO, current state: {}", state);
            readWriteLock.writeLock().unlock();
            throw new NVCameraPlayerException(ErrorType.ILLEGAL_STATE);
        }
        try {
            // TODO: close audio handler but not stop it completely
            stopAudioHandler();
            state = State.STARTED;
            ignoreAudio = true;
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            throw new NVCameraPlayerException(ErrorType.OPERATION_FAILED, e.getMessage(), e);
        } finally {
            readWriteLock.writeLock().unlock();
        }
    }

    @Override
    public void feed(NvCameraMediaFrame mediaFrame) throws NVCameraPlayerException {
        // On success assertInited returns still holding the read lock; the finally block below is
        // what releases it.
        assertInited();
        try {
            // A null frame throws NullPointerException here, which is caught and rethrown as
            // OPERATION_FAILED.
            if(mediaFrame.isVideoFrame()) {
                if(videoCache != null) {
                    videoCache.publish(mediaFrame);
                }
            }else if(mediaFrame.isAudioFrame()) {
                // audioCache is null until audio has started, so audio frames that arrive earlier
                // are only recorded.
                if(audioCache != null ) {
                    audioCache.publish(mediaFrame);
                }
            }else {
                LOG.warn("unknown media frame!");
            }

            // Every frame, including unknown kinds, is passed to the recorder.
            if(mediaRecord != null) {
                mediaRecord.put(mediaFrame);
            }
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            throw new NVCameraPlayerException(ErrorType.OPERATION_FAILED, e.getMessage(), e);
        } finally {
            readWriteLock.readLock().unlock();
        }
    }

    private void startRecordTask() {
        // Cancels any earlier timer so that only one ticker runs; the first tick fires at once,
        // reporting about 0 ms, and then one every 1000 ms.
        stopRecordTask();
        recordStartTime = System.currentTimeMillis();
        recordDuration = 0L;
        recordTimer = new Timer();
        recordTimerTask = new RecordTickerTask();
        recordTimer.schedule(recordTimerTask, 0, 1000);
    }

    private void stopRecordTask() {
        // Both fields are null-checked, so this can be called when nothing is scheduled;
        // cancelling the Timer ends its thread.
        if (recordTimerTask != null) {
            recordTimerTask.cancel();
        }
        if (recordTimer != null) {
            recordTimer.purge();
            recordTimer.cancel();
        }
        recordTimerTask = null;
        recordTimer = null;
    }

    @Override
    public void startRecord(String mediaSavePath, String mp4OutPath, String tag) {

        // The MP4 name comes from the tag and the presenter's display timestamp. For example, if
        // it were clip.mp4 with mediaSavePath /a and mp4OutPath /b, the source would be
        // /a/mr_clip.mp4_record_av.nvt3 and the output /b/clip.mp4.
        long ts = presenter.getDisplayTimestamp();
        String mp4 = NvMediaUtils.INSTANCE.genFileName(tag, ts, NVTMediaType.MP4);
        LOG.info("start recording to:{}, {}/{}", ts, mp4OutPath, mp4);

        recordMediaSrcPath = String.format("%s/mr_%s_record_av.nvt3", mediaSavePath, mp4);
        recordOutputPath = String.format("%s/%s", mp4OutPath, mp4);
        // With no recorder (before init or after close), the paths are still updated but no timer
        // starts and no callback fires.
        if (mediaRecord != null) {
            startRecordTask();
            // The result is stored both in recording and in the value reported to the listener.
            boolean rst = recording = mediaRecord.startRecording(recordMediaSrcPath);
            if(listener != null) {
                listener.onMediaRecorderStart(rst);
            }
        }
    }

    @Override
    public void stopRecord(final Context context, final NVMediaConverterConfig.Builder cfgBuilder, final boolean canceled) {
        // The end callback fires at once, before the recorder has actually stopped; stopping and
        // conversion happen on a new thread so the caller is not blocked.
        LOG.info("stop recording");
        if (listener != null) {
            listener.onMediaRecorderEnd(canceled);
        }
        stopRecordTask();

        new Thread(() -> {
            NVMediaRecordResult recordResult = null;
            if(mediaRecord != null) {
                recordResult = mediaRecord.stopRecording();
            }

            // A cancelled recording only clears the flag: it is not converted and
            // onMediaRecorderCompressed is not sent.
            if(canceled) {
                recording = false;
                return;
            }

            boolean rst = false;
            int duration = 0;
            if(recordResult != null) {
                LOG.debug("src: {}", recordMediaSrcPath);
                LOG.debug("dst: {}", recordOutputPath);
                LOG.info("RecordResult: {}", recordResult.toString());
                try {
                    // The start time is parsed from the source path, which contains the generated
                    // file name.
                    long startTime = NVTFileUtils.parseTimestamp(recordMediaSrcPath);
                    final NVLocalDeviceNode device = getDevice();
                    // Uses the device's time zone when the device is still reachable, otherwise
                    // the phone's default.
                    TimeZone timeZone = device == null ? TimeZone.getDefault() : NvTimeZoneUtils.getTimezoneCompat(device);
                    cfgBuilder.withInputs(recordMediaSrcPath)
                            .withOutput(recordOutputPath)
                            .withStartTime(startTime)
                            .withEndTime(Long.MAX_VALUE) //keep all.
                            .withTimeOffset(0)
                            .withDSTSavings(timeZone.getDSTSavings())
                            .withTimezone(timeZone.getID())
                            .withInputsDelete(true);
                    // A converter exception is only logged and leaves rst false, and the listener
                    // is still told the result.
                    rst = NVMediaConverter.convertNVT3sToMP4(context, cfgBuilder.build(), null);
                }catch (NVMediaConverterException e) {
                    LOG.error(Throwables.getStackTraceAsString(e));
                }

                // The duration is the absolute video PTS span divided by 1000; for example, PTS
                // 5000 to 12500 gives 7500 / 1000 = 7.
                duration = (int)(Math.abs(recordResult.videoStopPTS - recordResult.videoStartPTS) / 1000L);
            }
            // This also covers a null record result, so the listener always receives at least 1.
            duration = duration > 1 ? duration : 1; // at least 1 second

            if(listener != null) {
                MediaRecordResult mediaRecordResult = new MediaRecordResult(Collections.singletonList(recordMediaSrcPath), recordOutputPath, rst);
                listener.onMediaRecorderCompressed(context, mediaRecordResult, duration);
            }
            recording = false;
        }, "record-"+System.currentTimeMillis()).start();
    }

    @Override
    public String getCodecInfo() {
        // Requires init to have run, since videoHandler is null before init and after close.
        return videoHandler.getInfo();
    }

    @Override
    public void setSpeaker(boolean on) {
        // Only a flag: the audio handler keeps running, and the audio thread drops frames while
        // this is off.
        this.speakerOn = on;
        LOG.info("speaker={}", on);
    }

    @Override
    public boolean isSpeakerEnabled() {
        return speakerOn;
    }

    /**
     * set mic status; recorded audio is still sent for a short moment after the mic is turned off
     */
    @Override
    public void setMic(boolean on) {
        // Turning the microphone on does not clear this time; onAudioRecorded clears it once the
        // 400 ms window has passed.
        if (!on) {
            lastTimeStopMic = SystemClock.uptimeMillis();
        }

        micOn = on;
        LOG.info("microphone={}", on);
    }

    @Override
    public boolean isMicrophoneEnabled() {
        return micOn;
    }

    //**** private

    private void mediaRecorderTicking(long tickMills) {
        if (listener != null) {
            // Called on the record Timer thread and forwarded through the UI-thread wrapper.
            listener.onMediaRecorderTick(tickMills);
        }
    }

    private void initVideoHandler() throws NVCameraPlayerException {
        LOG.info("initializing video handler");
        // A second init attempt also reports onVideoPlayerStart(false) before throwing.
        if(videoHandler != null) {
            LOG.warn("try to init video handler when it's already running");
            if(listener != null) {
                listener.onVideoPlayerStart(false);
            }
            throw new NVCameraPlayerException(ErrorType.ILLEGAL_STATE, "video handler already running");
        }

        // The decoder calls videoFrameDecoded for each decoded bitmap.
        videoHandler = new NVVideoHandler((bitmap, mediaFrame) -> videoFrameDecoded(bitmap, mediaFrame));
        // true turns on key-frame skipping when the queue falls behind.
        videoCache = new NVMediaLinkedBlockingQueueCache(true);
        videoCacheProcessor = new Thread(() -> {
            try {
                // If the thread is interrupted before it gets the permit, it returns without
                // looping and without taking the permit.
                videoCacheSemp.acquire();
            } catch (InterruptedException e) {
                LOG.info("video cache thread interrupted when acquire lock");
                return;
            }
            try {
            // The loop ends on interrupt, when close has nulled the cache, or when take is
            // interrupted.
            while (!Thread.currentThread().isInterrupted()) {
                if(videoCache == null) {
                    break;
                }
                NvCameraMediaFrame videoFrame = null;
                try {
                    videoFrame = videoCache.consume();
                } catch (InterruptedException e) {
                    LOG.info("video cache thread interrupted when consume");
                    break;
                }
                if(videoFrame != null) {
                    handleVideoFrame(videoFrame);
                }
            }
            } finally {
                // Released even if handleVideoFrame throws, so the acquire in stopVideoHandler
                // does not block indefinitely.
                videoCacheSemp.release();
            }
        }, "video-cache-" + System.currentTimeMillis());

        videoCacheProcessor.start();
    }

    /**
     * Builds and starts the audio handler, then a non-dropping audio queue and its consumer
     * thread. VoiceServiceException is reported as onAudioPlayerStart(false) and rethrown as
     * OPERATION_FAILED; other exceptions pass to setAudioChannelInfo, which wraps them. The thread
     * starts only if handler setup succeeded.
     */
    private void initAudioHandler(NvCameraChannelParamAudio chAudio, boolean isTalkingMode) throws NVCameraPlayerException {
        LOG.info("initializing audio handler");
        if(audioHandler != null) {
            LOG.debug("try to init audio handler when it's already running: state:{}", state);
            throw new NVCameraPlayerException(ErrorType.ILLEGAL_STATE, "audio handler already running");
        }

        // Changes the caller's object: any count outside 1..2, such as 0 or 6, becomes 1.
        if (chAudio.channels > 2 || chAudio.channels < 1) {
            chAudio.channels = 1;
        }

        try {
            // May be null when the context has been collected, and is passed on as it is.
            final Context context = weakContext == null ? null : weakContext.get();
            audioConfig.useMic(useMic).twoWay(isTalkingMode);
            // At 32000 Hz, input is always 2 channels and output 1, whatever channel count was
            // reported; other rates use the reported count for both.
            if(chAudio.samplerate == 32000) {
                audioConfig.input(chAudio.samplerate, 2).output(chAudio.samplerate, 1);
            }else {
                audioConfig.input(chAudio.samplerate, chAudio.channels).output(chAudio.samplerate, chAudio.channels);
            }
            LOG.info("check audio config: {}", audioConfig);

            audioHandler = new NVAudioHandlerV2(context, audioConfig);

            // Routes the volume keys to the handler's stream when resumeAudio has supplied an
            // activity earlier.
            if (activityReference != null && activityReference.get() != null) {
                int am = audioHandler.getAndroidAudioStreamType();
                activityReference.get().setVolumeControlStream(am);
            }
            audioHandler.init(new NVAudioCodec(), this.audioHandlerCallback);
            if(listener != null) {
                listener.onAudioPlayerStart(true);
            }
        } catch (VoiceServiceException e) {
            LOG.warn("Init audio handler failed. {}", Throwables.getStackTraceAsString(e));
            if(listener != null) {
                listener.onAudioPlayerStart(false);
            }
            throw new NVCameraPlayerException(ErrorType.OPERATION_FAILED, "Init audio handler failed.", e);
        }

        // false means no frames are skipped on read; once 100 frames are queued, offer rejects new
        // ones.
        audioCache = new NVMediaLinkedBlockingQueueCache(false);
        audioCacheProcessor = new Thread(
                () -> {
                    LOG.info("audio processor start");
                    try {
                        audioCacheSemp.acquire();
                    } catch (InterruptedException e) {
                        LOG.info("audio cache thread interrupted when acquire lock");
                        return;
                    }
                    try {
                    while (!Thread.currentThread().isInterrupted()) {
                        if(audioCache == null) {
                            break;
                        }
                        NvCameraMediaFrame audioFrame = null;
                        try {
                            audioFrame = audioCache.consume();
                        } catch (InterruptedException e) {
                            LOG.info("audio cache thread interrupted when consume");
                            break;
                        }
                        // Frames are taken even while the speaker is off, so the queue keeps
                        // draining.
                        if(audioFrame != null && speakerOn) {
                            handleAudioFrame(audioFrame);
                        }
                    }
                    } finally {
                        audioCacheSemp.release();
                    }
                }, "audio-cache-" + System.currentTimeMillis()
        );
        audioCacheProcessor.start();
        LOG.info("start audio processor, state: {}", audioCacheProcessor.getState());
    }

    private void stopMediaHandlers() {
        // Audio is stopped before video; both always run, and each reports its stop callback even
        // if nothing was running.
        stopAudioHandler();
        stopVideoHandler();
    }

    private void stopAudioHandler() {
        try {
            LOG.info("stopping audio cache processor");
            if (audioCacheProcessor != null) {
                // The interrupt ends the thread's blocking take or its permit wait.
                audioCacheProcessor.interrupt();
            } else {
                LOG.warn("try to stop audioCacheProcessor when it's not running");
            }
        } catch (Exception e) {
            LOG.warn(Throwables.getStackTraceAsString(e));
        }

        LOG.info("wait for audio cache processor finished");
        try {
            // Blocks until the audio thread releases its permit; with no thread, the permit is
            // free and this returns at once. If the thread has not yet acquired the permit, its
            // own acquire fails on the interrupt and it returns.
            audioCacheSemp.acquire();
            audioCacheSemp.release();
        } catch (InterruptedException e) {
            LOG.info("interrupted when wait for audio processor finished");
        }

        LOG.info("stopping audio handler");
        if(audioHandler != null) {
            audioHandler.close();
            audioHandler = null;
        }else {
            LOG.warn("try to close audioHandler when it's already closed");
        }

        if (listener != null) {
            listener.onAudioPlayerStop();
        }
    }

    private void stopVideoHandler() {
        // Cleared so that a later start counts frames from zero again.
        this.framesRead = 0;
        this.lastFramePTS = 0;
        this.lastMills = 0;

        LOG.info("stopping video cache processor");
        try {
            if (videoCacheProcessor != null) {
                videoCacheProcessor.interrupt();
            }else {
                LOG.warn("try to stop videoCacheProcessor when it's not running");
            }
        } catch (Exception e) {
            LOG.warn(Throwables.getStackTraceAsString(e));
        }

        LOG.info("wait for video cache processor finished");
        try {
            // Waits for the video processor to exit before videoHandler is closed, so no frame
            // is fed to a closed handler.
            videoCacheSemp.acquire();
            videoCacheSemp.release();
        } catch (InterruptedException e) {
            LOG.info("interrupted when wait for video processor finished");
        }

        LOG.info("stopping video handler");
        if(videoHandler != null) {
            try {
                // An IllegalStateException on close is logged, and the handler is still dropped.
                videoHandler.close();
            }catch (IllegalStateException e) {
                LOG.warn("close video handler failed, reason: {}", e.getMessage());
            }
            videoHandler = null;
        }else {
            LOG.warn("try to close videoHandler when it's already closed");
        }

        if (listener != null) {
            listener.onVideoPlayerStop();
        }
    }

    /**
     * Adds the count returned by the decoder to framesRead, then records the frame's PTS and wall
     * time for microphone timestamping.
     */
    private void handleVideoFrame(NvCameraMediaFrame mediaFrame) {
        if (videoHandler != null) {
            synchronized (lock) {
                this.framesRead += videoHandler.onVideoDataSunk(mediaFrame);
            }
            updateLastFramePts(mediaFrame);
        }
    }

    private void handleAudioFrame(NvCameraMediaFrame audioFrame) {
        if(alwaysMuted) {
            return;
        }
        // Passes the frame's media type, data and PTS on to the playback handler.
        if (audioHandler != null && audioFrame != null) {
            long pts = audioFrame.getPTS();
            audioHandler.onAudioDataSunk(audioFrame.getMediaType(), audioFrame.getMediaData(), pts);
            updateLastFramePts(audioFrame);
        }
    }

    private void updateLastFramePts(NvCameraMediaFrame mediaFrame) {
        // Written from both cache threads, so the pair reflects whichever video or audio frame was
        // played last.
        lastFramePTS = mediaFrame.getPTS();
        lastMills = System.currentTimeMillis();
    }

    /**
     * Runs from the decoder callback. A framesRead of 1 announces that video has started. During
     * live view (not playback), a thumbnail is saved when framesRead % 60 == 5, that is at counts
     * 5, 65, 125 and so on. The bitmap is then shown through the presenter.
     */
    private void videoFrameDecoded(Bitmap videoBit, NvCameraMediaFrame videoFrame) {
        if (this.framesRead == 1) {
            if (listener != null) {
                LOG.info("video player start");
                listener.onVideoPlayerStart(true);
            }
        }
        if (presenter != null) {
            if (service != null && !service.isPlayback()) {
                // save a thumbnail periodically during live view
                if ((this.framesRead % 60) == 5)
                    new SaveThumbTask().execute(presenter, videoBit);
            }
            presenter.videoFrameUpdate(videoBit, videoFrame);
        }
    }

    //**** private util
    private void assertNotNull(Object param) throws NVCameraPlayerException {
        // Any null argument becomes INVALID_PARAM.
        if (param == null) {
            throw new NVCameraPlayerException(ErrorType.INVALID_PARAM);
        }
    }

    /**
     * On success, returns still holding the read lock, which the caller must release; on failure,
     * no lock is held.
     */
    private void assertInited() throws NVCameraPlayerException{
        if (state != State.STARTED && state != State.STARTED_WITH_AUDIO) {
            LOG.error("expected: STARTED or STARTED_WITH_AUDIO, current state: {}", state);
            throw new NVCameraPlayerException(ErrorType.ILLEGAL_STATE);
        }
        readWriteLock.readLock().lock();
        if (state != State.STARTED && state != State.STARTED_WITH_AUDIO) {
            LOG.error("expected: STARTED or STARTED_WITH_AUDIO, current state: {}", state);
            readWriteLock.readLock().unlock();
            throw new NVCameraPlayerException(ErrorType.ILLEGAL_STATE);
        }
    }

    /**
     * Bounded to 100 frames; publish uses offer, so a frame arriving at a full queue is discarded
     * and the feeder never blocks. With dropWhenFull, when more than 30 frames are waiting,
     * consume discards frames up to the next key frame and returns that key frame, so decoding
     * restarts cleanly. If no key frame is queued, take waits until one arrives.
     */
    class NVMediaLinkedBlockingQueueCache implements NVMediaFrameBlockCache {

        private static final int FRAMES_LIMIT = 30;
        private static final int MAX_CAP = 100;

        private boolean dropWhenFull;
        private BlockingQueue <NvCameraMediaFrame> frames;

        NVMediaLinkedBlockingQueueCache(boolean dropWhenFull) {
            frames = new LinkedBlockingQueue<>(MAX_CAP);
            this.dropWhenFull = dropWhenFull;
        }

        @Override
        public void publish(NvCameraMediaFrame mediaFrame) {
            frames.offer(mediaFrame);
        }

        @Override
        public NvCameraMediaFrame consume() throws InterruptedException {
            // The size is checked once per call, so one call skips to at most the first key frame.
            if(dropWhenFull && frames.size() > FRAMES_LIMIT) {
                // skip ahead to the next key frame
                NvCameraMediaFrame mediaFrame;
                do {
                    mediaFrame = frames.take();
                }while (!mediaFrame.isKeyFrame());

                return mediaFrame;
            }else {
                return frames.take();
            }
        }

        @Override
        public int size() {
            return frames.size();
        }
    }

    private final static int RESET_DATA_DROP_COUNTER    = 60;
    /**
     * Failure logging is throttled to the 1st, 121st, 241st and later such failures: the counter
     * is checked for zero, reset to 0 when it reaches 120, and then incremented.
     */
    private final static int RESET_SEND_FAILED_COUNTER  = 60 * 2;
    /**
     * Passed to audioHandler.init and receives each chunk of recorded microphone audio.
     */
    private final NVAudioHandlerCallback audioHandlerCallback = new NVAudioHandlerCallback() {

        // Shared by both send paths; a successful send does not reset it.
        private int mSendFailedCounter = 0;

        @Override
        public void onAudioRecorded(byte[] audioFrameData) {
            // Keeps sending for 400 ms after the microphone is turned off; for example, off at
            // uptime 10000 and a frame at 10300 gives 300 ≤ 400, so it is sent, while a frame at
            // 10500 closes the window.
            boolean inKeepAudioForDecodeTime = lastTimeStopMic > 0 && SystemClock.uptimeMillis() - lastTimeStopMic <= 400;
            if (!inKeepAudioForDecodeTime) {
                lastTimeStopMic = 0;
            }

            // Nothing is sent after close, because service is null, or while the microphone is off
            // outside the window.
            if (service != null && (micOn || inKeepAudioForDecodeTime)) {
                if (FRAME_PTS_BASE_ON_CLIENT_TS) {
                    sendMediaFrameByClientTs(audioFrameData);
                } else {
                    sendMediaFrameByDevicePts(audioFrameData);
                }
            }
        }

        private void sendMediaFrameByClientTs(byte[] data) {
            try {
                long ts = System.currentTimeMillis();
                // Sent as a non-key AAC frame stamped with the local wall clock.
                service.sendMediaFrame(new NvCameraMediaFrame(NVTMediaType.AAC, /*isKeyFrame*/false, ts, data));
            } catch (Exception e) {
                if (mSendFailedCounter % RESET_SEND_FAILED_COUNTER == 0) {
                    mSendFailedCounter = 0;
                    LOG.error("send media frame failed, {}", Throwables.getStackTraceAsString(e));
                }
                mSendFailedCounter++;
            }
        }

        private void sendMediaFrameByDevicePts(byte[] data) {
            try {
                // lastMills is 0 until a frame has been played, so nothing is sent before then.
                if (lastMills == 0) {
                    //should wait for a ready state.
                    return;
                }
                long ts = System.currentTimeMillis();
                // Skips sending when the clock reads earlier than the last played frame, so the
                // time difference is never negative.
                if(ts < lastMills) {
                    return;
                }
                // Projects now onto the device timeline; for example, lastMills 1000000,
                // lastFramePTS 50000 and now 1000250 give 50250.
                ts = (ts - lastMills) + lastFramePTS;
                service.sendMediaFrame(new NvCameraMediaFrame(NVTMediaType.AAC, /*isKeyFrame*/false, ts, data));
            } catch (Exception e) {
                if (mSendFailedCounter % RESET_SEND_FAILED_COUNTER == 0) {
                    mSendFailedCounter = 0;
                    LOG.error("send media frame failed, {}", Throwables.getStackTraceAsString(e));
                }
                mSendFailedCounter++;
            }
        }
    };
}
