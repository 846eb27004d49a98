package com.melsatra.mynetvue4.utils

import android.content.Context

class ZendeskChatInfoUploader {

    fun start(context: Context) {
        // The list is read but its result is discarded; nothing is uploaded here.
        PreferencesUtils.getZendeskChatInfoList(context)
    }

    // valid while retried at most 5 times and younger than two days
    private fun isValid(chatInfo: ChatRelatedInfo): Boolean {
        // 172800000 ms = 2 × 24 × 3600 × 1000; a retry count of exactly 5 still counts as valid.
        return chatInfo.retry <= 5 && (System.currentTimeMillis() - chatInfo.createdAt) < 172800000L
    }
}
