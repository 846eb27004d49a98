/*
 * Trims app storage by measuring cache and SDK log folders and wiping them once they exceed a
 * limit. checkAndDeleteFileCache runs the video-cache cleaner and then the agora.io.log cleaner on
 * an IO thread. In both cleaners the StatFs figures are only logged, and the delete decision
 * compares FileUtils.getFolderSize against the given limit.
 */
package com.melsatra.mynetvue4.common.cache

import android.content.Context
import android.os.StatFs
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.dirExists
import com.melsatra.client.utils.Throwables
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.File
import java.util.concurrent.Callable
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object CacheHelper {

    private val LOG: Logger = LoggerFactory.getLogger(CacheHelper::class.java.simpleName)

    var CACHE_MAX_SIZE = 250.0
    /**
     * Bytes per megabyte as a Float, so a Long byte count divided by it becomes fractional
     * megabytes, e.g. 3145728 / MB = 3.0.
     */
    private const val MB = (1024 * 1024).toFloat()

    fun checkAndDeleteFileCache(context: Context, maxSize: Double): Disposable = RxJavaUtils.subscribeOnIO(Callable {
        cleanVideoCache(context, maxSize)
        cleanAgoraLogCache(context, MB.toDouble())
    }, Consumer {
    }, Consumer {
        LOG.error(Throwables.getStackTraceAsString(it))
    })

    /**
     * Returns true whenever measuring finishes without an exception, whether or not anything was
     * deleted. The limit applies to the combined size of both folders, so they are wiped together,
     * e.g. 200 + 80 against 250 clears both.
     */
    internal fun cleanVideoCache(context: Context, maxSize: Double): Boolean {
        try {
            val videoCachePath = NVAppConfig.VIDEO_MP4_PATH.substring(0, NVAppConfig.VIDEO_MP4_PATH.length)
            val cacheDir = NVAppConfig.getReachableDir(context)
            val stat = StatFs(cacheDir)
            val availableSize = stat.availableBytes / MB
            val totalSize = stat.totalBytes / MB
            val usedSize = FileUtils.getFolderSize(File(cacheDir)) + FileUtils.getFolderSize(File(videoCachePath))
            LOG.info("used: $usedSize Mb, videoCachePath: $videoCachePath, " +
                    "total:$totalSize, block:$availableSize")
            if (maxSize < usedSize) {
                FileUtils.deleteFolder(cacheDir, true)
                FileUtils.deleteFolder(videoCachePath, true)
                LOG.info("{} Mb is cleaned!", usedSize)
            }
            return true
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
        return false
    }

    internal fun cleanAgoraLogCache(context: Context, maxSize: Double): Boolean {
        try {
            val logDir = NVAppConfig.getLogDir(context, "agora.io.log")
            // A missing folder returns false before StatFs is built, since StatFs rejects a
            // nonexistent path.
            if (!logDir.dirExists()) return false
            val stat = StatFs(logDir)
            val availableSize = stat.availableBytes / MB
            val totalSize = stat.totalBytes / MB
            val usedSize = FileUtils.getFolderSize(File(logDir))
            LOG.info("used: $usedSize Mb, sdkLogDir: $logDir, " +
                    "total:$totalSize, block:$availableSize")
            if (maxSize < usedSize) {
                FileUtils.deleteFolder(logDir, false)
                LOG.info("{} Mb is cleaned!", usedSize)
            }
            return true
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
        return false
    }
}
