/*
 * Finds and starts an Android MediaCodec for one MIME type and size, falling back to other
 * matching codecs when creation fails. The constructor builds a MediaFormat and asks
 * MediaCodecList for the platform's preferred codec. It then adds every other codec of the same
 * direction whose capabilities accept that format, and records each name as IDLE. create() walks
 * that map and configures and starts the first IDLE codec, marking it RUNNING on success or FAILED
 * on IOException. The companion object logs the installed codecs for diagnostics.
 */
package com.melsatra.client.media

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.os.Build
import android.text.TextUtils
import android.util.Range
import android.view.Surface
import org.slf4j.LoggerFactory
import java.io.IOException
import java.util.Locale

class NVMediaCodec {
    /**
     * IDLE means the codec has not been tried yet, RUNNING means create() started it, and FAILED
     * means creating it threw IOException.
     */
    private enum class MediaCodecStatus { IDLE, RUNNING, FAILED }

    private var mediaCodec: MediaCodec? = null
    /**
     * Keyed by codec name and filled once in the constructor; only create() changes the values
     * afterwards.
     */
    private val codecStatusMap: MutableMap<String, MediaCodecStatus>

    private var format: MediaFormat? = null
    /**
     * Lowercases the format's MIME type before the prefix check, and yields false while format is
     * null.
     */
    private val isVideoCodec: Boolean
        get() {
            return format?.getString(MediaFormat.KEY_MIME)?.lowercase(Locale.getDefault())
                ?.startsWith("video/") ?: false
        }

    /**
     * Defaults to looking up decoders.
     */
    constructor(mimeType: String, width: Int, height: Int) : this(mimeType, width, height, false)

    /**
     * For audio types, width and height are reused as sample rate and channel count:
     * ("audio/mp4a-latm", 16000, 1) builds a 16000 Hz mono format. An empty, unknown or
     * non-positive argument throws before any codec lookup.
     */
    constructor(mimeType: String, width: Int, height: Int, isEncoder: Boolean) {
        if (mimeType.isEmpty()) {
            throw IllegalArgumentException("Unknown mime type")
        } else if (mimeType.startsWith("video/")) {
            if (width <= 0 || height <= 0) {
                throw IllegalArgumentException(
                    String.format(Locale.ENGLISH, "Invalid args for %s: width=%d, height=%d", mimeType, width, height)
                )
            }
            format = MediaFormat.createVideoFormat(mimeType, width, height)
        } else if (mimeType.startsWith("audio/")) {
            if (width <= 0 || height <= 0) {
                throw IllegalArgumentException(
                    String.format(Locale.ENGLISH, "Invalid args for %s: sampleRate=%d, channelCount=%d", mimeType, width, height)
                )
            }
            format = MediaFormat.createAudioFormat(mimeType, width, height)
        } else {
            throw IllegalArgumentException("Unsupported mime type: $mimeType")
        }
        // ALL_CODECS lists every codec on the device, not only the regular ones.
        val mList = MediaCodecList(MediaCodecList.ALL_CODECS)
        // May be null when the platform has no match, which TextUtils.isEmpty below also covers.
        val firstCodec: String? = if (isEncoder) {
            mList.findEncoderForFormat(format)
        } else {
            mList.findDecoderForFormat(format)
        }

        // A set, so the preferred codec is not added twice when the loop below finds it again.
        var codecSet = HashSet<String>()
        if (!TextUtils.isEmpty(firstCodec)) {
            codecSet.add(firstCodec!!)
        }

        for (codecInfo in mList.codecInfos) {
            if (codecInfo == null || codecInfo.isEncoder != isEncoder) {
                // 编码或解码不匹配
                continue
            }
            // 获取其编或解的能力
            try {
                // Throws IllegalArgumentException when this codec does not handle mimeType at all;
                // that case is caught below and skipped.
                val capabilities = codecInfo.getCapabilitiesForType(mimeType)
                if (capabilities == null || !capabilities.isFormatSupported(format)) {
                    continue
                }
                // 支持我们想到的mime type，记录其名称
                codecSet.add(codecInfo.name)
            } catch (e: IllegalArgumentException) {
                // 不支持该类型，忽略
            }
        }

        // If nothing matched, the map stays empty and create() leaves mediaCodec null.
        codecStatusMap = HashMap()
        codecSet.forEach {
            codecStatusMap[it] = MediaCodecStatus.IDLE
        }

        LOG.info("[{}:{},{}] firstCodec: {}", mimeType, width, height, firstCodec)
        LOG.info("[{}:{},{}] codecs: {}", mimeType, width, height, codecSet)
    }

