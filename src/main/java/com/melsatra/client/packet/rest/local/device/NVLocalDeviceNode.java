/*
 * Holds one camera or smart device as the client sees it, merging what is learned from the cloud
 * REST list, from LAN discovery and from IoT shadow updates into one object, and from that object
 * runs its camera streaming service. Each merge path copies only fields that the source actually
 * carries, usually ignoring empty strings, non-positive numbers and null boxed values, and then
 * moves the reachable state from CLOUD or LOCAL towards BOTH_CLOUD_LOCAL. After a merge, the
 * ability string is loaded into the shared ability helper, and nearly every supportXxx query reads
 * from that helper. Camera operations go through one lazily created service that shares the node's
 * config, and changes are pushed to a weakly held item listener and to a list of preference
 * listeners.
 */
package com.melsatra.client.packet.rest.local.device;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.camera.auth.ENvCameraAuthProvider;
import com.melsatra.client.packet.camera.auth.NvTicketManager;
import com.melsatra.client.packet.camera.cmd.ENvMediaQuality;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFi;
import com.melsatra.client.packet.camera.utils.NvCameraAbility;
import com.melsatra.client.packet.camera.utils.NvCameraFirmwareUtils;
import com.melsatra.client.packet.common.NvAddressPair;
import com.melsatra.client.packet.iot.metadata.NvIoTBaseMetaData;
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceExtStorage;
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceMotion;
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceNetStatus;
import com.melsatra.client.packet.iot.shadow.NvIoTDevicePower;
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowDocument;
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo;
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceSpeaker;
import com.melsatra.client.packet.iot.shadow.NvIoTProtocolVersion;
import com.melsatra.client.packet.iot.shadow.NvIoTSwitchCountDown;
import com.melsatra.client.packet.iot.shadow.NvIotDeviceAbility;
import com.melsatra.client.packet.iot.shadow.NvIotSmartLight;
import com.melsatra.client.service.camera.INvCameraServiceCallback;
import com.melsatra.client.service.camera.NvCameraServiceCenter;
import com.melsatra.client.service.camera.NvCameraServiceConfig;
import com.melsatra.client.service.camera.PlaybackType;
import com.melsatra.client.service.camera.auth.NvCameraAuthManagerTpl;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;
import com.melsatra.client.service.cloudstorage.INvCloudStorage;
import com.melsatra.client.service.rest.NVDeviceUpdater;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static com.melsatra.client.utils.StringUtils.isNullOrEmpty;

/**
 * Fields marked JsonIgnore are runtime state and are not serialized. The short JsonProperty names
 * below are the wire keys that Jackson reads and writes for the cloud and local device records.
 */
public class NVLocalDeviceNode {

    /**
     * The logger is keyed by the simple class name, so log lines show the bare class name rather
     * than the package path.
     */
    private static final Logger         LOG = LoggerFactory.getLogger(NVLocalDeviceNode.class.getSimpleName());

    /**
     * This config is created once in the constructor and then shared. getCameraService,
     * getCameraServiceConfig and the setters below change it in place, so the cached service sees
     * the same object.
     */
    @JsonIgnore
    private final NvCameraServiceConfig config;
    @JsonIgnore
    private NvCameraServiceCenter       service;

    /**
     * Held weakly so that this node does not keep a UI listener alive. It stays null until
     * setItemListener is called, and notifyChanged handles both the null holder and a cleared
     * reference.
     */
    @JsonIgnore
    private WeakReference<INvLocalDeviceNodeListener> itemListener = null;
    /**
     * Guarded by synchronizing on the list itself. Both add and remove reject null and duplicates,
     * which are checked with contains.
     */
    @JsonIgnore
    private final List<INvLocalDevicePreferenceListener> preferenceListeners = new ArrayList<>();

    /**
     * Starts as CLOUD and is moved by each assignFrom* method. supportP2P, supportRelay, isLAN and
     * the ability reload all read it.
     */
    @JsonIgnore
    public ENvNodeReachable reachable = ENvNodeReachable.CLOUD;
    /**
     * Only non-empty keys from LAN discovery or from the shadow ever replace this value, so an
     * empty report keeps the last key.
     */
    @JsonIgnore
    public String           localKey;
    @JsonIgnore
    private NVDeviceUpdater updater;
    @JsonIgnore
    private NvIoTSwitchCountDown switchCountDown;
    /**
     * This field has no JsonIgnore, so unlike the count-down and smart-light state it takes part
     * in serialization. assignFromIoT overwrites it with each shadow update, even when the update
     * holds null.
     */
    private String          switchTimer;
    @JsonIgnore
    private NvIotSmartLight smartLight;
    @JsonIgnore
    private String          cloudStorageCacheDir;
    @JsonIgnore
    private INvCloudStorage cloudStorage;
    @JsonIgnore
    public String           offlineToken;
    /**
     * Each shadow update that carries an LDC flag replaces this value. A shadow update without the
     * flag keeps the previous value.
     */
    public boolean          isLDCEnabled;

    @JsonProperty("ownerEmail")
    public String           ownerEmail;
    @JsonProperty("UID")
    public long             ownerID;
    public String           ownerNickname;
    @JsonProperty("UN")
    public String           ownerName;
    @JsonProperty("DID")
    public long             deviceID;
    @JsonProperty("DN")
    public String           deviceName;

    @JsonProperty("GroupID")
    public long             groupID;

    @JsonProperty("DA")
    public String           address;


    @JsonProperty("DSN")
    public String           serialNumber;
    @JsonProperty("KEY")
    public String           key;
    @JsonProperty("SA")
    public String           serverAddr;
    @JsonProperty("NF")
    public String           newestFirmware;
    @JsonProperty("CF")
    public String           currentFirmware;
    @JsonProperty("UR")
    public int              unread;
    @JsonProperty("FP")
    public boolean          flip;
    @JsonProperty("LT")
    public boolean          light;
    @JsonProperty("SD")
    public boolean          sdcard;
    @JsonProperty("WD")
    public String           wifiSSID;
    @JsonProperty("WL")
    public int              wifiSL;
    @JsonProperty("AY")
    public String           ability;
    @JsonProperty("OE")
    public boolean          online;
    @JsonProperty("WE")
    public String           webEndpoint;
    @JsonProperty("NS")
    public boolean          inNewServer;
    @JsonProperty("US")
    public int              upgradeState;
    @JsonProperty("AO")
    public boolean          audio;
    @JsonProperty("DB")
    public String           doorBellBucket;
    @JsonProperty("MB")
    public String           motionBucket;

    @JsonProperty("motionThumbnailBucket")
    public String           motionThumbnailBucket;

    @JsonProperty("CTV")
    public int              clientVersion;
    @JsonProperty("TZ")
    public String           timeZone;

    @JsonProperty("timezoneName")
    public String            timezoneName;

    @JsonProperty("AST")
    public boolean          autoSyncTime;
    @JsonProperty("FR")
    public boolean          fullRecordOn;
    @JsonProperty("CG")
    public boolean          charging;
    @JsonProperty("PP")
    public int              powerPercent;

    /**
     * These interface IPs and ports are private but still serialized through JsonProperty. They
     * are filled from the shadow net status, or by assignIPv4FromLocal when only one interface
     * type is supported.
     */
    @JsonProperty("ethIP")
    private String          ethIP;
    @JsonProperty("ethPort")
    private int             ethPort;
    @JsonProperty("wifiIP")
    private String          wifiIP;
    @JsonProperty("wifiPort")
    private int             wifiPort;
    @JsonProperty("wifiSignal")
    public int              wifiSignal;
    @JsonProperty("wifiNoise")
    public int              wifiNoise;

    @JsonProperty("region")
    public String           region;
    @JsonProperty("iotRegion")
    public String           iotRegion;
    @JsonProperty("iotEndpoint")
    public String           iotEndpoint;

    @JsonProperty("onIot")
    public boolean          onIot;

    public String           ethMacAddress;
    public String           wifiMacAddress;

    @JsonProperty("UPNP")
    public boolean          upnpEnabled;

