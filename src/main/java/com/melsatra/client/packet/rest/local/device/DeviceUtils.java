/*
 * Helpers that read a node's serial number, tolerating null, and build a fresh node from a device
 * record.
 */
package com.melsatra.client.packet.rest.local.device;

public class DeviceUtils {
    public static String serialNumber(NVLocalDeviceNode node) {
        return null == node ? null : node.getSerialNumber();
    }

    /**
     * Copies serialNumber first, then returns whatever assignFrom returns. The device argument
     * must be non-null.
     */
    public static NVLocalDeviceNode parse(NVDevice device) {
        NVLocalDeviceNode node = new NVLocalDeviceNode();
        node.serialNumber = device.serialNumber;
        return node.assignFrom(device);
    }

}
