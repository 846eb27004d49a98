/*
 * Holds the metadata of one recorded NVT media file: its path, a file size read once when the
 * object is built, the PTS range, frame totals and copies of its channel parameters. A scanner
 * passes each frame to next(), which adds up byte sizes, moves lastPTS forward and keeps the
 * smallest positive PTS gap. frameRate() and duration() are computed from these values. next()
 * never sets firstPts, so setFirstPTS must be called separately. The nested comparator orders
 * metas by firstPts, then by lastPTS.
 */
package com.melsatra.client.file

import com.melsatra.client.packet.camera.cmd.params.channel.AbsNvCameraChannelParam
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamAudio
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo
import com.melsatra.client.utils.StringUtils

import java.io.File
import java.util.Comparator
import java.util.Locale

open class NVTFileMeta constructor(
    // 文件位置
    var filePath: String,
    // 文件版本
    var version: ENvtFileVersion = ENvtFileVersion.V1,
    // 文件媒体类型，[NVTMediaType]
    var type: NVTMediaType = NVTMediaType.UNKNOWN
) {

    var framesCount: Long = 0

    var firstPts       = 0L              // 首帧PTS，单位：毫秒
        private  set
    var firstVideoPts  = 0L              // 首个视频帧PTS，单位：毫秒
    var lastPTS        = 0L              // 末帧PTS，单位：毫秒
    private var fileSize : Long = 0      // 文件大小
    var channelType: Int = 0             // 通道类型

    var framesSize   : Long = 0L          // 帧集合的大小(去掉NVT3帧头)
    var pTSDiff : Long = -1L             // PTS最小差值，用于计算帧率
        private set

    @JvmField var   audio: NvCameraChannelParamAudio? = null       // 文件音频参数
    @JvmField var   video: NvCameraChannelParamVideo? = null       // 文件视频参数
    var   outputPath: String? = null

    init {
        // The size is read only here, so a later rewriteTo does not update fileSize, and a missing
        // or empty path gives 0.
        val file: File? = if (filePath.isEmpty()) null else File(filePath)
        // 计算文件大小
        fileSize = if (file != null && file.exists()) file.length() else 0
    }

    fun setFirstPTS(firstPTS: Long) {
        this.firstPts = firstPTS
    }

    /**
     * Both ends of the range are included, so a pts equal to firstPts or lastPTS counts as valid.
     */
    fun valid(pts: Long): Boolean {
        return firstPts <= pts && lastPTS >= pts
    }

    fun rewriteTo(filePath: String) {
        this.filePath = filePath
    }

    fun getFileName(): String = if (filePath.isEmpty()) "" else File(filePath).name
    fun duration(): Long = lastPTS - firstPts
    fun bitRate(): Int = when {
        NVTMediaType.isVideo(type) -> 64000
        NVTMediaType.isAudio(type) -> 32000
        else                       -> 0
    }
    /**
     * For example, a smallest gap of 40 ms gives 1000 / 40 = 25 fps; while no gap has been
     * recorded (pTSDiff is -1), the rate falls back to 15.
     */
    fun frameRate(): Int = if (pTSDiff >0 ) (1000.0f / pTSDiff).toInt() else 15

    fun next(currentPts: Long, frameSize: Long) {
        // The size is added before any check, so frames rejected below still count toward
        // framesSize.
        framesSize += frameSize
        // 数据无效，抛弃
        if (currentPts < lastPTS) {
            // An out-of-order frame changes neither framesCount nor lastPTS.
            return
        }
        // 首末pts重合
        if (lastPTS <= 0 && currentPts > 0) {
            // The first positive PTS only sets lastPTS; that frame is not added to framesCount and
            // yields no gap.
            lastPTS = currentPts
            return
        }
        // 包含音频的录像文件，若出现视频和音频pts各自连续，但整体不连续，则pts相减，得到的diff差值极大
        // 此时若更新最小差值，其值极大，从而导致：1、录像文件帧率不正确；2、回看时快速跳帧
        val diff = currentPts - lastPTS
        // Equal PTS values give a diff of 0, so the frame is counted but pTSDiff is left alone.
        // For frames at 1000, 1040, 1080, 1120, pTSDiff ends at 40.
        if (diff > 0) {
            pTSDiff = if (pTSDiff > 0) Math.min(pTSDiff, diff) else diff
        }
        framesCount++
        lastPTS = currentPts
    }

    fun cloneChannelParam(param: AbsNvCameraChannelParam?) {
        // Only the video and audio subtypes are stored, each in its own field; any other subtype
        // is ignored, and a CloneNotSupportedException leaves the field unchanged.
        if (param == null) return
        try {
            when (param) {
                is NvCameraChannelParamVideo -> video = param.clone()
                is NvCameraChannelParamAudio -> audio = param.clone()
            }
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
        }
    }

    override fun toString(): String {
        return "type:$type, path:${getFileName()}, cnt:$framesCount, fps:${frameRate()}(diff:$pTSDiff), pts:$firstPts~$lastPTS, v1st:$firstVideoPts, dur:${duration()}"
    }

    companion object {
        @JvmStatic
        fun isClientAudio(filePath: String): Boolean {
            // The suffix check ignores case, using the default locale.
            return StringUtils.isNullOrEmpty(filePath).not() &&
                    filePath.lowercase(Locale.getDefault()).endsWith("_ca.nvt3")
        }
    }

    class NVTFileMetaComparator<T : NVTFileMeta?> : Comparator<T> {
        override fun compare(l: T, r: T): Int {
            return when {
                l == null && r == null -> 0
                // A non-null meta sorts before null, so nulls go to the end.
                l != null && r == null -> -1
                l == null && r != null -> 1
                else -> {
                    // For example, firstPts 100 vs 100 ties at 0, and then lastPTS 500 vs 800 puts
                    // the left meta first.
                    val ret = if (l!!.firstPts < r!!.firstPts) -1 else if (l!!.firstPts == r!!.firstPts) 0 else 1
                    if (ret == 0) if (l.lastPTS < r.lastPTS) -1 else if (l.lastPTS == r.lastPTS) 0 else 1 else ret
                }
            }
        }
    }
}
