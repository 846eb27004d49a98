/*
 * Builds zip archives from files and directory trees, unpacks gzip-compressed tar archives into a
 * destination directory, and reads the trailing comment back out of a zip file. zipFiles walks
 * each input through the recursive zipFile helper, all writing into one shared ZipOutputStream
 * that is closed only after every entry and the comment are written. extractTarGz reports one of
 * three status codes, and isInsideDir screens every entry's target path before anything is
 * written. extractZipComment reads the tail of a file and hands it to getZipCommentFromBuffer,
 * which scans backward for the end-of-central-directory record.
 */
package com.melsatra.mynetvue4.common.log

import android.text.TextUtils
import com.google.common.base.Throwables
import com.melsatra.client.utils.FileUtils
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.jvm.JvmStatic
import org.apache.commons.compress.archivers.tar.TarArchiveEntry
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream
import org.slf4j.LoggerFactory

object CompressUtils {
    /**
     * Status codes returned by extractTarGz: NOT_STARTED for unusable arguments, UNCOMPLETED when
     * opening or writing fails, COMPLETED when every entry was copied without an exception.
     */
    const val NOT_STARTED = 1
    const val UNCOMPLETED = 2
    const val COMPLETED = 3
    private const val BUFFER_SIZE = 4096
    /**
     * One MiB buffer used for the zip streams; BUFFER_SIZE is the smaller copy buffer used during
     * tar extraction.
     */
    private const val BUFF_SIZE = 1024 * 1024
    private const val EOF = -1
    private val LOGGER = LoggerFactory.getLogger(CompressUtils::class.java.simpleName)
    const val SUFFIX_ZIP = ".zip"
    /**
     * Equals the largest value the two-byte comment length field of a zip end record can hold.
     */
    const val MAX_COMMENT_LENGTH = 0xFFFF

    @JvmStatic
    @Throws(IOException::class)
    fun zipFiles(resFileList: Array<File>?, zipFile: File?, comment: String?): File? {
        // 对输入文件做基本的校验
        if (resFileList == null || resFileList.isEmpty()) {
            return null
        }
        val zipout = ZipOutputStream(
                BufferedOutputStream(
                        FileOutputStream(zipFile), BUFF_SIZE))
        for (resFile in resFileList) {
            // Each top-level item starts with an empty root path, so entry names are relative to
            // the item itself, e.g. a directory "logs" holding a.txt yields the entry "logs/a.txt"
            // with a Unix separator.
            zipFile(resFile, zipout, "")
        }
        if (!TextUtils.isEmpty(comment)) {
            zipout.setComment(comment)
        }
        // Closing writes the central directory and the comment; without it the archive cannot be
        // read.
        zipout.close()
        return zipFile
    }

    @Throws(IOException::class)
    private fun zipFile(resFile: File, zipout: ZipOutputStream, rootPath: String) {
        // The separator is inserted only when rootPath is non-blank, so top-level entries get no
        // leading separator.
        val filePath = rootPath + (if (rootPath.trim { it <= ' ' }.isEmpty()) "" else File.separator) +
                resFile.name
        // The name is encoded as ISO-8859-1 bytes and decoded as UTF-8; pure ASCII names come
        // through unchanged.
        val path = String(filePath.toByteArray(Charset.forName("8859_1")), StandardCharsets.UTF_8)
        if (resFile.isDirectory) {
            val fileList = resFile.listFiles()
            // Empty or unlistable directories add no entry, so they are absent from the archive.
            if (fileList == null || fileList.isEmpty()) {
                return
            }
            for (file in fileList) {
                // Children build their names on the parent's path, giving nested entry names.
                zipFile(file, zipout, path)
            }
        } else {
            var size = 0
            val buffer = ByteArray(BUFF_SIZE)
            val `in` = BufferedInputStream(FileInputStream(resFile), BUFF_SIZE)
            zipout.putNextEntry(ZipEntry(path))
            while (`in`.read(buffer).also { size = it } != -1) {
                zipout.write(buffer, 0, size)
            }
            `in`.close()
            zipout.flush()
            // Each entry is closed before the next putNextEntry call begins a new one.
            zipout.closeEntry()
        }
    }

    @JvmStatic
    fun extractTarGz(srcPath: String?, destPath: String): Int {
        // Null or empty arguments return NOT_STARTED without touching the file system.
        return if (srcPath == null || srcPath == "" || destPath == "") NOT_STARTED else extractTarGz(File(srcPath), destPath)
    }

