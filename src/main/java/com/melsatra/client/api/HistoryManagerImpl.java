/*
 * Checks the arguments of each history call and then delegates to the REST client, which does the
 * network work. Each method maps to one REST client call, and the client is fixed at construction.
 */
package com.melsatra.client.api;

import com.melsatra.client.packet.rest.local.request.DeleteDeviceAllEventsRequest;
import com.melsatra.client.packet.rest.local.request.DeviceAllEventRequest;
import com.melsatra.client.packet.rest.local.request.SimpleDeviceEventRequest;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceAlarmEventsResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceAllEventResponse;
import com.melsatra.client.packet.rest.local.response.SimpleDeviceEvent;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.service.rest.NVRestClient;
import com.melsatra.client.utils.ArgumentUtils;

import java.util.List;

class HistoryManagerImpl implements HistoryManager {
    /**
     * Set once in the constructor and never null afterwards.
     */
    private NVRestClient mRestClient;

    public HistoryManagerImpl(NVRestClient client) {
        // Rejecting a null client up front lets every method use it without checks.
        if (client == null)
            throw new IllegalArgumentException("NVRestClient is null");
        this.mRestClient = client;
    }

    @Override
    public NVLocalWebGetDeviceAllEventResponse getAllEvents(DeviceAllEventRequest request)
            throws NVAPIException {
        // The request is checked before its getters are called; endpoint and serial number must be
        // non-empty.
        ArgumentUtils.checkObjNotNull(request, "request");
        ArgumentUtils.checkStringNotEmpty(request.getEndPoint(), "endPoint");
        ArgumentUtils.checkStringNotEmpty(request.getSerialNumber(), "serialNumber");
        return mRestClient.getAllEventsV2(request);
    }

    @Override
    public NVLocalWebGetDeviceAlarmEventsResponse getAlarmEventDetailV2(
            String endPoint, String deviceSerialNumber, String eventID, String eventUUID, int count)
            throws NVAPIException {
        ArgumentUtils.checkStringNotEmpty(endPoint, "endPoint");
        ArgumentUtils.checkStringNotEmpty(deviceSerialNumber, "serialNumber");
        // eventUUID and count are passed through unchecked; the event id is reported under the
        // name alarmID.
        ArgumentUtils.checkStringNotEmpty(eventID, "alarmID");
        return mRestClient.getAlarmEventsV2(endPoint, deviceSerialNumber, eventID, eventUUID, count);
    }

    @Override
    public NVLocalWebGetDeviceAlarmEventsResponse getOldAlarmEventDetail(String endpoint,
                                                                         String deviceSerialNumber, long begin, long end, int count, String eventKey)
            throws NVAPIException {
        // The endpoint is not checked in this call; begin and end are checked together as a
        // period. The REST call takes its arguments in a different order: endpoint, begin, end,
        // serial number.
        ArgumentUtils.checkStringNotEmpty(deviceSerialNumber, "serialNumber");
        ArgumentUtils.checkTimePeriod(begin, end);
        return mRestClient.getOldDeviceEvents(endpoint, begin, end, deviceSerialNumber, count, eventKey);
    }

    @Override
    public List<SimpleDeviceEvent> getSimpleDeviceEvent(SimpleDeviceEventRequest request) throws NVAPIException {
        ArgumentUtils.checkObjNotNull(request, "request");
        // Only the serial number is required here; the endpoint is not checked.
        ArgumentUtils.checkStringNotEmpty(request.getSerialNumber(), "serialNumber");
        return mRestClient.getSimpleDeviceEvent(request);
    }

    @Override
    public void deleteEvents(DeleteDeviceAllEventsRequest request) throws NVAPIException {
        ArgumentUtils.checkObjNotNull(request, "request");
        // The allEvents field is read directly and must also be non-null.
        ArgumentUtils.checkObjNotNull(request.allEvents, "allEvents");
        ArgumentUtils.checkStringNotEmpty(request.getEndpoint(), "endPoint");
        ArgumentUtils.checkStringNotEmpty(request.getSerialNumber(), "serialNumber");
        mRestClient.deleteDeviceEventsV2(request);
    }
}
