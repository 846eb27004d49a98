/*
 * Maps the string keys of IoT messages to enum constants, so JSON field names can be handled as a
 * closed set. Jackson writes each constant as its code through the getter and reads it back
 * through parse, which never fails: null or unmatched strings become UNDEFINED. Matching is exact
 * and case-sensitive on the code, not on the constant name.
 */
package com.melsatra.client.packet.iot.annotation

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue

enum class ENvIoTKeys(
    @get:JsonValue val code: String,
) {
    ABILITY("ability"),
    ACTION("action"),
    ADDRESS("address"),
    BODY_DETECTION("bd"),
    BUZZER("buzzer"),
    BUZZER_RING("buzzer_ring"),
    CALL_TYPE("callType"),
    CHANNEL("channel"),
    CHARGING("charging"),
    CHIME("chime"),
    CLIENT("client"),
    CONNECTED("connected"),
    CONNECTED_TIME("connectedTime"),
    CLIENT_ID("clientId"),
    /**
     * Upper-case codes such as CN and VI match only in upper case, since parse compares strings
     * exactly.
     */
    CN("CN"),
    CN2("CN2"),
    CRYPT_TYPE("cryptType"),
    CURRENT("current"),
    CW("cw"),
    DESIRED("desired"),
    DURATION("duration"),
    ETH_IP("ethIp"),
    ETH_PORT("ethPort"),
    EVENT("event"),
    EXPOSURE("exposure"),
    EXT_STORAGE_AVAILABLE("extStorageAvailable"),
    FLIP("flip"),
    FREE_SIZE("freeSize"),
    FULL_RECORD_ON("fullRecordOn"),
    HIDDEN("hidden"),
    LDC("ldc"),
    LIGHT("light"),
    LIGHT_BRIGHTNESS("lightBrightness"),
    LIGHT_TIMER("lightTimer"),
    LOCAL_KEY("localKey"),
    LOCK("lock"),
    NET_STATUS("netStatus"),
    POWER("power"),
    PERCENT("percent"),
    EXT_STORAGE("extStorage"),
    STATUS("status"),
    TOTAL_SIZE("totalSize"),
    RECORDED_SIZE("recordedSize"),
    GROUP_OBJECT("group_object"),
    MANUAL("manual"),
    MESSAGE("message"),
    MESSAGE_ID("messageId"),
    METADATA("metadata"),
    MOTION("motion"),
    NIGHT_VISION_MODE("nightVisionMode"),
    ON("on"),
    PARAM("param"),
    PAYLOAD("payload"),
    PIR("pir"),
    PIR_TRIGGER_TYPE("pirTriggerType"),
    PORT("port"),
    PREVIOUS("previous"),
    PROTOCOL_VERSION("protocolVersion"),
    PROVIDER("provider"),
    PTZ("ptz"),
    PWD("pwd"),
    REPLY_TO("replyTo"),
    REPORTED("reported"),
    RET("ret"),
    RGB("rgb"),
    ROM_VERSION("romVersion"),
    SCHEDULER("scheduler"),
    SERIAL_NUMBER("serialNumber"),
    SENSITIVITY("sensitivity"),
    SERVER("server"),
    SHORTCUT_TIME("shortcutTime"),
    SIGNAL_LEVEL("signalLevel"),
    SLEEP("sleep"),
    SLEEP_TIMER("sleepTimer"),
    SMART_GUARD("smartGuard"),
    SMART_LIGHT("smartLight"),
    SPEAKER_VOLUME("speakerVolume"),
    SSID("ssid"),
    SSL_PORT("sslPort"),
    STATE("state"),
    START_UP_TONE("startUpTone"),
    STATUS_LIGHT("statusLight"),
    SUMMER_TIME_SWITCH("summerTimeSwitch"),
    SWITCH_ON("switchOn"),
    SWITCH_TIMER("switchTimer"),
    /**
     * The wire code spells countdown as one word, unlike the constant name.
     */
    SWITCH_COUNT_DOWN("switchCountdown"),
    TICKET("ticket"),
    TIME("time"),
    TIME2("time2"),
    TIMESTAMP("timestamp"),
    TIMEZONE("timezone"),
    TOKEN("token"),
    TRAN_UPNP("tranUPNP"),
    TYPE("type"),
    UNAME("uname"),
    /**
     * UNDEFINED is both the fallback and a real key, so the string undefined and an unknown string
     * parse to the same constant.
     */
    UNDEFINED("undefined"),
    UNLOCK("unlock"),
    UPGRADE_STATE("upgradeState"),
    USER_NAME("username"),
    VERSION("version"),
    VI("VI"),
    VIDEO_CODEC("vcodec"),
    VOICE_CHARACTER("voiceCharacter"),
    WIFI("wifi"),
    WIFI_IP("wifiIp"),
    /**
     * The lower-case l matters here: wifiList would not match and would parse as UNDEFINED.
     */
    WIFI_LIST("wifilist"),
    WIFI_NOISE_STRENGTH("wifiNoiseStrength"),
    WIFI_PORT("wifiPort"),
    WIFI_SSID("wifiSsid"),
    WIFI_SIGNAL_STRENGTH("wifiSignalStrength"),
    X("x"),
    Y("y"),
    ZONE("zone"),
    ZONE2("zone2"),
    ;

    companion object {
        @JsonCreator
        fun parse(code: String?): ENvIoTKeys {
            if (code == null) {
                return UNDEFINED
            }
            for (key in values()) {
                if (key.code == code) {
                    return key
                }
            }
            return UNDEFINED
        }
    }
}
