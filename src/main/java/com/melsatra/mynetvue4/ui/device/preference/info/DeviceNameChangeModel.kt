/*
 * Holds the device node and the edited name as observable fields for data binding, and keeps a
 * snapshot of the original name. getDeviceNameInfo reads the client configuration stored for the
 * current user. It picks one DeviceName entry by phone language, then by lowercase country code,
 * then by "en". getRecommendedList and getCommonName both read their suggestions from that entry.
 */
package com.melsatra.mynetvue4.ui.device.preference.info

import android.content.Context
import android.text.TextUtils
import androidx.databinding.ObservableField
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.device.configration.DeviceName
import com.melsatra.client.utils.LanguageUtils
import com.melsatra.mynetvue4.service.sync.NvDataSet
import com.melsatra.mynetvue4.utils.PreferencesUtils
import java.util.Locale

class DeviceNameChangeModel(node: NVLocalDeviceNode) {

    @JvmField
    val mNode = ObservableField<NVLocalDeviceNode>()
    val mNewName = ObservableField("")
    var oldName: String? = null

    init {
        mNode.set(node)
        mNewName.set(mNode.get()!!.deviceName)
        // If deviceName is null, concatenation yields "null"; the activity replaces a null name
        // before construction.
        oldName = "" + node.deviceName
    }

    fun isDeviceNameChanged(): Boolean {
        // A null or blank new name never counts as a change. Only oldName is trimmed: old " Cam"
        // against new "Cam" is unchanged, while old "Cam" against new "Cam " is a change.
        return if (mNewName.get() != null && mNewName.get()!!.trim { it <= ' ' }.isNotEmpty()) {
            oldName!!.trim { it <= ' ' } != mNewName.get()
        } else false
    }

    fun getRecommendedList(context: Context, dataSet: NvDataSet?): Array<String?> {
        val deviceNameInfo = getDeviceNameInfo(context, dataSet)
        return if (deviceNameInfo?.recommendedList != null) {
            deviceNameInfo.recommendedList.toTypedArray()
        } else {
            // The dropdown adapter then gets a single null entry rather than an empty list.
            arrayOfNulls(1)
        }
    }

    private fun getDeviceNameInfo(context: Context, dataSet: NvDataSet?): DeviceName? {
        // Without a user name no configuration is read.
        if (!TextUtils.isEmpty(dataSet?.userName)) {
            val configuration = PreferencesUtils.getClientConfiguration(context, dataSet!!.userName)
            val phoneLanguage = LanguageUtils.languageV1
            val country = Locale.getDefault().country
            if (configuration?.deviceNameInfo != null) {
                // The lookup order is language key, then country (for example "US" becomes "us"),
                // then the default.
                if (configuration.deviceNameInfo!!.deviceNameMap.get(phoneLanguage) != null) {
                    return configuration.deviceNameInfo!!.deviceNameMap.get(phoneLanguage)
                } else if (configuration.deviceNameInfo!!.deviceNameMap.get(country.toLowerCase()) != null) {
                    return configuration.deviceNameInfo!!.deviceNameMap.get(country.toLowerCase())
                } else if (configuration.deviceNameInfo!!.deviceNameMap.get(DEFAULT_DEVICE_LANGUAGE) != null) {
                    return configuration.deviceNameInfo!!.deviceNameMap.get(DEFAULT_DEVICE_LANGUAGE)
                }
            }
        }
        // Returned when there is no user name, no configuration or deviceNameInfo, or no key
        // matches.
        return null
    }

    fun getCommonName(context: Context, dataSet: NvDataSet?): List<String> {
        val deviceNameInfo = getDeviceNameInfo(context, dataSet)
        return deviceNameInfo?.commonList ?: emptyList()
    }

    companion object {

        private const val DEFAULT_DEVICE_LANGUAGE = "en"
    }
}
