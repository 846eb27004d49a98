/*
 * Writes frames that fall within startTimeMills..endTimeMills to a file in the cache directory.
 * The constructor opens the first file at once through createOutputStream. Each later call closes
 * the current file and opens a new one named from the prefix, a counter, the start time and the
 * type suffix. write rewrites a frame's pts before writing it, and closeAndCopyResult closes
 * streams and can collect their paths.
 */
package com.melsatra.client.file.stream

import com.melsatra.client.file.NVT3Type
import com.melsatra.client.file.reader.NVTFileReaderConfig
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.MathUtils
import java.io.FileOutputStream
import java.util.Locale
import org.slf4j.LoggerFactory

open class NVTFileOutputStream(
    protected val type: NVT3Type,
    private val cache: String?,
    private var fileStartTime: Long,
    val startTimeMills: Long,
    val endTimeMills: Long
) {
    var path: String? = null
        private set
    /**
     * Goes up by one for each new file, so names stay distinct even when the start time repeats.
     */
    private var count = 0
    private var output: FileOutputStream? = null
    /**
     * Affects only logging: it gives one info line per run of frames that come before the start.
     */
    private var skipToStartTime = false

    constructor(
        type: NVT3Type,
        config: NVTFileReaderConfig
    ) : this(type, config.getCache(type), config.fileStartTime, config.startTime, config.endTime)

    init {
        // This runs the open getFileNamePrefix during construction, before any subclass fields are
        // set.
        createOutputStream(fileStartTime, false)
    }

    fun write(frame: NvCameraMediaFrame, modifiedPts: Long, timestamp: Long) {
        // Frames before the start are dropped. For example, with a start of 1000, timestamp 900 is
        // skipped and logs toSkip 100 once.
        if (timestamp < startTimeMills) {
            if (!skipToStartTime) {
                skipToStartTime = true
                LOG.info("skip:{}, start:{}, toSkip:{}", timestamp, startTimeMills, (startTimeMills - timestamp))
            }
        } else {
            if (skipToStartTime) {
                skipToStartTime = false
            }
            // A frame at exactly endTimeMills is written; later frames are dropped.
            if (timestamp <= endTimeMills) {
                frame.updatePTS(timestamp, modifiedPts)
                frame.writeTo(output)
            }
        }
    }

    fun createOutputStream(fileStartTime: Long, append: Boolean) {
        // Passing null slices means this call only closes the current output.
        closeAndCopyResult(null, this)

        // Mixed audio/video puts the counter first, other types put the time first. For example,
        // the first file from 1700 gives split_01_1700_<suffix> or split_1700_01_<suffix>.
        val fileName = if (type.isAVMixed) {
            String.format(
                Locale.getDefault(), "%s_%02d_%d_%s",
                getFileNamePrefix(), ++count, fileStartTime, type.suffix()
            )
        } else {
            String.format(
                Locale.getDefault(), "%s_%d_%02d_%s",
                getFileNamePrefix(), fileStartTime, ++count, type.suffix()
            )
        }

        if (this.fileStartTime != fileStartTime) {
            val previousTs = this.fileStartTime
            this.fileStartTime = fileStartTime
            LOG.info("fileStartTime changed: {}->{}", previousTs, fileStartTime)
        }

        this.path = String.format("%s/%s", cache, fileName)
        // With append false, any existing file at the path is deleted before a new one is opened.
        if (!append) {
            FileUtils.safeDelete(this.path)
        }

        output = FileOutputStream(this.path, append)
        LOG.debug("fileName: {}", fileName)
    }

    fun hasSameTimes(firstTs: Long, lastTs: Long): Boolean {
        // Either endpoint must pass MathUtils.isBetween, or the span must strictly enclose the
        // window. With a window of 1000~2000, a slice of 2500~3000 is rejected.
        return isValid(firstTs) || isValid(lastTs) || firstTs < startTimeMills && endTimeMills < lastTs
    }

    open fun getFileNamePrefix(): String {
        return "split"
    }

    private fun isValid(firstTs: Long): Boolean {
        return MathUtils.isBetween(firstTs, startTimeMills, endTimeMills)
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(NVTFileOutputStream::class.java.simpleName)

        @JvmOverloads
        fun closeAndCopyResult(slices: MutableList<String>? = null, vararg streams: NVTFileOutputStream?) {
            // An empty varargs list does nothing.
            if (streams.isEmpty()) {
                return
            }

            for (stream in streams) {
                if (stream != null) {
                    val path = stream.path
                    if (path != null) {
                        // Paths are gathered only when a list is supplied; closing does not clear
                        // path or output.
                        slices?.add(path)
                    }

                    FileUtils.close(stream.output)
                }
            }
        }
    }
}
