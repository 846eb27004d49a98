/*
 * Compresses the app's cached log files, grouped by log type, into zip archives and uploads each
 * archive to a storage bucket, deleting each zip once its upload call returns. call() drives the
 * work in this order: it checks the types and a three-hour throttle, loads the user ID and name,
 * deletes files older than a week, and looks up the log bucket from the stored client
 * configuration. Then, for each type, it zips that type's cache directory and uploads every zip
 * under a key built from the user ID, the date and the app name. The whole run holds a lock on the
 * class object, and the upload timestamp it records is what the throttle check reads next time.
 */
package com.melsatra.mynetvue4.common.log

import android.content.Context
import android.text.TextUtils
import com.google.common.base.Throwables
import com.melsatra.client.amazon.AmazonClientManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.NvDateTimeUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import java.io.File
import java.io.FileFilter
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Callable
import org.slf4j.LoggerFactory

/**
 * Being a Callable, the task can be handed to an executor. When quietly is true, call refuses to
 * run within three hours of the last recorded upload.
 */
class UploadLogTask(context: Context, types: List<LogFileType>, quietly: Boolean): Callable<Boolean> {

    /**
     * Stays 0 until loadData fills it, and call treats 0 as an unknown user and aborts.
     */
    private var userID: Long
    private var userName: String? = null
    private var appName: String
    private var context: Context
    /**
     * Captured once at construction, so every zip uploaded by this task gets the same date segment
     * in its key, even if the run crosses midnight.
     */
    private var dateTime: String
    /**
     * Filled by loadData and cleared at the end of a successful call, together with clientManager.
     */
    private var serialNumbers: MutableList<String>? = null
    private var clientManager: AmazonClientManager? = null
    private var types: List<LogFileType>? = null
    private var quietly: Boolean = false

    init {
        this.context = context
        this.types = types
        this.quietly = quietly
        this.userID = 0
        this.appName = NVAppConfig.getAppName(context)
        this.dateTime = NvDateTimeUtils.getDate()
    }

    interface Callback {
        fun uploadSuccess()
        fun uploadError(e: Throwable)
    }

    @Throws(Exception::class)
    override fun call(): Boolean {
        // The lock is on the class object, so all instances run one at a time and never zip,
        // upload or delete the same files concurrently.
        synchronized(UploadLogTask::class.java) {
            // Both rejections throw instead of returning false, so a throttled quiet run reaches
            // the caller as a failure.
            if (types!!.isEmpty()) {
                throw IllegalArgumentException(String.format("types=%d", types!!.size))
            } else if (quietly && !needUpload(context)) {
                throw Exception("Ignore upload task too frequent!")
            }

            loadData()

            // loadData can leave userName as an empty string, and that case aborts here.
            if (userID == 0L || TextUtils.isEmpty(userName)) {
                throw IllegalStateException(String.format("Failed to upload, ID=%d, name=%s", userID, userName))
            }

            // Pruning runs before compression, so raw logs older than a week are deleted rather
            // than zipped into a new archive.
            removeExpiredFiles()

            val cfg = PreferencesUtils.getClientConfiguration(context, userName)
            if (cfg == null || cfg.logBucket == null || TextUtils.isEmpty(cfg.logBucket.name)) {
                throw IllegalStateException(String.format("Unknown bucket: cfg=%s, bucket=%s", if (cfg == null) "N" else "Y", if (cfg?.logBucket == null) "N" else cfg.logBucket.name))
            }

            val bucket = cfg?.logBucket
            if (bucket?.name == null) {
                return false
            }

            // compress and upload each log type
            var hasAnyUploaded = false
            for (type in types!!) {
                compressLogFiles(context, type)
                // The non-short-circuit or evaluates uploadAllLogs for every type, even after an
                // earlier type has already uploaded something.
                hasAnyUploaded = hasAnyUploaded or uploadAllLogs(type, bucket.name)
            }
            LOG.info("hasAnyUploaded: {}", hasAnyUploaded)
            // The timestamp is recorded even when nothing was uploaded, so later quiet runs are
            // still throttled for three hours.
            PreferencesUtils.setLastLogUploadTs(context)

            //clean up
            if (serialNumbers != null) {
                serialNumbers?.clear()
            }
            serialNumbers = null
            clientManager = null

            return true
        }
    }

    private fun removeExpiredFiles() {
        // This runs only once, guarded by a preference flag: it deletes every raw daily log and
        // every daily zip, then sets the flag so later runs skip this block.
        if (!PreferencesUtils.hasCleaned2018Logs(context)) {
            // The filter is used only for its side effect of deleting each file, and the returned
            // array is ignored.
            File(LogFileType.DAILY.getCacheDir(context)).listFiles(FileFilter { f ->
                LOG.debug("2018.logs.deleted: {}", f.name)
                f.delete()
                true
            })
            for (file in LogFileType.DAILY.getZipFiles(context)) {
                LOG.debug("2018.zip.deleted: {}", file.name)
                file.delete()
            }
            PreferencesUtils.set2018LogsCleaned(context)
        }

        val filter = FileFilter { f ->
            val delta = System.currentTimeMillis() - f.lastModified()
            // 7*24*3600*1000 = 604,800,000 ms, one week. Taking the absolute value also deletes
            // files whose modification time is more than a week in the future.
            if (Math.abs(delta) >= 7 * 24 * 3600 * 1000L) {
                LOG.debug("file.delete.last-week: {}", f.name)
                f.delete()
            }
            true
        }

        // Only the DAILY cache directory and the shared zip directory are pruned by age.
        File(LogFileType.DAILY.getCacheDir(context)).listFiles(filter)
        File(LogFileType.getZipDir(context)).listFiles(filter)
    }