    public boolean          rtsaAvailable;

    public boolean          sleepOn;

    public boolean          switchOn;

    @JsonProperty("SV")
    public int              speakerVolume;

    public int              lightBrightness;
    public boolean          isBuzzerRing;

    public boolean          humanDetectionEnabled;

    /**
     * Set only through setIsOwned, and newFirmwarePrepared uses it as a gate.
     */
    private boolean         isOwned;

    private int videoCodec;

    /**
     * Unlike most shadow fields, this drops back to 0 whenever a shadow update lacks external
     * storage state.
     */
    private int sdcardStatus = 0;

    /**
     * Stays true until the first merge from a remote or cloud source. That first merge is allowed
     * to set online; after it, IoT-capable nodes keep their own online value (see
     * assignFrom(NVLocalDeviceNode)).
     */
    private boolean         firstAssign = true;

    /**
     * Empty until syncAbility or assignFromIoT reloads it with this node's serial, ability and
     * reachable values. All capability queries delegate to it.
     */
    @JsonIgnore
    private NvCameraAbility abilityHelper;

    private long playbackStartTime;
    private long playbackUpdateTime;

    /**
     * Timestamp from the shadow metadata for external storage. It resets to 0 when a shadow update
     * has no such metadata, and the deprecated getExtStorageMountState reads it.
     */
    private long extStorageAvailableTs;

    private static final boolean DEBUGGABLE = false;
    /**
     * Fixed ability JSON that setAbilityForCamII and syncAbility force on devices whose firmware
     * isCameraII accepts, in place of any ability they report.
     */
    private static final String ABILITY_CAMERA_II = "{\"CN\": 1589943}";

    @JsonIgnore
    public String getTimezoneName() { return timezoneName; }
    /**
     * True if either the zone name or the raw timezone string is non-empty. getTimeZone tries
     * these in that order.
     */
    @JsonIgnore
    public boolean hasTimezoneSetting() { return !StringUtils.isNullOrEmpty(timezoneName) || !StringUtils.isNullOrEmpty(timeZone); }
    @JsonIgnore
    public void setTimezoneString(String tzString) { this.timeZone = tzString; }
    /**
     * An empty or null name is ignored, so once a name is stored it can only be replaced by
     * another non-empty name, never cleared through this setter.
     */
    @JsonIgnore
    public void setTimezoneName(String tzName) { timezoneName = StringUtils.isNullOrEmpty(tzName) ? timezoneName : tzName; }

    /**
     * Camera II firmware always uses the phone's default zone. Otherwise the zone name wins; note
     * that TimeZone.getTimeZone returns GMT rather than null for an unknown ID, so tz is null only
     * when the name is empty, and only then is the raw timezone string parsed.
     */
    @JsonIgnore
    public TimeZone getTimeZone() {
        if (NvCameraFirmwareUtils.isCameraII(this.currentFirmware))
            return TimeZone.getDefault();
        // Try to get instance by timezone name
        TimeZone tz = StringUtils.isNullOrEmpty(timezoneName) ? null : TimeZone.getTimeZone(timezoneName);
        // If not present, then try identify by timezone string
        return tz == null ? NvTimeZoneUtils.getTimezone(timeZone) : tz;
    }

    @JsonIgnore
    public boolean supportFullRecord() {
        return abilityHelper.canFullRecord();
    }

    /**
     * Needs both the capability and the user setting. For example, canFullRecord true with
     * fullRecordOn false returns false.
     */
    @JsonIgnore
    public boolean support7x24HPlayback() {
        return abilityHelper.canFullRecord() && fullRecordOn;
    }

    /**
     * Reports capability only, without current state. A device with TF card support but no card
     * inserted still returns true here, while canPlayback checks the actual sdcard flag.
     */
    @JsonIgnore
    public boolean supportPlayback() {
        return supportTFCard() || supportFullRecord();
    }

    @JsonIgnore
    public boolean isFullRecordOn() {
        return fullRecordOn;
    }

    /**
     * Because && binds tighter than ||, this reads as sdcard OR (full record supported AND full
     * record on). An inserted card alone is enough.
     */
    @JsonIgnore
    public boolean canPlayback() {
        return sdcard || supportFullRecord() && isFullRecordOn();
    }

    @JsonIgnore
    public int getSdcardStatus() {
        return sdcardStatus;
    }

    @Deprecated
    public void getExtStorageMountState() {
        if (!sdcard && extStorageAvailableTs != 0) {
            Math.abs(System.currentTimeMillis() / 1000 - extStorageAvailableTs);
        }
    }

    @JsonIgnore
    public boolean supportVersionIoT() {
        return ClientVersionUtils.supportIoT(this);
    }

    @JsonIgnore
    public boolean supportGLOSD() {
        return supportVersionIoT() || NvCameraFirmwareUtils.isCameraII(getCurrentFirmware()) || support3D();
    }

    public boolean supportSetStatusLight() {
        return abilityHelper.canSetStatusLight();
    }

    public boolean supportSetStartUpTone() {
        return abilityHelper.canSetStartUpTone();
    }

    public boolean supportSetNightVisionMode() {
        return abilityHelper.canSetNightVisionMode();
    }

    public boolean supportSleep() {
        return abilityHelper.canSleep();
    }

    public boolean supportTimerTrigger() { return abilityHelper.supportTimerTrigger(); }

    /**
     * Converts the raw upgradeState integer on each call. isUpgrading and isUpgradeFailed both go
     * through this parse.
     */
    @JsonIgnore
    public NVDeviceFirmwareUpgradeState getUpgradeState(){
        return NVDeviceFirmwareUpgradeState.parse(upgradeState);
    }

    @JsonIgnore
    public boolean isUpgrading(){
        return NVDeviceFirmwareUpgradeState.isUpgrading(getUpgradeState());
    }

    @JsonIgnore
    public boolean isUpgradeFailed(){
        return NVDeviceFirmwareUpgradeState.isFailed(getUpgradeState());
    }

    @JsonIgnore
    public String getCurrentFirmware() {
        return currentFirmware;
    }

    @JsonIgnore
    public String getNewestFirmware() {
        return newestFirmware;
    }

    /**
     * Every merge path calls this with the incoming firmware. Which value survives is decided by
     * StringUtils.preferNotNull, with the stored value passed first and the incoming value second.
     */
    @JsonIgnore
    public void setCurrentFirmware(String firmware) {
        currentFirmware = StringUtils.preferNotNull(currentFirmware, firmware);
    }

    @JsonIgnore
    public String getShortFirmware() {
        // The 4-character short form is what hasNewFirmwareVersion compares.
        return StringUtils.getShortString(currentFirmware, 4);
    }

    /**
     * "0000" is passed to preferNotNull together with the shortened newest version, so that the
     * comparison in hasNewFirmwareVersion has a default when the newest firmware is missing.
     */
    @JsonIgnore
    public String getShortNewestFirmware() {
        return StringUtils.preferNotNull("0000", StringUtils.getShortString(newestFirmware, 4));
    }

    @JsonIgnore
    public void setHumanDetectionEnabled(boolean on) {
        humanDetectionEnabled = on;
    }

