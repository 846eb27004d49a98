/*
 * Holds the navigation strings that screens are built from, grouped by feature, and a check that
 * tells whether a path is on a block list. Most values are slash paths whose first segment is a
 * group, such as /menu or /AddDeviceV3. Router.with passes such a string to ARouter, which
 * resolves it against registered routes, so a value here must equal the path its destination
 * registers, character for character. A few entries are not route paths at all: one action-style
 * name and two full web addresses.
 */
package com.melsatra.android.router

import com.melsatra.client.utils.StringUtils

object RouterPath {
    const val WEB_VIEW = "/app/web_view"

    const val HOME_PAGE = "/home/root"
    /**
     * This is a dotted action-style name, not a slash path, and ARouter expects route paths to
     * start with a slash.
     */
    const val ACTION_FORCE_LOGOUT = "com.melsatra.client.action.FORCE_LOGOUT"
    const val MENU_ACCOUNT = "/menu/account"
    const val MENU_ACCOUNT_V2 = "/menu/account_v2"
    const val MENU_DISCOVERY = "/menu/discovery"
    const val MENU_ALEXA = "/menu/alexa"
    const val MENU_MY_ORDER = "/menu/my_order"
    const val MENU_MORE = "/menu/more"
    const val MENU_MORE_V2 = "/menu/more_v2"
    const val MENU_FAQ_BY_ZENDESK = "/menu/faq_by_zendesk"
    const val MENU_FAQ_WITHOUT_ZENDESK = "/menu/faq_without_zendesk"
    /**
     * This and the next value are full web addresses rather than router paths, so
     * Router.with(path) cannot resolve them as routes.
     */
    const val MENU_FORUM = "https://forums.vendor.example"
    const val MENU_REVIEWER_PROGRAM = "https://vendor.example/pages/reviewerprogram?utm_source=androidapp"
    const val MENU_SUPPORT = "/menu/support"
    const val MENU_EVENT = "/menu/event"
    const val ACCOUNT_TERMS_OF_SERVICE = "/account/TermsOfService"


    //添加设备
    const val NV_ADD_DEV_PRODUCTS = "/AddDeviceV3/Products"
    const val NV_ADD_DEV_DEVICE_INFO = "/AddDeviceV3/DeviceInfo"
    const val NV_ADD_DEV_HELP_DOCUMENT = "/AddDeviceV3/HelpDocument"
    const val NV_ADD_DEV_INSTALLATION = "/AddDeviceV3/Installation"

    // Power On
    const val NV_ADD_DEV_POWER_ON = "/AddDeviceV3/PowerOn"
    const val NV_ADD_DEV_POWER_KIT = "/AddDeviceV3/PowerKit"
    const val NV_ADD_DEV_LIGHT_STATE_CONFIRM = "/AddDeviceV3/LightStateConfirm"
    const val NV_ADD_DEV_NAME = "/AddDeviceV3/NameDevice"

    // Connect Router
    const val NV_ADD_DEV_CONNECT_ROUTER = "/AddDeviceV3/LocalFinding"
    /**
     * The LiteHelp variants use AddDeviceV3LiteHelp as their first segment, so ARouter places them
     * in a separate group from the matching /AddDeviceV3 paths.
     */
    const val NV_ADD_DEV_CONNECT_ROUTER_LITE_HELP = "/AddDeviceV3LiteHelp/LocalFinding"

    // Connect AP

    const val NV_ADD_DEV_CONNECT_AP = "/AddDeviceV3/ConnectAP"
    const val NV_ADD_DEV_AP_WIFI_LIST = "/AddDeviceV3/APWiFiList"
    const val NV_ADD_DEV_AP_WIFI_CONFIG_RESULT = "/AddDeviceV3/APWiFiConfigResult"


    // Connect Antenna
    const val NV_ADD_DEV_CONNECT_ANTENNA = "/AddDeviceV3/ConnectAntenna"

