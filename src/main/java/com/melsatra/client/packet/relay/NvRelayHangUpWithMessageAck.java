/*
 * Hang-up reply, packet type 302, encoded as a JSON object with the keys success and
 * failureReason; for example, {"success":false,"failureReason":1} means ALREADY_ANSWERED. Unlike
 * the login ack, decoding requires both keys.
 */
package com.melsatra.client.packet.relay;

import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;

import org.json.JSONObject;

public class NvRelayHangUpWithMessageAck extends NetviewAbstractPacket {
    public boolean success;
    /**
     * Defaults to SUCCESS, so a reply built with only setSuccess(true) encodes code 0.
     */
    public ENvRelayHangUpResult failureReason = ENvRelayHangUpResult.SUCCESS;

    public NvRelayHangUpWithMessageAck() {
        super(302);
    }

    @Override
    protected boolean doDecode(NvProtocolPacket packet) throws Exception {
        JSONObject object = new JSONObject(new String(packet.bodyBuf));
        success = object.getBoolean("success");
        // An unlisted code decodes to UNKNOWN, while a missing key throws a JSONException.
        failureReason = ENvRelayHangUpResult.parse(object.getInt("failureReason"));
        return true;
    }

    @Override
    protected byte[] doEncode() throws Exception {
        JSONObject object = new JSONObject();
        object.put("success", success);
        // failureReason must be non-null here, or getCode throws.
        object.put("failureReason", failureReason.getCode());
        return object.toString().getBytes();
    }

    public NvRelayHangUpWithMessageAck setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public NvRelayHangUpWithMessageAck setFailureReason(ENvRelayHangUpResult failureReason) {
        this.failureReason = failureReason;
        return this;
    }

    public boolean isSuccess() {
        return success;
    }
}