    /**
     * Returns with mediaCodec set to a started codec, or null if every IDLE candidate failed. The
     * surface is used only for video formats, and the callback is set before start().
     */
    fun create(surface: Surface?, callback: MediaCodec.Callback?) {
        // mediaCodec is only assigned together with a RUNNING status, so a second call normally
        // returns here and keeps the same codec.
        if (mediaCodec != null) {
            // 已经有可运行的codec
            if (MediaCodecStatus.RUNNING == codecStatusMap.get(mediaCodec!!.name)) {
                return
            }

            try {
                mediaCodec?.stop()
            } catch (e: IllegalStateException) {
                // 忽略stop时的状态异常
            }

            mediaCodec?.let { it.release() }
            mediaCodec = null
        }

        // HashMap iteration order decides which IDLE codec is tried first. RUNNING and FAILED
        // entries are never retried by this instance.
        for (entry in codecStatusMap.entries) {
            var codecName = entry.key
            var status = entry.value

            if (MediaCodecStatus.IDLE != status) {
                // 有可能已经被使过的codec，或者明确失败的codec
                continue
            }

            try {
                val codec = MediaCodec.createByCodecName(codecName)
                // Only video codecs render to the surface; an audio codec is configured without
                // one.
                if (isVideoCodec) {
                    codec.configure(format, surface, null, 0)
                } else {
                    codec.configure(format, null, null, 0)
                }
                // Set before start() so the codec starts with this callback already in place.
                codec.setCallback(callback)
                codec.start()
                // 记下当前使用中的codec
                mediaCodec = codec
                codecStatusMap[codecName] = MediaCodecStatus.RUNNING
                // 已经得到可运行的codec
                break
            } catch (e: IOException) {
                // Only IOException is caught here; other exceptions from configure or start
                // propagate to the caller without changing the status.
                LOG.error("createCodec: codec:{}, fmt:{}, err:{}", codecName, format, e.stackTraceToString())
                codecStatusMap[codecName] = MediaCodecStatus.FAILED
            }
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(NVMediaCodec::class.java.simpleName)

        /**
         * Runs both dumps on a new thread named get-codec-info, so the caller returns at once.
         */
        fun printInfo() {
            Thread({
                printCodecInfo()
                printDefaultCodecs()
            }, "get-codec-info").start()
        }

        /**
         * Each constructor call only logs its preferred codec and candidate set; the instances are
         * discarded and no codec is started.
         */
        fun printDefaultCodecs() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                NVMediaCodec("video/avc", 2304, 1296)
                NVMediaCodec("video/hevc", 2304, 1296)
                NVMediaCodec("audio/mp4a-latm", 16000, 1)
                NVMediaCodec("audio/mp4a-latm", 8000, 1)
            }
        }

        fun printCodecInfo() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val mList = MediaCodecList(MediaCodecList.ALL_CODECS)

