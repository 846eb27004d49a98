/*
 * Maps device event kinds to the integer codes that Jackson reads and writes through code and the
 * Int-taking parse. Entries built from ENvDeviceEventType take that enum's ordinal as their code,
 * and later entries carry fixed numbers. The companion converts between the two enums by comparing
 * codes with ordinals. No lookup throws: unmatched input yields UNKNOWN one way and MOTION the
 * other.
 */
package com.melsatra.client.packet.rest.business.enums

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue
import com.melsatra.client.packet.common.ENvDeviceEventType

/**
 * Codes should stay distinct, because parse returns the first entry in declaration order whose
 * code matches.
 */
enum class NVDeviceEventTypeV2(@get:JsonValue val code: Int) {
    UNKNOWN                 (-1),
    /**
     * This resolves to the secondary constructor, so the code equals MOTION's ordinal in
     * ENvDeviceEventType, and reordering that enum changes every code in this block.
     */
    MOTION                  (ENvDeviceEventType.MOTION),
    TH                      (ENvDeviceEventType.TH),
    NOISE                   (ENvDeviceEventType.NOISE),
    SP                      (ENvDeviceEventType.SP),
    NEW_MOTION              (ENvDeviceEventType.NEW_MOTION),
    NEW_TH                  (ENvDeviceEventType.NEW_TH),
    NEW_NOISE               (ENvDeviceEventType.NEW_NOISE),
    PLAY                    (ENvDeviceEventType.PLAY),
    UPDATE_FIRMWARE         (ENvDeviceEventType.UPDATE_FIRMWARE),
    DOOR_BELL               (ENvDeviceEventType.DOOR_BELL),
    CAMERA_DATA             (ENvDeviceEventType.CAMERA_DATA),
    CAMERA_LOG              (ENvDeviceEventType.CAMERA_LOG),

    TIME_ALBUM              (ENvDeviceEventType.TIME_ALBUM),
    DOOR_BELL_V2            (ENvDeviceEventType.DOOR_BELL_V2),
    BATTERY_POWER           (ENvDeviceEventType.BATTERY_POWER),
    DELETE_NEW_MOTION       (ENvDeviceEventType.DELETE_NEW_MOTION),
    DELETE_TIME_ALBUM       (ENvDeviceEventType.DELETE_TIME_ALBUM),
    VOICE_MESSAGE           (ENvDeviceEventType.VOICE_MESSAGE),
    CONFIRM_VOICE_MESSAGE   (ENvDeviceEventType.CONFIRM_VOICE_MESSAGE),
    START_VIDEO_DETECTION   (ENvDeviceEventType.START_VIDEO_DETECTION),
    STOP_VIDEO_DETECTION    (ENvDeviceEventType.STOP_VIDEO_DETECTION),

    START_DOOR_BELL_V3      (ENvDeviceEventType.START_DOOR_BELL_V3),
    STOP_DOOR_BELL_V3       (ENvDeviceEventType.STOP_DOOR_BELL_V3),
    STOP_FULL_RECORD        (ENvDeviceEventType.STOP_FULL_RECORD),
    START_FULL_RECORD       (ENvDeviceEventType.START_FULL_RECORD),
    DEMOLITION_ALARM        (ENvDeviceEventType.DEMOLITION_ALARM),


    /**
     * Fixed codes from here on do not follow ENvDeviceEventType, so rollBack maps one back only if
     * an old ordinal happens to equal it.
     */
    SMART_GUARD_CALL            (26),
    SMART_GUARD_DELIVER         (27),
    SMART_GUARD_OPEN_DOOR       (28),
    SMART_GUARD_LEAVE_MESSAGE   (29),

    MOTION_VIDEO            (50),

    DOOR_BELL_V4             (51), // 小智门铃呼叫对讲
    SMART_GUARD_CALL_V4      (52), // 快递柜上小智拨打电话
    SMART_GUARD_DELIVER_V4   (53), // 快递柜放快递
    SMART_GUARD_OPEN_DOOR_V4 (54), // 快递柜开门成功后拍视频
    SMART_GUARD_LEAVE_MESSAGE_V4(55), // 快递柜上小智留言

    RENVIZA_GENERAL_NOTIFICATION (60),

    COUPON_NOTIFICATION     (61),

    CLIENT_MISSED_CALL      (1000),
    CHAT_MESSAGE            (1001),
    ;

    /**
     * A null old type gives code -1, the same code as UNKNOWN.
     */
    constructor(oldType: ENvDeviceEventType?) : this(oldType?.ordinal ?: -1)

    /**
     * MOTION_VIDEO and DELETE_NEW_MOTION are not counted here, and isMotionVideo covers the
     * former.
     */
    fun isMotion(): Boolean {
        return (this == MOTION
                || this == NEW_MOTION)
    }

    fun isMotionVideo(): Boolean {
        return this == MOTION_VIDEO
    }

    /**
     * True only for the five entries with codes 51 to 55.
     */
    fun isDoorBellV4(): Boolean {
        return listOf(DOOR_BELL_V4, SMART_GUARD_CALL_V4, SMART_GUARD_DELIVER_V4,
                      SMART_GUARD_OPEN_DOOR_V4, SMART_GUARD_LEAVE_MESSAGE_V4)
            .contains(this)
    }

    companion object{

        /**
         * A linear scan over values() turns any code without an entry, such as 2000, into UNKNOWN
         * instead of failing deserialization.
         */
        @JsonCreator
        @JvmStatic
        fun parse(code: Int): NVDeviceEventTypeV2 {
            for (item : NVDeviceEventTypeV2 in values()) {
                if (item.code == code) {
                    return item
                }
            }
            return UNKNOWN
        }

        @JvmStatic
        fun parse(oldType: ENvDeviceEventType?): NVDeviceEventTypeV2 {
            oldType ?: return UNKNOWN
            return parse(oldType.ordinal)
        }

        fun rollBack(type: NVDeviceEventTypeV2?): ENvDeviceEventType {
            // Both null and UNKNOWN fall back to MOTION, so callers always get a non-null old
            // type.
            if (type == null || UNKNOWN == type) return ENvDeviceEventType.MOTION
            for (item : ENvDeviceEventType in ENvDeviceEventType.values()) {
                if (type.code == item.ordinal) {
                    return item
                }
            }
            // A code with no matching ordinal, such as CHAT_MESSAGE's 1001 when the old enum is
            // shorter, also falls back to MOTION.
            return ENvDeviceEventType.MOTION
        }

        fun getCodeList(types: List<NVDeviceEventTypeV2?>?): List<Int> {
            // Null elements are skipped, and order and duplicates are kept, so [MOTION, null,
            // MOTION] gives MOTION's code twice.
            if (types.isNullOrEmpty()) return emptyList()
            val list = mutableListOf<Int>()
            for (type in types) {
                type ?: continue
                list.add(type.code)
            }
            return list
        }
    }
}
