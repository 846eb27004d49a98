package com.melsatra.client.packet.camera.ii.business;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

/** Commands of the camera-II protocol: framed as type, 16-bit length, payload, and read back. */
public class NvCameraIIProtocolTest {

    @Test
    public void aChannelSelectionIsFramedAndReadBack() throws Exception {
        Calendar at = Calendar.getInstance();
        at.set(2024, Calendar.MAY, 1, 13, 2, 3);
        NvCameraIIVideoTime start = new NvCameraIIVideoTime();
        start.syncBy(at.getTimeInMillis());
        NvCameraIIVideoTime end = new NvCameraIIVideoTime();
        end.syncBy(at.getTimeInMillis() + 60_000L);

        byte[] wire = NvCameraIIProtocol.selectVideoChannel(3, start, end);
        NvCameraIIProtocolPacket packet = NvCameraIIProtocol.readPacket(wire);

        assertEquals(NvCameraIIProtocol.NPT_CAMERA, packet.getType());
        assertArrayEquals(new byte[]{NvCameraIIProtocol.CPT_VIDEO_SELECT, 3,
                0x07, (byte) 0xe8, 5, 1, 13, 2, 3,
                0x07, (byte) 0xe8, 5, 1, 13, 3, 3}, packet.getPayload());
    }

    @Test(expected = NvCameraIIProtocolException.class)
    public void aPacketWithoutPayloadIsRefused() throws Exception {
        NvCameraIIProtocol.readPacket(new byte[]{NvCameraIIProtocol.NPT_CAMERA, 0, 0});
    }
}
