/*
 * Plain Jackson-mapped record of a device, with owner, identity, storage bucket, endpoint and
 * firmware fields. DeviceUtils.parse turns it into a local node, copying serialNumber itself
 * before calling assignFrom.
 */
package com.melsatra.client.packet.rest.local.device;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVDevice {
    /**
     * Each field binds to the JSON key named in its annotation, so renaming a Java field alone
     * does not change the wire name.
     */
    @JsonProperty("ownerID")
    public long ownerID;
    @JsonProperty("ownerEmail")
    public String ownerEmail;
    @JsonProperty("ownerName")
    public String ownerName;
    /**
     * Primitive longs become 0 when the key is missing from the JSON.
     */
    @JsonProperty("deviceID")
    public long deviceID;
    @JsonProperty("groupId")
    public long groupId;
    @JsonProperty("serialNumber")
    public String serialNumber;
    @JsonProperty("deviceName")
    public String deviceName;
    @JsonProperty("ethMacAddress")
    public String ethMacAddress;
    @JsonProperty("serverAddr")
    public String serverAddr;
    @JsonProperty("region")
    public String region;
    @JsonProperty("ownerNickname")
    public String ownerNickname;
    @JsonProperty("ability")
    public String ability;
    @JsonProperty("timezone")
    public String timezone;
    @JsonProperty("motionBucket")
    public String motionBucket;
    @JsonProperty("motionThumbnailBucket")
    public String motionThumbnailBucket;
    @JsonProperty("doorBellBucket")
    public String doorBellBucket;
    /**
     * Primitive booleans, including onIot, become false when the key is absent.
     */
    @JsonProperty("rtsaAvailable")
    public boolean rtsaAvailable;
    @JsonProperty("iotEndpoint")
    public String iotEndpoint;
    @JsonProperty("iotRegion")
    public String iotRegion;
    @JsonProperty("currentFirmware")
    public String currentFirmware;
    @JsonProperty("newestFirmware")
    public String newestFirmware;
    @JsonProperty("onIot")
    public boolean onIot;

    @JsonProperty("webEndpoint")
    public String webEndpoint;

    @JsonProperty("wifiMacAddress")
    public String wifiMacAddress;
}
