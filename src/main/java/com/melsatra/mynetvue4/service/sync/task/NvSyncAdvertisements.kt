/*
 * Supplies the screen-advertisement resource to `NvSyncUrlResource` and publishes the result.
 * `getResource` reads the user's stored client configuration and turns its `screenAD` entry into
 * an `NvUrlResource`. `publishResource` reads JSON from the advertise location, parses it into an
 * advertisement list, and saves that list in preferences.
 */
package com.melsatra.mynetvue4.service.sync.task

import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.utils.NvIoUtils
import com.melsatra.mynetvue4.pojo.NvUrlResource
import com.melsatra.mynetvue4.pojo.RemoteAdvertiseList
import com.melsatra.mynetvue4.service.sync.NvDataSet
import com.melsatra.mynetvue4.utils.PreferencesUtils

import org.slf4j.LoggerFactory

class NvSyncAdvertisements : NvSyncUrlResource(14000) {
    companion object {
        private val LOG = LoggerFactory.getLogger(NvSyncAdvertisements::class.java.simpleName)
    }

    override fun getResource(dataSet: NvDataSet): NvUrlResource? {
        val context = dataSet.context
        val userName = dataSet.userName
        val configuration = PreferencesUtils.getClientConfiguration(context, userName)
        // With no stored configuration for this context and user, the method returns null instead
        // of a resource.
        if (configuration == null) {
            LOG.warn("ignore without configuration/v2 downloaded!")
            return null
        }
        val resource = configuration.screenAD
        return NvUrlResource(resource.url, resource.version)
    }

    /**
     * Reads from `getAdvertiseDir()`, not from the `resource` argument. It returns true even when
     * that location is null or nothing was read, in which case the saved list is left unchanged.
     */
    override fun publishResource(dataSet: NvDataSet, resource: NvUrlResource): Boolean {
        val file = NVAppConfig.getAdvertiseDir()
        if (file != null) {
            val jsonString = NvIoUtils.readString(file)
            LOG.info("jsonString: {}", jsonString)
            if (jsonString != null) {
                val list = RemoteAdvertiseList.makeList(jsonString)
                val context = dataSet.context
                PreferencesUtils.saveAdvertiseList(context, list)
            }
        }
        return true
    }
}
