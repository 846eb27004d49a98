/*
 * Lists the key strings used in push payload fields. NvFCMService checks TYPE.code to decide
 * whether a data message is parsed as JSON.
 */
package com.melsatra.mynetvue4.service.push

/**
 * Lookups must use code, not the enum name, because the two differ in case and spelling.
 */
enum class NvPushKey(val code:String) {
    TYPE("type"),
    MEDIA_IMAGE_URL("media-image-url"),
    TIME("time"),
    TIMEZONE("timezone"),
    LOCAL_ENDPOINT("localEndpoint"),
    DEVICE_ID("deviceID"),
    DEVICE_NAME("deviceName"),
    IMAGE_URL("imageUrl"),
    ALARM_ID("alarmId"),
    CONTENT("content"),
    RECORD_URL("recordUrl"),
    AUDIO_TICKET("audioTicketUID"),
    VIDEO_TICKET("videoTicketUID"),
    /**
     * HOST maps to "addr", not "host", so matching on name() would miss it.
     */
    HOST("addr"),
    PORT("port"),
    INTENT_TYPE("intentType"),
    VISITOR_NAME("visitorName"),
    AVATAR("avatar"),
    TITLE("title"),
    NOTE("note"),
    TARGET_URL("targetUrl"),
    LIMIT("limit"),

    SERVICE_KEY("serviceKey"),
    PLAN_TYPE("planType"),
    PRICE_TYPE("priceType"),
    ONLY_FOR_UPGRADE("onlyForUpgrade"),
    COUPON_TYPE("couponType"),
    COUPON_VALUE("couponValue"),
    COUPON_ID("couponId"),
    IS_TRIAL("isTrial"),
    EXPIRE_AT("expireAt"),
    SHOW_DIALOG("showDialog"),
}