    //Connect Cable
    const val NV_ADD_DEV_CONNECT_CABLE = "/AddDeviceV3/ConnectCable"

    //SMART Link
    const val NV_ADD_DEV_SMART_LINK = "/AddDeviceV3/SmartLink"
    const val NV_ADD_DEV_SMART_LINK_LITE_HELP = "/AddDeviceV3LiteHelp/SmartLink"

    // Show Case
    const val NV_ADD_DEV_SHOW_CASE_LITE = "/AddDeviceV3/CommonShawCaseLite"
    const val NV_ADD_DEV_SHOW_CASE = "/AddDeviceV3/CommonShawCase"

    /**
     * This uses the lower-case /addDevice group rather than /AddDeviceV3. Matching is on exact
     * text, so the two are separate groups.
     */
    const val ADD_CONFIG_OFFLINE_WIFI_STATUS = "/addDevice/wifi_offline_status"

    const val NV_ADD_DEV_CLOSE_TO_ROUTER = "/AddDeviceV3/CloseToRouter"

    const val NV_ADD_DEV_WIFI_CONFIGURATION = "/AddDeviceV3/WiFiConfiguration"
    const val NV_ADD_DEV_BINDING = "/AddDeviceV3/BindingDevice"

    const val NV_ADD_DEV_ENTER_WIFI_PWD = "/AddDeviceV3/EnterWiFiPwd"
    const val NV_ADD_DEV_SCAN_DEVICE_ID = "/AddDeviceV3/DeviceIDScanner"

    const val NV_ADD_DEV_SCAN_WIFI_QRCODE = "/AddDeviceV3/ScanWiFiQRCode"
    const val NV_ADD_DEV_OFFLINE_CONFIG = "/AddDeviceV3/CheckWiFiConfigurationResult"

    //lite help
    const val NV_ADD_DEV_QRCODE_WIFI_INFO_LITE_HELP = "/AddDeviceV3LiteHelp/ShowWiFiQRCode"

    const val NV_ADD_DEV_QRCODE_WIFI_INFO = "/AddDeviceV3/ShowWiFiQRCode"

    /**
     * This holds the same string as NV_ADD_DEV_ENTER_WIFI_PWD, so both names open one destination.
     * Changing only one of them splits them apart.
     */
    const val NV_ADD_DEV_INPUT_WIFI_INFO = "/AddDeviceV3/EnterWiFiPwd"

    const val NV_ADD_DEV_WIFI_CONFIG_MUSIC_CONFIRM = "/AddDeviceV3/WiFiConfigMusicConfirm"


    // Device Preference
    const val NV_DEVICE_PREFERENCE_DOORBELL_CHIME_DURATION = "/AppDevicePreference/DoorBellChimeDuration"
    /**
     * These sit among the device preference paths but use the /history and /AddDeviceV3 groups.
     * The group comes from a string's first segment, not from where the constant is declared.
     */
    const val MOTION_VIDEO_SETTINGS = "/history/motion_video_settings"
    const val NV_DEVICE_PREFERENCE_DOORBELL_CHIME_INTRO = "/AddDeviceV3/DevicePreference_DoorBellChimeIntro"
    const val CONTINUOUS_RECORD_CLOUD_SERVICE = "/device/7x24CloudService"

    const val LOTTIE_TEST = "/test/lottie"

    /**
     * Returns false as soon as StringUtils.isNullOrEmpty reports the path empty, without looking
     * at the list. Otherwise it returns true only for an exact, case-sensitive equal entry, with
     * no prefix matching, so an entry /menu/more would not cover /menu/more_v2.
     */
    @JvmStatic
    fun isInBlackList(path: String): Boolean {
        if (StringUtils.isNullOrEmpty(path)) {
            return false
        }

        return BLACK_LIST.any { it == path }

    }

    /**
     * As declared the array holds no entries, so every call to isInBlackList returns false until a
     * path is added here.
     */
    private val BLACK_LIST = arrayOf<String>()
}
