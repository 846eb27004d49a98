/*
 * Models the server-to-client ERROR packet, whose PAYLOAD carries a text message and a return code
 * mapped to ENvReturnResult. The enum hooks convert that code with ENvReturnResult.parse and
 * getCode, and send any other enum class to the base class. The setters return this, so a result
 * can be built fluently, for example NvIoTReturnResult.create(code).setMessage(text).
 */
package com.melsatra.client.packet.iot.message;

import com.melsatra.client.packet.common.ENvReturnResult;
import com.melsatra.client.packet.iot.NvIoTMessagePacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTAction;
import com.melsatra.client.packet.iot.annotation.ENvIoTGroup;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.ENvIoTPacketDirection;
import com.melsatra.client.packet.iot.annotation.INvIoTBinder;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

import org.json.JSONException;

@INvIoTBinder(action = ENvIoTAction.ERROR, direction = ENvIoTPacketDirection.SERVER_TO_CLIENT)
public class NvIoTReturnResult extends NvIoTMessagePacket {
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.MESSAGE)
    private String message;
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.RET)
    private ENvReturnResult result;

    @Override
    protected Enum<?> readEnumValue(final Class<?> enumClass, int value) throws JSONException {
        if (ENvReturnResult.class == enumClass) {
            return ENvReturnResult.parse(value);
        } else {
            return super.readEnumValue(enumClass, value);
        }
    }

    /**
     * When no result has been set, the written code defaults to ERR_INVALID_PARAM instead of
     * calling getCode on null, so an empty NvIoTReturnResult still produces a code.
     */
    @Override
    protected Object writeEnumValue(final Class<?> enumClass, Object value) {
        if (enumClass == ENvReturnResult.class) {
            if (value == null) {
                return ENvReturnResult.ERR_INVALID_PARAM.getCode();
            }
            return ((ENvReturnResult) value).getCode();
        } else {
            return super.writeEnumValue(enumClass, value);
        }
    }

    public NvIoTReturnResult setMessage(final String message) {
        this.message = message;
        return this;
    }

    public NvIoTReturnResult setResult(final ENvReturnResult result) {
        this.result = result;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public ENvReturnResult getResult() {
        return result;
    }

    /**
     * A factory that sets only the result; message stays null until setMessage is called.
     */
    public static NvIoTReturnResult create(final ENvReturnResult returnResult) {
        NvIoTReturnResult result = new NvIoTReturnResult();
        result.setResult(returnResult);
        return result;
    }

}
