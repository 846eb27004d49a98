/*
 * Holds the ServicePrice entries that Jackson fills from the JSON key servicePrices; if the key is
 * absent the list stays null.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.pojo.ServicePrice;

import java.util.List;

public class NVLocalWebGetServicePriceResponse {

    @JsonProperty("servicePrices")
    public List<ServicePrice> servicePrices;
}
