/*
 * Builds the body for adding service space to a device. It carries the current and next versions
 * copied from a DeviceServiceSpace, the service group and the amount to add. Endpoint and device
 * ID are final and kept out of the JSON.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.response.DeviceServiceSpace;

public class UpdateDeviceServiceSpace {
    @JsonIgnore public final String endpoint;
    @JsonIgnore public final long deviceID;
    @JsonProperty(value = "currentVersion") public String currentVersion;
    @JsonProperty(value = "nextVersion") public String nextVersion;
    @JsonProperty(value = "serviceGroup") public int group;
    @JsonProperty(value = "spaceToAdd") public int spaceToAdd;

    public UpdateDeviceServiceSpace(NVLocalDeviceNode device, DeviceServiceSpace space, int increment) {
        this(space, device.getWebEndpoint(), device.getDeviceID(), increment);
    }

    /**
     * space must be non-null. group is not set here, so it is sent as 0 unless assigned afterward
     * through its public field.
     */
    public UpdateDeviceServiceSpace(DeviceServiceSpace space, String ep, long deviceID, int increment) {
        this.endpoint = ep;
        this.deviceID = deviceID;
        this.currentVersion = space.getCurrentVersion();
        this.nextVersion = space.getNextVersion();
        // increment goes to spaceToAdd as-is, so a zero or negative value passes through
        // unchecked.
        this.spaceToAdd = increment;
    }
}
