/*
 * Contract for NVT file readers. scan() reads with a config, blockedScan() returns a meta or null,
 * and cancel() stops reading. The nested parser turns a frame into channel parameters, or null.
 */
package com.melsatra.client.file.reader

import com.melsatra.client.file.ENvtFileVersion
import com.melsatra.client.file.NVTFileMeta
import com.melsatra.client.packet.camera.cmd.params.channel.AbsNvCameraChannelParam
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame

interface NVTFileReader {

    interface NVTChannelParamParser {

        fun parseFrame(meta: NVTFileMeta, frame: NvCameraMediaFrame): AbsNvCameraChannelParam?
    }


    fun getVersion(): ENvtFileVersion

    fun scan(config: NVTFileReaderConfig)
    fun cancel()
    fun blockedScan(config: NVTFileReaderConfig): NVTFileMeta?
}
