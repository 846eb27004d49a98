/*
 * Stateless helpers that query the app's package, the device's features and screen, read assets,
 * write to the clipboard, and size caches from storage and heap limits. Several of them catch
 * failures and return a fallback such as null, 0, "unknown" or the minimum cache size instead of
 * throwing. The only shared state is the LOG logger and the constants at the end.
 */
package com.melsatra.client.utils

import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.StatFs

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

import kotlin.math.max
import kotlin.math.min

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object AndroidUtils {

    /**
     * GET_META_DATA makes the returned ApplicationInfo carry the manifest meta-data bundle, and
     * any failure is logged and yields null.
     */
    @JvmStatic
    fun getAppInfo(context: Context): ApplicationInfo? {
        return try {
            context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        } catch (e: Exception) {
            LOG.error("init config failed, " + Throwables.getStackTraceAsString(e))
            null
        }
    }

    @JvmStatic
    fun getAppVersionCode(context: Context): Long {
        return try {
            val pi = context.packageManager.getPackageInfo(context.packageName, 0)
            // Negative codes are clamped to 0, and a failed lookup also gives 0, so callers can't
            // tell the two apart.
            pi?.let { max(0L, getAppVersionCodeCompat(it))} ?: 0L
        } catch (e: Exception) {
            0L
        }
    }

    @JvmStatic
    fun getAppVersionCodeCompat(pi: PackageInfo): Long {
        // From API 28, longVersionCode also holds versionCodeMajor in its upper 32 bits.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pi.longVersionCode
        } else {
            pi.versionCode.toLong()
        }
    }

    @JvmStatic
    fun getAppVersionName(context: Context): String {
        return try {
            val pi = context.packageManager.getPackageInfo(context.packageName, 0)
            if (pi?.versionName != null && pi.versionName.isNotEmpty()) {
                pi.versionName
            } else {
                "unknown"
            }
        } catch (e: Exception) {
            "unknown"
        }
    }

    @JvmStatic
    fun getHardwareType(context: Context): String {
        // Checks run in order, so a device with both watch and television features reports
        // "watch", and only devices that are neither are tested for tablet size.
        return when {
            isWatch(context) -> {
                "watch"
            }
            isTelevision(context) -> {
                "tv"
            }
            isTablet(context) -> {
                "pad"
            }
            else -> {
                "phone"
            }
        }
    }

    fun isTablet(context: Context): Boolean {
        var resources = Resources.getSystem()
        if (resources == null) resources = context.resources
        val dm = resources.displayMetrics
        val size = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        val isLarge = size >= Configuration.SCREENLAYOUT_SIZE_LARGE
        val densityDPI = dm.densityDpi
        // Integer division truncates, so 1200x1920 px at 240 dpi gives 5 and 8, a diagonal of
        // about 9.43.
        val widthDP = dm.widthPixels / densityDPI
        val heightDP = dm.heightPixels / densityDPI
        val screenInches = Math.sqrt(widthDP * widthDP + heightDP * heightDP.toDouble())
        LOG.debug("layout:{}, wxh:{}x{}, densityDpi:{}, diagonal:{}", isLarge, widthDP, heightDP, densityDPI, screenInches)
        if (isLarge) {
            // A large layout at 160, 213 or 320 dpi is a tablet outright, and at other densities
            // it needs a diagonal of at least 7. A smaller layout is never a tablet.
            return if (densityDPI == 160 || densityDPI == 213 || densityDPI == 320) {
                true
            } else screenInches >= 7
        }
        return false
    }

    fun isTelevision(context: Context) =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION)
                || context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)

    fun isWatch(context: Context) = context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)

    fun getResourceUri(packageName: String, resId: Int): Uri =
        Uri.parse("android.resource://$packageName/$resId")

    @JvmStatic
    fun readAssetString(context: Context, fileName: String): String? {
        return readAssetString(context.assets, fileName)
    }

    private fun readAssetString(assets: AssetManager, fileName: String): String? {
        var reader: BufferedReader? = null
        return try {
            reader = BufferedReader(InputStreamReader(assets.open(fileName)))
            val builder = StringBuilder()
            // readLine strips line terminators and nothing is added between lines, so the result
            // has no line breaks.
            var line = reader.readLine() ?: null
            while (line != null) {
                builder.append(line)
                line = reader.readLine()
            }
            builder.toString()
        } catch (e: Exception) {
            LOG.error("read {} failed: {}", fileName, Throwables.getStackTraceAsString(e))
            null
        } finally {
            // Runs on both paths, and reader is still null here if assets.open threw.
            FileUtils.close(reader)
        }
    }

    @JvmStatic
    fun copyToClipboard(context: Context, label: String?, text: String) {
        (ContextUtils.getSystemService(context, Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
            ClipData.newPlainText(label, text)
        )
    }

    @JvmStatic
    fun isPackageInstalled(context: Context, targetPackage: String): Boolean {
        // Only NameNotFoundException maps to false, and other exceptions reach the caller.
        return try {
            context.packageManager.getPackageInfo(targetPackage, PackageManager.GET_META_DATA)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun calculateDiskCacheSize(dir: File): Long {
        var size = MIN_DISK_CACHE_SIZE
        try {
            val statFs = StatFs(dir.absolutePath)
            // Total blocks times block size, using the int getters before API 18. For example, 32
            // GiB / 50 is about 655 MiB, which is capped to 50 MiB. 128 MiB gives about 2.5 MiB,
            // which is raised to 5 MiB. A path that StatFs rejects keeps the 5 MiB minimum.
            val available =
                (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) statFs.blockCount.toLong() else statFs.blockCountLong) * if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) statFs.blockSize.toLong() else statFs.blockSizeLong
            // Target 2% of the total space.
            size = available / 50
        } catch (ignored: IllegalArgumentException) {}
        // Bound inside min/max size for disk cache.
        return max(min(size, MAX_DISK_CACHE_SIZE), MIN_DISK_CACHE_SIZE)
    }

    fun calculateMemoryCacheSize(context: Context): Int {
        val am = ContextUtils.getSystemService(context, Context.ACTIVITY_SERVICE) as ActivityManager
        var largeHeap = (context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0
        // memoryClass is in megabytes, and dividing by 7 gives about 14.3%, so 256 yields 38347922
        // bytes.
        val memoryClass = if (largeHeap) am.largeMemoryClass else am.memoryClass
        // Target ~15% of the available heap.
        return (1024L * 1024L * memoryClass / 7).toInt()
    }

    /**
     * Get class's logger instance.
     */
    val Any.logger: Logger
        get() = LoggerFactory.getLogger(this.javaClass.simpleName)

    /**
     * The logger is named "AndroidUtils", because the extension uses the receiver's simple class
     * name.
     */
    private val LOG = AndroidUtils.logger
    const val ENABLE_VIDEO_CODEC_DEBUG = false
    private const val MAX_DISK_CACHE_SIZE = 50 * 1024 * 1024L
    private const val MIN_DISK_CACHE_SIZE = 5 * 1024 * 1024L
}
