/*
 * Shared compile-time constants: sentinel IDs, input length limits, notification-ID bit patterns,
 * a timeout, and a long list of string keys for stored settings grouped by feature. Fields in an
 * interface are implicitly public, static and final, so implementing it or importing it statically
 * exposes them by simple name. The key strings are what gets stored, so changing a value means
 * data saved under the old string is no longer found.
 */
package com.melsatra.mynetvue4.utils;

public interface NVConstants {
    
    /**
     * Negative, so it cannot match a notification ID built from the non-negative prefixes and mask
     * below.
     */
    int INVALID_NOTIFY_ID = -1;
    
    /**
     * General cap on edit-text input length; editable names use the tighter MAX_EDITABLE_NAME_LEN
     * of 22.
     */
    int MAX_EDITTEXT_LEN  = 32;
    
    /**
     * Lower bound for a Wi-Fi password length, 8 characters.
     */
    int  MIN_WIFI_PWD_LEN = 8;
    
    /**
     * 0xff equals 255, an upper bound for random notification-ID parts.
     */
    int     NOTIFYID_RANDOM_MAX = 0xff;
    /**
     * Keeps the low 28 bits; both prefixes below set only bits above this mask.
     */
    int     NOTIFYID_MARK = 0x0fffffff;
    /**
     * Top nibble 6 versus 5 for motion keeps the two ID kinds apart: masked value 0x12 with each
     * prefix gives 0x60000012 and 0x50000012.
     */
    int NOTIFYID_RINGCALL_PREFIX  = 0x60000000;
    int    NOTIFYID_MOTION_PREFIX = 0x50000000;
    
    /**
     * Long-typed -1 sentinels for "no key" and "no device", separate from INVALID_NOTIFY_ID's int.
     */
    long INVALID_KEY = -1;
    long INVALID_DEVICE_ID = -1;

    /**
     * Evaluates to 45000.
     */
    int RINGCALL_TIMEOUT_THRESHOLD = 45 * 1000;
    
    int MAX_EDITABLE_NAME_LEN = 22;

    /**
     * The value string differs from the constant's name, so search by the stored string when
     * tracing persisted data.
     */
    String PREF_HAS_NEW_ACTIVITIES = "page_activities_show_ui";
    String PREF_BREAKPAD_ENABLED = "pref_breakpad_enabled";
    
    String PREF_ENABLE_TEST_SERVER = "nvbd_enable_test_server";
    String PREF_TEST_VIDEO_VIEW_RESIZE = "pref_test_video_view_resize";

    String PREF_VERSION_CHECK_TS         = "version_check_timestamp";
    String PREF_VERSION_CODE             = "version_code_now";
    String PREF_VERSION_CODE_LAST        = "version_code_last";
    String PREF_VERSION_NAME             = "version_name_now";
    String PREF_VERSION_NAME_LAST        = "version_name_last";
    String PREF_SHOW_UPDATE_TIP          = "show_update_tip";
    String PREF_HEVC_DECODER_TESTED      = "pref_hevc_decoder_tested";
    String PREF_HEVC_DECODER_SUPPORTED   = "pref_hevc_decoder_supported";
    String PREF_CAN_UPLOAD_LOG           = "can_upload_logs";
    /**
     * Ends with an underscore, unlike most keys, so it reads as the start of a longer key.
     */
    String PREF_VOICE_MESSAGES           = "voice_messages_";
    String PREF_SHOW_AGREEMENT_TIP       = "show_agreement_tip";
    String PREF_NODELIST                 = "node_list";
    String PREF_CHARACTER_SETTING        = "character_setting";
    String PREF_LENS_PRESET              = "lenspreset";
    String PREF_ORGANIZE_FILE            = "organize_file";
    String PREF_ENABLE_TEST_DEVICE_IDS   = "enable_test_device_ids";
    String PREF_TRANSFOR_IMAFE           = "transfor_image";

    String PREF_CHECK_DUPLICATED_DEVICE_BINDING = "nvbd_check_duplicated_device_binding";
    String PREF_CURRENT_TEST_SERVER_CENTRAL_URL  = "test_server_central_url";
    String PREF_CURRENT_TEST_SERVER_CAPIV3_URL   = "test_server_capiv3_url";
    String PREF_CURRENT_TEST_SERVER_CAPI2_URL    = "test_server_capi2_url";
    String PREF_CURRENT_TEST_SERVER_API2_URL     = "test_server_api2_url";
    String PREF_CURRENT_TEST_SERVER_LOCAL_URL    = "test_server_local_url";
    
    String PREF_LAST_LOG_UPLOAD_TS          = "last_log_upload_ts";
    String PREF_HUMAN_DETECTION_SIMULATING  = "pref_human_detection_simulating";
    
    String PREF_CLOUD_SERVICE_PLAN_ENABLED  = "pref_cloud_service_plan_enabled";
    String PREF_CLOUD_SERVICE_UPGRADE_PROMPT_TIME = "pref_cloud_service_upgrade_prompt_time";
    String PREF_CLOUD_SERVICE_FULL_RECORD_2YEARS_SHOW = "pref_cloud_service_full_record_2years_show";
    
