/*
 * Holds the PayOrder entries that Jackson reads from the JSON key orderList; if the key is absent
 * the list stays null.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.pojo.PayOrder;

import java.util.List;

public class NVLocalWebGetOrderListResponse {
    @JsonProperty("orderList")
    public List<PayOrder> orderList;

}
