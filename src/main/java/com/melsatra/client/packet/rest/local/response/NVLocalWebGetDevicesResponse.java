/*
 * Wraps the device list that Jackson reads from the "devices" key.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.device.NVDevice;

import java.util.List;

public class NVLocalWebGetDevicesResponse {
    @JsonProperty("devices")
    public List<NVDevice> devices;
}
