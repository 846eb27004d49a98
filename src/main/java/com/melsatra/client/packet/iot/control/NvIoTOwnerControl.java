/*
 * Describes an owner-side command packet whose action is chosen by the caller. Unlike
 * NvIoTControl, its direction is always CLIENT_TO_DEVICE whatever the ownership, and its target is
 * built from the owner's name. The owner name goes into the payload under USER_NAME, and the
 * device's local key is kept as a write-only token.
 */
package com.melsatra.client.packet.iot.control;

import com.melsatra.client.packet.iot.NvIoTMessagePacket;
import com.melsatra.client.packet.iot.NvIoTTopicUtils;
import com.melsatra.client.packet.iot.annotation.ENvIoTAction;
import com.melsatra.client.packet.iot.annotation.ENvIoTGroup;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.ENvIoTOperation;
import com.melsatra.client.packet.iot.annotation.ENvIoTPacketDirection;
import com.melsatra.client.packet.iot.annotation.ENvIoTVersion;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

public class NvIoTOwnerControl extends NvIoTMessagePacket {
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.USER_NAME)
    private String ownerName;
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.TOKEN, opt = ENvIoTOperation.WRITE_ONLY)
    private String token;

    public NvIoTOwnerControl(ENvIoTAction action, String owner,  NVLocalDeviceNode localDeviceNode) {
        this(action, owner, localDeviceNode.getSerialNumber(), localDeviceNode.getLocalKey(), localDeviceNode.getProtocolVersion());
    }

    public NvIoTOwnerControl(ENvIoTAction action, String owner, String serialNumber, String token, int protocolVersion) {
        this.withType(ENvIoTPacketDirection.CLIENT_TO_DEVICE);
        this.withVersion(ENvIoTVersion.V1);
        this.withAction(action);
        // Share control still changes the target: "SN01" alone when disabled, "u1_SN01" for owner
        // "u1" otherwise.
        this.withTarget(NvIoTTopicUtils.formatTarget(owner, serialNumber, protocolVersion)); // owner's target
        this.token = token;
        this.ownerName = owner;
    }
}
