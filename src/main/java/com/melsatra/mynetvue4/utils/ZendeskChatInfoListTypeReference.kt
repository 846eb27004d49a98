/*
 * Fastjson type token for a list of nullable ChatRelatedInfo entries.
 */
package com.melsatra.mynetvue4.utils

import com.alibaba.fastjson.TypeReference

class ZendeskChatInfoListTypeReference internal constructor(): TypeReference<List<ChatRelatedInfo?>>()
