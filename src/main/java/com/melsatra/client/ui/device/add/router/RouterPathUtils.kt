/*
 * Maps add-device router paths to the paths actually shown, per device model, and holds shared
 * route and help-document constants. `transform` fills a model-to-transformer table on its first
 * call, then looks up the model's lambda. If the model has no entry it falls back to the "Generic"
 * entry, and an empty model yields null. The two registered models share one mapping: listed pages
 * pass through unchanged, Lite variants are redirected, cloud-service keys collapse to one page,
 * and unknown paths go to a showcase page.
 */
package com.melsatra.client.ui.device.add.router

import android.text.TextUtils
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object RouterPathUtils {
    private val LOG: Logger = LoggerFactory.getLogger(RouterPathUtils::class.java.simpleName)

    const val HELP_DOCUMENT_FOOTPRINT = "Help.Document"
    const val INSTRUCTIONS_DOCUMENT_FOOTPRINT = "Instructions.Document"
    const val HELPS_OFFLINE = "Offline"

    const val DOCS_CONTINUOUS_RECORD = "continuous-record"
    const val PATH_SYSTEM_WIFI_SETTINGS = "/SystemWiFiSettings"
    const val ACTION_WIFI_CONFIGURATION = "@router(/AddDeviceV3/WiFiConfiguration)"
    const val ACTION_SHOW_DEVICE_INFO = "@router(/AddDeviceV3/DeviceInfo)"
    const val ACTION_START_UP_DEFAULT = "/AddDeviceV3/ScanDeviceID"
    /**
     * Builds a new one-element list on every access.
     */
    @JvmStatic
    val specialHelpsDirs: List<String>
        get() = listOf(HELPS_OFFLINE)

    const val BUY_CLOUD_SERVICE = "buy"
    const val TRIAL_CLOUD_SERVICE = "trial"
    const val SPECIAL_PATH_CONTINUOUS_RECORD_SERVICE = "7x24CloudService"
    const val PATH_SUPPORT = "/Support"

    const val HELP_DOCUMENT_URL_BACKSPACE_TAG = "back"
    const val HELP_DOCUMENT_URL_REFRESH_TAG = "refresh"
    const val HELP_DOCUMENT_URL_TAG = "#router="
    const val HELP_DOCUMENT_URL_ZENDESK_TAG = "zendesk"

    const val INSTRUCTIONS_DOCUMENTS_DIR = "ui/instructions/index.html"

    /**
     * Empty until the first `transform` call, so its emptiness doubles as the not-yet-initialised
     * flag; only `setup` writes to it.
     */
    private val TRANSFORMER_MAP: MutableMap<String, (String) -> String> = HashMap()

    @JvmStatic
    fun transform(model: String?, path: String): String? {
        if (TextUtils.isEmpty(model)) {
            LOG.warn("failed to transform path:{} for invalid category", path)
            return null
        }

        // The outer check skips the lock once the table is filled; the inner check stops a thread
        // that waited on the lock from running `init` a second time.
        if (TRANSFORMER_MAP.isEmpty()) {
            synchronized(TRANSFORMER_MAP) {
                if (TRANSFORMER_MAP.isEmpty()) {
                    init()
                }
            }
        }

        // With model "Other_IndoorCam" and path "buy", the lambda returns
        // "/device/7x24CloudService". A model such as "Renviza_II" has no key here, so it logs a
        // warning and uses the Generic entry, which gives the same result.
        val transformer: ((String) -> String)? = TRANSFORMER_MAP[model]
        if (null == transformer) {
            LOG.warn("transformer not found for model:{}, path:{}", model, path)
            val fallback = TRANSFORMER_MAP["Generic"]
            if (null != fallback) {
                return fallback(path)
            }
            return null
        }

        return transformer(path)
    }



    private fun init() {
        // Labelled so the empty-path branch can return early and leave "" unchanged. Lite paths
        // are redirected: "/AddDeviceV3/Lite/SmartLink" becomes "/AddDeviceV3/SmartLink", and
        // "/AddDeviceV3/LiteHelp/SmartLink" becomes "/AddDeviceV3LiteHelp/SmartLink". Any path not
        // listed, such as "/Foo", becomes "/AddDeviceV3/CommonShawCase".
        val commonTransformer =  fn@ { path: String ->
            when (path) {
                "" -> return@fn path // for empty path
                // Buying, trial and continuous-record keys all open the same cloud-service page.
                BUY_CLOUD_SERVICE, TRIAL_CLOUD_SERVICE, SPECIAL_PATH_CONTINUOUS_RECORD_SERVICE -> "/device/7x24CloudService"
                "/AddDeviceV3/ConnectAP" -> path
                "/AddDeviceV3/CheckWiFiConfigurationResult" -> path
                "/AddDeviceV3/DeviceIDScanner" -> path
                "/AddDeviceV3/DevicePreference_DoorBellChimeIntro" -> path
                "/AppDevicePreference/DoorBellChimeDuration" -> path
                "/AddDeviceV3/DeviceInfo" -> path
                "/AddDeviceV3/BindingDevice" -> path
                "/AddDeviceV3/APWiFiConfigResult" -> path
                "/AddDeviceV3/APWiFiList" -> path
                "/AddDeviceV3/EnterWiFiPwd" -> path
                "/AddDeviceV3/ShowWiFiQRCode" -> path
                "/AddDeviceV3/SmartLink" -> path
                "/AddDeviceV3/LocalFinding" -> path
                "/AddDeviceV3/NameDevice" -> path
                "/AddDeviceV3/Lite/LocalFinding" -> {
                    "/AddDeviceV3/LocalFinding"
                }
                "/AddDeviceV3/LiteHelp/LocalFinding" -> {
                    "/AddDeviceV3LiteHelp/LocalFinding"
                }
                "/AddDeviceV3/LiteHelp/SmartLink" -> {
                    "/AddDeviceV3LiteHelp/SmartLink"
                }
                "/AddDeviceV3/Lite/SmartLink" -> {
                    "/AddDeviceV3/SmartLink"
                }
                "/AddDeviceV3/Lite/ShowWiFiQRCode" -> {
                    "/AddDeviceV3/ShowWiFiQRCode"
                }
                "/AddDeviceV3/LiteHelp/ShowWiFiQRCode" -> {
                    "/AddDeviceV3LiteHelp/ShowWiFiQRCode"
                }
                "/AddDeviceV3/Lite/PowerOn", "/AddDeviceV3/Lite/ScanWiFiQRCode", "/AddDeviceV3/Lite/ScanDeviceID",
                "/AddDeviceV3/Lite/WiFiConfiguration", "/AddDeviceV3/LiteHelp/WiFiConfiguration" -> {
                    "/AddDeviceV3/CommonShawCaseLite"
                }
                "Help.Document" -> HELP_DOCUMENT_FOOTPRINT
                else -> "/AddDeviceV3/CommonShawCase"
            }
        }

        setup(mutableListOf("Generic"), commonTransformer)
        // Wraps the shared lambda, so this model maps every path exactly as Generic does.
        setup(listOf("Other_IndoorCam"), { path: String -> commonTransformer(path) })
    }

    /**
     * A product registered twice keeps only the transformer from the later call.
     */
    private fun setup(products: List<String>, transformer: (String) -> String) {
        products.forEach { product ->
            TRANSFORMER_MAP[product] = transformer
        }
    }

    @JvmStatic
    val otherIndoorProducts: Array<String>
        get() = arrayOf("Renviza_II", "Renviza_III", "Renviza_Panoramic")

    @JvmStatic
    fun parseSoundName(file: String): String {
        // Removes every ".aac" occurrence, not only a trailing one, so "bell.aac" gives "bell".
        return file.replace(".aac", "")
    }

    @JvmStatic
    fun isSpecialRouterPath(routerPath: String?): Boolean {
        // Null or empty input counts as not special.
        if (TextUtils.isEmpty(routerPath))
            return false

        // Only an exact match against one of these four keys returns true.
        return (routerPath in listOf(
            SPECIAL_PATH_CONTINUOUS_RECORD_SERVICE,
            BUY_CLOUD_SERVICE,
            TRIAL_CLOUD_SERVICE,
            HELPS_OFFLINE
        ))
    }
}
