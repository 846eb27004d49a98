/*
 * Classifies camera devices by product codes embedded in their firmware string, with some checks
 * falling back to ability flags on the device node. A product ID is characters 2 to 5 of the
 * firmware and a full ID is characters 0 to 5; each firmware check compares one of these against
 * fixed code strings. Overloads taking an NVLocalDeviceNode return false for a null node and
 * otherwise delegate to the string form using its current firmware. The deprecated checks at the
 * end test serial-number prefixes instead of firmware.
 */
package com.melsatra.client.packet.camera.utils;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

public class NvCameraFirmwareUtils {

    public static boolean isDoorBell(NVLocalDeviceNode device) { return (null != device && isDoorBell(device.getCurrentFirmware())); }

    public static boolean isCameraIII(NVLocalDeviceNode device) { return (null != device && isCameraIII(device.getCurrentFirmware())); }

    public static boolean isCameraII(NVLocalDeviceNode device) { return (null != device && isCameraII(device.getCurrentFirmware())); }

    /**
     * Requires at least seven characters, so a six-character firmware returns null even though the
     * substring would fit. For example, "XY0011Z" yields "0011". A null result makes every
     * literal.equals check below return false.
     */
    private static String getProductID(final String firmware) {
        if (null == firmware || firmware.length() <= 6) {
            return null;
        }
        return firmware.substring(2, 6);
    }

    /**
     * Uses the same length rule as getProductID. "XY0011Z" yields "XY0011", so full-ID checks also
     * depend on the two leading characters.
     */
    private static String getProductFullID(final String firmware) {
        if (null == firmware || firmware.length() <= 6) {
            return null;
        }
        return firmware.substring(0, 6);
    }

    /**
     * Matches if either the product ID or the full ID fits. The early null return gives the same
     * false result the helpers' null would produce.
     */
    public static boolean isCameraII(String firmware) {
        if (null == firmware) {
            return false;
        }
        final String productID     = getProductID(firmware);
        final String productFullID = getProductFullID(firmware);
        return "0006".equals(productID) ||
                "0208".equals(productID) ||
                "010008".equals(productFullID);
    }

    /**
     * Has no null check of its own. It relies on the helpers returning null for null or short
     * firmware, which makes all three comparisons false.
     */
    public static boolean isCameraIII(String firmware) {
        final String productID     = getProductID(firmware);
        final String productFullID = getProductFullID(firmware);

        return "0011".equals(productID) ||
                "080008".equals(productFullID) ||
                "080009".equals(productFullID) ;
    }

    /**
     * Compares only the product ID, so the two leading characters of the firmware have no effect
     * on the result.
     */
    public static boolean isDoorBell(String firmware) {
        final String productID     = getProductID(firmware);
        return "0109".equals(productID) ||
                "0401".equals(productID) ||
                "0111".equals(productID) ||
                "0112".equals(productID) ||
                "0113".equals(productID) ||
                "0114".equals(productID) ||
                "0115".equals(productID);
    }

    /**
     * "0108" is also the product ID that isCameraPT reports as pan-tilt regardless of the PTZ
     * flag.
     */
    public static boolean isCameraE(String firmware) {
        final String productID     = getProductID(firmware);
        return "0108".equals(productID) ||
                "0201".equals(productID) ||
                "0202".equals(productID) ||
                "0203".equals(productID) ||
                "0500".equals(productID);
    }
    
    /**
     * Each private helper below compares the product ID with one code. Several codes overlap the
     * public checks, such as "0006" with isCameraII, "0011" with isCameraIII and "0109" with
     * isDoorBell.
     */
    private static boolean isRenvizaI(String firmware) {
        final String productID     = getProductID(firmware);
        return "0005".equals(productID);
    }
    
    private static boolean isRenvizaIIV1(String firmware) {
        final String productID     = getProductID(firmware);
        return "0006".equals(productID);
    }
    
    private static boolean isRenvizaIIV2(String firmware) {
        final String productID     = getProductID(firmware);
        return "0008".equals(productID);
    }

    private static boolean isAwoxCamLight(String firmware) {
        final String productID     = getProductID(firmware);
        return "0009".equals(productID);
    }
    
    private static boolean isDorelSafety1st(String firmware) {
        final String productID     = getProductID(firmware);
        return "0010".equals(productID);
    }
    
    private static boolean isTCLRenvizaIII(String firmware) {
        final String productID     = getProductID(firmware);
        return "0011".equals(productID);
    }
    
    private static boolean isRenvizaIII(String firmware) {
        final String productID     = getProductID(firmware);
        return "0108".equals(productID);
    }
    
    private static boolean isSelnoFen(String firmware) {
        final String productID     = getProductID(firmware);
        return "0109".equals(productID);
    }
    
    private static boolean isNightWatcher(String firmware) {
        final String productID     = getProductID(firmware);
        return "0110".equals(productID);
    }
    
    private static boolean isComdiy(String firmware) {
        final String productID     = getProductID(firmware);
        return "0111".equals(productID);
    }
    
    private static boolean isRintercom(String firmware) {
        final String productID     = getProductID(firmware);
        return "0112".equals(productID);
    }

    public static boolean isCameraE(NVLocalDeviceNode device) { return (null != device && isCameraE(device.getCurrentFirmware())); }

    public static boolean isCameraLight(NVLocalDeviceNode device) {
        if (null == device) {
            return false;
        }
        return device.supportLightControl();
    }
    
    /**
     * A product ID of "0108" is reported as pan-tilt even without the node's PTZ ability. Any
     * other firmware, including null, defers to supportPTZ.
     */
    public static boolean isCameraPT(NVLocalDeviceNode device) {
        if (null == device) {
            return false;
        }

        if (device.getCurrentFirmware() == null) {
            return device.supportPTZ();
        }

        if ("0108".equals(getProductID(device.getCurrentFirmware()))) {
            return true;
        }
        return device.supportPTZ();
    }
    
    @Deprecated
    public static boolean isCameraI(String firmware) {
        if (null == firmware) {
            return false;
        }
        final String productID     = getProductID(firmware);
        return "0005".equals(productID);
    }

    /**
     * Firmware code "0009" is consulted only when the node has no ability string. Once an ability
     * string is present, the firmware is ignored.
     */
    public static boolean canLight(NVLocalDeviceNode device) {
        if (null == device) {
            return false;
        }
        if(device.ability == null) {
            return isAwoxCamLight(device.getCurrentFirmware());
        } else {
            return device.supportLightControl();
        }
    }

    /**
     * These serial checks do not guard against null, so a null serialNumber throws
     * NullPointerException. isCameraENumeber and isCameraPTNumeber test the same prefix, so a
     * serial matching one matches both.
     */
    @Deprecated
    public static boolean isCameraIINumeber(String serialNumber) {
        return serialNumber.startsWith("0203");
    }

    @Deprecated
    public static boolean isCameraENumeber(String serialNumber) {
        return serialNumber.startsWith("0409");
    }

    @Deprecated
    public static boolean isCameraPTNumeber(String serialNumber) {
        return serialNumber.startsWith("0409");
    }

    @Deprecated
    public static boolean isCameraIIINumeber(String serialNumber) {
        return serialNumber.startsWith("0408");
    }

    @Deprecated
    public static boolean isSelnofenNumeber(String serialNumber) {
        return serialNumber.startsWith("0811") ||
                serialNumber.startsWith("0711");
    }
}
