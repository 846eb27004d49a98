/*
 * Holds one optional timestamp, tagged with the TIMESTAMP key, so that metadata for a single
 * shadow field can carry when that field was set.
 */
package com.melsatra.client.packet.iot.metadata;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

public class NvIoTBaseMetaData extends NvIoTPacket {

    @INvIoTProperty(name = ENvIoTKeys.TIMESTAMP)
    private Long timestamp;

    public NvIoTBaseMetaData() {
    }

    public Long getTimestamp() {
        return timestamp;
    }

    /**
     * Falls back to the current time in whole seconds when no timestamp is held, for example 12345
     * ms becomes 12. The fallback is not stored.
     */
    public Long getOrGenerateTimestamp() {
        return timestamp == null ? System.currentTimeMillis()/1000 : this.timestamp;
    }
}