    fun extractTarGz(srcFile: File?, destPath: String): Int {
        var result = UNCOMPLETED
        var count = 0
        var noInterruption = true
        var ins: TarArchiveInputStream? = null
        try {
            // A missing source file also counts as not started; ins is still null at this point.
            if (srcFile == null || TextUtils.isEmpty(destPath) || !srcFile.exists()) {
                LOGGER.error("failed: in:{}, out:{}", srcFile, destPath)
                FileUtils.close(ins)
                return NOT_STARTED
            }
            ins = TarArchiveInputStream(
                    GzipCompressorInputStream(
                            BufferedInputStream(FileInputStream(srcFile))))
        } catch (e: Exception) {
            LOGGER.error(Throwables.getStackTraceAsString(e))
            FileUtils.close(ins)
            // Failure to open the stream, for example when the file is not gzip data, returns
            // UNCOMPLETED.
            return result
        }
        try {
            var writeFile: File?
            var entry: TarArchiveEntry?
            LOGGER.info("tar -xvf {} => {}", srcFile.absolutePath, destPath)
            // The canonical form is what isInsideDir compares against.
            val destDir = File(destPath).canonicalFile
            while (true) {
                entry = ins.nextTarEntry ?: break
                LOGGER.debug("tar.entry: {}", entry.name)
                // Entry names are appended verbatim, so a name like "../x" resolves outside
                // destDir and is skipped by the check below.
                writeFile = File(destPath + '/' + entry.name)
                if (!isInsideDir(destDir, writeFile)) {
                    LOGGER.error("tar.entry outside {}: {}", destPath, entry.name)
                    continue
                }
                if (entry.isDirectory) {
                    writeFile.mkdirs()
                    continue
                }
                val parentFile = writeFile.parentFile
                if (parentFile != null) {
                    if (!parentFile.exists()) {
                        parentFile.mkdirs()
                    }
                } else {
                    // A file with no parent directory is skipped.
                    continue
                }
                var out: BufferedOutputStream? = null
                var readLen: Int
                try {
                    val buffer = ByteArray(BUFFER_SIZE)
                    out = BufferedOutputStream(FileOutputStream(writeFile))
                    // The tar stream's read returns only the current entry's data and yields -1 at
                    // the entry's end.
                    while (ins.read(buffer).also { readLen = it } != -1) {
                        out.write(buffer, 0, readLen)
                        count += readLen
                    }
                    out.flush()
                } catch (e: Exception) {
                    // One failed entry prevents COMPLETED, but the loop still goes on to the
                    // following entries.
                    noInterruption = false
                    LOGGER.error(Throwables.getStackTraceAsString(e))
                } finally {
                    FileUtils.close(out)
                }
            }
            LOGGER.warn("extracted size:{}, without interruption:{}, {}",
                    count, noInterruption, destPath)
            if (noInterruption) {
                result = COMPLETED
            }
        } catch (e: Exception) {
            LOGGER.error(Throwables.getStackTraceAsString(e))
            result = UNCOMPLETED
        } finally {
            FileUtils.close(ins)
        }
        return result
    }

    @Throws(IOException::class)
    private fun isInsideDir(dir: File, file: File): Boolean {
        val target = file.canonicalFile
        // The trailing separator stops a sibling with a longer name from passing, e.g. dir
        // "/data/out" rejects "/data/outside/x" while accepting "/data/out/x".
        val prefix = if (dir.path.endsWith(File.separator)) dir.path else dir.path + File.separator
        return target == dir || target.path.startsWith(prefix)
    }

    fun extractZipComment(filename: String?): String? {
        var zipCommentString: String? = null
        try {
            val srcFile = File(filename)
            val srcFileSize = srcFile.length().toInt()
            val fiStream = FileInputStream(srcFile)
            // Only the last min(size, 8192) bytes are read; a 100-byte file is read whole after
            // skipping 0 bytes.
            val BUFFER_SIZE = kotlin.math.min(srcFileSize, 8192)
            val buf = ByteArray(BUFFER_SIZE)
            fiStream.skip((srcFileSize - buf.size).toLong())
            val readBytes = fiStream.read(buf)
            if (readBytes > 0) {
                zipCommentString = getZipCommentFromBuffer(buf, readBytes)
            }
            fiStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return zipCommentString
    }

    private fun getZipCommentFromBuffer(buffer: ByteArray, len: Int): String? {
        // The buffer length may be less than the file size; you may want to adjust this to match the size somehow
        // see if that 0x0506 can occur here as well
        val magicDirEnd = byteArrayOf(0x50, 0x4b, 0x05, 0x06)
        val buffLength = kotlin.math.min(buffer.size, len)
        // Statistical chance for this to go beyond the 22 bytes ZIP End of central directory,
        // In other words - we may miss some ZIPs
        for (i in buffLength - magicDirEnd.size - 22 downTo 0) {
            var found = true
            // Magic Directory ending Tail, always found before the comment
            for (j in magicDirEnd.indices) {
                if (buffer[i + j] != magicDirEnd[j]) {
                    found = false
                    break
                }
            }
            if (found) {
                // Bytes i + 20 & 21 (little-endian, unsigned) -> Total Comment Length
                val commentLen = (buffer[i + 20].toInt() and 0xFF) + (buffer[i + 21].toInt() and 0xFF) * 256
                LOGGER.debug("ZIP comment found at buffer position " + (i + 22) + " with len=" + commentLen + ", good!")
                // As the file ends with the comment, it also ends the ZIP file
                val realLen = buffLength - i - 22 // 22 ZIP-comment start
                // A mismatch is only logged; the returned string covers the smaller of the two
                // lengths and is decoded with the platform default charset.
                if (commentLen != realLen) {
                    LOGGER.debug("WARNING! ZIP comment size mismatch: directory says len is " + commentLen
                            + ", but file ends after " + realLen + " bytes!")
                }
                // Convert the comment bytes to a readable string
                return String(buffer, i + 22, kotlin.math.min(commentLen, realLen))
            }
        }
        LOGGER.debug("ERROR! ZIP comment NOT found!")
        // Null when no end-record signature is found in the scanned range.
        return null
    }
}
