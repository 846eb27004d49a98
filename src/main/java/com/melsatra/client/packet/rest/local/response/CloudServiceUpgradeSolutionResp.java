/*
 * Wraps the list of cloud-service upgrade solutions that Jackson reads from the response's "data"
 * key. The list stays null when that key is absent.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.pojo.CloudServiceUpgradeSolution;

import java.util.List;

public class CloudServiceUpgradeSolutionResp {
    @JsonProperty("data")
    public List<CloudServiceUpgradeSolution> solutions;
}
