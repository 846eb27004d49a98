/*
 * Declares the event-history calls: listing events, fetching alarm detail through a newer and an
 * older call, listing simple events and deleting events, each reporting failure as NVAPIException.
 * It also defines integer codes for delete modes and event groups.
 */
package com.melsatra.client.api;

import com.melsatra.client.packet.rest.local.request.DeleteDeviceAllEventsRequest;
import com.melsatra.client.packet.rest.local.request.DeviceAllEventRequest;
import com.melsatra.client.packet.rest.local.request.SimpleDeviceEventRequest;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceAlarmEventsResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceAllEventResponse;
import com.melsatra.client.packet.rest.local.response.SimpleDeviceEvent;
import com.melsatra.client.service.rest.NVAPIException;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public interface HistoryManager {
    /**
     * Delete mode codes; a request's mode is expected to be one of these three values.
     */
    int MODE_DELETE_EVENT_BY_LIST = 0;
    int MODE_DELETE_ALL_EVENTS = 1;
    int MODE_DELETE_CUSTOMIZED_EVENTS = 2;

    // 报警分类 0 所有，1 门铃，2 报警
    int GROUP_ALL = 0;
    int GROUP_RING = 1;
    int GROUP_MOTION = 2;

    //新接口：
    NVLocalWebGetDeviceAllEventResponse getAllEvents(DeviceAllEventRequest request)
            throws NVAPIException;

    /**
     * The detail is looked up by event id and event UUID; count limits how many entries are
     * returned.
     */
    NVLocalWebGetDeviceAlarmEventsResponse getAlarmEventDetailV2(
            String endPoint, String deviceSerialNumber, String eventID, String eventUUID, int count)
            throws NVAPIException;

    //旧接口
    NVLocalWebGetDeviceAlarmEventsResponse getOldAlarmEventDetail(String endpoint, String deviceSerialNumber, long begin, long end, int count, String eventKey)
            throws NVAPIException;

    List<SimpleDeviceEvent> getSimpleDeviceEvent(SimpleDeviceEventRequest request) throws NVAPIException;

    void deleteEvents(DeleteDeviceAllEventsRequest request) throws NVAPIException;

    /**
     * Retained only in source, so the annotation is absent from compiled classes and has no
     * runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface DeleteEventMode {
    }
}
