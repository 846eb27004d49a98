/*
 * Holds a device's online state, current and newest firmware strings, endpoint, region and a
 * new-server flag, read from JSON. The firmware strings arrive under the keys "crom" and "trom".
 * The argument constructors set only the online state, the firmware and, in one case, the flag,
 * leaving endpoint and region null.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalWebGetDeviceOpenInfoResponse {
    @JsonProperty("online")
    public boolean online;

    @JsonProperty("crom")
    public String currentFirmware;

    @JsonProperty("trom")
    public String newestFirmware;

    @JsonProperty("localWebEndpoint")
    public String localWebEndpoint;

    @JsonProperty("isNewServer")
    public boolean isNewServer;

    @JsonProperty("region")
    public String region;

    public NVLocalWebGetDeviceOpenInfoResponse() {
    }

    public NVLocalWebGetDeviceOpenInfoResponse(boolean online, String crom, String trom) {
        this.online = online;
        currentFirmware = crom;
        newestFirmware = trom;
    }

    public NVLocalWebGetDeviceOpenInfoResponse(boolean online, boolean isNewServer, String crom, String trom) {
        this.online = online;
        this.isNewServer = isNewServer;
        currentFirmware = crom;
        newestFirmware = trom;
    }

    /**
     * Returns the endpoint with surrounding whitespace trimmed, or null when it is null or blank.
     * For example, "  " gives null and " a " gives "a".
     */
    public String getEndpoint() {
        return localWebEndpoint == null || localWebEndpoint.trim().isEmpty() ? null : localWebEndpoint.trim();
    }

}
