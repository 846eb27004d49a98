/*
 * Shared constants: device type prefixes, validation limits and regex patterns, TLS cipher suite
 * lists, protocol and mode codes, and short keys for camera common data. NVBusinessUtil reads the
 * length limits and patterns from here.
 */
package com.melsatra.client.packet.rest.business.util;

public class BusinessConstants {

    public static final int    DEFAULT_CACHE_PASSWORD_EXPIRATION_PERIOD_IN_SEC = 604800; //7x24x60x60

    /**
     * Two-digit ROM type codes 00 to 09, each used once; they are listed out of numeric order,
     * with 08 placed before 06 and 07.
     */
    public static final String PREROM_CAMERA_1_VIDEO                           = "00";
    public static final String PREROM_CAMERA_2_AV_IR                           = "01";
    public static final String PREROM_BOX_1_NVR                                = "02";
    public static final String PREROM_CAMERA_3_PTZ                             = "03";
    public static final String PREROM_CAMERA_4_BABY                            = "04";
    public static final String PREROM_ROBOT_1_CAR                              = "05";
    public static final String PREROM_CAMERA_3_AV_HD                           = "08";
    public static final String PREROM_CAMERA_5_BABY                            = "06";
    public static final String PREROM_CAMERA_6_PHONE                           = "07";
    public static final String PREROM_WATCHLIGHT_1                             = "09";

    /**
     * For the same device, each ID prefix is the ROM code plus one: CAMERA_1_VIDEO is ROM "00" and
     * ID "01", and CAMERA_6_PHONE is ROM "07" and ID "08". CAMERA_3_AV_HD and WATCHLIGHT_1 have no
     * ID prefix.
     */
    public static final String PREID_CAMERA_1_VIDEO                            = "01";
    public static final String PREID_CAMERA_2_AV_IR                            = "02";
    /**
     * Same "03" literal that NVBusinessUtil.isNVRBox checks at the start of a camera ID.
     */
    public static final String PREID_BOX_1_NVR                                 = "03";
    public static final String PREID_CAMERA_3_PTZ                              = "04";
    public static final String PREID_CAMERA_4_BABY                             = "05";
    public static final String PREID_ROBOT_1_CAR                               = "06";

    public static final String PREID_CAMERA_5_BABY                            = "07";
    public static final String PREID_CAMERA_6_PHONE                           = "08";

    public static final String QSEE_MOTION_BUCKET                              = "01.en.qsee.eview.mc";
    public static final String OLD_MOTION_BUCKET                               = "mynetvue-motioncapture-us";

    /**
     * NVBusinessUtil.makePhoneCameraID adds ten digits after these six characters, giving 16,
     * which equals NETVIEW_MAXID_SIZE and fits within NV_CAMERAID_MAX_LENGTH of 20.
     */
    public static final String PHONE_CAMERA_ID_PREFIX                          = "NVPCAM";

    /**
     * Minimum and maximum lengths are inclusive; for example, a username of 3 to 20 characters
     * passes the length checks in NVBusinessUtil.
     */
    public static final int    NV_USERNAME_MIN_LENGTH                          = 3;
    public static final int    NV_USERNAME_MAX_LENGTH                          = 20;
    public static final int    NV_CAMERANAME_MIN_LENGTH                        = 1;
    public static final int    NV_CAMERANAME_MAX_LENGTH                        = 20;
    public static final int    NV_CAMERAID_MIN_LENGTH                          = 1;
    public static final int    NV_CAMERAID_MAX_LENGTH                          = 20;
    public static final int    NV_EMAIL_MIN_LENGTH                             = 5;
    public static final int    NV_EMAIL_MAX_LENGTH                             = 64;
    public static final int    NV_PASSWORD_MIN_LENGTH                          = 8;
    public static final int    NV_PASSWORD_MAX_LENGTH                          = 20;
    /**
     * Accepts one or more ASCII letters, digits or underscores.
     */
    public static final String NV_USERNAME_PATTERN                             = "^[A-Za-z0-9_]+$";
    public static final String NV_EMAIL_PATTERN                                = "^([\\w\\.\\+-]+)@([\\da-z\\.-]+)\\.([a-z\\.]{2,6})$";
    /**
     * Any six or more characters other than line terminators; this floor of 6 is lower than
     * NV_PASSWORD_MIN_LENGTH of 8.
     */
    public static final String NV_PASSWORD_PATTERN                             = "^.{6,}$";

    /**
     * Names follow standard JSSE cipher suite naming, and both suites here also appear in the
     * server list below.
     */
    public static final String ANDROID_SUPPORTED_CIPHER_SUITES[]               = new String[] {
            "TLS_RSA_WITH_AES_256_CBC_SHA", "TLS_DHE_RSA_WITH_AES_256_CBC_SHA"  };

