/*
 * Static entry points that check their string arguments for null and then pass them to native
 * methods for signatures and tokens. Each public method throws a NullPointerException naming the
 * missing argument before any native call, and otherwise returns the native result unchanged. The
 * two getSignature overloads differ only in whether a last-access timestamp is given, which
 * selects sign or signV2.
 */
package com.melsatra.auth;

public class EncryptionUtils {
    /**
     * Private constructor keeps this static-only class from being instantiated.
     */
    private EncryptionUtils() {

    }

    public static String getSignature(String key, String ucid, String udid, long ts, long lastAccessTimestamp) throws Exception {
        assertNotNull(key, "arg1, key");
        assertNotNull(ucid, "arg2, ucid");
        assertNotNull(udid, "arg3, udid");
        return sign(key, ucid, udid, ts, lastAccessTimestamp);
    }
    
    public static String getSignature(String key, String ucid, String udid, long ts) throws Exception {
        assertNotNull(key, "arg1, key");
        assertNotNull(ucid, "arg2, ucid");
        assertNotNull(udid, "arg3, udid");
        return signV2(key, ucid, udid, ts);
    }

    public static String getToken0(String desKey, String md5Sum) throws Exception {
        assertNotNull(desKey, "arg1, desKey");
        assertNotNull(md5Sum, "arg2, md5Sum");
        return token0(desKey, md5Sum);
    }
    
    public static String getToken1(String str) throws Exception {
        assertNotNull(str, "arg1, token0");
        return token1(str);
    }

    private static void assertNotNull(Object value, String argName) throws Exception {
        if (null == value) {
            throw new NullPointerException(argName + " cannot be null!");
        }
    }

    /**
     * Declared native, so the backing library has to be loaded before any public method reaches
     * these calls.
     */
    private native static String sign(String arg1, String arg2, String arg3, long ts, long lastAccessTimestamp);

    private native static String signV2(String arg1, String arg2, String arg3, long ts);
    
    private native static String token0(String arg1, String arg2);
    
    private native static String token1(String arg1);
}
