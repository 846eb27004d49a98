/*
 * Reports why a session stopped, packet type 247, as a one-element JSON array holding an integer
 * reason; for example, [2] means REASON_DEVICE_OFFLINE. The constants only name values, since
 * doDecode accepts any integer and setReason does not check it.
 */
package com.melsatra.client.packet.relay;

import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;

import org.json.JSONArray;

public class NvRelayClientSessionStopAck extends NetviewAbstractPacket {

    public static final int REASON_DOORBELL_TIMEOUT = 1;
    public static final int REASON_DEVICE_OFFLINE = 2;

    /**
     * Defaults to 0, which matches neither constant in this class.
     */
    private int reason;

    public NvRelayClientSessionStopAck() {
        super(247);
    }

    public int getReason() {
        return reason;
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

    public NvRelayClientSessionStopAck setReason(int reason) {
        this.reason = reason;
        return this;
    }
}
