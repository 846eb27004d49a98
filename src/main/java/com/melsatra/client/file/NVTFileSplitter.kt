/*
 * Turns a batch of NVT file paths into audio and video slice entries in an NVTFileSplitterCache.
 * process hands the paths to ThreadPoolUtils as count-down tasks, with hooks that clear the cache
 * first and sort it last. Each task runs splitToCache, which writes per-media slice files through
 * fastSplit, scans them back into metas, files the audio and video metas in the cache, and splits
 * mixed ones again. SplitterMultiOutputStream does the per-frame routing and starts a new output
 * file whenever its timestamp calculator says to split.
 */
package com.melsatra.client.file

import com.melsatra.client.file.reader.NVTFileReaderConfig
import com.melsatra.client.file.reader.NVTFileReaderFactory
import com.melsatra.client.file.stream.NVTFileInputStream
import com.melsatra.client.file.stream.NVTFileOutputStream
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame
import com.melsatra.client.thread.CountDownTask
import com.melsatra.client.thread.CountDownTaskGenerator
import com.melsatra.client.thread.ThreadPoolUtils
import com.melsatra.client.utils.MathUtils
import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables
import java.util.concurrent.locks.ReentrantLock
import org.slf4j.LoggerFactory

/**
 * Splits NVT files into audio and video slices and collects them in a [NVTFileSplitterCache].
 */
class NVTFileSplitter {
    /**
     * Passed to ThreadPoolUtils together with the task generator; this class never locks it
     * directly.
     */
    private val reentrantLock = ReentrantLock()
    /**
     * Serialises process calls on one splitter, so one batch's clear and sort cannot interleave
     * with another batch's on a shared cache.
     */
    @Synchronized
    fun process(inputs: List<String>?, globalCfg: NVTFileReaderConfig, cache: NVTFileSplitterCache) {
        // A null list is a caller error and throws, while an empty list is only logged and leaves
        // the cache untouched.
        if (inputs == null) {
            throw IllegalArgumentException("NVTFileSplitter with empty input!")
        }
        if (inputs.isEmpty()) {
            LOG.error("Ignored: gCfg={}, inputs={}", globalCfg, inputs)
            return
        }

        LOG.debug("gCfg={}, inputs={}", globalCfg, inputs)
        ThreadPoolUtils.execCountDownTasks(inputs, reentrantLock, object : CountDownTaskGenerator<String> {
            override fun beforeAllTasksBegin() {
                cache.clear()
            }

            // Each task gets slice paths. A failure on one path is logged with its stack trace and
            // does not stop the others, including the IllegalStateException that fastSplit throws
            // when no file start time can be found.
            override fun generateTask(taskId: Int): CountDownTask<String> {
                return object: CountDownTask<String> {
                    override fun doCountDownWork(slice: String?, countDown: Int) {
                        try {
                            if (StringUtils.isNullOrEmpty(slice)) {
                                LOG.warn("split nvt3 slice with invalid file path!")
                                return
                            }
                            slice?.let { splitToCache(it, globalCfg, cache) }
                        } catch (e: Exception) {
                            LOG.error("{}: {}", slice, Throwables.getStackTraceAsString(e))
                        }
                    }
                }
            }

            // Sorting only after every task has added its metas gives NVTFileMetaComparator order,
            // whatever order the threads finished in.
            override fun afterAllTasksDone() {
                cache.sort()
            }
        })
    }

    /**
     * Routes the frames of one source file into an audio output and a video output, which rotate
     * independently. The result of each closed output is appended to slices, which the caller
     * returns, and both streams share config.
     */
    internal class SplitterMultiOutputStream(var config: NVTFileReaderConfig, var slices: MutableList<String>, path: String) {
        var audio: NVTFileOutputStream? = null
        var video: NVTFileOutputStream? = null
        /**
         * Separate calculators keep the audio and video pts/timestamp state apart; both start from
         * the file start time set before construction.
         */
        var audioCalc = NVTFileTsCalculator(config.fileStartTime)
        var videoCalc = NVTFileTsCalculator(config.fileStartTime)
        /**
         * Decided once from the source path, so all audio from one file goes to the same audio
         * type.
         */
        private val isClientAudio = NVT3Type.isClientAudio(path)

