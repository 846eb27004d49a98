/*
 * Carries a short message for a device as a JSON object with deviceID and body strings, passing
 * 202 to the base class.
 */
package com.melsatra.client.packet.master;

import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;

import org.json.JSONObject;

public class NvCameraShortMessageRequest extends NetviewAbstractPacket {
    public String deviceID;
    public String body;

    public NvCameraShortMessageRequest() {
        super(202);
    }

    @Override protected boolean doDecode(NvProtocolPacket packet) throws Exception {
        // Bytes become text with the platform default charset, which encode also uses; a missing
        // key throws, and the exception propagates out of doDecode.
        JSONObject json = new JSONObject(new String(packet.bodyBuf));
        deviceID = json.getString("deviceID");
        body = json.getString("body");
        return true;
    }

    @Override protected byte[] doEncode() throws Exception {
        JSONObject json = new JSONObject()
        .put("deviceID", deviceID).put("body", body);
        return json.toString().getBytes();
    }

}
