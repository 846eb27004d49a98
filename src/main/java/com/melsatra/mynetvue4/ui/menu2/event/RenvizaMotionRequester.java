/*
 * Fetches one page of motion events for one device as a PagingUtils requester. It reads the
 * device's next-page key from the shared map, calls HistoryManager.getAllEvents with that key, the
 * time window and the limit, and stores the returned key for the next call. Each event in the
 * response becomes a RenvizaMotionEvent that uses a "MMM dd" formatter set to the device's time
 * zone.
 */
package com.melsatra.mynetvue4.ui.menu2.event;

import com.melsatra.client.api.HistoryManager;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarm;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAllEvent;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.request.DeviceAllEventRequest;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceAllEventResponse;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils;
import com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionEvent;
import com.melsatra.mynetvue4.utils.PagingUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RenvizaMotionRequester implements PagingUtils.PagingRequester<RenvizaMotionEvent>{
    private static final Logger LOG = LoggerFactory.getLogger(RenvizaMotionRequester.class.getSimpleName());
    private HistoryManager mHistoryManager;

    public RenvizaMotionRequester(HistoryManager HistoryManager) {
        this.mHistoryManager = HistoryManager;
    }

    @Override
    public List<RenvizaMotionEvent> doRequest(NVLocalDeviceNode node, Map<String, String> startKeyMap,
                                             int number, boolean isMyDevice, boolean loadMore,
                                             long startTime, long endTime) throws NVAPIException {
        // A new formatter on each call, set to the device's own time zone, is passed to every
        // RenvizaMotionEvent built here.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd");
        TimeZone timeZone = NvTimeZoneUtils.getTimezoneCompat(node);
        dateFormat.setTimeZone(timeZone);
        String sn = node.serialNumber;
        String startKey = getStartKey(startKeyMap, sn);

        // On load-more, a null key means this device has no further page, so null is returned
        // instead of fetching the first page again. On a fresh load, a null key requests from the
        // beginning.
        if (loadMore == true && startKey == null)
            return null;

        LOG.info("get motion events, serialNumber:{}, startTime:{}, startTime:{}, endTime:{}",
                sn,
                startKey,
                startTime,
                endTime);
        NVLocalWebGetDeviceAllEventResponse response = mHistoryManager.getAllEvents(new DeviceAllEventRequest(node).withStartKey(startKey).withTime(startTime, endTime).withGroup(2).withLimit(number));
        // The key is stored even when it is null, so the next load-more for this device stops at
        // the check above.
        setStartKey(startKeyMap, sn, response.startKey);
        List<RenvizaMotionEvent> result = new ArrayList<>();
        for(NVLocalDeviceAllEvent event : response.events){
            try {
                NVLocalDeviceAlarm alarm = HistoryUtils.parseDeviceAlarmByAllEvent(event);
                RenvizaMotionEvent motionEvent = new RenvizaMotionEvent(node, alarm, dateFormat, isMyDevice);
                result.add(motionEvent);

                LOG.info("event alarmId: {}, date: {}, time: {}, alertTime: {}",
                        alarm.alarmID, motionEvent.mDate, motionEvent.mTime, alarm.alertTime);
            } catch (NumberFormatException e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        }
        return result;
    }

    private void setStartKey(Map<String, String> startKeyMap, String sn, String keyString) {
        startKeyMap.put(sn, keyString);
    }

    /**
     * Returns null both for a device with no entry and for a device whose stored key is null.
     */
    private String getStartKey(Map<String, String> startKeyMap, String sn) {
        if (startKeyMap.containsKey(sn)) {
            return startKeyMap.get(sn);
        } else {
            return null;
        }
    }

}
