/*
 * Turns NVT recording files into NVTFileMeta objects by asking NVTFileReaderFactory for a reader
 * that matches the path and running that reader's blocking scan with a config. If no reader is
 * found, or the scan returns null, an empty NVTFileMeta for that path is returned, so the
 * single-file scans never return null. The batch methods loop over paths and collect the results
 * in input order. Each entry point logs its caller, taken from a new stack trace. isNVT3V2
 * compares a header word with a fixed constant.
 */
package com.melsatra.client.file

import com.melsatra.client.file.reader.NVTFileReader
import com.melsatra.client.file.reader.NVTFileReaderConfig
import com.melsatra.client.file.reader.NVTFileReaderFactory
import com.melsatra.client.utils.MathUtils
import com.melsatra.client.utils.NetviewType
import com.melsatra.client.utils.Throwables

import java.io.File

import org.slf4j.LoggerFactory

/**
 * NVT文件扫描工具
 */
object NVTFileScanner {
    private val LOG = LoggerFactory.getLogger(NVTFileScanner::class.java.simpleName)

    const val DEBUG = false

    /**
     * 读取文件内容
     *
     * @param filePath  文件地址
     * @return [NVTFileMeta]
     */
    @JvmStatic
    @JvmOverloads
    fun fastScan(filePath: String, parser: NVTFileReader.NVTChannelParamParser? = null): NVTFileMeta {
        val cc = Throwable().stackTrace
        // Index 1 is the frame of the method that called this one, and it is used only in the
        // debug log.
        val caller = cc[1]
        LOG.debug("{}: {}", Throwables.format(caller), File(filePath).getName())
        val reader = NVTFileReaderFactory.getReader(filePath)
        return if (reader != null) {
            // Media parsing is switched on only when a parser is given.
            val config: NVTFileReaderConfig = NVTFileReaderConfig()
                    .withMediaParsing(null != parser)
                    .withParser(parser)
            reader.blockedScan(config) ?: NVTFileMeta(filePath)
        } else { // unsupported file
            NVTFileMeta(filePath)
        }
    }

    /**
     * 同步扫描录像，文件可以为任意NVT格式文件
     * @param filePath
     * @param config
     */
    @JvmStatic
    fun scanFile(filePath: String, config: NVTFileReaderConfig): NVTFileMeta {
        val cc = Throwable().stackTrace
        val caller = cc[1]
        LOG.debug("{}: cfg:{}, {}", Throwables.format(caller), config, filePath)
        val reader = NVTFileReaderFactory.getReader(filePath)
        return if (reader != null) {
            reader.blockedScan(config) ?: NVTFileMeta(filePath)
        } else {
            NVTFileMeta(filePath)
        }
    }
    fun batchScan(slices: List<String>): List<NVTFileMeta> {
        val cc = Throwable().stackTrace
        val caller = cc[1]
        LOG.debug("{}: {}", Throwables.format(caller), slices)
        val metas: MutableList<NVTFileMeta> = ArrayList()
        var meta: NVTFileMeta
        for (slice in slices) {
            // This overload scans each path through fastScan with no parser, so no media
            // parameters are parsed.
            meta = fastScan(slice)
            if (null != meta) {
                metas.add(meta)
                LOG.debug("{}", meta)
            }
        }
        return metas
    }

    fun batchScan(slices: List<String?>, parser: NVTFileReader.NVTChannelParamParser?): List<NVTFileMeta> {
        val cc = Throwable().stackTrace
        val caller = cc[1]

        // The random number tags the call log line and its result log lines so they can be
        // matched.
        val tid = MathUtils.random(1000, 2000)
        LOG.debug("{}.call: {}, {}", tid,  Throwables.format(caller), slices)
        val metas: MutableList<NVTFileMeta> = ArrayList()
        var meta: NVTFileMeta?
        var filePath: String?
        for (i in slices.indices) {
            filePath = slices[i]
            if (filePath == null) {
                // Null paths are skipped, so the result can be shorter than the input, and the
                // logged index i points into the input list.
                continue
            }
            val config: NVTFileReaderConfig = NVTFileReaderConfig()
                    .withParser(parser)
                    .withMediaParsing(true)
            meta = scanFile(filePath, config)
            if (null != meta) {
                metas.add(meta)
                LOG.debug("{}.ret: {}, {}", tid, i, meta)
            }
        }
        return metas
    }

    @JvmStatic
    fun isNVT3V2(data: ByteArray?, offset: Int): Boolean {
        val swapped: Long = NetviewType.byte2uint(data, offset)
        // toInt keeps the low 32 bits of the value from byte2uint, and that value is then compared
        // as a plain Int.
        val version: Int = swapped.toInt()
        return isNVT3V2(version)
    }

    fun isNVT3V2(bigEndian: Int): Boolean {
        return bigEndian == 0x4e565433
    }
}
