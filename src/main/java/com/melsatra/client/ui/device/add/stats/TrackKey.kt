/*
 * Holds the string keys for tracking events in the add-device flow and maps a router path to its
 * page-appearance key. Page keys are returned by keyOfRouterPath. The other keys name user choices
 * and outcomes, and getBindingDeviceFailedKey builds a key from a numeric code. Each page
 * constant's trailing path comment and its branch in the when-mapping are separate copies of the
 * same path, so a route change has to be made in both places.
 */
package com.melsatra.client.ui.device.add.stats

object TrackKey {
    // 用于从路由判断是哪个页面
    const val PAGE_DEVICE_INFO_APPEAR = "page_device_info_appear" // /AddDeviceV3/DeviceInfo
    const val PAGE_CONNECT_CABLE_APPEAR = "page_connect_cable_appear" // /AddDeviceV3/ConnectCable
    const val PAGE_LOCAL_FINDING_APPEAR = "page_local_finding_appear" // /AddDeviceV3/LocalFinding
    const val PAGE_INSTALLATION_APPEAR = "page_installation_appear" // /AddDeviceV3/Installation
    const val PAGE_CONFIRM_CONFIGURING_LIGHT_APPEAR = "page_confirm_configuring_light_appear" // /AddDeviceV3/LightStateConfirm
    const val PAGE_CONFIRM_CONFIGURING_MUSIC_APPEAR = "page_confirm_configuring_music_appear" // /AddDeviceV3/WiFiConfigMusicConfirm
    const val PAGE_POWER_ON_APPEAR = "page_power_on_appear" // /AddDeviceV3/PowerOn
    const val PAGE_CONNECT_ANTENNA_APPEAR = "page_connect_antenna_appear" // /AddDeviceV3/ConnectAntenna
    const val PAGE_WIFI_CONFIG_BUTTON_APPEAR = "page_wifi_config_button_appear" // /AddDeviceV3/WiFiConfiguration
    const val PAGE_CLOSE_TO_ROUTER_APPEAR = "page_close_to_router_appear" // /AddDeviceV3/CloseToRouter
    const val PAGE_SMARTLINK_APPEAR = "page_smartlink_appear" // /AddDeviceV3/SmartLink
    /**
     * Its path lies under /AddDeviceV3LiteHelp rather than /AddDeviceV3. It ends in /SmartLink
     * like the path of PAGE_SMARTLINK_APPEAR, so only the prefix tells the two apart.
     */
    const val PAGE_WIFI_CONFIG_BUTTON_AFTER_SMARTLINK_FAILED_APPEAR = "page_wifi_config_button_after_smartlink_failed_appear" // /AddDeviceV3LiteHelp/SmartLink
    const val PAGE_SCAN_WIFI_QRCODE_GUIDE_APPEAR = "page_scan_wifi_qrcode_guide_appear" // /AddDeviceV3/ScanWiFiQRCode
    const val PAGE_POWER_KIT_APPEAR = "page_power_kit_appear" // /AddDeviceV3/PowerKit
    const val PAGE_NAMING_DEVICE_APPEAR = "page_naming_device_appear" // /AddDeviceV3/NameDevice
    const val PAGE_ENTER_WIFI_PASSWORD_APPEAR = "page_enter_wifi_password_appear" // /AddDeviceV3/EnterWiFiPwd
    const val PAGE_SHOW_WIFI_QRCODE_APPEAR = "page_show_wifi_qrcode_appear" // /AddDeviceV3/ShowWiFiQRCode
    const val PAGE_ID_SCANNER_APPEAR = "page_id_scanner_appear" // /AddDeviceV3/DeviceIDScanner
    const val PAGE_BINDING_DEVICE_APPEAR = "page_binding_device_appear" // /AddDeviceV3/BindingDevice

    /**
     * Keys for the connection or configuration method chosen. They have no route, so
     * keyOfRouterPath never returns them.
     */
    const val SELECT_WIRED_CONNECTION_METHOD = "select_wired_connection_method"
    const val SELECT_WIFI_CONNECTION_METHOD = "select_wifi_connection_method"
    const val SELECT_QRCODE_CONFIG_METHOD = "select_qrcode_config_method"
    const val SELECT_SMARTLINK_CONFIG_METHOD = "select_smartlink_config_method"

    /**
     * Outcome keys for reading the MAC address, plus the SSID check.
     */
    const val GET_MAC_ADDRESS_SUCCESS = "get_mac_address_success"
    const val GET_MAC_ADDRESS_FAIL = "get_mac_address_fail"
    const val CHECK_WIFI_SSID = "check_wifi_ssid"

    /**
     * Whether the user reported hearing the sound after the Wi-Fi QR code was scanned.
     */
    const val SCAN_WIFI_QR_CODE_HEARD_DINGDONG = "scan_wifi_qr_code_heard_dingdong"
    const val SCAN_WIFI_QR_CODE_NO_DINGDONG = "scan_wifi_qr_code_no_dingdong"

