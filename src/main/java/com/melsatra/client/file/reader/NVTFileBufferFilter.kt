/*
 * Decides which frames of a file reach onFilteredFrame, using the config's start and end times.
 * Before startTime, match() passes frames to cache(), which keeps only the video frames from the
 * latest key frame onward. Once a frame reaches startTime, match() flushes that group and turns
 * pushing on. push() stops at endTime and, for video metas, holds frames back until a key frame
 * sets video1stPts, which it also writes into the meta.
 */
package com.melsatra.client.file.reader

import com.melsatra.client.file.NVTFileMeta
import com.melsatra.client.file.NVTMediaType
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame

class NVTFileBufferFilter(private val config: NVTFileReaderConfig, private val onFilteredFrame: ((NvCameraMediaFrame) -> Unit)? = null) {

    private val frames: MutableList<NvCameraMediaFrame> = ArrayList()
    private var started = false
    var video1stPts: Long = 0
        private set
    private var canPush = false

    fun hasStarted(): Boolean {
        return started
    }

    /**
     * Returns false only when frame.pts is past endTime, so the caller can stop reading. Frames
     * dropped while waiting for a key frame still return true.
     */
    fun push(meta: NVTFileMeta, frame: NvCameraMediaFrame): Boolean {
        if (frame.pts > config.endTime) {
            return false
        }
        if (NVTMediaType.containsVideo(meta.type)) {
            // A key frame seen earlier by cache() has already set video1stPts, so the wait for a
            // key frame is skipped.
            if (video1stPts == 0L) {
                if (!frame.isKeyFrame) {
                    return true
                }
                canPush = true
                video1stPts = frame.pts
                meta.firstVideoPts = video1stPts
            } else {
                if (!canPush) {
                    canPush = true
                }
                if (meta.firstVideoPts == 0L) {
                    meta.firstVideoPts = video1stPts
                }
            }
        } else if (frame.isAudioFrame) {
            canPush = true
        }
        if (canPush) {
            onFilteredFrame?.invoke(frame)
        }
        return true
    }

    /**
     * Returns true once frame.pts reaches startTime. Earlier frames are cached instead of emitted,
     * and each match re-flushes the cache, which is empty after the first flush.
     */
    fun match(frame: NvCameraMediaFrame): Boolean {
        val matched = frame.pts >= config.startTime
        if (matched) {
            started = true
            outputFirstGOP()
        } else {
            cache(frame)
        }
        return matched
    }

    private fun cache(frame: NvCameraMediaFrame) {
        if (!frame.isVideoFrame) {
            return
        }
        if (frame.isKeyFrame) {
            video1stPts = frame.pts
            frames.clear()
            frames.add(frame)
        } else if (frames.size > 0) {
            frames.add(frame)
        }
    }

    private fun outputFirstGOP(): Boolean {
        if (frames.isEmpty()) {
            return false
        }
        onFilteredFrame?.apply {
            frames.forEach {
                invoke(it)
            }
        }
        frames.clear()
        canPush = true
        return true
    }

    interface Callback {

        fun onFilteredFrame(frame: NvCameraMediaFrame)
    }
}
