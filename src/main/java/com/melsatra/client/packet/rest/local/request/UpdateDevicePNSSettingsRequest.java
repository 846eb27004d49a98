/*
 * Wraps a device's PNS setting as the JSON property pns, with the device's endpoint and ID kept
 * out of the body by @JsonIgnore. The device constructor unpacks an NVLocalDeviceNode into the
 * three-argument one.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.device.NVLocalDevicePNSSetting;

public class UpdateDevicePNSSettingsRequest {
    @JsonProperty("pns") public NVLocalDevicePNSSetting pnsSetting;
    @JsonIgnore public String endpoint;
    @JsonIgnore public long deviceID;

    /**
     * Leaves pnsSetting and endpoint null and deviceID 0.
     */
    public UpdateDevicePNSSettingsRequest() {}

    public UpdateDevicePNSSettingsRequest(NVLocalDevicePNSSetting pnsSetting, NVLocalDeviceNode device) {
        this(pnsSetting, device.getWebEndpoint(), device.getDeviceID());
    }

    public UpdateDevicePNSSettingsRequest(NVLocalDevicePNSSetting pnsSetting, String endpoint, long deviceID) {
        this.pnsSetting = pnsSetting;
        this.endpoint = endpoint;
        this.deviceID = deviceID;
    }
}
