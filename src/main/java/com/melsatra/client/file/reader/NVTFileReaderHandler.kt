/*
 * Callbacks a reader uses to report channel parameters, the start of reading, each frame read, and
 * end of file with a cancelled flag.
 */
package com.melsatra.client.file.reader

import com.melsatra.client.file.NVTFileMeta
import com.melsatra.client.packet.camera.cmd.params.channel.AbsNvCameraChannelParam
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame

interface NVTFileReaderHandler {

    fun onChannelParamAvailable(channelParam: AbsNvCameraChannelParam?)
    fun onNVTFileReaderStart(meta: NVTFileMeta)
    fun onNVTFileReaderFrameRead(meta: NVTFileMeta, frame: NvCameraMediaFrame)
    fun onNVTFileReaderEOF(meta: NVTFileMeta, cancelled: Boolean)
}
