package com.melsatra.client.application;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The app's configuration: the keys and ids of the outside services and the sites, read from the
 * manifest's meta-data by init, and the folders where the app keeps its files.
 *
 * Meta-data read (all optional; a missing value leaves the default below): UCID, APP_NAME,
 * REGION, MC_BUCKETNAME_1, stripe_key, WECHAT_APP_ID, FACEBOOK_APP_ID, AGORA_RTSA_APP_ID,
 * ZENDESK_URL, ZENDESK_APP_ID, ZENDESK_CLIENT_ID, ZENDESK_CHAT_ACCOUNT_ID, ZENDESK_CHAT_APP_ID,
 * URL_DISCOVERY, URL_PROMOTIONS, URL_DEVICE_STORE, URL_CLOUD_SERVICE, URL_CAUGHT_ON_FORM,
 * URL_LEGACY_AGREEMENT, URL_LEGACY_CLOUD_SERVICE, URL_HUMAN_DETECTION (strings); FCM_ENABLE,
 * USE_NEUTRAL_UI, USE_NEUTRAL_DEVICE_LIST, USE_PHONE_ACCOUNT (booleans).
 *
 * Folders sit under the app's external files folder (its internal one when there is none):
 * head/ for account photos, mp4/ for converted videos, activities/ for synced web resources,
 * and so on; init creates them. Getters with a context initialise the folders from it when init
 * has not run yet.
 */
public class NVAppConfig {
    private static final Logger LOG = LoggerFactory.getLogger(NVAppConfig.class.getSimpleName());

    /** Postfix of the folder beside an MP4 where its conversion keeps its pieces. */
    public static final String MP4_TEMP_POSTFIX = "tmp";

    /** Default AWS region of the account's own S3 data. */
    public static String REGION = "us-east-1";
    /** The motion-capture bucket that short picture keys (without a bucket) belong to. */
    public static String MC_BUCKETNAME_1 = "mynetvue-motioncapture";

    /**
     * This is read from the lower-case meta-data key stripe_key, unlike the other keys.
     */
    public static String STRIPR_KEY = "";
    public static String WECHAT_APP_ID = "";
    public static String FACEBOOK_APP_ID = "";
    public static String ZENDESK_APP_ID = "";
    public static String ZENDESK_CLIENT_ID = "";
    public static String ZENDESK_CHAT_ACCOUNT_ID = "";
    public static String ZENDESK_CHAT_APP_ID = "";

    /** Push through Firebase; the back door can switch it off. */
    public static boolean FCM_ENABLE = true;
    /** The brand-free screens (v6 sign-in, neutral device list). */
    public static boolean USE_NEUTRAL_UI = false;
    public static boolean USE_NEUTRAL_DEVICE_LIST = false;
    /** Phone numbers as account names (with the neutral UI). */
    public static boolean USE_PHONE_ACCOUNT = false;
    /**
     * True where a unit test leaves the WeChat and Facebook SDKs out. Where Robolectric is the app's
     * host (the tests through its screens, the start), the SDKs run as on a phone.
     */
    public static boolean ROBOLECTRIC_ENABLED = false;

    /** Account photos. */
    public static String HEAD;
    /** Converted event and recorded videos. */
    public static String VIDEO_MP4_PATH;
    /** Web resources synced from the server, unpacked. */
    public static String ACTIVITIES_PATH;

    /**
     * root stays null until initDirs runs with a non-null context; every folder path below is
     * derived from it.
     */
    private static String root;
    private static String cacheRoot;
    private static String ucid = "";
    private static String appName;
    private static String agoraRTSAAppID = "";
    private static String zendeskUrl = "";
    private static String discoverySite = "";
    private static String promotionsSite = "";
    private static String deviceStoreSite = "";
    private static String cloudServiceSite = "";
    private static String caughtOnFormUrl = "";
    private static String legacyAgreementUrl = "";
    private static String legacyCloudServiceUrl = "";
    private static String humanDetectionUrl = "";

    private NVAppConfig() {}

