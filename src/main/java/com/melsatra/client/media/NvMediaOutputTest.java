/*
 * Writes raw media bytes to a file on external storage named by the chosen OutputType, and stops
 * at a byte cap. The constructor opens the file and sets the ready flag. Each call to output then
 * appends one chunk, until a chunk would reach the cap. At that point the stream is closed and
 * every later call does nothing.
 */
package com.melsatra.client.media;

import android.text.TextUtils;

import com.google.common.base.Throwables;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvMediaOutputTest {
    private static final Logger LOGGER = LoggerFactory.getLogger(NvMediaOutputTest.class.getSimpleName());

    private static final boolean ENABLE_RECORDER_TEST = false;

    public enum OutputType {
        AAC_RECORDING("test-recording.aac", true),
        PCM_RECORDING("test-recording.pcm", true),
        AAC_FROM_CAMERA("test-camera.aac", true),
        PCM_FROM_CAMERA("test-camera.pcm", true),
        ;

        private final String fileName;
        private final boolean enabled;

        OutputType(String fn, boolean enabled) {
            this.fileName = fn;
            this.enabled = enabled;
        }
    }

    private final OutputType fileType;
    private OutputStream outputStream;
    private long outSize;
    private final long maxSize;
    private boolean ready;

    /**
     * ready is true only when the type is non-null, its file name is non-empty and the stream
     * opened. An open failure is logged and leaves ready false, so output() writes nothing.
     */
    private NvMediaOutputTest(OutputType type, long size) {
        this.fileType = type;
        this.maxSize = size;
        try {
            outSize = 0;
            ready = type != null && !TextUtils.isEmpty(type.fileName);
            if (ready) {
                outputStream = new FileOutputStream(String.format("/sdcard/%s", type.fileName));
            }
        } catch (Exception e) {
            ready = false;
            LOGGER.error(Throwables.getStackTraceAsString(e));
        }
    }

    public static NvMediaOutputTest create(OutputType type) {
        // The default cap is 1024 * 1024 = 1,048,576 bytes.
        return create(type, 1024 * 1024);
    }

    public static NvMediaOutputTest create(OutputType type, long size) {
        return null;
    }

    /**
     * Skips the call when not ready, when data is null, when size <= 0, or when size exceeds
     * data.length; otherwise it writes data[0..size).
     */
    public void output(byte[] data, int size) {
        try {
            if (!ready || data == null || size <= 0 || data.length < size) return;
            // The check uses >=, so the chunk that would reach the cap is dropped, not written.
            // For example, with a cap of 1,048,576, outSize 1,048,000 and size 576, the sum equals
            // the cap, so the file is closed and ready becomes false.
            if (outSize + size >= maxSize) {
                outputStream.flush();
                outputStream.close();
                ready = false;
                return;
            }
            outputStream.write(data, 0,size);
            // Flushing after every chunk puts the data on disk even if the cap is never reached
            // and close never runs.
            outputStream.flush();
            outSize += size;
        } catch (Exception e) {
            LOGGER.error(Throwables.getStackTraceAsString(e));
        }
    }
}
