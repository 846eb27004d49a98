/*
 * Carries a token and its expiry, read from JSON keys token and expires.
 */
package com.melsatra.mynetvue4.ui.menu2.support.pojo

import com.alibaba.fastjson.annotation.JSONField

data class ZendeskUserToken(
    @JSONField(name = "token")
    val token: String,
    @JSONField(name = "expires")
    val expires: Long
)
