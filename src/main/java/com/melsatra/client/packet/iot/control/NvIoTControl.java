/*
 * Describes a "control" command packet for one device. The constructor sets action, direction,
 * target and version. Direction and target come from NvIoTTopicUtils, so they depend on the
 * protocol version and on whether the caller owns the device. Each optional command field is
 * annotated with the key it uses, and most sit in the PAYLOAD group. Each stays null until its
 * setter is called. The device's local key is kept as a write-only token.
 */
package com.melsatra.client.packet.iot.control;

import com.melsatra.client.packet.iot.NvIoTMessagePacket;
import com.melsatra.client.packet.iot.NvIoTTopicUtils;
import com.melsatra.client.packet.iot.annotation.ENvIoTAction;
import com.melsatra.client.packet.iot.annotation.ENvIoTGroup;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.ENvIoTOperation;
import com.melsatra.client.packet.iot.annotation.ENvIoTVersion;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;
import com.melsatra.client.packet.iot.shadow.NvIotSmartLight;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

public class NvIoTControl extends NvIoTMessagePacket {
    /**
     * Fields without an explicit opt default to READ_WRITE through INvIoTProperty.
     */
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.SWITCH_ON)
    private Boolean switchOn;
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.SWITCH_COUNT_DOWN)
    private NvIoTControlUnitSwitchCountDown switchCountDown;
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.SLEEP)
    private Boolean sleep;
    /**
     * light and unlock use the GROUP_OBJECT key without a group, so they fall to UNDEFINED; their
     * own classes put their single field in PAYLOAD.
     */
    @INvIoTProperty(name = ENvIoTKeys.GROUP_OBJECT)
    private NvIoTControlUnitLight light;
    @INvIoTProperty(name = ENvIoTKeys.GROUP_OBJECT)
    private NvIoTControlUnitLock unlock;
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.WIFI)
    private NvIoTControlUnitWiFi wifi;
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.PTZ)
    private NvIoTControlUnitPTZ ptz;
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.EXPOSURE)
    private NvIoTControlUnitExposure exposure;
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.BUZZER_RING)
    private NvIoTControlUnitBuzzer buzzer;
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.SMART_LIGHT)
    private NvIotSmartLight smartLight;
    /**
     * Marked WRITE_ONLY, so ENvIoTOperation.isReadable is false for this property while
     * isWrittable is true.
     */
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.TOKEN, opt = ENvIoTOperation.WRITE_ONLY)
    private String token;

    /**
     * The node supplies the serial number, protocol version and ownership, and its local key
     * becomes the token.
     */
    public NvIoTControl(String user, NVLocalDeviceNode localDeviceNode) {
        this(user, localDeviceNode.getSerialNumber(), localDeviceNode.getLocalKey(), localDeviceNode.getProtocolVersion(), localDeviceNode.isOwned());
    }

    /**
     * For a non-owner "u1" on device "SN01" with share control enabled, the target is "u1_SN01"
     * and the direction is CLIENT_TO_SERVER, so encodeTopic would give "sc/u1_SN01/control". With
     * share control disabled, the direction is CLIENT_TO_DEVICE and the topic is
     * "dc/SN01/control".
     */
    public NvIoTControl(String user, String serialNumber, String token, int protocolVersion, boolean isOwner) {
        this.withAction(ENvIoTAction.CONTROL);
        this.withType(NvIoTTopicUtils.formatDirection(protocolVersion, isOwner));
        this.withTarget(NvIoTTopicUtils.formatTarget(user, serialNumber, protocolVersion));
        this.withVersion(ENvIoTVersion.V1);
        this.token = token;
    }

    public void setWifi(NvIoTControlUnitWiFi wifi) {
        this.wifi = wifi;
    }

    public void setPtz(NvIoTControlUnitPTZ ptz) {this.ptz = ptz; }

    public void setExposure(NvIoTControlUnitExposure exposure) {this.exposure = exposure; }

    public void setUnlock(NvIoTControlUnitLock unlock) {
        this.unlock = unlock;
    }

    public void setLight(NvIoTControlUnitLight light) {
        this.light = light;
    }

    public void setSleep(Boolean sleep) {
        this.sleep = sleep;
    }

    public void setSwitchOn(Boolean switchOn) {this.switchOn = switchOn;}

    public NvIoTControlUnitSwitchCountDown getSwitchCountDown() {return switchCountDown; }

    public void setSwitchCountDown(NvIoTControlUnitSwitchCountDown switchCountDown) {this.switchCountDown = switchCountDown; }

    public NvIotSmartLight getSmartLight() {return smartLight; }

    public void setSmartLight(NvIotSmartLight smartLight) { this.smartLight = smartLight; }

    public NvIoTControlUnitBuzzer getBuzzer() { return buzzer; }

    public void setBuzzer(NvIoTControlUnitBuzzer buzzer) { this.buzzer = buzzer; }
}
