/*
 * Holds full-record service state from a server response. responseMills is excluded from JSON, so
 * it stays 0 until code sets it after parsing.
 */
package com.melsatra.client.packet.rest.local.pojo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class NVFullRecordServiceInfo {
    // Server response time point. 
    @JsonIgnore
    public long responseMills;

    @JsonProperty("fullRecordStart")
    public boolean fullRecordStart;
    
    @JsonProperty("fullRecordServiceOn")
    public boolean fullRecordServiceOn;

    // How long this service is still available.
    @JsonProperty("fullRecordExpire")
    public int fullRecordExpire;

    @JsonProperty("ableToTrial")
    public boolean ableToTrial;
}
