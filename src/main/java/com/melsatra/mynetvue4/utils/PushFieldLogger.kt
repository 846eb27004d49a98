/*
 * Reads a Bundle-typed field from a RemoteMessage by reflection and logs each key and value at
 * debug level after a separator.
 */
package com.melsatra.mynetvue4.utils

import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import java.lang.reflect.Field

internal class PushFieldLogger(val remoteMessage: RemoteMessage) : (Field) -> Unit {

    override fun invoke(v: Field) {
        ZendeskUtils.LOG.debug("-------------------------------")
        // The field must be accessible and hold a Bundle, or get or the cast throws.
        val bundle = v.get(remoteMessage) as Bundle
        bundle.keySet().forEach { k ->
            ZendeskUtils.LOG.debug("remoteMessage.bundle[ $k ] = ${bundle.get(k)}")
        }
    }
}
