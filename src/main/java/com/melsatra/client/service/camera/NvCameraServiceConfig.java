/*
 * Holds the settings and collaborators for one camera session: with-methods store a value and
 * return this so calls can be chained, and getters read the values back. Queries such as
 * reachability, serial number, online state, P2P and relay support, doorbell and firmware checks
 * are answered by the device node, and several fall back to a default when no node is set. The
 * call type is kept in the ticket manager, not here: getCallType reads it, and when it is not
 * valid it derives one from the task type and writes it back through withCallType. disableLAN
 * changes the shared device node itself and notifies its listeners.
 */
package com.melsatra.client.service.camera;

import com.melsatra.client.connection.http.NvHttpUtils;
import com.melsatra.client.packet.camera.auth.NvTicketManager;
import com.melsatra.client.packet.camera.cmd.ENvMediaQuality;
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelMediaType;
import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraPluginType;
import com.melsatra.client.packet.camera.utils.NvCameraFirmwareUtils;
import com.melsatra.client.packet.common.NvAddressPair;
import com.melsatra.client.packet.relay.ENvRelayCallType;
import com.melsatra.client.packet.rest.local.device.ENvNodeReachable;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.auth.NvCameraAuthManagerTpl;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.utils.NvDateTimeUtils;
import com.melsatra.client.utils.NvTimeZoneUtils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvCameraServiceConfig {
    private final static Logger LOG = LoggerFactory.getLogger(NvCameraServiceConfig.class.getSimpleName());

    private NvCameraAuthManagerTpl  authManager;
    private NVKeyManager            keyManager;
    private NvTicketManager         ticketManager;
    private NVLocalDeviceNode       device;
    private INvCameraServiceCallback    serviceCallback;
    private ENvCameraConnectionType     connectionType;
    private ENvCameraTaskType           taskType;
    private Set<ENvCameraPluginType>    configPlugins;
    /**
     * Media channel type mapped to an integer level; withTypeAndLevel stores the caller's map
     * reference, so later changes to that map show up here.
     */
    private Map<ENvMediaChannelMediaType, Integer> typeAndLevel;
    private ENvMediaQuality         quality;
    private ENvConnectionMediaType  mediaType;
    /**
     * Start of the play window in epoch milliseconds, as set by withLivePlayTime from
     * System.currentTimeMillis.
     */
    private long                    startTime;
    private long                    endTime;

    private PlaybackType            playbackType;

    private boolean                 supportSSL;
    private boolean                 supportPlayerV2;
    private boolean                 supportRTSA;
    /**
     * Only one of the three conditions checked by isRunning(); the atomic flag lets setRunning and
     * isRunning be called from different threads.
     */
    private AtomicBoolean isRunning = new AtomicBoolean(false);
    private String provider;
    /**
     * Stays false until setCanReconnect is called.
     */
    private boolean canReconnect = false;

    public NvCameraServiceConfig withAuthManager(NvCameraAuthManagerTpl authManager) {
        this.authManager = authManager;
        return this;
    }

    public NvCameraServiceConfig withKeyManager(NVKeyManager manager) {
        this.keyManager = manager;
        return this;
    }

    public NvCameraServiceConfig withTicketManager(NvTicketManager ticketManager) {
       this.ticketManager = ticketManager;
       return this;
    }

    public NvCameraServiceConfig withNode(NVLocalDeviceNode node) {
        this.device = node;
        return this;
    }

    public NvCameraServiceConfig withServiceCallback(INvCameraServiceCallback serviceCallback) {
        this.serviceCallback = serviceCallback;
        return this;
    }

    public NvCameraServiceConfig withSSLSupport(boolean isAvailable) {
        this.supportSSL = isAvailable;
        return this;
    }

    public NvCameraServiceConfig withConnectionType(ENvCameraConnectionType type) {
        this.connectionType = type;
        return this;
    }

    public ENvCameraConnectionType getConnectionType() {
        return connectionType;
    }

    public NvCameraServiceConfig withTaskType(ENvCameraTaskType type) {
        this.taskType = type;
        return this;
    }

    public ENvCameraTaskType getTaskType() {
        return taskType;
    }

    public NvCameraServiceConfig withPlaybackType(PlaybackType type) {
        this.playbackType = type;
        return this;
    }

    public PlaybackType getPlaybackType() {
        return playbackType;
    }

    public NvCameraServiceConfig withMediaType(ENvConnectionMediaType type) {
        this.mediaType = type;
        return this;
    }

    public ENvConnectionMediaType getMediaType() {
        return mediaType;
    }

    public NvCameraServiceConfig withQuality(ENvMediaQuality value) {
        this.quality = value;
        return this;
    }

    public ENvMediaQuality getQuality() {
        return quality;
    }

    /**
     * With no ticket manager nothing is stored and both logged values stay UNKNOWN. The value is
     * read back after replaceCallType, so the log shows what the manager really holds next to the
     * requested type.
     */
    public NvCameraServiceConfig withCallType(final ENvRelayCallType type) {
        ENvRelayCallType prv = ENvRelayCallType.UNKNOWN;
        ENvRelayCallType now = ENvRelayCallType.UNKNOWN;
        if (this.ticketManager != null) {
            prv = ticketManager.getCallType();
            ticketManager.replaceCallType(type);
            now = ticketManager.getCallType();
        }
        LOG.debug("TicketManger(prv={}, new={}), desired:{}", prv, now, type);
        return this;
    }

    /**
     * Example: the ticket manager holds a call type that isValid rejects, so the type is derived
     * from taskType through ENvCameraTaskType.toCallType, stored back, and returned. With no
     * ticket manager, null goes to isValid, and the derived type is returned but not kept, because
     * withCallType has nowhere to store it.
     */
    public ENvRelayCallType getCallType() {
        ENvRelayCallType callType = (this.ticketManager == null ? null : this.ticketManager.getCallType());
        if (ENvRelayCallType.isValid(callType)) {
            return callType;
        }
        LOG.debug("convert from task:{}", taskType);
        callType = ENvCameraTaskType.toCallType(this.taskType);
        withCallType(callType);
        return callType;
    }

    /**
     * The window is one year from now: 365L * 24 * 60 * 60 * 1000 = 31,536,000,000 ms. The L
     * suffix keeps the product in long arithmetic, because as an int it would overflow at about
     * 2.1e9.
     */
    public NvCameraServiceConfig withLivePlayTime() {
        final long now = System.currentTimeMillis();
        final long start = now;
        final long end = now + 365L * 24 * 60 * 60 * 1000;
        return withPlayTime(start, end);
    }

    /**
     * Stores both bounds as given; nothing checks that start is before end.
     */
    public NvCameraServiceConfig withPlayTime(final long start, final long end) {
        return withStartTime(start).withEndTime(end);
    }

    public NvCameraServiceConfig withStartTime(final long startTime) {
        this.startTime = startTime;
        return this;
    }

    public NvCameraServiceConfig withEndTime(final long endTime) {
        this.endTime = endTime;
        return this;
    }

    public NvCameraServiceConfig withConfigPlugins(Set<ENvCameraPluginType> plugins) {
        this.configPlugins = plugins;
        return this;
    }

    /**
     * Unlike the other with-methods this returns void, so it cannot be chained.
     */
    public void withTypeAndLevel(Map<ENvMediaChannelMediaType, Integer> typeAndLevelMap) {
        this.typeAndLevel = typeAndLevelMap;
    }

    public Map<ENvMediaChannelMediaType, Integer> getTypeAndLevel() {
        return this.typeAndLevel;
    }

    /**
     * True only when the flag is set, the device reports online, and its sleep mode is off. A
     * false flag short-circuits before either device call is made.
     */
    public boolean isRunning() {
        return isRunning.get() && device.isOnline() && !(device.isSleepOn());
    }

    public NvCameraAuthManagerTpl getAuthManager() {
        return authManager;
    }

    @Deprecated
    public NVKeyManager getKeyManager() {
        return keyManager;
    }

    /**
     * Returns null when there is no key manager. Returns the account user name when
     * NvHttpUtils.alreadyLogin accepts the key manager, and the fixed "localUser" otherwise.
     */
    public String getUserName() {
        if (keyManager == null) {
            return null;
        }
        return NvHttpUtils.alreadyLogin(keyManager) ? keyManager.getUserName() : "localUser";
    }

    public NvTicketManager getTicketManager() {
        return ticketManager;
    }

    @Deprecated
    public void resetTicketManager() {
        if (this.ticketManager != null) {
            this.ticketManager.reset();
        }
    }

    public NVLocalDeviceNode getDevice() {
        return this.device;
    }

    public INvCameraServiceCallback getServiceCallback() {
        return serviceCallback;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean supportSSL() {
        return this.supportSSL;
    }

    /**
     * Falls back to UNKNOWN when no device node has been set.
     */
    public ENvNodeReachable getReachable() {
        if (device == null) {
            return ENvNodeReachable.UNKNOWN;
        }
        return device.getReachable();
    }
    
    public String getSerialNumber() {
        return device == null ? null : device.getSerialNumber();
    }

    /**
     * Wraps the device node's P2P server value through NvAddressPair.getInstance; a device must
     * have been set.
     */
    public NvAddressPair getP2PServer() {
        return NvAddressPair.getInstance(this.device.getP2PServer());
    }

    /**
     * Same as getP2PServer, but for the device node's relay server value.
     */
    public NvAddressPair getRelayServer() {
        return NvAddressPair.getInstance(this.device.getRelayServer());
    }

    public boolean isOnline() {
        return (device != null) && this.device.isOnline();
    }

    public boolean supportP2P() {
        return (device != null) && this.device.supportP2P();
    }

    public boolean supportRelay() {
        return (device != null) && this.device.supportRelay();
    }

    public boolean canReconnect() {
        return canReconnect;
    }

    public Set<ENvCameraPluginType> getConfigPlugins() {
        return configPlugins;
    }

    public NvCameraServiceConfig setRunning(final boolean running) {
        this.isRunning.set(running);
        return this;
    }

    public void setCanReconnect(final boolean value) {
        this.canReconnect = value;
    }

    public void setProvider(final String provider) {
        this.provider = provider;
    }

    public String getProvider() {
        return this.provider;
    }

    public boolean isCameraII() {
        if (device == null) return false;
        return NvCameraFirmwareUtils.isCameraII(device);
    }

    public boolean supportDoorBell() {
        if (device == null) return false;
        return device.supportDoorBell();
    }

    /**
     * True only when the device supports audio switching but not speaker volume control. For
     * example, a device that supports both gives false, and so does a missing device.
     */
    public boolean factoryResetVolume() {
        if (device == null) return false;
        boolean newS465 = device.supportAudioSwitch();
        boolean newV2 = device.supportSpeakerVolumeControl();
        return newS465 && !newV2;
    }
    
    /**
     * True when the device lacks flip support; false when there is no device.
     */
    public boolean factoryResetFlip() {
        if (device == null) return false;
        return !device.supportFlip();
    }

    /**
     * False without a ticket manager; otherwise NvTicketManager.isValid decides.
     */
    public boolean hasAnyTicket() {
        if (this.ticketManager == null) return false;
        return NvTicketManager.isValid(this.ticketManager);
    }

    public NvCameraServiceConfig supportPlayerV2(boolean support) {
        this.supportPlayerV2 = support;
        return this;
    }

    public boolean isPlayerV2Supported() {
        return this.supportPlayerV2;
    }

    public NvCameraServiceConfig supportRTSA(boolean support) {
        this.supportRTSA = support;
        return this;
    }

    public boolean isRTSASupported() {
        return this.supportRTSA;
    }

    /**
     * Without an auth manager it only logs and returns. Otherwise the current device node, which
     * may be null, is passed on to be updated.
     */
    public void updateDeviceInfo() {
        if (authManager == null) {
            LOG.error("ignore... authMgr:{}, device:{}", authManager == null ? "null" :"not null", device == null ? "N" : "Y");
            return;
        }
        authManager.updateDeviceInfo(device);
    }

    /**
     * Formats a presentation timestamp in the device's time zone, resolved through
     * NvTimeZoneUtils.getTimezoneCompat.
     */
    public String getTimeString(final long pts) {
        return NvDateTimeUtils.getPlayerTime(NvTimeZoneUtils.getTimezoneCompat(getDevice()), pts);
    }

    /**
     * Only a null reachability or BOTH_CLOUD_LOCAL becomes CLOUD; any other value, such as CLOUD,
     * is kept. For example, BOTH_CLOUD_LOCAL becomes CLOUD and triggers notifyChanged, while CLOUD
     * stays CLOUD and sends no notification.
     */
    public void disableLAN() {
        if (device == null) {
            LOG.warn("device null");
            return;
        }
        // The public field is read directly so the prior value stays available for the change
        // check and the log after the field may be overwritten.
        ENvNodeReachable reachable = device.reachable;
        if (reachable == null
                || reachable == ENvNodeReachable.BOTH_CLOUD_LOCAL) {
            device.reachable = ENvNodeReachable.CLOUD;
        }
        LOG.debug("device:{}, reachable:{}->{}", device.getSerialNumber(), reachable, device.reachable);
        // Listeners are notified only on a real change, so repeated calls do not trigger them
        // again.
        if (reachable != device.reachable) {
            device.notifyChanged();
        }
    }

    /**
     * Covers only the connection-related fields; the device appears through getCameraServiceInfo,
     * so a device must be set.
     */
    @Override
    public String toString() {
        return "NvCameraServiceConfig{" +
                ", device=" + device.getCameraServiceInfo() +
                ", connectionType=" + connectionType +
                ", taskType=" + taskType +
                ", mediaType=" + mediaType +
                ", playbackType=" + playbackType +
                ", supportSSL=" + supportSSL +
                ", supportPlayerV2=" + supportPlayerV2 +
                ", supportRTSA=" + supportRTSA +
                '}';
    }

}
