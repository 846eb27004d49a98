/*
 * Defines the string keys under which values are put into and read back from Bundle and Intent
 * extras, plus one integer constant. They sit in the companion object of an interface, so callers
 * reach them as BundleConstants.EXTRA_X without implementing anything. Each const val is inlined
 * into every caller at compile time, so a changed value reaches other modules only after they are
 * recompiled. A sender and a receiver meet only if they use the same string, so the contract is
 * the string value and not the constant name.
 */
package com.melsatra.android.router

/**
 * The interface declares no members of its own; every value lives in the companion object.
 */
interface BundleConstants {
    companion object {
        const val EXTRA_CAM_NODE = "extra_cam_node"
        const val EXTRA_REPLAY_TIME = "extra_replay_time"
        const val EXTRA_HISTORY_ITEM = "extra_history_item"
        const val EXTRA_SCHEDULE_LIST_ITEM = "extra_schedule_list_item"
        const val EXTRA_ALARM_ID = "extra_alarm_id"
        const val EXTRA_NOTIFICATION_ID = "extra_notification_id"
        /**
         * The value reads extra_any_mode, not a string derived from the constant name, so any code
         * that reads the raw literal must use this exact text.
         */
        const val EXTRA_MODE = "extra_any_mode"
        /**
         * The start and end keys are valued extra_startkey and extra_endkey, which differ from
         * their names; keeping both sides on the constants avoids a silent miss.
         */
        const val EXTRA_START_TIME = "extra_startkey"
        const val EXTRA_END_TIME = "extra_endkey"
        const val EXTRA_ENDPOINT = "extra_endpoint"
        const val EXTRA_URL = "extra_url"
        const val EXTRA_DEVICE_ID = "extra_dev_id"
        const val EXTRA_PAY_METHOD = "extra_pay_method"
        const val EXTRA_TARGET = "extra_target"
        const val EXTRA_SERVICE_INFO = "extra_service_info"
        const val EXTRA_IMAGE_SHOW = "extra_image_show"
        const val EXTRA_DEVCTRL_KEY = "extra_devctrl_key"
        const val EXTRA_CLOUD_MESSAGE = "extra_cloud_message"
        const val EXTRA_CAM_BELL = "extra_cam_bell"
        const val EXTRA_ANSWER_TYPE = "extra_answer_type"
        /**
         * Unlike most keys this value has no extra_ prefix and is camelCase, so a text search for
         * extra_ will not find where it is used as a literal.
         */
        const val EXTRA_EVENT_TIME = "eventTime"
        const val EXTRA_AUTO_START = "extra_auto_start"

        const val EXTRA_ANY_BOOL = "extra_any_bool"

        /* qrcode */
        const val EXTRA_QRCODE_KEY_ID = "extra_qrCodeKeyId"
        const val EXTRA_QRCODE_KEY_SECRET = "extra_qrCodeKeySecret"

        const val EXTRA_WIFI_PWD = "extra_wifi_pwd"
        const val EXTRA_WIFI_SSID = "extra_wifi_ssid"
        const val EXTRA_SIMPLE_PLAYER_VIDEO_PATH = "extra_simple_player_video_path"
        const val EXTRA_SIMPLE_PLAYER_OFFSET = "extra_simple_player_offset"
        const val EXTRA_IS_ONLINE = "extra_online"
        const val EXTRA_COUPON_CODE = "extra_coupon_code"
        const val EXTRA_AUTO_CHARGE = "extra_auto_charge"
        const val EXTRA_PAY_SERVICE = "extra_pay_service"
        const val EXTRA_PAY_SERVICE_TYPE = "extra_pay_service_type"
        const val EXTRA_PNS_ORIGIN_SETTING = "extra_pns_origin_setting"
        const val EXTRA_USE_DISCOUNT = "extra_use_discount"
        const val EXTRA_SERVICE_PRICE = "extra_price_service"
        const val EXTRA_SERVICE_PRICES = "extra_price_services"
        const val EXTRA_NOTIFICATION = "extra_notification"
        const val EXTRA_ORDER = "extra_order"
        const val EXTRA_ORDER_ID = "extra_pay_order_id"
        const val EXTRA_ORDER_COUNT = "extra_order_count"
        const val EXTRA_ORDER_AMOUNT = "extra_order_amount"
        /**
         * The value ends in _on although the name speaks of expiry, and the full-record key below
         * follows the same pattern; code that reads raw strings must use the values as written.
         */
        const val EXTRA_CLOUD_SERVICE_EXPIRE = "extra_cloud_service_on"
        const val EXTRA_FULL_RECORD_SERVICE_EXPIRE = "extra_full_record_service_on"
        const val EXTRA_MOTION_CURRENT_SETTING = "extra_motion_current_setting"
        const val EXTRA_MOTION_ORIGIN_SETTING = "extra_motion_origin_setting"
        const val EXTRA_MOTION_START_TIME = "extra_motion_start_time"
        const val EXTRA_MOTION_STOP_TIME = "extra_motion_stop_time"
        const val EXTRA_MOTION_ENABLE_ZONE_LIST = "extra_motion_enable_zone"
        const val EXTRA_MOTION_SENSITIVITY = "extra_motion_sensitivity"
        /**
         * These two values also carry no extra_ prefix.
         */
        const val EXTRA_SHOWED_ADS_INDEX = "showed_ads_index"
        const val EXTRA_ADS_SHOWED = "ads_checked"
        const val EXTRA_PHONE_COUNTRY = "extra_phone_country"
        const val EXTRA_PHONE_NUMBER = "extra_phone_number"
        const val EXTRA_LEAVE_MESSAGE = "extra_leave_message"
        const val EXTRA_SEND_CODE_CHANNEL = "extra_send_code_channel"
        const val EXTRA_SEND_CODE_ACTION = "extra_send_code_action"
        const val EXTRA_RINGCALL_NOTIFY = "extra_ringcall_notify"
        const val EXTRA_INSTRUCTION = "extra_instruction"
        const val EXTRA_ACTIVITY_ACTION_CLOSE = "extra_activity_action_close"
        const val EXTRA_OAUTH_ACTION = "oauth_login_action"
        const val EXTRA_OAUTH_PLATFORM = "extra_oauth_plaform"
        const val EXTRA_OAUTH_TOKEN = "extra_oauth_token"
        const val EXTRA_OAUTH_CODE = "extra_oauth_code"
        const val EXTRA_PREFERENCE_LIGHT = "extra_preference_light"
        const val EXTRA_DEVICE_TYPE = "extra_dev_type"
        const val EXTRA_DEVICE_SERIAL = "extra_dev_serial"
        const val EXTRA_IS_RINGCALL = "extra_is_ring_call"
        const val EXTRA_PHONE_PREFIX = "extra_phone_prefix"
        /**
         * Its constant name lacks the EXTRA_ prefix, yet it is a key string like the others.
         */
        const val WXPAY_ERR_CODE = "wx_pay_err_code"
        /**
         * Named GROUP but valued extra_cloud_service_type.
         */
        const val EXTRA_CLOUD_SERVICE_GROUP = "extra_cloud_service_type"
        const val EXTRA_SELECTOR_VALUES = "extra_selector_values"
        const val EXTRA_SELECTED_INDICES = "extra_selected_indices"
        const val EXTRA_SELECTOR_SINGLE = "extra_selector_single"
        const val EXTRA_TIMER_RECORD_INDEX = "extra_timer_record_index"
        const val EXTRA_TITLE = "extra_title"

        /**
         * The only Int here and not a key. Because it is inlined, callers in other modules keep
         * using 16 until they are rebuilt.
         */
        const val NV_CAMERA_ID_LENGTH = 16
    }
}
