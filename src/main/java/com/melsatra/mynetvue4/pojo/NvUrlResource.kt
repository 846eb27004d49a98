/*
 * Describes a versioned downloadable archive identified by its URL. Construction checks whether
 * its cache file already exists, generateCachePath names that file, and notifyChanged records the
 * URL and version in the saved client configuration.
 */
package com.melsatra.mynetvue4.pojo

import android.text.TextUtils
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.MD5Utils
import com.melsatra.mynetvue4.service.sync.NvDataSet
import com.melsatra.mynetvue4.utils.PreferencesUtils
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class NvUrlResource(private val resourceUrl: String, private val version: Long) {

    var downloaded: Boolean = false
    var extracted: Boolean = false

    init {
        LOG.info("url:{}, ver:{}", resourceUrl, version)
        // The cache name includes the version, so a new version of the same URL starts as not
        // downloaded.
        downloaded = FileUtils.isFileExist(generateCachePath())
        extracted = false
    }

    fun getResourceUrl(): String {
        return resourceUrl
    }

    fun notifyChanged(dataSet: NvDataSet) {
        val context = dataSet.context
        val configurationResponse = PreferencesUtils.getClientConfiguration(context, dataSet.userName)
        // Nothing is saved when no configuration is stored for this user.
        configurationResponse?.let {
            it.screenAD.url = resourceUrl
            it.screenAD.version = version
            PreferencesUtils.saveClientConfiguration(context, it, dataSet.userName)
        }
    }

    fun generateCachePath(): String? {
        val md5 = MD5Utils.getMD5(this.resourceUrl)
        var cachePath: String? = null
        val tempDir = NVAppConfig.getTemporaryDir(null)
        if (!TextUtils.isEmpty(md5) && !TextUtils.isEmpty(tempDir)) {
            // Example: temp dir "/tmp", hash "ab12" and version 3 give "/tmp/ab12-3.tar.gz". An
            // empty hash or an empty temp dir makes the method return null.
            cachePath = "%s/%s-%d.tar.gz".format(tempDir, md5, version)
        }
        return cachePath
    }

    fun generateExtractedDir(): String {
        return NVAppConfig.ACTIVITIES_PATH
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(NvUrlResource::class.java.simpleName)
    }
}
