/*
 * Wraps an Android MediaCodec decoder for one MIME type and frame size whose output is rendered
 * straight to a Surface. The constructor creates, configures and starts the codec. Each
 * offerDecoder call then queues one encoded frame, waiting until an input buffer is free, and
 * releases every output buffer ready at that moment to the surface. close stops and releases the
 * codec, after which offerDecoder returns false. On API 16 to 20 the codec's buffer arrays are
 * cached and refreshed when it reports a change; from API 21 buffers are fetched by index.
 */
package com.melsatra.client.media.video;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.view.Surface;

import com.google.common.base.Throwables;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 基于MediaCodec的视频解码器，解码结果直接渲染到Surface
 */
public class NvVideoCodec {
    private static final Logger log = LoggerFactory.getLogger(NvVideoCodec.class);

    private final static boolean ENABLE_CODEC_DBG = false;

    private MediaCodec mDecodCodec;
    private int mVideoWidth = 0;
    private int mVideoHeight = 0;

    /**
     * Counts frames queued, including rejected ones; offerDecoder derives a presentation time from
     * it when the caller gives none.
     */
    private int mFrameIndex = 0;
    private int mFrameRate = 0;
    private boolean mClosed = false;

    /**
     * Set once, at the first output buffer seen, only to log that moment.
     */
    private boolean mFirstFrameReady = false;

    // for SDK firmware < 21
    ByteBuffer[] mInputBuffers;
    ByteBuffer[] mOutputBuffers;

    @SuppressLint("NewApi")
    public NvVideoCodec(String mime, int width, int height, int frameRate, Surface surface) {
        mVideoWidth = width;
        mVideoHeight = height;
        mFrameRate = frameRate;

        log.info("size={}x{}, fps={}", width, height, frameRate);

        try {
            // If createDecoderByType throws IOException, the error is logged and mDecodCodec stays
            // null.
            if (Build.VERSION.SDK_INT >= 16) {
                mDecodCodec = MediaCodec.createDecoderByType(mime);
                MediaFormat mediaFormat = MediaFormat.createVideoFormat(
                        mime,
                        mVideoWidth,
                        mVideoHeight
                );
                log.warn("mediaFormat=" + mediaFormat
                        + ", surface=" + ((surface == null) ? "NULL" : surface));
                mDecodCodec.configure(mediaFormat, surface, null, 0);
                mDecodCodec.start();
                mClosed = false;

                log.info("steve, decoder started...");
            }
        } catch (IOException e) {
            log.error(Throwables.getStackTraceAsString(e));
        }

        // Before API 21 the codec exposes its buffers only as arrays, which are cached here and
        // indexed by getInputBuffer and getOutputBuffer.
        if (Build.VERSION.SDK_INT < 21 && Build.VERSION.SDK_INT >= 16) {
            log.warn("16~21, deprecated, getOutputBuffers");
            mInputBuffers = mDecodCodec.getInputBuffers();
            mOutputBuffers = mDecodCodec.getOutputBuffers();
        } else {
            log.warn(">=21, getOutputBuffer[n]");
            mInputBuffers = mOutputBuffers = null;
        }
    }

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private final ByteBuffer getInputBuffer(final int index) {
        if(Build.VERSION.SDK_INT >= 21) {
            return (mDecodCodec == null) ? null : mDecodCodec.getInputBuffer(index);
        } else {
            return mInputBuffers[index];
        }
    }

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private final ByteBuffer getOutputBuffer(final int index) {
        if(Build.VERSION.SDK_INT >= 21) {
            return (mDecodCodec == null) ? null : mDecodCodec.getOutputBuffer(index);
        } else {
            return mOutputBuffers[index];
        }
    }

