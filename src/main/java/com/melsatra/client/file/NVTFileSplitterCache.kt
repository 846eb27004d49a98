/*
 * Holds the audio and video slice lists that NVTFileSplitter fills from its tasks. The lists are
 * synchronized, so tasks running on different threads can add to them at the same time. Callers
 * read them through unmodifiable views and can ask for the slices that are not already in use.
 */
package com.melsatra.client.file

import com.melsatra.client.file.meta.NVAudioSlice
import com.melsatra.client.file.meta.NVMediaSlice
import com.melsatra.client.file.meta.NVVideoSlice
import java.util.Collections
import java.util.LinkedList

class NVTFileSplitterCache {
    private val audioFiles: MutableList<NVAudioSlice> = Collections.synchronizedList(LinkedList())
    private val videoFiles: MutableList<NVVideoSlice> = Collections.synchronizedList(LinkedList())

    /**
     * These are read-only views over the live lists, so later adds, sorts and clears show through.
     */
    fun audio() = Collections.unmodifiableList(audioFiles)
    fun video() = Collections.unmodifiableList(videoFiles)

    /**
     * Null metas are ignored; the rest are wrapped in the matching slice type.
     */
    fun addAudio(slice: NVTFileMeta?) {
        if (slice != null) {
            addAudio(NVAudioSlice(slice))
        }
    }
    fun addAudio(slice: NVAudioSlice) {
        audioFiles.add(slice)
    }
    fun addVideo(slice: NVTFileMeta?) {
        if (slice != null) {
            addVideo(NVVideoSlice(slice))
        }
    }
    fun addVideo(slice: NVVideoSlice) {
        videoFiles.add(slice)
    }
    fun sort() {
        Collections.sort(audioFiles, NVTFileMeta.NVTFileMetaComparator())
        Collections.sort(videoFiles, NVTFileMeta.NVTFileMetaComparator())
    }

    fun clear() {
        audioFiles.clear()
        videoFiles.clear()
    }

    /**
     * Items that are not already NVAudioSlice are cast to NVTFileMeta and wrapped, so any other
     * slice type throws ClassCastException; excludeVideo works the same way.
     */
    fun <T : NVMediaSlice> excludeAudio(inUsed: List<T>?): List<NVAudioSlice> {
        return exclude(audioFiles, inUsed) { if (it is NVAudioSlice) it else NVAudioSlice(it as NVTFileMeta) }
    }

    fun <T : NVMediaSlice> excludeVideo(inUsed: List<T>?): List<NVVideoSlice> {
        return exclude(videoFiles, inUsed) { if (it is NVVideoSlice) it else NVVideoSlice(it as NVTFileMeta) }
    }

    companion object {
        // Returns a copy of src without the transformed slices of inUsed.
        fun <T : NVMediaSlice, S : NVMediaSlice> exclude(src: List<S>, inUsed: List<T>? = null, transform: (T) -> S): List<S> {
            val result = src.toMutableList()
            inUsed?.map { transform(it) }?.let {
                result.removeAll(it)
            }
            return result
        }
    }
}
