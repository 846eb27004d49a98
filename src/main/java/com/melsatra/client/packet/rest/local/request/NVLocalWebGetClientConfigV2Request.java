/*
 * Collects per-item version numbers for a client-config query, with one string field per config
 * item. Each fluent setter turns a long into its decimal string and returns this, so calls chain.
 * toMap then reflects over the fields to build a map from each set item's key to its value. Items
 * that were never set stay null and are left out of the map.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.utils.StringUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class NVLocalWebGetClientConfigV2Request {
    @JsonProperty("fileMaxTime")
    public String fileMaxTime;
    @JsonProperty("voiceCharacters")
    public String voiceCharacters;
    @JsonProperty("deviceNameInfo")
    public String deviceNameInfo;
    @JsonProperty("injectJs")
    public String injectJs;
    @JsonProperty("promotions")
    public String promotions;
    @JsonProperty("screenAD")
    public String screenAD;
    @JsonProperty("motionCallPrice")
    public String motionCallPrice;
    @JsonProperty("logBucket")
    public String logBucket;

    /**
     * For example, fileMaxTime(12) stores "12"; the other seven setters follow the same pattern
     * for their own fields.
     */
    public NVLocalWebGetClientConfigV2Request fileMaxTime(long version) {
        this.fileMaxTime = String.valueOf(version);
        return this;
    }

    public NVLocalWebGetClientConfigV2Request voiceCharacters(long version) {
        this.voiceCharacters = String.valueOf(version);
        return this;
    }

    public NVLocalWebGetClientConfigV2Request deviceNameInfo(long version) {
        this.deviceNameInfo = String.valueOf(version);
        return this;
    }

    public NVLocalWebGetClientConfigV2Request injectJs(long version) {
        this.injectJs = String.valueOf(version);
        return this;
    }

    public NVLocalWebGetClientConfigV2Request promotions(long version) {
        this.promotions = String.valueOf(version);
        return this;
    }

    public NVLocalWebGetClientConfigV2Request screenAD(long version) {
        this.screenAD = String.valueOf(version);
        return this;
    }

    public NVLocalWebGetClientConfigV2Request motionCallPrice(long version) {
        this.motionCallPrice = String.valueOf(version);
        return this;
    }

    public NVLocalWebGetClientConfigV2Request logBucket(long version) {
        this.logBucket = String.valueOf(version);
        return this;
    }

    /**
     * Returns null for a null request and otherwise a new HashMap, so entry order is not kept.
     */
    public static Map<String, String> toMap(NVLocalWebGetClientConfigV2Request request) {
        if (request == null) {
            return null;
        }

        Map<String, String> result = new HashMap<>();
        try {
            // Visits only the fields declared on the runtime class; all of them are public here,
            // so field.get needs no change to access.
            for (Field field : request.getClass().getDeclaredFields()) {
                Object obj = field.get(request);
                // Skips null and non-String values, and the next check drops empty strings as
                // well.
                if (obj != null && obj instanceof String) {
                    String value = (String) obj;
                    if (!StringUtils.isNullOrEmpty(value)) {
                        JsonProperty annotation = field.getAnnotation(JsonProperty.class);
                        // Fields without JsonProperty are ignored; the key is the annotation's
                        // name, or the field name when the annotation gives none. For example,
                        // after fileMaxTime(3).logBucket(7) the map is {fileMaxTime=3,
                        // logBucket=7}.
                        if (annotation != null) {
                            String name = annotation.value();
                            if (StringUtils.isNullOrEmpty(name)) {
                                name = field.getName();
                                result.put(name, value);
                            } else {
                                result.put(name, value);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            //ignore
        }

        // If reflection fails, the loop ends early and the entries gathered so far are returned.
        return result;
    }
}
