/*
 * Reads one NVT file from start to end: the subclass's scanHeader consumes the header, then
 * scanBody streams frames through NVTFileInputStream. For each frame it converts the PTS with
 * NVTFileTsCalculator, updates the shared NVTFileMeta and checks the configured time range; frames
 * that pass go to NVTFileBufferFilter, which is given onFrameAvailable as its sink. From there the
 * frame may have its channel params parsed, be paced to real time, be copied into a ".rewrite"
 * file, and be handed to the callback. scan runs this on a new thread and blockedScan runs it on
 * the caller's thread; both call reset first, because doScan needs meta and writer to be non-null.
 */
package com.melsatra.client.file.reader

import com.melsatra.client.file.ENvtFileVersion
import com.melsatra.client.file.NVTFileMeta
import com.melsatra.client.file.NVTFileTsCalculator
import com.melsatra.client.file.NVTFileUtils
import com.melsatra.client.file.NVTMediaType
import com.melsatra.client.file.stream.NVTFileInputStream
import com.melsatra.client.file.writer.NVTFileWriter
import com.melsatra.client.packet.camera.cmd.params.channel.AbsNvCameraChannelParam
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamAudio
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import kotlin.jvm.JvmStatic
import org.slf4j.LoggerFactory

internal abstract class NVTFileReaderTpl(private val path: String, private val version: ENvtFileVersion) :
    NVTFileReader {
    /**
     * Recreated by every reset and writes to the input path with ".rewrite" appended; it is used
     * only when config.isRewrite is set.
     */
    private var writer: NVTFileWriter? = null
    /**
     * Filled in while the file is scanned; it is null until the first reset, so every scan entry
     * point must call reset before doScan.
     */
    private var meta: NVTFileMeta? = null
    private var asyncThread: Thread? = null

    /**
     * Pacing state for interruptedOnTimeSyncing; 0 means no frame has been seen yet in this scan.
     */
    private var lastFramePts: Long = 0
    private var lastFrameTs: Long = 0

    override fun getVersion() = version

    private fun reset() {
        meta = NVTFileMeta(path, getVersion())
        writer = NVTFileWriter(String.format("%s.rewrite", path), getVersion())
        lastFramePts = 0
        lastFrameTs = 0
    }

    @Synchronized
    override fun scan(config: NVTFileReaderConfig) {
        reset()
        // Interrupts any earlier scan thread before the field is replaced; the name suffix is
        // millis mod 1000, e.g. 1700000123456 gives "-scan-456".
        asyncThread?.let { if (!it.isInterrupted) it.interrupt() }
        asyncThread = Thread(
            {
                doScan(config)
            },
            String.format("nvt(%s)-scan-%d", getVersion(), System.currentTimeMillis() % 1000)
        ).also { it.start() }
    }

    @Synchronized
    override fun blockedScan(config: NVTFileReaderConfig): NVTFileMeta {
        reset()
        return doScan(config)
    }

    @Synchronized
    private fun doScan(config: NVTFileReaderConfig): NVTFileMeta {
        meta!!.also {
            // The file's own start time is parsed from its path and checked against the requested
            // range before any bytes are read.
            config.checkTimestamps(NVTFileUtils.parseTimestamp(it.filePath))
            LOG.debug("init: file:{}, desired:{}~{}", config.fileStartTime, config.startTime, config.endTime)

            // 顺序读取header, body
            var fis: FileInputStream? = null
            // Header and body share one stream, so scanHeader must leave it positioned at the
            // first frame.
            try {
                fis = FileInputStream(it.filePath)
                scanHeader(it, fis, config) // scan header
                scanBody(it, fis, config) // scan body
            } catch (e: Exception) {
                LOG.error("{}: {}", it.filePath, Throwables.getStackTraceAsString(e))
            } finally {
                FileUtils.close(fis)
            }

            // When rewriting, the result describes the new file rather than the scanned one.
            return if (config.isRewrite) (writer!!.meta) else it
        }
    }

    private fun scanBody(meta: NVTFileMeta?, fis: InputStream, config: NVTFileReaderConfig) {
        meta ?: return
        var cancelled = false
        try {
            val filter = NVTFileBufferFilter(config) {
                onFrameAvailable(it, config)
            }

            val tsc = NVTFileTsCalculator(config.fileStartTime)
            NVTFileInputStream.read(meta.filePath).toEnd(
                fis,
                config.isMediaParsing,
                object : NVTFileInputStream.InputHandler {
                    override fun onMediaFrameAvailable(input: NVTFileInputStream, frame: NvCameraMediaFrame) {
                        val pts = frame.pts
                        // The frame's PTS is rewritten from the calculator before any check, so
                        // the meta, the filter and the callbacks all see the converted values.
                        frame.updatePTS(tsc.ptsToTimestamp(pts), tsc.modify(pts))
                        // check file frame
                        if (!updateMeta(meta, input, config, frame)) {
                            return
                        }

                        // check time range
                        if (!filter.hasStarted() && !filter.match(frame)) {
                            return
                        }

                        // push frame to filter
                        if (!filter.push(meta, frame)) {
                            cancelled = true
                            input.interrupt()
                        }
                    }
                })
        } catch (e: Exception) {
            LOG.error("{}, {}", meta.filePath, Throwables.getStackTraceAsString(e))
        } finally {
            // The EOF callback and the writer's end run on both success and error, so listeners
            // always get an end signal; cancelled is true when the filter or cancel() stopped the
            // read early.
            config.callback?.onNVTFileReaderEOF(meta, cancelled || Thread.currentThread().isInterrupted)
            writer?.end(meta.filePath, config.isRewrite)
        }
    }

    private fun updateMeta(
        meta: NVTFileMeta?,
        reader: NVTFileInputStream,
        config: NVTFileReaderConfig,
        frame: NvCameraMediaFrame
    ): Boolean {
        val type = frame.mediaType
        // Only audio and video frames count; anything else is skipped and never reaches the
        // filter.
        if (type?.isAudioOrVideo != true) { // 只支持解析音视频
            LOG.warn("(v{}) skip {} frame: offset:{}, {}", meta?.version, type, reader.offset, meta?.filePath)
            return false
        }
        val metaType = meta!!.type
        when {
            // The first accepted frame fixes the file type and first PTS and fires
            // onNVTFileReaderStart. For example, a video first frame followed by an audio frame
            // falls into the else branch and switches the type to NVT3_AV_MIX.
            metaType == NVTMediaType.UNKNOWN -> {
                val pts = frame.pts
                meta.type = type
                meta.setFirstPTS(pts)
                config.callback?.onNVTFileReaderStart(meta)
            }
            metaType == type -> meta.next(frame.pts, reader.length.toLong())
            type == NVTMediaType.UNKNOWN -> {
                LOG.warn(
                    "skip unknown type frame({}): offset: {}, {}",
                    meta.version,
                    reader.offset,
                    meta.filePath
                )
                return false
            }
            else -> {
                meta.type = NVTMediaType.NVT3_AV_MIX
                meta.next(frame.pts, reader.length.toLong())
            }
        }
        return true
    }

    private fun onFrameAvailable(frame: NvCameraMediaFrame, config: NVTFileReaderConfig) {
        // The order matters: channel params are parsed before pacing, and a frame interrupted
        // while pacing is neither written nor reported.
        val handler = config.callback

        // 解析channel描述信息
        if (config.isMediaParsing) {
            parseChannelParam(frame, config.parser, handler)
        }

        // 时间同步
        if (interruptedOnTimeSyncing(frame, config.isTimeSyncing)) {
            return
        }

        // 写入新文件
        if (config.isRewrite) {
            try {
                writer!!.write(frame, meta!!.type)
            } catch (e: IOException) {
                LOG.warn("path:{}, err:{}", meta!!.filePath, Throwables.getStackTraceAsString(e))
            }
        }

        // 回调
        handler?.onNVTFileReaderFrameRead(this.meta!!, frame)
    }

    private fun interruptedOnTimeSyncing(frame: NvCameraMediaFrame, syncTime: Boolean): Boolean {
        if (!syncTime) {
            return false
        }
        val pts = frame.pts
        if (lastFramePts == 0L) {
            lastFramePts = pts
            lastFrameTs = System.currentTimeMillis()
        } else {
            if (pts > lastFramePts) {
                // time sync
                val ts = System.currentTimeMillis()
                try {
                    // Sleeps for the PTS gap plus the wall time since the last frame; a gap of 40
                    // with 10 ms elapsed sleeps 50 ms.
                    Thread.sleep(pts - lastFramePts + ts - lastFrameTs)
                } catch (e: InterruptedException) {
                    LOG.info("scan interrupted")
                    // Restores the interrupt flag so scanBody's EOF callback reports the scan as
                    // cancelled.
                    Thread.currentThread().interrupt()
                    return true
                }
            } else {
                // If the PTS does not advance there is no sleep, but the reference point is still
                // moved to this frame.
                LOG.warn("error pts, cur: {}, last: {}", pts, lastFramePts)
            }
            lastFramePts = pts
            lastFrameTs = System.currentTimeMillis()
        }
        return false
    }

    override fun cancel() {
        // Affects only the thread started by scan; a blockedScan running on the caller's thread is
        // not interrupted.
        asyncThread?.let { if (!it.isInterrupted) it.interrupt() }
    }

    private fun parseChannelParam(
        frame: NvCameraMediaFrame,
        parser: NVTFileReader.NVTChannelParamParser?,
        callback: NVTFileReaderHandler?
    ) {
        // Runs only for subclasses that opt in. Audio params are taken from the first audio frame
        // that parses, and video params only from a key frame; each is taken once, until it is set
        // in meta.
        if (parser == null || !isChannelParamFromFrame) return
        if (frame.isAudioFrame) {
            if (meta!!.audio == null && parseChannelParamFromFrame(meta, frame, parser)) {
                callback?.onChannelParamAvailable(meta!!.audio as AbsNvCameraChannelParam)
            }
        } else if (frame.isVideoFrame && frame.isKeyFrame) {
            if (meta!!.video == null && parseChannelParamFromFrame(meta, frame, parser)) {
                callback?.onChannelParamAvailable(meta!!.video as AbsNvCameraChannelParam)
            }
        }
    }

    protected open val isChannelParamFromFrame: Boolean
        get() = false

    /**
     * Stores the parser's result in meta.video or meta.audio and returns whether that result was
     * non-null.
     */
    protected fun parseChannelParamFromFrame(
        meta: NVTFileMeta?,
        frame: NvCameraMediaFrame?,
        parser: NVTFileReader.NVTChannelParamParser?
    ): Boolean {
        if (frame == null || meta == null || parser == null) {
            LOG.warn(
                "frame:{}, meta:{}, parser:{}",
                StringUtils.check(frame),
                StringUtils.check(meta),
                StringUtils.check(parser)
            )
            return false
        }
        if (frame.isVideoFrame) {
            if (!frame.isKeyFrame) return false
            meta.video = parser.parseFrame(meta, frame) as NvCameraChannelParamVideo?
            return meta.video != null
        } else if (frame.isAudioFrame) {
            meta.audio = parser.parseFrame(meta, frame) as NvCameraChannelParamAudio?
            return meta.audio != null
        }
        return false
    }

    /**
     * Gets the stream at file offset 0 and must consume exactly the header bytes.
     */
    @Throws(IOException::class)
    protected abstract fun scanHeader(meta: NVTFileMeta?, fis: InputStream?, config: NVTFileReaderConfig): Boolean

    companion object {
        private val LOG = LoggerFactory.getLogger(NVTFileReaderTpl::class.java.simpleName)

        @JvmStatic
        fun assertBytesRead(target: String, read: Int, expected: Int) {
            // A single short read counts as a failure, even if more bytes would follow.
            if (read != expected) {
                throw IllegalStateException(String.format("read %s failed, expected size %d, read %d", target, expected, read))
            }
        }
    }
}
