/*
 * Carries a login as the positional JSON array [username, cameraId, taskType, key] and passes 243
 * to the base class.
 */
package com.melsatra.client.packet.master;

import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;

import org.json.JSONArray;

public class NvMasterLoginRequest extends NetviewAbstractPacket {
    public String username;
    public String cameraId;
    public int taskType;
    public String key;

    public NvMasterLoginRequest() {
        super(243);
    }

    @Override protected boolean doDecode(NvProtocolPacket packet) throws Exception {
        JSONArray jarray = new JSONArray(new String(packet.bodyBuf));
        // Decode and encode must keep the same index order; an array with fewer than four elements
        // throws.
        username = jarray.getString(0);
        cameraId = jarray.getString(1);
        taskType = jarray.getInt(2);
        key      = jarray.getString(3);
        return true;
    }

    @Override protected byte[] doEncode() throws Exception {
        JSONArray jarray = new JSONArray();
        jarray.put(username).put(cameraId).put(taskType).put(key);
        return jarray.toString().getBytes();
    }
}
