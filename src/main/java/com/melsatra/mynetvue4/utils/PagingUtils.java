/*
 * Gathers motion events from several device nodes into one date-keyed map. makeSyncPagingRequest
 * calls the caller's PagingRequester once for each node not reachable as LOCAL, appends every
 * returned event to the list for its mDate in the caller's eventMap, then sorts every list with
 * the caller's comparator. The map is changed in place and also returned, so events from earlier
 * calls stay and are sorted again together with the new ones.
 */
package com.melsatra.mynetvue4.utils;

import com.melsatra.client.packet.camera.utils.NvCameraFirmwareUtils;
import com.melsatra.client.packet.rest.local.device.ENvNodeReachable;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.client.utils.ArgumentUtils;
import com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PagingUtils {
    private PagingUtils() {}

    /**
     * 需要后台线程中使用
     */
    public static Map<String, List<RenvizaMotionEvent>> makeSyncPagingRequest(final Map<String,
            List<RenvizaMotionEvent>> eventMap, final Map<String, String> keyMap, final List<NVLocalDeviceNode> renvizaLocalDeviceNodes, int limit, final PagingRequester<RenvizaMotionEvent> requester, final Comparator<RenvizaMotionEvent> comparator, boolean refresh, long startTime, long endTime) {

        ArgumentUtils.checkObjNotNull(keyMap, "startKeyMap");
        ArgumentUtils.checkObjNotNull(renvizaLocalDeviceNodes, "deviceNodelist");
        ArgumentUtils.checkObjNotNull(requester, "requester");
        ArgumentUtils.checkObjNotNull(comparator, "comparator");

        // A non-positive limit returns a fresh empty map without querying any node and leaves
        // eventMap untouched.
        if (limit <= 0) {
            return new HashMap<>();
        }
        for (NVLocalDeviceNode renvizaLocalDeviceNode : renvizaLocalDeviceNodes) {
            // Nodes reported as LOCAL are skipped entirely; every other reachability state is
            // queried.
            if (renvizaLocalDeviceNode.reachable != ENvNodeReachable.LOCAL) {
                try {
                    // The node owner is compared with the signed-in user's ID from the key
                    // manager, and the result is passed to the requester unchanged.
                    final boolean isAdmin = renvizaLocalDeviceNode.ownerID == NVRestFactory.getKeyManager().getUserCredential().userID;
                    // Camera II firmware nodes are asked for a page size of 1, while all other
                    // nodes get limit; keyMap is passed through as is.
                    List<RenvizaMotionEvent> localReport = requester.doRequest(renvizaLocalDeviceNode, keyMap,  NvCameraFirmwareUtils.isCameraII(renvizaLocalDeviceNode) ? 1 : limit, isAdmin, refresh, startTime, endTime);

                    // A null page is skipped in the same way as an empty one.
                    if (localReport == null) {
                        continue;
                    }
                    for (RenvizaMotionEvent renvizaMotionEvent : localReport) {
                        final List<RenvizaMotionEvent> eventList = eventMap.get(renvizaMotionEvent.mDate);
                        if (eventList == null) {
                            List<RenvizaMotionEvent> newEventList = new ArrayList<>();
                            newEventList.add(renvizaMotionEvent);
                            eventMap.put(renvizaMotionEvent.mDate, newEventList);
                        } else {
                            eventMap.get(renvizaMotionEvent.mDate).add(renvizaMotionEvent);
                        }
                    }
                } catch (NVAPIException e) {
                    // A failing node is printed and skipped, so one failed device does not stop
                    // the requests to the others.
                    e.printStackTrace();
                }
            }
        }

        // Sorting covers every key, including dates left over from earlier calls.
        for (String key:eventMap.keySet()) {
            Collections.sort(eventMap.get(key),  new Comparator<RenvizaMotionEvent>() {
                @Override
                public int compare(RenvizaMotionEvent lhs, RenvizaMotionEvent rhs) {
                    return comparator.compare(lhs, rhs);
                }
            });
        }
        return eventMap;
    }

    /**
     * Implemented by callers to fetch one page of events for a single node; an NVAPIException
     * fails only that node's request.
     */
    public interface PagingRequester<E> {
        List<E> doRequest(NVLocalDeviceNode node, Map<String, String> keyMap, int pageSize, boolean isAdmin, boolean refresh, long startTime, long endTime) throws NVAPIException;
    }


}
