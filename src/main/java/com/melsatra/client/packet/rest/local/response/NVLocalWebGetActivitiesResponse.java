/*
 * Wraps the activity list that Jackson reads from the "activities" key.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.pojo.NvActivity;

import java.util.List;

public class NVLocalWebGetActivitiesResponse {
    @JsonProperty("activities")
    public List<NvActivity> activities;
}
