/*
 * Holds temporary credentials (access key, secret key and session token) and their lifetime in
 * seconds, all read from JSON. After deserialization, markMaxExpires records the creation time and
 * derives an absolute expiry from it; until that call, both values stay 0. Fixed thresholds of ten
 * minutes and a 0.2 ratio are exposed through getters.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalWebGetClientSTSResponse {
    @JsonProperty("accessKeyId")
    public String accessKey;

    @JsonProperty("secretAccessKey")
    public String secretKey;

    @JsonProperty("sessionToken")
    public String token;

    @JsonProperty("expireTime")
    public long expire;

    private long expireTimestamp;
    @JsonIgnore
    private long createTime;

    /**
     * Call this only after expire is set. For example, a creation time of 1,000,000 ms with expire
     * 3600 gives an expiry of 4,600,000 ms.
     */
    @JsonIgnore
    public void markMaxExpires() {
        createTime = System.currentTimeMillis();
        expireTimestamp = createTime + getMaxExpireMills();
    }

    @JsonIgnore
    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    /**
     * Converts expire from seconds to milliseconds; for example, 3600 gives 3,600,000.
     */
    @JsonIgnore
    public long getMaxExpireMills() {
        return expire * 1000;
    }

    public long getCreateTimestamp() {
        return createTime;
    }

    @JsonIgnore
    public long getMinExpireMills() {
        return 10 * 60 * 1000L;
    }

    @JsonIgnore
    public float getMinExpireRatio() {
        return 0.2f;
    }
}
