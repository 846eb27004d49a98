/*
 * Holds a device's storage figures and a version string read from JSON. It also builds the next
 * version string by keeping one colon-separated part of the current version and appending the
 * current time in milliseconds.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.utils.StringUtils;

import java.util.Locale;

public class DeviceServiceSpace {
    public static final int GROUP_RING_RECORD = 0;
    public static final int GROUP_FULL_RECORD = 1;
    public static final int GROUP_MOTION_VIDEO = 3;

    @JsonProperty("currentVersion")
    String currentVersion;
    @JsonProperty("maximumSpace")
    int maxSpace;
    @JsonProperty("spaceUsed")
    int spaceUsed;

    public String getCurrentVersion() {
        return currentVersion;
    }

    /**
     * Uses the second part of currentVersion, or the only part when there is no colon. A null or
     * empty version falls back to "0:" as the first part. For example, "3:1700" gives
     * "1700:<now>", "5:" gives "5:<now>" because split drops trailing empty parts, and "a:b:c"
     * gives "b:<now>".
     */
    public String getNextVersion() {
        String version = "0:";
        if (!StringUtils.isNullOrEmpty(currentVersion)) {
            String[] split = currentVersion.split(":");
            // A version made only of colons, such as ":", splits into an empty array, so the
            // fallback is kept.
            if (split.length != 0)
                version = split.length == 1 ? split[0] : split[1];
        }

        long timestamp = System.currentTimeMillis();
        return String.format(Locale.ENGLISH, "%s:%d", version, timestamp);
    }

    public int getMaxSpace() {
        return maxSpace;
    }

    public int getSpaceUsed() {
        return spaceUsed;
    }
}
