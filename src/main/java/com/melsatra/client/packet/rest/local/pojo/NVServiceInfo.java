/*
 * Holds subscription and trial state from a server response and derives access and expiry from it.
 * Both expire fields count days. getExpireTime also relies on responseMills, which JSON parsing
 * leaves at 0.
 */
package com.melsatra.client.packet.rest.local.pojo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Locale;

public class NVServiceInfo {
    // Server response time point. 
    @JsonIgnore
    public long responseMills;

    @JsonProperty("serviceOn")
    public boolean serviceOn;
    
    // valid days
    @JsonProperty("serviceExpire")
    public int serviceExpire;
    
    @JsonProperty("trialAllowed")
    public boolean trialAllowed;

    @JsonProperty("trialOn")
    public boolean trialOn;
    
    @JsonProperty("trialStart")
    public boolean trialStart;
    
    // valid days
    @JsonProperty("trialExpire")
    public int trialExpire;
    
    @JsonProperty("fullRecordOn")
    public boolean fullRecordOn;

    @JsonIgnore
    public boolean hasAccessRight() {
        // Returns true when an active trial or an active service still has days left. For example,
        // serviceOn with serviceExpire 0 and no trial gives false.
        return (trialOn && trialExpire > 0) || (serviceOn && serviceExpire > 0);
    }

    @JsonIgnore
    public long getExpireTime() {
        // For example, responseMills 1000 with serviceExpire 2 gives 1000 + 172800000. The 24L
        // keeps the multiplication in long arithmetic, so large day counts do not overflow int.
        return this.responseMills + this.serviceExpire * 24L * 3600 * 1000;
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "[trial:on=%s, expire=%d, start=%s, allowed=%s; service:on=%s, expire=%d; fullRec:%s]", trialOn, trialExpire, trialStart, trialAllowed, serviceOn, serviceExpire, fullRecordOn);
    }
    
}
