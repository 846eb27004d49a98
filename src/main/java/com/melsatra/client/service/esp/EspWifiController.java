/*
 * Runs a Wi-Fi setup session with a device reached over a packet connector, by default at its
 * hotspot address on port 8089. init builds the NvEspConnector and its packet handler, which
 * switches on the head type and turns each device packet into a call on one of the registered
 * handlers. connect opens the session, and getWifiList and setWifi then send requests whose
 * answers come back through that same packet handler. The serial number, token, scanned network
 * map and keep-alive task persist across packets and are reset when the connector closes. init
 * must run before connect, getWifiList, setWifi or keepAlive, which otherwise throw
 * IllegalStateException.
 */
package com.melsatra.client.service.esp;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.melsatra.client.esp.NvEspConnector;
import com.melsatra.client.esp.NvEspProtocolPacket;
import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraWiFiCryptType;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFi;
import com.melsatra.client.utils.ArgumentUtils;
import com.melsatra.client.utils.StringUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EspWifiController {
    private static final Logger LOG = LoggerFactory.getLogger(EspWifiController.class.getSimpleName());
    /**
     * The constructor is package-private, so code outside this package reaches the controller
     * through this field or getInstance.
     */
    public static EspWifiController instance = new EspWifiController();

    private static final String DEFAULT_HOST = "192.168.4.1";
    /** System property: the device's host instead of its hotspot address (a test run's loopback). */
    public static final String HOST_PROPERTY = "esp.host";
    private static final int DEFAULT_PORT = 8089;

    private NvEspConnector connector;

    static class SourceWifiItem {
        public String ssid;
        public int rssi;
    }

    static class DeviceInfo {
        public String serialNumber;
        public String token;
    }

    /**
     * Networks seen in any scan of the current session, keyed by SSID so that repeated scans merge
     * rather than duplicate; cleared when the connector closes.
     */
    private Map<String, NvCameraPluginParamWiFi> wiFiList = new HashMap<>();
    private String serialNumber;
    private String token;

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getToken() {
        return token;
    }

    public EspWifiController setOnEspModeChangedListener(OnEspModeChangedListener listener) {
        modeChangedListener = listener;
        return this;
    }

    public interface OnPreparedHandler {
        void onPrepared();
    }
    public interface OnWifiListReceivedHandler {
        void onWifiListReceived(List<NvCameraPluginParamWiFi> list);
    }
    public interface OnSetupSuccessHandler {
        void onSetupSuccess();
    }
    public interface RouterEventHandler {
        void handleConnectionEvent(boolean success);
        void handleIPEvent(boolean success);
    }
    public interface OnErrorHandler {
        void onError(Throwable e);
    }

    private OnPreparedHandler onPreparedHandler;
    private OnWifiListReceivedHandler onWifiListReceivedHandler;
    private OnSetupSuccessHandler onSetupSuccessHandler;
    private RouterEventHandler routerEventHandler;
    private OnErrorHandler onErrorHandler;
    private OnEspModeChangedListener modeChangedListener;

    public EspWifiController setOnPreparedHandler(OnPreparedHandler onPreparedHandler) {
        this.onPreparedHandler = onPreparedHandler;
        return this;
    }

    public EspWifiController setOnWifiListReceivedHandler(OnWifiListReceivedHandler onWifiListReceivedHandler) {
        this.onWifiListReceivedHandler = onWifiListReceivedHandler;
        return this;
    }

    public EspWifiController setOnSetupSuccessHandler(OnSetupSuccessHandler onSetupSuccessHandler) {
        this.onSetupSuccessHandler = onSetupSuccessHandler;
        return this;
    }

    public EspWifiController setRouterEventHandler(RouterEventHandler routerEventHandler) {
        this.routerEventHandler = routerEventHandler;
        return this;
    }

    public EspWifiController setOnErrorHandler(OnErrorHandler onErrorHandler) {
        this.onErrorHandler = onErrorHandler;
        return this;
    }

    EspWifiController() {}

    public EspWifiController init() {
        // Falls back to DEFAULT_HOST when the property is unset; the port is always DEFAULT_PORT
        // on this path.
        return init(System.getProperty(EspWifiController.HOST_PROPERTY, DEFAULT_HOST), DEFAULT_PORT);
    }

    private KeepAliveTask keepAliveTask;
    private String version;
    /**
     * Maps each handshake body the device may send to the body sent back in the type 34 response;
     * any other body is rejected with an error callback.
     */
    private final Map<String, String> supportedHandshakes;

    {
        Map<String, String> map = new HashMap<>();
        map.put("esp0000", "esp0000");
        map.put("minsys_0000", "minsys_0000");
        supportedHandshakes = Collections.unmodifiableMap(map);
    }

    public EspWifiController init(String host, int port) {
        ArgumentUtils.checkStringNotEmpty(host, "host");
        // An open connector to the same host and port is reused as is, so repeated init calls keep
        // the session. One to another address is closed before the new one is built, and a
        // connector that exists but is not connected is simply replaced.
        if (connector != null && connector.isConnected()) {
            if (!connector.getHost().equals(host) || connector.getPort() != port) {
                connector.closeAsync();
            } else {
                return this;
            }
        }

        // A new keep-alive task is created for each session the connector opens.
        connector = new NvEspConnector("wifi config", host, port)
                .setOnSessionCreatedHandler(() -> keepAliveTask = new KeepAliveTask(this))
                .setOnErrorHandler(e -> {
                    if (onErrorHandler != null) {
                        onErrorHandler.onError(e);
                    }
                })
                .setOnCloseHandler(() -> {
                    // Closing resets all per-session state and stops the keep-alive thread, so a
                    // later init and connect start with an empty network list and no device
                    // identity.
                    connector = null;
                    serialNumber = null;
                    token = null;
                    wiFiList.clear();
                    keepAliveTask.stop();
                })
                .setOnPacketReceivedHandler(packet -> {
                    // The body is decoded with the platform default charset, while outgoing bodies
                    // are encoded as UTF-8 in createPacket.
                    final int type = packet.head.getHeadType();
                    final String body = new String(packet.bodyBuf);
                    switch (type) {
                        // device -> client: handshake (1: OTA mode, 33: wifi config mode)
                        case 1:
                        case 33:
                        {
                            LOG.info("handshake with type:{}, version:{}", type, body);
                            // An empty body, or a version missing from supportedHandshakes, gets
                            // an error callback and no type 34 response.
                            if (StringUtils.isNullOrEmpty(body) || !supportedHandshakes.keySet().contains(body)) {
                                if (onErrorHandler != null) {
                                    onErrorHandler.onError(new UnsupportedOperationException(String.format("Handshake for type:%d, version(%s) is not supported!", type, body)));
                                }
                            } else {
                                version = body;
                                final String packetBody = supportedHandshakes.get(body);
                                // client -> device: handshake response
                                final NvEspProtocolPacket responsePacket = createPacket(34, packetBody);
                                connector.write(responsePacket);
                                // Only a type 1 handshake reports a mode, MODE_OTA with the
                                // accepted version; for type 33 the default branch returns from
                                // the packet handler without notifying the listener.
                                if (modeChangedListener != null) {
                                    final int mode;
                                    switch (type) {
                                        case 1: {
                                            mode = OnEspModeChangedListener.MODE_OTA;
                                            break;
                                        }
                                        default:
                                            return;
                                    }
                                    modeChangedListener.onEspModeChanged(mode, version);
                                }
                            }
                            break;
                        }
                        // device -> client: scanned wifi list
                        case 37: {
                            // parseWifiList returns an empty list on bad JSON, so a malformed scan
                            // still triggers the callback with the networks already collected.
                            final List<NvCameraPluginParamWiFi> list = parseWifiList(body);
                            if (list != null && !list.isEmpty()) {
                                for (final NvCameraPluginParamWiFi wifi : list) {
                                    if (wifi == null || wifi.ssid == null) {
                                        continue;
                                    }
                                    final NvCameraPluginParamWiFi old = wiFiList.get(wifi.ssid);
                                    // When an SSID reappears, the entry with the higher level wins
                                    // and ties keep the old one: with a stored level of 2, a new
                                    // level of 3 replaces it, while a new level of 2 keeps the
                                    // stored entry.
                                    wiFiList.put(wifi.ssid, old != null && wifi.level <= old.level ? old : wifi);
                                }
                            }
                            if (onWifiListReceivedHandler != null) {
                                final List<NvCameraPluginParamWiFi> ssidList = new ArrayList<>(wiFiList.values());
                                // The callback gets a fresh copy sorted from the strongest to the
                                // weakest level, so sorting never disturbs the map.
                                Collections.sort(ssidList, (o1, o2) -> Integer.compare(o2.level, o1.level));
                                onWifiListReceivedHandler.onWifiListReceived(ssidList);
                            }
                            break;
                        }
                        case 43: {
                            LOG.debug("d2c: connect failed, reason:{}", body);
                            if (routerEventHandler != null) {
                                routerEventHandler.handleConnectionEvent(false);
                            }
                            break;
                        }
                        case 42: {
                            LOG.debug("d2c: connect {}", body);
                            if (routerEventHandler != null) {
                                routerEventHandler.handleConnectionEvent(true);
                            }
                            // A router connect or IP success restarts keep-alive with isFirst
                            // true, so the first keep-alive is sent on the thread's first pass
                            // rather than after a full interval.
                            keepAliveTask.start(true);
                            break;
                        }
                        case 44: {
                            LOG.debug("d2c: got ip {}", body);
                            if (routerEventHandler != null) {
                                routerEventHandler.handleIPEvent(true);
                            }
                            keepAliveTask.start(true);
                            break;
                        }
                        case 45: {
                            LOG.debug("d2c: got ip failed, reason:{}", body);
                            if (routerEventHandler != null) {
                                routerEventHandler.handleIPEvent(false);
                            }
                            break;
                        }
                        // device -> client: error
                        case 40: {
                            if (onErrorHandler != null) {
                                onErrorHandler.onError(new Exception(body));
                            }
                            break;
                        }
                        // device -> client: settings saved
                        case 39: {
                            // Saved settings end the session. The handler is told first, then a
                            // type 41 packet with an empty body is written, and then the connector
                            // is closed, which runs the close handler and clears the session
                            // state.
                            if (onSetupSuccessHandler != null) {
                                onSetupSuccessHandler.onSetupSuccess();
                            }
                            connector.write(createPacket(41, ""));
                            connector.closeAsync();
                            break;
                        }
                        // device -> client: device info
                        case 35: {
                            try {
                                // Device info is read as JSON into DeviceInfo. A parse failure is
                                // only logged and onPrepared still fires, so the serial number and
                                // token may stay null when callers are told the session is ready.
                                DeviceInfo deviceInfo = JSON.parseObject(body, DeviceInfo.class);
                                LOG.info("get info from device: {}", body);
                                if (deviceInfo != null) {
                                    serialNumber = deviceInfo.serialNumber;
                                    token = deviceInfo.token;
                                }
                            } catch (Exception e) {
                                LOG.error("parse wifi list failed.", e);
                            }
                            if (onPreparedHandler != null) {
                                onPreparedHandler.onPrepared();
                            }
                            break;
                        }
                        default: {
                            LOG.debug("d2c: ignore type={}", type);
                            break;
                        }
                    }
                });
        return this;
    }

    /**
     * Builds the list from a JSON array of ssid/rssi objects, giving each entry the automatic
     * crypt type and a level derived from its RSSI. On any exception it logs and returns whatever
     * entries were added before the failure.
     */
    private List<NvCameraPluginParamWiFi> parseWifiList(String json) {
        final List<NvCameraPluginParamWiFi> ssidList = new ArrayList<>();
        try {
            final List<SourceWifiItem> tmpList = JSON.parseArray(json, SourceWifiItem.class);
            for (final SourceWifiItem item : tmpList) {
                NvCameraPluginParamWiFi wifi = new NvCameraPluginParamWiFi();
                wifi.ssid = item.ssid;
                wifi.cryptType = ENvCameraWiFiCryptType.AUTO;
                wifi.rssi = item.rssi;
                wifi.setLevelByRssi(item.rssi);
                ssidList.add(wifi);
            }
        } catch (Exception e) {
            LOG.error("parse wifi list failed.", e);
        }
        return ssidList;
    }

    /**
     * If the connector is already connected, onPrepared is called straight away; otherwise the
     * connector connects, and onPrepared follows when the type 35 device-info packet arrives.
     */
    public void connect() throws IOException {
        if (connector == null) {
            throw new IllegalStateException("should call init first");
        }
        if (connector.isConnected()) {
            if (onPreparedHandler != null) {
                onPreparedHandler.onPrepared();
            }
        } else {
            connector.connect();
        }
    }

    /**
     * Sends a type 36 scan request; the results arrive later as type 37 packets and reach
     * onWifiListReceived.
     */
    public void getWifiList() {
        if (connector == null) {
            throw new IllegalStateException("should call init first");
        }
        // client -> device: scan request
        writePacketSafely(createPacket(36, "scan"));
    }

    /**
     * Sends a type 38 packet whose body is a JSON object; each value goes through
     * JSON.toJSONString, so it is quoted and escaped, e.g. ssid Home and password abc give
     * {"ssid":"Home","password":"abc"}. Outcomes come back as types 42/43 and 44/45 through
     * routerEventHandler, and as type 39 once the settings are saved.
     */
    public void setWifi(String ssid, String pwd) {
        if (connector == null) {
            throw new IllegalStateException("should call init first");
        }
        // client -> device: connect to router
        writePacketSafely(createPacket(38,
                String.format("{\"ssid\":%s,\"password\":%s}", JSON.toJSONString(ssid), JSON.toJSONString(pwd))));
    }

    /**
     * Called from the keep-alive thread, so it writes directly: writePacketSafely would stop and
     * restart the very thread running it. After a close the connector is null, so this throws and
     * the keep-alive loop exits.
     */
    public void keepAlive() {
        if (connector == null) {
            throw new IllegalStateException("should call init first");
        }
        // client -> device: keep alive
        connector.write(createPacket(46, ""));
    }

    /**
     * Pauses keep-alive around a request and restarts it with isFirst false, so the next
     * keep-alive comes a full interval after the request instead of right beside it.
     */
    private void writePacketSafely(NvEspProtocolPacket packet) {
        keepAliveTask.stop();
        connector.write(packet);
        keepAliveTask.start(false);
    }

    /**
     * The head starts empty and only its type is set; the body is UTF-8, and an empty string gives
     * an empty body.
     */
    private NvEspProtocolPacket createPacket(int type, String body) {
        final NvEspProtocolPacket packet = new NvEspProtocolPacket().withEmptyHead();
        packet.head.setHeadType(type);
        packet.setBody(body.getBytes(StandardCharsets.UTF_8));
        return packet;
    }

    public static EspWifiController getInstance() {
        return instance;
    }

    /**
     * Background loop that calls keepAlive on the controller while running is true; start stops
     * any earlier thread before launching a new one.
     */
    static class KeepAliveTask {
        /**
         * Minimum gap of 3000 ms between keep-alives; with the 1000 ms sleep the loop checks about
         * once a second, so sends come roughly 3 to 4 seconds apart.
         */
        private static final long KEEP_ALIVE_INTERVAL = (long) (1e3 * 3);
        private final EspWifiController instance;
        private volatile boolean running = false;
        private long lastStartUpTime;
        private Thread thread;

        KeepAliveTask(EspWifiController instance) {
            this.instance = instance;
        }

        void start(boolean isFirst) {
            stop();
            thread = new Thread(() -> {
                // With isFirst the baseline is 0, so on a device up more than 3 seconds the first
                // check already exceeds the interval and a keep-alive goes out at once.
                lastStartUpTime = isFirst ? 0 : SystemClock.uptimeMillis();
                while (running && !Thread.interrupted()) {
                    final long now = SystemClock.uptimeMillis();
                    if (now - lastStartUpTime  > KEEP_ALIVE_INTERVAL) {
                        lastStartUpTime = now;
                        // Any failure, such as the IllegalStateException after the connector is
                        // closed, ends the loop.
                        try {
                            instance.keepAlive();
                        } catch (Exception ignored) {
                            break;
                        }
                    }
                    // An interrupt from stop wakes the sleep early; the exception is swallowed and
                    // the loop condition, now seeing running false, ends the thread.
                    try {
                        Thread.sleep(1000L);
                    } catch (Exception ignored) {
                    }
                }
            }, "wifi-cfg-keep-alive");
            // running is set before thread.start, so the new loop sees true on its first check;
            // the stop at the top of start had cleared it for the previous thread.
            running = true;
            thread.start();
        }

        void stop() {
            // The thread is read into a local before the field is cleared, so the interrupt
            // reaches the thread that was running.
            final Thread tmpThread = thread;
            running = false;
            if (tmpThread != null) {
                tmpThread.interrupt();
            }
            thread = null;
        }
    }
}
