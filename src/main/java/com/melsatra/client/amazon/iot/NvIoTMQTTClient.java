/*
 * Wraps an AWS IoT MQTT manager so callers can publish strings and get status changes and messages
 * through one NvIoTMQTTClientCallback. rebuildMQTTClient creates a fresh manager, makes it current
 * in mqttClient, disconnects the previous one and connects with credentials from the STS auth
 * provider. Rebuilds within one second of the last one are skipped. The SDK reports back through
 * weak-reference callback objects that drop events from any manager other than the current one and
 * pass the rest to handleMQTTClientStatusChanged or handleMQTTClientMessageCallback. On Connected
 * the client resubscribes its two global topics and wakes publishers parked on lock, where
 * publishString waits up to three seconds while a connection is being made.
 */
package com.melsatra.client.amazon.iot;

import android.os.SystemClock;
import android.text.TextUtils;

import com.amazonaws.AmazonClientException;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttMessageDeliveryCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos;
import com.melsatra.client.auth.NvSTSAuthManager;
import com.melsatra.client.auth.NvSTSAuthProvider;
import com.melsatra.client.packet.iot.annotation.ENvIoTPacketDirection;
import com.melsatra.client.packet.rest.local.ENvAwsSTSType;
import com.melsatra.client.packet.rest.local.request.NvLocalWebClientSTSRequest;
import com.melsatra.client.utils.Throwables;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class NvIoTMQTTClient {
    private final static Logger LOG = LoggerFactory.getLogger(NvIoTMQTTClient.class.getSimpleName());
    private final static boolean DEBUG_MQTT_RECONNECT = false;

    /**
     * Minimum uptime gap between two rebuilds: after a rebuild at 5000 ms, a call at 5600 ms gives
     * 600 < 1000 and just gets the current manager back, while a call at 6200 ms rebuilds.
     */
    private final static long MIN_MQTT_CLIENT_RECONNECT_INTERVAL = 1000l;
    private final static int MIN_RETRY_TIMEOUT_SECONDS = 2;
    private final static int MAX_RETRY_TIMEOUT_SECONDS = 4;
    private final static int MAX_AUTO_RECONNECT_ATTEMPTS = 2;
    /**
     * How long a publisher waits on lock for a connection, in milliseconds, before the publish
     * fails.
     */
    private final static long API_LOCK_AWAIT= 3000;

    private final NvSTSAuthManager authManager;
    private final NvIoTClientConfig config;
    private final NvIoTMQTTClientCallback callback;
    /**
     * Volatile because SDK callback threads write it and publishing threads read it; the
     * constructor's first build moves it to Connecting.
     */
    private volatile AWSIotMqttClientStatus status = AWSIotMqttClientStatus.ConnectionLost;
    /**
     * Used only as a monitor: publishers wait on it and the Connected handler notifies it.
     */
    private final byte[] lock = new byte[0];
    private AWSIotMqttManager mqttClient;
    /**
     * Uptime of the last build that got through connect; starting at 0 lets the first build
     * through unless uptime is under one second.
     */
    private long lastClientCreatedTs = 0l;
    /**
     * True from the start of a rebuild until the next Connected; while set, other status changes
     * are only logged and messages are dropped.
     */
    private boolean isReconnecting = false;

    NvIoTMQTTClient(NvSTSAuthManager authManager, NvIoTClientConfig config, NvIoTMQTTClientCallback callback) {
        this.authManager = authManager;
        this.config = config;
        this.callback = callback;
        // Builds and starts connecting at once, keeping any cached STS token.
        this.mqttClient = rebuildMQTTClient(authManager, config, false);
    }

    /**
     * 检查client是否连上.
     * 注意，这里可能出现错误的状态, 比如说当前状态是 disconnect, 然后立刻调用了 publishXX API,
     * 这时候status还没有重设为 connecting, 所以在publish的API那里还会等待连接完成.
     */
    public boolean isConnected() {
        return AWSIotMqttClientStatus.Connected == this.status;
    }

    /**
     * 手动触发iot的连接.
     */
    public void reconnect() {
        // Clears the cached STS token so the rebuild fetches new credentials; the one-second
        // throttle still applies, so a second call right after does nothing.
        rebuildMQTTClient(this.authManager, this.config, true);
    }

    public boolean disconnect() {
        boolean ret;
        try {
            ret = mqttClient.disconnect();
        } catch (Exception e) {
            LOG.error("err: {}", Throwables.getStackTraceAsString(e));
            // A failing disconnect is logged and reported as true, so callers treat it as done.
            ret = true;
        }
        return ret;
    }

    /**
     * 注意登入之前会有更新sts token的操作, 所以整个过程可能是阻塞的
     */
    public void publishString(String strText, String topic, AWSIotMqttQos qos) throws AmazonClientException {
        this.publishString(strText, topic, qos, null, null);
    }

    private void publishString(String strText, String topic, AWSIotMqttQos qos, AWSIotMqttMessageDeliveryCallback messagesDeliveryCallback, Object userData) throws AmazonClientException {
        try {
            // The switch below would throw on a null enum value.
            if (this.status == null) {
                this.status = AWSIotMqttClientStatus.ConnectionLost;
            }

            LOG.debug("status:{}, region:{}, endpoint:{}, client:{}, token:{}", this.status, this.config.getRegion(), this.config.getEndpoint(), this.config.getClientID(), "");
            switch (this.status) {
                // No break: after starting a rebuild, ConnectionLost falls through to the wait
                // shared with Connecting and Reconnecting.
                case ConnectionLost:
                    // force reconnect iot client
                    this.reconnect();
                case Connecting:
                case Reconnecting:
                    synchronized (lock) {
                        try {
                            // await 3 seconds
                            lock.wait(API_LOCK_AWAIT);
                        } catch (InterruptedException e) {
                            // wake up from other reasons
                            throw new AmazonClientException(String.format("MQTT client is not writable right now! st=%s", status == null ? "N" : status));
                        }
                        // The wait also ends on timeout, so status is checked again; still
                        // Connecting after 3000 ms means the publish fails.
                        if (this.status != AWSIotMqttClientStatus.Connected) {
                            throw new AmazonClientException(String.format("MQTT client is not ready to publish message! st=%s", status == null ? "N" : status));
                        }
                    }
                    break;
                // Connected and any other status publish right away without waiting.
                default:
                    break;
            }

            // Read without the object lock, so this uses whichever manager is current when the
            // line runs.
            this.mqttClient.publishString(strText, topic, qos, messagesDeliveryCallback, userData);
        } catch (AmazonClientException e) {
            // Every failure here requests another rebuild unless a connect is still in progress; the
            // one-second throttle keeps repeated failures from rebuilding on each call.
            LOG.error("iot-send: ignore: st:{} topic:{}, msg:{}, err:{}", status, topic, strText, Throwables.getStackTraceAsString(e));
            // try to rebuild mqtt client force
            if (this.status != AWSIotMqttClientStatus.Connecting) {
                this.reconnect();
            }
            // raise error to outside
            throw e;
        }
    }

    /**
     * 创建Amazon MQTT client的实例并连接, 旧的实例会被 disconnect.
     *
     * @param refreshToken 是否清理sts token重新抓
     */
    private AWSIotMqttManager rebuildMQTTClient(NvSTSAuthManager authManager, NvIoTClientConfig config, boolean refreshToken) {
        // Rebuilds are serialised on this object; publishers wait on the separate lock field and
        // do not block a rebuild.
        synchronized (this) {
            long uptimeMillis = SystemClock.uptimeMillis();
            long intervalMs = uptimeMillis - this.lastClientCreatedTs;

            if (intervalMs < MIN_MQTT_CLIENT_RECONNECT_INTERVAL) {
                LOG.warn("ignore parallel MQTT client rebuilding: region:{}, time passed:{} ms", config.getRegion(), intervalMs);
                return this.mqttClient;
            }
            // Set before connect so early status callbacks from the new manager are neither stored
            // nor forwarded until it reaches Connected.
            isReconnecting = true;
            status = AWSIotMqttClientStatus.Connecting;

            config.resetClientID();
            // The new manager takes the client ID config holds after resetClientID.
            AWSIotMqttManager mqttClient = new AWSIotMqttManager(config.getClientID(), config.getEndpoint());
            final NvSTSAuthProvider provider = authManager.getProvider(getStsRequest());
            if (refreshToken) {
                LOG.debug("clear sts");
                // Makes the provider fetch new credentials rather than reuse cached ones.
                provider.clear();
            }
            // -1 lets the SDK retry without a limit, spaced by its default minimum and maximum
            // retry times.
            mqttClient.setMaxAutoReconnectAttempts(-1);
            mqttClient.setReconnectRetryLimits(AWSIotMqttManager.DEFAULT_MIN_RECONNECT_RETRY_TIME_SECONDS, AWSIotMqttManager.DEFAULT_MAX_RECONNECT_RETRY_TIME_SECONDS);

            AWSIotMqttManager lastClient = this.mqttClient;
            // The new manager becomes current before the old one is disconnected, so the old
            // manager's disconnect callbacks fail the identity check in the callbacks and are
            // dropped.
            this.mqttClient = mqttClient;
            if (lastClient != null) {
                LOG.info("disconnect last MQTT client");
                lastClient.disconnect();
            }

            LOG.warn("region:{}, st:{}", config.getRegion(), this.status);
            // The status callback holds this client and the new manager weakly, so later it can
            // tell whether its manager is still current.
            mqttClient.connect(provider, new NvIoTMQTTClientStatusCallback(this, mqttClient));
            // Recorded only after connect returns, so if connect throws, the throttle does not
            // block the next attempt.
            this.lastClientCreatedTs = uptimeMillis;
            return mqttClient;
        }
    }

    /**
     * 每次连接成功都会重新订阅所有相关的topic
     */
    private void subscribeTopicsAfterConnected(AWSIotMqttManager mqttClient) {
        // Both global topics are subscribed at QoS 0 with one shared message callback bound to the
        // manager that connected.
        List<String> topics = generateAllTopics(config);
        NvIoTMQTTClientMessageCallback callback = new NvIoTMQTTClientMessageCallback(this, mqttClient);
        for (String topic : topics) {
            if (TextUtils.isEmpty(topic)) {
                continue;
            }
            LOG.info("iot-subscribe-topic:{}", topic);
            mqttClient.subscribeToTopic(topic, AWSIotMqttQos.QOS0, callback);
        }
    }

    /**
     * Receives status events only from the current manager, on SDK threads. It subscribes on
     * Connected, then stores the status, wakes waiting publishers and forwards to the outer
     * callback, in that order.
     */
    private void handleMQTTClientStatusChanged(AWSIotMqttManager mqttClient, AWSIotMqttClientStatus status, Throwable throwable) {
        // 连上了 connected 状态后就会自动订阅所有相关的iot topic以获取你想要的数据
        if (AWSIotMqttClientStatus.Connected == status) {
            // Cleared before subscribing so the status is stored, waiters woken and forwarded
            // below.
            isReconnecting = false;
            subscribeTopicsAfterConnected(mqttClient);
        }

        String clientID = this.config.getClientID();
        String iotEndpoint = this.config.getEndpoint();
        if (throwable == null) {
            LOG.warn("reconnecting:{}, iot-endpoint:{}, cli:{}, status:{}->{}", isReconnecting, iotEndpoint, clientID, this.status, status);
        } else {
            String stackTraceAsString = Throwables.getStackTraceAsString(throwable);
            LOG.warn("reconnecting:{}, iot-endpoint:{}, cli:{}, status:{}->{}, e:{}", isReconnecting, iotEndpoint, clientID, this.status, status, stackTraceAsString);
        }
        // During a rebuild only Connected gets past here, because it cleared the flag above.
        if (isReconnecting) {
            return;
        }

        this.status = status;
        if (AWSIotMqttClientStatus.Connected == status) {
            // wake up publishers waiting for the connection
            synchronized (lock) {
                try {
                    lock.notifyAll();
                } catch (Exception e) {
                    LOG.error(Throwables.getStackTraceAsString(e));
                }
            }
        }
        if (this.callback != null) {
            this.callback.onStatusChanged(status, throwable);
        }
    }

    private void handleMQTTClientMessageCallback(AWSIotMqttManager mqttClient, String topic, byte[] data) {
        // Only non-empty topics starting with "c" and non-null payloads go on; anything else is
        // logged and dropped.
        if (!TextUtils.isEmpty(topic) && null != data && topic.startsWith("c")) {
            try {
                // The payload is decoded with the platform charset only for logging; a failure
                // there is logged and the message is still handled.
                LOG.debug("iot-msg: reconnecting:{}, st:{}, topic: {}, cli: {}, msg: {}", isReconnecting, this.status, topic, this.config.getClientID(), new String(data));
            } catch (Exception e) {
                LOG.error("iot-msg: reconnecting:{}, st:{}, topic:{}, err:{}", isReconnecting, this.status, topic, Throwables.getStackTraceAsString(e));
            }
            // ignore messages while reconnecting
            if (isReconnecting) {
                return;
            }
            if (null != this.callback) {
                this.callback.onMessageArrived(topic, data);
            }
        } else {
            LOG.warn("iot-msg: reconnecting:{}, st:{}, skip invalid topic:{}, data:{}", isReconnecting, this.status, topic, data == null ? "N" : "Y");
        }
    }

    /**
     * Passes SDK messages to handleMQTTClientMessageCallback, but only when they come from the
     * manager that is still current.
     */
    private static class NvIoTMQTTClientMessageCallback extends NvIoTMQTTClientCallbackTpl implements AWSIotMqttNewMessageCallback {

        public NvIoTMQTTClientMessageCallback(NvIoTMQTTClient client, AWSIotMqttManager mqttClient) {
            super(client, mqttClient);
        }

        @Override
        public void onMessageArrived(final String topic, final byte[] data) {
            NvIoTMQTTClient client = this.reference.get();
            AWSIotMqttManager mqttClient = this.mqttClientReference.get();
            if (client == null) {
                LOG.warn("NvIoTMQTTClient instance null!");
                return;
            }
            // A callback from a stale manager clears its references and disconnects that manager.
            if (client.mqttClient != mqttClient) {
                LOG.warn("ignore old client ({}, {}) callback: topic:{}, data:{}", mqttClient == null ? "N" : "Y", client.mqttClient == null ? "N" : "Y", topic, data != null ? String.valueOf(data.length) : "N");
                clear(mqttClient, "msg");
                return;
            }
            client.handleMQTTClientMessageCallback(client.mqttClient, topic, data);
        }
    }

    /**
     * Passes SDK status changes to handleMQTTClientStatusChanged for the current manager only.
     */
    private static class NvIoTMQTTClientStatusCallback extends NvIoTMQTTClientCallbackTpl implements AWSIotMqttClientStatusCallback {
        public NvIoTMQTTClientStatusCallback(NvIoTMQTTClient client, AWSIotMqttManager mqttClient) {
            super(client, mqttClient);
        }

        /**
         * The callback is being called regardless if the current MQTT client is running or not.
         * 必须抓住当前正在使用的那个MQTT client, 舍弃老旧的历史client
         */
        @Override
        public void onStatusChanged(final AWSIotMqttClientStatus status, final Throwable throwable) {
            NvIoTMQTTClient client = this.reference.get();
            AWSIotMqttManager mqttClient = this.mqttClientReference.get();
            if (client == null) {
                LOG.warn("NvIoTMQTTClient instance null!");
                return;
            }
            if (client.mqttClient != mqttClient) {
                LOG.warn("ignore old client ({}, {}) status changed: st:{}, err:{}", mqttClient == null ? "N" : "Y", client.mqttClient == null ? "N" : "Y", status, throwable != null ? Throwables.getStackTraceAsString(throwable) : "N");
                clear(mqttClient, "state");
                return;
            }
            client.handleMQTTClientStatusChanged(client.mqttClient, status, throwable);
        }
    }

    /**
     * Holds the client and the manager weakly so a pending SDK callback keeps neither alive; once
     * the client reference is cleared, callbacks return early.
     */
    private static abstract class NvIoTMQTTClientCallbackTpl {
        final WeakReference<NvIoTMQTTClient> reference;
        final WeakReference<AWSIotMqttManager> mqttClientReference;

        public NvIoTMQTTClientCallbackTpl(NvIoTMQTTClient client, AWSIotMqttManager mqttClient) {
            this.reference = new WeakReference<>(client);
            this.mqttClientReference = new WeakReference<>(mqttClient);
        }

        /**
         * Clears both references so later events on this callback return early, then disconnects
         * the stale manager; any exception is only logged.
         */
        void clear(AWSIotMqttManager mqttClient, String tag) {
            try {
                LOG.warn("iot-{}-cb: clear reference and disconnect old client", tag);
                reference.clear();
                mqttClientReference.clear();
                mqttClient.disconnect();
            } catch (Exception e) {
                LOG.error("release this old client: {}", Throwables.getStackTraceAsString(e));
            }
        }
    }

    /**
     * Two topics, one for server-to-client and one for device-to-client traffic, both scoped to
     * the user name.
     */
    private static List<String> generateAllTopics(NvIoTClientConfig config) {
        String globalTopic = getGlobalTopic(ENvIoTPacketDirection.SERVER_TO_CLIENT, config);
        String globalTopic1 = getGlobalTopic(ENvIoTPacketDirection.DEVICE_TO_CLIENT, config);
        List<String> list = new ArrayList<>();
        list.add(globalTopic);
        list.add(globalTopic1);
        return list;
    }

    /**
     * IOT_OWNER STS request built from the config's region, user name and group ID; authManager
     * maps it to the provider used to connect.
     */
    private NvLocalWebClientSTSRequest getStsRequest() {
        String userName = this.config.getUserName();
        String region = this.config.getRegion();
        long groupID = this.config.getGroupID();
        return new NvLocalWebClientSTSRequest(ENvAwsSTSType.IOT_OWNER, region, userName, groupID);
    }

    private static String getGlobalTopic(ENvIoTPacketDirection type, NvIoTClientConfig config) {
        if (type == null || config == null) {
                throw new IllegalArgumentException(String.format("Failed to get global topic with type:%s, config:%s!", type, config));
        }
        String userName = config.getUserName();
        // Direction code, user name and the MQTT multi-level wildcard: code "x" with user name
        // "u1" gives "x/u1/#", which matches every topic below that prefix.
        return String.format("%s/%s/#", type.getCode(), userName);
    }
}
