/*
 * Represents the device-to-client SYS_UPGRADE reply, which declares no payload properties. The
 * decode hook keeps the base handling and then saves the topic target as userName, the only value
 * getUserName exposes.
 */
package com.melsatra.client.packet.iot.message;

import com.melsatra.client.packet.iot.NvIoTMessagePacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTAction;
import com.melsatra.client.packet.iot.annotation.ENvIoTPacketDirection;
import com.melsatra.client.packet.iot.annotation.INvIoTBinder;

import java.util.List;

@INvIoTBinder(action = ENvIoTAction.SYS_UPGRADE, direction = ENvIoTPacketDirection.DEVICE_TO_CLIENT)
public class NvIoTSysUpgradeResponse extends NvIoTMessagePacket {
    private String userName;

    @Override
    protected void onTopicDecoded(final ENvIoTPacketDirection direction,
                                  final String target,
                                  final ENvIoTAction action,
                                  final List<String> actionParams) {
        super.onTopicDecoded(direction, target, action, actionParams);
        this.userName = target;
    }

    /**
     * Returns null until a topic has been decoded.
     */
    public String getUserName() {
        return userName;
    }
}
