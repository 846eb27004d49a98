/*
 * Holds a list of business activities read from JSON under the "activities" key.
 */
package com.melsatra.mynetvue4.service.sync.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class NVBsnsActivityList {
    @JsonProperty("activities")
    public List<NvBsnsActivity> activities = new ArrayList<>();
}
