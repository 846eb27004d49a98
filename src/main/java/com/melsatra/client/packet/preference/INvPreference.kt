/*
 * Declares an empty marker type that every preference class here implements.
 */
package com.melsatra.client.packet.preference

interface INvPreference
