/*
 * Reader for V1 files, which have no header: the stream is left at offset 0, and channel params
 * are parsed from the audio and video frames.
 */
package com.melsatra.client.file.reader

import com.melsatra.client.file.ENvtFileVersion
import com.melsatra.client.file.NVTFileMeta
import java.io.IOException
import java.io.InputStream

internal class NVTFileReaderV1(path: String) : NVTFileReaderTpl(path, ENvtFileVersion.V1) {
    @Throws(IOException::class)
    override fun scanHeader(meta: NVTFileMeta?, fis: InputStream?, config: NVTFileReaderConfig): Boolean {
        // nvt3.v1没有文件头
        return true
    }

    override val isChannelParamFromFrame: Boolean
        get() = true // 视频、音频轨道通道描述，通过音、视频帧解析
}
