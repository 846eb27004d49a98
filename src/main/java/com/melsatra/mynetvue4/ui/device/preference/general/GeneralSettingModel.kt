/*
 * Holds the data-binding observables behind a device's general settings screen and fills them from
 * a device node. Construction calls initDeviceStatus and then updateDeviceStatus, so every flag
 * matches the node as soon as the model exists; calling updateDeviceStatus again refreshes it.
 * Most support flags copy the node's capability checks. A few come from locally stored preferences
 * (watermark, pin to top) or from app-wide AppFeatures switches. The only-human-notification flag
 * is worked out from private human-detection fields, and it is recomputed whenever
 * updateDeviceStatus or setAdvancedHumanDetectionEnabled changes those fields.
 */
package com.melsatra.mynetvue4.ui.device.preference.general

import android.content.Context

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.melsatra.client.packet.preference.NvCameraGeneralPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl
import com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

import org.slf4j.LoggerFactory

/**
 * Binds the shared preference template to NvCameraGeneralPreference; the device node passed in is
 * handed straight to the template.
 */
class GeneralSettingModel(context: Context, device: NVLocalDeviceNode) : PreferenceModelTpl<NvCameraGeneralPreference>(device) {

    companion object {
        private val LOG = LoggerFactory.getLogger(GeneralSettingModel::class.java.simpleName)
    }
    @JvmField var doorbellNotificationOn      = ObservableBoolean(false)
    @JvmField var motionNotificationOn        = ObservableBoolean(false)
    @JvmField var onlyHumanNotificationOn     = ObservableBoolean(false)
    @JvmField var speakerVolume               = ObservableInt(0)
    @JvmField var wifiSsid                    = ObservableField<String>()

    @JvmField var nightVisionMode             = ObservableField<String>()
    @JvmField var infoBadge                   = ObservableField<String>("1")

    @JvmField var newFirmwarePrepared         = ObservableBoolean(false)

    /**
     * Starts as true, then is replaced in updateDeviceStatus by the stored watermark preference,
     * which also falls back to true.
     */
    @JvmField var enableWatermark             = ObservableBoolean(true)
    @JvmField var pinnedAtTop                 = ObservableBoolean(false)
    @JvmField var flip                        = ObservableBoolean(false)
    @JvmField var ldc                         = ObservableBoolean(false)
    @JvmField var sleep                       = ObservableBoolean(false)
    var top                         = ObservableBoolean(false)
    @JvmField var statusLight                 = ObservableBoolean(false)
    @JvmField var startUpTone                 = ObservableBoolean(false)

    @JvmField var tfCardStatus                = ObservableField<String>("")

    @JvmField var videoCodecH265Enabled       = ObservableBoolean(false)
    /**
     * This is a plain Boolean rather than an observable, so layouts are not refreshed when it
     * changes.
     */
    var waitingForVideoCodecResponse= false
    // 1 when H.265 is enabled, otherwise 0
    val videoCodec: Int get() = if (videoCodecH265Enabled.get()) 1 else 0

    @JvmField var owner                       = ObservableBoolean(false)
    @JvmField var lanDevice                   = ObservableBoolean(false)
    @JvmField var supportIoT                  = ObservableBoolean(false)
    @JvmField var supportVideo                = ObservableBoolean(false)
    @JvmField var supportDoorbellNotification = ObservableBoolean(false)
    @JvmField var supportMotionNotification   = ObservableBoolean(false)

    @JvmField var supportSpeakerVolume        = ObservableBoolean(false)
    @JvmField var supportLightTimer           = ObservableBoolean(false)
    @JvmField var supportLightSetting         = ObservableBoolean(false)
    @JvmField var supportDoorbellPreference   = ObservableBoolean(false)
    @JvmField var supportFlip                 = ObservableBoolean(false)
    @JvmField var supportCodecsSwitch         = ObservableBoolean(false)
    @JvmField var supportLDC                  = ObservableBoolean(false)
    @JvmField var supportSleep                = ObservableBoolean(false)
    @JvmField var supportSetStatusLight       = ObservableBoolean(false)
    @JvmField var supportSetStartUpTone       = ObservableBoolean(false)
    @JvmField var supportSetNightVisionMode   = ObservableBoolean(false)
    @JvmField var supportWatermarkControl     = ObservableBoolean(false)
    @JvmField var supportWiFiConfig           = ObservableBoolean(false)
    @JvmField var supportTFCard               = ObservableBoolean(false)
    @JvmField var supportReboot               = ObservableBoolean(false)
    /**
     * Unlike the other support flags this defaults to true; updateDeviceStatus then replaces it
     * with the AppFeatures switch.
     */
    @JvmField var supportPinDeviceToTop       = ObservableBoolean(true)
    @JvmField var supportLabFeatures          = ObservableBoolean(false)
    @JvmField var supportOnlyHumanNotification= ObservableBoolean(false)
    /**
     * These four fields are not bound to the layout; they only feed updateOnlyHumanNotification.
     */
    private var supportHumanDetection           = false
    private var supportAdvancedHumanDetection   = false
    private var isHumanDetectionEnabled         = false
    private var isAdvancedHumanDetectionEnabled = false

