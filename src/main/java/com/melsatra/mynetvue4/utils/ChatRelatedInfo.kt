/*
 * Holds a chat's identifiers and creation time; romVersion and retry stay mutable.
 */
package com.melsatra.mynetvue4.utils

data class ChatRelatedInfo(
    val chatId: String,
    val createdAt: Long,
    val serialNumber: String,
    var romVersion: String? = null,
    var retry: Int = 0,
)