                // Matched as substrings of the lowercased type: "video/avc" matches "avc", and
                // "audio/mp4a-latm" or "video/mp4v-es" match "mp4".
                val mimeKeywords = listOf("avc", "h264", "h265", "hevc", "mp4", "mpeg")
                for (mInfo in mList.codecInfos) {
                    if (mInfo == null) {
                        continue
                    }
                    val contentBuilder = StringBuilder()
                    for (type in mInfo.supportedTypes) {
                        if (TextUtils.isEmpty(type)) {
                            // 忽略空字符串
                            continue
                        }
                        var needPrint = false
                        for (keyword in mimeKeywords) {
                            if (type.lowercase(Locale.getDefault()).contains(keyword)) {
                                // 在此过滤清单内
                                needPrint = true
                                break
                            }
                        }
                        if (!needPrint) {
                            continue
                        }
                        // When capabilities are null, only the MIME type is written for that
                        // entry.
                        val capabilities = mInfo.getCapabilitiesForType(type)
                        if (capabilities == null) {
                            contentBuilder.append("{").append("mime:").append(type).append("}")
                            continue
                        }
                        contentBuilder.append("{")
                            .append("defaultFmt:").append(capabilities.defaultFormat.toString()).append(";")
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // maxSupportedInstances is read only on API 23 (M) and later.
                            contentBuilder.append("maxInstance:").append(capabilities.maxSupportedInstances).append(";")
                        }
                        contentBuilder.append("}")
                    }

                    // Codecs with no type matching the keywords produce no log line. The others
                    // are logged at warn level together with their direction.
                    if (contentBuilder.isNotEmpty()) {
                        LOG.warn("[{}]:{}, SupportedTypes:[{}]",
                            if (mInfo.isEncoder) "encoder" else "decoder",
                            mInfo.name,
                            contentBuilder
                        )
                    }
                }
            }
        }

        /**
         * Builds a semicolon-separated list of "key:range" pairs, or an empty string for null
         * capabilities.
         */
        private fun getVideoInfo(videoCapabilities: MediaCodecInfo.VideoCapabilities?): String {
            if ((videoCapabilities == null)) {
                return ""
            }
            return ("bitRate:" + getRangeInfo(videoCapabilities.bitrateRange) + ";"
                    + "frameRate:" + getRangeInfo(videoCapabilities.supportedFrameRates) + ";"
                    + "width:" + getRangeInfo(videoCapabilities.supportedWidths) + ";"
                    + "height:" + getRangeInfo(videoCapabilities.supportedHeights) + ";"
                    + "WidthAlignment:" + videoCapabilities.widthAlignment + ";"
                    + "HeightAlignment:" + videoCapabilities.heightAlignment + ";")
        }

        private fun getAudioInfo(audioCapabilities: MediaCodecInfo.AudioCapabilities?): String {
            if (audioCapabilities == null) {
                return ""
            }
            val builder = StringBuilder()
            builder.append("bitRate:").append(getRangeInfo(audioCapabilities.bitrateRange)).append(";")
            builder.append("SampleRates: [")
            // Each value is followed by a comma, so the list ends like "[8000,16000,];".
            for (rate in audioCapabilities.supportedSampleRates) {
                builder.append(rate).append(",")
            }
            builder.append("];")
            builder.append("SampleRateRanges: [")
            for (rate in audioCapabilities.supportedSampleRateRanges) {
                builder.append(getRangeInfo(rate)).append(",")
            }
            builder.append("];")
            builder.append("maxInputChannelCnt:").append(audioCapabilities.maxInputChannelCount).append(";")
            return builder.toString()
        }

        private fun getEncoderInfo(encoderCapabilities: MediaCodecInfo.EncoderCapabilities?): String {
            if (encoderCapabilities == null) {
                return ""
            }
            val builder = StringBuilder()
            // qualityRange is read only on API 28 (P) and later; the complexity range is always
            // included.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                builder.append("quality:").append(getRangeInfo(encoderCapabilities.qualityRange)).append(";")
            }
            builder.append("Complexity:").append(getRangeInfo(encoderCapabilities.complexityRange)).append(";")
            return builder.toString()
        }

        private fun getRangeInfo(range: Range<*>?): String {
            // Writes "[,]" in place of a missing range, so the key is still printed.
            return if (range != null) range.toString() else "[,]"
        }
    }
}
