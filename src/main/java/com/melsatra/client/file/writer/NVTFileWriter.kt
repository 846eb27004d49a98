/*
 * Writes camera media frames into a new file while tracking their metadata, then on finish either
 * puts the result in place of a source file or discards it. The constructor opens the output
 * stream. write() appends frames and updates the metadata. end() closes the stream and settles the
 * file's final name.
 */
package com.melsatra.client.file.writer

import com.melsatra.client.file.ENvtFileVersion
import com.melsatra.client.file.NVTFileMeta
import com.melsatra.client.file.NVTFileUtils
import com.melsatra.client.file.NVTMediaType
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.Throwables
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import org.slf4j.LoggerFactory

class NVTFileWriter(path: String, version: ENvtFileVersion) {

    val meta: NVTFileMeta = NVTFileMeta(path, version)
    /**
     * Stays null if opening failed; write() then only updates the metadata.
     */
    private var stream: FileOutputStream? = null

    init {
        try {
            stream = FileOutputStream(this.meta.filePath)
        } catch (e: FileNotFoundException) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }

    @Throws(IOException::class)
    fun write(frame: NvCameraMediaFrame, originType: NVTMediaType?) {
        // The first frame fixes the start timestamp and the media type, so originType must be
        // non-null on that call.
        if (meta.type == NVTMediaType.UNKNOWN) {
            meta.setFirstPTS(frame.pts)
            meta.type = originType!!
        }
        stream?.let { frame.writeTo(it) }
        meta.next(frame.pts, frame.rawDataLength.toLong())
    }

    fun end(originPath: String, rename: Boolean) {
        try {
            stream?.close()
        } catch (e: IOException) {
            LOG.error(com.google.common.base.Throwables.getStackTraceAsString(e))
        }

        if (rename) {
            val filePath = meta.filePath
            var newFilePath = filePath
            val stamp = NVTFileUtils.parseTimestamp(newFilePath)
            if (meta.framesCount > 0) {
                // Swaps the timestamp text in the path for the first frame's PTS; with no frames
                // the old timestamp is kept.
                newFilePath = newFilePath.replace(stamp.toString(), java.lang.Long.toString(meta.firstPts))
            }
            // remove file extension
            val i = newFilePath.lastIndexOf('.')
            newFilePath = newFilePath.substring(0, i)

            // remove old file
            LOG.info("delete source file {}", originPath)
            // The source is deleted before the rewritten file is renamed into its place.
            FileUtils.safeDelete(originPath)

            LOG.info("move rewrite file from {} to {}", filePath, newFilePath)
            meta.rewriteTo(newFilePath)
            FileUtils.rename(filePath, newFilePath)
        } else {
            // remove rewrite file
            FileUtils.safeDelete(meta.filePath)
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(NVTFileWriter::class.java.simpleName)
    }

}
