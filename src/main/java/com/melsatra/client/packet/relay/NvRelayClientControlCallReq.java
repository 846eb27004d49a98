/*
 * Carries one boolean flag as packet type 256, with a body that is a one-element JSON array such
 * as [true]. doEncode writes the flag and doDecode reads element 0 back, so both sides must keep
 * that position.
 */
package com.melsatra.client.packet.relay;

import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;

import org.json.JSONArray;

public class NvRelayClientControlCallReq extends NetviewAbstractPacket {
    private boolean enableConversation;

    public NvRelayClientControlCallReq() {
        super(256);
    }

    @Override
    protected boolean doDecode(NvProtocolPacket packet) throws Exception {
        // new String and getBytes use the platform default charset on both the decode and encode
        // sides.
        JSONArray array = new JSONArray(new String(packet.bodyBuf));
        enableConversation = array.getBoolean(0);
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        JSONArray array = new JSONArray();
        array.put(enableConversation);
        return array.toString().getBytes();
    }
    /**
     * Returns this so the call can be chained straight after the constructor.
     */
    public NvRelayClientControlCallReq setEnableConversation(boolean enableConversation) {
        this.enableConversation = enableConversation;
        return this;
    }
}
