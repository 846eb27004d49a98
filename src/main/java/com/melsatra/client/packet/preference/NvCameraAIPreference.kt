/*
 * Declares a deprecated, memberless preference type under the marker interface.
 */
package com.melsatra.client.packet.preference

@Deprecated("")
class NvCameraAIPreference : INvPreference
