/*
 * Wraps the device node that Jackson reads from the "deviceNode" key.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

public class NVLocalWebGetDeviceLiveInfoResponse {
    @JsonProperty("deviceNode")
    public NVLocalDeviceNode deviceNode;
}