    @SuppressLint("NewApi")
    void close() {
        // Set before the null check; the drain loop in offerDecoder tests this flag before each
        // release.
        mClosed = true;

        if(mDecodCodec == null) {
            return;
        }

        log.info("mDecodCodec release");
        try {
            if (Build.VERSION.SDK_INT >= 16) {
                mDecodCodec.stop();
                mDecodCodec.release();
            }

            // Clearing the field makes later offerDecoder calls return false at once.
            mDecodCodec = null;
        } catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
        }
    }

    //返回值：解码器为空、没有可用的输入缓冲区或处理发生异常时返回false，否则返回true
    @SuppressLint("NewApi")
    boolean offerDecoder(byte[] rawOrH264, int sizeBytes, boolean keyFrame, long msecTimestamp, byte[] i420Nv12pixels) {

        if(mDecodCodec == null) {
            return false;
        }

        try {
            // A timeout of -1 blocks until an input buffer is free.
            int inputBufferIndex = mDecodCodec.dequeueInputBuffer(-1);
            if (inputBufferIndex >= 0) {
                ByteBuffer inputBuffer = getInputBuffer(inputBufferIndex);

                // Microseconds from the frame count: at 25 fps, frame 50 gets 50*1000000/25 =
                // 2000000 (2 s). A zero mFrameRate throws ArithmeticException, which is caught
                // below, so the call returns false.
                long timestamp = mFrameIndex++ * 1000000L / mFrameRate;

                inputBuffer.clear(); //clear()会重置position和limit
                inputBuffer.rewind(); //将position归零, limit不变
                // An oversized frame is still queued, empty, so the dequeued input buffer goes
                // back to the codec.
                if (sizeBytes > inputBuffer.remaining()) {
                    log.warn("frame of {} bytes exceeds input buffer capacity {}", sizeBytes, inputBuffer.remaining());
                    mDecodCodec.queueInputBuffer(inputBufferIndex, 0, 0, timestamp, 0);
                    return false;
                }
                inputBuffer.put(rawOrH264, 0, sizeBytes);

                // A non-negative caller timestamp replaces the derived one and is passed unchanged
                // as MediaCodec's presentation time, which is in microseconds.
                if (msecTimestamp >= 0) {
                    timestamp = msecTimestamp;
                }

                mDecodCodec.queueInputBuffer(inputBufferIndex, 0, sizeBytes, timestamp, 0);

                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                // Waits up to 100 microseconds for the first decoded output.
                int outputBufferIndex = mDecodCodec.dequeueOutputBuffer(bufferInfo, 100);
                if(!mFirstFrameReady && outputBufferIndex >= 0) {
                    log.info("media codec first frame ready.");
                    mFirstFrameReady = true;
                }

                // Drains all output that is ready now with a zero timeout, rendering each buffer;
                // stops at the first negative status or once close has set mClosed.
                while (mClosed ? false : (outputBufferIndex >= 0)) {
                    // !!! render one frame to surface for display !!!
                    mDecodCodec.releaseOutputBuffer(outputBufferIndex, true);

                    //再次获取一次数据
                    outputBufferIndex = mDecodCodec.dequeueOutputBuffer(bufferInfo, 0);
                }

                // The status that ended the loop is handled here; only a buffers-changed status
                // alters state.
                if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat format = mDecodCodec.getOutputFormat();
                    log.info("steve,info-output-format-changed {}", format.toString());
                } else if (outputBufferIndex == MediaCodec.BUFFER_FLAG_END_OF_STREAM) {
                    log.warn("buffer-flag-end-of-stream");
                } else if (outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    // nothing to do
                } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    log.warn("steve, info-output-buffers-changed");
                    // On API 16 to 20 the cached arrays are stale after this status and must be
                    // fetched again.
                    if (Build.VERSION.SDK_INT < 21 && Build.VERSION.SDK_INT >= 16) {
                        log.warn("16~21, deprecated, getOutputBuffers");
                        mInputBuffers = mDecodCodec.getInputBuffers();
                        mOutputBuffers = mDecodCodec.getOutputBuffers();
                    } else {
                        log.warn(">=21, getOutputBuffer[n]");
                        mInputBuffers = mOutputBuffers = null;
                    }
                }

                // True means the frame was queued, not that anything was rendered.
                return true;
            }

            return false;
        } catch (Exception e) {
            // Any exception from the codec is printed and the call returns false.
            e.printStackTrace();
        }

        return false;
    }

    @SuppressLint("NewApi")
    private static final String getMediaCodecBufferInfo(MediaCodec.BufferInfo info) {
        if(info == null) {
            return "BufferInfo[null]";
        }

        if (Build.VERSION.SDK_INT >= 16) {
            return String.format("BufferInfo[flags=%d, size=%d, offset=%d, playUs=%d]",
                    info.flags,
                    info.size,
                    info.offset,
                    info.presentationTimeUs
            );
        } else {
            return String.format("BufferInfo[flags=%d, size=%d, offset=%d]",
                    info.flags,
                    info.size,
                    info.offset
            );
        }
    }
}
