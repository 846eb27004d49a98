/*
 * Builds the client-to-server PLAY request. The constructor fixes the client ID, call type, user
 * name and the device's serial number, and the optional withProvider and withUName builders fill
 * the other two payload fields. All five payload fields are marked WRITE_ONLY under the PAYLOAD
 * group. getTarget turns userName and serialNumber into the topic target, and the enum hooks
 * convert ENvRelayCallType to and from its code while passing any other enum class to the base
 * class.
 */
package com.melsatra.client.packet.iot.message;

import com.melsatra.client.packet.iot.NvIoTMessagePacket;
import com.melsatra.client.packet.iot.NvIoTTopicUtils;
import com.melsatra.client.packet.iot.annotation.ENvIoTAction;
import com.melsatra.client.packet.iot.annotation.ENvIoTGroup;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.ENvIoTOperation;
import com.melsatra.client.packet.iot.annotation.ENvIoTPacketDirection;
import com.melsatra.client.packet.iot.annotation.INvIoTBinder;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;
import com.melsatra.client.packet.relay.ENvRelayCallType;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.StringUtils;

import java.util.List;

import org.json.JSONException;

@INvIoTBinder(action = ENvIoTAction.PLAY, direction = ENvIoTPacketDirection.CLIENT_TO_SERVER)
public class NvIoTPlayRequest extends NvIoTMessagePacket {
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.PROVIDER, opt = ENvIoTOperation.WRITE_ONLY)
    private String              provider;
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.UNAME, opt = ENvIoTOperation.WRITE_ONLY)
    private String              uname;
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.CALL_TYPE, opt = ENvIoTOperation.WRITE_ONLY)
    private ENvRelayCallType    callType;
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.USER_NAME, opt = ENvIoTOperation.WRITE_ONLY)
    private String              userName;
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.SERIAL_NUMBER, opt = ENvIoTOperation.WRITE_ONLY)
    private String              serialNumber;

    /**
     * The device must be non-null because its getSerialNumber is called here; provider and uname
     * stay null until the with methods set them.
     */
    public NvIoTPlayRequest(String clientID,
                            final ENvRelayCallType callType,
                            final String userName,
                            final NVLocalDeviceNode device) {
        setClientID(clientID);
        this.callType = callType;
        this.userName = userName;
        this.serialNumber = device.getSerialNumber();
    }

    /**
     * Returns this so the builders chain after the constructor, for example new
     * NvIoTPlayRequest(id, type, user, device).withProvider(p).withUName(u).
     */
    public NvIoTPlayRequest withProvider(final String provider) {
        this.provider = provider;
        return this;
    }

    public NvIoTPlayRequest withUName(final String uname) {
        this.uname = uname;
        return this;
    }

    /**
     * An int read for ENvRelayCallType goes through its parse method; every other enum class falls
     * through to the base conversion.
     */
    @Override
    protected Enum<?> readEnumValue(final Class<?> enumClass, int value) throws JSONException {
        if (enumClass == ENvRelayCallType.class) {
            return ENvRelayCallType.parse(value);
        } else {
            return super.readEnumValue(enumClass, value);
        }
    }

    /**
     * Mirrors readEnumValue: a call type is written as its getCode value, and other enum classes
     * are left to the base class.
     */
    @Override
    protected Object writeEnumValue(final Class<?> enumClass, Object value) {
        if (enumClass == ENvRelayCallType.class) {
            return ((ENvRelayCallType) value).getCode();
        } else {
            return super.writeEnumValue(enumClass, value);
        }
    }

    /**
     * Checks both topic parts before formatting: a null or empty userName or serialNumber throws
     * IllegalStateException, so a request built from a device without a serial number fails here
     * instead of reaching formatClientToServerTarget.
     */
    @Override
    protected String getTarget() {
        if (StringUtils.isNullOrEmpty(userName)) {
            throw new IllegalStateException("ownerName not set!");
        }
        if (StringUtils.isNullOrEmpty(serialNumber)) {
            throw new IllegalStateException("serialNumber not set!");
        }
        return NvIoTTopicUtils.formatClientToServerTarget(userName, serialNumber);
    }

    @Override
    protected List<String> getActionParams() {
        return null;
    }

}
