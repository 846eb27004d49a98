/*
 * Supplies the per-client values that ConditionExpression.validate compares against, one getter
 * per handled key.
 */
package com.melsatra.client.condition

interface DataSource {

    fun getUserID(): Int

    fun getUCID(): String

    fun getLanguage(): String

    @Suppress
    fun getLocale(): String

    fun getDeviceTypes(): List<Any>

    fun getClientVersion(): Int

    fun getAndroidSystemVersion(): Int

    fun getEndType(): String
}
