/*
 * Decides once, when the model is built, whether the human detection lab option applies to a
 * device. It exposes the answer as an observable flag for data binding.
 */
package com.melsatra.mynetvue4.ui.device.preference.lab

import androidx.databinding.ObservableBoolean
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.getJavaSimpleName
import com.melsatra.mynetvue4.base.AppFeatures
import org.slf4j.LoggerFactory

class LabFeaturesModel(device: NVLocalDeviceNode?, val serialNumber: String) {
    @JvmField
    var supportHumanDetection = ObservableBoolean(false)

    init {
        // A null device gives false here, so the option stays off.
        val supportPlayFeatures = device?.supportLabFeaturesHumanDetection() ?: false
        // Human detection needs both the app's lab features flag and device support
        val apConfigLabFeatures = AppFeatures.USE_LAB_FEATURES
        LoggerFactory.getLogger(getJavaSimpleName())
            .debug("useLabFeature: $apConfigLabFeatures, supportLabFeaturesHumanDetection: $supportPlayFeatures")
        // Only the constructor sets the flag, so a later change in device support is not
        // reflected.
        supportHumanDetection.set(apConfigLabFeatures && supportPlayFeatures)
    }
}
