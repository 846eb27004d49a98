/*
 * Decodes a stream of camera media frames into RGB_565 bitmaps and hands each one to the callback.
 * onVideoDataSunk runs every frame through the NAL parser, and the parser's shared status triggers
 * prepare whenever the codec or resolution changes. prepare replaces the decoder and the pixel
 * buffer and re-arms the keyframe gate, so frames are dropped until the next keyframe that begins
 * with parameter sets. close must be called only once, and after it frames and prepare calls are
 * ignored.
 */
package com.melsatra.client.media.video

import android.graphics.Bitmap
import android.os.SystemClock
import com.melsatra.client.media.NVNaluParser
import com.melsatra.client.media.NVVideoCodec
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame
import com.melsatra.client.utils.MathUtils
import java.nio.ByteBuffer
import java.util.Locale
import org.slf4j.LoggerFactory

class NVVideoHandler(private var callback: NVVideoHandlerCallback?) {
    private var codec: NVVideoCodec? = null
    /**
     * Decoder output in RGB_565, two bytes per pixel; buffer wraps this same array so the Bitmap
     * can read it.
     */
    private var mPixel: ByteArray? = null
    private var buffer: ByteBuffer? = null
    /**
     * Stays true until a usable keyframe has been accepted since the last prepare, and while it is
     * set every other frame is dropped.
     */
    private var bFirst = true
    var inited: Boolean = true
    private val parser: NVNaluParser = NVNaluParser(1)
    private val status: NVNaluParser.Status = NVNaluParser.Status()
    private var calc: VideoCodecPerformanceCalc? = null

    /**
     * Returns 1 when a bitmap was delivered to the callback, and 0 when the frame was skipped or
     * the decoder produced nothing.
     */
    fun onVideoDataSunk(mediaFrame: NvCameraMediaFrame): Int {
        if (!inited) {
            LOG.error("onVideoDataSunk() called after closed")
            return 0
        }

        val data = mediaFrame.mediaData
        parser.parse(data, status)

        if (status.changed()) {
            prepare(status)
        }

        if (bFirst) {
            // the first decoded packet must be a keyframe starting with SPS (H.264) or VPS/SPS (H.265)
            if (!mediaFrame.isKeyFrame) {
                return 0
            }

            // Both readings of the byte after the 4-byte start code: for 0x67 the H.264 type is
            // 0x67 and 0x1f = 7, and for 0x40 the H.265 type is (0x40 and 0x7e) shr 1 = 32.
            val naluType = (data[4].toInt() and 0x1f)
            val naluTypeH265 = ((data[4].toInt() and 0x7e)) shr 1
            if (data[0].toInt() != 0 || data[1].toInt() != 0 || data[2].toInt() != 0 || data[3].toInt() != 1
                    || (naluType != 7 && naluTypeH265 != 32 && naluTypeH265 != 33)) {
                return 0
            }
            bFirst = false
            LOG.info("VideoHandler: PPS found..")
        }

        if (null == codec) {
            LOG.warn("codec nil: skip: {} bytes", data.size)
            return 0
        }

        val mPixel = mPixel ?: return 0
        val decodeRet = decode(data, mPixel)
        if (decodeRet > 0) {
            val bitmap = Bitmap.createBitmap(status.width, status.height, Bitmap.Config.RGB_565)
            bitmap.copyPixelsFromBuffer(this.buffer!!)
            // copyPixelsFromBuffer advances the position, so it is rewound here for the next
            // frame's copy.
            this.buffer!!.position(0)
            callback?.onVideoDecoded(bitmap, mediaFrame)
            return 1
        }
        return 0
    }

    private fun decode(data: ByteArray, pixel: ByteArray): Int {
        return codec!!.h264DecOneFrame(data, data.size, pixel)
    }

    private fun prepare(status: NVNaluParser.Status){
        val codecType = status.codec
        val width = status.width
        val height = status.height
        LOG.info("video---prepare video handler, codecType:{}, width: {}, height: {}", codecType, width, height)
        if (!inited) {
            LOG.error("prepare() called after closed")
            return
        }

        clear()
        bFirst = true
        codec = NVVideoCodec().apply {
            // 1 = H.264, 2 = H.265
            when(codecType) {
                1 -> h264DecInit(width, height)
                2 -> hevcDecInit(width, height)
                else -> {}
            }
        }
        // Sized width*height*2 for RGB_565, so 640x480 gives 614400 bytes.
        mPixel = ByteArray(width * height * 2).also {
            buffer = ByteBuffer.wrap(it)
        }
    }

    private fun clear() {
        LOG.info("clear video handler")
        codec?.h264DecFinish()
    }

    fun close() {
        if (!inited) {
            throw IllegalStateException("close() called after closed")
        }
        inited = false
        clear()
        callback = null
        LOG.info("VideoHandler closed.")
        parser.destory()
    }

    fun getInfo(): String {
        // status holds whatever the parser last reported, so this describes the latest parsed
        // stream rather than the decoder state.
        val codec = when (status.codec) {
            1 -> "H.264"
            2 -> "H.265"
            else -> "unknown"
        }
        return String.format(Locale.getDefault(), "%s(%dx%d)",
                codec, status.width, status.height)
    }

    private class VideoCodecPerformanceCalc {
        private var lastTs: Long = 0
        private var totalTime: Long = 0
        private var frames: Long = 0

        fun calculate(decoderResultProvider: () -> Int): Int {
            val now = SystemClock.uptimeMillis()
            val ret = decoderResultProvider()
            val nown = SystemClock.uptimeMillis()
            val left = nown - now
            LOG.warn("video---decode: {}", left)
            // Logs the previous window's mean once more than 1000 ms have passed since that window
            // started, so 25 frames totalling 250 ms logs 10; the first call only opens a window
            // because lastTs is still 0.
            if (nown - lastTs > 1000) {
                if (lastTs > 0) {
                    LOG.warn("video---decode.avg: {}", totalTime / MathUtils.max(1L, frames))
                }
                lastTs = nown
                totalTime = 0
                frames = 0
            }
            totalTime += left
            frames += 1
            return ret
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(NVVideoHandler::class.java.simpleName)
    }
}
