/*
 * Carries the same four-element login as the 243 request plus a fifth element, mode, sent as its
 * ENvTicketType code, and passes 265 to the base class.
 */
package com.melsatra.client.packet.master;

import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;

import org.json.JSONArray;

public class NvMasterLoginRequestV2 extends NetviewAbstractPacket {
    public String username;
    public String cameraId;
    public int taskType;
    public String key;
    public ENvTicketType mode;

    public NvMasterLoginRequestV2() {
        super(265);
    }

    @Override protected boolean doDecode(NvProtocolPacket packet) throws Exception {
        JSONArray jarray = new JSONArray(new String(packet.bodyBuf));
        username = jarray.getString(0);
        cameraId = jarray.getString(1);
        taskType = jarray.getInt(2);
        key      = jarray.getString(3);
        // An unrecognised code becomes UNKNOWN rather than failing; an array with fewer than five
        // elements throws.
        mode = ENvTicketType.parse(jarray.getInt(4));
        return true;
    }

    @Override protected byte[] doEncode() throws Exception {
        // mode must be set before encoding, because its code is read directly.
        return new JSONArray()
            .put(username)
            .put(cameraId)
            .put(taskType)
            .put(key)
            .put(mode.getCode())
            .toString()
            .getBytes();
    }
}
