/*
 * Static helpers. The validators return int codes and check null first, then length bounds, then
 * pattern. Firmware strings are parsed at fixed character positions, and other helpers build
 * slash-separated storage keys, make and classify camera IDs, convert ints to and from
 * little-endian bytes, join and split on semicolons, and create folders. The regex patterns are
 * compiled once from BusinessConstants and shared by all calls.
 */
package com.melsatra.client.packet.rest.business.util;

import com.google.common.base.Joiner;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.MD5Utils;

import java.io.File;
import java.util.regex.Pattern;

public class NVBusinessUtil {
    /**
     * Validators return OK (0) on success and ERR (1) for null input; any other code names the
     * first check that failed.
     */
    public static final int OK = 0;
    public static final int ERR = 1;
    public static final int ERR_USERNAME_TOO_SHORT = 2;
    public static final int ERR_USERNAME_TOO_LONG = 3;
    public static final int ERR_USERNAME_INVALID_FORMAT = 4;
    public static final int ERR_PASSWORD_TOO_SHORT = 5;
    public static final int ERR_PASSWORD_TOO_LONG = 6;
    public static final int ERR_EMAIL_TOO_SHORT = 7;
    public static final int ERR_EMAIL_TOO_LONG = 8;
    public static final int ERR_EMAIL_INVALID_FORMAT = 9;
    public static final int ERR_CAMERANAME_TOO_SHORT = 10;
    public static final int ERR_CAMERANAME_TOO_LONG = 11;
    public static final int ERR_CAMERAID_TOO_SHORT = 12;
    public static final int ERR_CAMERAID_TOO_LONG = 13;

    /**
     * Compiled once when the class loads; Pattern instances are immutable and can be matched from
     * several threads at once.
     */
    private static final Pattern usernameP = Pattern.compile(BusinessConstants.NV_USERNAME_PATTERN);
    private static final Pattern emailP = Pattern.compile(BusinessConstants.NV_EMAIL_PATTERN);
    private static final Pattern passwordP = Pattern.compile(BusinessConstants.NV_PASSWORD_PATTERN);

    /**
     * Applies only the six-or-more-character pattern, separate from validatePassword's length
     * check; null returns false.
     */
    public static boolean validatePasswordPattern(String passwd) {
        return validatePattern(passwd, passwordP );
    }

    private static boolean validatePattern(String src, Pattern p) {
        if (src != null && p != null) return p.matcher( src ).matches();
        return false;
    }

    /**
     * Checks run in order, so the shortest failing rule wins: "a!" returns ERR_USERNAME_TOO_SHORT,
     * not ERR_USERNAME_INVALID_FORMAT.
     */
    public static int validateUsername(String username) {
        if(username==null)
            return ERR;
        if(username.length()<BusinessConstants.NV_USERNAME_MIN_LENGTH)
            return ERR_USERNAME_TOO_SHORT;
        if(username.length()>BusinessConstants.NV_USERNAME_MAX_LENGTH)
            return ERR_USERNAME_TOO_LONG;
        if(!usernameP.matcher(username).matches())
            return ERR_USERNAME_INVALID_FORMAT;
        else
            return OK;
    }

    /**
     * Checks only the 8-character minimum, so a 25-character password still returns OK.
     */
    public static int validatePassword(String password) {
        if(password==null)
            return ERR;
        if(password.length()<BusinessConstants.NV_PASSWORD_MIN_LENGTH)
            return ERR_PASSWORD_TOO_SHORT;
        else
            return OK;
    }

    /**
     * Same order as validateUsername: "a@b" has length 3 and returns ERR_EMAIL_TOO_SHORT before
     * the pattern is tried.
     */
    public static int validateEmail(String email) {
        if (email == null)
            return ERR;
        if (email.length() < BusinessConstants.NV_EMAIL_MIN_LENGTH)
            return ERR_EMAIL_TOO_SHORT;
        if (email.length() > BusinessConstants.NV_EMAIL_MAX_LENGTH)
            return ERR_EMAIL_TOO_LONG;
        if (!emailP.matcher(email).matches())
            return ERR_EMAIL_INVALID_FORMAT;
        else
            return OK;
    }

    /**
     * Length only, with no character check; "" returns ERR_CAMERAID_TOO_SHORT because the minimum
     * is 1.
     */
    public static int validateCameraID(String camID) {
        if (camID == null)
            return ERR;
        if (camID.length() < BusinessConstants.NV_CAMERAID_MIN_LENGTH)
            return ERR_CAMERAID_TOO_SHORT;
        if (camID.length() > BusinessConstants.NV_CAMERAID_MAX_LENGTH)
            return ERR_CAMERAID_TOO_LONG;
        else
            return OK;
    }

    /**
     * Same length-only rule as the camera ID, using the camera name bounds of 1 to 20.
     */
    public static int validateCameraName(String camName) {
        if (camName == null)
            return ERR;
        if (camName.length() < BusinessConstants.NV_CAMERANAME_MIN_LENGTH)
            return ERR_CAMERANAME_TOO_SHORT;
        if (camName.length() > BusinessConstants.NV_CAMERANAME_MAX_LENGTH)
            return ERR_CAMERANAME_TOO_LONG;
        else
            return OK;
    }

    /**
     * Keeps the last ten digits of the current millisecond time, zero-padded; 12345678901234 gives
     * "NVPCAM5678901234". Two calls in the same millisecond give the same ID.
     */
    public static String makePhoneCameraID() {
        return BusinessConstants.PHONE_CAMERA_ID_PREFIX
               + String.format("%010d", System.currentTimeMillis() % 10000000000l);
    }

    public static boolean isPhoneCamera(String cameraID) {
        if (cameraID == null)
            return false;
        return cameraID.startsWith(BusinessConstants.PHONE_CAMERA_ID_PREFIX);
    }

