/*
 * Abstract base shared by the login acknowledgements; it adds nothing beyond passing the packet
 * type up.
 */
package com.melsatra.client.packet.camera.ii;

import com.melsatra.client.packet.common.NetviewAbstractPacket;

public abstract class NvCameraIILoginAckTpl extends NetviewAbstractPacket {

    public NvCameraIILoginAckTpl(int type) {
        super(type);
    }
}
