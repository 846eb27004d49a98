/*
 * Holds the paging state the presenter keeps between loads: each device's next-page key by serial
 * number, a map of event lists, and a time window from 0 to the time the object was built.
 */
package com.melsatra.mynetvue4.ui.menu2.event;

import com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RenvizaMotionModel {
    protected Map<String, String> startKeys;
    protected Map<String, List<RenvizaMotionEvent>> eventData;
    public long startTime;
    public long endTime;

    public RenvizaMotionModel() {
        startKeys = new HashMap<>();
        eventData = new HashMap<>();
        startTime = 0;
        endTime = System.currentTimeMillis();
    }
}