    /**
     * Merges a node and decides whether this node should become BOTH_CLOUD_LOCAL. For example, if
     * this node is CLOUD and the source is LOCAL, valid becomes true, assignFromLocal copies the
     * LAN fields, and the node ends up BOTH_CLOUD_LOCAL. If the source's reachable is null,
     * nothing is copied and reachable is left unchanged.
     */
    @JsonIgnore
    public NVLocalDeviceNode assignFromAny(NVLocalDeviceNode node, boolean reassignReachable) {
        boolean valid      = false;
        boolean needAssignLocal  = false;
        boolean needAssignRemote = false;

        if(node.reachable != null) {
            switch (node.reachable) {
            case CLOUD:
                // With reassignReachable set, the source's CLOUD state and UPnP flag replace this
                // node's own. valid stays false, so the node is not promoted to BOTH here.
                if(reassignReachable) {
                    this.upnpEnabled = node.upnpEnabled;
                    this.reachable = node.reachable;
                }
                else {
                    // When this node was already seen on the LAN, or is reachable through UPnP, a
                    // cloud report means both paths work.
                    valid = ENvNodeReachable.LOCAL == this.reachable || this.upnpEnabled;
                }
                needAssignRemote = true;
                break;
            case LOCAL:
                needAssignLocal = true;
                // A LAN sighting of a node already known from the cloud means both paths work.
                valid = ENvNodeReachable.CLOUD == this.reachable;
                break;
            case BOTH_CLOUD_LOCAL:
                valid = true;
                needAssignLocal = true;
                needAssignRemote = true;
                break;
            default:
                break;
            }

            // Merging a node into itself is skipped, since the copy would only reassign fields to
            // their own values. The reachable promotion below still applies.
            if (this != node) {
                if (needAssignLocal) {
                    this.assignFromLocal(node);
                }
                if (needAssignRemote) {
                    this.assignFromRemote(node);
                }
            }
        }
        // Reachable through both the LAN and the cloud
        if (valid) this.reachable = ENvNodeReachable.BOTH_CLOUD_LOCAL;

        return this;
    }

    @JsonIgnore
    public void assignFromRemote(NVLocalDeviceNode node){
        this.assignFromRemote(node, false);
    }

    /**
     * Merges a cloud or remote node. Ids and counts are replaced only when the new value is > 0,
     * strings only when non-empty, and online, autoSyncTime, fullRecordOn, charging, upgradeState,
     * onIot and rtsaAvailable are always replaced. With notify set, the item listener is told
     * after the ability has been reloaded.
     */
    @JsonIgnore
    public void assignFromRemote(NVLocalDeviceNode node, boolean notify){
        // This runs first and may rewrite the source node's ability to the Camera II constant, so
        // the ability copied further down already holds the forced value.
        setAbilityForCamII(node);
        deviceID            = node.deviceID <= 0               ? deviceID : node.deviceID;
        groupID             = node.groupID  <= 0               ? groupID  : node.groupID;
        deviceName          = isNullOrEmpty(node.deviceName )  ? deviceName     : node.deviceName  ;
        ownerID             = node.ownerID  <= 0               ? ownerID  : node.ownerID;
        ownerName           = isNullOrEmpty(node.ownerName  )  ? ownerName     : node.ownerName   ;
        ownerEmail          = isNullOrEmpty(node.ownerEmail)   ? ownerEmail: node.ownerEmail;
        online              = node.online;

        serverAddr          = isNullOrEmpty(node.serverAddr )  ? serverAddr     : node.serverAddr  ;
        key                 = isNullOrEmpty(node.key        )  ? key            : node.key         ;
        newestFirmware      = isNullOrEmpty(node.newestFirmware)  ? newestFirmware  : node.newestFirmware  ;
        setCurrentFirmware(node.currentFirmware);
        // A reported unread count of 0 leaves the previous count unchanged, because only positive
        // values replace it.
        unread              = node.unread <=0              ? unread   : node.unread;
        webEndpoint         = isNullOrEmpty(node.webEndpoint)  ? webEndpoint: node.webEndpoint;
        timeZone            = isNullOrEmpty(node.timeZone   )  ? timeZone:node.timeZone;
        autoSyncTime        = node.autoSyncTime;
        clientVersion       = node.clientVersion <= 0          ? clientVersion : node.clientVersion;
        fullRecordOn        = node.fullRecordOn;
        charging            = node.charging;
        // A reported 0 percent is treated as no data and leaves the previous battery level.
        powerPercent        = node.powerPercent <= 0           ? powerPercent: node.powerPercent;
        // Any node merged from a remote source is marked as being on the new server, whatever the
        // source says.
        inNewServer         = true ;
        upgradeState        = node.upgradeState;
        wifiSSID            = isNullOrEmpty(node.wifiSSID   )  ? wifiSSID: node.wifiSSID;
        doorBellBucket      = isNullOrEmpty(node.doorBellBucket) ? doorBellBucket:node.doorBellBucket;
        motionBucket        = isNullOrEmpty(node.motionBucket  ) ? motionBucket :node.motionBucket;
        motionThumbnailBucket  = isNullOrEmpty(node.motionThumbnailBucket  ) ? motionThumbnailBucket :node.motionThumbnailBucket;
        region              = isNullOrEmpty(node.region)       ? region:node.region;
        iotRegion           = isNullOrEmpty(node.iotRegion)    ? iotRegion:node.iotRegion;
        webEndpoint         = isNullOrEmpty(node.webEndpoint)  ? webEndpoint: node.webEndpoint;
        iotEndpoint         = isNullOrEmpty(node.iotEndpoint)  ? iotEndpoint: node.iotEndpoint;
        onIot               = node.onIot;
        rtsaAvailable       = node.rtsaAvailable;
        ability             = isNullOrEmpty(node.ability     )? ability: node.ability;

        // Cloud data reaching a node that was LAN-only makes it reachable both ways. A CLOUD,
        // BOTH_CLOUD_LOCAL or UNKNOWN node keeps its state.
        if (reachable == null) reachable = ENvNodeReachable.CLOUD;
        else if (ENvNodeReachable.LOCAL == reachable) reachable = ENvNodeReachable.BOTH_CLOUD_LOCAL;

        // This must run after the ability and firmware fields are copied so that the helper loads
        // the merged values.
        syncAbility();

        if (notify) {
            notifyChanged();
        }
    }

    @JsonIgnore
    public NVLocalDeviceNode assignFrom(NVDevice device) {
        return this.assignFrom(device, false);
    }

    /**
     * Same merge rules as assignFromRemote, but the source is a cloud device record. online is
     * forced to true and MAC addresses are taken through setters that ignore empty values.
     */
    public NVLocalDeviceNode assignFrom(NVDevice d, boolean notify) {
        setAbilityForCamII(d);

        deviceID            = d.deviceID            <= 0                ? deviceID      : d.deviceID        ;
        groupID             = d.groupId             <= 0                ? groupID       : d.groupId         ;
        deviceName          = isNullOrEmpty(d.deviceName )              ? deviceName    : d.deviceName      ;
        ownerID             = d.ownerID             <= 0                ? ownerID       : d.ownerID         ;
        ownerName           = isNullOrEmpty(d.ownerName  )              ? ownerName:d.ownerName;
        ownerEmail          = isNullOrEmpty(d.ownerEmail)               ? ownerEmail:d.ownerEmail;
        serverAddr          = isNullOrEmpty(d.serverAddr )              ? serverAddr    : d.serverAddr      ;
        newestFirmware      = isNullOrEmpty(d.newestFirmware)           ? newestFirmware: d.newestFirmware  ;
        setCurrentFirmware(d.currentFirmware);
        webEndpoint         = isNullOrEmpty(d.webEndpoint)              ? webEndpoint   : d.webEndpoint     ;
        // Unlike the other strings, the nickname is copied without a check, so a null nickname in
        // the record clears the stored one.
        ownerNickname       = d.ownerNickname;
        timeZone            = isNullOrEmpty(d.timezone  )               ? timeZone:d.timezone;
        // A device that appears in the cloud list is marked online here no matter what its live
        // state is. Shadow updates correct this later.
        online              = true;
        inNewServer         = true;
        doorBellBucket      = isNullOrEmpty(d.doorBellBucket)           ? doorBellBucket : d.doorBellBucket ;
        motionBucket        = isNullOrEmpty(d.motionBucket  )           ? motionBucket   : d.motionBucket   ;
        motionThumbnailBucket  = isNullOrEmpty(d.motionThumbnailBucket  )           ? motionThumbnailBucket   : d.motionThumbnailBucket;
        region              = isNullOrEmpty(d.region)                   ? region:d.region;
        iotRegion           = isNullOrEmpty(d.iotRegion)                ? iotRegion:d.iotRegion;
        webEndpoint         = isNullOrEmpty(d.webEndpoint)              ? webEndpoint: d.webEndpoint;
        iotEndpoint         = isNullOrEmpty(d.iotEndpoint)              ? iotEndpoint: d.iotEndpoint;
        onIot               = d.onIot;
        this.setLANMac(d.ethMacAddress);
        this.setWLANMac(d.wifiMacAddress);
        rtsaAvailable       = d.rtsaAvailable;

        ability             = isNullOrEmpty(d.ability   )              ? ability: d.ability;

        // Same promotion as for remote nodes: null becomes CLOUD, and LOCAL becomes
        // BOTH_CLOUD_LOCAL.
        if (reachable == null) reachable = ENvNodeReachable.CLOUD;
        else if (ENvNodeReachable.LOCAL == reachable) reachable = ENvNodeReachable.BOTH_CLOUD_LOCAL;
        syncAbility();

        if (notify) notifyChanged();

        return this;
    }

