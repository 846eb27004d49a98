/*
 * Login request, packet type 236, carried as a JSON object with the keys clientID, ticket and
 * callType, where callType is the integer code of ENvRelayCallType. Decoding reads each key by
 * name, so key order in the body does not matter.
 */
package com.melsatra.client.packet.relay;

import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;

import org.json.JSONObject;

public class NvRelayClientLoginReq extends NetviewAbstractPacket {
    public ENvRelayCallType callType;
    public String clientID;
    public String ticket;

    public NvRelayClientLoginReq() {
        super(236);
    }

    @Override
    protected boolean doDecode(NvProtocolPacket packet) throws Exception {
        JSONObject object = new JSONObject(new String(packet.bodyBuf));
        clientID = object.getString("clientID");
        ticket = object.getString("ticket");
        // An unlisted code decodes to UNKNOWN rather than failing; a missing key makes org.json
        // throw instead.
        callType = ENvRelayCallType.parse(object.getInt("callType"));
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        JSONObject object = new JSONObject();
        // callType must be set before encoding, or getCode throws on null.
        object.put("clientID", clientID)
              .put("ticket", ticket)
              .put("callType", callType.getCode());
        return object.toString().getBytes();
    }
}
