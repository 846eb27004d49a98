/*
 * Frames messages as a fixed-size head followed by a body whose length the head records. A packet
 * is built from a given head buffer or an empty one, and setBody keeps the head's size field in
 * step with the body. read takes the head and then the body from a stream, while parseFromBytes
 * cuts them from an array and also decrypts the body. getAllBytes and write produce the wire form
 * with the head flag set to 0, and equality compares the raw head and body bytes.
 */
package com.melsatra.client.packet.common;

import com.melsatra.client.utils.NetviewDes;
import com.melsatra.client.utils.Throwables;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvProtocolPacket {
    private static final Logger LOG = LoggerFactory.getLogger(NvProtocolPacket.class.getSimpleName());

    public NetviewPacketHead head = null;
    public byte[] headBuf = null;
    public byte[] bodyBuf = null;
    
    public NvProtocolPacket() {}
    
    public NvProtocolPacket(byte[] head) {
        this.headBuf = head;
        this.head = new NetviewPacketHead(head);
    }
    
    public NvProtocolPacket withEmptyHead() {
        this.headBuf = new byte[NvNetConstant.NETVIEW_PKTHEAD_SIZE];
        this.head = new NetviewPacketHead(this.headBuf);
        return this;
    }
    
    /**
     * A null body records size 0, so getAllBytes then returns the head alone.
     */
    public void setBody(byte[] body) {
        this.bodyBuf = body;
        if(body == null) {
            head.setHeadSize(0);
        }
        else {
            head.setHeadSize(body.length);
        }
    }

    /**
     * 1,048,576 bytes; read and parseFromBytes reject any recorded body size at or above this.
     */
    private static final int MAX_PACKET_SIZE = 1024 * 1024 * 1;

    /**
     * Outgoing bodies are sent unencrypted: the head flag is always set to 0.
     */
    public void doTransportEncrypt() {
        head.setHeadFlag(0);
    }
    
    public void doTransportDecrypt() {
        // Only flags 1 to 9 lead to decryption. The flag is handed to NetviewDes, and the result
        // goes through setBody so the recorded size matches the decrypted length.
        if(bodyBuf != null && head != null && head.getHeadFlag() > 0 && head.getHeadFlag() < 10) {
            NetviewDes des = new NetviewDes(head.getHeadFlag());
            setBody(des.desDecrypt(bodyBuf));
        }
    }
    
    public byte[] getAllBytes() {
        doTransportEncrypt();
        // The length comes from the recorded size rather than from bodyBuf, so the body should be
        // set through setBody; e.g. size 20 gives the head length plus 20 bytes.
        byte [] buf = new byte[head.getHeadSize() + NvNetConstant.NETVIEW_PKTHEAD_SIZE];
        System.arraycopy(headBuf, 0, buf, 0, headBuf.length);
        if(bodyBuf != null) {
            System.arraycopy(bodyBuf, 0, buf, headBuf.length, bodyBuf.length);
        }
        return buf;
    }
    
    /**
     * Failures are logged and reported as false instead of being thrown.
     */
    public static boolean write(OutputStream out, NvProtocolPacket resp) {
        boolean rtn = false;
        try {
            out.write(resp.getAllBytes());
            out.flush();
            rtn = true;
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        return rtn;
    }
    
    public static NvProtocolPacket read(InputStream in) {
        byte [] tmp = null;
        int ret = 0;
        int offset = 0;
        NvProtocolPacket packet = null;
        
        try {
            tmp = new byte[NvNetConstant.NETVIEW_PKTHEAD_SIZE];
            offset = 0;
            ret = 0;
            // Once offset reaches the buffer length, the next call asks for 0 bytes and returns 0,
            // which ends the loop, as does end of stream (-1).
            do {
                ret = in.read(tmp, offset, tmp.length - offset);
                if(ret > 0) {
                    offset += ret;
                }
            } while(ret > 0);
            
            // Fewer bytes than a full head means the stream ended early, so there is no packet.
            if(offset < tmp.length) {
                return null;
            }
            packet = new NvProtocolPacket(tmp);
            int bodyLen = packet.head.getHeadSize();
            
            // Checked before any body bytes are read; an exception from here is caught below and
            // gives null.
            NvNetConstant.assertProtocolIsValid(packet.head.getHeadType());
            
            // E.g. a size of 2,097,152 logs "2.0 M" and returns null. A negative size skips the
            // body read and returns the head-only packet.
            if(bodyLen >= MAX_PACKET_SIZE) {
                LOG.error("the size of the received packet is too large ({}={} M)", bodyLen, (float)bodyLen/1024/1024);
                return null;
            }
            
            if(bodyLen > 0) {
                tmp = new byte[bodyLen];
                offset = 0;
                ret = 0;
                do {
                    ret = in.read(tmp, offset, tmp.length - offset);
                    if(ret > 0) {
                        offset += ret;
                    }
                } while(ret > 0);
                
                if(offset < tmp.length) {
                    return null;
                }
                // Unlike parseFromBytes, this path leaves the body as received and does not
                // decrypt it.
                packet.setBody(tmp);
            }
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            packet = null;
        }
        
        return packet;
    }
    
    public static NvProtocolPacket parseFromBytes(byte[] bytes) {
        if(bytes != null && bytes.length >= NvNetConstant.NETVIEW_PKTHEAD_SIZE) {
            byte[] head = new byte[NvNetConstant.NETVIEW_PKTHEAD_SIZE];
            System.arraycopy(bytes, 0, head, 0, head.length);
            NvProtocolPacket packet = new NvProtocolPacket(head);
            int bodyLen = packet.head.getHeadSize();
            if(bodyLen >= MAX_PACKET_SIZE) {
                LOG.error("the size of the received packet is too large ({}={} M)", bodyLen, (float)bodyLen/1024/1024);
                return null;
            }
            if(bodyLen == 0) {
                return packet;
            }
            // Bytes after head plus body are ignored. A body shorter than the recorded size, or a
            // negative size, falls through to null.
            if(bodyLen > 0 && bodyLen <= (bytes.length - NvNetConstant.NETVIEW_PKTHEAD_SIZE)) {
                // Assigned directly because the head already records bodyLen.
                packet.bodyBuf = new byte[bodyLen];
                System.arraycopy(bytes, NvNetConstant.NETVIEW_PKTHEAD_SIZE, packet.bodyBuf, 0, packet.bodyBuf.length);
                packet.doTransportDecrypt();
                return packet;
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NvProtocolPacket that = (NvProtocolPacket) o;

        // Matches hashCode, which combines the same two arrays.
        if (!Arrays.equals(headBuf, that.headBuf)) return false;
        return Arrays.equals(bodyBuf, that.bodyBuf);

    }

    @Override
    public int hashCode() {
        int result = Arrays.hashCode(headBuf);
        result = 31 * result + Arrays.hashCode(bodyBuf);
        return result;
    }
}
