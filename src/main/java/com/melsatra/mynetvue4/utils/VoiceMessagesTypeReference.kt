/*
 * Fastjson type token that keeps List<String> available at runtime.
 */
package com.melsatra.mynetvue4.utils

import com.alibaba.fastjson.TypeReference

class VoiceMessagesTypeReference internal constructor(): TypeReference<List<String>>()
