/*
 * Packet of three integers under the CN, CN2 and VI keys, held by NvIoTDeviceShadowInfo as
 * ability. The accessors are named after the keys, not the fields: getCN reads commonV1, getCN2
 * reads commonV2 and getVI reads videoISP. Each value stays null until set, and the int setters
 * cannot clear it.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

public class NvIotDeviceAbility extends NvIoTPacket {

    @INvIoTProperty(name = ENvIoTKeys.CN)
    private Integer commonV1;

    @INvIoTProperty(name = ENvIoTKeys.CN2)
    private Integer commonV2;

    @INvIoTProperty(name = ENvIoTKeys.VI)
    private Integer videoISP;

    public void setVI(int vI) {
        this.videoISP = vI;
    }

    public Integer getVI() {
        return videoISP;
    }

    public void setCN2(int cN2) {
        this.commonV2 = cN2;
    }

    public Integer getCN2() {
        return commonV2;
    }

    public void setCN(int cN) {
        this.commonV1 = cN;
    }

    public Integer getCN() {
        return commonV1;
    }
}
