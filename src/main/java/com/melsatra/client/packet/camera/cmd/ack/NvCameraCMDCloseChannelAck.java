/*
 * Close-channel reply on the V2 base; it adds no fields and does no parsing of its own.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.melsatra.client.packet.camera.cmd.BasicCMDUnitACKV2;

@Deprecated
public class NvCameraCMDCloseChannelAck extends BasicCMDUnitACKV2 {
    public NvCameraCMDCloseChannelAck() {
        super(13);
    }
}
