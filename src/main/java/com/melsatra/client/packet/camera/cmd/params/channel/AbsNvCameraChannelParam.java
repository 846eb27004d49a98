/*
 * Base for channel parameter types that adds Cloneable, so subclasses can copy themselves through
 * Object.clone as shallow field-by-field copies.
 */
package com.melsatra.client.packet.camera.cmd.params.channel;

import com.melsatra.client.packet.camera.INvCameraPacketParam;

public abstract class AbsNvCameraChannelParam implements INvCameraPacketParam, Cloneable{
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
