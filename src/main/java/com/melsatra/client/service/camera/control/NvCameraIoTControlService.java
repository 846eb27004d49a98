/*
 * Sends camera commands through the IoT client for nodes that support the IoT version. Synchronous
 * commands build an NvIoTControl stamped with the current user name and the node, set one unit on
 * it, and pass it to sendIoTControl, which looks up the node's client from NvManagers; they return
 * false on any exception. Reboot instead builds an owner control, which needs an owned node with
 * an owner name. Wi-Fi list, system upgrade and external format are asynchronous and translate the
 * client's failed, success and timeout callbacks into CallbackResult codes.
 */
package com.melsatra.client.service.camera.control;

import com.melsatra.client.amazon.iot.INvIoTCameraCallback;
import com.melsatra.client.amazon.iot.NvIoTClient;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFiList;
import com.melsatra.client.packet.iot.NvIoTMessagePacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTAction;
import com.melsatra.client.packet.iot.control.NvIoTControl;
import com.melsatra.client.packet.iot.control.NvIoTControlUnitBuzzer;
import com.melsatra.client.packet.iot.control.NvIoTControlUnitExposure;
import com.melsatra.client.packet.iot.control.NvIoTControlUnitLight;
import com.melsatra.client.packet.iot.control.NvIoTControlUnitLock;
import com.melsatra.client.packet.iot.control.NvIoTControlUnitPTZ;
import com.melsatra.client.packet.iot.control.NvIoTControlUnitSwitchCountDown;
import com.melsatra.client.packet.iot.control.NvIoTControlUnitWiFi;
import com.melsatra.client.packet.iot.control.NvIoTOwnerControl;
import com.melsatra.client.packet.iot.message.NvIoTExtFormatResponse;
import com.melsatra.client.packet.iot.message.NvIoTReturnResult;
import com.melsatra.client.packet.iot.message.NvIoTSysUpgradeResponse;
import com.melsatra.client.packet.iot.shadow.NvIotSmartLight;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class NvCameraIoTControlService implements NvCameraControlService {

    private static final Logger                  LOG        = LoggerFactory.getLogger(NvCameraIoTControlService.class.getSimpleName());

    private final NVLocalDeviceNode              node;
    /**
     * Captured once from the stored credential at construction and stamped on every user control
     * packet this instance builds.
     */
    private final String                         user;

    NvCameraIoTControlService(NVLocalDeviceNode node) {
        // The credential is read through the shared service registry, and the instance keeps only
        // its user name.
        NVUserCredential cred = NvManagers.SERVICE.key().getUserCredential();
        this.node = node;
        this.user = cred.getUserName();
    }

    @Override
    public boolean unlock() {
        // Every boolean command follows this shape: any exception, including the wrong-service
        // check in obtainIoTControl, is logged and turned into false.
        try {
            final NvIoTControl control = obtainIoTControl();
            control.setUnlock(new NvIoTControlUnitLock(true));
            return sendIoTControl(control);
        } catch (Exception e) {
            LOG.error("camera control exception: {}", Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    @Override
    public boolean light(boolean turnOn) {
        try {
            final NvIoTControl control = obtainIoTControl();
            control.setLight(new NvIoTControlUnitLight(turnOn));
            return sendIoTControl(control);
        } catch (Exception e) {
            LOG.error("camera control exception: {}", Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    @Override
    public boolean sleep(boolean on) {
        try {
            final NvIoTControl control = obtainIoTControl();
            control.setSleep(on);
            return sendIoTControl(control);
        } catch (Exception e) {
            LOG.error("camera control exception: {}", Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    @Override
    public boolean switchOn(boolean on) {
        try {
            final NvIoTControl control = obtainIoTControl();
            control.setSwitchOn(on);
            return sendIoTControl(control);
        } catch (Exception e) {
            LOG.error("camera control exception: {}", Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    @Override
    public boolean ptz(boolean up, int upDegree, boolean left, int leftDegree) {
        try {
            // Left and down become negative; e.g. left=true, leftDegree=10, up=false, upDegree=5
            // gives the unit (-10, -5). Degrees go out unscaled, unlike the live service, which
            // doubles them.
            leftDegree = left ? -leftDegree : leftDegree;
            upDegree = up ? upDegree : -upDegree;
            final NvIoTControl control = obtainIoTControl();
            control.setPtz(new NvIoTControlUnitPTZ(leftDegree, upDegree));
            return sendIoTControl(control);
        } catch (Exception e) {
            LOG.error("camera control exception: {}", Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    @Override
    public boolean exposure(double x, double y) {
        try {
            final NvIoTControl control = obtainIoTControl();
            control.setExposure(new NvIoTControlUnitExposure(x, y));
            return sendIoTControl(control);
        } catch (Exception e) {
            LOG.error("camera control exception: {}", Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    @Override
    public boolean setWiFi(String ssid, String password) {
        try {
            final NvIoTControl control = obtainIoTControl();
            control.setWifi(new NvIoTControlUnitWiFi(ssid, password));
            return sendIoTControl(control);
        } catch (Exception e) {
            LOG.error("camera control exception: {}", Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    @Override
    public void getWiFiList(final Callback callback) {
        // With no callback there is nowhere to report, so the request is dropped before touching
        // the device.
        if (callback == null) {
            LOG.warn("get wifi list without callback!");
            return;
        }
        // The asynchronous operations check the device type up front and report FAILED through the
        // callback rather than throwing.
        if (isNotIoTDevice()) {
            LOG.warn("camera control with the wrong service!");
            callback.onControlResult(new CallbackResult(Callback.CONTROL_RESULT_FAILED));
            return;
        }

        // The client's failure, success and timeout outcomes map to FAILED, SUCCESS and TIMEOUT,
        // and arrive after this method has returned.
        NvManagers.SERVICE.iot().getClient(node).getWiFiList(node.getSerialNumber(), new INvIoTCameraCallback<NvCameraPluginParamWiFiList>() {

            @Override
            public void onIoTCameraCallbackFailed(NvIoTReturnResult ret) {
                LOG.warn("camera get wifi list result:{}", ret);
                callback.onControlResult(new CallbackResult(Callback.CONTROL_RESULT_FAILED));
            }

            @Override
            public void onIoTCameraCallbackSuccess(NvCameraPluginParamWiFiList paramWiFiList) {
                // The Wi-Fi list is passed as one Collection, so CallbackResult copies its entries
                // into extras directly.
                callback.onControlResult(new CallbackResult(Callback.CONTROL_RESULT_SUCCESS, paramWiFiList.wifiList));
            }

            @Override
            public void onIoTCameraCallbackTimeout() {
                LOG.warn("camera get wifi list timeout");
                callback.onControlResult(new CallbackResult(Callback.CONTROL_RESULT_TIMEOUT));
            }
        });
    }

    @Override
    public void sysUpgrade(final Callback callback) {
        if (callback == null) {
            LOG.warn("get wifi list without callback!");
            return;
        }
        if (isNotIoTDevice()) {
            LOG.warn("camera control with the wrong service!");
            callback.onControlResult(new CallbackResult(Callback.CONTROL_RESULT_FAILED));
            return;
        }

        // Uses the same guard-then-dispatch flow as the Wi-Fi list, calling the client's upgrade
        // method; the outcome comes only through the callback.
        NvManagers.SERVICE.iot().getClient(node).upgradeSystem(node.getSerialNumber(), new INvIoTCameraCallback<NvIoTSysUpgradeResponse>() {

            @Override
            public void onIoTCameraCallbackFailed(NvIoTReturnResult ret) {
                LOG.warn("camera get wifi list result:{}", ret);
                callback.onControlResult(new CallbackResult(Callback.CONTROL_RESULT_FAILED));
            }

            @Override
            public void onIoTCameraCallbackSuccess(NvIoTSysUpgradeResponse packet) {
                // The whole upgrade response becomes the single extra.
                callback.onControlResult(new CallbackResult(Callback.CONTROL_RESULT_SUCCESS, packet));
            }

            @Override
            public void onIoTCameraCallbackTimeout() {
                LOG.warn("camera sysUpgrade timeout");
                callback.onControlResult(new CallbackResult(Callback.CONTROL_RESULT_TIMEOUT));
            }
        });
    }

    @Override
    public void extFormat(final Callback callback) {
        if (callback == null) {
            LOG.warn("extFormat without callback!");
            return;
        }
        if (isNotIoTDevice()) {
            LOG.warn("camera control with the wrong service!");
            callback.onControlResult(new CallbackResult(Callback.CONTROL_RESULT_FAILED));
            return;
        }

        // External format follows the same flow; this method returns before the device answers.
        NvManagers.SERVICE.iot().getClient(node).extFormat(node.getSerialNumber(), new INvIoTCameraCallback<NvIoTExtFormatResponse>() {

            @Override
            public void onIoTCameraCallbackFailed(NvIoTReturnResult ret) {
                LOG.warn("camera get result:{}", ret);
                callback.onControlResult(new CallbackResult(Callback.CONTROL_RESULT_FAILED));
            }

            @Override
            public void onIoTCameraCallbackSuccess(NvIoTExtFormatResponse packet) {
                // The format response is passed through whole as the only extra.
                callback.onControlResult(new CallbackResult(Callback.CONTROL_RESULT_SUCCESS, packet));
            }

            @Override
            public void onIoTCameraCallbackTimeout() {
                LOG.warn("camera extFormat timeout");
                callback.onControlResult(new CallbackResult(Callback.CONTROL_RESULT_TIMEOUT));
            }
        });
    }

    @Override
    public boolean reboot() {
        try {
            // Reboot uses an owner control rather than a user control, so it returns false unless
            // the node is owned and names its owner.
            return sendIoTControl(obtainIoTOwnerControl(ENvIoTAction.REBOOT, node));
        } catch (Exception e) {
            LOG.error("camera control exception: {}", Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    @Override
    public boolean switchCountDown(boolean on, long timestamp) {
        try {
            final NvIoTControl control = obtainIoTControl();
            // The on flag and timestamp go to the device unchanged; no check on the timestamp is
            // made here.
            control.setSwitchCountDown(new NvIoTControlUnitSwitchCountDown(on, timestamp));
            return sendIoTControl(control);
        } catch (Exception e) {
            LOG.error("camera control exception: {}", Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    @Override
    public boolean controlSmartLight(NvIotSmartLight smartLight) {
        try {
            final NvIoTControl control = obtainIoTControl();
            // The caller's smart-light object is attached as is, not wrapped in a control unit.
            control.setSmartLight(smartLight);
            return sendIoTControl(control);
        } catch (Exception e) {
            LOG.error("camera control exception: {}", Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    @Override
    public boolean controlBuzzer(boolean on, int duration) {
        try {
            final NvIoTControl control = obtainIoTControl();
            control.setBuzzer(new NvIoTControlUnitBuzzer(on, duration));
            return sendIoTControl(control);
        } catch (Exception e) {
            LOG.error("camera control exception: {}", Throwables.getStackTraceAsString(e));
            return false;
        }
    }

    private boolean isNotIoTDevice() {
        // A null node counts as not IoT, so every path reports failure instead of dereferencing
        // the node.
        return node == null || !node.supportVersionIoT();
    }

    private NvIoTControl obtainIoTControl() {
        if (isNotIoTDevice()) {
            // Throwing here lets the callers' catch blocks turn a mismatched service into false
            // without a separate check.
            throw new UnsupportedOperationException("camera control with the wrong service!");
        }
        return new NvIoTControl(user, node);
    }

    private NvIoTOwnerControl obtainIoTOwnerControl(ENvIoTAction action, NVLocalDeviceNode device) {
        if (isNotIoTDevice()) {
            throw new UnsupportedOperationException(action + " with the wrong service!");
        }
        String ownerName = device.getOwnerName();
        // Both conditions are required: an owned node with a null or empty owner name is rejected,
        // and the message carries both values for diagnosis.
        if (!device.isOwned() || StringUtils.isNullOrEmpty(ownerName)) {
            throw new UnsupportedOperationException(String.format("%s failed: isOwner:%s, ownerName:%s",
                                                                  action, device.isOwned(), ownerName));
        }

        return new NvIoTOwnerControl(action, ownerName, device);
    }

    /**
     * True means only that a client was found and sendControl returned without throwing; no reply
     * from the camera is read here. A missing client or an exception during the send gives false.
     */
    private boolean sendIoTControl(final NvIoTMessagePacket control) {
        try {
            // The client is looked up on each send rather than kept in a field.
            NvIoTClient client = NvManagers.SERVICE.iot().getClient(node);
            if (client != null){
                client.sendControl(control);
                LOG.info("success for {}", node.getSerialNumber());
                return true;
            } else {
                return false;
            }
        } catch (Exception e){
            LOG.error("failed for {}, err: {}", node.getSerialNumber(), Throwables.getStackTraceAsString(e));
            return false;
        }
    }
}
