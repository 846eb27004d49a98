/*
 * Reads a file of length-prefixed frame records into a list of decoded media frames and passes
 * that list to the subclass's abstract conversion method, which writes the MP4. Each record is a
 * 4-byte length, turned into an int by NetviewType.byte2int, followed by that many payload bytes.
 * Reading stops at end of file, on a short length read, or on a size that is negative or larger
 * than what the stream still reports as available.
 */
package com.melsatra.client.media.mux;

import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.utils.NetviewType;
import com.melsatra.client.utils.Throwables;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class NVVideoConvertor {
    private static final Logger LOG = LoggerFactory.getLogger(NVVideoConvertor.class);

    /**
     * @param nvtPath *.nvt file
     * @param outputPath *.mp4
     * @param tempDir temp working directory
     */
    public void video2mp4(String nvtPath, String outputPath,  String tempDir) throws NVMediaConverterException {
        video2mp4(nvt2mediaFrames(nvtPath), outputPath, tempDir);
    }

    List<NvCameraMediaFrame> nvt2mediaFrames(final String nvtPath) {
        List<NvCameraMediaFrame> nvCameraMediaFrames = new ArrayList<>();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(new File(nvtPath));
            byte[] len = new byte[4];

            // Reading fewer than 4 bytes, including -1 at end of file, ends the loop, so a
            // trailing partial length header is ignored.
            while (fis.read(len) == 4) {
                int size = NetviewType.byte2int(len, 0);
                if (size < 0 || size > fis.available()) {
                    LOG.error("invalid frame size {} in file: {}", size, nvtPath);
                    break;
                }
                byte[] buffer = new byte[size];
                fis.read(buffer, 0, size);

                NvCameraMediaFrame frame = new NvCameraMediaFrame(buffer);
                nvCameraMediaFrames.add(frame.decode(true));
            }
        } catch (FileNotFoundException e) {
            LOG.error("read file failed: " + nvtPath, e);
        } catch (IOException e) {
            LOG.error("read file failed: " + nvtPath, e);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    LOG.error("{}", Throwables.getStackTraceAsString(e));
                }
            }
        }
        // Open and read errors are only logged, so this returns the frames decoded so far,
        // possibly an empty list, and never null.
        return nvCameraMediaFrames;
    }

    public abstract void video2mp4(List<NvCameraMediaFrame> nvtInputFrames, String mp4Output, String tempDir) throws NVMediaConverterException;
}
