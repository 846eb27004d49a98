/*
 * Both extensions branch on OEMUtils.usePhoneAccount(), so the default channel and prefilled
 * target agree: SMS with phone, or email with email.
 */
package com.melsatra.mynetvue4.ui.v6

import com.melsatra.client.api.keyManagerOrNull
import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel
import com.melsatra.mynetvue4.utils.OEMUtils

val Api2SendCodeChannel.Companion.defaultChannel: Api2SendCodeChannel
    get() {
        return if (OEMUtils.usePhoneAccount()) Api2SendCodeChannel.SMS
        else Api2SendCodeChannel.EMAIL
    }

val Api2SendCodeChannel.Companion.defaultTarget: String
    get() {
        // Yields an empty string when the credential lookup or its field is null.
        return if (OEMUtils.usePhoneAccount()) keyManagerOrNull { userCredential }?.phone ?: ""
        else keyManagerOrNull { userCredential }?.email ?: ""
    }
