/*
 * Sends camera commands to one device node as one-way messages through the REST service, without
 * waiting for a reply. Each supported command (unlock, light, PTZ, exposure, WiFi) builds a plugin
 * parameter object and wraps it in NvCameraPluginInfo, always with the same first argument 0. It
 * then hands it to postShortMessage, which turns it into a device message request and posts it to
 * the node's web endpoint. The other NvCameraControlService operations here either return false or
 * throw UnsupportedOperationException without contacting the device.
 */
package com.melsatra.client.service.camera.control;

import com.google.common.base.Throwables;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraWiFiCryptType;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamDynamicExposure;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamLight;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamLock;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamPTZ;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFi;
import com.melsatra.client.packet.iot.shadow.NvIotSmartLight;
import com.melsatra.client.packet.rest.api.request.NVRestAPICreateMessageToDeviceRequest;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.master.NvMasterHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 简化接口，有些接口不需要回复
 */
class NvCameraShortMessageControlService implements NvCameraControlService {
    private static final Logger LOG = LoggerFactory.getLogger(NvCameraShortMessageControlService.class.getSimpleName());

    /**
     * The device node is fixed at construction; postShortMessage reads its deviceID, webEndpoint
     * and serial number on every command.
     */
    private NVLocalDeviceNode node;

    public NvCameraShortMessageControlService(NVLocalDeviceNode node) {
        this.node = node;
    }

    @Override
    public boolean unlock() {
        // The lock parameter is always built with true here, so this method sends the same
        // parameter on every call.
        NvCameraPluginParamLock         lock        = new NvCameraPluginParamLock(true);
        NvCameraPluginInfo              pluginInfo  = new NvCameraPluginInfo<>(0, lock);
        return postShortMessage(node, pluginInfo);
    }
    @Override
    public boolean light(boolean turnOn) {
        NvCameraPluginParamLight    light       = new NvCameraPluginParamLight(turnOn);
        NvCameraPluginInfo          pluginInfo  = new NvCameraPluginInfo<>(0, light);
        return postShortMessage(node, pluginInfo);
    }

    @Override
    public boolean ptz(boolean up, int upDegree, boolean left, int leftDegree) {
        // Both degree arguments are doubled before use: upDegree 15 and leftDegree 10 reach the
        // PTZ parameter as 30 and 20, while the booleans pass through unchanged to pick the
        // direction on each axis.
        NvCameraPluginParamPTZ      ptz         = NvCameraPluginParamPTZ.horizontal(left, leftDegree * 2).vertical(up, upDegree * 2);
        NvCameraPluginInfo          pluginInfo  = new NvCameraPluginInfo<>(0, ptz);
        return postShortMessage(node, pluginInfo);
    }

    @Override
    public boolean exposure(double shutter, double gain) {
        NvCameraPluginParamDynamicExposure exposure    = new NvCameraPluginParamDynamicExposure(shutter, gain);
        NvCameraPluginInfo              pluginInfo  = new NvCameraPluginInfo<>(0, exposure);
        return postShortMessage(node, pluginInfo);
    }

    @Override
    public boolean setWiFi(String ssid, String password) {
        // The crypt type is always AUTO, so callers cannot choose one; the last two constructor
        // arguments are fixed at 100 and false.
        NvCameraPluginParamWiFi wifi        = new NvCameraPluginParamWiFi(ENvCameraWiFiCryptType.AUTO, ssid, password, 100, false);
        NvCameraPluginInfo      pluginInfo  = new NvCameraPluginInfo<>(0, wifi);
        return postShortMessage(node, pluginInfo);
    }

    @Override
    public void getWiFiList(Callback callback) {
        throw new UnsupportedOperationException("Only for III/IV/... devices!");
    }

    @Override
    public boolean controlSmartLight(NvIotSmartLight light) {
        return false;
    }

    @Override
    public boolean controlBuzzer(boolean on, int milliseconds) {
        return false;
    }

    @Override
    public void sysUpgrade(Callback callback) {
        throw new UnsupportedOperationException("Only for IoT device!");
    }

    @Override
    public void extFormat(Callback callback) {
        throw new UnsupportedOperationException("Only for IoT device!");
    }

    @Override
    public boolean reboot() {
        throw new UnsupportedOperationException("Only for IoT device!");
    }

    @Override
    public boolean switchCountDown(boolean on, long timerSeconds) {
        return false;
    }

    @Override
    public boolean sleep(boolean on) {
        return false;
    }

    @Override
    public boolean switchOn(boolean on) {
        return false;
    }

    /**
     * Returns true as soon as the REST call returns without throwing. The call's result is not
     * read, so true means the message was handed off, not that the device acted on it. Any
     * exception, including one thrown while building the request, is caught and logged with the
     * plugin type, the node's serial number and the stack trace, then turned into false.
     */
    private boolean postShortMessage(NVLocalDeviceNode node, NvCameraPluginInfo pluginInfo) {
        try {
            NVRestAPICreateMessageToDeviceRequest request = NvMasterHelper.writePluginInfo(node.deviceID, pluginInfo);
            NvManagers.SERVICE.rest().createMessageToDevice(node.webEndpoint, request);
            return true;
        } catch (Exception e) {
            LOG.warn("camera control failed to set {} for {}, err:{} ", pluginInfo.type, node.getSerialNumber(), Throwables.getStackTraceAsString(e));
            return false;
        }
    }
}