    public static final String SERVER_ACCEPTED_CIPHER_SUITES[]                 = new String[] {
            "TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA", "TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA",
            "TLS_RSA_WITH_AES_256_CBC_SHA", "TLS_ECDH_ECDSA_WITH_AES_256_CBC_SHA",
            "TLS_ECDH_RSA_WITH_AES_256_CBC_SHA", "TLS_DHE_RSA_WITH_AES_256_CBC_SHA",
            "TLS_DHE_DSS_WITH_AES_256_CBC_SHA"                                  };

    public static final int    SUPPORT_LOCAL_PLAY_ROM_NUMBER                   = 801;
    public static final int    NETVIEW_CAMERA_ENCFLAG                          = 0x11;
    /**
     * 32 equals the length of an MD5 digest written as hex, which is 16 bytes shown as two
     * characters each.
     */
    public static final int    NETVIEW_MD5SUM_SIZE                             = 32;
    public static final int    NETVIEW_UUID_SIZE                               = 16;
    public static final int    NETVIEW_MAXID_SIZE                              = 16;
    /**
     * 8 is the key length of DES in bytes.
     */
    public static final int    NETVIEW_DESKEY_SIZE                             = 8;
    public static final int    CPT_VIDEO_INFO                                  = 0x10;
    public static final int    CPT_VIDEO_SELECT                                = 0x12;

    public static final int    NPT_CAMERA                                      = 0x2;
    public static final int    NPT_VIDEO_DATA                                  = 0x4;
    public static final int    NPT_AUDIO_DATA                                  = 0x5;

    /**
     * Real connect modes run from 0 to 3, with -1 standing for unknown.
     */
    public static final int    CONNECT_MODE_TCPLAN                             = 0x0;
    public static final int    CONNECT_MODE_UDP                                = 0x1;
    public static final int    CONNECT_MODE_TCPTRAN                            = 0x2;
    public static final int    CONNECT_MODE_FAILED                             = 0x3;
    public static final int    CONNECT_MODE_UNKNOWN                            = -1;

    /**
     * Here unknown is 0, not -1 as in CONNECT_MODE, so the two sets of codes cannot be swapped.
     */
    public static final int    AV_MODE_UNKNOWN                                 = 0x0;
    public static final int    AV_MODE_VIDEO_AUDIO                             = 0x1;
    public static final int    AV_MODE_VIDEO_ONLY                              = 0x2;
    public static final int    AV_MODE_AUDIO_ONLY                              = 0x3;
    public static final int    AV_MODE_NO_AV                                   = 0x4;

    public static final String DEFAULT_CLIENT_UCID                             = "90cedab5e3";
    public static final String CLIENT_LOCALE_CN                                = "cn";
    public static final String CLIENT_LOCALE_EN                                = "en";

    /**
     * Each long constant name maps to a short string key, for example ISONLINE to "online" and
     * AUTHTOKEN to "autht".
     */
    public static final String NETVIEW_KEY_CLIENTGET_CAMERA_COMMONDATA_ISONLINE         = "online";
    public static final String NETVIEW_KEY_CLIENTGET_CAMERA_COMMONDATA_AUTHTOKEN        = "autht";
    public static final String NETVIEW_KEY_CLIENTGET_CAMERA_COMMONDATA_APPSERVER        = "apps";
    public static final String NETVIEW_KEY_CLIENTGET_CAMERA_COMMONDATA_CURRROMVER       = "curom";
    public static final String NETVIEW_KEY_CLIENTGET_CAMERA_COMMONDATA_TOROMVER         = "torom";
    public static final String NETVIEW_KEY_CLIENTGET_CAMERA_COMMONDATA_LANADDR          = "lana";
    public static final String NETVIEW_KEY_CLIENTGET_CAMERA_COMMONDATA_IRSETTING        = "ir";
    public static final String NETVIEW_KEY_CLIENTGET_CAMERA_COMMONDATA_NLSETTING        = "nl";
    public static final String NETVIEW_KEY_CLIENTGET_CAMERA_COMMONDATA_STORAGE          = "stor";
    public static final String NETVIEW_KEY_CLIENTGET_CAMERA_COMMONDATA_MODULE_SETTING   = "mods";

    /**
     * Values in decimal are 1, 11, 21 and 31, ten apart, and they do not match the CONNECT_MODE
     * numbering.
     */
    public static final int    SESSION_TYPE_TCPLAN = 0x1;
    public static final int    SESSION_TYPE_UDPNAT = 0x0B;
    public static final int    SESSION_TYPE_TCPTRA = 0x15;
    public static final int    SESSION_TYPE_TCPUPNP = 0x1f;
}
