/*
 * Orders device nodes for display. compare uses the device ID only, ascending, and places null
 * nodes after all others. A second ordering is also defined, by online state, reachability, and
 * ownership against the current user.
 */
package com.melsatra.client.api;

import com.melsatra.client.packet.rest.local.device.ENvNodeReachable;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.rest.NVRestFactory;

import java.util.Comparator;

@Deprecated
public class DeviceNodeComparator implements Comparator<NVLocalDeviceNode> {

    /**
     * Read from the key manager once, when the comparator is built. A comparator created before
     * the user changes keeps the old ID.
     */
    private final long userID = NVRestFactory.getKeyManager().getUserID();
    @Override
    public int compare(NVLocalDeviceNode lhs, NVLocalDeviceNode rhs) {
        return compareByDeviceID(lhs, rhs);
    }

    /**
     * Nulls sort last, so compare(null, x) is 1. Otherwise nodes go in ascending deviceID order;
     * IDs 7 and 12 give a negative result, putting 7 first.
     */
    private int compareByDeviceID(final NVLocalDeviceNode lhs, final NVLocalDeviceNode rhs) {
        if (lhs == null && rhs == null) return 0;
        if (lhs == null && rhs != null) return 1;
        if (lhs != null && rhs == null) return -1;

        return Long.compare(lhs.deviceID, rhs.deviceID);
    }

    /**
     * Online nodes come first, then non-LOCAL reachability ahead of LOCAL, then nodes whose
     * ownerID equals userID. A battery-powered node that is not charging is marked online before
     * these checks.
     */
    private int compareByStatus(final NVLocalDeviceNode lhs, final NVLocalDeviceNode rhs) {
        NVLocalDeviceNode left = checkBatteryBellOnline(lhs);
        NVLocalDeviceNode right = checkBatteryBellOnline(rhs);

        if (left == null && right == null) return 0;
        if (left == null && right != null) return 1;
        if (left != null && right == null) return -1;

        try {
            if (left.isOnline() && ! right.isOnline()) return -1;
            if (! left.isOnline() && right.isOnline()) return 1;

            // Now online is same
            boolean leftLocal = left.reachable == ENvNodeReachable.LOCAL;
            boolean rightLocal = right.reachable == ENvNodeReachable.LOCAL;
            if (leftLocal && ! rightLocal) return 1;
            if (! leftLocal && rightLocal) return -1;

            // Now local is same
            boolean leftOwner = left.ownerID == userID;
            boolean rightOwner = right.ownerID == userID;
            if (leftOwner && ! rightOwner) return -1;
            if (! leftOwner && rightOwner) return 1;

            // Now ownerID is same
            int result = compareString(left.getDeviceName(), right.getDeviceName());
            if (result == 0) return compareString(left.getSerialNumber(), right.getSerialNumber());
        } catch (Exception e) {

        }

        return 0;
    }


    private NVLocalDeviceNode checkBatteryBellOnline(NVLocalDeviceNode node) {
        if (node.supportBattery() && ! node.charging) node.online = true;
        return node;
    }

    /**
     * Natural String order with nulls last; comparing "a" with null gives -1.
     */
    private static int compareString(final String lhs, final String rhs) {
        if (lhs == null && rhs == null) return 0;
        if (lhs != null && rhs == null) return -1;
        if (lhs == null && rhs != null) return 1;
        return lhs.compareTo(rhs);
    }
    
}
