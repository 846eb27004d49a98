/*
 * Base for packets whose body is a JSON array that starts with username at index 0 and password at
 * index 1. The array is kept in a protected field so that subclasses can read or append later
 * indices after calling these methods.
 */
package com.melsatra.client.packet.camera.ii;

import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;

import org.json.JSONArray;

public abstract class NvCameraIIPacketTpl extends NetviewAbstractPacket {

    public String username;
    public String password;

    protected JSONArray array;

    public NvCameraIIPacketTpl(int type) {
        super(type);
    }

    @Override
    protected boolean doDecode(NvProtocolPacket p) throws Exception {
        // The body bytes are decoded with the platform default charset.
        array = new JSONArray(new String(p.bodyBuf));
        this.username = this.array.getString(0);
        this.password = this.array.getString(1);
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {

        this.array  = new JSONArray();
        array.put(this.username);
        array.put(this.password);
        // Returns no bytes; subclasses serialise the array themselves after appending their own
        // entries.
        return null;
    }
}
