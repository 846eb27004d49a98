/*
 * Enumerates credential scopes with integer codes that Jackson writes through code and reads
 * through the Int parse. Both parse overloads fall back to UNKNOWN rather than failing.
 */
package com.melsatra.client.packet.rest.local

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue
import com.melsatra.client.utils.StringUtils

enum class ENvAwsSTSType(@get:JsonValue val code: Int) {
    UNKNOWN(0),
    IOT_OWNER(1),
    IOT_SHARE(2),
    S3_OWNER(3),
    S3_SHARE(4),
    ;

    companion object{

        @JvmStatic
        fun parse(name: String): ENvAwsSTSType {
            if (StringUtils.isNullOrEmpty(name)) return UNKNOWN
            for(item : ENvAwsSTSType in values()) {
                if (name == item.name) {
                    return item
                }
            }
            return UNKNOWN
        }

        @JvmStatic
        @JsonCreator
        fun parse(code: Int): ENvAwsSTSType {
            // Code 0 and any unmatched code both yield UNKNOWN.
            for(item : ENvAwsSTSType in values()) {
                if (code == item.code) {
                    return item
                }
            }
            return UNKNOWN
        }
    }
}
