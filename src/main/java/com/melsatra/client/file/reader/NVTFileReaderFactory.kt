/*
 * Picks a reader implementation from the first four bytes of a file. It returns null for empty
 * paths, for missing files, directories or files of four bytes or fewer, and for short reads. It
 * also returns null on exceptions, which are logged, and for headers matching neither format.
 */
package com.melsatra.client.file.reader

import com.melsatra.client.file.NVTFileScanner
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.NetviewType
import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables

import java.io.File
import java.io.FileInputStream

import org.slf4j.LoggerFactory

object NVTFileReaderFactory {

    private val LOG = LoggerFactory.getLogger(NVTFileReaderFactory::class.java.simpleName)

    @JvmStatic
    fun getReader(filePath: String): NVTFileReader? {
        if (StringUtils.isNullOrEmpty(filePath)) {
            return null
        }
        val f = File(filePath)
        if (!f.exists() || f.isDirectory || f.length() <= 4) {
            LOG.warn("file not found: {}", filePath)
            return null
        }
        var `is`: FileInputStream? = null
        var reader: NVTFileReader? = null
        try {
            val tmpBytes = ByteArray(4)
            `is` = FileInputStream(filePath)
            if (`is`.read(tmpBytes) != 4) {
                return null
            }
            // The NVT3V2 signature is checked first. Otherwise a little-endian unsigned value
            // below 5242880 selects the V1 reader.
            if (NVTFileScanner.isNVT3V2(tmpBytes, 0)) {
                reader = NVTFileReaderV2(filePath)
            } else if (NetviewType.byte2uintLittle(tmpBytes, 0) < 5242880L) {
                reader = NVTFileReaderV1(filePath)
            }
        } catch (e: Exception) {
            LOG.error("{}: {}", filePath, Throwables.getStackTraceAsString(e))
        } finally {
            // The stream is closed on every path, including the early return after a short read.
            FileUtils.close(`is`)
        }
        return reader
    }
}
