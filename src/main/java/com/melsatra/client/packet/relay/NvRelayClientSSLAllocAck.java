/*
 * Allocation reply, packet type 271, encoded as a positional JSON array [ticket, host, port,
 * callType]. Decoding reads by index, so the four elements must keep exactly this order. Here
 * callType is a plain string, not the ENvRelayCallType enum.
 */
package com.melsatra.client.packet.relay;

import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;

import org.json.JSONArray;

public class NvRelayClientSSLAllocAck extends NetviewAbstractPacket {
    public String ticket;
    public String host;
    public int port;
    public String callType;

    public NvRelayClientSSLAllocAck() {
        super(271);
    }


    @Override
    protected boolean doDecode(NvProtocolPacket packet) throws Exception {
        JSONArray object = new JSONArray(new String(packet.bodyBuf));
        ticket = object.getString(0);
        host = object.getString(1);
        // getInt throws if element 2 cannot be read as a number.
        port = object.getInt(2);
        callType = object.getString(3);
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        JSONArray object = new JSONArray();
        // The order of these put calls fixes the indices that doDecode reads.
        object.put(ticket).put(host).put(port).put(callType);
        return object.toString().getBytes();
    }
}
