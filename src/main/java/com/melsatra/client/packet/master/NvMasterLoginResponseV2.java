/*
 * Carries a login answer as a JSON object holding a call type and a param array of per-ticket
 * objects, each decoded into an NvTicketInfo. Decoding builds a new list on each call, and
 * encoding writes the same keys back. callType and each ticket's type must therefore be non-null
 * before encoding. Passes 266 to the base class.
 */
package com.melsatra.client.packet.master;

import com.melsatra.client.packet.JSONUtils;
import com.melsatra.client.packet.camera.auth.NvTicketInfo;
import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.packet.relay.ENvRelayCallType;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NvMasterLoginResponseV2 extends NetviewAbstractPacket {
    public ENvRelayCallType callType;
    public List<NvTicketInfo> list;

    public NvMasterLoginResponseV2() {
        super(266);
    }

    @Override
    protected boolean doDecode(NvProtocolPacket packet) throws Exception {
        JSONObject json = new JSONObject(new String(packet.bodyBuf));
        callType = ENvRelayCallType.parse(json.getInt("callType"));
        // A fresh list replaces any earlier one, so decoding twice does not append.
        list = new LinkedList<NvTicketInfo>();
        JSONArray jsonArr = json.getJSONArray("param");
        for(int i = 0; i < jsonArr.length(); ++i) {
            // Reuses json for each entry; callType and param were already read from the outer
            // object, and nothing more is read from it.
            json = jsonArr.getJSONObject(i);
            String ticket   = json.getString("ticket");
            String host     = json.getString("addr");
            int    port     = json.getInt("port");
            int    sslPort  = JSONUtils.getInt(json, "sslPort", 0);
            int    typeCode = json.getInt("type");
            // An sslPort of 0 falls back to the plain port, so port 8000 with sslPort 0 yields
            // sslPort 8000.
            if(sslPort == 0) {
                sslPort = port;
            }
            // Unknown type codes become UNKNOWN rather than failing.
            ENvTicketType type = ENvTicketType.parse(typeCode);
            NvTicketInfo info = new NvTicketInfo()
                .withTicket(ticket)
                .withHost(host)
                .withPort(port)
                .withSSLPort(sslPort)
                .withType(type);
            list.add(info);
        }
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        JSONObject json = new JSONObject();
        json.put("callType", callType.getCode());
        JSONArray jsonArr = new JSONArray();
        for(NvTicketInfo info : list) {
            // sslPort is written so that a decoder of this output keeps the SSL port.
            JSONObject infoJson = new JSONObject()
                .put("ticket", info.getTicket())
                .put("addr",   info.getHost())
                .put("port",   info.getPort())
                .put("sslPort", info.getSslPort())
                .put("type",   info.getType().getCode());
            jsonArr.put(infoJson);
        }
        json.put("param", jsonArr);
        return json.toString().getBytes();
    }
}
