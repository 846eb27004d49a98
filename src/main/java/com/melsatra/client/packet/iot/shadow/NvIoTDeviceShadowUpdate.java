/*
 * Describes a shadow change as two NvIoTDeviceShadowDocument snapshots, previous and current, plus
 * a timestamp, each bound to its ENvIoTKeys entry for annotation-driven mapping; the accessors
 * only store and return them.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

public class NvIoTDeviceShadowUpdate extends NvIoTPacket {

    @INvIoTProperty(name = ENvIoTKeys.PREVIOUS)
    private NvIoTDeviceShadowDocument previous;

    @INvIoTProperty(name = ENvIoTKeys.CURRENT)
    private NvIoTDeviceShadowDocument current;

    /**
     * A primitive long, so an update without a timestamp reads as 0 rather than null.
     */
    @INvIoTProperty(name = ENvIoTKeys.TIMESTAMP)
    private long timestamp;

    public NvIoTDeviceShadowDocument getPrevious() {
        return previous;
    }

    public void setPrevious(NvIoTDeviceShadowDocument previous) {
        this.previous = previous;
    }

    public NvIoTDeviceShadowDocument getCurrent() {
        return current;
    }

    public void setCurrent(NvIoTDeviceShadowDocument current) {
        this.current = current;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