    /**
     * Merges a node found on the LAN: serial, local key, address, and the flip, light and sdcard
     * flags, which are always replaced. It also marks the node online and moves it to LOCAL, or
     * from CLOUD to BOTH_CLOUD_LOCAL.
     */
    @JsonIgnore
    public void assignFromLocal(NVLocalDeviceNode node){
        setAbilityForCamII(node);
        serialNumber    =  isNullOrEmpty(node.serialNumber )       ? serialNumber  : node.serialNumber         ;
        setCurrentFirmware(node.currentFirmware);

        localKey        =  isNullOrEmpty(node.localKey     )       ? localKey      : node.localKey             ;
        address         =  isNullOrEmpty(node.address      )       ? address       : node.address             ;

        flip            =  node.flip                                                                           ;
        light           =  node.light                                                                          ;
        sdcard          =  node.sdcard                                                                         ;
        wifiSSID        =  isNullOrEmpty(node.wifiSSID   )         ? wifiSSID: node.wifiSSID;
        // Non-positive Wi-Fi levels are ignored, so a missing level in the local data does not
        // wipe a known value.
        wifiSL          =  node.wifiSL <= 0                        ? wifiSL : node.wifiSL;
        ability         =  isNullOrEmpty(node.ability   )          ? ability: node.ability;

        if (reachable == null) reachable = ENvNodeReachable.LOCAL;
        else if (ENvNodeReachable.CLOUD == reachable) reachable = ENvNodeReachable.BOTH_CLOUD_LOCAL;

        online = true;
        syncAbility();
        // Must come after syncAbility because it decides between the Wi-Fi and Ethernet fields
        // using supportWiFi and supportEth, which read the freshly loaded ability helper.
        assignIPv4FromLocal();
    }

    /**
     * Takes the host part of the local address and stores it as the Wi-Fi or the Ethernet IP. If
     * the address does not parse, nothing changes.
     */
    private void assignIPv4FromLocal() {
        if(!isNullOrEmpty(address)){
            NvAddressPair addressPair = new NvAddressPair();
            if(addressPair.parse(address)){
                String ip =  addressPair.host;
                boolean wlan = supportWiFi();
                boolean eth  = supportEth();
                // The IP is stored only when exactly one interface type is supported. A device
                // with both or neither leaves wifiIP and ethIP untouched, because it is unknown
                // which interface the address belongs to.
                if(wlan && !eth){
                    wifiIP = ip;
                    LOG.debug("{}: wifiIP:{}", serialNumber, ip);
                }
                if(!wlan && eth) {
                    ethIP = ip;
                    LOG.debug("{}: ethIP:{}", serialNumber, ip);
                }
            }
        }
    }