    public static boolean isNVRBox(String cameraID) {
        if (cameraID == null)
            return false;
        return cameraID.startsWith("03");
    }

    /**
     * A null node gives 0; otherwise the node's current firmware string is parsed below.
     */
    public static int getCameraRomVerNum(NVLocalDeviceNode localDeviceNode) {
        if(null == localDeviceNode) {
            return 0;
        }
        return getCameraRomVerNum(localDeviceNode.getCurrentFirmware());
    }
    /**
     * Firmware strings are 10 characters long, and these parsers read fixed slices. With
     * "1200150023", version is chars 0-2 giving 12, branch is 2-6 giving 15, and build is 6-10
     * giving 23. A null, short or non-numeric string is caught and yields 0.
     */
    public static int getCameraRomVerNum(String CurrentFirm) {
        int retVal = 0;
        try {
            retVal = Integer.parseInt(CurrentFirm.substring(0, 2));
        } catch (Exception e) {
        }
        return retVal;
    }

    public static int getCameraRomBranchNum(String CurrentFirm) {
        int retVal = 0;
        try {
            retVal = Integer.parseInt(CurrentFirm.substring(2, 6));
        } catch (Exception e) {
        }
        return retVal;
    }

    public static int getCameraRomBuildNum(String CurrentFirm) {
        int retVal = 0;
        try {
            retVal = Integer.parseInt(CurrentFirm.substring(6, 10));
        } catch (Exception e) {
        }
        return retVal;
    }

    /**
     * Packs branch and build into one sortable number: "1200150023" gives 15 * 10000 + 23 =
     * 150023. If either slice fails to parse, the result is 0.
     */
    public static long getCameraRomSubVerNum(String CurrentFirm) {
        long retVal = 0;
        try {
            retVal = Long.parseLong(CurrentFirm.substring(2, 6)) * 10000
                     + Long.parseLong(CurrentFirm.substring(6, 10));
        } catch (Exception e) {
        }
        return retVal;
    }

    /**
     * Returns the first six characters, version plus branch ("120015" for the example above), only
     * for exactly 10 characters; otherwise it returns null.
     */
    public static String getCameraRomCategory(String CurrentFirm) {
        String retVal = null;
        if (CurrentFirm != null && CurrentFirm.length() == 10)
            retVal = CurrentFirm.substring(0, 6);
        return retVal;
    }

    /**
     * Valid means exactly 10 characters; the characters themselves are not checked.
     */
    public static boolean isROMVersionValid(String romVersion) {
        if (romVersion == null)
            return false;
        else if (romVersion.length() == 10)
            return true;
        else
            return false;
    }

    /**
     * Only the username is lowercased: ("Bob", "CAM1", "a.jpg") gives "bob/CAM1/a.jpg". A null
     * username throws NullPointerException.
     */
    public static String getMCKey(String loginUsername, String cameraID, String fileKey) {
        return loginUsername.toLowerCase() + "/" + cameraID + "/" + fileKey;
    }
    public static String getVoiceMessageKey(long ownerId, String deviceId, String fileKey) {
        return ownerId + "/" + deviceId + "/" + fileKey;
    }
    public static String getCameraLogKey(String cameraID, String fileKey) {
        return cameraID + "/" + fileKey;
    }

    /**
     * Uses the same cameraID/fileKey format as the log key.
     */
    public static String getCameraDataKey(String cameraID, String fileKey) {
        return getCameraLogKey(cameraID, fileKey);
    }

    public static String getMD5(String input) {
        return MD5Utils.getMD5(input);
    }

    /**
     * Each value ends with a newline, so "net" and "pw" give "net\npw\n".
     */
    public static String getWiFiConfigMessage(String ssid, String password) {
        return ssid + "\n" + password + "\n";
    }

    /**
     * Least significant byte first: 0x12345678 gives {0x78, 0x56, 0x34, 0x12}.
     */
    public static byte[] intToLittleEndianByteArray(int value) {
        byte[] buf = new byte[4];
        buf[0] = (byte) (value & 0xff);
        buf[1] = (byte) ((value >> 8) & 0xff);
        buf[2] = (byte) ((value >> 16) & 0xff);
        buf[3] = (byte) ((value >> 24) & 0xff);
        return buf;
    }

    public static int littleEndianByteArrayToInt(byte[] buf) {
        // Inverse of the method above; masking with 0xff stops negative bytes from sign-extending.
        // The buffer needs at least four bytes.
        return ((buf[0] & 0xff) << 0) | ((buf[1] & 0xff) << 8) | ((buf[2] & 0xff) << 16)
               | ((buf[3] & 0xff) << 24);
    }

    /**
     * A null iterable gives ""; Guava's Joiner throws on a null element inside it.
     */
    public static String joinStringsBySemicolon(Iterable<String> strings) {
        if (strings != null) {
            return Joiner.on(";").join(strings);
        } else {
            return "";
        }
    }

    public static String[] splitBySemicolon(String string) {
        // String.split drops trailing empty parts, so "a;b;" gives ["a", "b"] and "" gives [""].
        return string.split(";");
    }

    public static File createFolder(String... nodes) {
        StringBuilder path = new StringBuilder();
        for (String node : nodes) {
            // Each node is followed by the platform separator, so the path always ends with one.
            path.append(node).append(File.separator);
        }
        File folder = new File(path.toString());
        if (!folder.exists()) {
            // mkdirs also creates any missing parent folders.
            folder.mkdirs();
        }
        return folder;
    }

    /**
     * Joins the nodes with no separator, unlike createFolder.
     */
    public static String formString(String... nodes) {
        StringBuilder path = new StringBuilder();
        for (String node : nodes) {
            path.append(node);
        }
        return path.toString();
    }
}