    /**
     * The signed-in credential is used first. Otherwise the last stored ID and email fill the
     * gaps, and a name that is still missing becomes an empty string so that call rejects it.
     */
    private fun loadData() {
        //prepare upload data
        val userManager = NvManagers.SERVICE.key()
        val credential = userManager?.userCredential
        if (credential != null) {
            userID = credential.userID
            userName = credential.userName
        }
        if (userID <= 0) {
            userID = PreferencesUtils.getLastUserID(context)
        }

        if (TextUtils.isEmpty(userName)) {
            userName = PreferencesUtils.getLastUserEmail(context)
        }
        if (TextUtils.isEmpty(userName)) {
            userName = ""
        }

        val nodeManager = NvManagers.checkIfUpdate(context).node()
        // If this stays null, uploadLog returns false for every file.
        clientManager = NvManagers.checkIfUpdate(context).aws()
        serialNumbers = nodeManager.serialNumbers
    }

    @Synchronized
    private fun compressLogFiles(context: Context, type: LogFileType) {
        try {
            val dir = File(type.getCacheDir(context))
            val files = type.listFiles(dir)
            // When there is nothing to zip, no archive is created, but zips left from earlier runs
            // are still uploaded by uploadAllLogs.
            if (files == null || files.isEmpty()) {
                return
            }

            val comment = generateComment(files)
            val zipPath = type.createZipPath(context)
            CompressUtils.zipFiles(files, File(zipPath), comment)
            // Raw files are deleted only if zipFiles returned without throwing. On failure the
            // error is logged and the raw logs are kept for the next run.
            FileUtils.safeDelete(files)
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }

    }

    /**
     * Collects the short names of files that still exist, skipping duplicates and keeping
     * first-seen order, then formats them with the companion generateComment.
     */
    private fun generateComment(files: Array<File>): String? {
        val names = ArrayList<String>()
        for (f in files) {
            try {
                if (f.exists()) {
                    val key = LogFileType.getShortFileName(f.name)
                    if (!names.contains(key)) {
                        names.add(key)
                    }
                }
            } catch (e: Exception) {
                LOG.error("err:{}", Throwables.getStackTraceAsString(e))
            }

        }

        return generateComment(names)
    }

    @Synchronized
    private fun uploadAllLogs(type: LogFileType?, bucket: String): Boolean {
        if (type == null) {
            return false
        }

        // This list includes zips left over from earlier runs whose upload failed.
        val files = type.getZipFiles(context)
        if (files == null || files.isEmpty()) {
            return false
        }

        var uploaded = false
        for (file in files) {
            try {
                // When one file throws, the error is logged and the loop moves on to the next
                // file.
                uploaded = uploaded or uploadLog(type, file, bucket)
            } catch (e: Exception) {
                LOG.error("type:{}, path:{}, err:{}", type, file.absoluteFile, Throwables.getStackTraceAsString(e))
            }

        }

        return uploaded
    }

    private fun uploadLog(type: LogFileType?, zipFile: File?, bucket: String): Boolean {
        if (zipFile == null || type == null) {
            return false
        }

        // For example, userID 42, dateTime D, appName A and file x.zip give the key 42/D/A_x.zip.
        val key = generateS3UploadKey(zipFile.name)
        LOG.info("uploadLog start: b:{}, k:{}, f:{}", bucket, key, zipFile)
        try {
            // Only a NullPointerException is caught here. Any other exception propagates to
            // uploadAllLogs, which logs it.
            val manager = clientManager ?: return false
            manager.uploadLog(bucket, key, zipFile)
        }catch (e: NullPointerException){
            LOG.error("uploadLog: {} err:{}", key, Throwables.getStackTraceAsString(e))
            return false
        }
        // The comment is read before the zip is deleted, because it cannot be read afterwards.
        val comment = FileUtils.getZipFileComment(zipFile)
        val deleted = FileUtils.safeDelete(zipFile)
        LOG.info("uploadLog: {} success(comment:{}, delete:{})!", key, comment, deleted)

        return true
    }

    private fun generateS3UploadKey(fileName: String): String {
        return String.format(Locale.ENGLISH, "%d/%s/%s_%s",
                userID, dateTime, appName, fileName)
    }

    companion object {
        internal val LOG = LoggerFactory.getLogger(UploadLogTask::class.java.simpleName)

        @JvmStatic
        fun needUpload(context: Context): Boolean {
            val lastTimestamp = PreferencesUtils.getLastLogUploadTs(context)
            // 3*3600*1000 = 10,800,000 ms, three hours.
            val expand = NvDateTimeUtils.isExpired(lastTimestamp, 3 * 3600 * 1000L)

            LOG.info("lastUploadTime:{}, expired:{}", lastTimestamp, expand)

            return expand
        }

        fun generateComment(comments: List<String>):String? {
            try {
                val size = comments.size
                // Fewer than six names are printed in full, for example [a, b].
                if (size < 6) {
                    return Arrays.toString(comments.toTypedArray())
                }

                // Sorting happens in place on the caller's list. For eight names a to h, the
                // result is total:8;a,b,c,f,g,h.
                Collections.sort(comments)
                val sb = StringBuilder()
                sb.append("total:").append(size).append(';')
                sb.append(comments[0]).append(',').append(comments[1]).append(',').append(comments[2])
                        .append(',')
                sb.append(comments[size - 3]).append(',').append(comments[size - 2]).append(',').append(comments[size - 1])

                return sb.toString()
            } catch (e: Exception) {
                LOG.error(Throwables.getStackTraceAsString(e))
                // On failure this returns the exception message, which may be null.
                return e.message
            }

        }
    }
}
