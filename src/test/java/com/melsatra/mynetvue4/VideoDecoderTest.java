package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.melsatra.client.media.video.NVVideoHandler;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.utils.NetviewType;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The native video decoder (libnvmedia's stand-in) as the app uses it: the start-up decoder test over
 * the app's own H.265 sample, and the live view's video handler turning that stream into pictures.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoDecoderTest extends AppTestBase {
    @Test
    public void startUpTestFindsTheHevcDecoderWorks() {
        // The decoder test runs at app start-up, so its results are already stored when this test
        // reads them.
        assertTrue(PreferencesUtils.isHEVCDecoderTested(app()));
        assertTrue(PreferencesUtils.isHEVCDecoderSupported(app()));
    }

    @Test
    public void videoHandlerDecodesEachFrameIntoAPictureOfTheStreamsSize() throws Exception {
        final List<Bitmap> pictures = new ArrayList<>();
        final NVVideoHandler handler = new NVVideoHandler((bitmap, frame) -> pictures.add(bitmap));
        // the sample is the camera's frames, each after its 4-byte length
        try (DataInputStream in = new DataInputStream(app().getAssets().open("test/hevc_decoder_test"))) {
            final byte[] length = new byte[4];
            // A read of fewer than four length bytes ends the loop.
            while (in.read(length) == 4) {
                final byte[] frame = new byte[NetviewType.byte2int(length)];
                // readFully throws if the sample ends inside a frame.
                in.readFully(frame);
                handler.onVideoDataSunk(new NvCameraMediaFrame(frame).decode(true));
            }
        }
        // Closed only after every frame has been handed to the handler, and before the pictures
        // are counted.
        handler.close();

        // The sample's 20 frames each give one picture.
        assertEquals(20, pictures.size());
        final Bitmap last = pictures.get(19);
        assertEquals("H.265(160x120)", handler.getInfo());
        assertEquals(160, last.getWidth());
        assertEquals(120, last.getHeight());
        // The corner and the centre differ, so the picture is not one flat colour.
        assertNotEquals(last.getPixel(0, 0), last.getPixel(80, 60));
    }
}
