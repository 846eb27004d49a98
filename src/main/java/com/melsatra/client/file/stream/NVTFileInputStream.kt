/*
 * Reads a file of length-prefixed frames: a 4-byte size header, then that many bytes, repeated.
 * toEnd switches a single buffer between header size and frame size. Each complete frame is
 * decoded and passed to the handler, which may call interrupt to stop the loop. Reading also stops
 * at end of stream, on thread interruption, on a short read or on a bad header size, and the
 * stream is closed in every case. Instances come only from read(path), which throws
 * FileNotFoundException for a path FileUtils rejects.
 */
package com.melsatra.client.file.stream

import com.melsatra.client.packet.camera.data.NvCameraMediaFrame
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.NetviewType
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.atomic.AtomicBoolean
import org.slf4j.LoggerFactory

class NVTFileInputStream private constructor(private val path: String?) {
    /**
     * Set by reset, cleared by interrupt and checked before each read.
     */
    private val reading = AtomicBoolean()
    /**
     * The buffer's size also holds the parser state: a size of FIXED_FRAME_HEADER_SIZE means a
     * header comes next.
     */
    private lateinit var buffer: ByteArray
    /**
     * Counts only the bytes from full reads; a short read or end of stream adds nothing.
     */
    var offset = 0
        private set
    private var read = 0

    init {
        if (!FileUtils.isValidFile(path)) {
            throw FileNotFoundException("Invalid file path: $path")
        }
    }

    /**
     * Gives the size of the current buffer, not of the file. It throws for a lateinit buffer if
     * read before toEnd has run reset.
     */
    val length: Int
        get() = buffer.size

    fun interrupt() {
        reading.set(false)
    }

    fun forEach(parseMedia: Boolean, handler: InputHandler): NVTFileInputStream {
        // Opens a new FileInputStream on each call; toEnd closes it.
        toEnd(FileInputStream(path), parseMedia, handler)
        return this
    }

    fun toEnd(
        stream: InputStream,
        parseMedia: Boolean,
        handler: InputHandler
    ) {
        try {
            reset()
            while (reading.get()) {
                if (!internalRead(stream)) {
                    break
                }

                if (Thread.currentThread().isInterrupted) {
                    break
                }

                // One read may return fewer bytes than the buffer holds. Any such short read ends
                // parsing: for example, a 100-byte frame with only 60 bytes left logs this error
                // and stops.
                if (!isValid) {
                    LOG.error("read failed: read:{}, offset:{}, length:{}, {}", read, offset, buffer.size, path)
                    break
                }

                if (DEBUG) {
                    LOG.warn("{} + {}, {}", offset, buffer.size, path)
                }

                // A header of size 0 leaves the buffer at 4 bytes, so the next read is another
                // header.
                if (isHeaderBuffer) {
                    val result = parseHeader()
                    if (result == RESULT_BREAK) {
                        LOG.error("invalid frame size:{}, offset: {}, {}!", buffer.size, offset, path)
                        break
                    }
                } else {
                    handler.onMediaFrameAvailable(this, parseFrame(parseMedia))
                    // After each frame the buffer goes back to header size.
                    nextHeader()
                }
            }
        } finally {
            FileUtils.close(stream)
        }
    }

    private fun reset() {
        read = 0
        offset = read
        reading.set(true)
        nextHeader()
    }

    @Throws(IOException::class)
    private fun internalRead(stream: InputStream): Boolean {
        // At end of stream read is -1, so isValid is false, offset stays unchanged and the loop
        // ends.
        read = stream.read(buffer)
        if (isValid) {
            offset += read
        }
        return read != -1
    }

    private val isValid: Boolean
        get() = read == buffer.size

    private val isHeaderBuffer: Boolean
        get() = buffer.size == FIXED_FRAME_HEADER_SIZE

    private fun nextHeader() {
        buffer = ByteArray(FIXED_FRAME_HEADER_SIZE)
    }

    private fun parseHeader(): Int {
        // The header is read as an unsigned little-endian 32-bit value held in a Long.
        val size = NetviewType.byte2uintLittle(buffer, 0)
        // Sizes from FRAME_SIZE_OOM (5 × 1024 × 1024 = 5,242,880) upward end the read.
        return if (size < 0 || size >= FRAME_SIZE_OOM) {
            RESULT_BREAK
        } else if (size == 0L) {
            RESULT_CONTINUE
        } else {
            // toInt cannot overflow here because size is below FRAME_SIZE_OOM.
            buffer = ByteArray(size.toInt())
            RESULT_DONE
        }
    }

    private fun parseFrame(parseMedia: Boolean): NvCameraMediaFrame {
        val frame = NvCameraMediaFrame(buffer)
        // parseMedia is passed straight to decode.
        frame.decode(parseMedia)
        return frame
    }

    interface InputHandler {
        fun onMediaFrameAvailable(input: NVTFileInputStream, frame: NvCameraMediaFrame)
    }

    companion object {
        private const val DEBUG = false
        private val LOG = LoggerFactory.getLogger(NVTFileInputStream::class.java.simpleName)
        const val FIXED_FRAME_HEADER_SIZE = 4
        const val FRAME_SIZE_OOM = 5L * 1024 * 1024

        private const val RESULT_CONTINUE = 1
        private const val RESULT_DONE = 2
        private const val RESULT_BREAK = 0

        fun read(path: String?): NVTFileInputStream {
            return NVTFileInputStream(path)
        }
    }
}
