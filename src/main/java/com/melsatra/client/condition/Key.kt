/*
 * Maps each condition key's text name to a constant and its value type. getByValue does a linear,
 * case-sensitive scan and throws ParseException for an unmatched name.
 */
package com.melsatra.client.condition

enum class Key(private val value:String, val valueType: ValueType) {
    LANG("lang", ValueType.STRING),
    LOCALE("locale", ValueType.STRING),
    DEVICE("device", ValueType.STRING),
    CLIENT_VER("client_ver", ValueType.INT),
    ASYSTEM_VER("asystem_ver", ValueType.INT),
    /**
     * No branch in ConditionExpression.validate reads this key, so any expression using it fails.
     */
    ISYSTEM_VER("isystem_ver", ValueType.INT),
    END_TYPE("end_type", ValueType.STRING),
    UCID("ucid", ValueType.STRING),
    USER_ID("user_id", ValueType.INT);

    companion object {
        @Throws(ParseException::class)
        fun getByValue(value:String):Key {
            for(key in values()) {
                if (key.value == value) {
                    return key
                }
            }
            throw ParseException("Unknown key: " + value)
        }
    }
}
