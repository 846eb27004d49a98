/*
 * Login acknowledgement with packet type 15 whose JSON array body holds a session id at index 0
 * and an address string at index 1.
 */
package com.melsatra.client.packet.camera.ii;

import com.melsatra.client.packet.common.NvAddressPair;
import com.melsatra.client.packet.common.NvProtocolPacket;

import org.json.JSONArray;

public class NvCameraIILANLoginAck extends NvCameraIILoginAckTpl {

    public int sid;
    public NvAddressPair addr;

    public NvCameraIILANLoginAck() {
        super(15);
    }

    @Override
    protected boolean doDecode(NvProtocolPacket p) throws Exception {
        JSONArray array = new JSONArray(new String(p.bodyBuf));
        sid             = array.getInt(0);

        addr            = NvAddressPair.getInstance(array.getString(1));
        // Decoding reports failure when NvAddressPair.getInstance yields null for the address
        // string.
        if (addr != null) {
            return true;
        }
        return false;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        JSONArray array = new JSONArray();
        // addr must be non-null here; it is written as its toString() text next to the sid.
        array.put(sid).put(addr.toString());
        return array.toString().getBytes();
    }
}
