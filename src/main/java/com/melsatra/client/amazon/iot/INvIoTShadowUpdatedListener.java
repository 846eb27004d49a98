/*
 * Notified with a device shadow update packet when one arrives.
 */
package com.melsatra.client.amazon.iot;

import com.melsatra.client.packet.iot.message.NvIoTShadowUpdate;

public interface INvIoTShadowUpdatedListener {
    void onIoTShadowUpdated(NvIoTShadowUpdate sd);
}
