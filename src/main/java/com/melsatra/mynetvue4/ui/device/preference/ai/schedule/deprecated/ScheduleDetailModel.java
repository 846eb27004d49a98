/*
 * Holds the state of the schedule detail screen for data binding: the device node, its time zone,
 * the schedule being viewed, and observable text fields plus raw date and time parts for editing.
 * The constructor fills only the node, the time zone and the schedule. Everything else starts
 * empty or zero.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated;

import androidx.databinding.ObservableField;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem;

import java.util.TimeZone;

public class ScheduleDetailModel {

    public  NVLocalDeviceNode mNode;
    public  ScheduleListItem  mItem;
    public  TimeZone          mTimeZone;

    public ObservableField<String> mName        = new ObservableField<>("");
    public ObservableField<String> mDate        = new ObservableField<>("");
    public ObservableField<String> mStartTime   = new ObservableField<>("");
    public ObservableField<String> mEndTime     = new ObservableField<>("");

    public ObservableField<NVLocalOpenDoorSchedule> mSchedule = new ObservableField<>();

    public int mYear;
    public int mMonth;
    public int mDay;
    public int mStartHour;
    public int mStartMin;
    public int mEndHour;
    public int mEndMin;
    public long mStartTimeStamp;
    public long mEndTimeStamp;

    public ScheduleDetailModel(NVLocalDeviceNode node, ScheduleListItem item) {
        mNode = node;
        if (node != null) {
            mTimeZone = NvTimeZoneUtils.getTimezoneCompat(node);
        }

        if (item != null) {
            // mSchedule stays null for a new schedule; ScheduleDetailActivity checks it when
            // saving state to decide whether to build an item from it.
            mSchedule.set(item.schedule);
        }
    }
}
