/*
 * Holds the settings a reader scan uses: callback, channel parser, time window, cache paths and
 * flags. Properties can be written only through the with* setters, and each setter returns the
 * same instance so calls can be chained. Timestamps start at -1 (unset) and endTime at
 * Long.MAX_VALUE. checkTimestamps() fills unset values from the file's start time.
 */
package com.melsatra.client.file.reader

import com.melsatra.client.file.NVT3Type
import com.melsatra.client.utils.MathUtils

class NVTFileReaderConfig {

    var callback: NVTFileReaderHandler? = null
        private set

    var parser: NVTFileReader.NVTChannelParamParser? = null
        private set

    /**
     * A value of -1 means unset; any value of 0 or more counts as valid.
     */
    var fileStartTime: Long = -1L
        private set

    var startTime: Long = -1L
        private set

    var endTime: Long = Long.MAX_VALUE
        private set

    var isTimeSyncing = false
        private set

    var isRewrite = false
        private set

    var audioCache: String? = null
        private set

    var videoCache: String? = null
        private set

    var clientAudioCache: String? = null
        private set

    var isMediaParsing = true
        private set

    fun withAudioCache(audioCache: String?): NVTFileReaderConfig {
        this.audioCache = audioCache
        return this
    }

    fun withVideoCache(videoCache: String?): NVTFileReaderConfig {
        this.videoCache = videoCache
        return this
    }

    fun withClientAudioCache(clientAudioCache: String?): NVTFileReaderConfig {
        this.clientAudioCache = clientAudioCache
        return this
    }

    fun withParser(parser: NVTFileReader.NVTChannelParamParser?): NVTFileReaderConfig {
        this.parser = parser
        return this
    }

    fun withCallback(callback: NVTFileReaderHandler?): NVTFileReaderConfig {
        this.callback = callback
        return this
    }

    fun withFileStartTime(fileStartTime: Long): NVTFileReaderConfig {
        this.fileStartTime = fileStartTime
        return this
    }

    fun withStartTime(startTimeMills: Long): NVTFileReaderConfig {
        this.startTime = startTimeMills
        return this
    }

    fun withEndTime(endTimeMills: Long): NVTFileReaderConfig {
        this.endTime = endTimeMills
        return this
    }

    fun withTimeSyncing(timeSyncing: Boolean): NVTFileReaderConfig {
        isTimeSyncing = timeSyncing
        return this
    }

    fun withRewrite(rewrite: Boolean): NVTFileReaderConfig {
        isRewrite = rewrite
        return this
    }

    fun withMediaParsing(mediaParsing: Boolean): NVTFileReaderConfig {
        isMediaParsing = mediaParsing
        return this
    }

    /**
     * Device video and audio-video share videoCache. Any other unlisted type throws
     * IllegalArgumentException.
     */
    fun getCache(type: NVT3Type): String? {
        return when (type) {
            NVT3Type.DEVICE_AUDIO -> audioCache
            NVT3Type.DEVICE_VIDEO, NVT3Type.AUDIO_VIDEO -> videoCache
            NVT3Type.CLIENT_AUDIO -> clientAudioCache
            else -> throw IllegalArgumentException("No such cache for type:$type")
        }
    }

    /**
     * fileStartTime, time syncing and rewrite are not copied, so they fall back to -1, false and
     * false.
     */
    fun copy(): NVTFileReaderConfig {
        return NVTFileReaderConfig()
                .copyCachePaths(this)
                .withMediaParsing(this.isMediaParsing)
                .withParser(this.parser)
                .withCallback(this.callback)
                .withStartTime(this.startTime)
                .withEndTime(this.endTime)
    }

    fun isValidStartTime(): Boolean {
        return startTime >= 0
    }

    /**
     * This is false when the end is not after the start. For example, start 500 and end 500 is
     * invalid.
     */
    val isValidEndTime: Boolean
        get() = endTime > 0 && endTime > startTime

    val isValidFileStartTime: Boolean
        get() = fileStartTime >= 0

    fun isValidTs(timestamp: Long): Boolean {
        return MathUtils.isBetween(timestamp, startTime, endTime)
    }

    /**
     * Only unset or invalid values are replaced. With fileStartTime 1000, start -1 and end -1,
     * file start and start become 1000 and end becomes Long.MAX_VALUE. Start takes the argument
     * even when a file start was already stored.
     */
    fun checkTimestamps(fileStartTime: Long) {
        if (!isValidFileStartTime) {
            withFileStartTime(fileStartTime)
        }
        if (!isValidStartTime()) {
            withStartTime(fileStartTime)
        }
        if (!isValidEndTime) {
            withEndTime(Long.MAX_VALUE)
        }
    }

    fun copyCachePaths(config: NVTFileReaderConfig): NVTFileReaderConfig {
        return withClientAudioCache(config.clientAudioCache)
                .withAudioCache(config.audioCache)
                .withVideoCache(config.videoCache)
    }

    /**
     * Copies the three timestamps as they are, unset -1 values included.
     */
    fun copyTimestamps(config: NVTFileReaderConfig): NVTFileReaderConfig {
        return withFileStartTime(config.fileStartTime)
                .withStartTime(config.startTime)
                .withEndTime(config.endTime)
    }

    override fun toString(): String {
        return String.format("fileTs:%d, ts:%d~%d, sync:%s, rewrite:%s, parseChannel:%s", fileStartTime, startTime, endTime, isTimeSyncing, isRewrite, isMediaParsing);
    }
}
