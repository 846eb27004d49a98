package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;

import com.melsatra.client.file.NVTMediaType;
import com.melsatra.client.media.NVNative;
import com.melsatra.client.media.mux.NVVideoFFmpegCLTConvertor;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * NVNative.runFFMPEG (libnvmedia's stand-in runs the ffmpeg program) as the client's H.264 convertor
 * uses it: a camera's H.264 frames become an MP4 file.
 */
public class VideoConvertorTest extends AppTestBase {
    @Test
    public void convertorMakesAnMp4OfTheCamerasH264Frames() throws Exception {
        final File dir = app().getCacheDir();
        final File h264 = new File(dir, "camera.h264");
        // a camera's stream: one second of ffmpeg's test picture, coded as H.264
        assertEquals(0, NVNative.runFFMPEG(new String[]{"-v", "error", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10",
                "-frames:v", "10", "-c:v", "libx264", "-f", "h264", "-y", h264.getPath()}));
        // Ten frames at ten per second make one second of stream.
        final byte[] stream = Files.readAllBytes(h264.toPath());
        // The stream is split at its middle into two frames: the first marked as a key frame at 0,
        // the second not, at 1000.
        final int half = stream.length / 2;
        final File mp4 = new File(dir, "camera.mp4");

        // The convertor is given the cache directory to work in, and it writes the MP4 to the path
        // given.
        new NVVideoFFmpegCLTConvertor().video2mp4(Arrays.asList(
                new NvCameraMediaFrame(NVTMediaType.H264, true, 0, Arrays.copyOf(stream, half)),
                new NvCameraMediaFrame(NVTMediaType.H264, false, 1000, Arrays.copyOfRange(stream, half, stream.length))),
                mp4.getPath(), dir.getPath());

        // Bytes 4 to 8 of an MP4 hold the first box's type, which is ftyp.
        final byte[] head = Arrays.copyOfRange(Files.readAllBytes(mp4.toPath()), 4, 8);
        assertEquals("ftyp", new String(head, StandardCharsets.US_ASCII));
    }
}
