/*
 * Reply unit that is tagged as version 2 in its V field.
 */
package com.melsatra.client.packet.camera.cmd;

public class BasicCMDUnitACKV2 extends BasicCMDUnitACK {
    public BasicCMDUnitACKV2(int type) {
        super(type, 2);
    }
}
