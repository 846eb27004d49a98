/*
 * Holds an endpoint, a device ID and a group for a service-space lookup; all three are final and
 * are excluded from any JSON that Jackson writes.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

public class GetDeviceServiceSpace {
    @JsonIgnore
    public final String endpoint;
    @JsonIgnore
    public final long deviceID;
    @JsonIgnore
    public final int group;

    /**
     * Reads the endpoint and ID from the device node, then delegates to the explicit constructor.
     */
    public GetDeviceServiceSpace(NVLocalDeviceNode device, int group) {
        this(device.getWebEndpoint(), device.getDeviceID(), group);
    }
    public GetDeviceServiceSpace(String endpoint, long deviceID, int group) {
        this.endpoint = endpoint;
        this.deviceID = deviceID;
        this.group = group;
    }
}
