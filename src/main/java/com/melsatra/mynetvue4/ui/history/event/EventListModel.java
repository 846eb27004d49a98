/*
 * Holds the state of one event-list screen: the device node, the alarm id, the events loaded so
 * far and the paging start key. The presenter reads the node, serial number and alarm id to build
 * requests, and writes the list and start key after each response. The activity reads both to
 * decide whether more pages remain.
 */
package com.melsatra.mynetvue4.ui.history.event;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.FastJSONUtils;

import java.util.ArrayList;
import java.util.List;

public class EventListModel implements EventModelInterface {

    private List<NVLocalDeviceAlarmEvent> mList;
    private final NVLocalDeviceNode mNode;
    private String mAlarmId;
    /**
     * Null before the first request, after a refresh resets paging, and after a response that
     * carried no key; a non-null value means another page can be asked for.
     */
    private String mStartKey;

    public EventListModel(NVLocalDeviceNode node, String alarmId) {
        mList = new ArrayList<>();
        mAlarmId = alarmId;
        mNode = node;
    }

    @Override
    public List<NVLocalDeviceAlarmEvent> getEventList() {
        return mList;
    }

    @Override
    public void setEventList(List<NVLocalDeviceAlarmEvent> list) {
        this.mList = list;
    }

    @Override
    public String getNodeJson() {
        return FastJSONUtils.toJSONString(mNode);
    }

    @Override
    public String getSerialNumber() {
        // Requires a non-null node; the activity only builds the model after checking for one.
        return mNode.getSerialNumber();
    }

    @Override
    public String getAlarmId() {
        return mAlarmId;
    }

    @Override
    public NVLocalDeviceNode getNode() {
        return mNode;
    }

    @Override
    public String getStartKey() {
        return mStartKey;
    }

    @Override
    public void setStartKey(String startKey) {
        this.mStartKey = startKey;
    }
}
