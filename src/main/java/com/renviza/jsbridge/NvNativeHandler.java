/*
 * Contract for the native side of a JavaScript bridge. It lists the operations a page may call:
 * identity and signature headers, opening URLs or routes, QR scanning, location, dialogs and
 * key-value storage. It also holds the constants and callback interfaces these operations use.
 */
package com.renviza.jsbridge;

import com.renviza.jsbridge.pojo.NvJsGeoLocation;
import com.renviza.jsbridge.pojo.NvJsRouterConfig;
import com.renviza.jsbridge.pojo.NvJsUserInfo;

import java.util.Map;

public interface NvNativeHandler {
    String getUDID();
    String getUCID();
    NvJsUserInfo getUserInfo();
    Map<String, Object> getSignatureHeaders();
    void openUrlWithWebView(String url);
    void openUrlWithWebBrowser(String url);
    void openRouter(NvJsRouterConfig config);
    void scanQRCode(NvJsQRCodeCallback callback);
    void getGeoLocation(NvJsGeoLocationCallback callback);
    void showAlert(String title, String message, String button);
    void showLoading();
    void hideLoading();
    /**
     * By the constants below, type is 0 for the in-memory cache or 1 for preferences.
     */
    void saveData(String key, String data, int type);
    String readData(String key, int type);
    void concatSupport();

    String PREF_CACHE_KEY_PREFIX = "JsPrefStorage_";
    String PREF_CACHE_DEFAULT_VALUE = "{}";
    String ROUTER_METHOD_PUSH = "push";
    String ROUTER_METHOD_PRESENT = "present";
    String ROUTER_METHOD_SUBMIT = "submit";
    int STORAGE_TYPE_MEM_CACHE = 0;
    int STORAGE_TYPE_PREFERENCE_CACHE = 1;

    /**
     * Scanning and location return their results later through these single-method callbacks, not
     * as return values.
     */
    interface NvJsQRCodeCallback {
        void onNativeGetQRCode(String qrcode);
    }

    interface NvJsGeoLocationCallback {
        void onNativeGetGeoLocation(NvJsGeoLocation geoLocation);
    }
}
