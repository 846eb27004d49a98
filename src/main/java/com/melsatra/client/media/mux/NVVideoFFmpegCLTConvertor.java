/*
 * Converts a frame list to MP4 in three steps. It writes the payloads of the video frames back to
 * back into a temporary raw H.264 file, runs ffmpeg through NVNative.runFFMPEG to put that stream
 * into the MP4 at a fixed 15 fps output rate, and then deletes the temporary file. The input rate
 * given to ffmpeg is estimated from the frame count and the PTS span between the first and last
 * frame.
 */
package com.melsatra.client.media.mux;

import com.melsatra.client.media.NVNative;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.client.utils.Throwables;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Deprecated
public class NVVideoFFmpegCLTConvertor extends NVVideoConvertor {
    private static final Logger LOG = LoggerFactory.getLogger(NVVideoFFmpegCLTConvertor.class);
    private static final int TARGET_FR = 15;

    @Override
    public void video2mp4(List<NvCameraMediaFrame> frames, String mp4, String tempDir) throws NVMediaConverterException {
        // At least two frames are needed so that a PTS span exists; anything less throws
        // NVMediaConverterException.
        if(frames == null || (frames.size() < 2 )) {
            LOG.error("data invalid, not enough data. size: {}", frames == null ? 0 : frames.size());
            throw new NVMediaConverterException("data invalid, not enough data.");
        }
        long diff = frames.get(frames.size() - 1).getPTS() - frames.get(0).getPTS();
        // With PTS in milliseconds this is frames per second: 30 frames spanning 2000 give
        // 30*1000/2000 = 15, truncated to int.
        int sourceFR = (int) (frames.size() * 1000/diff);

        //write to file h.264
        String h264 = tempDir + "/temp_" + new File(mp4).getName() + ".h264";
        // The temp path is named after the output file: tempDir /tmp and output /a/clip.mp4 give
        // /tmp/temp_clip.mp4.h264.
        this.writeToFile(h264, frames);

        //h.264-->mp4
        this.generate(sourceFR, TARGET_FR, h264, mp4);

        //delete h.264 file
        FileUtils.deleteFolder(h264, true);
    }

    /**
     * @param sfr, source frame rate
     * @param tfr, target frame rate
     * @param src, source file name
     * @param target, target file name
     */
    void generate(int sfr, int tfr, final String src, final String target) {
        // Options before -i describe the input (raw h264 at rate sfr); after it, -c:v copy keeps
        // the stream without re-encoding and -r sets the output rate.
        List<String> command = new ArrayList<>();
        command.add("-f");      command.add("h264");

        command.add("-r");      command.add(String.valueOf(sfr));
        command.add("-c:v");    command.add("h264");
        command.add("-i");      command.add(src);

        command.add("-c:v");    command.add("copy");
        command.add("-r");      command.add(String.valueOf(tfr));
        command.add(target);

        command.add("-y");
        StringBuilder s = new StringBuilder();
        for(int j = 0; j < command.size(); j++) {
            s.append(command.get(j));
            s.append(" ");
        }
        NVNative.runFFMPEG(command.toArray(new String[command.size()]));
    }

    /**
     * Write errors are logged, not thrown, so video2mp4 still runs ffmpeg on whatever was written;
     * non-video frames are skipped.
     */
    void writeToFile(String path, List<NvCameraMediaFrame> frames) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            if(frames != null) {
                for(NvCameraMediaFrame frame : frames) {
                    if(frame.isVideoFrame()) {
                        fos.write(frame.getMediaData());
                    }
                }
            }

            fos.flush();
        } catch (IOException e) {
            LOG.error("{}", Throwables.getStackTraceAsString(e));
        } finally {
            if(fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    LOG.error("{}", Throwables.getStackTraceAsString(e));
                }
            }
        }
    }
}