    /**
     * SmartLink and router-connection outcomes: each reports either what the user heard, a
     * timeout, or that the device was found.
     */
    const val SMARTLINK_HEARD_CHIME = "smartlink_heard_chime"
    const val SMARTLINK_NO_CHIME = "smartlink_no_chime"
    const val SMARTLINK_TIMEOUT = "smartlink_timeout"
    const val CONNECT_TO_ROUTER_HEARD_CHEERFUL_MUSIC = "connect_to_router_heard_cheerful_music"
    const val CONNECT_TO_ROUTER_HEARD_SAD_MUSIC = "connect_to_router_heard_sad_music"
    const val CONNECT_TO_ROUTER_TIMEOUT = "connect_to_router_timeout"
    const val CONNECT_TO_ROUTER_FOUND_DEVICE = "connect_to_router_found_device"

    const val SKIP_NAMING_DEVICE = "skip_naming_device"

    /**
     * ID entry keys separate manual entry from scanning, and a correct ID from an incorrect one.
     */
    const val ENTER_ID_MANUALLY = "enter_id_manually"
    const val ENTER_CORRECT_ID = "enter_correct_id"
    const val ENTER_INCORRECT_ID = "enter_incorrect_id"
    const val SCANNED_CORRECT_ID = "scanned_correct_id"
    const val SCANNED_INCORRECT_ID = "scanned_incorrect_id"

    const val CONFIRMED_CONFIGURING = "confirmed_configuring"
    const val NOT_IN_CONFIGURING = "not_in_configuring"

    /**
     * Binding outcomes. Failures with a numeric code use getBindingDeviceFailedKey instead of a
     * fixed constant.
     */
    const val BINDING_DEVICE_LOCAL_FINDING_TIMEOUT = "binding_device_local_finding_timeout"
    const val BINDING_DEVICE_WAITING_ONLINE_TIMEOUT = "binding_device_waiting_online_timeout"
    const val BINDING_DEVICE_SUCCESS = "binding_device_success"
    const val BINDING_DEVICE_FAIL_NETWORK = "binding_device_fail_network"
    /**
     * Accepts any Int, so the set of keys is open-ended. For example, code 3 gives
     * binding_device_fail_3 and code -1 gives binding_device_fail_-1.
     */
    fun getBindingDeviceFailedKey(code: Int): String = "binding_device_fail_$code"

    const val CONFIRMED_POWER_ON = "confirmed_power_on"

    /**
     * Matches the whole path exactly and case-sensitively. Any other path, including one with a
     * trailing slash or a query part, yields the empty string, so an empty result marks a path
     * with no page key.
     */
    fun keyOfRouterPath(path: String): String {
        return when (path) {
            "/AddDeviceV3/DeviceInfo" -> PAGE_DEVICE_INFO_APPEAR
            "/AddDeviceV3/ConnectCable" -> PAGE_CONNECT_CABLE_APPEAR
            "/AddDeviceV3/LocalFinding" -> PAGE_LOCAL_FINDING_APPEAR
            "/AddDeviceV3/Installation" -> PAGE_INSTALLATION_APPEAR
            "/AddDeviceV3/LightStateConfirm" -> PAGE_CONFIRM_CONFIGURING_LIGHT_APPEAR
            "/AddDeviceV3/WiFiConfigMusicConfirm" -> PAGE_CONFIRM_CONFIGURING_MUSIC_APPEAR
            "/AddDeviceV3/PowerOn" -> PAGE_POWER_ON_APPEAR
            "/AddDeviceV3/ConnectAntenna" -> PAGE_CONNECT_ANTENNA_APPEAR
            "/AddDeviceV3/WiFiConfiguration" -> PAGE_WIFI_CONFIG_BUTTON_APPEAR
            "/AddDeviceV3/CloseToRouter" -> PAGE_CLOSE_TO_ROUTER_APPEAR
            "/AddDeviceV3/SmartLink" -> PAGE_SMARTLINK_APPEAR
            "/AddDeviceV3LiteHelp/SmartLink" -> PAGE_WIFI_CONFIG_BUTTON_AFTER_SMARTLINK_FAILED_APPEAR
            "/AddDeviceV3/ScanWiFiQRCode" -> PAGE_SCAN_WIFI_QRCODE_GUIDE_APPEAR
            "/AddDeviceV3/PowerKit" -> PAGE_POWER_KIT_APPEAR
            "/AddDeviceV3/NameDevice" -> PAGE_NAMING_DEVICE_APPEAR
            "/AddDeviceV3/EnterWiFiPwd" -> PAGE_ENTER_WIFI_PASSWORD_APPEAR
            "/AddDeviceV3/ShowWiFiQRCode" -> PAGE_SHOW_WIFI_QRCODE_APPEAR
            "/AddDeviceV3/DeviceIDScanner" -> PAGE_ID_SCANNER_APPEAR
            "/AddDeviceV3/BindingDevice" -> PAGE_BINDING_DEVICE_APPEAR
            else -> ""
        }
    }
}
