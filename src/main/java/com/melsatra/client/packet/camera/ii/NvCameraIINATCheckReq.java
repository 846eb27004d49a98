/*
 * Fixed-size binary packet with type 0x37 that carries a session id and an id string instead of a
 * JSON body.
 */
package com.melsatra.client.packet.camera.ii;

import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.utils.NetviewType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * body (20 bytes): 4-byte sid followed by the id, zero padded.
 */
public class NvCameraIINATCheckReq extends NetviewAbstractPacket {

    private static final Logger LOG = LoggerFactory.getLogger(NvCameraIINATCheckReq.class.getSimpleName());

    public int sid;
    public String id;

    public NvCameraIINATCheckReq() {
        super(0x37);
    }

    @Override
    protected boolean doDecode(NvProtocolPacket p) throws Exception {
        byte[] data = p.bodyBuf;
        // Any body other than exactly 20 bytes is rejected without changing the fields.
        if (data == null || data.length != 20) {
            return false;
        }

        this.sid = NetviewType.byte2int(data);
        // trim() strips the zero padding after the id, and any leading or trailing spaces with it.
        this.id = new String(data, 4, data.length - 4).trim();
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        // Returns null instead of a body when id is unset.
        if (this.id == null) {
            LOG.warn("failed to encode without id");
            return null;
        }
        // The encoded id must fit in the 16 bytes after the sid. A longer one makes arraycopy
        // throw, and a shorter one leaves the remaining bytes zero as padding. getBytes uses the
        // platform default charset.
        byte[] data = new byte[20];
        int len = this.id.getBytes().length;
        LOG.info("sid:{}, id:{}, length:{}", this.sid, this.id, len);
        NetviewType.int2byte(this.sid, data, 0);
        System.arraycopy(this.id.getBytes(), 0, data, 4, len);
        return data;
    }
}
