/*
 * Login request under packet type 274, with the same JSON object layout as NvRelayClientLoginReq:
 * clientID, ticket and an integer callType code. Fields are read by key name.
 */
package com.melsatra.client.packet.relay;

import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;

import org.json.JSONObject;

public class NvRelayClientLoginReqV2 extends NetviewAbstractPacket {
    public ENvRelayCallType callType;
    public String clientID;
    public String ticket;

    public NvRelayClientLoginReqV2() {
        super(274);
    }

    @Override
    protected boolean doDecode(NvProtocolPacket packet) throws Exception {
        JSONObject object = new JSONObject(new String(packet.bodyBuf));
        clientID = object.getString("clientID");
        ticket = object.getString("ticket");
        // An unlisted callType code becomes UNKNOWN; a missing key throws a JSONException.
        callType = ENvRelayCallType.parse(object.getInt("callType"));
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        JSONObject object = new JSONObject();
        // callType must be non-null before encoding, since its code is read here.
        object.put("clientID", clientID)
              .put("ticket", ticket)
              .put("callType", callType.getCode());
        return object.toString().getBytes();
    }
}
