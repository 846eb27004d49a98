/*
 * Contract shared by the adapter and presenter for the current node and event, the formatted
 * date-time, alarm id and title, plus setters that replace node, event or position label.
 */
package com.melsatra.mynetvue4.ui.history.event.detail;

import android.content.Context;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

public interface EventDetailModelInterface {
    void setNode(NVLocalDeviceNode node);
    void setEvent(NVLocalDeviceAlarmEvent event, Context context);
    NVLocalDeviceAlarmEvent getEvent();
    String getDateTime();
    String getAlarmId();
    String getTitleStr();
    void setPositionStr(String positionStr);
    NVLocalDeviceNode getNode();
}
