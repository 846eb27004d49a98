/*
 * Runs a preference stream's read or write either asynchronously, reporting through a callback, or
 * synchronously, returning the preference or throwing NvPreferenceOperationException. The Args and
 * Pref types must match the stream's parameter and preference types.
 */
package com.melsatra.client.service.preference

import com.melsatra.client.packet.preference.INvPreference

interface INvPreferenceService<Args : INvPreferenceServiceParams, Pref : INvPreference> {

    fun readPreferenceAsync(stream: INvPreferenceStream<Args, Pref>, callback: INvPreferenceServiceCallback<Pref>)

    @Throws(NvPreferenceOperationException::class)
    fun readPreferenceSync(stream: INvPreferenceStream<Args, Pref>): Pref

    fun writePreferenceAsync(preference: Pref, stream: INvPreferenceStream<Args, Pref>, callback: INvPreferenceServiceCallback<Pref>)

    @Throws(NvPreferenceOperationException::class)
    fun writePreferenceSync(preference: Pref, stream: INvPreferenceStream<Args, Pref>): Pref
}
