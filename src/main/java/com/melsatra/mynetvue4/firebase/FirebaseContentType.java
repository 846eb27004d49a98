/*
 * String constants for content type values; they equal the FirebaseEventName values except
 * USERINFO, which has no underscore here.
 */
package com.melsatra.mynetvue4.firebase;

public class FirebaseContentType {
    public static final String PLAYER = "player";
    public static final String SETTING = "setting";
    public static final String HISTORY = "history";
    public static final String SUPPORT = "support";
    public static final String DEVICE_UPGRADE = "device_upgrade";
    public static final String ACCOUNT = "account";
    public static final String USERINFO = "userinfo";
    public static final String DOORBELL = "doorbell";
    public static final String BUTTON = "button";
}
