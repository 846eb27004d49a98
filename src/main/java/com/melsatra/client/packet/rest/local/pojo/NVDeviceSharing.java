/*
 * Holds one device-sharing entry under short JSON keys. It is built either by Jackson or from a
 * sharing request plus an optional response.
 */
package com.melsatra.client.packet.rest.local.pojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.central.request.DeviceSharingRequest;
import com.melsatra.client.packet.rest.central.response.DeviceSharingResponse;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NVDeviceSharing {
    
    @JsonProperty("IC")
    public String icon;
    
    @JsonProperty("TE")
    public String toUsername;
    
    @JsonProperty("EE")
    public boolean enable;
    
    // 0 when there was no response.
    @JsonProperty("SID")
    public long sharingID;
    
    /**
     * Jackson uses this to create instances from JSON.
     */
    public NVDeviceSharing() {
        
    }
    
    /**
     * @param response may be null
     */
    public NVDeviceSharing(DeviceSharingRequest request, DeviceSharingResponse response) {
        // The request is read without a null check, so it must not be null. The icon field is left
        // null by this constructor.
        this.toUsername = request.getToUsername();
        this.enable = request.isEnabled();
        this.sharingID = response == null ? 0 : response.sharingID;
    }
}
