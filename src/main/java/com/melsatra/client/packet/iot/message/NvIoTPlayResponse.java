/*
 * Holds the server-to-client PLAY reply. The decode hook records the topic target as userName, and
 * the GROUP_OBJECT property is bound to an NvTicketManager that the constructor creates up front,
 * so the field already holds an object before any decoding runs.
 */
package com.melsatra.client.packet.iot.message;

import com.melsatra.client.packet.camera.auth.NvTicketManager;
import com.melsatra.client.packet.iot.NvIoTMessagePacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTAction;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.ENvIoTPacketDirection;
import com.melsatra.client.packet.iot.annotation.INvIoTBinder;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

import java.util.List;

@INvIoTBinder(action = ENvIoTAction.PLAY, direction = ENvIoTPacketDirection.SERVER_TO_CLIENT)
public class NvIoTPlayResponse extends NvIoTMessagePacket {
    private String              userName;
    @INvIoTProperty(name = ENvIoTKeys.GROUP_OBJECT)
    private NvTicketManager     ticketManager;

    /**
     * Creating the manager here means a freshly built response returns a non-null ticket manager
     * even before any payload is read.
     */
    public NvIoTPlayResponse() {
        this.ticketManager = new NvTicketManager();
    }
    
    @Override
    protected void onTopicDecoded(final ENvIoTPacketDirection direction,
                                  final String target,
                                  final ENvIoTAction action,
                                  final List<String> actionParams) {
        super.onTopicDecoded(direction, target, action, actionParams);
        this.userName = target;
    }

    public String getUserName() {
        return userName;
    }
    
    public NvTicketManager getTicketManager() {
        return ticketManager;
    }
}
