/*
 * Drives an over-the-air firmware upgrade of an ESP device through one NvEspConnector session,
 * mostly by reacting to packets the device sends. Callers set handlers, call init to build the
 * connector, then call upgrade, which records the serial number, file path and length and
 * connects. A type 1 handshake from the device triggers the reply and the upgrade request, and a
 * type 5 packet starts a Transfer thread that streams the file in segments. Progress, success and
 * failure packets are passed on to the UpgradeHandler. Connector, transfer, serial number and
 * token are read and written by caller methods, connector callbacks and the transfer thread.
 */
package com.melsatra.client.service.esp;

import com.melsatra.client.esp.NvEspConnector;
import com.melsatra.client.esp.NvEspProtocolPacket;
import com.melsatra.client.utils.ArgumentUtils;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.client.utils.NetviewType;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EspOTAController {
    private static final Logger LOG = LoggerFactory.getLogger(EspOTAController.class.getSimpleName());

    /**
     * Maps each accepted device handshake version to the string written back in the type 2 reply;
     * in the constructor each version maps to itself.
     */
    private final Map<String, String> supportedHandshakes;
    private static final String DEFAULT_HOST = "192.168.4.1";
    private static final int DEFAULT_PORT = 8088;

    /**
     * The running segment sender, or null; it is replaced on each type 5 packet and cleared by
     * stopTransferring.
     */
    private Transfer transfer;
    private String filePath;
    private String serialNumber;
    /**
     * Byte length taken when upgrade is called; it is sent to the device in 4 bytes and used as
     * the total in progress callbacks.
     */
    private long fileLength;
    private String token;
    /**
     * Handshake version from the last accepted type 1 or 33 packet; handshakeToDevice looks up its
     * reply with it.
     */
    private String version;

    /**
     * Shared instance returned by getInstance; the constructor is package-private, so code outside
     * the package reaches the controller through this.
     */
    public static EspOTAController instance = new EspOTAController();

    private NvEspConnector connector;

    private OnEspModeChangedListener modeChangedListener;
    private UpgradeHandler upgradeHandler;
    private OnPreparedHandler onPreparedHandler;
    private OnErrorHandler onErrorHandler;

    EspOTAController() {
        final Map<String, String> handshakes = new HashMap<>();
        handshakes.put("esp0000", "esp0000");
        handshakes.put("minsys_0000", "minsys_0000");
        // Wrapped as unmodifiable so the set of accepted versions cannot change after
        // construction.
        supportedHandshakes = Collections.unmodifiableMap(handshakes);
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getToken() {
        return token;
    }

    public EspOTAController setOnModeChangedListener(OnEspModeChangedListener listener) {
        this.modeChangedListener = listener;
        return this;
    }

    public EspOTAController setUpgradeHandler(UpgradeHandler handler) {
        this.upgradeHandler = handler;
        return this;
    }

    public EspOTAController setOnPreparedHandler(OnPreparedHandler onPreparedHandler) {
        this.onPreparedHandler = onPreparedHandler;
        return this;
    }

    public EspOTAController setOnErrorHandler(OnErrorHandler onErrorHandler) {
        this.onErrorHandler = onErrorHandler;
        return this;
    }

    public EspOTAController init() {
        // The host comes from the system property named by EspWifiController.HOST_PROPERTY,
        // falling back to the default address; the port is always the default.
        return init(System.getProperty(EspWifiController.HOST_PROPERTY, DEFAULT_HOST), DEFAULT_PORT);
    }

    public EspOTAController init(String host, int port) {
        // Builds a fresh connector with its callbacks but does not connect; connecting happens in
        // upgrade. A live connector to the same host and port is kept as is, and a live one to
        // another endpoint is closed asynchronously before it is replaced.
        ArgumentUtils.checkStringNotEmpty(host, "host");
        if (connector != null && connector.isConnected()) {
            if (connector.getHost().equals(host) && connector.getPort() == port) {
                return this;
            } else {
                connector.closeAsync();
            }
        }

        final NvEspConnector created = new NvEspConnector("ota", host, port);
        connector = created
            .setOnSessionCreatedHandler(() -> {
                LOG.debug("esp ota session start");
            })
            .setOnErrorHandler((e) -> {
                if (onErrorHandler != null) {
                    onErrorHandler.onError(e);
                }
            })
            .setOnCloseHandler(() -> {
                // A connector replaced by a later init may close after the new one is assigned;
                // comparing with created stops that late close from clearing the new session's
                // state.
                if (connector != created) {
                    return;
                }
                if (transfer != null) {
                    transfer.stop();
                }

                connector = null;
                serialNumber = null;
                token = null;
            })
            .setOnPacketReceivedHandler((packet) -> {
                // Dispatches on the packet type the device sends; unknown types are only logged.
                int type = packet.head.getHeadType();
                switch (type) {
                default:
                    LOG.debug("d2c: ignore type={}", type);
                    break;

                case 1:
                case 33:
                    // The body is decoded with the platform default charset and must exactly match
                    // an accepted version key; an empty or unknown version reports an error and
                    // ends handling of this packet.
                    final String version = new String(packet.bodyBuf);
                    LOG.info("handshake with type:{}, version:{}", type, version);
                    if (StringUtils.isNullOrEmpty(version) || !supportedHandshakes.keySet().contains(version)) {
                        if (onErrorHandler != null) {
                            onErrorHandler.onError(new UnsupportedOperationException(
                                    String.format("Handshake for type:%d, version(%s) is not supported!", type, version)));
                        }
                        break;
                    }
                    // Stored before handleDeviceHandshake because handshakeToDevice and the mode
                    // listener read it from the field.
                    this.version = version;
                    handleDeviceHandshake(type);
                    break;

                case 5:
                    transferBegin();
                    break;

                case 12:
                    // The transfer is stopped and success reported before the reboot packet is
                    // sent and the session closed; the close callback then clears serial number
                    // and token.
                    stopTransferring(true);
                    connector.write(createPacket(13, "reboot"));
                    connector.closeAsync();// reboot. we want to close connector
                    break;

                case 6:
                    LOG.warn("upgrade bin invalid");
                    // Types 6 and 11 both end the transfer as a failure while leaving the session
                    // open.
                    stopTransferring(false);
                    break;

                case 11:
                    LOG.warn("upgrade failed");
                    stopTransferring(false);
                    break;

                case 9:
                    // The type 9 body holds the device's current write offset.
                    updateTransferProgress(packet.bodyBuf);
                    break;
                }
            });

        return this;
    }

    public void upgrade(String espSerialNumber, final String binFilePath) throws IOException {
        // Serial number, path and length are stored before connecting because the handshake reply
        // and the transfer read these fields later from connector callbacks. For example, a
        // 10000-byte file gives fileLength 10000.
        if (StringUtils.isNullOrEmpty(espSerialNumber)) {
            throw new IllegalArgumentException("invalid serial number: " + espSerialNumber);
        }

        if (!FileUtils.isValidFile(binFilePath)) {
            throw new IllegalArgumentException("invalid file: " + binFilePath);
        }

        this.filePath = binFilePath;
        this.serialNumber = espSerialNumber;
        fileLength = new File(binFilePath).length();
        connect();
    }

    private void connect() throws IOException {
        // If the session is already up, onPrepared fires at once; otherwise the connector connects
        // and the device's handshake packets drive the next steps.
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

    private void handleDeviceHandshake(int type) {
        // Type 1 answers the handshake and at once requests the upgrade; type 33 only reports mode
        // 0 with the version to the listener.
        switch (type) {
        case 1:
            handshakeToDevice();
            requestUpgrade();
            break;

        case 33:
            if (modeChangedListener != null) {
                modeChangedListener.onEspModeChanged(0, version);
            }
            break;
        }
    }

    private void handshakeToDevice() {
        if (connector == null) {
            throw new IllegalStateException("should call init first");
        }

        // The lookup finds a value because the packet handler rejects versions missing from the
        // map before this runs.
        final String version = supportedHandshakes.get(this.version);
        connector.write(createPacket(2, version));
    }

    private void requestUpgrade() {
        if (connector == null) {
            throw new IllegalStateException("should call init first");
        }

        // Sends the serial number as type 3, then the file length cast to int and encoded into 4
        // bytes by NetviewType.int2byte as type 4; the packet handler starts the transfer when
        // type 5 arrives.
        connector.write(createPacket(3, serialNumber));
        final byte[] fileLengthBytes = new byte[4];
        NetviewType.int2byte((int) fileLength, fileLengthBytes, 0);
        connector.write(createPacket(4, fileLengthBytes));
    }

    private void transferBegin() {
        if (connector == null) {
            throw new IllegalStateException("should call init first");
        }
        // Announces the start with type 7, then starts a Transfer thread whose result either sends
        // the end marker or reports failure.
        connector.write(createPacket(7, "begin"));

        transfer = new Transfer(this, filePath, (success) -> {
            if (success) {
                transferEnd();
            } else {
                stopTransferring(false);
            }
        });
        transfer.start();
    }

    private void transferSegment(byte[] bytes) {
        if (connector == null) {
            throw new IllegalStateException("should call init first");
        }

        // Called from the transfer thread; each segment goes out as one type 8 packet.
        connector.write(createPacket(8, bytes));
    }

    private void updateTransferProgress(byte[] bytes) {
        if (upgradeHandler != null) {
            try {
                // The offset is reported against fileLength; an exception from decoding or from
                // the handler is logged so it does not escape into the packet callback.
                final int writeOffset = NetviewType.byte2int(bytes);
                LOG.debug("esp wrote: {}", writeOffset);
                upgradeHandler.onUpgradeStateChanged(UpgradeHandler.STATE_TRANSFERRING, writeOffset, fileLength);
            } catch (Exception e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        }
    }

    public void transferEnd() {
        if (connector == null) {
            throw new IllegalStateException("should call init first");
        }
        // Sent as type 10 when the transfer thread reports success.
        connector.write(createPacket(10, "end"));
    }

    private void stopTransferring(boolean success) {
        // Stops and drops the transfer thread, then reports success or failure with progress 0 and
        // the file length as total.
        if (transfer != null) {
            transfer.stop();
        }
        transfer = null;
        if (upgradeHandler != null) {
            upgradeHandler.onUpgradeStateChanged(success ? UpgradeHandler.STATE_SUCCESS : UpgradeHandler.STATE_FAILED,
                    0, fileLength);
        }
    }

    private NvEspProtocolPacket createPacket(int type, String body) {
        return createPacket(type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static NvEspProtocolPacket createPacket(int type, byte[] body) {
        // Every outgoing packet has an empty head with only the type set, and the given bytes as
        // body.
        NvEspProtocolPacket packet = new NvEspProtocolPacket().withEmptyHead();
        packet.head.setHeadType(type);
        packet.setBody(body);
        return packet;
    }

    public static EspOTAController getInstance() {
        return instance;
    }

    public interface OnPreparedHandler {
        void onPrepared();
    }

    public interface OnErrorHandler {
        void onError(Throwable e);
    }

    /**
     * States passed to onUpgradeStateChanged: 0 while the device reports progress, 1 on success,
     * -1 on failure.
     */
    public interface UpgradeHandler {
        int STATE_TRANSFERRING = 0;
        int STATE_SUCCESS = 1;
        int STATE_FAILED = -1;

        @Retention(RetentionPolicy.SOURCE)
        @interface UpgradeState {}

        void onUpgradeStateChanged(@UpgradeState int state, int progress, long total);
    }

    private interface TransferListener {
        void onInternalTransferResult(boolean success);
    }

    /**
     * Sends the file from its own thread in segments, handing each to the controller; the listener
     * gets true when the loop ends and false when an exception is thrown.
     */
    static class Transfer implements Runnable {
        private final EspOTAController controller;
        private final String filePath;
        private final TransferListener listener;
        private Thread thread;

        Transfer(EspOTAController controller, String filePath, TransferListener listener) {
            this.controller = controller;
            this.filePath = filePath;
            this.listener = listener;
        }

        void start() {
            // Interrupts any earlier thread before starting a new one, so one Transfer does not
            // run two senders at once.
            stop();
            thread = new Thread(this, "esp-ota");
            thread.start();
        }

        void stop() {
            // Interrupting makes run leave its loop at the check after the next pause; with no
            // thread yet, the exception from the call is ignored.
            final Thread oldTransferThread = this.thread;
            try {
                oldTransferThread.interrupt();
            } catch (Exception ignored) { }
            this.thread = null;
        }

        @Override
        public void run() {
            FileInputStream fis = null;
            try {
                final File file = new File(filePath);
                // The length is read once at the start and bounds how many bytes the loop sends.
                int remaining = (int) file.length();
                LOG.debug("esp ota bin file({}, {}) transfer begin", remaining, filePath);
                fis = new FileInputStream(file);
                byte[] bytes;
                while (remaining > 0) {
                    final int segmentSize = 4042;
                    // Segments are at most 4042 bytes: a 10000-byte file goes as 4042, 4042 and
                    // 1916 bytes, with pauses only after the first two.
                    int actualSegmentSize = Math.max(0, Math.min(segmentSize, remaining));
                    bytes = new byte[actualSegmentSize];
                    int len = fis.read(bytes);
                    if (len <= 0) {
                        break;
                    }

                    LOG.debug("esp ota bin segment transferring: i:{}, o:{}, remaining:{}", len, bytes.length, remaining);
                    controller.transferSegment(bytes);
                    // remaining drops by the bytes actually read, so a short read does not end the
                    // loop early.
                    remaining -= len;

                    if (remaining <= 0){
                        break;
                    }

                    // The pause between segments paces the device. A sleep cut short by an
                    // interrupt restores the interrupt flag, which the loop checks
                    // afterwards.
                    try { Thread.sleep(200); } catch (InterruptedException e) { Thread.currentThread().interrupt(); } catch (Exception ignored) { }

                    // Clears and checks the interrupt flag so that stop ends the loop between
                    // segments.
                    if (Thread.interrupted()) {
                        break;
                    }
                }
                LOG.debug("esp ota bin file({}, {}) transfer end", file.length(), filePath);
                if (listener != null) {
                    listener.onInternalTransferResult(true);
                }
            } catch (Exception e) {
                LOG.error("esp ota bin transferring({}) error:{}", filePath, Throwables.getStackTraceAsString(e));
                if (listener != null) {
                    listener.onInternalTransferResult(false);
                }
            } finally {
                // The stream is closed whether the loop finished, broke early or threw.
                FileUtils.close(fis);
            }
        }
    }
}
