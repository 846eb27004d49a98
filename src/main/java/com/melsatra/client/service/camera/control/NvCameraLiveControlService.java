/*
 * Controls a camera over a direct connection held by the node's camera service, for nodes that are
 * online but lack IoT support. Supported commands wrap a plugin parameter in NvCameraPluginInfo
 * and write it. If the service isn't connected, a connection is configured first, the write or
 * read runs in its ready callback, and that temporary connection is stopped afterwards. Wi-Fi list
 * reads return through WifiListCallback and are mapped onto CallbackResult. Sleep, switch,
 * countdown, smart light and buzzer return false, while upgrade, format and reboot throw.
 */
package com.melsatra.client.service.camera.control;

import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraPluginType;
import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraWiFiCryptType;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamDynamicExposure;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamLight;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamLock;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamPTZ;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFi;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFiList;
import com.melsatra.client.packet.iot.shadow.NvIotSmartLight;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.NvCameraServiceCenter;
import com.melsatra.client.utils.Throwables;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class NvCameraLiveControlService implements NvCameraControlService {

    private static final Logger LOG = LoggerFactory.getLogger(NvCameraLiveControlService.class.getSimpleName());

    /**
     * Assigned only in the constructor; a null node makes every command report failure through
     * isDeviceOffline.
     */
    private NVLocalDeviceNode   node;

    NvCameraLiveControlService(NVLocalDeviceNode node) {
        this.node = node;
    }

    private boolean isDeviceOffline() {
        // The online state is read on each call, not only when the factory chose this service.
        return node == null || !node.isOnline();
    }

    @Override
    public boolean unlock() {
        if (isDeviceOffline()) {
            LOG.warn("camera control with the wrong service!");
            return false;
        }
        NvCameraPluginParamLock param = new NvCameraPluginParamLock(true);
        NvCameraPluginInfo info = new NvCameraPluginInfo<>(0, param);
        return writePluginInfo(node, info);
    }

    @Override
    public boolean light(boolean turnOn) {
        if (isDeviceOffline()) {
            LOG.warn("camera control with the wrong service!");
            return false;
        }
        NvCameraPluginParamLight param = new NvCameraPluginParamLight(turnOn);
        NvCameraPluginInfo info = new NvCameraPluginInfo<>(0, param);
        return writePluginInfo(node, info);
    }

    /**
     * These commands have no plugin equivalent here and return false without contacting the
     * device.
     */
    @Override
    public boolean sleep(boolean on) {
        return false;
    }

    @Override
    public boolean switchOn(boolean on) {
        return false;
    }

    @Override
    public boolean switchCountDown(boolean on, long timestamp) {
        return false;
    }

    @Override
    public boolean ptz(boolean up, int upDegree, boolean left, int leftDegree) {
        if (isDeviceOffline()) {
            LOG.warn("camera control with the wrong service!");
            return false;
        }
        // Degrees are doubled before reaching the plugin, unlike the IoT path; e.g. leftDegree 10
        // and upDegree 5 become 20 and 10, with the direction booleans passed through.
        NvCameraPluginParamPTZ param = NvCameraPluginParamPTZ.horizontal(left, leftDegree * 2).vertical(up, upDegree * 2);
        NvCameraPluginInfo info = new NvCameraPluginInfo<>(0, param);
        return writePluginInfo(node, info);
    }

    @Override
    public boolean exposure(double x, double y) {
        if (isDeviceOffline()) {
            LOG.warn("camera control with the wrong service!");
            return false;
        }
        NvCameraPluginParamDynamicExposure param = new NvCameraPluginParamDynamicExposure(x, y);
        NvCameraPluginInfo info = new NvCameraPluginInfo<>(0, param);
        return writePluginInfo(node, info);
    }

    @Override
    public boolean setWiFi(String ssid, String password) {
        if (isDeviceOffline()) {
            LOG.warn("camera control with the wrong service!");
            return false;
        }
        // The crypt type is fixed to AUTO, so only the SSID and password come from the caller; the
        // remaining arguments are fixed too.
        NvCameraPluginParamWiFi param = new NvCameraPluginParamWiFi(ENvCameraWiFiCryptType.AUTO, ssid, password, 100, false);
        NvCameraPluginInfo info = new NvCameraPluginInfo<>(0, param);
        return writePluginInfo(node, info);
    }

    @Override
    public void getWiFiList(Callback callback) {
        if (callback == null) {
            LOG.warn("camera control with null callback!");
            return;
        }
        if (isDeviceOffline()) {
            LOG.warn("camera control with the wrong service!");
            callback.onControlResult(new CallbackResult(Callback.CONTROL_RESULT_FAILED));
            return;
        }

        // A null list from the read path is the failure signal and becomes FAILED; any non-null
        // list, even an empty one, is SUCCESS with its entries as extras.
        readPluginInfo(node, ENvCameraPluginType.WIFILIST,
                       list -> callback.onControlResult(null == list ? new CallbackResult(Callback.CONTROL_RESULT_FAILED) : new CallbackResult(
                               Callback.CONTROL_RESULT_SUCCESS, list)));
    }

    @Override
    public void sysUpgrade(Callback callback) {
        // Throws rather than reporting FAILED, so callers must route these operations to the IoT
        // service.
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
    public boolean controlSmartLight(NvIotSmartLight smartLight) {
        return false;
    }

    @Override
    public boolean controlBuzzer(boolean on, int duration) {
        return false;
    }

    private boolean writePluginInfo(final NVLocalDeviceNode node, final NvCameraPluginInfo pluginInfo) {
        try {
            // True is returned once the write has run or been scheduled. With a fresh connection
            // the write runs later in the config callback, and errors inside the static overload
            // are only logged, not returned.
            final NvCameraServiceCenter cameraService = node.getCameraService();
            if (cameraService.isNotConnected()) {
                LOG.info("create new connection: {}", node.getSerialNumber());
                // The new connection exists just for this command, so the callback passes true to
                // have it stopped after the write.
                cameraService.config(() -> {
                    LOG.info("new camera service ready, write plugin");
                    writePluginInfo(cameraService, node, pluginInfo, true);
                });
            } else {
                // A service that is already connected is left running after the write.
                writePluginInfo(cameraService, node, pluginInfo, false);
                LOG.info("{} write plugin done.", node.getSerialNumber());
            }
            return true;
        } catch (Exception e) {
            LOG.error("camera control write err:{}", Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    /**
     * Writes synchronously on the given service, and stops the service afterwards only when this
     * class opened it for the command.
     */
    private static boolean writePluginInfo(NvCameraServiceCenter service, NVLocalDeviceNode node, NvCameraPluginInfo pluginInfo, boolean isSystemService) {
        try {
            service.writePluginInfo(pluginInfo);
            LOG.info("camera control done: {}, write:{}, stop:{}", node.getSerialNumber(), pluginInfo.type, isSystemService);
            if (isSystemService) {
                service.stop();
            }
            return true;
        } catch (Exception e) {
            LOG.error("camera control write err:{}", Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    private static void readPluginInfo(final NVLocalDeviceNode node, final ENvCameraPluginType type, final WifiListCallback callback) {
        try {
            // Follows the same connect-on-demand path as writes, with the read performed in the
            // config callback when no connection exists.
            final NvCameraServiceCenter cameraService = node.getCameraService();
            if (cameraService.isNotConnected()) {
                LOG.info("create new connection: {}", node.getSerialNumber());
                cameraService.config(() -> readPluginInfo(cameraService, node, type, callback, true));
            } else {
                readPluginInfo(cameraService, node, type, callback, false);
                LOG.info("{} read plugin {} done.", node.getSerialNumber(), type);
            }
        } catch (Exception e) {
            LOG.error("camera control read err:{}", Throwables.getStackTraceAsString(e));
            // Null tells the caller the read failed, and getWiFiList turns it into FAILED.
            callback.onWifiListAvailable(null);
        }
    }

    private static void readPluginInfo(final NvCameraServiceCenter service, final NVLocalDeviceNode node, final ENvCameraPluginType type,
                                       final WifiListCallback callback,
                                       final boolean isSystemService) {
        try {
            service.readPluginInfo(type, info -> {
                LOG.info("camera control get resp: {}, read:{}, stop:{}", node.getSerialNumber(), type, isSystemService);
                if (info == null) {
                    switch (type) {
                        case WIFI:
                            callback.onWifiListAvailable(Collections.emptyList());
                            break;
                        default:
                            LOG.warn("not supported for {}", type);
                            break;
                    }
                } else {
                    // A reply of type WIFILIST hands its list to the callback; other reply types
                    // are only logged.
                    switch (info.type) {
                        case WIFILIST:
                            callback.onWifiListAvailable(((NvCameraPluginParamWiFiList) info.param).wifiList);
                            break;
                        default:
                            LOG.warn("not supported for {}", info.type);
                            break;
                    }
                }

                // A temporary connection is stopped once the reply is handled, whatever its type.
                if (isSystemService) {
                    service.stop();
                }
            });
            LOG.info("camera control done: {}, read:{}, stop:{}", node.getSerialNumber(), type, isSystemService);
        } catch (Exception e) {
            LOG.error("camera control read err:{}", Throwables.getStackTraceAsString(e));
            // Uses the same null failure signal as the outer read.
            callback.onWifiListAvailable(null);
        }
    }

    /**
     * A null list means the read failed; an empty list is still a valid result.
     */
    interface WifiListCallback {
        void onWifiListAvailable(List<NvCameraPluginParamWiFi> wifiList);
    }
}
