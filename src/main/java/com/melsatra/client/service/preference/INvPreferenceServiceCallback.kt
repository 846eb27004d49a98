/*
 * Receives the result status and a possibly null preference after an asynchronous read or send.
 */
package com.melsatra.client.service.preference

import com.melsatra.client.packet.preference.INvPreference

interface INvPreferenceServiceCallback<Preference : INvPreference> {
    fun onPreferenceReceived(result: ENvPreferenceServiceResult, preference: Preference?)
    fun onPreferenceSent(result: ENvPreferenceServiceResult, preference: Preference?)
}
