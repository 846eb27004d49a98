/*
 * Call version whose key NVRestAPIGetDevicesRequest copies into its version field.
 */
package com.melsatra.client.packet.rest.api.enums;

public enum NVGetDevicesCallVersion {
    v1("v1"),
    ;

    public final String key;

    NVGetDevicesCallVersion(String key) {
        this.key = key;
    }
}
