/*
 * Moves audio between the network and the device's voice engine in both directions. Incoming AAC
 * or PCM from onAudioDataSunk is decoded to PCM, cut into 20 ms pieces by vadSplitter and queued
 * in jitterBuffer. One executor thread takes the pieces, drops silent ones by voice activity
 * detection while the queue is backed up, and hands the rest to the VoiceService for playback.
 * Recorded PCM comes back through SimpleVoiceServiceCallback, is cut into fixed pieces,
 * AAC-encoded and passed to the NVAudioHandlerCallback. init must run before data is accepted and
 * close undoes it; codecLock serialises codec use between decode, encode and close.
 */
package com.melsatra.client.media.audio;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.common.base.Throwables;
import com.belvenix.echocancelling.utils.IVad;
import com.belvenix.echocancelling.utils.WebRtcDelayedVad;
import com.melsatra.client.file.NVTMediaType;
import com.melsatra.client.media.NVAudioCodec;
import com.melsatra.client.media.NvMediaOutputTest;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NVAudioHandlerV2 implements NVAudioHandlerInterface {
    private static final Logger LOG = LoggerFactory.getLogger(NVAudioHandlerV2.class.getSimpleName());

    /**
     * Fifty frames per second gives 20 ms VAD frames, and VAD_FRAME_RATE * 30 = 1500 dropped
     * pieces make up the logging interval in the VAD loop.
     */
    private static final int VAD_FRAME_RATE      = 50;
    private static final int VAD_LEVEL           = 3;
    private static final int HOLD_SIZE_IN_MILLIS = 100;
    private static final int IDEAL_BUFFER_SIZE_IN_MILLIS = 100;
    private static final int MAX_BUFFER_SIZE_IN_MILLIS = 4000;
    /**
     * Byte length of each recorded PCM piece that is fed to the AAC encoder.
     */
    private static final int AAC_BUFFER_SIZE     = 2048;

    private NvAudioConfig           config;

    private VoiceService            service;
    private BlockingQueue<byte[]>   jitterBuffer;
    private NVAudioHandlerCallback  callback;
    /**
     * Queue length, in pieces, below which the VAD thread plays every piece without checking it;
     * init sets it to 5.
     */
    private int idealBufSize;
    private NVAudioCodec            codec;
    private final Object            codecLock = new Object();
    private Splitter                vadSplitter;
    private Splitter                aacSplitter;
    private int printCnt = 0;
    private int dropCount = 0;

    /**
     * volatile so that readers outside the monitor, such as onAudioDataSunk, see the value written
     * under the monitor in init and close.
     */
    public volatile boolean         inited = false;
    private volatile boolean        isMute = false;
    private ExecutorService         executor;
    private NvMediaOutputTest       aacRecordingTest;
    private NvMediaOutputTest       aacReceivingTest;
    private NvMediaOutputTest       pcmReceivingTest;
    /**
     * Held weakly so the handler does not keep the Context reachable; it may be null by the time
     * init reads it.
     */
    private WeakReference<Context>  weakContext;

    /**
     * Only stores the config and context and creates the executor; nothing runs until init.
     */
    public NVAudioHandlerV2(Context context, NvAudioConfig config) {
        this.executor = Executors.newSingleThreadExecutor();
        this.aacRecordingTest = null;
        this.aacReceivingTest = null;
        this.pcmReceivingTest = null;
        this.config = config;
        this.weakContext = new WeakReference<>(context);
    }

    /**
     * Returns without effect when already initialized or when config is null. The jitter buffer
     * holds at most 200 pieces and is cleared, not recreated, on a repeated init. If the device is
     * on the blocked list, this.codec stays unset (null after a close), so no AAC decode or encode
     * happens here; the service still receives the codec argument. inited is set last, after the
     * service and the VAD thread are running, so onAudioDataSunk rejects data until everything is
     * in place.
     */
    @Override
    public synchronized void init(final NVAudioCodec codec, NVAudioHandlerCallback callback) throws VoiceServiceException {
        LOG.info("initializing audio handler");

        if(inited || null == config) {
            LOG.warn("illegal state: init: {}, config:{}", inited, config);
            return;
        }

        final int inputSampleRate = config.getInputSampleRate();
        final int outputSampleRate = config.getOutputSampleRate();
        final int outputChannelCount = config.getOutputChannelCount();

        idealBufSize = 5;
        int BUFFER_SIZE_IN_MILLIS_MAX = 200;

        if (jitterBuffer == null) {
            this.jitterBuffer = new LinkedBlockingQueue<>(BUFFER_SIZE_IN_MILLIS_MAX);
        } else {
            jitterBuffer.clear();
        }

        if (isAACSoftCodecSupported()) {
            this.codec = codec;
        }

        if (this.codec != null) {
            LOG.info("init aac decoder");
            this.codec.aacDecInit();
            LOG.info("init aac encoder:{}, {}", outputSampleRate, outputChannelCount);
            this.codec.aacEncInit(outputSampleRate, outputChannelCount);
        } else {
            LOG.error("init aac encoder/decoder failed, codec null!");
        }

        this.callback = callback;

        // Created once and kept across re-inits, so a partial piece recorded before close is
        // carried into the next session.
        if (null == aacSplitter) {
            aacSplitter = new Splitter(AAC_BUFFER_SIZE);
        }

        // One piece is inputSampleRate / 50 samples of 2 bytes, which is 20 ms; at 16000 Hz that
        // is 320 * 2 = 640 bytes. It is recreated on each init, so leftover bytes from a previous
        // session are dropped.
        vadSplitter = new Splitter(inputSampleRate / VAD_FRAME_RATE * (Short.SIZE / Byte.SIZE));
        checkIfStartTesting();
        final Context context = null == weakContext ? null : weakContext.get();

        if (!config.useMic()) {
            LOG.warn("microphone initialization will be ignored");
        }

        // The service calls back into SimpleVoiceServiceCallback with recorded PCM.
        this.service = new AndroidAECVoiceService(context, config, codec, new SimpleVoiceServiceCallback());

        service.init();
        startVadProcessor(inputSampleRate);
        service.setMicMute(false);
        inited = true;
        LOG.info("audio handler inited");
    }

    /**
     * The field is read once into a local, so a concurrent close that nulls it cannot cause a null
     * dereference between the check and the call.
     */
    @Override
    public void handleVolumeAction(boolean isUp) {
        final VoiceService service = this.service;
        if (service == null) return;
        service.handleVolumeAction(codec, isUp);
    }

    @Override
    public int getAndroidAudioStreamType() {
        return config.getStreamType();
    }

    /**
     * Each use site null-checks these three outputs, so a null result from create simply disables
     * that output.
     */
    private void checkIfStartTesting() {
        aacRecordingTest = NvMediaOutputTest.create(NvMediaOutputTest.OutputType.AAC_RECORDING);
        aacReceivingTest = NvMediaOutputTest.create(NvMediaOutputTest.OutputType.AAC_FROM_CAMERA);
        pcmReceivingTest = NvMediaOutputTest.create(NvMediaOutputTest.OutputType.PCM_FROM_CAMERA);
    }

    /**
     * Runs the playback loop on the single executor thread and recreates the executor if close
     * shut it down. The VAD is built with the input sample rate, matching the 20 ms pieces that
     * vadSplitter produces. The loop ends when the thread is interrupted, whether seen at the top
     * of the loop or raised from take(). The VAD is then destroyed on the same thread that created
     * it.
     */
    private void startVadProcessor(final int playerSampleRate) {
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(() -> {
            final IVad vad = new WebRtcDelayedVad(playerSampleRate, VAD_LEVEL, 5);
            vad.create();

            while (null != jitterBuffer) {
                if(Thread.currentThread().isInterrupted()) {
                    LOG.info("executor shutdown, stopping");
                    break;
                }

                try {
                    final byte[] buf = jitterBuffer.take();
                    boolean drop = true;

                    // silent frames are only dropped while the buffer holds more than the ideal amount
                    if (jitterBuffer.size() < idealBufSize) {
                        drop = false;
                    } else {
                        // The buffer is read little-endian, two bytes per
                        // sample; an odd trailing byte is ignored.
                        final short[] voiceBuf = new short[buf.length / 2];
                        ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(voiceBuf);
                        // A result of 1 keeps the piece; any other value leaves drop set.
                        final int result = vad.process(voiceBuf, voiceBuf.length);

                        if (result == 1) {
                            drop = false;
                        }
                    }

                    if (drop) {
                        // dropCount is compared before it is incremented, so the debug line
                        // appears when it was 1499. That is once every 1500 dropped pieces, or 30
                        // s of 20 ms frames, after which the count restarts from 0.
                        if(dropCount ++ % (VAD_FRAME_RATE * 30) >= (VAD_FRAME_RATE * 30 - 1)) {
                            LOG.debug("drop silent frame, buffer size: {}", jitterBuffer.size());
                            dropCount = 0;
                        }
                        continue;
                    }

                    // Kept pieces reach the service in queue order; dropped pieces are skipped,
                    // which shortens the backlog.
                    service.setPlayData(buf, buf.length);
                } catch (InterruptedException e) {
                    LOG.info("take interrupted");
                    break;
                }
            }

            vad.destroy();
        });
    }

    /**
     * Does nothing unless init completed. The executor is shut down; a later init creates a new
     * one to start the VAD thread again.
     */
    @Override
    public synchronized void close() {
        LOG.info("stopping audio handler");

        if((!inited)) {
            LOG.warn("illegal state, inited: " + inited);
            return;
        }

        // shutdownNow interrupts the VAD thread, which leaves its loop through the interrupt check
        // or the InterruptedException from take(). Waiting up to one second lets it stop before
        // the service it writes to is released.
        executor.shutdownNow();

        try {
            executor.awaitTermination(1, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            LOG.error("terminate executor failed");
        }

        if (null != service) {
            service.release();
            service = null;
        } else {
            LOG.error("call close when service is null");
        }
        // Finishing the codec under codecLock keeps a decode or encode from running on a finished
        // codec. The null it leaves behind is seen by the rechecks in getPCMData and onChunkRec.
        synchronized (codecLock) {
            if (null != codec) {
                codec.aacDecFinish();
                codec.aacEncFinish();
                codec = null;
            } else {
                LOG.error("call close when codec is null");
            }
        }

        inited = false;

        LOG.info("audio handler stopped");
    }

    /**
     * Runs on the caller's thread and only enqueues; playback happens on the VAD thread. Every
     * exception is caught and logged, so a bad frame never reaches the caller. Bytes short of a
     * full piece wait in vadSplitter until a later call completes them.
     */
    @Override
    public void onAudioDataSunk(NVTMediaType type, byte[] data, long currPTS) {
        try {
            if(!inited) {
                LOG.warn("illegal state, inited: " + inited);
                return;
            }

            byte[] PCMData = getPCMData(type, data);

            if (null == PCMData || 0 >= PCMData.length) {
                LOG.error("handle with invalid data!");
                return;
            }

            if (pcmReceivingTest != null) {
                pcmReceivingTest.output(PCMData, PCMData.length);
            }

            if(null == vadSplitter || null == jitterBuffer) {
                LOG.error("handle with invalid splitter and buffer");
                return;
            }

            byte[][] pieces = vadSplitter.split(PCMData);

            if (pieces != null) {
                try {
                    for (final byte[] piece : pieces) {
                        jitterBuffer.add(piece);
                    }
                } catch (IllegalStateException e) {
                    // buffer full: the remaining pieces are dropped
                }
            }
        } catch (Exception exp) {
            LOG.error("{}", Throwables.getStackTraceAsString(exp));
        }
    }

    /**
     * Returns decoded PCM for AAC and the input itself for PCM. It returns null for a null or
     * non-audio type, for null or empty data, and for any other audio type. AAC bytes are copied
     * to the receiving test output before decoding. When codec is null the decode is skipped, and
     * result.data is returned as the AACDecodeResult constructor left it.
     */
    private byte[] getPCMData(NVTMediaType type, byte[] data) {
        if (null == type || !NVTMediaType.isAudio(type)) {
            LOG.error("type({}) invalid!", type);
            return null;
        }

        if (null == data || 0 >= data.length) {
            LOG.warn("invalid input data");
            return null;
        }

        if (NVTMediaType.AAC == type) {
            NVAudioCodec.AACDecodeResult result = new NVAudioCodec.AACDecodeResult();

            if (null != aacReceivingTest) {
                aacReceivingTest.output(data, data.length);
            }

            synchronized (codecLock) {
                if (null != codec) {
                    codec.aacDecOneFrame(data, result);
                }
            }

            return result.data;
        }

        return (NVTMediaType.PCM == type) ? data : null;
    }

    /**
     * Receives recorded PCM from the service; init passes it in through the AndroidAECVoiceService
     * constructor.
     */
    private final class SimpleVoiceServiceCallback implements VoiceServiceCallback {

        /**
         * The unlocked null check is only a fast exit. codec is checked again under codecLock for
         * each piece because close can null it between pieces; the remaining pieces are then
         * discarded. Empty encoder outputs are skipped rather than forwarded.
         */
        @Override
        public void onChunkRec(byte[] chunk) {

            if (null == codec || null == aacSplitter) {
                return;
            }

            byte[][] pieces = aacSplitter.split(chunk);

            if (null == pieces) {
                return;
            }

            for (int i = 0; i < pieces.length; ++i) {
                byte[] AACData;
                synchronized (codecLock) {
                    if (null == codec) {
                        return;
                    }
                    AACData = codec.aacEncOneFrame(pieces[i]);
                }

                if (null == AACData || 0 == AACData.length) {
                    continue;
                }

                if (null != aacRecordingTest) {
                    LOG.debug("AAC encoded({}), size: {}", i, AACData.length);
                    aacRecordingTest.output(AACData, AACData.length);
                }

                if(null != callback)
                    callback.onAudioRecorded(AACData);
            }
        }

        @Override
        public void onServiceRelease() {

        }
    }

    /**
     * Cuts incoming data into pieces of a fixed length, keeping the remainder for the next call.
     */
    class Splitter {
        /**
         * left counts the bytes at the start of buffer that wait to complete the next piece; split
         * keeps it below pieceLen.
         */
        private int pieceLen;
        private byte[] buffer;
        private int left = 0;

        public Splitter(int pieceLen) {
            setPieceLen(pieceLen);
        }

        public int getPieceLen() {
            return pieceLen;
        }

        public void setPieceLen(int pieceLen) {
            if(pieceLen < 0) throw new IllegalArgumentException("pieceLen must >= 1 ! 1024 is suggested.");
            this.pieceLen = pieceLen;
            buffer = new byte[pieceLen];
        }

        /**
         * Stores data and returns null when data does not complete a piece; otherwise returns
         * every complete piece and keeps the remainder. Example with pieceLen 640, left 100 and
         * 1500 bytes of data: 1600 / 640 = 2 pieces. The first is the 100 stored bytes plus
         * data[0..540) and the second is data[540..1180). The last 1600 % 640 = 320 bytes,
         * data[1180..1500), become the new buffer. data must not be null.
         */
        public byte[][] split(byte[] data) {
            if(left + data.length < pieceLen) {
                System.arraycopy(data, 0, buffer, left, data.length);
                left += data.length;
                return null;
            }

            int piecesNum = (left + data.length) / pieceLen;
            byte[][] results = new byte[piecesNum][pieceLen];

            int leftToFill = pieceLen - left;

            System.arraycopy(buffer, 0, results[0], 0, left);
            System.arraycopy(data, 0, results[0], left, leftToFill);

            for(int i = 1; i < piecesNum; i ++) {
                System.arraycopy(data, i * pieceLen - left, results[i], 0, pieceLen);
            }

            int newLeft = (left + data.length) % pieceLen;

            left = newLeft;

            int copyLen = left;

            // The remainder is always the tail of data, because the stored bytes were used up in
            // the first piece.
            System.arraycopy(data, data.length - copyLen, buffer, 0, copyLen);

            return results;
        }
    }

    /** Devices on which the AAC soft codec must not be used. */
    private static List<BlockedListItem> getAACSoftCodecBlockedList() {
        // A new fixed-size list is built on each call.
        List<BlockedListItem> BLOCKED_LIST = Arrays.asList(
                new BlockedListItem("KVT49L", "ASUS_T00J", "WW_a501cgS", "asus"),
                new BlockedListItem(null, "K013", "WW_K013", "asus")
        );

        return BLOCKED_LIST;
    }

    /**
     * Returns false as soon as any entry matches the running device, and true otherwise; init
     * checks it once per call.
     */
    private static boolean isAACSoftCodecSupported() {
        for(BlockedListItem item : getAACSoftCodecBlockedList()){
            if(item.matched()) return false;
        }

        return true;
    }

    private static class BlockedListItem {
        final String id;
        final String model;
        final String product;
        final String manufacturer;

        BlockedListItem( final String id, final String model, final String product, final String manufacturer) {
            this.id = id;
            this.model = model;
            this.product = product;
            this.manufacturer = manufacturer;
        }

        /**
         * All four fields must match, ignoring case. Model and manufacturer are required, so a
         * null or empty entry never matches them. Id and product are optional, so a null or empty
         * entry matches any device; the second entry therefore ignores Build.ID.
         */
        boolean matched() {
            final boolean idMissMatch = !matched(this.id, Build.ID, false);
            final boolean modelMissMatch = !matched(this.model, Build.MODEL, true);
            final boolean productMissMatch = !matched(this.product, Build.PRODUCT, false);
            final boolean manufacturerMissMatch = !matched(this.manufacturer, Build.MANUFACTURER, true);

            return !idMissMatch && !modelMissMatch && !productMissMatch && !manufacturerMissMatch;
        }

        private boolean matched(String src, String dst, boolean required) {
            return required ?
                    !TextUtils.isEmpty(src) && src.equalsIgnoreCase(dst) :
                    TextUtils.isEmpty(src) || src.equalsIgnoreCase(dst);
        }
    }
}
