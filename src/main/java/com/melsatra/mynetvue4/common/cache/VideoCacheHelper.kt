/*
 * Zips the still-existing input files of a media recording and uploads the archive to the
 * configured log bucket, throttled through preferences. uploadVideoCache filters the inputs,
 * resolves the user and client configuration, builds the remote key, zips, uploads, deletes the
 * local zip and records the upload time. Any failure, including a missing bucket, is caught and
 * logged.
 */
package com.melsatra.mynetvue4.common.cache

import android.content.Context
import android.text.TextUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.player.MediaRecordResult
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.NvDateTimeUtils
import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.common.log.CompressUtils
import com.melsatra.mynetvue4.common.log.UploadLogTask
import com.melsatra.mynetvue4.utils.PreferencesUtils
import java.io.File
import java.util.Locale
import org.slf4j.LoggerFactory

object VideoCacheHelper {
    private val log = LoggerFactory.getLogger(VideoCacheHelper::class.java.simpleName)

    fun uploadVideoCache(context: Context, result: MediaRecordResult) {
        try {
            log.info("inputs:${result.inputs}, output:${result.output}")

            // The timestamp this check reads is written only at the end of a successful run, so a
            // failed attempt does not block the next one.
            if (!PreferencesUtils.shouldUploadVideoCache(context)) {
                log.warn("Uploaded once recently")
                return
            }

            // Blank paths and files that no longer exist are dropped, so the zip holds only real
            // files.
            val filesToBeUploaded = result.inputs.filterNot {
                StringUtils.isNullOrEmpty(it)
            }.map {
                File(it)
            }.filter {
                it.exists()
            }.toTypedArray()

            if (filesToBeUploaded.isEmpty()) {
                log.warn("No valid file to be uploaded!")
                return
            }

            val date = NvDateTimeUtils.getDate()
            val fileToBeUpload: File = File("${result.output}_$date.zip")
            var userId = 0L
            var userName = ""
            NvManagers.SERVICE.key()?.userCredential?.let {
                userId = it.userID
                userName = it.userName
            }
            // With no credential or a non-positive id, the last stored user id is used; userName
            // stays empty when there is no credential.
            if (userId <= 0L) {
                userId = PreferencesUtils.getLastUserID(context)
            }
            val cfg = PreferencesUtils.getClientConfiguration(context, userName)
            if (cfg?.logBucket == null || TextUtils.isEmpty(cfg?.logBucket?.name)) {
                // Thrown only to reach the outer catch, which logs it and skips both the upload
                // and the timestamp update.
                throw IllegalStateException(String.format("Unknown bucket: cfg=%s, bucket=%s",
                        if (cfg == null) "N" else "Y",
                        if (cfg != null && cfg.logBucket != null) cfg.logBucket.name else "N"))
            }

            val appName = NVAppConfig.getAppName(context)
            val bucketName = cfg?.logBucket?.name ?: return
            // Locale.ENGLISH keeps the id in ASCII digits; e.g. id 42, date D, app A and zip
            // out_D.zip give 42/D/A_out_D.zip.
            val remoteFileName = String.format(Locale.ENGLISH, "%d/%s/%s_%s",
                    userId, date, appName, fileToBeUpload.name)
            val comment = UploadLogTask.generateComment(filesToBeUploaded.map {
                // Keeps each path from its last slash onward, e.g. /a/b/c.mp4 becomes /c.mp4,
                // ending no later than character 10880.
                val start = Math.max(0, it.absolutePath.lastIndexOf("/"))
                val end = Math.min(it.absolutePath.length, 10880)
                it.absolutePath.substring(start, end)
            })

            val zipFile = CompressUtils.zipFiles(filesToBeUploaded, fileToBeUpload, comment)
            log.info("zipFile: $zipFile, p:${fileToBeUpload.absolutePath}")
            NvManagers.SERVICE.aws().uploadLog(bucketName, remoteFileName, fileToBeUpload)
            log.info("uploaded: $bucketName, $remoteFileName")
            FileUtils.safeDelete(fileToBeUpload)
            PreferencesUtils.updateVideoCacheUploadTime(context)
        } catch (e: Exception) {
            log.error(Throwables.getStackTraceAsString(e))
        }
    }
}
