/*
 * Connects the app to cameras over two channels: an MQTT connection that publishes command packets
 * and receives replies and shadow updates, and two shadow data clients, one built with owner
 * credentials and one with shared credentials. Each request method looks up the device node,
 * registers its callback in the CallbackManager under the packet's messageId and an ApiType, and
 * only then publishes, so a reply arriving right after the publish already has a callback to
 * match. Incoming MQTT payloads are decoded and routed either to the shadow listener or to pending
 * callbacks, matched by replyTo. Any status other than Connected fails every pending callback with
 * an offline result. Status changes reach the config callback only after the first Connected has
 * been seen.
 */
package com.melsatra.client.amazon.iot;

import android.text.TextUtils;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos;
import com.amazonaws.services.iotdata.model.GetThingShadowRequest;
import com.amazonaws.services.iotdata.model.GetThingShadowResult;
import com.amazonaws.services.iotdata.model.UpdateThingShadowRequest;
import com.amazonaws.services.iotdata.model.UpdateThingShadowResult;
import com.melsatra.client.amazon.AmazonUtils;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.auth.NvSTSAuthManager;
import com.melsatra.client.packet.camera.auth.ENvCameraAuthProvider;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFiList;
import com.melsatra.client.packet.common.ENvReturnResult;
import com.melsatra.client.packet.iot.NvIoTMessagePacket;
import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.NvIoTPacketFactory;
import com.melsatra.client.packet.iot.NvIoTTopicUtils;
import com.melsatra.client.packet.iot.NvIoTUnknownPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTAction;
import com.melsatra.client.packet.iot.annotation.ENvIoTVersion;
import com.melsatra.client.packet.iot.control.NvIoTOwnerControl;
import com.melsatra.client.packet.iot.message.NvIoTExtFormatResponse;
import com.melsatra.client.packet.iot.message.NvIoTPlayRequest;
import com.melsatra.client.packet.iot.message.NvIoTPlayResponse;
import com.melsatra.client.packet.iot.message.NvIoTReturnResult;
import com.melsatra.client.packet.iot.message.NvIoTShadowUpdate;
import com.melsatra.client.packet.iot.message.NvIoTSysUpgradeResponse;
import com.melsatra.client.packet.iot.message.NvIoTWiFiListRequest;
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowDocument;
import com.melsatra.client.packet.iot.shadow.NvIoTShadowUtils;
import com.melsatra.client.packet.relay.ENvRelayCallType;
import com.melsatra.client.packet.rest.local.ENvAwsSTSType;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.request.NvLocalWebClientSTSRequest;
import com.melsatra.client.service.camera.AgoraRTSA;
import com.melsatra.client.utils.CallbackManager;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class NvIoTClientImpl implements NvIoTClient {
    private static final Logger LOG = LoggerFactory.getLogger(NvIoTClientImpl.class.getSimpleName());

    /**
     * Groups pending callbacks by request kind; getApiType maps a reply's action onto one of
     * these, and any action it does not list falls to PLAY.
     */
    enum ApiType {
        PLAY,
        WIFI_LIST,
        SYS_UPGRADE,
        EXT_FORMAT
    }

    private final NvIoTPacketFactory                        factory;
    private final NvSTSAuthManager                          authManager;
    private final INvIoTShadowUpdatedListener               shadowListener;
    private final NvIoTClientConfig                         config;
    private final NvIoTDataClient                           ownerDataClient;
    private final NvIoTDataClient                           sharedDataClient;
    private final NvIoTMQTTClient                           mqttClient;
    /**
     * Type arguments are the callback type, the grouping key (ApiType), the per-request identity
     * (the request packet's messageId) and the reply packet type.
     */
    private final CallbackManager<INvIoTCameraCallback, ApiType, String, NvIoTMessagePacket> callbackManager;

    /**
     * Stays false until the first Connected status. The check in handleIoTClientStatusChanged runs
     * before the flag is set, so that first Connected itself is logged and not forwarded; every
     * status after it is forwarded.
     */
    private volatile boolean prepared = false;

    NvIoTClientImpl(NvSTSAuthManager authManager,
                     NvIoTClientConfig clientConfig,
                     INvIoTShadowUpdatedListener shadowListener) {
        // The matcher decides which registered callbacks a reply reaches. A packet with a null or
        // empty replyTo matches every callback registered under the notified type, which is how
        // the broadcast failure results reach all pending requests.
        callbackManager = new CallbackManager<>(Arrays.asList(ApiType.values()), new CallbackManager.Matcher<INvIoTCameraCallback, String, NvIoTMessagePacket>() {
            @Override
            public boolean match(String messageId, NvIoTMessagePacket packet) {
                if (StringUtils.isNullOrEmpty(packet.replyTo) || packet.replyTo.equals(messageId)) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void doIfMatch(INvIoTCameraCallback callback, NvIoTMessagePacket packet) {
                // A null reply is still reported to the callback, as a failure with
                // IOT_INVALID_RESULT.
                if (packet == null) {
                    callback.onIoTCameraCallbackFailed(new NvIoTReturnResult().setResult(ENvReturnResult.IOT_INVALID_RESULT).setMessage("result packet nil!"));
                    return;
                }
                // A NvIoTReturnResult is always treated as an error reply; every other packet type
                // counts as success.
                if (packet instanceof  NvIoTReturnResult) {
                    callback.onIoTCameraCallbackFailed((NvIoTReturnResult) packet);
                } else {
                    callback.onIoTCameraCallbackSuccess(packet);
                }
            }

            @Override
            public void doOnTimeout(INvIoTCameraCallback callback, String identity) {
                LOG.warn("timeout: {}", identity);
                if (callback != null) {
                    callback.onIoTCameraCallbackTimeout();
                }
            }
        });
        config = clientConfig;
        this.authManager = authManager;
        this.shadowListener = shadowListener;
        this.factory = new NvIoTPacketFactory();
        // Both data clients are built eagerly from the config; getDataClient picks one per device,
        // depending on whether the configured user owns it.
        this.ownerDataClient = createDataClient(ENvAwsSTSType.IOT_OWNER);
        this.sharedDataClient = createDataClient(ENvAwsSTSType.IOT_SHARE);
        this.mqttClient = new NvIoTMQTTClient(authManager, clientConfig, new NvIoTMQTTClientCallback() {
            @Override
            public void onStatusChanged(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus status, Throwable throwable) {
                handleIoTClientStatusChanged(status, throwable);
            }

            @Override
            public void onMessageArrived(String topic, byte[] payloadByte) {
                try {
                    final String clientID = config.getClientID();
                    // Decodes the payload with the platform default charset.
                    final String message = new String(payloadByte);
                    handleIoTMessage(topic, message, clientID);
                } catch (Exception e) {
                    LOG.error("iot-msg: topic:{}, err:{}", topic, Throwables.getStackTraceAsString(e));
                }
            }
        });
    }

    @Override
    public String getIdentity() {
        return config.getIdentity();
    }

    /**
     * Reports an offline result to the callback, if one is given, and then throws. Callers
     * therefore get both a callback failure and an IllegalStateException, and the throw stops them
     * before they dereference a null node.
     */
    private void assertDeviceNotNull(String sn, NVLocalDeviceNode device, ApiType type, INvIoTCameraCallback callback){
        if (device == null){
            if (callback != null) {
                callback.onIoTCameraCallbackFailed(generateOfflineResult());
            }
            throw new IllegalStateException(String.format("Device(%s) not found for %s", sn, type));
        }
    }

    @Override
    public String getTag() {
        // Produces "region;clientID", e.g. "eu-west-1;cli42" for region eu-west-1 and client ID
        // cli42.
        return String.format("%s;%s", config.getRegion(), config.getClientID());
    }

    @Override
    public boolean isConnected() {
        return mqttClient.isConnected();
    }

    @Override
    public void checkAlive() {
        boolean status = isConnected();
        LOG.debug("connected:{}, {}", status, getTag());
        if (!status) {
            reconnect();
        }
    }

    @Override
    public void reconnect() {
        mqttClient.reconnect();
    }

    @Override
    public boolean disconnect() {
        return mqttClient.disconnect();
    }

    /**
     * A device that supports play V2 gets the RTSA UName and version V2; otherwise UName is null
     * and the version is V1. supportRTSA is only logged. If registering or publishing throws, the
     * callback gets an invalid result whose replyTo is the request's messageId.
     */
    @Override
    public void getPlayTicket(final String                       serialNumber,
                              final ENvCameraAuthProvider        provider,
                              final ENvRelayCallType             callType,
                              final INvIoTCameraCallback<NvIoTPlayResponse> callback) {
        final String userName = config.getUserName();
        final String clientID = config.getClientID();
        final NVLocalDeviceNode node = getNode(serialNumber);
        assertDeviceNotNull(serialNumber, node, ApiType.PLAY, callback);
        boolean supportPlayV2 = node.supportPlayV2();
        boolean supportRTSA = node.supportRTSA();
        final NvIoTMessagePacket packet = new NvIoTPlayRequest(clientID,
                callType,
                userName,
                node)
                .withProvider(provider.getCode())
                .withUName(supportPlayV2 ? AgoraRTSA.API.getUName(): null)
                .withVersion(supportPlayV2 ? ENvIoTVersion.V2 : ENvIoTVersion.V1); /** @see NvIoTPlayRequest#withVersion(ENvIoTVersion) */
        try {
            LOG.info("provider:{}, supportPlayV2:{}, supportAgoraRTSA:{}, cliVer:{}, rtsa:{}",
                    provider, supportPlayV2, supportRTSA, node.getProtocolVersion(), node.rtsaAvailable);
            // The callback is registered before publishing so that an early reply can find it.
            callbackManager.register(callback, packet.messageId, ApiType.PLAY);
            // sendPacket either returns true or throws, so a false result is never logged here.
            boolean result = sendPacket(packet);
            LOG.debug("packet sent:{}", result);
        } catch (Exception e) {
            LOG.error("sn:{}, callType:{}, err:{}", serialNumber, callType, Throwables.getStackTraceAsString(e));
            callback.onIoTCameraCallbackFailed(generateInvalidResult(packet));
        }
    }

    /**
     * Returns true once the request is published. On a send failure it returns false after the
     * failure has been reported to the callback.
     */
    @Override
    public boolean getWiFiList(final String serialNumber,
                               final INvIoTCameraCallback<NvCameraPluginParamWiFiList> callback) {
        final String userName = config.getUserName();
        final String clientID = config.getClientID();
        final NVLocalDeviceNode node = getNode(serialNumber);
        assertDeviceNotNull(serialNumber, node, ApiType.WIFI_LIST, callback);
        final NvIoTMessagePacket packet = new NvIoTWiFiListRequest(clientID, userName, node);
        try {
            callbackManager.register(callback, packet.messageId, ApiType.WIFI_LIST);
            return sendPacket(packet);
        } catch (Exception e) {
            LOG.error("sn:{}, err:{}", serialNumber, Throwables.getStackTraceAsString(e));
            callback.onIoTCameraCallbackFailed(generateInvalidResult(packet));
            return false;
        }
    }

    @Override
    public boolean upgradeSystem(final String serialNumber,
                                 final INvIoTCameraCallback<NvIoTSysUpgradeResponse> callback) {
        final String userName = config.getUserName();
        final String clientID = config.getClientID();
        final NVLocalDeviceNode node = getNode(serialNumber);
        assertDeviceNotNull(serialNumber, node, ApiType.SYS_UPGRADE, callback);
        // Only owned devices may be upgraded. Otherwise the callback fails at once and nothing is
        // registered or sent.
        if (!node.isOwned()){
            callback.onIoTCameraCallbackFailed(NvIoTReturnResult.create(ENvReturnResult.IOT_INVALID_RESULT));
            return false;
        }
        final NvIoTMessagePacket upgradePKG = new NvIoTOwnerControl(ENvIoTAction.SYS_UPGRADE,
                userName,
                node);
        // NvIoTOwnerControl is built without a client ID, so it is set before the packet is
        // registered and serialized.
        upgradePKG.setClientID(clientID);
        try {
            callbackManager.register(callback, upgradePKG.messageId, ApiType.SYS_UPGRADE);
            return sendPacket(upgradePKG);
        } catch (Exception e) {
            LOG.error("sn:{}, err:{}", serialNumber, Throwables.getStackTraceAsString(e));
            callback.onIoTCameraCallbackFailed(generateInvalidResult(upgradePKG));
            return false;
        }
    }

    /**
     * Follows the same owner-only register-then-send steps as upgradeSystem, under the EXT_FORMAT
     * action and ApiType.
     */
    @Override
    public boolean extFormat(final String serialNumber,
                             final INvIoTCameraCallback<NvIoTExtFormatResponse> callback) {
        final String userName = config.getUserName();
        final String clientID = config.getClientID();
        final NVLocalDeviceNode node = getNode(serialNumber);
        assertDeviceNotNull(serialNumber, node, ApiType.EXT_FORMAT, callback);
        if (!node.isOwned()){
            callback.onIoTCameraCallbackFailed(NvIoTReturnResult.create(ENvReturnResult.IOT_INVALID_RESULT));
            return false;
        }
        final NvIoTMessagePacket upgradePKG = new NvIoTOwnerControl(ENvIoTAction.EXT_FORMAT,
                userName,
                node);
        upgradePKG.setClientID(clientID);
        try {
            callbackManager.register(callback, upgradePKG.messageId, ApiType.EXT_FORMAT);
            return sendPacket(upgradePKG);
        } catch (Exception e) {
            LOG.error("sn:{}, err:{}", serialNumber, Throwables.getStackTraceAsString(e));
            callback.onIoTCameraCallbackFailed(generateInvalidResult(upgradePKG));
            return false;
        }
    }

    /**
     * Copies the shadow's reported state into the node and notifies listeners only when
     * assignFromIoT reports a change. Every exception is logged and swallowed, including service
     * errors and the null document that getShadow returns on a JSON error.
     */
    @Override
    public void assignShadowInfo(NVLocalDeviceNode node) {
        if (node == null) {
            throw new IllegalArgumentException("IoTClient get settings failed with invalid node!");
        }
        try {
            boolean changed = node.assignFromIoT(getShadow(node).getReported());
            if (changed) {
                node.notifyChanged();
            }
        } catch (Exception e) {
            LOG.error("{}: {}", node.getSerialNumber(), Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * Fire-and-forget publish at QOS0. No callback is registered, so any reply with this action
     * finds nothing to notify.
     */
    @Override
    public void sendControl(NvIoTMessagePacket packet) throws Exception {
        AWSIotMqttQos qos = AWSIotMqttQos.QOS0;
        String topic = NvIoTTopicUtils.encodeTopic(packet);
        // The client ID is set before writeToTarget, so the serialized message is built after the
        // ID is assigned.
        packet.setClientID(config.getClientID());
        String iotMsg = packet.writeToTarget().toString();

        LOG.info("iot-send-control: prepared, topic:{}, msg:{}", topic, packet);
        try {
            mqttClient.publishString(iotMsg, topic, qos);
        } catch (AmazonClientException e) {
            // The exception is logged and then rethrown to the caller.
            LOG.error("iot-send-control: ignore, topic:{}, msg:{}, err:{}", topic, iotMsg, Throwables.getStackTraceAsString(e));
            throw e;
        }
    }

    /**
     * Fetches the raw shadow JSON, decodes it through the packet factory and tags the result with
     * the serial number. A JSON parse failure returns null, while service errors from the data
     * client propagate.
     */
    @Override
    public NvIoTDeviceShadowDocument getShadow(NVLocalDeviceNode node) {
        if (node == null || TextUtils.isEmpty(node.getSerialNumber())) {
            throw new IllegalArgumentException("Cannot get Shadow by invalid device!");
        }
        String sn = node.getSerialNumber();
        try {
            String result = getShadow(sn);
            JSONObject jsonObject = new JSONObject(result);
            NvIoTDeviceShadowDocument doc = (NvIoTDeviceShadowDocument)factory.decodePacket(jsonObject);
            doc.setSerialNumber(sn);
            return doc;
        } catch (JSONException e) {
            LOG.error("iot-get-shadow: failed:{}, err:{}", sn, Throwables.getStackTraceAsString(e));
            return null;
        }
    }

    /**
     * Validates its arguments and delegates to updateShadow. The response body is discarded.
     */
    @Override
    public void updateSettings(NVLocalDeviceNode node, NvIoTPacket packet) {
        if (node == null || TextUtils.isEmpty(node.getSerialNumber())) {
            throw new IllegalArgumentException("Cannot update Shadow with invalid device!");
        } else if (packet == null) {
            throw new IllegalArgumentException("Cannot update Shadow with null packet!");
        }
        updateShadow(node.getSerialNumber(), packet);
    }

    /**
     * Builds an STS credentials request from the configured region, user and group for the given
     * credential type, then creates a data client against the configured endpoint with those
     * credentials.
     */
    private NvIoTDataClient createDataClient(ENvAwsSTSType stsType) {
        final String userName = config.getUserName();
        final String region = config.getRegion();
        final String iotEndpoint = config.getEndpoint();
        final long groupID = config.getGroupID();
        final NvLocalWebClientSTSRequest request = new NvLocalWebClientSTSRequest(stsType, region, userName, groupID);
        return AmazonUtils.createAWSIotDataClient(authManager.getProvider(request), iotEndpoint);
    }

    /**
     * The device must already be known to the node manager. The owner check ignores case, so user
     * "UserA" with owner "usera" uses the owner client, and an empty name on either side selects
     * the shared client.
     */
    private NvIoTDataClient getDataClient(String sn) {
        NVLocalDeviceNode node = getNode(sn);
        return isOwner(config.getUserName(), node.getOwnerName()) ? ownerDataClient : sharedDataClient;
    }

    /**
     * Always publishes at QOS0. It returns true on success and rethrows on failure after logging
     * the packet as JSON, so callers treat an exception as the only failure signal.
     */
    private boolean sendPacket(NvIoTMessagePacket packet) throws Exception {
        if (packet == null){
            throw new IllegalArgumentException("Cannot send null IoT packet!");
        }
        String topic = NvIoTTopicUtils.encodeTopic(packet);
        try {
            String iotMsg = packet.writeToTarget().toString();
            AWSIotMqttQos qos = AWSIotMqttQos.QOS0;
            LOG.info("iot-send: prepared, topic:{}, qos:{}, msg:{}", topic, qos, iotMsg);
            mqttClient.publishString(iotMsg, topic, qos);
            return true;
        } catch (Exception e) {
            LOG.error("iot-send: topic:{}, packet:{}, err:{}", topic, FastJSONUtils.toJSONString(packet), Throwables.getStackTraceAsString(e));
            throw e;
        }
    }

    private NVLocalDeviceNode getNode(String sn){
        return NvManagers.SERVICE.node().getNode(sn);
    }

    /**
     * Copies the payload's remaining bytes into an array and decodes them with the platform
     * default charset. A service error is logged and rethrown.
     */
    private String getShadow(String sn) {

        NvIoTDataClient client = getDataClient(sn);
        try {
            GetThingShadowResult result = client.getThingShadow(new GetThingShadowRequest()
                    .withThingName(sn));
            final byte[] bytes = new byte[result.getPayload().remaining()];
            result.getPayload().get(bytes);
            return new String(bytes);
        } catch (AmazonServiceException e) {
            LOG.error("{}: {}", sn, Throwables.getStackTraceAsString(e));
            throw e;
        }
    }

    /**
     * Wraps the packet in shadow JSON via NvIoTShadowUtils and returns the response body as a
     * string. A JSON error returns null, and a service error is rethrown.
     */
    private String updateShadow(String sn, NvIoTPacket packet) {
        NvIoTDataClient client = getDataClient(sn);
        try {
            JSONObject sh = NvIoTShadowUtils.makeShadow(packet);
            ByteBuffer buffer = ByteBuffer.wrap(sh.toString().getBytes());
            UpdateThingShadowResult result = client.updateThingShadow(new UpdateThingShadowRequest()
                    .withThingName(sn).withPayload(buffer));
            final byte[] bytes = new byte[result.getPayload().remaining()];
            result.getPayload().get(bytes);
            return new String(bytes);
        } catch (AmazonServiceException e) {
            LOG.error("{}: {}", sn, Throwables.getStackTraceAsString(e));
            throw e;
        } catch (JSONException e) {
            LOG.error("{}: {}", sn, Throwables.getStackTraceAsString(e));
            return null;
        }
    }

    private void handleIoTClientStatusChanged(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus status, Throwable throwable) {
        if (status != AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected) {
            // Any status other than Connected broadcasts an offline result. No replyTo is set on
            // it, so the matcher accepts it for every pending callback of every ApiType.
            notifyCallbacks(new NvIoTReturnResult().setResult(ENvReturnResult.IOT_CLIENT_OFFLINE));
        }
        // Example: with a callback configured, the first Connected is only logged. A later
        // ConnectionLost fails the pending callbacks and is then forwarded to the callback.
        if (isCallbackAvailable() && prepared) {
            config.getCallback().onIoTClientConnectionStateChanged(this, status, throwable);
        } else {
            LOG.warn("ignore state:{}, err:{}", status, throwable == null ? "N" : Throwables.getStackTraceAsString(throwable));
        }
        if (status == AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected) {
            prepared = true;
        }
    }

    private boolean isCallbackAvailable(){
        return config.getCallback() != null;
    }

    /**
     * Null and unknown packets are dropped, shadow updates go to the listener, and other message
     * packets go to the callbacks. Any other NvIoTPacket subtype is silently ignored.
     */
    private void handleIoTMessage(String topic, String message, String iotClientId) throws JSONException {
        JSONObject json = NvIoTPacketFactory.generateIoTObject(topic, message, iotClientId);
        NvIoTPacket packet = factory.decodePacket(json);
        if (packet == null || packet instanceof NvIoTUnknownPacket) {
            return;
        } else if (packet instanceof NvIoTShadowUpdate) {
            final INvIoTShadowUpdatedListener l = shadowListener;
            if (l != null) {
                l.onIoTShadowUpdated((NvIoTShadowUpdate) packet);
            }
        } else if (packet instanceof NvIoTMessagePacket) {
            notifyCallbacks((NvIoTMessagePacket)packet);
        }
    }

    /**
     * Error results go to every ApiType because the request they answer cannot be told from the
     * type; other packets go only to the type derived from their action.
     */
    private void notifyCallbacks(NvIoTMessagePacket packet) {
        if (packet instanceof  NvIoTReturnResult) {
            LOG.debug("CallbackManager.notifyCallbacks: all {}", ((NvIoTReturnResult) packet).getResult());
            for (ApiType type : ApiType.values()) {
                callbackManager.notifyCallbacks(type, packet);
            }
        } else {
            ApiType type = getApiType(packet);
            LOG.debug("CallbackManager.notifyCallbacks: {}", type);
            callbackManager.notifyCallbacks(type, packet);
        }
    }

    private NvIoTReturnResult generateOfflineResult() {
        return new NvIoTReturnResult()
                .setResult(ENvReturnResult.IOT_CLIENT_OFFLINE)
                .setMessage("Failed to send iot ctrl when device not found.");
    }

    /**
     * Carries the request's messageId as replyTo, so the result identifies the request it answers.
     */
    private NvIoTReturnResult generateInvalidResult(NvIoTMessagePacket packet) {
        NvIoTReturnResult r = new NvIoTReturnResult()
                .setResult(ENvReturnResult.IOT_INVALID_RESULT)
                .setMessage("Failed to send iot ctrl when MQTT not ready.");
        r.setReplyTo(packet.messageId);
        return r;
    }

    /**
     * Every action without its own case, play replies included, maps to PLAY.
     */
    private ApiType getApiType(NvIoTMessagePacket packet) {
        switch (packet.getAction()) {
            case WIFI_LIST:
                return ApiType.WIFI_LIST;
            case SYS_UPGRADE:
                return ApiType.SYS_UPGRADE;
            case EXT_FORMAT:
                return ApiType.EXT_FORMAT;
            default:
                return ApiType.PLAY;
        }
    }

    private static boolean isOwner(String userName, String owner) {
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(owner)) {
            return false;
        }
        return userName.equalsIgnoreCase(owner);
    }

}
