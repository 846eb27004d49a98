/*
 * Grouped packet holding a timezone int and a summer-time switch under the TIMEZONE and
 * SUMMER_TIME_SWITCH keys, with plain accessors.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTGroupedPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

public class NvIoTDeviceTime extends NvIoTGroupedPacket {

    /**
     * Both fields are primitives, so absent keys read as 0 and false, which cannot be told apart
     * from real values of 0 and false.
     */
    @INvIoTProperty(name = ENvIoTKeys.TIMEZONE)
    private int timezone;

    @INvIoTProperty(name = ENvIoTKeys.SUMMER_TIME_SWITCH)
    private boolean summerTimeSwitch;

    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }

    public int getTimezone() {
        return timezone;
    }

    public void setSummerTimeSwitch(boolean summerTimeSwitch) {
        this.summerTimeSwitch = summerTimeSwitch;
    }

    public boolean isSummerTimeSwitch() {
        return summerTimeSwitch;
    }
}
