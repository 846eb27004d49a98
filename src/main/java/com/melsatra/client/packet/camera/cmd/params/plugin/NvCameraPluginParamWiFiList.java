/*
 * Models a device-to-client message, bound to the WIFI_LIST action, that carries a list of Wi-Fi
 * networks. The list has two encodings. One is positional, an array of per-network arrays handled
 * by readFromJSON and writeToJSON, which delegate each entry to NvCameraPluginParamWiFi. The other
 * fills the annotated payload fields wifiList and serialNumber through the message base. When the
 * base decodes the topic, onTopicDecoded stores the topic target as userName.
 */
package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.melsatra.client.packet.camera.INvCameraPacketParam;
import com.melsatra.client.packet.iot.NvIoTMessagePacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTAction;
import com.melsatra.client.packet.iot.annotation.ENvIoTGroup;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.ENvIoTPacketDirection;
import com.melsatra.client.packet.iot.annotation.INvIoTBinder;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;
import com.melsatra.client.utils.Throwables;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@INvIoTBinder(
        action = ENvIoTAction.WIFI_LIST,
        direction = ENvIoTPacketDirection.DEVICE_TO_CLIENT
)
public class NvCameraPluginParamWiFiList extends NvIoTMessagePacket implements INvCameraPluginParam {

    private final static Logger LOG = LoggerFactory.getLogger(NvCameraPluginParamWiFiList.class.getSimpleName());
    public NvCameraPluginParamWiFiList() {}
    public NvCameraPluginParamWiFiList(List<NvCameraPluginParamWiFi> wifiList) {
        this();
        this.wifiList = wifiList;
    }

    /**
     * Set from the topic target in onTopicDecoded, not from the payload.
     */
    private String userName;

    public String getUserName() {
        return userName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    @INvIoTProperty(name=ENvIoTKeys.SERIAL_NUMBER, group=ENvIoTGroup.PAYLOAD)
    private String serialNumber;

    @Override
    protected void onTopicDecoded(ENvIoTPacketDirection direction, String target, ENvIoTAction action, List<String> actionParams) {
        // Any exception here is logged with its stack trace and not rethrown, so topic decoding
        // continues.
        try {
            this.userName = target;
            LOG.info("userName:{}", target);
        } catch (Exception e) {
            LOG.error("err:{}", Throwables.getStackTraceAsString(e));
        }
    }


    //[ [ ssid, crypttype, hidden, pass, level], ... ]
    @INvIoTProperty(name=ENvIoTKeys.WIFI_LIST, group=ENvIoTGroup.PAYLOAD)
    public List<NvCameraPluginParamWiFi> wifiList;


    @Override
    public INvCameraPacketParam readFromJSON(JSONArray target) throws JSONException {
        // The list is replaced on every call, so a null array yields an empty list rather than
        // keeping old entries.
        this.wifiList = new ArrayList<>();
        if (target != null) {
            for (int i = 0; i < target.length(); i++) {
                // Each element must itself be an array, or getJSONArray throws JSONException and
                // aborts the whole read. The cast holds because the per-network readFromJSON
                // returns its own instance.
                this.wifiList.add((NvCameraPluginParamWiFi)
                        new NvCameraPluginParamWiFi().readFromJSON(target.getJSONArray(i)));
            }
        }
        return this;
    }

    @Override
    public JSONArray writeToJSON() throws JSONException {
        JSONArray res = new JSONArray();
        // A null list writes an empty array. A null entry inside the list would fail on
        // writeToJSON.
        if (null != this.wifiList) {
            for (NvCameraPluginParamWiFi wifi : this.wifiList) {
                res.put(wifi.writeToJSON());
            }
        }
        return res;
    }
}
