/*
 * Contract for reading a preference, which may come back null, and for writing one for the given
 * params. Both calls may throw NVAPIException.
 */
package com.melsatra.client.service.preference

import com.melsatra.client.packet.preference.INvPreference
import com.melsatra.client.service.rest.NVAPIException

interface INvPreferenceStream<ServiceParams : INvPreferenceServiceParams, Preference : INvPreference> {

    @Throws(NVAPIException::class)
    fun readPreference(params: ServiceParams): Preference?

    @Throws(NVAPIException::class)
    fun writePreference(params: ServiceParams, preference: Preference)
}
