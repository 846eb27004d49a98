/*
 * Maps each JavaScript-facing bridge method name to an enum constant, and turns an incoming name
 * string back into its constant.
 */
package com.renviza.jsbridge

import android.text.TextUtils

enum class NvJsMethod constructor(val MTH_NAME: String) {
    IS_APP_INTERNAL("isAppInternal"),
    GET_UDID("getUDID"),
    GET_UCID("getUCID"),
    OPEN_URL_WITH_EXTERNAL_BROWSER("openURLWithExternalBrowser"),
    OPEN_URL_WITH_WEB_VIEW("openURLWithWebView"),
    CONTACT_SUPPORT("contactSupport"),
    SHOW_ALERT("showAlert"),
    SHOW_LOADING("showLoading"),
    HIDE_LOADING("hideLoading"),
    OPEN_ROUTER("openRouter"),
    GET_USER_INFO("getUserInfo"),
    GET_SINGNATURE_HEADERS("getSignatureHeaders"),
    SAVE_DATA("saveData"),
    READ_DATA("readData"),
    SCAN_QRCODE("scanQRCode"),
    GET_GEO_LOCATION("getGPSLocation"),
    EXEC_COUNT_DOWN_TASK("executeCountDownTask"),
    AJAX_REQUEST("onAjaxRequest");

    companion object {

        @JvmStatic
        fun parse(methodName: String): NvJsMethod? {
            // An empty name returns null without scanning the constants.
            if (TextUtils.isEmpty(methodName)) {
                return null
            }

            // This is a linear, case-sensitive match on MTH_NAME. For example, "getGPSLocation"
            // yields GET_GEO_LOCATION, and "GetUDID" yields null.
            for (method in NvJsMethod.values()) {
                if (method.MTH_NAME == methodName) {
                    return method
                }
            }

            // Unknown names return null instead of throwing, unlike valueOf, which matches
            // constant names.
            return null
        }
    }
}
