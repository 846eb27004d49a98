/*
 * Picks the recorded slices whose media kind matches this stream and whose time span touches the
 * configured window, then copies their frames into one new output file. selectInputs must be
 * called first. It refills the shared sources list under that list's lock, sorts it, and reopens
 * the output under a name based on the first slice. writeAllSelections then reads each slice in
 * that order through NVTFileInputStream. It turns each frame's pts into a timestamp with a
 * calculator made for that file, and the inherited write drops any frame outside the window.
 */
package com.melsatra.client.file.stream

import com.melsatra.client.file.NVT3Type
import com.melsatra.client.file.NVTFileMeta
import com.melsatra.client.file.NVTFileTsCalculator
import com.melsatra.client.file.NVTFileUtils
import com.melsatra.client.file.reader.NVTFileReaderConfig
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame
import com.melsatra.client.utils.StringUtils
import java.util.concurrent.atomic.AtomicLong
import org.slf4j.LoggerFactory

class NVTFileAlignStream(type: NVT3Type, config: NVTFileReaderConfig) : NVTFileOutputStream(type, config) {
    /**
     * Filled by selectInputs and read by writeAllSelections; only selectInputs locks it.
     */
    private val sources = ArrayList<NVTFileMeta>()

    fun selectInputs(inputs: List<NVTFileMeta>) {
        synchronized(sources) {
            // Each call replaces the previous selection; it does not add to it.
            sources.clear()

            val startTime = startTimeMills
            val endTime = endTimeMills

            LOG.debug("target: {} ~ {}", startTime, endTime)

            for (i in inputs.indices) {
                val input: NVTFileMeta = inputs[i]
                val inputType = input.type
                // the input must carry the media kind this stream produces
                val typeMatched = type.isAVMixed && inputType.isAudioOrVideo ||
                        type.isAudio && inputType.isAudio ||
                        type.isVideo && inputType.isVideo
                val firstTime = input.firstPts
                val lastTime = input.lastPTS
                // Accepts a slice when either end lies in the window or the slice spans the whole
                // window. For example, with a window of 1000~2000, a slice of 500~2500 is accepted
                // even though neither end is inside.
                val haveSameTime = hasSameTimes(firstTime, lastTime)
                LOG.debug(
                    "{}: {} ~ {}, type:{}, time:{}",
                    if (typeMatched && haveSameTime) "accept" else "ignore", firstTime, lastTime,
                    typeMatched, haveSameTime
                )
                // A type mismatch is logged as a warning; a matching slice outside the window is
                // dropped with only the debug line above.
                if (!typeMatched) {
                    LOG.warn("ignored: nvt:{}, with input:{}", type, inputType)
                } else if (haveSameTime) {
                    sources.add(input)
                }
            }

            if (!sources.isEmpty()) {
                sources.sortWith(NVTFileMeta.NVTFileMetaComparator())
                val fileMeta = sources[0]
                val fileTs = NVTFileUtils.parseTimestamp(fileMeta.filePath)
                // The first sorted slice names the output, using the later of its file-name
                // timestamp and its first pts. For example, a name timestamp of 1000 and a
                // firstPts of 1040 give 1040. This call first closes the file the constructor
                // opened.
                createOutputStream(Math.max(fileTs, fileMeta.firstPts), false)
            }
        }
    }

    fun writeAllSelections() {
        if (sources.isEmpty()) {
            return
        }

        val itr = sources.iterator()
        // Shared across all slices, so the gap check also covers the boundary between two files.
        // It is an AtomicLong so the anonymous handler can update it.
        val previousTs = AtomicLong()
        while (itr.hasNext()) {
            val fileMeta = itr.next()
            val path = fileMeta?.filePath
            if (StringUtils.isNullOrEmpty(path)) {
                LOG.warn("ignore invalid slice!")
                continue
            }

            // A fresh calculator per slice, seeded with that slice's file-name timestamp.
            val tsCalculator = NVTFileTsCalculator(NVTFileUtils.parseTimestamp(path))
            NVTFileInputStream.read(path)
                .forEach(false, object : NVTFileInputStream.InputHandler {
                    override fun onMediaFrameAvailable(input: NVTFileInputStream, frame: NvCameraMediaFrame) {
                        val pts = frame.pts
                        val ts = tsCalculator.ptsToTimestamp(pts)
                        val newPts = tsCalculator.modify(pts)
                        val prevTS = previousTs.get()
                        val missed = ts - prevTS
                        // prevTS is 0 only before the first frame, so that frame is never
                        // reported. For example, 1000 followed by 1600 gives a gap of 600 and logs
                        // a warning.
                        if (prevTS != 0L && missed >= 500) {
                            LOG.warn("missed frames: ({}, {}) = {}", prevTS, ts, missed)
                        }

                        write(frame, newPts, ts)
                        tsCalculator.updatePtsAndTs(pts, ts)
                        previousTs.set(ts)

                        // interrupt clears the reader's flag, so reading stops before the next
                        // read. The frame past the end has already gone to write, which discards
                        // it.
                        if (ts > endTimeMills) {
                            input.interrupt()
                        }
                    }
                })
        }
    }

    /**
     * Used by createOutputStream in the output file name.
     */
    override fun getFileNamePrefix(): String {
        return "aligned"
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(NVTFileAlignStream::class.java.simpleName)
    }
}
