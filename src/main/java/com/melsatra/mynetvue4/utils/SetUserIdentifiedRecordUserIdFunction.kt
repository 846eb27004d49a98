/*
 * Singleton function object that returns the userID of the given NVKeyManager.
 */
package com.melsatra.mynetvue4.utils

import com.melsatra.client.service.rest.NVKeyManager

internal object SetUserIdentifiedRecordUserIdFunction : Function1<NVKeyManager, Long> {
    override fun invoke(keyManager: NVKeyManager): Long {
        return keyManager.userID
    }
}
