/*
 * Holds a nullable voice-character name with a default, treats two instances as equal when those
 * names match, hashes null as 0, and makes Object's shallow clone public.
 */
package com.melsatra.client.packet.preference

class NvCameraVoiceCharacterPreference(
        @JvmField var voiceCharacter: String? = "NVSGInformalMale"
) : INvPreference, Cloneable {

    override fun hashCode(): Int {
        return voiceCharacter?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean = when (other) {
        is NvCameraVoiceCharacterPreference -> voiceCharacter == other.voiceCharacter
        else                                -> super.equals(other)
    }

    public override fun clone(): Any {
        return super.clone()
    }
}
