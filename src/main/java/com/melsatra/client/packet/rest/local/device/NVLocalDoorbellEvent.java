/*
 * Holds one doorbell event read from or written to JSON, with a JSON-string toString and value
 * equality. The media keys, bucket, picture and type fields are carried as plain data with no
 * checks. equals and hashCode read the same eight fields, so equal events hash alike and behave
 * correctly as keys in hash maps and sets.
 */
package com.melsatra.client.packet.rest.local.device;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.utils.JSONCompatUtils;
import com.melsatra.client.utils.MathUtils;

import java.util.Objects;

public class NVLocalDoorbellEvent {
    @JsonProperty("alertTime")
    public long    alertTime;

    @JsonProperty("period")
    public int     periodInSec;

    @JsonProperty("videoFileKey")
    public String  videoFileKey;

    @JsonProperty("audioFileKey")
    public String  audioFileKey;

    @JsonProperty("bucket")
    public String  bucket;

    @JsonProperty("isAnswered")
    public boolean isAnswered;

    @JsonProperty("pic")
    public String  pic;

    @JsonProperty("type")
    public int     type;
    
    @Override
    public String toString() {
        return JSONCompatUtils.toJSONString(this);
    }

    @Override
    public int hashCode() {
        // The field list and its order match the fields compared in equals; a field added to one
        // must be added to the other.
        return MathUtils.getInstance().computeHashCode(alertTime, periodInSec, videoFileKey, audioFileKey, bucket, isAnswered, pic, type);
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Compares exact runtime classes rather than using instanceof, so an instance of a
        // subclass never equals a plain NVLocalDoorbellEvent.
        if (getClass() != obj.getClass()) {
            return false;
        }
        NVLocalDoorbellEvent other = (NVLocalDoorbellEvent) obj;
        // Strings go through Objects.equals, so two null keys count as equal, and a null never
        // throws.
        if (alertTime == other.alertTime && periodInSec == other.periodInSec &&
            Objects.equals(videoFileKey, other.videoFileKey) && Objects.equals(audioFileKey, other.audioFileKey) && Objects.equals(bucket, other.bucket) &&
            isAnswered == other.isAnswered && Objects.equals(pic, other.pic) && type == other.type) {
            result = true;
        }
        return result;
    }
}
