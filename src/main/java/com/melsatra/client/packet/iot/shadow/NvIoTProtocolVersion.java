/*
 * Packet pairing CLIENT and SERVER integers, held by NvIoTDeviceShadowInfo as protocolVersion;
 * both are boxed and stay null until set, and because the int setters autobox, they can never
 * clear a value back to null.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

public class NvIoTProtocolVersion extends NvIoTPacket {

    @INvIoTProperty(name = ENvIoTKeys.CLIENT)
    private Integer client;

    @INvIoTProperty(name = ENvIoTKeys.SERVER)
    private Integer server;

    public void setServer(int server) {
        this.server = server;
    }

    public Integer getServer() {
        return server;
    }

    public void setClient(int client) {
        this.client = client;
    }

    public Integer getClient() {
        return client;
    }
}
