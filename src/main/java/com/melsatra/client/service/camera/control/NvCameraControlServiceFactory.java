/*
 * Picks the control implementation for a node. IoT-capable nodes get the IoT service whatever
 * their online state; other nodes get the live service when online and the short-message service
 * when offline.
 */
package com.melsatra.client.service.camera.control;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

public class NvCameraControlServiceFactory {

    public static NvCameraControlService createService(final NVLocalDeviceNode node) {
        if (node == null) {
            throw new IllegalArgumentException("Failed to create NvCameraControlService without node!");
        }

        NvCameraControlService service;
        if (node.supportVersionIoT()) {
            service = new NvCameraIoTControlService(node);
        } else {
            if (node.isOnline()) {
                service = new NvCameraLiveControlService(node);
            } else {
                service = new NvCameraShortMessageControlService(node);
            }
        }
        return service;
    }
}
