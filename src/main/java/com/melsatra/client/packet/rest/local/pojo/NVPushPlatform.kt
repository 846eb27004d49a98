/*
 * Maps push providers to integer codes that Jackson writes and reads in place of enum names.
 */
package com.melsatra.client.packet.rest.local.pojo

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue

enum class NVPushPlatform(@get:JsonValue val code: Int) {
    UNKNOWN(0),
    APNS(1),
    APNS_SANDBOX(2),
    ADM(3),
    GCM(4),
    BAIDU(5),
    WNS(6),
    MPNS(7),
    APNS_VOIP_SANDBOX(8),
    APNS_VOIP(9),
    JPUSH(10),
    FCM(11),
    ALIYUN(12);

    companion object{
        @JsonCreator
        @JvmStatic
        fun parse(code: Int) = values().find { it.code == code } ?: GCM
    }
}
