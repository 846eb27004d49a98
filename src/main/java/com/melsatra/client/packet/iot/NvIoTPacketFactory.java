/*
 * Converts incoming JSON into packet objects and back. decodePacket tests key sets in a fixed
 * order: full shadow, then shadow update, then payload message, and the first match wins. A
 * payload message gets its packet type from the action in the topic string, which
 * generateIoTObject stored in the JSON along with the client id. Unrecognized shapes and invalid
 * actions or versions produce the shared NvIoTUnknownPacket.INSTANCE instead of null. Encoding
 * asks the packet to write itself.
 */
package com.melsatra.client.packet.iot;

import com.melsatra.client.packet.INvPacketFactory;
import com.melsatra.client.packet.JSONUtils;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFiList;
import com.melsatra.client.packet.iot.annotation.ENvIoTAction;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.ENvIoTVersion;
import com.melsatra.client.packet.iot.message.NvIoTExtFormatResponse;
import com.melsatra.client.packet.iot.message.NvIoTPlayResponse;
import com.melsatra.client.packet.iot.message.NvIoTReturnResult;
import com.melsatra.client.packet.iot.message.NvIoTShadowUpdate;
import com.melsatra.client.packet.iot.message.NvIoTSysUpgradeResponse;
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowUpdate;
import com.melsatra.client.packet.iot.shadow.NvIoTShadowState;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvIoTPacketFactory implements INvPacketFactory<JSONObject, JSONException, NvIoTPacket> {
    private static final Logger LOG = LoggerFactory.getLogger(NvIoTPacketFactory.class.getSimpleName());

    /**
     * Extra keys that generateIoTObject adds to the message JSON. decodePacket reads the topic
     * back from here.
     */
    private static final String IOT_TOPIC = "nv_iot_topic";
    private static final String IOT_CLIENT_ID = "nv_iot_client_id";

    private static final ENvIoTKeys SHADOW_PACKET_KEYS[] = {
            ENvIoTKeys.STATE, ENvIoTKeys.METADATA, ENvIoTKeys.VERSION, ENvIoTKeys.TIMESTAMP
    };

    private static final ENvIoTKeys SHADOW_UPDATE_PACKET_KEYS[] = {
            ENvIoTKeys.CURRENT, ENvIoTKeys.PREVIOUS, ENvIoTKeys.TIMESTAMP
    };

    /**
     * VERSION also appears in SHADOW_PACKET_KEYS. Because the shadow check runs first, JSON that
     * satisfies both key sets decodes as a shadow.
     */
    private static final ENvIoTKeys COMMON_PACKET_KEYS[] = {
            ENvIoTKeys.MESSAGE_ID, ENvIoTKeys.PAYLOAD, ENvIoTKeys.VERSION
    };

    @Override
    public NvIoTPacket decodePacket(final JSONObject source) throws JSONException {
        if (isShadowPacket(source)) {
            // Reads the whole shadow document and refreshes its metadata, but returns only the
            // inner state packet, not the wrapper.
            NvIoTShadowState shadowState = new NvIoTShadowState();
            shadowState.readFromTarget(source);
            shadowState.notifyMetaDataChanged();
            return shadowState.getState();
        } else if (isShadowUpdatePacket(source)) {
            NvIoTDeviceShadowUpdate update = new NvIoTDeviceShadowUpdate();
            update.readFromTarget(source);
            return update;
        } else if (isPayloadPacket(source)) {
            // Throws JSONException when the source lacks the topic key, for example when it was
            // not built by generateIoTObject.
            final String topic = source.getString(IOT_TOPIC);
            // The action comes from the topic and the version from the JSON. isPayloadPacket has
            // already confirmed that the version key exists.
            NvIoTPacket packet = NvIoTPacketFactory.getAckPacket(NvIoTTopicUtils.getAction(topic), NvIoTMessagePacket.getVersion(source));
            // Only message packets get topic decoding. The unknown packet and other packet types
            // skip it.
            if (packet instanceof NvIoTMessagePacket) {
                NvIoTTopicUtils.decodeTopic(topic, (NvIoTMessagePacket) packet);
            }
            packet.readFromTarget(source);
            // Shadow updates refresh their metadata only after all fields have been read.
            if (packet instanceof NvIoTShadowUpdate) {
                ((NvIoTShadowUpdate)packet).notifyMetaDataChanged();
            }
            return packet;
        } else {
            return getUnknownPacket();
        }
    }

    @Override
    public JSONObject encodePacket(final NvIoTPacket packet) throws JSONException {
        // A null packet encodes as an empty object rather than throwing.
        if (null == packet) {
            return JSONUtils.emptyJSONObject();
        } else if (packet instanceof NvIoTMessagePacket) {
            return packet.writeToTarget();
        } else {
            return packet.writeToTarget();
        }
    }

    public static NvIoTPacket getAckPacket(ENvIoTAction action, ENvIoTVersion version) {
        // Invalid actions or versions are logged and mapped to the unknown packet before the
        // switch runs.
        if (!ENvIoTAction.isValid(action) || !ENvIoTVersion.isValid(version)) {
            LOG.error("invalid ack: action:{}, version:{}", action, version);
            return getUnknownPacket();
        }
        NvIoTPacket packet;
        switch (action) {
            // Both shadow actions share one response type. Every case builds a new instance.
            case SHADOW_UPDATE:
            case SHADOW:
                packet = new NvIoTShadowUpdate();
                break;
            case PLAY:
                packet = new NvIoTPlayResponse();
                break;
            case WIFI_LIST:
                packet = new NvCameraPluginParamWiFiList();
                break;
            case SYS_UPGRADE:
                packet = new NvIoTSysUpgradeResponse();
                break;
            case EXT_FORMAT:
                packet = new NvIoTExtFormatResponse();
                break;
            case ERROR:
                packet = new NvIoTReturnResult();
                break;
            default:
                LOG.error("invalid ack: action:{}, version:{}", action, version);
                packet = getUnknownPacket();
                break;
        }
        return packet;
    }

    public static JSONObject generateIoTObject(final String topic, final String message, final String id) throws JSONException {
        // The message must be JSON object text, or this throws JSONException. The two put calls
        // overwrite any keys of the same name in the message.
        final JSONObject object = new JSONObject(message);
        object.put(IOT_TOPIC, topic);
        object.put(IOT_CLIENT_ID, id);
        return object;
    }

    //private method
    private static boolean isPayloadPacket(final JSONObject source) {
        return null != source && JSONUtils.containKeys(source, COMMON_PACKET_KEYS);
    }

    private static boolean isShadowPacket(final JSONObject source) {
        return null != source && JSONUtils.containKeys(source, SHADOW_PACKET_KEYS);
    }

    private static boolean isShadowUpdatePacket(final JSONObject source) {
        return null != source && JSONUtils.containKeys(source, SHADOW_UPDATE_PACKET_KEYS);
    }

    private static NvIoTPacket getUnknownPacket() {
        // Returns the same static instance every time, so callers can test for it by identity.
        return NvIoTUnknownPacket.INSTANCE;
    }
}
