package com.melsatra.mynetvue4.ui.v6

import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel

/**
 * The channel a verification code goes to unless the user picks one: the same as
 * [defaultChannel], for callers that pass the companion.
 */
fun getDefaultChannel(companion: Api2SendCodeChannel.Companion): Api2SendCodeChannel = companion.defaultChannel
