/*
 * Reads and writes the fields of a packet head held as a byte array, without copying it, so
 * changes land in the array that was passed in. Size sits at offset 0 and the sequence number at
 * offset 4, both through NetviewType. The CRC fills bytes 8 to 11 in reversed order, and flag and
 * type are 16-bit low-byte-first values at 12 and 14, so the array needs at least 16 bytes.
 */
package com.melsatra.client.packet.common;

import com.melsatra.client.utils.NetviewType;

public class NetviewPacketHead {

    private byte[] head = null;

    public NetviewPacketHead(byte[] rh) {
        this.head = rh;
    }

    public boolean setHead(byte[] rh) {
        this.head = rh;

        return true;
    }

    /**
     * Copies the whole head into rh only if rh is long enough; otherwise it leaves rh untouched
     * and returns false.
     */
    public boolean getHead(byte[] rh) {
        if (null != rh &&
                rh.length >= this.head.length) {
            System.arraycopy(this.head, 0, rh, 0, this.head.length);

            return true;
        }

        return false;
    }

    public void setHeadType(int headType) {
        int tHeadType = headType;
        // Low byte first: 0x1234 stores 0x34 at 14 and 0x12 at 15, and any bits above 16 are
        // dropped.
        head[14] = (byte) (tHeadType & 0xff);
        head[15] = (byte) ((tHeadType >> 8) & 0xff);
    }

    public int getHeadType() {
        int tHeadType = 0;
        tHeadType = ((head[15] & 0xff) << 8);
        tHeadType = tHeadType + (head[14] & 0xff);
        return tHeadType;
    }

    public void setHeadSize(int headSize) {
        NetviewType.int2byte(headSize, head, 0);
    }

    public int getHeadSize() {
        return NetviewType.byte2int(head, 0);
    }

    public void setHeadSeqn(int headSeqn) {
        NetviewType.int2byte(headSeqn, head, 4);
    }

    public int getHeadSeqn() {
        return NetviewType.byte2int(head, 4);
    }

    /**
     * only support byte[4]
     */
    public void setHeadCrc(byte[] headCrc) {
        if (headCrc == null) {
            head[8] = 0;
            head[9] = 0;
            head[10] = 0;
            head[11] = 0;
        } else {
            // Byte order is reversed, so headCrc[3] goes to head[8]; getHeadCrc reverses it back,
            // so a round trip returns the same four bytes.
            head[8] = headCrc[3];
            head[9] = headCrc[2];
            head[10] = headCrc[1];
            head[11] = headCrc[0];
        }
    }

    /**
     * only support byte[4]
     */
    public void getHeadCrc(byte[] headCrc) {
        if (headCrc != null) {
            headCrc[3] = head[8];
            headCrc[2] = head[9];
            headCrc[1] = head[10];
            headCrc[0] = head[11];
        }
    }

    public void setHeadFlag(int headFlag) {
        head[12] = (byte) (headFlag & 0xff);
        head[13] = (byte) ((headFlag >> 8) & 0xff);
    }

    public int getHeadFlag() {
        int tHeadFlag = 0;
        tHeadFlag = ((head[13] & 0xff) << 8);
        tHeadFlag = tHeadFlag + (head[12] & 0xff);
        return tHeadFlag;
    }
}