    /**
     * Reads the meta-data and sets up the folders. Runs before anything else of the client.
     */
    public static synchronized void init(Context context) {
        // Folders are set up before the meta-data is read, so they exist even when init returns
        // early below.
        initDirs(context);
        Bundle metaData = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            LOG.error("init: {}", e.getMessage());
        }
        // Without meta-data every value keeps its default, and appName stays null, so getAppName
        // falls back to the label.
        if (metaData == null) {
            LOG.warn("init: no meta-data");
            return;
        }
        ucid                    = string(metaData, "UCID", ucid);
        // The name may be given as a string resource, which the meta-data holds as its id.
        final Object name = metaData.get("APP_NAME");
        // An Integer here is a resource id, so the string resource is looked up; any other type is
        // used as text.
        appName                 = name instanceof Integer ? context.getString((Integer) name) : string(metaData, "APP_NAME", appName);
        REGION                  = string(metaData, "REGION", REGION);
        MC_BUCKETNAME_1         = string(metaData, "MC_BUCKETNAME_1", MC_BUCKETNAME_1);
        STRIPR_KEY              = string(metaData, "stripe_key", STRIPR_KEY);
        WECHAT_APP_ID           = string(metaData, "WECHAT_APP_ID", WECHAT_APP_ID);
        FACEBOOK_APP_ID         = string(metaData, "FACEBOOK_APP_ID", FACEBOOK_APP_ID);
        agoraRTSAAppID          = string(metaData, "AGORA_RTSA_APP_ID", agoraRTSAAppID);
        zendeskUrl              = string(metaData, "ZENDESK_URL", zendeskUrl);
        ZENDESK_APP_ID          = string(metaData, "ZENDESK_APP_ID", ZENDESK_APP_ID);
        ZENDESK_CLIENT_ID       = string(metaData, "ZENDESK_CLIENT_ID", ZENDESK_CLIENT_ID);
        ZENDESK_CHAT_ACCOUNT_ID = string(metaData, "ZENDESK_CHAT_ACCOUNT_ID", ZENDESK_CHAT_ACCOUNT_ID);
        ZENDESK_CHAT_APP_ID     = string(metaData, "ZENDESK_CHAT_APP_ID", ZENDESK_CHAT_APP_ID);
        discoverySite           = string(metaData, "URL_DISCOVERY", discoverySite);
        promotionsSite          = string(metaData, "URL_PROMOTIONS", promotionsSite);
        deviceStoreSite         = string(metaData, "URL_DEVICE_STORE", deviceStoreSite);
        cloudServiceSite        = string(metaData, "URL_CLOUD_SERVICE", cloudServiceSite);
        caughtOnFormUrl         = string(metaData, "URL_CAUGHT_ON_FORM", caughtOnFormUrl);
        legacyAgreementUrl      = string(metaData, "URL_LEGACY_AGREEMENT", legacyAgreementUrl);
        legacyCloudServiceUrl   = string(metaData, "URL_LEGACY_CLOUD_SERVICE", legacyCloudServiceUrl);
        humanDetectionUrl       = string(metaData, "URL_HUMAN_DETECTION", humanDetectionUrl);
        // Bundle.getBoolean returns the default when the key is missing or holds a value that is
        // not a boolean.
        FCM_ENABLE              = metaData.getBoolean("FCM_ENABLE", FCM_ENABLE);
        USE_NEUTRAL_UI          = metaData.getBoolean("USE_NEUTRAL_UI", USE_NEUTRAL_UI);
        USE_NEUTRAL_DEVICE_LIST = metaData.getBoolean("USE_NEUTRAL_DEVICE_LIST", USE_NEUTRAL_DEVICE_LIST);
        USE_PHONE_ACCOUNT       = metaData.getBoolean("USE_PHONE_ACCOUNT", USE_PHONE_ACCOUNT);
        LOG.info("init: ucid:{}, region:{}, root:{}", ucid, REGION, root);
    }

    /**
     * A meta-data value as text; numbers written in the manifest come back as numbers, so any
     * value is turned into its text.
     */
    private static String string(Bundle metaData, String key, String defaultValue) {
        Object value = metaData.get(key);
        // A manifest value of 1234 arrives as an Integer and is returned as "1234".
        return value == null ? defaultValue : String.valueOf(value);
    }

    private static synchronized void initDirs(Context context) {
        // Only the first call with a context has any effect. With a null context, root stays null
        // and the root-based getters return null or paths built on null.
        if (root != null || context == null) {
            return;
        }
        File files = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // folder is used then.
        root = (files != null ? files : context.getFilesDir()).getAbsolutePath();
        File cache = context.getExternalCacheDir();
        cacheRoot = (cache != null ? cache : context.getCacheDir()).getAbsolutePath();
        HEAD = mkdirs(root + "/head");
        VIDEO_MP4_PATH = mkdirs(root + "/mp4");
        ACTIVITIES_PATH = mkdirs(root + "/activities");
        mkdirs(root + "/tmp");
        // MediaMaterial copies the converter's watermark and icon into it without making it
        mkdirs(root + "/dot/images");
    }

    private static String mkdirs(String path) {
        File dir = new File(path);
        // A failure is only logged; the path is returned anyway and may not exist.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            LOG.warn("mkdirs failed: {}", path);
        }
        return path;
    }

    private static String root(Context context) {
        initDirs(context);
        return root;
    }

    private static String cacheRoot(Context context) {
        initDirs(context);
        return cacheRoot;
    }

    private static String dir(String base, String name) {
        // A null base gives null, which callers of these getters must handle.
        return base == null ? null : mkdirs(base + "/" + name);
    }

    /** The company id that every request to the servers carries. */
    public static String getUCID() {
        return ucid;
    }

    /** The app's name as the servers know it (meta-data APP_NAME, else the app's label). */
    public static String getAppName(Context context) {
        // A null or empty name falls back to the app's label from the package manager.
        if (appName == null || appName.isEmpty()) {
            return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        }
        return appName;
    }

    public static String getAgoraRTSAAppID() {
        return agoraRTSAAppID;
    }

    public static String getZendeskUrl(Context context) {
        return zendeskUrl;
    }

    public static String getDiscoverySite() {
        return discoverySite;
    }

    public static String getPromotionsSite() {
        return promotionsSite;
    }

    /** The device store, told which part of the app sent the user (e.g. "in-app-shop"). */
    public static String getDeviceStoreSite(String source) {
        // source is inserted as is, so it must already be URL-safe. For example, "in-app-shop"
        // gives deviceStoreSite + "?source=in-app-shop".
        return String.format("%s?source=%s", deviceStoreSite, source);
    }

    public static String getCloudServiceSite() {
        return cloudServiceSite;
    }

    public static String getCaughtOnRenvizaFormUrl() {
        return caughtOnFormUrl;
    }

    public static String getLegacyAgreementUrl() {
        return legacyAgreementUrl;
    }

    public static String getLegacyCloudServiceUrl() {
        return legacyCloudServiceUrl;
    }

    /** Empty when the app has no page about human detection. */
    public static String getHumanDetectionUrl() {
        return humanDetectionUrl;
    }

    /** Log files of one kind, e.g. getLogDir(context, "zip"). */
    public static String getLogDir(Context context, String name) {
        return dir(getLogCache(context), name);
    }

    /** The root of all logs, and of native crash dumps. */
    public static String getLogCache(Context context) {
        return dir(root(context), "log");
    }

    public static String getStatsDir(Context context) {
        return dir(root(context), "stats");
    }

    public static String getUDIDPath(Context context) {
        // Only the path of the file is built; nothing is created here.
        return root(context) + "/.udid";
    }

    public static String getAvatarDir(Context context) {
        return dir(root(context), "avatar");
    }

    /** Watermark, font and icon used when converting videos. */
    public static String getDotResourceDir(Context context) {
        return dir(root(context), "dot");
    }

    /** Recordings made from the player before they are moved to the gallery. */
    public static String getCloudStoragePublicDir(Context context) {
        return dir(root(context), "record");
    }

    public static String getPrivateImagePath(Context context, String name) {
        String dir = dir(root(context), "images");
        // Null when there is no root; the image file itself is not created.
        return dir == null ? null : dir + "/" + name;
    }

    public static String getTemporaryDir(Context context) {
        return dir(root(context), "tmp");
    }

    /** The advertisement list inside the synced web resources. */
    public static String getAdvertiseDir() {
        // No folder or file is created; the list exists only once the resources have been synced.
        return ACTIVITIES_PATH == null ? null : ACTIVITIES_PATH + "/advertise.json";
    }

    /** The cache the user may clear as a whole. */
    public static String getReachableDir(Context context) {
        // This is the cache root itself, with no subfolder, so clearing it removes the thumb,
        // cloudstorage and images caches too.
        return cacheRoot(context);
    }

    public static String getThumbDir(Context context) {
        return dir(cacheRoot(context), "thumb");
    }

    public static String getCloudStorageDir(Context context) {
        return dir(cacheRoot(context), "cloudstorage");
    }

    public static String getImageLruDir(Context context) {
        return dir(cacheRoot(context), "images");
    }
}