    /**
     * Runs after every property initializer above it, because Kotlin runs initializers in
     * declaration order; moving this block above the fields would let the status methods meet
     * uninitialised observables.
     */
    init {
        initDeviceStatus(context, device)
        updateDeviceStatus(context, device)
    }

    override fun initDeviceStatus(context: Context, device: NVLocalDeviceNode) {
        super.initDeviceStatus(context, device)
        // Fills in the card status text with a status argument of 0 before any real card status is
        // known, replacing the empty-string default.
        tfCardStatus.set(TFCardUtils.getStatusTip(context, 0))
    }

    override fun updateDeviceStatus(context: Context, node:NVLocalDeviceNode) {
        super.updateDeviceStatus(context, node)

        // A device counts as a LAN device exactly when its deviceID is 0.
        lanDevice.set(node.deviceID == 0L)
        owner.set(node.isOwned)

        supportIoT.set(node.supportVersionIoT())
        supportDoorbellNotification.set(node.supportDoorbellNotification())
        supportMotionNotification.set(node.supportMotionNotification())

        supportSpeakerVolume.set(node.supportIPCVolumeControl())
        supportLightTimer.set(   node.supportLightTimerControl())
        // The light settings entry shows if the node supports any one of brightness, timer or PIR
        // light settings.
        supportLightSetting.set( node.supportLightBrightness() || node.supportLightTimer() || node.supportLightPirSetting())
        // The doorbell preference entry shows if the node has a chime or supports non-IPC volume
        // control.
        supportDoorbellPreference.set(node.supportChime() || node.supportNonIPCVolumeControl())

        supportFlip.set(node.supportFlip())
        supportCodecsSwitch.set(                 node.supportVideoCodecSwitchV1())
        supportLDC.set(node.supportLDC())
        supportSleep.set(node.supportSleep())
        supportSetNightVisionMode.set(node.supportSetNightVisionMode())

        supportSetStartUpTone.set( node.supportSetStartUpTone())
        supportSetStatusLight.set( node.supportSetStatusLight())
        supportVideo.set(node.supportVideo())
        enableWatermark.set(PreferencesUtils.isWaterMarkEnabled(context, node, true))
        pinnedAtTop.set(PreferencesUtils.isPinnedAtTop(context, node))
        // Wi-Fi configuration is offered only to owners, and it reads owner as set a few lines
        // above, so that line must stay first.
        supportWiFiConfig.set(owner.get())
        supportTFCard.set(node.supportTFCard())
        supportReboot.set(node.supportRemoteReboot())

        // These fields must be assigned before updateOnlyHumanNotification runs. The advanced
        // enabled state is not read from the node here; it changes only through
        // setAdvancedHumanDetectionEnabled.
        supportHumanDetection               = node.supportHumanDetection()
        isHumanDetectionEnabled             = node.humanDetectionEnabled
        supportAdvancedHumanDetection       = node.supportAdvancedHumanDetection()
        updateOnlyHumanNotification()

        // Both flags default to true in case reading AppFeatures throws. If the first read throws,
        // both stay true; if only the second throws, pinToTop keeps the value it read and
        // labFeatures stays true.
        var pinToTop = true
        var labFeatures = true
        try {
            pinToTop = AppFeatures.USE_PIN_TO_TOP_DEVICE_PREFERENCE
            labFeatures = AppFeatures.USE_LAB_FEATURES
        }catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
        supportPinDeviceToTop.set(pinToTop)
        supportLabFeatures.set(labFeatures)
    }

    /**
     * Stores the advanced human-detection enabled state supplied from outside the node and
     * recomputes the derived notification flag.
     */
    fun setAdvancedHumanDetectionEnabled(enabled: Boolean) {
        isAdvancedHumanDetectionEnabled = enabled
        updateOnlyHumanNotification()
    }

    private fun updateOnlyHumanNotification() {
        if (supportHumanDetection) {
            isHumanDetectionEnabled
        }
        if (supportAdvancedHumanDetection) {
            isAdvancedHumanDetectionEnabled
        }
        LOG.debug("HumanDetection: support:${supportHumanDetection}, enabled:${isHumanDetectionEnabled}")
        LOG.debug("AwsHumanDetection: support:${supportAdvancedHumanDetection}, enabled:${isAdvancedHumanDetectionEnabled}")
        // The flag is true when either kind of human detection is supported, whether or not it is
        // enabled; the enabled states are only written to the debug log.
        supportOnlyHumanNotification.set(supportHumanDetection || supportAdvancedHumanDetection)
    }
}
