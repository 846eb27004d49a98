/*
 * Holds the paging state of one device's history list: a checked non-null device node, a time
 * range, and separate start keys for the all-events, motion and ring lists. The start keys begin
 * null, are stored through their setters and are reset together by clearStartKeys.
 */
package com.melsatra.mynetvue4.ui.history;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.utils.NVUtils;

public class HistoryListModel {

    private NVLocalDeviceNode node;
    private String            mAllEventStartKey, mMotionEventStartKey, mRingEventStartKey;
    private long              startTime;
    private long              endTime;

    public HistoryListModel(NVLocalDeviceNode node, long startTime, long endTime) {
        // Checked at construction, so getSerialNumber can call the node without a null test.
        this.node = NVUtils.checkNotNull(node);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public NVLocalDeviceNode getDeviceNode() {
        return node;
    }

    public String getSerialNumber() {
        return node.getSerialNumber();
    }

    public String getMotionStartKey() {
        return mMotionEventStartKey;
    }

    public String getRingStartKey() {
        return mRingEventStartKey;
    }

    public String getAllEventStartKey() {
        return mAllEventStartKey;
    }

    public void setAllEventStartKey(String startKey) {
        mAllEventStartKey = startKey;
    }

    public void setMotionStartKey(String startKey) {
        mMotionEventStartKey = startKey;
    }

    public void setRingStartKey(String startKey) {
        mRingEventStartKey = startKey;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * An end time of 0 means the range is open and ends now. Each call then returns the current
     * clock, so two calls can return different values.
     */
    public long getEndTime() {
        return endTime == 0 ? System.currentTimeMillis() : endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void clearStartKeys() {
        mAllEventStartKey  = null;
        mMotionEventStartKey = null;
        mRingEventStartKey   = null;
    }
}
