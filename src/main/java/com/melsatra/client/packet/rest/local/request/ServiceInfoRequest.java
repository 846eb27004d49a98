/*
 * Gathers the endpoint, device ID and service group for a service-info query, with no Jackson
 * annotations. The device-based constructors copy the endpoint and ID from an NVLocalDeviceNode
 * and take the group either directly or from a ServiceInfoV2's type. The no-arg constructor leaves
 * all three for the chained with-methods.
 */
package com.melsatra.client.packet.rest.local.request;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;

public class ServiceInfoRequest {

    private ECloudServiceGroup group;
    private String endpoint;
    private long deviceID;

    public ServiceInfoRequest() { }

    /**
     * Delegates with info.type, so info must be non-null.
     */
    public ServiceInfoRequest(NVLocalDeviceNode device, ServiceInfoV2 info) {
        this(device, info.type);
    }

    /**
     * device must be non-null; its web endpoint and ID are copied in at construction, so this
     * request does not track later changes to the device.
     */
    public ServiceInfoRequest(NVLocalDeviceNode device, ECloudServiceGroup group) {
        this.withEndpoint(device.getWebEndpoint())
                .withDeviceID(device.getDeviceID())
                .withGroup(group);
    }

    public ECloudServiceGroup getGroup() {
        return group;
    }

    public ServiceInfoRequest withGroup(ECloudServiceGroup group) {
        this.group = group;
        return this;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public ServiceInfoRequest withEndpoint(String endpoint) {
        this.endpoint = endpoint;
        return this;
    }

    public long getDeviceID() {
        return deviceID;
    }

    public ServiceInfoRequest withDeviceID(long deviceID) {
        this.deviceID = deviceID;
        return this;
    }
}
