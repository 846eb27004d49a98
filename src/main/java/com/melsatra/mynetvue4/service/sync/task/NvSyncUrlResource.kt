/*
 * Syncs a resource fetched by URL as a tar.gz archive. A subclass supplies the resource and
 * publishes it. This base class reuses a cached archive when it is valid and extracts it;
 * otherwise it downloads the archive through a temporary file, renames it to the cache path and
 * then extracts it. doSynchronize drives the flow through doSynchronizeResource, which chains
 * checkCompressedResource, downloadResource and extractResources. Publishing happens only after
 * extraction succeeds, and the resource is notified of a change whatever the outcome.
 */
package com.melsatra.mynetvue4.service.sync.task

import android.text.TextUtils

import com.google.common.base.Throwables
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.NvIoUtils
import com.melsatra.mynetvue4.common.log.CompressUtils
import com.melsatra.mynetvue4.pojo.NvUrlResource
import com.melsatra.mynetvue4.service.sync.NvDataSet

import java.io.FileOutputStream
import java.io.InputStream

import org.apache.commons.io.IOUtils
import org.slf4j.Logger
import org.slf4j.LoggerFactory

abstract class NvSyncUrlResource(taskType: Int): BaseNvDataSyncTask(taskType) {
    /**
     * A null result means there is nothing to sync, and doSynchronize then reports success without
     * touching any files.
     */
    protected abstract fun getResource(dataSet: NvDataSet): NvUrlResource?
    protected abstract fun publishResource(dataSet: NvDataSet, resource: NvUrlResource): Boolean

    /**
     * Returns true only when both the sync and publishResource succeed. Any exception from either
     * step is logged and turns the result into false.
     */
    override fun doSynchronize(dataSet: NvDataSet): Boolean {
        val resource = getResource(dataSet)
        if (resource == null) return true

        var synced: Boolean = false
        try {
            // check if synced
            synced = doSynchronizeResource(resource)
            if (synced) {
                // publish after synced
                synced = publishResource(dataSet, resource)
            }
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
            synced = false
        } finally {
            // notify the resource is changed
            resource.notifyChanged(dataSet)
        }
        return synced
    }

    /**
     * Takes one of three paths. A valid cached archive that extracts returns true with no
     * download. A cached archive that fails to extract falls through to a fresh download. A
     * missing archive also downloads. The method fails if the download or the following extraction
     * fails.
     */
    private fun doSynchronizeResource(resource: NvUrlResource): Boolean {
        val tarGzPath = resource.generateCachePath()
        val extractedDir = resource.generateExtractedDir()
        LOG.info("tarGzPath:{}, extractedDir:{}", tarGzPath, extractedDir)
        //=====check if synced
        // check if the tar file is valid
        var tarFileExistsAndNotEmpty = this.checkCompressedResource(resource)
        LOG.info("tarFileExistsAndNotEmpty:{}", tarFileExistsAndNotEmpty)
        if (tarFileExistsAndNotEmpty) {
            if (extractResources(resource, extractedDir)) return true
            // Clearing the flag forces the download branch below, even when resource.downloaded is
            // already true.
            tarFileExistsAndNotEmpty = false
        }
        // =====start synchronizing
        // check if downloaded
        if (!resource.downloaded || !tarFileExistsAndNotEmpty) {
            //=====download
            if (downloadResource(resource, tarGzPath)) {
                // =====decompress the file
                var extractResult = extractResources(resource, extractedDir)
                if (!extractResult) {
                    LOG.warn("failed to extract: {}", resource.getResourceUrl())
                    return false
                }
            } else {
                LOG.warn("failed to download: {}", resource.getResourceUrl())
                return false
            }
        }
        return true
    }

    /**
     * Writes the stream to "<tarGzPath>.tmp" first, so a copy that stops part way never sits at
     * the cache path. A null resource, an empty URL or an empty path returns false before any I/O.
     */
    private fun downloadResource(resource: NvUrlResource?, tarGzPath: String?): Boolean {
        if (resource == null) return false
        val url = resource.getResourceUrl()
        if (TextUtils.isEmpty(url))  return false
        var inputStream: InputStream? = null
        var result = false
        try {
            if (TextUtils.isEmpty(tarGzPath)) { LOG.warn("tarGzPath invalid!"); return false }
            val downloadTmpPath = "$tarGzPath.tmp"
            // The timeout value here is 60000L.
            inputStream = NvIoUtils.getUrlInputStream(url, 60000L)
            val os = FileOutputStream(downloadTmpPath)
            val bytes = IOUtils.copy(inputStream, os)
            FileUtils.close(os)
            try { Thread.sleep(100) } catch (ignored: Exception) { }
            val rename = FileUtils.rename(downloadTmpPath, tarGzPath)
            LOG.warn("{} bytes downloaded: {} <= {} (renameResult:{})", bytes, tarGzPath, url, rename)
            result = true
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        } finally {
            // Closing in finally releases the URL stream on success and on failure alike.
            FileUtils.close(inputStream)
        }

        return result
    }

    /**
     * Checks only the archive at the resource's cache path, never the extracted directory.
     */
    private fun checkCompressedResource(resource: NvUrlResource?): Boolean {
        if (resource == null) return false
        val tarGzPath = resource.generateCachePath()
        LOG.info("cachePath:{}", tarGzPath)
        return FileUtils.isValidFile(tarGzPath)
    }

    /**
     * Creates the target directory if it is missing. Only a COMPLETED status from extractTarGz
     * counts as success.
     */
    private fun extractResources(resource: NvUrlResource, extractedPath: String): Boolean {
        if (!FileUtils.checkAndMkdirs(extractedPath)) return false
        val tarGzPath = resource.generateCachePath()
        LOG.info("NvSyncUrlResource: tarGzPath:{}, extractedPath:{}", tarGzPath, extractedPath)
        return CompressUtils.extractTarGz(tarGzPath, extractedPath) == CompressUtils.COMPLETED
    }

    /**
     * Returns true when the extracted directory is not an empty folder. Neither dataSet nor
     * resource is consulted.
     */
    private fun checkDecompressedResource(
            dataSet: NvDataSet,
    resource: NvUrlResource,
    extractedDir: String): Boolean {
        return !FileUtils.isEmptyFolder(extractedDir)
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(NvSyncUrlResource::class.java.simpleName)
    }
}
