/*
 * Derives numbers from recording file names: getIndex reads the trailing segment index of
 * audio-video files, and parseTimestamp picks the timestamp-bearing digit run, taking the second
 * run for audio-video files and the first otherwise. Both return -1 for anything they cannot
 * parse.
 */
package com.melsatra.client.file

import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables
import java.io.File
import java.util.Locale
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic
import org.slf4j.LoggerFactory

object NVTFileUtils {

    private val LOG = LoggerFactory.getLogger(NVTFileUtils::class.java.simpleName)

    /**
     * @return -1 if type is not AUDIO_VIDEO or the index can't be parsed
     */
    @JvmStatic
    fun getIndex(filePath: String): Int {
        var index = -1
        if (NVT3Type.getTypeFromKey(filePath) == NVT3Type.AUDIO_VIDEO) {
            try {
                // Example: "cam_12_7_AV.nvt3" lowercases to "cam_12_7_av.nvt3" and loses
                // "_av.nvt3", and the text after the last underscore gives 7; a non-numeric tail
                // throws and leaves -1.
                index = File(filePath).name.lowercase(
                    Locale.getDefault()
                ).replace("_av.nvt3", "").run {
                    substring(lastIndexOf("_") + 1)
                }.toInt()
            } catch (e: Exception) {
                LOG.error(Throwables.getStackTraceAsString(e))
            }
        }
        return index
    }

    @JvmStatic
    @JvmOverloads
    fun parseTimestamp(filePath: String?, strict: Boolean = false): Long {
        if (filePath.isNullOrEmpty()) {
            return -1L
        }
        try {
            val fileName = File(filePath).name
            val nvtType = NVT3Type.getTypeFromKey(filePath)
            val pattern = Pattern.compile("\\d+")
            // Removing the extension keeps its digit 3 from being counted as a digit run.
            val matcher = pattern.matcher(fileName.replace(".NVT3", "").replace(".nvt3", ""))
            var s= ""
            var tsNumberCnt = 0
            val tempCnt = if (nvtType == NVT3Type.AUDIO_VIDEO) 2 else 1
            // an extra number past the expected count bumps the counter, so strict mode rejects it
            while (matcher.find()) {
                if (tsNumberCnt++ >= tempCnt) {
                    break
                }
                s = matcher.group(0) ?: ""
            }
            if (StringUtils.isNullOrEmpty(s)) {
                return -1L
            }
            if (strict && tsNumberCnt != tempCnt) {
                return -1L
            }
            // A run too long for a Long throws here and falls through to -1.
            return s.toLong()
        } catch (e: Exception) {
            // we never do anything here
        }
        return -1L
    }
}
