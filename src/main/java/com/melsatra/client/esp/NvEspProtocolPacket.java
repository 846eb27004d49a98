/*
 * Frames packets as a fixed 4-byte header followed by an optional payload whose length the header
 * declares, and moves them over byte streams or whole arrays. A packet is built either from a
 * received header, then filled by read or parseFromBytes, or from withEmptyHead followed by
 * setBody, which keeps the header's size and check byte in step with the body. The check byte is
 * 0x77 XORed with every payload byte, and verifyCrc compares it against the header. The static
 * methods log failures and return null or false instead of throwing.
 */
package com.melsatra.client.esp;

import com.melsatra.client.utils.Throwables;

import java.io.EOFException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvEspProtocolPacket {

    private static final Logger LOG = LoggerFactory.getLogger(NvEspProtocolPacket.class.getSimpleName());

    /**
     * Always 4 bytes wherever this class creates it, and head is constructed from this same array,
     * so equals and hashCode only need headBuf and bodyBuf.
     */
    public byte[] headBuf;
    public NvEspPacketHead head;
    public byte[] bodyBuf;

    public NvEspProtocolPacket(byte[] headBuf) {
        this.headBuf = headBuf;
        this.head = new NvEspPacketHead(headBuf);
    }

    public NvEspProtocolPacket() {
    }

    /**
     * Required before setBody on an instance made with the no-argument constructor, since that
     * constructor leaves head null.
     */
    public NvEspProtocolPacket withEmptyHead() {
        headBuf = new byte[4];
        head = new NvEspPacketHead(headBuf);
        return this;
    }

    /**
     * Payload size and check byte are recomputed here. Changing bodyBuf directly afterwards leaves
     * the header stale.
     */
    public void setBody(byte[] body) {
        bodyBuf = body;
        if (body == null) {
            head.setPayloadSize(0);
        } else {
            head.setPayloadSize(body.length);
        }
        byte crc = calculateCrc(body);
        head.setHeadCrc(crc);
    }

    /**
     * Example: a body of {0x01, 0x02} gives 0x77^0x01 = 0x76, then 0x76^0x02 = 0x74. A null or
     * empty body yields 0x77.
     */
    public byte calculateCrc(byte[] fields) {
        byte crc = 0x77;
        if (fields != null) {
            for (int i = 0; i < fields.length; i++) {
                crc ^= fields[i];
            }
        }

        return crc;
    }

    public boolean verifyCrc() {
        return calculateCrc(bodyBuf) == head.getHeadCrc();
    }

    /**
     * Relies on bodyBuf's length matching the header's payload size, as setBody, read and
     * parseFromBytes ensure.
     */
    public byte[] getAllBytes() {
        byte[] pktbuf = new byte[head.getPayloadSize() + 4];
        System.arraycopy(headBuf, 0, pktbuf, 0, headBuf.length);
        if (bodyBuf != null) {
            System.arraycopy(bodyBuf, 0, pktbuf, headBuf.length, bodyBuf.length);
        }
        return pktbuf;
    }

    /**
     * Flushes immediately so each packet leaves as one unit. Any IOException is logged and
     * reported as false.
     */
    public static boolean write(OutputStream os, NvEspProtocolPacket packet) {
        try {
            os.write(packet.getAllBytes());
            os.flush();
            return true;
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    /**
     * Blocks until a full header and payload arrive. Does not check the check byte, so callers use
     * verifyCrc. Returns null on end of stream or any error.
     */
    public static NvEspProtocolPacket read(InputStream is) {
        NvEspProtocolPacket packet = null;
        try {
            byte[] headBuf = new byte[4];

            int toReadCount = headBuf.length;
            int readOffset = 0;

            int currentHeadReadCount = 0;
            // Ends either when the buffer is full, because a zero-length read returns 0, or when
            // read returns -1. readOffset then tells the two cases apart.
            do {
                currentHeadReadCount = is.read(headBuf, readOffset, toReadCount - readOffset);
                if (currentHeadReadCount > 0) {
                    readOffset += currentHeadReadCount;
                }
            }
            while (currentHeadReadCount > 0);
            if (readOffset < toReadCount) {
                throw new EOFException();
            }

            packet = new NvEspProtocolPacket(headBuf);

            int payloadLen = packet.head.getPayloadSize();
            // Runs before any payload is read, so a bad type is rejected without consuming its
            // body. A throw is caught below and becomes null.
            NvEspNetConstant.assertProtocolIsValid(packet.head.getHeadType());

            if (payloadLen > 0) {
                byte[] body = new byte[payloadLen];
                toReadCount = body.length;
                readOffset = 0;

                int currentBodyReadCount = 0;
                do {
                    currentBodyReadCount = is.read(body, readOffset, toReadCount - readOffset);
                    if (currentBodyReadCount > 0) {
                        readOffset += currentBodyReadCount;
                    }
                } while (currentBodyReadCount > 0);
                if (readOffset < toReadCount) {
                    throw new EOFException();
                }

                packet.bodyBuf = body;

            }
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            return null;
        }

        return packet;
    }

    /**
     * Example: with 10 bytes of data, a declared payload of 6 takes bytes 4 through 9. A payload
     * of 7 returns null. Bytes past the payload are ignored.
     */
    public static NvEspProtocolPacket parseFromBytes(byte[] data) {
        if (data == null || data.length < 4) {
            return null;
        }
        byte[] headBuf = new byte[4];
        System.arraycopy(data, 0, headBuf, 0, headBuf.length);
        NvEspProtocolPacket packet = new NvEspProtocolPacket(headBuf);

        int payloadLen = packet.head.getPayloadSize();

        if (payloadLen >= 0 && payloadLen <= data.length - 4) {
            packet.bodyBuf = new byte[payloadLen];
            System.arraycopy(data, 4, packet.bodyBuf, 0, packet.bodyBuf.length);
            return packet;
        } else {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NvEspProtocolPacket that = (NvEspProtocolPacket) o;

        if (!Arrays.equals(headBuf, that.headBuf)) return false;
        return Arrays.equals(bodyBuf, that.bodyBuf);
    }

    @Override
    public int hashCode() {
        int result =  Arrays.hashCode(headBuf);
        result = 31 * result + Arrays.hashCode(bodyBuf);
        return result;
    }
}
