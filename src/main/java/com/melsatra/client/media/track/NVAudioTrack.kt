/*
 * Merges a list of audio slices into one encoded audio track. Each slice is first decoded to PCM
 * by tasks run through ThreadPoolUtils.execCountDownTasks. When those tasks finish,
 * afterAllTasksDone folds the slices one by one into a running mix, delaying each by its timestamp
 * offset from the first slice, and then encodes the result once. The transcodePath property
 * follows the current intermediate file and ends on the final .ts output. Progress is reported
 * through the callback, moving between four checkpoint values that the caller passes in.
 */
package com.melsatra.client.media.track

import com.arthenica.mobileffmpeg.FFmpeg
import com.google.common.base.Throwables
import com.melsatra.client.file.NVTFileUtils
import com.melsatra.client.file.NVTMediaType
import com.melsatra.client.file.meta.NVAudioSlice
import com.melsatra.client.media.mux.NVMediaConverter
import com.melsatra.client.thread.CountDownTask
import com.melsatra.client.thread.CountDownTaskGenerator
import com.melsatra.client.thread.ThreadPoolUtils
import com.melsatra.client.utils.FileUtils
import org.slf4j.LoggerFactory
import java.io.File

class NVAudioTrack(targetMp4Path: String, cacheDirName: String):
        NVMediaTrack<NVAudioSlice>(targetMp4Path, cacheDirName, NVTMediaType.AAC){
    /**
     * Holds the path of the newest intermediate file. It stays null until afterAllTasksDone finds
     * a decoded head slice, and only this class can set it.
     */
    override var transcodePath : String? = null
        private set

    /**
     * Progress runs from progressStart to progressAfterDecoded during decoding, then up to
     * progressAfterMixed while mixing, and reaches progressAfterEncoded after the final encode.
     * Exceptions are logged and not rethrown.
     */
    fun transcodeAudioSlices(
        progressStart: Int, progressAfterDecoded: Int, progressAfterMixed: Int, progressAfterEncoded: Int,
        callback: NVMediaConverter.NVMediaConvertCallback?
    ) {
        try {
            val list = metaData()
            // An empty slice list returns before any task runs, so the callback receives no
            // progress at all.
            if (list.isEmpty()) {
                LOG.warn("tag:{}, no files to be decoded.", tag)
                return
            }
            val size = list.size
            // Slices are always decoded to PCM before mixing
            val mixWithPCM = true
            ThreadPoolUtils.execCountDownTasks(
                list, lock,
                object : CountDownTaskGenerator<NVAudioSlice?> {
                    override fun beforeAllTasksBegin() {
                        LOG.debug("tag:{} execute: prepared", tag)
                    }

                    override fun generateTask(taskId: Int): CountDownTask<NVAudioSlice?> {
                        return object : NVMediaTrackSimpleTask<NVAudioSlice?>(this@NVAudioTrack, type) {
                            override fun doNVMediaTrackJob(track: NVMediaTrack<*>, originType: NVTMediaType?, data: NVAudioSlice?, taskId: Int) {
                                if (data != null) {
                                    val f = File(data.filePath)
                                    // The output is the lowercased source file name with .pcm
                                    // appended, inside the track cache dir. For example, A_CA.aac
                                    // becomes a_ca.aac.pcm. The lowercasing is what lets the later
                                    // "_ca." and "_da." checks match.
                                    data.outputPath = File(track.cacheDir, f.name.toLowerCase() + if (mixWithPCM) ".pcm" else ".ts").absolutePath
                                    val cmdName = if (mixWithPCM) "audioDecode" else "audioResample"
                                    val cmd = if (mixWithPCM) NVMediaConverter.buildAudioDecodeCommand(" ", data.filePath, data.outputPath)
                                    else NVMediaConverter.buildAudioResampleCommand(" ", data.filePath, data.outputPath, 16000)
                                    LOG.info("nv.cvt: {}: {}", cmdName, cmd)
                                    FFmpeg.execute(cmd, " ")
                                    // Multiplying before the integer division keeps the fractions.
                                    // With progressStart 10, progressAfterDecoded 40 and size 3,
                                    // taskId 0 reports 20 and taskId 2 reports 40.
                                    val p = progressStart + (taskId + 1) * (progressAfterDecoded - progressStart) / size
                                    LOG.debug("nv.cvt: {} done, {}/{}, {}%", cmdName, taskId, size, p)
                                    if (callback != null) {
                                        callback.onProgress(p)
                                    }
                                }
                            }
                        }
                    }

                    // Runs once the decode tasks are done, and it reads every slice's outputPath.
                    // It therefore depends on those tasks having set outputPath before it is
                    // called.
                    override fun afterAllTasksDone() {
                        if (list.isEmpty()) {
                            LOG.debug("tag:{}, no any audio transcode jobs done", tag)
                            return
                        }
                        if (callback != null) {
                            callback.onProgress(progressAfterDecoded)
                        }
                        val head = list[0]
                        if (head != null && head.outputPath != null) {
                            val fileName = File(head.outputPath).name
                            // Removes only the last extension, so a_ca.aac.pcm gives a_ca.aac.
                            // That base name supplies the reference timestamp and later names the
                            // mixed files.
                            var headName = fileName.substring(0, fileName.lastIndexOf("."))
                            val headTs = NVTFileUtils.parseTimestamp(headName)
                            val audio = head.audio
                            // With no audio info on the head slice, the defaults are 16000 Hz
                            // mono. The same rate and channel count are applied to every mix and
                            // encode input.
                            val samplerate = if (audio == null) 16000 else audio.samplerate
                            val channel = if (audio == null) 1 else audio.channels
                            transcodePath = head.outputPath
                            // With only one slice there is nothing to mix, so its PCM is encoded
                            // straight to headName.ts and the PCM file is deleted.
                            if (list.size == 1) {
                                LOG.debug("tag:{}, single audio transcode job done", tag)
                                transcodePath = list[0]!!.outputPath
                                if (mixWithPCM) {
                                    if (callback != null) {
                                        callback.onProgress(progressAfterMixed)
                                    }
                                    val targetPath = File(cacheDir, "$headName.ts").absolutePath
                                    val cmd = NVMediaConverter.buildAudioEncodeCommand(" ",
                                        NVMediaConverter.AudioInfo(transcodePath).withSampleRate(samplerate).withChannels(channel), targetPath)
                                    LOG.info("nv.cvt: audioEncode: {}", cmd)
                                    FFmpeg.execute(cmd, " ")
                                    FileUtils.safeDelete(transcodePath)
                                    transcodePath = targetPath
                                }
                                if (callback != null) {
                                    callback.onProgress(progressAfterEncoded)
                                }
                                LOG.debug("nv.cvt: audio transcode done, {}%", progressAfterEncoded)
                                return
                            }
                            LOG.debug("tag:{}, all audio transcode jobs({}) done", tag, list.size)
                            // Each following slice is mixed into the accumulated track, delayed by its offset from the first slice
                            for (currentIndex in 1 until list.size) {
                                val item = list[currentIndex]
                                // Sets the volume for the accumulated input. It is 8.5 only on the
                                // first mix when the head path contains "_da.", and 2.5 in every
                                // other case.
                                val volume = if (1 == currentIndex) if (transcodePath!!.toLowerCase().contains("_da.")) 8.5f else 2.5f else 2.5f
                                // Sets the volume for the incoming slice: 2.5 when its decoded
                                // path contains "_ca.", and 8.5 otherwise.
                                val volume2 = if (item!!.outputPath!!.toLowerCase().contains("_ca.")) 2.5f else 8.5f
                                val nextTs = NVTFileUtils.parseTimestamp(item.filePath)
                                // The delay is measured from the first slice, not from the
                                // previous one. A slice 1200 ms after the head is mixed in at 1200
                                // ms, whatever came between them.
                                val delayMills = nextTs - headTs
                                // Each delay is added to the name, so names grow in steps:
                                // a_ca.aac, then a_ca.aac-1200, then a_ca.aac-1200-3400. This
                                // keeps each round's output file distinct from its input.
                                headName = String.format("%s-%d", headName, delayMills)
                                val tmpOutput = File(cacheDir, headName + if (mixWithPCM) ".pcm" else ".ts").absolutePath
                                val cmd = if(mixWithPCM)
                                    NVMediaConverter.buildAudioMixCommand(
                                        " ",
                                        NVMediaConverter.AudioInfo(transcodePath).withSampleRate(samplerate).withChannels(channel).withVolume(volume).withDelayMills(0),
                                        NVMediaConverter.AudioInfo(item.outputPath).withSampleRate(samplerate).withChannels(channel).withVolume(volume2).withDelayMills(delayMills),
                                        tmpOutput
                                    )
                                else
                                    NVMediaConverter.buildAudioMixCommand(" ", transcodePath, item.outputPath, tmpOutput, volume, volume2, 0, delayMills)
                                LOG.info("nv.cvt: audioMix: {}", cmd)
                                FFmpeg.execute(cmd, " ")
                                // The new mix becomes the first input of the next round.
                                transcodePath = tmpOutput
                                val base: Int
                                val scale: Int
                                if (mixWithPCM) {
                                    base = progressAfterDecoded
                                    scale = progressAfterMixed - base
                                } else {
                                    base = progressAfterEncoded
                                    scale = base - progressAfterDecoded
                                }
                                // The loop starts at index 1, so the first report already covers
                                // 2/size of the mix range. With progressAfterDecoded 40,
                                // progressAfterMixed 70 and size 3, the reports are 60 and then
                                // 70.
                                val p = base + (currentIndex + 1) * scale / size
                                LOG.debug("nv.cvt: audioMix done:{}/{}, {}%", currentIndex, size, p)
                                if (callback != null) {
                                    callback.onProgress(p)
                                }
                            }
                            if (mixWithPCM) {
                                // Appends .ts to the last mixed PCM path, for example
                                // a_ca.aac-1200.pcm.ts. The PCM file is deleted once it has been
                                // encoded.
                                val targetPath = transcodePath + ".ts"
                                val cmd = NVMediaConverter.buildAudioEncodeCommand(" ",
                                    NVMediaConverter.AudioInfo(transcodePath).withSampleRate(samplerate).withChannels(channel), targetPath)
                                LOG.info("nv.cvt: audioEncode: {}", cmd)
                                FFmpeg.execute(cmd, " ")
                                FileUtils.safeDelete(transcodePath)
                                transcodePath = targetPath
                                if (callback != null) {
                                    callback.onProgress(progressAfterEncoded)
                                }
                            }
                            LOG.debug("nv.cvt: audio transcode done, {}%", progressAfterEncoded)
                        }
                    }
                }
            )
        } catch (e: Exception) {
            LOG.error("nv.cvt: {}", Throwables.getStackTraceAsString(e))
        }
    }

    companion object {
        /**
         * The logger is named after the class's simple name. It is internal so that the anonymous
         * task objects inside this class can use it.
         */
        internal val LOG = LoggerFactory.getLogger(NVAudioTrack::class.java.simpleName)
    }
}