    /**
     * Applies an IoT shadow report. Every boxed field that is null in the report keeps its
     * previous value. The return value tells the caller whether a change worth notifying happened:
     * online, ability, sleep, switch, sdcard, upgrade state or video codec. Changes to flip,
     * light, network or power alone return false.
     */
    @JsonIgnore
    public boolean assignFromIoT(NvIoTDeviceShadowInfo state) {
        boolean needNotify = false;
        // With no shadow at all, online is inferred from reachability: any non-null state other
        // than CLOUD counts as online. true is returned so that the caller always notifies.
        if(null == state){
            online = reachable != null && reachable != ENvNodeReachable.CLOUD;
            return true;
        }
        inNewServer = true;

        // All shadow values are read into locals first, so the assignments below can keep old
        // values wherever a value is null.
        final NvIoTDeviceMotion motionState          = state.getMotion();
        final NvIoTDeviceExtStorage extStorageState = state.getExtStorage();
        Boolean flip_                         = state.isFlip();
        Boolean light_                        = state.isLight();
        Boolean existExtStorage               = state.isExtStorageAvailable();
        Boolean newSwitchOn                   = state.isSwitchOn();
        Boolean newSleepOn                    = state.isSleep();
        Boolean newLDCOn                      = state.isLDCEnabled();
        Boolean humanDetectionEnableNullable  = motionState == null ? null : motionState.isHumanDetectionEnabled();
        Integer newUpgradeState               = state.getUpgradeState();
        String key                            = state.getLocalKey();
        String newVersion                     = state.getRomVersion();
        NvIoTBaseMetaData extMetaData         = state.getMetaData()   == null ? null : state.getMetaData().getExtStorageAvailable();
        Integer newVideoCodec                 = state.getVideoCodec();
        Boolean fullRecordOnNullable          = state.isFullRecordOn();

        flip            = flip_          == null ? flip : flip_;
        light           = light_         == null ? light: light_;
        isLDCEnabled    = newLDCOn       == null ? isLDCEnabled : newLDCOn;
        // The storage timestamp falls back to 0, not to the old value, when the metadata is
        // absent.
        extStorageAvailableTs = extMetaData == null ? 0 : extMetaData.getTimestamp();
        localKey        = isNullOrEmpty(key)    ? localKey             : key;
        setCurrentFirmware(newVersion);
        setHumanDetectionEnabled(humanDetectionEnableNullable == null ? humanDetectionEnabled: humanDetectionEnableNullable );
        // The pattern `a != (a = x)` compares the old value with the new one while assigning it,
        // because Java evaluates the left operand first. For example, sdcard false with
        // existExtStorage TRUE evaluates to false != true, so sdcardChanged is true and sdcard
        // becomes true.
        boolean upgradeStateChanged = upgradeState != (upgradeState = newUpgradeState == null ? upgradeState : newUpgradeState);
        boolean sdcardChanged = sdcard != (sdcard              = existExtStorage == null ? sdcard : existExtStorage);
        sdcardStatus                     = extStorageState == null ? 0 : extStorageState.getStatus();
        boolean switchOnChanged = switchOn != (switchOn        = newSwitchOn == null ? switchOn : newSwitchOn);
        boolean sleepOnChanged = sleepOn != (sleepOn = newSleepOn == null ? sleepOn : newSleepOn);
        boolean videoCodecChanged = videoCodec != (videoCodec = newVideoCodec == null ? videoCodec : newVideoCodec);

        NvIoTDeviceNetStatus netStatus = state.getNetStatus();
        if(netStatus != null){
            String _wifiSSID    = netStatus.getWifiSsid();
            String _wifiIP      = netStatus.getWifiIp();
            Integer _wifiPort   = netStatus.getWifiPort();
            Integer _wifiSignal = netStatus.getWifiSignalStrength();
            Integer _wifiNoise  = netStatus.getWifiNoiseStrength();
            String _ethIP       = netStatus.getEthIp();
            Integer _ethPort    = netStatus.getEthPort();

            wifiSSID   = isNullOrEmpty(_wifiSSID)   ? wifiSSID   : _wifiSSID;
            wifiIP     = isNullOrEmpty(_wifiIP  )   ? wifiIP     : _wifiIP;

            wifiPort   = _wifiPort == null ? wifiPort : _wifiPort;
            wifiSignal = _wifiSignal == null ? wifiSignal : _wifiSignal;
            wifiNoise  = _wifiNoise  == null ? wifiNoise  : _wifiNoise;
            ethIP      = isNullOrEmpty(_ethIP)      ? ethIP : _ethIP;
            ethPort    = _ethPort == null ? ethPort : _ethPort;
        }

        Integer brightness = state.getLightBrightness();
        lightBrightness = brightness == null ? lightBrightness : brightness;

        Boolean ringBuzzer = state.isBuzzerRing();
        isBuzzerRing = ringBuzzer == null ? isBuzzerRing : ringBuzzer;

        NvIoTDevicePower power = state.getPower();
        if(power != null){
            Integer newPowerPercent = power.getPercent();
            Boolean newCharging = power.isCharging();

            powerPercent = newPowerPercent == null ? powerPercent : newPowerPercent;
            charging = newCharging == null ? charging : newCharging;
        }

        fullRecordOn = fullRecordOnNullable == null ? fullRecordOn : fullRecordOnNullable;

        NvIoTDeviceSpeaker speaker = state.getSpeaker();
        if(speaker != null){
            Integer volume = speaker.getVolume();
            speakerVolume = volume == null ? speakerVolume : volume;
        }

        Boolean newOnline = state.isConnected();
        boolean onlineChanged = online != (online = newOnline == null ? online : newOnline);

        // When reachable is still null, it becomes CLOUD if online and UNKNOWN otherwise. A
        // LAN-visible node becomes BOTH_CLOUD_LOCAL, and every other state, including UNKNOWN,
        // becomes CLOUD because the shadow itself arrived through the cloud.
        if (reachable == null) reachable = online ? ENvNodeReachable.CLOUD : ENvNodeReachable.UNKNOWN;
        else {
            switch (reachable) {
            case LOCAL:
            case BOTH_CLOUD_LOCAL:
                reachable = ENvNodeReachable.BOTH_CLOUD_LOCAL;
                break;
            default:
                reachable = ENvNodeReachable.CLOUD;
                break;
            }
        }

        String tranUPNP = state.getTranUPNP();
        if (!StringUtils.isNullOrEmpty(tranUPNP) && !"0.0.0.0:0".equals(tranUPNP)
                && reachable != ENvNodeReachable.BOTH_CLOUD_LOCAL){
            upnpEnabled = true;
            address = tranUPNP;
            reachable = ENvNodeReachable.BOTH_CLOUD_LOCAL;
        }

        NvIoTProtocolVersion protocolVersion = state.getProtocolVersion();
        if(protocolVersion != null){
            Integer newClientVersion = protocolVersion.getClient();
            clientVersion = newClientVersion == null ? clientVersion : newClientVersion;
        }

        // The ability object is serialized back into the JSON string field. If that throws, the
        // error is logged and the old string stays.
        NvIotDeviceAbility newAbility = state.getAbility();
        if(newAbility != null){
            try {
                ability = newAbility.writeToTarget().toString();
            } catch (JSONException e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        }

        // The helper is reloaded from the ability object, which may be null, and the reachable
        // state computed above. It reports whether the capabilities changed.
        boolean abilityChanged = abilityHelper.reload(serialNumber, newAbility, reachable);

        // The count-down, switch timer and smart-light state are replaced on every shadow update,
        // so a report without them clears them to null.
        switchCountDown = state.getSwitchCountDown();

        switchTimer = state.getSwitchTimer();
        this.smartLight = state.getSmartLight();

        needNotify = onlineChanged || abilityChanged || sleepOnChanged || switchOnChanged || sdcardChanged || upgradeStateChanged || videoCodecChanged;
        if(needNotify)
            LOG.debug("shadow-state-changed: sn:{}, online:{}, abi:{}, sleep:{}, switch:{}, sdcard:{}, upgrade:{}", serialNumber, onlineChanged, abilityChanged, sleepOnChanged, switchOnChanged, sdcardChanged, upgradeStateChanged);
        return needNotify;
    }

    /**
     * A synchronized entry point for live updates. It delegates to assignFrom and returns this so
     * that calls can be chained.
     */
    public synchronized NVLocalDeviceNode assignLiveInfo(NVLocalDeviceNode node) {
        this.assignFrom(node);
        return this;
    }

    /**
     * Synchronized merge that chooses the local and remote copy paths from the source's reachable.
     * Any exception, including the NullPointerException that a null reachable causes in the
     * switch, is logged and ends the merge, which can leave fields partly copied.
     */
    public synchronized void assignFrom(NVLocalDeviceNode node) {
        if (    node == null)
            return;

        try {
            boolean     needAssignLocal  = false;
            boolean     needAssignRemote = false;

            // CLOUD copies only the remote fields and LOCAL only the LAN fields. BOTH_CLOUD_LOCAL
            // copies both, with the local copy first, and UNKNOWN copies nothing.
            switch (node.reachable) {
            case CLOUD:
                needAssignRemote = true;
                break;
            case LOCAL:
                needAssignLocal = true;
                break;
            case BOTH_CLOUD_LOCAL:
                needAssignLocal  = true;
                needAssignRemote = true;
                break;
            default:
                break;
            }

            if (needAssignLocal) this.assignFromLocal(node);
            if (needAssignRemote) {
                // online is saved before the remote copy, because assignFromRemote always
                // overwrites it with the source's value.
                boolean tempOnline = isOnline();
                this.assignFromRemote(node);
                // Only the first remote merge may set online. Later merges into an IoT-capable
                // node restore the saved value, so online then changes only through the shadow
                // updates in assignFromIoT.
                if (!firstAssign && supportVersionIoT()) online = tempOnline;
                firstAssign = false;
            }
        }
        catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * Delivers the whole node to the item listener. If no listener was ever set, or the weak
     * reference has been cleared, it logs a warning and returns without an error.
     */
    @JsonIgnore
    public void notifyChanged() {
        if (itemListener == null) {
            LOG.warn("itemListener: null, sn:{}, name:{}", serialNumber, deviceName);
            return;
        }
        INvLocalDeviceNodeListener nodeListener = this.itemListener.get();
        if(nodeListener == null){
            LOG.warn("nodeListener nil!");
            return ;
        }

        nodeListener.onDeviceNodeUpdated(this);
    }

    /**
     * The list lock is held while the callbacks run. A listener that adds or removes preference
     * listeners from inside onDeviceShadowUpdated on this thread would change the list during
     * iteration and cause a ConcurrentModificationException.
     */
    @JsonIgnore
    public void notifyShadowChanged(NvIoTDeviceShadowDocument shadowDocument){
        synchronized (this.preferenceListeners){
            for (INvLocalDevicePreferenceListener listener: preferenceListeners) {
                if(listener != null)
                    listener.onDeviceShadowUpdated(this, shadowDocument);
            }
        }
    }

    /**
     * Forces the Camera II ability on a source object before it is merged, and so changes the
     * caller's object. A node is checked through its own isCameraII overload, a device record by
     * its firmware string, and any other type is ignored.
     */
    @JsonIgnore
    private void setAbilityForCamII(Object object){
        if(object == null)
            return;
        if(object instanceof NVLocalDeviceNode) {
            NVLocalDeviceNode node = (NVLocalDeviceNode) object;
            if (NvCameraFirmwareUtils.isCameraII(node))
                node.ability = ABILITY_CAMERA_II;
        }
        else if(object instanceof NVDevice){
            NVDevice device = (NVDevice) object;
            if(NvCameraFirmwareUtils.isCameraII(device.currentFirmware)){
                device.ability = ABILITY_CAMERA_II;
            }
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    // getters and setters
    /////////////////////////////////////////////////////////////////////////////////////////////////

    public NVLocalDeviceNode() {
        // The key manager is read once here. getCameraService checks for a newer one each time it
        // is called. The ability helper starts empty, so capability queries reflect no device data
        // until syncAbility or a shadow update loads it.
        NVKeyManager keyManager = NVRestFactory.getKeyManager();
        config = new NvCameraServiceConfig().withKeyManager(keyManager).withNode(this);
        abilityHelper = new NvCameraAbility();
    }

    @JsonIgnore
    public void setReachable(ENvNodeReachable reachable) { this.reachable = reachable; }

    @JsonIgnore
    public ENvNodeReachable getReachable(){ return reachable;}

    @JsonIgnore
    public String getSerialNumber() { return serialNumber; }

    @JsonIgnore
    public String getP2PServer() { return address; }

    @JsonIgnore
    public String getRelayServer() { return serverAddr; }

    @JsonIgnore
    public String getRelayKey() { return key; }

    @JsonIgnore
    public String getRegion() { return region; }

    /**
     * Falls back to the general region when no IoT region is stored.
     */
    @JsonIgnore
    public String getIoTRegion() { return isNullOrEmpty(iotRegion) ? region : iotRegion; }

    @JsonIgnore
    public String getWebEndpoint() { return webEndpoint; }

    @JsonIgnore
    public String getIotEndpoint() { return iotEndpoint; }

    @JsonIgnore
    public long getDeviceID() { return deviceID; }

    @JsonIgnore
    public long getGroupID() { return groupID; }

    @JsonIgnore
    public String getDeviceName() { return deviceName; }

    /**
     * Empty or null names are returned as they are, which avoids calling toLowerCase on null.
     * Other names are lowercased.
     */
    @JsonIgnore
    public String getOwnerName() { return isNullOrEmpty(ownerName) ? ownerName : ownerName.toLowerCase(); }

    @JsonIgnore
    public String getVisibleOwnerName() { return isNullOrEmpty(ownerEmail) ? getOwnerName() : ownerEmail.toLowerCase(); }

    @JsonIgnore
    public String getLANMac(){ return ethMacAddress;}

    @JsonIgnore
    public NVLocalDeviceNode setLANMac(String lanMac){
        this.ethMacAddress = StringUtils.isNullOrEmpty(lanMac) ? this.ethMacAddress : lanMac;
        return this;
    }

    @JsonIgnore
    public NVLocalDeviceNode setWLANMac(String wlanMac){
        this.wifiMacAddress = StringUtils.isNullOrEmpty(wlanMac) ? this.wifiMacAddress : wlanMac;
        return this;
    }

    @JsonIgnore
    public String getLANIPv4(){ return ethIP; }

    @JsonIgnore
    public String getWLANMac(){ return wifiMacAddress;}

    @JsonIgnore
    public String getWLANIPv4(){ return wifiIP; }

    /**
     * True when some supported interface has a MAC address stored.
     */
    @JsonIgnore
    public boolean isMACValid() {
        // A MAC on an interface the ability does not list is ignored. For example, with Ethernet
        // unsupported, a stored LAN MAC alone returns false.
        boolean result = false;
        boolean lanValid = supportEth() && !StringUtils.isNullOrEmpty(getLANMac());
        boolean wlanValid = supportWiFi() && !StringUtils.isNullOrEmpty(getWLANMac());
        if (lanValid || wlanValid) result = true;
        return result;
    }

    @JsonIgnore
    public String getDoorBellBucket() { return doorBellBucket; }

    @JsonIgnore
    public String getMotionBucket() { return motionBucket; }

    /**
     * When no thumbnail bucket is stored, the name is derived from the motion bucket. For example,
     * "mb1" gives "mb1-thumbnail", and a null motion bucket gives "null-thumbnail", because
     * String.format prints null as text.
     */
    @JsonIgnore
    public String getMotionThumbnailBucket() {
        return StringUtils.isNullOrEmpty(motionThumbnailBucket)
                ? String.format("%s-thumbnail", getMotionBucket())
                : motionThumbnailBucket;
    }

    @JsonIgnore
    public long getOwnerID() { return ownerID; }

    @JsonIgnore
    public int getProtocolVersion() { return clientVersion; }

    @JsonIgnore
    public String getLocalKey() { return localKey; }

    /**
     * Direct connection depends on LAN reachability alone. Unlike supportRelay, it does not check
     * the online flag.
     */
    @JsonIgnore
    public boolean supportP2P() { return ENvNodeReachable.LOCAL == reachable || ENvNodeReachable.BOTH_CLOUD_LOCAL == reachable; }

    /**
     * All three must hold: the device reports RTSA, the protocol version supports play v2, and the
     * ability lists RTSA.
     */
    @JsonIgnore
    public boolean supportRTSA(){ return rtsaAvailable && supportPlayV2() && abilityHelper.supportRTSA(); }

    @JsonIgnore
    public boolean supportPlayV2() { return ClientVersionUtils.supportPlayV2(clientVersion); }

    /**
     * Relay needs a cloud path (CLOUD or BOTH_CLOUD_LOCAL) and the node to be online.
     */
    @JsonIgnore
    public boolean supportRelay() { return this.online && (ENvNodeReachable.CLOUD == reachable || ENvNodeReachable.BOTH_CLOUD_LOCAL == reachable); }

    @JsonIgnore
    public boolean isOnline() { return online; }

    @JsonIgnore
    public boolean isSleepOn() { return sleepOn; }

    @JsonIgnore
    public void setOnline(boolean on) { this.online = on;}

    @JsonIgnore
    public boolean isLAN() { return ENvNodeReachable.LOCAL == reachable; }

    /**
     * Replaces the previous listener. Because only a weak reference is stored, the caller must
     * keep its own strong reference or notifications stop once the listener is collected.
     */
    @JsonIgnore
    public void setItemListener(INvLocalDeviceNodeListener listener) {
        this.itemListener = new WeakReference<>(listener);
    }

    @JsonIgnore
    public void addPreferenceListeners(INvLocalDevicePreferenceListener prefListener){
        synchronized (preferenceListeners){
            if(prefListener != null && !preferenceListeners.contains(prefListener)){
                preferenceListeners.add(prefListener);
            }
            else{
                LOG.info("listener: {}", prefListener != null ? "already exist!" : "null");
            }
        }
    }

    @JsonIgnore
    public void removePreferenceListeners(INvLocalDevicePreferenceListener prefListener){
        synchronized (preferenceListeners){
            if(prefListener != null && preferenceListeners.contains(prefListener)){
                preferenceListeners.remove(prefListener);
            }
            else{
                LOG.info("listener: {}", prefListener != null ? "not exist!" : "null");
            }
        }
    }

    /**
     * Serialized as a JSON property, so this diagnostic text appears in the node's JSON output.
     * The score is computed from the current signal and noise.
     */
    @JsonProperty
    public String getNetStatus() {
        int score = NvCameraPluginParamWiFi.getScoreBySignalAndNoise(wifiSignal, wifiNoise);
        return String.format("wifi: ssid:%s, ip:%s, port:%s, signal:%d, noise:%d, score:%d;\n eth: ip:%s, port:%d", wifiSSID, wifiIP, wifiPort, wifiSignal, wifiNoise, score, ethIP, ethPort);
    }

    /**
     * Both firmware strings must be present. The 4-character forms are compared with
     * String.compareTo, which is lexicographic, so "1203" sorts below "1210" and reports an
     * update.
     */
    @JsonIgnore
    public boolean hasNewFirmwareVersion(){
        return !StringUtils.isNullOrEmpty(currentFirmware)
                && !StringUtils.isNullOrEmpty(newestFirmware)
                && this.getShortFirmware().compareTo(this.getShortNewestFirmware()) < 0;
    }

    /**
     * An upgrade is offered only to owners, on IoT-capable protocol versions, when a newer version
     * exists.
     */
    @JsonIgnore
    public boolean newFirmwarePrepared(){
        return isOwned() && supportVersionIoT() && hasNewFirmwareVersion();
    }

    @JsonIgnore
    public void setIsOwned(boolean isOwned){
        this.isOwned = isOwned;
    }

    @JsonIgnore
    public boolean isOwned(){
        return isOwned;
    }

    @JsonIgnore
    public boolean isTFCardOn(){ return sdcard; }

    @JsonIgnore
    public boolean supportVideo() { return abilityHelper.supportVideo(); }

    @JsonIgnore
    public boolean supportTFCard() { return abilityHelper.supportTFCard(); }

    @JsonIgnore
    public boolean supportAudioSwitch() { return abilityHelper.canAudioOpen(); }

    @JsonIgnore
    public boolean supportNonIPCVolumeControl() { return abilityHelper.canVolumeSet(); }

    @JsonIgnore
    public boolean supportIPCVolumeControl() { return abilityHelper.canIPCSpeakerVolumeSet(); }

    @JsonIgnore
    public boolean supportSpeakerVolumeControl() { return supportNonIPCVolumeControl() || supportIPCVolumeControl(); }

    @JsonIgnore
    public boolean supportFlip() { return abilityHelper.canFlip(); }

    @JsonIgnore
    public boolean supportLDC() { return abilityHelper.supportLDC(); }

    @JsonIgnore
    public boolean supportEth() { return abilityHelper.supportEth(); }

    @JsonIgnore
    public boolean supportWiFi() { return abilityHelper.supportWiFi(); }

    @JsonIgnore
    public boolean supportChime() { return abilityHelper.canChimeDurationSet(); }

    @JsonIgnore
    public boolean supportDoorBell() { return abilityHelper.isDoorBell(); }

    @JsonIgnore
    public boolean supportDoorbellNotification() { return supportDoorBell(); }

    @JsonIgnore
    public boolean supportMotionNotification() { return abilityHelper.canMotion(); }

    @JsonIgnore
    public boolean support3D() { return abilityHelper.canFish(); }

    @JsonIgnore
    public boolean supportMotionVideo() { return abilityHelper.supportMotionVideo(); }

    @JsonIgnore
    public boolean supportRemoteTFFormat() { return abilityHelper.supportRemoteTFFormat(); }

    @JsonIgnore
    public boolean supportRemoteReboot() { return abilityHelper.supportRemoteReboot(); }

    @JsonIgnore
    public boolean supportCountDownTrigger() { return abilityHelper.supportCountDownTrigger(); }

    @JsonIgnore
    public boolean supportHumanDetection() { return abilityHelper.supportHumanDetection(); }

    @JsonIgnore
    public boolean supportLabFeaturesHumanDetection() { return abilityHelper.supportLabFeaturesHumanDetection(); }

    @JsonIgnore
    public boolean supportAdvancedHumanDetection() { return abilityHelper.supportAdvancedHumanDetection(); }

    @JsonIgnore
    public boolean supportRingRecord() { return abilityHelper.canRingRecord(); }

    @JsonIgnore
    public boolean supportBattery() { return abilityHelper.canBattery(); }

    @JsonIgnore
    public boolean supportSmartLink() { return abilityHelper.canSmartLink(); }

    @JsonIgnore
    public boolean supportSmartGuard() { return abilityHelper.canSmartGuard(); }

    @JsonIgnore
    public boolean supportManualExposure() { return abilityHelper.canManualExposure(); }

    @JsonIgnore
    public boolean supportTalk() { return abilityHelper.canTalk(); }

    @JsonIgnore
    public boolean supportLockControl() { return abilityHelper.canLock(); }

    @JsonIgnore
    public boolean supportTwoWayTalk() { return abilityHelper.canTwoWay(); }

    /**
     * Reloads the ability helper from the stored ability string and is called at the end of every
     * merge. Errors are logged and swallowed, so a bad ability string leaves the helper as it was.
     */
    @JsonIgnore
    public void syncAbility() {
        try {
            // Camera II firmware always uses the fixed ability, whatever was stored or reported.
            if (NvCameraFirmwareUtils.isCameraII(currentFirmware))
                ability = ABILITY_CAMERA_II;

            // With no ability string the helper is not reloaded, so earlier capabilities, or none,
            // stay in effect.
            if (isNullOrEmpty(ability)) {
                LOG.warn("ignore without ability: sn={}, firmware={}, reachable:{}", serialNumber, currentFirmware, reachable);
                return;
            }

            abilityHelper.reload(serialNumber, ability, reachable);
        } catch(Exception e) {
            LOG.error("{}, {}, err:{}", serialNumber, ability, Throwables.getStackTraceAsString(e));
        }
    }

    @JsonIgnore
    public boolean supportLightTimerControl() { return abilityHelper.canLightPIRTimeSet() || abilityHelper.canLightManualTimeSet(); }

    @JsonIgnore
    public boolean supportPTZ() { return abilityHelper.canPTZ(); }

    @JsonIgnore
    public boolean supportMotion() { return abilityHelper.canMotion(); }

    /**
     * Depends only on the firmware family, not on the ability helper: every device except Camera
     * II supports it.
     */
    @JsonIgnore
    public boolean supportMotionTimer() { return !NvCameraFirmwareUtils.isCameraII(this); }

    @JsonIgnore
    public boolean supportNewMotionTimer() { return abilityHelper.canMotion2(); }

    @JsonIgnore
    public boolean supportMotionZone() { return abilityHelper.canMDZoneSelect(); }

    @JsonIgnore
    public boolean supportNewMotionZone() { return abilityHelper.canMotion2(); }

    @JsonIgnore
    public boolean supportMotionSensitivity() { return abilityHelper.canSensitivitySet(); }

    @JsonIgnore
    public boolean supportLightControl() { return abilityHelper.supportLight(); }

    @JsonIgnore
    public boolean supportLightTimer() { return abilityHelper.supportLightTimer(); }

    @JsonIgnore
    public boolean supportLightBrightness() { return abilityHelper.supportLightBrightness(); }

    @JsonIgnore
    public boolean supportBuzzer(){ return abilityHelper.supportBuzzer(); }

    @JsonIgnore
    public boolean supportLightPirSetting(){return abilityHelper.supportLightPirSetting(); }

    /**
     * Switching codecs needs both H.264 and HEVC in the ability. Either one alone returns false.
     */
    @JsonIgnore
    public boolean supportVideoCodecSwitchV1() { return abilityHelper.supportH264() && abilityHelper.supportHEVC(); }

    ///////////////////////////////////////////////////////////
    // Camera service operations

    @JsonIgnore
    public NvCameraServiceConfig createConfig() {
        // The shared config is refreshed first so that its player-v2 and RTSA flags match the
        // current ability. The flags and managers are then copied into a fresh config with AUTO
        // quality and audio-plus-video media, leaving the shared config unchanged.
        getCameraServiceConfig();
        return new NvCameraServiceConfig()
                .withNode(this)
                .withKeyManager(config.getKeyManager())
                .withTicketManager(config.getTicketManager())
                .withAuthManager(config.getAuthManager())
                .withSSLSupport(config.supportSSL())
                .withQuality(ENvMediaQuality.AUTO)
                .withMediaType(ENvConnectionMediaType.AUDIO_VIDEO)
                .supportPlayerV2(config.isPlayerV2Supported())
                .supportRTSA(config.isRTSASupported())
                .withLivePlayTime();
    }

    /**
     * Builds a separate service that is not cached in the service field, so the caller owns it and
     * must stop it. Cloud storage is attached only for cloud-recording playback, which may throw
     * IllegalStateException through setupCloudStorageController.
     */
    @JsonIgnore
    public NvCameraServiceCenter createService(final NvCameraServiceConfig config) {
        final NvCameraServiceCenter service = newService(this, config);
        if (config.getPlaybackType() == PlaybackType.CLOUD_RECORDING) {
            this.setupCloudStorageController(service);
        }
        return service;
    }

    @JsonIgnore
    public NvCameraServiceCenter getCameraService() {
        // A newer key manager from the factory is pushed into the shared config on every call. A
        // null manager leaves the old one in place.
        NVKeyManager mgr = NVRestFactory.getKeyManager();
        if(mgr != null) config.withKeyManager(mgr);
        // The service is created once and cached, and every camera operation below goes through
        // this same instance.
        return service != null ? service : (service = newService(this, config));
    }

    /**
     * Updates the shared config in place with the player-v2 and RTSA flags. Because these are
     * derived from the current ability, the result can change after a merge.
     */
    @JsonIgnore
    public NvCameraServiceConfig getCameraServiceConfig(){
        config.supportPlayerV2(supportPlayV2())
              .supportRTSA(supportRTSA());
        return config;
    }

    /**
     * Does not create the service. It returns a placeholder text when none exists yet.
     */
    @JsonIgnore
    public String getCameraServiceInfo() {
        return service == null ? "camera service not init yet!" : this.service.getInfo();
    }

    @JsonIgnore
    public void setSSLSupported(boolean supportSSL){ config.withSSLSupport(supportSSL); }

    /**
     * The callback is set before streaming starts so that the first events reach the new listener.
     * It replaces any callback set earlier on the shared service.
     */
    @JsonIgnore
    public NvCameraServiceCenter live(ENvMediaQuality quality, INvCameraServiceCallback serviceListener) {
        final NvCameraServiceCenter service = getCameraService();
        service.setServiceCallback(serviceListener);
        service.live(quality);
        return service;
    }

    @JsonIgnore
    public NvCameraServiceCenter playDoorBell(INvCameraServiceCallback serviceListener){
        final NvCameraServiceCenter service = getCameraService();
        service.setServiceCallback(serviceListener);
        service.playDoorBell();
        return service;
    }

    @JsonIgnore
    public void answerDoorBell(ENvConnectionMediaType mediaType, INvCameraServiceCallback serviceListener){
        final NvCameraServiceCenter service = getCameraService();
        service.setServiceCallback(serviceListener);
        service.answerDoorBell(mediaType);
    }

    @JsonIgnore
    public void hangUp(final String filename) {
        getCameraService().hangUpDoorBell(filename);
    }

    /**
     * Cloud-recording playback needs the cloud storage controller attached before playback starts.
     * This can throw IllegalStateException when full recording is supported but no storage was
     * set.
     */
    @Deprecated
    @JsonIgnore
    public void playback(final PlaybackType type,
                         final long startAt,
                         final long stopAt,
                         final INvCameraServiceCallback serviceListener) {
        final NvCameraServiceCenter service = getCameraService();
        service.setServiceCallback(serviceListener);
        if ( type == PlaybackType.CLOUD_RECORDING )
            this.setupCloudStorageController(service);
        service.playback(type, startAt, stopAt);
    }

    @Deprecated
    @JsonIgnore
    public void playbackSeek(PlaybackType type, long relativeSec, long absMS) {
        final NvCameraServiceCenter service = getCameraService();
        service.playbackSeek(type, relativeSec, absMS);
    }

    @JsonIgnore
    public void selectChannel(final ENvMediaQuality quality) {
        getCameraService().selectChannel(quality);
    }

    /**
     * Calling this creates the shared service if none exists yet, and then reports its connection
     * state.
     */
    @JsonIgnore
    public boolean isCameraServiceRunning() {
        final NvCameraServiceCenter service = getCameraService();
        return service.isConnected();
    }

    @JsonIgnore
    public void resume(){
        getCameraService().resume();
    }

    @JsonIgnore
    public void pause(){
        getCameraService().pause();
    }

    /**
     * Like resume and pause, this goes through getCameraService and so creates the service if it
     * did not exist.
     */
    @JsonIgnore
    public void stop() {
        getCameraService().stop();
    }

    @JsonIgnore
    public void setCloudStorageCacheDir(final String path) {
        cloudStorageCacheDir = path;
    }

    @JsonIgnore
    public String getCloudStorageCacheDir(){
        return cloudStorageCacheDir;
    }

    @JsonIgnore
    public void setCloudStorage(final INvCloudStorage storage) {
        cloudStorage = storage;
    }

    /**
     * Attaches the cloud storage controller to the service when full recording is supported.
     */
    @JsonIgnore
    public void setupCloudStorageController(final NvCameraServiceCenter service) {
        // Attaches storage only for devices that support full recording, and only once per
        // service. Devices without full recording return without attaching anything, even when
        // storage is set.
        if ( supportFullRecord() && !service.hasCloudStorageController() ) {
            if ( cloudStorage == null )
                throw new IllegalStateException("You should set a cloud storage controller before using it!");
            service.setupCloudStorageController(cloudStorage);
        }
    }

    @JsonIgnore
    public boolean hasCloudStorageController() {
        return cloudStorage != null;
    }

    /**
     * Stops the cached service but keeps the reference, so later calls reuse it. Cloud storage is
     * stopped and cleared, so setCloudStorage must be called again before any later
     * cloud-recording playback.
     */
    @JsonIgnore
    public void release() {
        if ( service != null ) {
            service.stop();
        }
        if ( hasCloudStorageController() ) {
            LOG.error("xxxxxxxx: cloudStorage.stop()");
            cloudStorage.stop();
            cloudStorage = null;
        }
    }

    @JsonIgnore
    public void setAuthManager(NvCameraAuthManagerTpl authManager) {
        this.config.withAuthManager(authManager);
    }

    @JsonIgnore
    public void setUpdater(NVDeviceUpdater updater) {
        this.updater = updater;
    }

    @JsonIgnore
    public void withTicketManager(NvTicketManager manager) {
        this.config.withTicketManager(manager);
    }

    @JsonIgnore
    public NvTicketManager getTicketManager() {
        return config.getTicketManager();
    }

	@Deprecated
	@JsonIgnore
	public void resetTicketManager() { config.resetTicketManager(); }

    /**
     * Returns false when no updater is set or when the refresh throws. Exceptions are logged,
     * never passed on.
     */
    @JsonIgnore
    public boolean refresh() {
        try {
            return this.updater != null && this.updater.refresh(this);
        } catch (Exception e) {
            LOG.error("err:{}", Throwables.getStackTraceAsString(e));
        }
        return false;
    }

    /**
     * A String argument is compared with the serial number. Two nodes that both have a null serial
     * are equal when their device IDs match, for example 42 and 42. If only one serial is null, or
     * either is empty, the result is false.
     */
    @Override
    public boolean equals(Object obj) {
        if( obj instanceof String) {
            return serialNumber == null ? false : ((String)obj).equals(serialNumber);
        }
        else if(! (obj instanceof NVLocalDeviceNode) ) {
            return false;
        }

        NVLocalDeviceNode node = (NVLocalDeviceNode) obj;
        if( serialNumber == null && node.serialNumber==null ) {
            return deviceID == node.deviceID;
        }
        else if( isNullOrEmpty(node.serialNumber) || isNullOrEmpty(serialNumber) ) {
            return false;
        }

        return serialNumber.equals(node.serialNumber);
    }

    @JsonIgnore
    public NvIoTSwitchCountDown getSwitchCountDown() {
        return switchCountDown;
    }

    @JsonIgnore
    public String getSwitchTimer() {
        return switchTimer;
    }

    @JsonIgnore
    public void setSwitchTimer(String timer) {
        this.switchTimer = timer;
    }

    @JsonIgnore
    public boolean isLDCEnabled() {
        return isLDCEnabled;
    }

    @JsonIgnore
    public NvIotSmartLight getSmartLight() {
        return smartLight;
    }

    /**
     * Chooses the auth path from the protocol and the ability: without play v2, NV_RELAY_V1; with
     * play v2 and RTSA, AGORA_RTSA; otherwise NV_RELAY_V2.
     */
    @JsonIgnore
    public ENvCameraAuthProvider getAuthProvider() {
        return supportPlayV2()?(supportRTSA()? ENvCameraAuthProvider.AGORA_RTSA : ENvCameraAuthProvider.NV_RELAY_V2):ENvCameraAuthProvider.NV_RELAY_V1;
    }

    public long getPlaybackStartTime() {
        return playbackStartTime;
    }

    public void setPlaybackStartTime(long playbackStartTime) {
        this.playbackStartTime = playbackStartTime;
    }

    public long getPlaybackUpdateTime() {
        return playbackUpdateTime;
    }

    public void setPlaybackUpdateTime(long playbackUpdateTime) {
        this.playbackUpdateTime = playbackUpdateTime;
    }

    public void updateBadges(int motionBadge, int ringBadge) {

    }



    /**
     * Stores the current player-v2 and RTSA flags into the given config before building the
     * service, so a service created from a reused config matches the node's current ability.
     */
    private static NvCameraServiceCenter newService(final NVLocalDeviceNode node, final NvCameraServiceConfig config) {
        config.supportPlayerV2(node.supportPlayV2()).supportRTSA(node.supportRTSA());
        return new NvCameraServiceCenter(config);
    }
}
