/*
 * Looks up device nodes by serial number in a given list, and builds the distinct device type
 * names for the device list held in preferences.
 */
package com.melsatra.mynetvue4.utils;

import android.content.Context;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.ui.device.add.DeviceType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeviceNodeUtils {
    private DeviceNodeUtils() {

    }

    @Deprecated
    public static long getOwnerIdBySerialNumber(String sn, List<NVLocalDeviceNode> deviceList) {
        NVLocalDeviceNode node = getDeviceNodeBySerialNumber(sn, deviceList);
        // Returns 0 when no node matches, so a real owner ID of 0 and a missing device look alike.
        return node == null ? 0 : node.ownerID;
    }

    public static NVLocalDeviceNode getDeviceNodeBySerialNumber(String sn, List<NVLocalDeviceNode> deviceList) {
       // A null serial, a null list or an empty list yields null without scanning.
       if (sn == null || deviceList == null || deviceList.size() == 0) {
           return null;
       }

       for (NVLocalDeviceNode deviceNode : deviceList) {
           // Linear scan in which the first match wins; nodes whose serial number is null never
           // match, because equals is called on sn.
           if (sn.equals(deviceNode.getSerialNumber())) {
               return  deviceNode;
           }
       }

        return null;
    }

    /**
     * Returns distinct type name strings in the order they are first seen, for example [A, B] for
     * nodes typed A, B, A.
     */
    public static List<Object> getDeviceTypeList(Context context) {
        List<NVLocalDeviceNode> deviceList = PreferencesUtils.getDeviceList(context);
        // A null stored list gives an immutable empty list, so callers must not add to it.
        if (null == context || null == deviceList) {
            return Collections.emptyList();
        }

        List<Object> typeList = new ArrayList<>();
        for (NVLocalDeviceNode node : deviceList) {
            if (null == node) {
                continue;
            }
            String type = DeviceType.getDeviceType(context, node).getName();
            if (!typeList.contains(type)) {
                typeList.add(type);
            }
        }
        return typeList;
    }
}
