/*
 * String constants for event names; they match FirebaseContentType except USERINFO, which is
 * spelled "user_info" here with an underscore.
 */
package com.melsatra.mynetvue4.firebase;

public class FirebaseEventName {
    public static final String PLAYER = "player";
    public static final String SETTING = "setting";
    public static final String HISTORY = "history";
    public static final String SUPPORT = "support";
    public static final String DEVICE_UPGRADE = "device_upgrade";
    public static final String ACCOUNT = "account";
    public static final String USERINFO = "user_info";
    public static final String DOORBELL = "doorbell";
    public static final String BUTTON = "button";
}
