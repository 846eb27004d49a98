/*
 * Wraps a 4-byte packet header array and reads or writes its fields in place: the payload size in
 * the first two bytes, the type in the third and the CRC in the fourth. The wrapper keeps a
 * reference to the caller's array, so setters change that array directly.
 */
package com.melsatra.client.esp;

import com.melsatra.client.utils.NetviewType;

public class NvEspPacketHead {
    // the header is 4 bytes
    // +----------------+----------------+----------------+----------------+
    // | payload size (2 bytes)          | msg type(1 byte)|crc(1 byte)     |
    // +----------------+----------------+----------------+----------------+

    private byte[] head;
    public NvEspPacketHead(byte[] header) {
        head = header;
    }

    public boolean setHead(byte[] header) {
        head = header;
        return true;
    }

    public boolean getHead(byte[] header) {
        // Copies into the caller's array only if it is non-null and long enough; otherwise it
        // returns false and copies nothing.
        if (header != null && header.length >= head.length) {
            System.arraycopy(head, 0, header, 0, head.length);
            return true;
        } else {
            return false;
        }
    }

    public void setHeadType(int type) {
        // Only the low 8 bits are kept, so 0x121 is stored as 0x21.
        head[2] = (byte) (type & 0xFF);
    }

    public int getHeadType() {
        // Masking reads the byte as unsigned, so 0xA5 gives 165 rather than -91.
        return head[2] & 0xFF;
    }

    public void setPayloadSize(int size) {
        NetviewType.int2byte(size, head, 0, 2);
    }

    public int getPayloadSize() {return NetviewType.byte2int(head, 0, 2);}

    public void setHeadCrc(byte crc) {
        head[3] = crc;
    }

    public byte getHeadCrc() {
        return head[3];
    }
}
