/*
 * Holds a login reply, packet type 237, as a JSON array [isSuccess, failureCode]; for example,
 * [false, 2] means BAD_REQUEST. doEncode always writes both elements, while doDecode requires
 * element 0 and treats the code as optional.
 */
package com.melsatra.client.packet.relay;

import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;

import org.json.JSONArray;

public class NvRelayClientLoginAck extends NetviewAbstractPacket {

    public boolean isSuccess;
    /**
     * Defaults to SUCCESS, so decoding a one-element body such as [true] still leaves a defined
     * reason.
     */
    public ENvRelayClientLoginResult failureReason = ENvRelayClientLoginResult.SUCCESS;

    public NvRelayClientLoginAck() {
        super(237);
    }

    @Override
    protected boolean doDecode(NvProtocolPacket packet) throws Exception {
        JSONArray array = new JSONArray(new String(packet.bodyBuf));
        isSuccess = array.getBoolean(0);
        // With one element, failureReason keeps whatever value it held before decoding.
        if (array.length() > 1) {
            failureReason = ENvRelayClientLoginResult.parse(array.getInt(1));
        }
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        JSONArray array = new JSONArray();
        // failureReason must be non-null here, or getCode throws.
        array.put(isSuccess).put(failureReason.getCode());
        return array.toString().getBytes();
    }

    public NvRelayClientLoginAck setSuccess(boolean success) {
        isSuccess = success;
        return this;
    }

    public NvRelayClientLoginAck setFailureReason(ENvRelayClientLoginResult failureReason) {
        this.failureReason = failureReason;
        return this;
    }

    public boolean getSuccess() {
        return isSuccess;
    }
}
