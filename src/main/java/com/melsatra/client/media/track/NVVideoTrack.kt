/*
 * A track whose media type is fixed to H264, so pick keeps only H264 slices, and which reports no
 * transcode path.
 */
package com.melsatra.client.media.track

import com.melsatra.client.file.NVTMediaType
import com.melsatra.client.file.meta.NVVideoSlice

class NVVideoTrack constructor(
    targetMp4Path: String, cacheDirName: String
) : NVMediaTrack<NVVideoSlice?>(targetMp4Path, cacheDirName, NVTMediaType.H264) {

    override val transcodePath: String?
        get() = null
}
