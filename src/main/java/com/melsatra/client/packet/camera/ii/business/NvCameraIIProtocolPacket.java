package com.melsatra.client.packet.camera.ii.business;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One packet of the camera II protocol: a type byte, a big-endian 16-bit payload length, then
 * the payload (the framing that NvCameraIIProtocol.readPacket reads back).
 */
public class NvCameraIIProtocolPacket {
    private int type;
    private byte[] payload = new byte[0];

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        // Null becomes an empty payload, so getData always has an array to frame and writes a
        // length of 0 for it.
        this.payload = payload == null ? new byte[0] : payload;
    }

    /**
     * The framed bytes; a payload longer than 32767 bytes can't be framed and throws.
     */
    public byte[] getData() throws IOException {
        // The limit is 32767, so a payload of 32768 bytes or more throws.
        if (payload.length > Short.MAX_VALUE) {
            throw new IOException("payload too long: " + payload.length);
        }
        // Three header bytes plus the payload: a 10-byte payload gives 13 bytes, namely type,
        // 0x00, 0x0A, then the data.
        ByteArrayOutputStream bo = new ByteArrayOutputStream(3 + payload.length);
        DataOutputStream out = new DataOutputStream(bo);
        // Only the low 8 bits of type are written.
        out.writeByte(type);
        out.writeShort(payload.length);
        out.write(payload);
        out.flush();
        return bo.toByteArray();
    }
}
