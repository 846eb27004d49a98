/*
 * Creates a cache folder next to a target MP4 file. From a list of media slices, it then keeps
 * those of the track's own type that have a positive span and start after the previously kept
 * slice ended, and orders them by the timestamp in their file names. The constructor checks its
 * arguments and creates the cache directory before any field is set. pick replaces the shared
 * synchronized slice list on each call. clean later deletes the picked slice files and the cache's
 * parent folder. NVMediaTrackSimpleTask runs per-track work and logs its failures instead of
 * rethrowing them.
 */
package com.melsatra.client.media.track

import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.file.NVTFileUtils
import com.melsatra.client.file.NVTMediaType
import com.melsatra.client.file.meta.NVMediaSlice
import com.melsatra.client.media.mux.NVMediaConverterException
import com.melsatra.client.thread.CountDownTask
import com.melsatra.client.utils.CompareUtils
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.locks.ReentrantLock
import org.slf4j.Logger
import org.slf4j.LoggerFactory

abstract class NVMediaTrack<T : NVMediaSlice?>(
    targetMp4Path: String,
    cacheDirName: String,
    type: NVTMediaType?
) {
    /**
     * Holds the result of the latest pick; callers only ever see unmodifiable views of it.
     */
    private val metaData: MutableList<T?> = Collections.synchronizedList(LinkedList())
    protected val lock: ReentrantLock
    @Deprecated("")
    val finalOutput: String
    val cacheDir: File
    val type: NVTMediaType?
    protected val tag: String

    init {
        if (type == null || NVTMediaType.UNKNOWN == type) {
            throw NVMediaConverterException("NVMediaTrack: init<> with invalid media type: $type")
        }
        if (StringUtils.isNullOrEmpty(targetMp4Path)) {
            throw NVMediaConverterException("NVMediaTrack: init<> with invalid targetMp4Path: $targetMp4Path")
        }
        if (StringUtils.isNullOrEmpty(cacheDirName)) {
            throw NVMediaConverterException("NVMediaTrack: init<> with invalid cacheDirName: $cacheDirName")
        }
        // For target "out.mp4" and cacheDirName "v", this gives "out.mp4.<MP4_TEMP_POSTFIX>/v" on
        // a "/" separator system; the parent of that path is the folder that clean removes.
        val tempPath = String.format(
            "%s.%s%s%s", targetMp4Path,
            NVAppConfig.MP4_TEMP_POSTFIX, File.separator, cacheDirName
        )
        // Construction fails with an exception when the directory cannot be made, so no instance
        // exists without its cache directory.
        if (!FileUtils.checkAndMkdirs(tempPath, true)) {
            throw NVMediaConverterException("NVMediaTrack: init<> with invalid cache dir: $tempPath")
        }
        lock = ReentrantLock()
        finalOutput = targetMp4Path
        cacheDir = File(tempPath)
        this.type = type
        tag = cacheDirName
    }

    fun metaData(): List<T?> {
        return Collections.unmodifiableList(metaData)
    }


    fun isEmpty(): Boolean {
        return metaData.isEmpty()
    }

    val cachePath: String
        get() = cacheDir.absolutePath

    @Synchronized
    @JvmOverloads
    fun pick(origin: List<T>?, allowConflict: Boolean = false): List<T?> {
        // tryLock does not wait, so the pick still runs when another thread holds lock; unlock
        // happens only if the lock was actually acquired.
        val haveLock = lock.tryLock()
        return try {
            // Each call discards the previous pick, including calls whose origin turns out to be
            // null or empty.
            metaData.clear()
            if (type != null && origin != null && !origin.isEmpty()) {
                val size = origin.size
                // A single slice of this type with a positive span is kept as is, without the
                // overlap check.
                if (size == 1 && origin[0]?.type === type && origin[0]!!.firstPts < origin[0]!!.lastPTS) {
                    LOGGER.info("tag:{}, single.", tag)
                    metaData.addAll(origin)
                    return Collections.unmodifiableList(metaData)
                }
                val picker = Picker<T>()
                for (i in 0 until size) {
                    val slice = origin[i]
                    if (slice?.type == null || NVTMediaType.UNKNOWN == slice.type || slice.firstPts >= slice.lastPTS) {
                        picker.invalids++
                        LOGGER.debug("tag:{}, invalid:{}", tag, slice)
                        continue
                    }
                    if (slice.type !== type) {
                        picker.others++
                        LOGGER.debug("tag:{}, invalid:{}", tag, slice)
                        continue
                    }
                    // Slices are checked in input order against the end of the last kept slice,
                    // and lastEndPts starts at 0. After keeping [100,200], a slice [150,300]
                    // counts as a conflict; with allowConflict it is still kept and lastEndPts
                    // becomes 300.
                    if (slice.firstPts <= picker.lastEndPts) {
                        picker.conflicts++
                        LOGGER.warn("tag:{}, conflict:{}", tag, slice)
                        if (!allowConflict) {
                            continue
                        }
                    }
                    LOGGER.info("tag:{}, keep:{}", tag, slice)
                    picker.lastEndPts = slice.lastPTS
                    picker.results.add(slice)
                }
                LOGGER.info("tag:{}: origin:{}, {}", tag, size, picker.report())
                metaData.addAll(picker.results)
                // order the kept slices by the timestamp in their file names
                metaData.sortWith(Comparator { s1: T?, s2: T? ->
                    CompareUtils.compareLong(
                        NVTFileUtils.parseTimestamp(s1!!.filePath),
                        NVTFileUtils.parseTimestamp(s2!!.filePath)
                    )
                })
                Collections.unmodifiableList(metaData)
            } else {
                LOGGER.warn(
                    "tag:{}, type:{}, origin: {}!",
                    tag,
                    type,
                    if (origin == null) "invalid" else "empty"
                )
                // metaData has already been cleared here, so a later metaData() or isEmpty() call
                // also sees no slices.
                emptyList()
            }
        } catch (e: Exception) {
            LOGGER.error(Throwables.getStackTraceAsString(e))
            metaData
        } finally {
            if (haveLock) {
                lock.unlock()
            }
        }
    }

    /**
     * Holds the tallies of a single pick call; lastEndPts is the end PTS of the most recently kept
     * slice.
     */
    protected class Picker<T> {
        var invalids = 0
        var others = 0
        var conflicts = 0
        var lastEndPts: Long = 0
        var results: MutableList<T> = Collections.synchronizedList(
            ArrayList<T>())

        fun report(): String {
            return String.format(
                "pick:%d, invalid:%d, other-type:%d, conflict:%d",
                results.size, invalids, others, conflicts
            )
        }
    }

    protected abstract class NVMediaTrackSimpleTask<T>(
        private val track: NVMediaTrack<*>,
        private val originType: NVTMediaType?
    ) : CountDownTask<T> {
        /**
         * Any exception from the job is logged under the concrete task's class name and is not
         * rethrown to the caller.
         */
        override fun doCountDownWork(data: T, taskId: Int) {
            try {
                doNVMediaTrackJob(track, originType, data, taskId)
            } catch (e: Exception) {
                LOGGER.error(
                    "{}: {}",
                    javaClass.simpleName,
                    Throwables.getStackTraceAsString(e)
                )
            }
        }

        @Throws(Exception::class)
        protected abstract fun doNVMediaTrackJob(
            track: NVMediaTrack<*>,
            originType: NVTMediaType?,
            data: T,
            taskId: Int
        )

        companion object {
            protected val LOGGER: Logger = LoggerFactory.getLogger(
                NVMediaTrackSimpleTask::class.java.simpleName)
        }
    }

    /**
     * Deletes the file of every picked slice unless its path appears in originNvtPaths; a null
     * list means all of them are deleted. Afterwards it removes the parent of cacheDir. When
     * nothing was picked it returns early, and the folder is left in place.
     */
    fun clean(originNvtPaths: List<String>?) {
        if (metaData.isEmpty()) {
            return
        }
        var i = 0
        val size = metaData.size
        while (i < size) {
            val slice = metaData[i]
            if (slice != null) {
                val path = slice.filePath
                if (path != null && (originNvtPaths == null || !originNvtPaths.contains(path))) {
                    FileUtils.safeDelete(slice.filePath)
                }
            }
            i++
        }
        val parent = cacheDir.parent
        LOGGER.info("clean path:{}", parent)
        FileUtils.deleteFolder(parent, true)
    }

    abstract val transcodePath: String?

    companion object {
        protected const val CLEAN_CACHE_FILES = true
        private val LOGGER = LoggerFactory.getLogger(NVMediaTrack::class.java.simpleName)
    }
}
