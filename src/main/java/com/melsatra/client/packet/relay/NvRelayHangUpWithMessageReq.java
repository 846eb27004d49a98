/*
 * Hang-up request, packet type 301, carrying a text message as a JSON object with the single key
 * message. Decoding reads that key by name and throws if it is absent.
 */
package com.melsatra.client.packet.relay;

import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;

import org.json.JSONObject;

public class NvRelayHangUpWithMessageReq extends NetviewAbstractPacket {
    private String message;

    public NvRelayHangUpWithMessageReq() {
        super(301);
    }

    @Override
    protected boolean doDecode(NvProtocolPacket packet) throws Exception {
        JSONObject object = new JSONObject(new String(packet.bodyBuf));
        message = object.getString("message");
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        JSONObject object = new JSONObject();
        // With org.json, putting a null value removes the key, so an unset message encodes as {}.
        object.put("message", message);
        return object.toString().getBytes();
    }

    public NvRelayHangUpWithMessageReq setMessage(String message) {
        this.message = message;
        return this;
    }
}
