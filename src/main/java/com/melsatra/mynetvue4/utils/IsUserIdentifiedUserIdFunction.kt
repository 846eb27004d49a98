/*
 * Singleton function object that maps an NVKeyManager to its userID.
 */
package com.melsatra.mynetvue4.utils

import com.melsatra.client.service.rest.NVKeyManager

internal object IsUserIdentifiedUserIdFunction : Function1<NVKeyManager, Long> {
    override fun invoke(keyManager: NVKeyManager): Long {
        return keyManager.userID
    }
}