    String PREF_LOCAL_DEVS_VISIBLE          = "nvbd_local_device_visible";
    String PREF_MOTION_CALL_VISIBLE         = "nvbd_motion_call_visible";

    String PREF_LAST_DATA_SYNC_TS           = "last_data_sync_ts";
    String PREF_LAST_DATA_SYNC_ACCOUNT      = "last_data_sync_account";
    
    String PREF_PUSH_INFO_USRID             = "nvbd_push_info_user_id";
    String PREF_PUSH_INFO_GCM               = "nvbd_push_info_gcm_token";

    String PREF_LAST_GCM_SYNC_TOKEN_FAILED  = "last_gcm_sync_token_failed";
    String PREF_DISABLE_GCM_NOTIFY          = "nvbd_disable_gcm_notify";

    String PREF_SHOULD_SHOW_MOTION_VIDEO_AD_IN_IMAGE_LIST = "pref_should_show_motion_video_ad_in_image_list";

    String PREF_2018_LOGS_CLEANED           = "pref_2018_logs_cleaned";

    String PREF_MY_RENVIZA_WEB_TEST_ENABLED  = "pref_my_renviza_web_test_enabled";
    String PREF_MY_RENVIZA_WEB_TEST_URL      = "pref_my_renviza_web_test_url";

    String PREF_AUDIO_EFFECT_AEC            = "nvbd_audio_effect_aec";
    String PREF_AUDIO_EFFECT_NS             = "nvbd_audio_effect_ns";
    String PREF_AUDIO_EFFECT_AGC            = "nvbd_audio_effect_agc";

    String PREF_LAST_CONFIGURATIONS_CHECK   = "configurations_last_check";

    String PREF_ADVERTISE_LIST              = "advertise_list";

    String PREF_ADVERTISE_TESTING           = "pref_advertise_testing";
    
    String PREF_GUIDE_PAGE_VERSION          = "pref_guide_page_version";
    String PREF_GUIDE_PAGE_ALWAYS_VISIBLE   = "pref_guide_page_always_visible";

    String PREF_SHOW_IOT_CONNECTION_STATUS  = "nvbd_show_iot_connection_status";

    String PREF_MOTION_VIDEO_CLIP_ENABLED   = "pref_motion_video_clip_enabled";

    String PREF_ZENDESK_CHAT_INFO_LIST      = "pref_zendesk_chat_info_list";

    String PREF_NEW_ACTIVITIES_COUNT        = "new_activities_count";
    String PREF_LAST_ACTIVITIES_MAX_PUBLISH_TIME = "page_activities_max_publish_time";

    String PREF_LAST_USER_ID                = "last_user_id";
    String PREF_LAST_USER_EMAIL             = "last_user_email";
    String PREF_LAST_RESET_PASSWORD_TS      = "last_reset_password_ts";
    String PREF_LAST_EMAIL_UPDATE_REQUEST_TS = "last_email_update_request_ts";

    /**
     * Upper-case value, unlike the lower-case keys around it.
     */
    String PREF_NVANDROID_SDK_VER = "CI_BUILD_VERSION_SDK";
    String PREF_CHECK_COLLECT_DATA = "check_collect_data";

    String PREF_HOME_VIEW_PAGER_USER_INPUT_ENABLED = "pref_home_view_pager_user_input_enabled";
    String PREF_PLAYING_RINGCALL = "playing_ring_call";

    String PREF_PLAYBACK_LOADING_INVISIBLE = "pref_playback_loading_invisible";
    String PREF_HAS_CRASH_REPORT = "pref_has_crash_report_prepared";
    String PREF_NETWORK_CONNECTION_FAILED = "pref_network_connection_failed";
    String PREF_SHOW_RING_NOTIFIYCATION_ID = "show_ring_notification_id";
    String PREF_SHOW_MOTION_NOTIFIYCATION_ID = "show_motion_notification_id";
    /**
     * Also ends with an underscore, matching the other key-start string above.
     */
    String PREF_NOTIFICATION_ID_PREFIX = "notification_id_";

    String PREF_RECENTLRY_RINGCALL="ringcall_recently";
    String PREF_LAST_RINGCALL="ringcall";

    String PREF_IS_TEMP_PWD="is_temp_pwd";

    String PREF_MISS_CALL="miss_call";
    String PREF_MISS_CALL_DEVICE="miss_call_device";
    String PREF_MISS_CALL_DEVICE_ID="miss_call_device_id";

    /**
     * These two keys sit next to each other and store the last login name and password entries.
     */
    String PREF_LAST_MD5_LOGIN_NAME = "nvbd_login_name";
    String PREF_LAST_MD5_LOGIN_PASSWD = "nvbd_login_passwd";

    String PREF_MOTION_EVENTS="motion_events";

    String PREF_CLIENT_CONFIG="device_config";//设备端的一些配置

    String PREF_ADVERTISE_DEVICE_LIST              = "pref_advertise_device_list";
    String PREF_ADVERTISE_DEVICE_LIST_UPDATE_TIME          = "pref_advertise_device_list_update_time";
    String PREF_ADVERTISE_DEVICE_LIST_SHOW              = "pref_advertise_device_list_show";

}
