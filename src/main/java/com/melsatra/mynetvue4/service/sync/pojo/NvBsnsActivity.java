/*
 * Plain Jackson data holder for one business activity, with its fields mapped from the JSON keys
 * of the same names.
 */
package com.melsatra.mynetvue4.service.sync.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NvBsnsActivity {
    @JsonProperty("activityStatus")
    public String activityStatus;
    @JsonProperty("activityType")
    public String activityType;
    @JsonProperty("createTime")
    public long   createTime;
    @JsonProperty("id")
    public String id;
    @JsonProperty("imageUrl")
    public String imageUrl;
    @JsonProperty("publishTime")
    public long   publishTime;
    @JsonProperty("target")
    public String target;
}
