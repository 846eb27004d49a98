/*
 * Reader for V2 files. The header is a 4-byte id checked by NVTFileScanner, then a 4-byte
 * little-endian unsigned size, then that many data bytes. In the data, byte 0 is the channel type
 * and bytes 1–2 are a big-endian length for the JSON channel info that follows; at most 3 + 0xffff
 * bytes are loaded and the rest are skipped, so the body starts right after the header.
 */
package com.melsatra.client.file.reader

import com.melsatra.client.file.ENvtFileVersion
import com.melsatra.client.file.NVTFileMeta
import com.melsatra.client.file.NVTFileScanner
import com.melsatra.client.packet.camera.cmd.CmdUnitConstants
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDSelectChannelAck
import com.melsatra.client.packet.camera.cmd.params.channel.AbsNvCameraChannelParam
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelMediaType
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo
import com.melsatra.client.utils.NetviewType
import com.melsatra.client.utils.Throwables
import java.io.IOException
import java.io.InputStream
import kotlin.text.Charsets
import org.json.JSONArray
import org.json.JSONException
import org.slf4j.LoggerFactory

internal class NVTFileReaderV2(path: String) : NVTFileReaderTpl(path, ENvtFileVersion.V2) {
    @Throws(IOException::class)
    override fun scanHeader(meta: NVTFileMeta?, fis: InputStream?, config: NVTFileReaderConfig): Boolean {

        // id
        val idArray = ByteArray(4)
        // size
        val sizeArray = ByteArray(4)

        var read = fis!!.read(idArray)
        assertBytesRead("id", read, 4)
        if (!NVTFileScanner.isNVT3V2(idArray, 0)) {
            throw IllegalArgumentException("Scanning NVT3.V2 header with invalid file!")
        }

        // data
        read = fis.read(sizeArray)
        assertBytesRead("size", read, 4)
        val size = NetviewType.byte2uintLittle(sizeArray, 0)
        if (size > 0) {
            // only the channel type, the 16-bit length and the channel info are kept in memory
            val dataSize = minOf(size, MAX_HEADER_DATA_SIZE.toLong()).toInt()
            val data = ByteArray(dataSize)
            read = fis.read(data)
            assertBytesRead("data", read, dataSize)
            // Skips the uncached tail so the stream ends exactly at the first frame.
            skipFully(fis, size - dataSize)

            // data[0]: channel type, data[1..2]: channel info length
            if (dataSize > 3) {
                meta!!.channelType = data[0].toInt()
                // For example, bytes 0x01 0x00 0x20 give channel type 1 and a 32-byte JSON string
                // at data[3..35).
                val channelSize = data[1].toInt() and 0xff shl 8 or (data[2].toInt() and 0xff)
                // The length must fit in the bytes actually read; otherwise the channel info is
                // ignored.
                if (channelSize in 1..(dataSize - 3)) {
                    parseChannelInfo(meta, data, channelSize)
                }
            }
        }
        return true
    }

    @Throws(IOException::class)
    private fun skipFully(fis: InputStream, count: Long) {
        var remaining = count
        // InputStream.skip may skip fewer bytes than asked, so it loops, and a zero or negative
        // result is treated as a failure.
        while (remaining > 0) {
            val skipped = fis.skip(remaining)
            if (skipped <= 0) {
                throw IllegalStateException(String.format("skip data failed, remaining %d", remaining))
            }
            remaining -= skipped
        }
    }

    companion object {
        private val LOGGER = LoggerFactory.getLogger(NVTFileReaderV2::class.java.simpleName)

        private const val MAX_HEADER_DATA_SIZE = 3 + 0xffff

        private fun parseChannelInfo(meta: NVTFileMeta?, data: ByteArray, channelSize: Int) {
            try {
                val channelInfoJsonStr = String(data, 3, channelSize, Charsets.UTF_8)
                LOGGER.debug("channelInfoJsonStr={}", channelInfoJsonStr)
                val channelInfoJsonArray = JSONArray(channelInfoJsonStr)
                for (i in 0 until channelInfoJsonArray.length()) {
                    val channelInfoJson = channelInfoJsonArray.getJSONObject(i)
                    // Elements of unit type 3 are decoded as a select-channel ack. Only its video
                    // and audio channel params are copied into meta; other types are logged and
                    // ignored.
                    val cmdType = CmdUnitConstants.parseUnitType(channelInfoJson)
                    val channels: List<NvCameraChannelInfo>?
                    when (cmdType) {
                        3 -> {
                            LOGGER.info("got channel info")
                            val ack = NvCameraCMDSelectChannelAck()
                            ack.readFromTarget( channelInfoJson)
                            channels = ack.channels
                        }
                        else -> {
                            LOGGER.info("unknown cmd type from nvt3.header: {}", cmdType)
                            channels = null
                        }
                    }
                    if (channels != null) {
                        for (ch in channels) {
                            if (ch.mediaType == ENvMediaChannelMediaType.VIDEO
                                    || ch.mediaType == ENvMediaChannelMediaType.AUDIO) {
                                meta!!.cloneChannelParam(ch.param as AbsNvCameraChannelParam)
                            }
                        }
                    }
                }
            } catch (e: JSONException) {
                // Malformed JSON is only logged, and scanHeader still returns true.
                LOGGER.error("c2t json parse error: {}", Throwables.getStackTraceAsString(e))
            }
        }
    }
}
