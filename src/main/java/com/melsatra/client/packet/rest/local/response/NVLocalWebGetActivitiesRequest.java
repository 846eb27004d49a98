/*
 * Builds a request for activities through chained with-methods that set country code, locale and
 * group, each returning the same instance. When Jackson serializes it, the group is written under
 * "group" as its integer code, while the enum getter itself is hidden.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalWebGetActivitiesRequest {
    private String countryCode;
    private String locale;
    private Group group;

    public NVLocalWebGetActivitiesRequest withCountryCode(String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    public NVLocalWebGetActivitiesRequest withLocale(String locale) {
        this.locale = locale;
        return this;
    }

    public NVLocalWebGetActivitiesRequest withGroup(Group group) {
        this.group = group;
        return this;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getLocale() {
        return locale;
    }

    @JsonIgnore
    public Group getGroup() {
        return group;
    }

    /**
     * Throws NullPointerException if withGroup was never called, so a group must be set before
     * this object is serialized.
     */
    @JsonProperty("group")
    public int getGroupCode() {
        return group.getCode();
    }

    /**
     * Each group carries the fixed integer that is sent: DISCOVERY is 1 and AD is 2.
     */
    public static enum Group {
        DISCOVERY(1),
        AD(2);

        private int code;

        Group(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
