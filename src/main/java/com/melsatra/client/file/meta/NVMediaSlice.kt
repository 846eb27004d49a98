/*
 * Builds a new meta from an existing one. The constructor passes path, version and type up to
 * NVTFileMeta, and the init block copies the output path, channel, timing, frame counts and sizes,
 * and the audio and video data.
 */
package com.melsatra.client.file.meta

import com.melsatra.client.file.NVTFileMeta

open class NVMediaSlice(meta: NVTFileMeta)
    : NVTFileMeta(meta.filePath, meta.version, meta.type) {
    init {
        outputPath = meta.outputPath
        channelType = meta.channelType
        setFirstPTS(meta.firstPts)
        lastPTS = meta.lastPTS
        framesCount = meta.framesCount
        framesSize = meta.framesSize
        audio = meta.audio
        video = meta.video
    }

}
