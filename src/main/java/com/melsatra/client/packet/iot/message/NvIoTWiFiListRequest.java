/*
 * Builds a client-to-device WIFI_LIST request from a local device node. The constructor copies the
 * owner name, serial number, protocol version and local key from the device, while the separately
 * passed user name goes into the payload beside the token. getTarget uses the owner, not the
 * payload user name, and combines it with the serial number and protocol version to form the topic
 * target.
 */
package com.melsatra.client.packet.iot.message;

import com.melsatra.client.packet.iot.NvIoTMessagePacket;
import com.melsatra.client.packet.iot.NvIoTTopicUtils;
import com.melsatra.client.packet.iot.annotation.ENvIoTAction;
import com.melsatra.client.packet.iot.annotation.ENvIoTGroup;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.ENvIoTOperation;
import com.melsatra.client.packet.iot.annotation.ENvIoTPacketDirection;
import com.melsatra.client.packet.iot.annotation.INvIoTBinder;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.StringUtils;

import java.util.List;

@INvIoTBinder(action = ENvIoTAction.WIFI_LIST, direction = ENvIoTPacketDirection.CLIENT_TO_DEVICE)
public class NvIoTWiFiListRequest extends NvIoTMessagePacket {
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.USER_NAME, opt = ENvIoTOperation.WRITE_ONLY)
    private final String          username;
    private final String          ownerName;
    private final String          serialNumber;

    private int                   protocolVersion;

    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.TOKEN, opt = ENvIoTOperation.WRITE_ONLY)
    private String token;

    /**
     * The device must be non-null because four of its getters are called here; username, ownerName
     * and serialNumber are final and cannot change after construction.
     */
    public NvIoTWiFiListRequest(final String clientID,
                                final String userName,
                                final NVLocalDeviceNode device) {
        setClientID(clientID);
        this.username = userName;
        this.ownerName = device.getOwnerName();
        this.serialNumber = device.getSerialNumber();
        this.protocolVersion = device.getProtocolVersion();
        this.token = device.getLocalKey();
    }

    /**
     * Throws IllegalStateException for a null or empty ownerName or serialNumber before
     * formatting. protocolVersion is passed on unchecked, so a device reporting zero still reaches
     * formatTarget with zero.
     */
    @Override
    protected String getTarget() {
        if (StringUtils.isNullOrEmpty(ownerName)) {
            throw new IllegalStateException("ownerName not set!");
        }
        if (StringUtils.isNullOrEmpty(serialNumber)) {
            throw new IllegalStateException("serialNumber not set!");
        }
        return NvIoTTopicUtils.formatTarget(ownerName, serialNumber, protocolVersion);
    }

    @Override
    protected List<String> getActionParams() {
        return null;
    }
}
