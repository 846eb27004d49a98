/*
 * Device-side stop request, packet type 275, whose body is a one-element JSON array holding an
 * integer reason, such as [0] for REASON_NORMAL. doDecode reads element 0 without range checks.
 */
package com.melsatra.client.packet.relay;

import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;

import org.json.JSONArray;

public class NvRelayDeviceSessionStopReq extends NetviewAbstractPacket {

    public static final int REASON_NORMAL = 0;
    /**
     * Starts at 0, equal to REASON_NORMAL, so an instance encoded without setReason sends [0].
     */
    private int reason;

    public NvRelayDeviceSessionStopReq() {
        super(275);
    }

    @Override
    protected boolean doDecode(NvProtocolPacket packet) throws Exception {
        JSONArray array = new JSONArray(new String(packet.bodyBuf));
        reason = array.getInt(0);
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        JSONArray array = new JSONArray();
        array.put(reason);
        return array.toString().getBytes();
    }

    public NvRelayDeviceSessionStopReq setReason(int reason) {
        this.reason = reason;
        return this;
    }
}
