package com.melsatra.mynetvue4.ui.cloudservice;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud services a device can have, in the order the list shows them.
 */
public class ServiceListModel {

    public final List<ECloudServiceGroup> services = new ArrayList<>();

    /**
     * Ring recording, full-time recording and motion recording, as far as the device supports
     * each.
     */
    public void setDevice(NVLocalDeviceNode device) {
        // Cleared first, so calling again never keeps services from an earlier device; a null
        // device leaves the list empty. The checks below run in list order.
        services.clear();
        if (device == null) {
            return;
        }
        if (device.supportRingRecord()) {
            services.add(ECloudServiceGroup.RING_RECORDING);
        }
        if (device.supportFullRecord()) {
            services.add(ECloudServiceGroup.FULL_RECORDING);
        }
        if (device.supportMotionVideo()) {
            services.add(ECloudServiceGroup.MOTION_RECORDING);
        }
    }
}
