/*
 * Chooses the playback source, cloud or SD card, either from an integer code or from a device's
 * capabilities.
 */
package com.melsatra.client.service.camera

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode

enum class PlaybackType(val code: Int) {
    CLOUD_RECORDING(0),
    SD_CARD(1);

    companion object {
        fun parse(code: Int): PlaybackType {
            for (type in values()) {
                if (type.code == code)  {
                    return type
                }
            }
            // Unknown codes fall back to CLOUD_RECORDING.
            return CLOUD_RECORDING
        }

        /**
         * The device's capabilities override the caller's default. A device with only TF card
         * support gets SD_CARD, and one with only full recording gets CLOUD_RECORDING. With both,
         * with neither, or with no device, the default is used, and a null default becomes
         * CLOUD_RECORDING.
         */
        fun select(device: NVLocalDeviceNode?, defaultType: PlaybackType?): PlaybackType {
            if (device == null) {
                return getNotNull(defaultType, CLOUD_RECORDING)
            }
            val supportFullRecord = device.supportFullRecord()
            val supportTFCard = device.supportTFCard()
            if (supportFullRecord && supportTFCard) {
                return getNotNull(defaultType, CLOUD_RECORDING)
            } else if (supportTFCard) {
                return SD_CARD
            } else if (supportFullRecord) {
                return CLOUD_RECORDING
            } else {
                return getNotNull(defaultType, CLOUD_RECORDING)
            }
        }

        private fun getNotNull(v: PlaybackType?, def: PlaybackType): PlaybackType {
            return v ?: def
        }
    }
}
