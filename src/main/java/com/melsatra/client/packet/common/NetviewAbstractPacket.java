/*
 * Base for typed protocol packets: a subclass fixes the head type and supplies body encoding and
 * decoding, while this class checks the type and fills the head. Failures in either direction are
 * logged and turned into a false or null result.
 */
package com.melsatra.client.packet.common;

import com.melsatra.client.utils.Throwables;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class NetviewAbstractPacket {

    private static final Logger LOG = LoggerFactory.getLogger(NetviewAbstractPacket.class.getSimpleName());

    public final int packetType;

    public NetviewAbstractPacket(int type) {
        packetType = type;
    }

    protected abstract boolean doDecode(NvProtocolPacket response) throws Exception;

    protected abstract byte[] doEncode() throws Exception;

    public boolean decode(NvProtocolPacket response) {
        // Packets of another type are rejected before doDecode runs, so a subclass only sees its
        // own type.
        if (response.head.getHeadType() != packetType) {
            return false;
        }
        try {
            return doDecode(response);
        }catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        return false;
    }

    public NvProtocolPacket encode() {
        return encode(0);
    }

    /**
     * Returns null when doEncode throws, so callers must check the result; the flag goes into the
     * head's two flag bytes.
     */
    public NvProtocolPacket encode(int flag) {
        try {
            NvProtocolPacket req = new NvProtocolPacket().withEmptyHead();
            req.head.setHeadType(packetType);
            req.head.setHeadFlag(flag);
            req.setBody(doEncode());
            return req;
        } catch (Exception e) {
            LOG.error("encode err:{}", Throwables.getStackTraceAsString(e));
        }
        return null;
    }

}
