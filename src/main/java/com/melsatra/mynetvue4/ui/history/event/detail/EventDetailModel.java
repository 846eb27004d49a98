/*
 * Holds one alarm event, its device node and a position label, and derives display strings from
 * them: the event's alertTime is formatted in the node's time zone into mDateTime as date, a
 * space, then time, and mTitleStr is that value, a space and the position string.
 */
package com.melsatra.mynetvue4.ui.history.event.detail;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils;

import java.util.TimeZone;

public class EventDetailModel
implements EventDetailModelInterface {
    private NVLocalDeviceNode mNode;
    private NVLocalDeviceAlarmEvent mEvent;
    public ObservableField<String> mDateTime = new ObservableField<>("");
    private String mAlarmId;
    public String mPositionStr;
    public String mTitleStr;

    public EventDetailModel(NVLocalDeviceNode node, NVLocalDeviceAlarmEvent event, Context context, String alarmId, String positionStr) {
        this.mNode = node;
        this.mEvent = event;
        // mNode and mEvent must be assigned first because setTime reads both.
        setTime(context);
        mAlarmId = alarmId;
        mPositionStr = positionStr;
        // Example: date "D", time "T" and position "P" give mDateTime "D T" and title "D T P".
        mTitleStr = mDateTime.get() + " " + mPositionStr;
    }

    private void setTime(Context context) {
        TimeZone timezoneCompat = NvTimeZoneUtils.getTimezoneCompat(mNode);
        String date = HistoryUtils.getDate(context, timezoneCompat, mEvent.alertTime);
        String time = HistoryUtils.getTimeFromTimestamp(mEvent.alertTime, timezoneCompat);
        mDateTime.set(date + " " + time);
    }

    @Override
    public void setNode(NVLocalDeviceNode node) {
        mNode = node;
    }

    @Override
    public void setEvent(NVLocalDeviceAlarmEvent event, Context context) {
        mEvent = event;
        setTime(context);
    }

    @Override
    public NVLocalDeviceAlarmEvent getEvent() {
        return mEvent;
    }

    @Override
    public String getDateTime() {
        return mDateTime.get();
    }

    @Override
    public String getAlarmId() {
        return mAlarmId;
    }

    @Override
    public String getTitleStr() {
        return mTitleStr;
    }

    @Override
    public void setPositionStr(String positionStr) {
        mPositionStr = positionStr;
        mTitleStr = mDateTime.get() + " " + mPositionStr;
    }

    @Override
    public NVLocalDeviceNode getNode() {
        return mNode;
    }
}
