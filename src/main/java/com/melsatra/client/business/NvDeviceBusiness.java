/*
 * Static helpers for device setup and upkeep: derive a registration key, build the JSON smart-link
 * message, and fill a device node's timezone and MAC fields. The update methods fetch data through
 * NvManagers.SERVICE.rest(), then write it onto the node. Any failure is logged and swallowed, so
 * fields not yet written keep their old values.
 */
package com.melsatra.client.business;

import android.text.TextUtils;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.response.GetDeviceMacResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceTimeZoneResponse;
import com.melsatra.client.utils.MD5Utils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvDeviceBusiness {

    private final static Logger LOG = LoggerFactory.getLogger(NvDeviceBusiness.class.getSimpleName());
    public static final boolean TIMEZONE_NOT_SHARED = true;

    public static String getRegisterKey(String key, String wifiSSID, String localhostIpAddress) {
        if (TextUtils.isEmpty(key)) {
            if (wifiSSID != null && localhostIpAddress != null) {
                key = MD5Utils.getMD5(wifiSSID + localhostIpAddress);
                LOG.info("register device key:{}, wifissid:{}, ip:{}", key, wifiSSID, localhostIpAddress);
            } else if (wifiSSID != null) {
                key = MD5Utils.getMD5(wifiSSID);
                LOG.info("register device key:{}, wifissid:{}, ip:null", key, wifiSSID);
            } else {
                LOG.warn("register device with null key!");
                key = null;
            }
        }
        return key;
    }

    /**
     * Builds an object with the keys keyid and keysecret; with org.json, a null value leaves its
     * key out.
     */
    public static String getSmartLinkMessage(String keyID, String keySecret) throws JSONException {
        JSONObject message = new JSONObject();
        message.put("keyid", keyID);
        message.put("keysecret", keySecret);
        return message.toString();
    }

    /**
     * True only when the device has no timezone name and the signed-in user's ID equals the device
     * owner ID.
     */
    public static boolean shouldUpdateTimezone(NVLocalDeviceNode device) {
        if (TextUtils.isEmpty(device.getTimezoneName())) {
            return NvManagers.SERVICE.key().getUserID() == device.getOwnerID();
        }
        return false;
    }

    /**
     * A null device or an empty serial number returns before any request is made.
     */
    public static void updateTimezone(NVLocalDeviceNode device) {
        final String serialNum = (device == null) ? null : device.getSerialNumber();

        if (StringUtils.isNullOrEmpty(serialNum)) {
            LOG.warn("s/n invalid");
            return;
        }

        try {
            final NVLocalWebGetDeviceTimeZoneResponse resp = NvManagers.SERVICE
                .rest().getDeviceTimeZone(device);

            final String timezoneStr = String.valueOf(resp.timezone);

            LOG.debug("{}: tzName: {}->{}, tzStr:{}->{}, DTS:{}",
                    serialNum,
                    device.getTimezoneName(), resp.timezoneName,
                    device.timeZone, timezoneStr,
                    resp.summerTime);

            // Both fields are overwritten with whatever the response carries.
            device.setTimezoneName(resp.timezoneName);
            device.setTimezoneString(timezoneStr);

        } catch (Exception e) {
            LOG.error("{}: {}", (device == null) ? "N" : device.getSerialNumber(),
                Throwables.getStackTraceAsString(e));
        }
    }


    public static void updateMac(NVLocalDeviceNode device) {

        // Unlike updateTimezone, this dereferences the device at once, so it must not be null. A
        // device whose MAC is already valid is skipped without a request.
        if (device.isMACValid()) {
            LOG.warn("Ignoring: {}, wifiMac:{}, ethMac:{}",
                    device.getSerialNumber(),
                    device.getWLANMac(), device.getLANMac());
            return;
        }

        final String serialNum = device.getSerialNumber();
        if (StringUtils.isNullOrEmpty(serialNum)) {
            LOG.warn("s/n invalid");
            return;
        }

        try {
            final GetDeviceMacResponse resp = NvManagers.SERVICE
                    .rest().getDeviceMac(serialNum);

            // Each MAC is written only for an interface the device supports, so the other field
            // keeps its current value.
            if (device.supportEth())
                device.setLANMac(resp.ethMac);

            if (device.supportWiFi())
                device.setWLANMac(resp.wifiMac);

            LOG.debug("Done: wifiMac:{}, ethMac:{}",
                device.getWLANMac(), device.getLANMac());

        } catch (Exception e) {
            LOG.error("{}: {}", serialNum, Throwables.getStackTraceAsString(e));
        }
    }
}
