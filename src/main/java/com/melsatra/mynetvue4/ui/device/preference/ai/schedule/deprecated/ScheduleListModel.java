/*
 * Keeps the device node, its serial number and its time zone for the old schedule list, plus
 * mStartKey, the paging cursor that ScheduleListPresenter reads and writes.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.NvTimeZoneUtils;

import java.util.TimeZone;

public class ScheduleListModel {

    protected NVLocalDeviceNode mNode;
    protected String            mStartKey;

    private String              serialNumber;

    public TimeZone mTimeZone;

    protected ScheduleListModel (NVLocalDeviceNode node) {
        mNode = node;
        // A null node leaves both the serial number and the time zone null.
        serialNumber = node != null ? node.serialNumber : null;

        if (node != null) {
            mTimeZone = NvTimeZoneUtils.getTimezoneCompat(node);
        }
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }
}
