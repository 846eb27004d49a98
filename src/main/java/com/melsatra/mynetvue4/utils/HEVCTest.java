/*
 * Measures whether this device can decode a recorded HEVC stream fast enough for playback, and
 * caches the verdict in preferences. test reads length-prefixed frames from the stream, decodes
 * each into an NvCameraMediaFrame and feeds it to an NVVideoHandler. It then compares the
 * wall-clock decode time with the span of the frames' PTS values. runTest only runs test on the
 * first call and afterwards returns the stored result.
 */
package com.melsatra.mynetvue4.utils;

import android.content.Context;
import android.os.SystemClock;

import com.melsatra.client.media.video.NVVideoHandler;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.utils.NetviewType;

import java.io.IOException;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HEVCTest {
    private static final Logger LOG = LoggerFactory.getLogger(HEVCTest.class.getSimpleName());

    public static boolean runTest (Context context, InputStream inputStream) throws IOException {
        // Once a result is stored, the stream is not read at all and is left open for the caller
        // to close.
        if (PreferencesUtils.isHEVCDecoderTested(context)) {
            return PreferencesUtils.isHEVCDecoderSupported(context);
        }

        boolean rst = test(inputStream);
        PreferencesUtils.setHEVCDecoderSupported(context, rst);
        return rst;
    }

    public static boolean test(InputStream inputStream) throws IOException {

        try {
            // 解码器是软件硬件解码用户是无感知的，统一为NVVideoHandler
            NVVideoHandler nvVideo = new NVVideoHandler(null);
            // Each frame is preceded by a 4-byte length header that NetviewType.byte2int turns
            // into the payload size.
            byte[] buf = new byte[4];
            int readSize;
            long totalStart = SystemClock.uptimeMillis();
            long startEncodeTime = 0;
            long endEncodeTime = 0;
            while (true) {
                readSize = inputStream.read(buf);
                LOG.warn("video.test---read header: {}", readSize);
                if (readSize <= 0) {
                    break;
                }
                int videoDataLen = NetviewType.byte2int(buf);
                LOG.warn("video.test---parse header size: {}", videoDataLen);

                // Headers that give a negative length or more than 1 MiB end the loop, which
                // limits each frame buffer to 1 MiB.
                if (videoDataLen < 0 || videoDataLen > 1024 * 1024) {
                    break;
                }

                byte[] frameBuf = new byte[videoDataLen];
                // A single read may return fewer bytes than asked for; any short read is treated
                // as the end of the data.
                readSize = inputStream.read(frameBuf);
                LOG.warn("video.test---read frame: {}", readSize);
                if (readSize < videoDataLen) {
                    break;
                }
                NvCameraMediaFrame videoFrame = new NvCameraMediaFrame(frameBuf).decode(true);
                // The first frame's PTS is taken as the start; a PTS of 0 on the first frame
                // leaves the start unset, so the next frame's PTS becomes the start.
                if (startEncodeTime == 0) {
                    startEncodeTime = videoFrame.getPTS();
                }
                endEncodeTime = videoFrame.getPTS();
                nvVideo.onVideoDataSunk(videoFrame);
                LOG.debug("video.test---status:{}, {}, pts:{}, ptsDiff:{}",
                        nvVideo.getInfo(), (videoFrame.isKeyFrame() ? "I" : "P"),
                        endEncodeTime, endEncodeTime - startEncodeTime);
            }
            long decodeDiff = SystemClock.uptimeMillis() - totalStart;
            float encodeDiff = endEncodeTime - startEncodeTime;
            // Supported when decoding takes at most 80% of the encoded span. For example, 10000 ms
            // of PTS decoded in 7000 ms gives 0.7, which is true. A zero span gives Infinity or
            // NaN, which is false.
            boolean rst = decodeDiff / encodeDiff <= 0.8;
            LOG.info("video.test---duration(ms): enc:{}, dec:{}, support:{}", encodeDiff, decodeDiff, rst);
            nvVideo.close();

            return rst;
        } finally {
            if (null != inputStream) {
                inputStream.close();
            }
        }

    }

}
