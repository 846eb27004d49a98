/*
 * Lists the media types with their wire codes: Jackson writes each as its TYPE string and parse
 * reads one back. The helpers classify types: only H264 counts as video, only AAC and PCM as
 * audio, and NVT3_AV_MIX is neither but still passes containsVideo.
 */
package com.melsatra.client.file

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue
import kotlin.jvm.JvmStatic

enum class NVTMediaType(
        @field:JsonValue val TYPE: String
) {
    UNKNOWN("unknown"),
    PNG("png"),
    JPEG("jpeg"),
    AAC("aac"),
    PCM("pcm"),
    H264("264"),
    MP4("mp4"),
    NVT3_AV_MIX("nvt3");

    val isVideo get() = isVideo(this)

    val isAudio get() = isAudio(this)

    val isAudioOrVideo get() = isAudio || isVideo

    companion object {

        @JvmStatic
        fun isVideo(type: NVTMediaType): Boolean {
            return H264 == type
        }

        @JvmStatic
        fun isAudio(type: NVTMediaType): Boolean {
            return AAC == type || PCM == type
        }

        @JvmStatic
        fun containsVideo(type: NVTMediaType): Boolean {
            return isVideo(type) || NVT3_AV_MIX == type
        }

        @JsonCreator
        fun parse(typeCode: String?): NVTMediaType {
            typeCode ?: return UNKNOWN
            for (type in values()) {
                if (type.TYPE == typeCode) {
                    return type
                }
            }
            return UNKNOWN
        }
    }
}
