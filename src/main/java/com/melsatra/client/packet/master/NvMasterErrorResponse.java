/*
 * Carries a single error code, sent as a one-element JSON array, and passes 1 to the base class.
 */
package com.melsatra.client.packet.master;

import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;

import org.json.JSONArray;

public class NvMasterErrorResponse extends NetviewAbstractPacket {
    public int errCode;

    public NvMasterErrorResponse() {
        super(1);
    }

    @Override
    protected boolean doDecode(NvProtocolPacket packet) throws Exception {
        JSONArray jsonArr = new JSONArray(new String(packet.bodyBuf));
        // An empty array throws here rather than leaving errCode at 0.
        errCode = jsonArr.getInt(0);
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        JSONArray jsonArr = new JSONArray();
        jsonArr.put(errCode);
        return jsonArr.toString().getBytes();
    }

}
