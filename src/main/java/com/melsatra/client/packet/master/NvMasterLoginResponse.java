/*
 * Carries the login answer as a positional JSON array: ticket, host and port, then an optional
 * call type and SSL port, and passes 244 to the base class. Decoding accepts three to five
 * elements, while encoding always writes all five.
 */
package com.melsatra.client.packet.master;

import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.packet.relay.ENvRelayCallType;

import org.json.JSONArray;

public class NvMasterLoginResponse extends NetviewAbstractPacket {
    public String ticket;
    public String publicHost;
    public int publicPort;
    public ENvRelayCallType callType;
    public int publicSSLPort;

    public NvMasterLoginResponse() {
        super(244);
    }

    public NvMasterLoginResponse(String ticket, String publicHost, int publicPort, ENvRelayCallType callType, int publicSSLPort) {
        super(244);
        this.ticket = ticket;
        this.publicHost = publicHost;
        this.publicPort = publicPort;
        this.callType = callType;
        this.publicSSLPort = publicSSLPort;
    }

    @Override
    protected boolean doDecode(NvProtocolPacket packet) throws Exception {
        JSONArray jsonArr = new JSONArray(new String(packet.bodyBuf));
        ticket = jsonArr.getString(0);
        publicHost = jsonArr.getString(1);
        publicPort = jsonArr.getInt(2);

        // The length checks let shorter arrays decode. When these elements are absent, callType
        // and publicSSLPort keep their current values, which are null and 0 after the no-argument
        // constructor.
        if(jsonArr.length() > 3) {
            callType = ENvRelayCallType.parse(jsonArr.getInt(3));
        }

        if(jsonArr.length() > 4) {
            publicSSLPort = jsonArr.getInt(4);
        }

        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        JSONArray jsonArr = new JSONArray();
        jsonArr.put(ticket).put(publicHost).put(publicPort);
        // A null callType is written as the UNKNOWN code, so the SSL port stays at index 4.
        if(callType != null) {
            jsonArr.put(callType.getCode());
        } else {
            jsonArr.put(ENvRelayCallType.UNKNOWN.getCode());
        }

        // Written even when it is 0, so the array always has five elements.
        jsonArr.put(publicSSLPort);
        return jsonArr.toString().getBytes();
    }
}