        fun write(frame: NvCameraMediaFrame) {
            var output: NVTFileOutputStream?
            var tsCalculator: NVTFileTsCalculator
            val type: NVT3Type
            when (frame.mediaType) {
                NVTMediaType.AAC, NVTMediaType.PCM -> {
                    output = audio
                    tsCalculator = audioCalc
                    type = if (isClientAudio) NVT3Type.CLIENT_AUDIO
                        else NVT3Type.DEVICE_AUDIO
                }
                NVTMediaType.H264 -> {
                    output = video
                    tsCalculator = videoCalc
                    type = NVT3Type.DEVICE_VIDEO
                }
                else -> {
                    LOG.warn("ignore frame for type:{}", frame.mediaType)
                    return
                }
            }

            // The split check runs before updatePtsAndTs, so it judges the new frame against the
            // state left by the previous frame of the same media type.
            val pts = frame.pts
            val inflateTs = tsCalculator.ptsToTimestamp(pts)
            val inflatePts = tsCalculator.modify(pts)
            if (tsCalculator.isTimeToSplit(inflateTs)) {
                // Closes the current output, if any, and records its result. It then opens a new
                // file whose start time is the frame's timestamp but no earlier than
                // config.startTime: for example, inflateTs 900 with startTime 1000 gives 1000.
                NVTFileOutputStream.closeAndCopyResult(slices, output)
                config.withFileStartTime(MathUtils.max(inflateTs, config.startTime))
                output = NVTFileOutputStream(type, config)
                if (type.isAudio) {
                    audio = output
                } else if (type == NVT3Type.DEVICE_VIDEO) {
                    video = output
                }
            }
            // The calculator state advances even when the frame is dropped below.
            tsCalculator.updatePtsAndTs(pts, inflateTs)

            // output stays null until the first split for this media type, so frames before that
            // point are not written.
            if (output == null) {
                LOG.warn("ignored with null output: {}", type)
                return
            }

            output.write(frame, inflatePts, inflateTs)
        }

        /**
         * Closes whichever outputs exist and appends their results to slices, so it must run after
         * the last write.
         */
        fun close() {
            NVTFileOutputStream.closeAndCopyResult(slices, audio, video)
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(NVTFileSplitter::class.java.simpleName)

        @JvmStatic
        fun splitToCache(filePath: String, globalCfg: NVTFileReaderConfig, cache: NVTFileSplitterCache) {
            // Works on a copy with media parsing turned off, so the start-time changes made below
            // do not reach the caller's config.
            val config = globalCfg.copy().withMediaParsing(false)
            val metas = splitStrictly(filePath, config)
            // The slices just written are parsed with the global parser before being sorted into
            // the cache.
            splitToCacheViaMediaType(NVTFileScanner.batchScan(metas, globalCfg.parser), globalCfg, cache)
        }

        @JvmStatic
        fun splitStrictly(filePath: String, config: NVTFileReaderConfig): List<String> {
            val meta = NVTFileScanner.scanFile(filePath, config)
            val type = meta?.type
            if (meta == null || type == null || type == NVTMediaType.UNKNOWN) {
                LOG.warn("ignored: type:{}, path:{}", type, filePath)
                return emptyList()
            }

            // Narrows the start time to the first video pts when that value is positive and
            // earlier: for example, firstVideoPts 500 with startTime 800 gives 500.
            val startTime = meta.firstVideoPts
            if (startTime > 0) {
                config.withStartTime(MathUtils.min(startTime, config.startTime))
            }

            LOG.info("start:{}", meta)
            val files = fastSplit(filePath, config)
            LOG.debug("result({}, {}): {}", meta.getFileName(), files.size, files)
            return files
        }

        private fun splitToCacheViaMediaType(metas: List<NVTFileMeta>, globalCfg: NVTFileReaderConfig, cache: NVTFileSplitterCache) {
            for (meta in metas) {
                when (meta.type) {
                    NVTMediaType.AAC,
                    NVTMediaType.PCM -> cache.addAudio(meta)
                    NVTMediaType.H264 -> cache.addVideo(meta)
                    // Mixed audio/video slices go through the same split again; all other types
                    // are dropped.
                    NVTMediaType.NVT3_AV_MIX -> splitToCache(meta.filePath, globalCfg, cache)
                    else -> {}
                }
            }
        }

        fun fastSplit(path: String, config: NVTFileReaderConfig): List<String> {
            val reader = NVTFileReaderFactory.getReader(path)
            // Only V1 files are split here; any other version yields no slices.
            if (reader == null || reader.getVersion() != ENvtFileVersion.V1) {
                LOG.warn("no reader generated for: {}", path)
                return emptyList()
            }

            // When config has no start time, it is taken from the file name. If both fail, this
            // throws, and process catches the exception for that one path.
            if (config.fileStartTime <= 0) {
                val fileStartTime = NVTFileUtils.parseTimestamp(path)
                if (fileStartTime <= 0L) {
                    throw IllegalStateException("Please setup the correct fileStartTime for the splitter.config!")
                }
                config.withFileStartTime(fileStartTime)
            }

            var slices: MutableList<String> = ArrayList()
            val outputs = SplitterMultiOutputStream(config, slices, path)
            try {
                // The flag is config.isMediaParsing, which splitToCache has set to false.
                val metaOnly = config.isMediaParsing
                NVTFileInputStream.read(path)
                        .forEach(metaOnly, object: NVTFileInputStream.InputHandler {
                            override fun onMediaFrameAvailable(input: NVTFileInputStream, frame: NvCameraMediaFrame) {
                                outputs.write(frame)
                                // The first frame past endTime is still written before reading
                                // stops.
                                if (frame.pts > config.endTime) {
                                    input.interrupt()
                                }
                            }
                        })
            } catch (e: Exception) {
                LOG.error(Throwables.getStackTraceAsString(e))
                // On failure the caller gets a new empty list. outputs still holds the earlier
                // list, so whatever close() adds there is not returned.
                slices = mutableListOf()
            } finally {
                // Runs on both success and failure so any open slice files get closed.
                outputs.close()
            }
            return slices
        }
    }
}
