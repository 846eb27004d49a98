/*
 * Model contract shared by presenter and activity; a null getStartKey means paging starts over or
 * no further page is known.
 */
package com.melsatra.mynetvue4.ui.history.event;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

import java.util.List;

interface EventModelInterface {
    List<NVLocalDeviceAlarmEvent> getEventList();
    void setEventList(List<NVLocalDeviceAlarmEvent> list);
    @Deprecated
    String getNodeJson();
    String getSerialNumber();
    String getAlarmId();
    NVLocalDeviceNode getNode();
    String getStartKey();
    void setStartKey(String startKey);
}
