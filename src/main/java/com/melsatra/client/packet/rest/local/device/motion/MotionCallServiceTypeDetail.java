/*
 * Holds one service type's price, pack type and count from JSON, and turns them into a
 * ServicePrice.
 */
package com.melsatra.client.packet.rest.local.device.motion;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.pojo.ServicePrice;

public class MotionCallServiceTypeDetail {
    @JsonProperty("price")
    public int price;
    
    @JsonProperty("packType")
    public int packType;

    @JsonProperty("count")
    public int count;

    @JsonIgnore
    public ServicePrice convertToServicePrice(int serviceType, int currency) {
        return new ServicePrice(serviceType, currency, price, count, packType);
    }
}
