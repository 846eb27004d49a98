/*
 * Represents a device-to-client EXT_FORMAT message that declares no payload fields of its own. Its
 * only data is the topic target, which the decode hook stores as userName and getUserName returns.
 */
package com.melsatra.client.packet.iot.message;

import com.melsatra.client.packet.iot.NvIoTMessagePacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTAction;
import com.melsatra.client.packet.iot.annotation.ENvIoTPacketDirection;
import com.melsatra.client.packet.iot.annotation.INvIoTBinder;

import java.util.List;

@INvIoTBinder(action = ENvIoTAction.EXT_FORMAT, direction = ENvIoTPacketDirection.DEVICE_TO_CLIENT)
public class NvIoTExtFormatResponse extends NvIoTMessagePacket {
    private String               userName;

    @Override
    protected void onTopicDecoded(final ENvIoTPacketDirection direction,
                                  final String target,
                                  final ENvIoTAction action,
                                  final List<String> actionParams) {
        // The inherited topic handling runs first, and only then is the target copied into
        // userName.
        super.onTopicDecoded(direction, target, action, actionParams);
        this.userName = target;
    }

    public String getUserName() {
        return userName;
    }
}
