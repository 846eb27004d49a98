/*
 * Groups one video slice with device and client audio trimmed to that video's time range, as one
 * unit of a media conversion. slicesToUnits builds one unit per video slice, numbered from 1 with
 * the total count. alignAudio must run before the audio path and pts getters are used. For each
 * audio type it builds a reader config from the video's file timestamp and pts range, writes the
 * matching audio through an align stream, and scans the written file back into a single slice.
 */
package com.melsatra.client.media

import com.melsatra.client.file.NVT3Type
import com.melsatra.client.file.NVTFileMeta
import com.melsatra.client.file.NVTFileScanner
import com.melsatra.client.file.NVTFileUtils
import com.melsatra.client.file.meta.NVAudioSlice
import com.melsatra.client.file.meta.NVVideoSlice
import com.melsatra.client.file.reader.NVTFileReaderConfig
import com.melsatra.client.file.stream.NVTFileAlignStream
import com.melsatra.client.file.stream.NVTFileOutputStream
import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables

import java.util.Locale

import org.slf4j.LoggerFactory

/**
 * Callers pass an index starting at 1 and the total unit count; both appear in createClipPath file
 * names.
 */
class NVMediaConvertUnit(video: NVVideoSlice?, val index: Int, val count: Int) {
    var video: NVVideoSlice? = null
        private set
    var deviceAudio: NVAudioSlice? = null
        private set
    private var clientAudio: NVAudioSlice? = null
    var output: String? = null
    var clipOutput: String? = null

    init {
        withVideo(video)
    }

    fun withVideo(video: NVVideoSlice?): NVMediaConvertUnit {
        this.video = video
        return this
    }

    fun getDeviceAudioSampleRate(): Int {
        // Falls back to 8000 when no device audio was aligned or its metadata has no sample rate.
        return deviceAudio?.audio?.samplerate ?: 8000
    }

    fun getVideoWidth(): Int {
        // Width and height fall back to 640x360 when the video or its metadata is absent.
        return video?.video?.width ?: 640
    }

    fun getVideoHeight(): Int {
        return video?.video?.height ?: 360
    }

    /**
     * The two audio types are aligned independently. A failure or empty input for one leaves only
     * that field null.
     */
    fun alignAudio(
        globalCfg: NVTFileReaderConfig,
        deviceAudioSlices: MutableList<NVAudioSlice>?,
        clientAudioSlices: MutableList<NVAudioSlice>?
    ) {
        deviceAudio = alignAudio(globalCfg, deviceAudioSlices, NVT3Type.DEVICE_AUDIO)
        clientAudio = alignAudio(globalCfg, clientAudioSlices, NVT3Type.CLIENT_AUDIO)
    }

    // Writes the audio slices aligned to this unit's video time range and scans the result into one slice.
    private fun alignAudio(
        globalCfg: NVTFileReaderConfig,
        audios: MutableList<NVAudioSlice>?,
        type: NVT3Type
    ): NVAudioSlice? {
        var stream: NVTFileAlignStream? = null
        return try {
            // A null or empty list returns null before any stream is created, so stream stays null
            // in finally.
            if (audios.isNullOrEmpty()) {
                LOG.warn("ignore aligning for type:{}, cfg:{}", type, globalCfg)
                null
            } else {
                val config = configure(globalCfg)
                stream = NVTFileAlignStream(type, config)
                stream.selectInputs(audios)
                stream.writeAllSelections()
                // A null stream path is treated as empty, so nothing is scanned and the result is
                // null.
                val path = stream.path ?: ""
                LOG.info("aligned: t:{}, slices:{}", type, path)
                if (!StringUtils.isNullOrEmpty(path)) {
                    LOG.debug("scanFile: {}", path)
                    val meta = NVTFileScanner.fastScan(path, config.parser)
                    // If the scan returns no metadata, the NullPointerException is caught below
                    // and the result is null.
                    NVAudioSlice(meta!!)
                } else null
            }
        } catch (e: Exception) {
            LOG.error("{}: {}", stream?.path, Throwables.getStackTraceAsString(e))
            null
        } finally {
            // Runs on every path, including the early return and the catch, so the stream is
            // always handed over for closing.
            NVTFileOutputStream.closeAndCopyResult(null, stream)
        }
    }

    private fun configure(globalCfg: NVTFileReaderConfig): NVTFileReaderConfig {
        val name = video?.filePath
        val l = NVTFileUtils.parseTimestamp(name)
        // The config copies cache paths and parser from the global config. It takes its file start
        // time from the timestamp parsed from the video file name, and its start and end from the
        // video's first and last pts, or 0 when there is no video.
        val config = NVTFileReaderConfig().copyCachePaths(globalCfg)
            .withParser(globalCfg.parser)
            .withMediaParsing(true)
            .withFileStartTime(l).withStartTime(
                if (video?.firstPts != null) video!!.firstPts else 0
            ).withEndTime(
                if (video?.lastPTS != null) video!!.lastPTS else 0
            )
        return config;
    }

    fun getVideoPath(): String? {
        return getFilePath(video)
    }

    fun getDeviceAudioPath(): String? {
        return getFilePath(deviceAudio)
    }

    fun getClientAudioPath(): String? {
        return getFilePath(clientAudio)
    }

    private fun getFilePath(meta: NVTFileMeta?): String? {
        return if (meta != null) meta.filePath else null
    }

    fun getAudioFirstPts(): Long {
        // These pts getters throw if alignAudio has not produced that audio, or if there is no
        // video.
        return deviceAudio!!.firstPts
    }

    fun getClientAudioFirstPts(): Long {
        return clientAudio!!.firstPts
    }

    fun getVideoFirstPts(): Long {
        return video!!.firstPts
    }

    fun getVideoLastPts(): Long {
        return video!!.lastPTS
    }

    companion object {
        private val LOG =
            LoggerFactory.getLogger(
                NVMediaConvertUnit::class.java.simpleName
            )

        @JvmStatic
        fun createClipPath(unit: NVMediaConvertUnit): String {
            val videoPath = unit.getVideoPath()
            // Example: unit 2 of 5 yields the video path followed by "_clip_2_5.mp4".
            val s = String.format(
                Locale.ENGLISH,
                "_clip_%d_%d.mp4",
                unit.index,
                unit.count
            )
            return videoPath + s
        }

        @JvmStatic
        fun slicesToUnits(videoSlices: MutableList<NVVideoSlice>): MutableList<NVMediaConvertUnit> {
            val list: MutableList<NVMediaConvertUnit> =
                ArrayList<NVMediaConvertUnit>()
            var i = 0
            val size = videoSlices.size
            while (i < size) {
                val slice = videoSlices[i]
                // The pre-increment both advances the loop and gives 1-based indices, so three
                // slices become units 1, 2 and 3, each with count 3.
                list.add(NVMediaConvertUnit(slice, ++i, size))
            }
            return list
        }
    }
}
