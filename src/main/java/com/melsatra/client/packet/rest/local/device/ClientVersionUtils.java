/*
 * Compares a device node's clientVersion against fixed thresholds to decide which features or
 * compatibility rules apply. Most checks are "at least this version" tests. isAppCompat is the
 * reverse: it passes when the device version does not exceed the given one.
 */
package com.melsatra.client.packet.rest.local.device;

public class ClientVersionUtils {

    /**
     * Threshold for supportIoT. A node with onIot set passes regardless of its version.
     */
    public static final int VERSION_SUPPORT_IOT = 100;
    // 102 disable share control
    public static final int VERSION_DISABLE_SHARE_CONTROL = 102;
    public static final int VERSION_SUPPORT_PLAY_V2 = 103;
    public static final int APP_COMPATIBLE_VERSION = 104;
    public static final int PNS_COMPATIBLE_VERSION = 1;

    // v3: support 7*24
    public static final int VERSION_SUPPORT_7x24H = 3;
    // v4: support function setting
    public static final int VERSION_PLATFORM_III = 4;

    /**
     * Returns true for a null device. Otherwise it is true when clientVersion <= version: with
     * version 104, a device at 103 passes and one at 105 fails.
     */
    public static boolean isAppCompat(NVLocalDeviceNode device, int version){
        if(null == device) {
            return true;
        }
        return device.clientVersion <= version;
    }

    /**
     * A null device yields false, unlike isAppCompat. Otherwise this delegates to the int
     * overload, so 103 and above qualify.
     */
    public static boolean supportPlayV2(NVLocalDeviceNode device) {
        return null != device && supportPlayV2(device.clientVersion);
    }

    public static boolean supportIoT(NVLocalDeviceNode device) {
        return device.onIot || device.clientVersion >= VERSION_SUPPORT_IOT;
    }

    /**
     * Compares the same clientVersion field against 4, so any value in the 100 range also passes.
     */
    public static boolean supportFunctionSettings(NVLocalDeviceNode device) {
        return device.clientVersion >= VERSION_PLATFORM_III;
    }

    public static boolean support7x24H(NVLocalDeviceNode device) {
        return device.clientVersion >= VERSION_SUPPORT_7x24H;
    }

    public static boolean isShareControlDisabled(int clientVer) {
        return clientVer >= VERSION_DISABLE_SHARE_CONTROL;
    }

    public static boolean supportPlayV2(int clientVer) {
        return clientVer >= VERSION_SUPPORT_PLAY_V2;
    }

}
