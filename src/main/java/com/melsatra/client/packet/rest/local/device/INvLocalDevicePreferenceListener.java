/*
 * Callback that receives a device node together with a shadow document for it.
 */
package com.melsatra.client.packet.rest.local.device;

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowDocument;

public interface INvLocalDevicePreferenceListener {
    void onDeviceShadowUpdated(NVLocalDeviceNode node, NvIoTDeviceShadowDocument shadowDocument);
}
