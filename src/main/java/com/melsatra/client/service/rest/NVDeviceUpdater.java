/*
 * A refresh hook for a local device node that reports success as a boolean and may throw.
 */
package com.melsatra.client.service.rest;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

public interface NVDeviceUpdater {
    boolean refresh(NVLocalDeviceNode node) throws Exception;
}
