/*
 * Request unit tagged as version 2 in its V field.
 */
package com.melsatra.client.packet.camera.cmd;

public class BasicCMDUnitReqV2 extends BasicCMDUnitReq {
    public BasicCMDUnitReqV2(int type) {
        super(type, 2);
    }
}
