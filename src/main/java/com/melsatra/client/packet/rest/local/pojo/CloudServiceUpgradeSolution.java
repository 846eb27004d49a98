/*
 * Describes one upgrade offer read from JSON: the plan, the service key it upgrades, the service
 * name and version, and the price.
 */
package com.melsatra.client.packet.rest.local.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CloudServiceUpgradeSolution {
    @JsonProperty("plan")
    public ProtectPlan plan;
    
    @JsonProperty("serviceKey")
    public CloudServiceUpgradeKey serviceKey;
    
    @JsonProperty("serviceName")
    public String serviceName;
    
    /**
     * Because this is a primitive, a missing JSON key leaves it at 0.
     */
    @JsonProperty("serviceVersion")
    public int serviceVersion;
    
    @JsonProperty("price")
    public ProtectPlanPrice price;
}
