/*
 * Base for versioned configuration entries, which share a JSON version field and a check for newer
 * data.
 */
package com.melsatra.client.packet.rest.local.device.configration;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class BaseValue {
    @JsonProperty("version")
    public long version;

    @JsonIgnore
    public boolean canUpdate(long version) {
        // Strict comparison: version 6 against 5 gives true, but 5 against 5 gives false, so equal
        // versions never update.
        return this.version > version;
    }
}
