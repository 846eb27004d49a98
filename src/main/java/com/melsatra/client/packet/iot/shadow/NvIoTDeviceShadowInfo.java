/*
 * Holds one device's shadow state as a packet whose fields are bound to ENvIoTKeys entries through
 * the INvIoTProperty annotation, so the annotation-driven NvIoTPacket code can map them by key, as
 * writeToTarget does when a shadow is built. Nested values such as chime, motion, net status and
 * power are packets themselves, and three grouped objects share the GROUP_OBJECT key. Most
 * accessors pass values straight through, while several readers route through inherited default
 * helpers so that an absent key yields a fallback instead of null. Metadata arrives separately
 * through notifyMetaDataChanged, which keeps it and passes the net-status part to the nested
 * netStatus packet.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.ENvIoTOperation;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;
import com.melsatra.client.packet.iot.metadata.NvIoTDeviceNetStatusMetaData;
import com.melsatra.client.packet.iot.metadata.NvIoTDeviceShadowInfoMetaData;

import java.util.Map;

public class NvIoTDeviceShadowInfo extends NvIoTPacket {

    /**
     * Integer codes 0 and 1 that nothing in this class reads; getVideoCodec returns the stored
     * Integer as is, so callers can compare it against these.
     */
    public static final int VIDEO_CODEC_H264 = 0;
    public static final int VIDEO_CODEC_H265 = 1;

    /**
     * Read and written through isLDCEnabled and setLDCEnabled; it stays null until the key is
     * present or the setter runs.
     */
    @INvIoTProperty(name = ENvIoTKeys.LDC)
    private Boolean ldc;
    @INvIoTProperty(name = ENvIoTKeys.NIGHT_VISION_MODE)
    private Integer nightVisionMode;

    @INvIoTProperty(name = ENvIoTKeys.CHIME)
    private NvIoTDeviceChime chime;

    @INvIoTProperty(name = ENvIoTKeys.LIGHT)
    private Boolean light;

    @INvIoTProperty(name = ENvIoTKeys.LIGHT_BRIGHTNESS)
    private Integer lightBrightness;

    @INvIoTProperty(name = ENvIoTKeys.BUZZER)
    private NvIotDeviceBuzzer buzzer;

    @INvIoTProperty(name = ENvIoTKeys.BUZZER_RING)
    private Boolean buzzerRing;

    /**
     * smartGuard, video and speaker all map to GROUP_OBJECT, and each of their types extends
     * NvIoTGroupedPacket, so this key marks a grouping rather than one property; the real keys
     * (SMART_GUARD, FLIP, SPEAKER_VOLUME) are declared inside each type.
     */
    @INvIoTProperty(name = ENvIoTKeys.GROUP_OBJECT)
    private NvIoTDeviceSmartGuard smartGuard;

    @INvIoTProperty(name = ENvIoTKeys.GROUP_OBJECT)
    private NvIoTDeviceVideo video;

    @INvIoTProperty(name = ENvIoTKeys.GROUP_OBJECT)
    private NvIoTDeviceSpeaker speaker;

    @INvIoTProperty(name = ENvIoTKeys.ABILITY)
    private NvIotDeviceAbility ability;

    /**
     * Exposed twice, through getActions and getActionsMap, which return the same reference;
     * setActions stores the given map itself without copying it.
     */
    @INvIoTProperty(name = ENvIoTKeys.ACTION)
    private Map<String, Integer> actionsMap;

    @INvIoTProperty(name = ENvIoTKeys.LOCAL_KEY)
    private String localKey;

    @INvIoTProperty(name = ENvIoTKeys.TRAN_UPNP)
    private String tranUPNP;

    @INvIoTProperty(name = ENvIoTKeys.MOTION)
    private NvIoTDeviceMotion motion;

    /**
     * Boxed so that an absent value stays null; setConnectedTime takes a primitive long, so it can
     * never clear the value back to null.
     */
    @INvIoTProperty(name = ENvIoTKeys.CONNECTED_TIME)
    private Long connectedTime;

    /**
     * Maps SMART_GUARD directly, the same key that NvIoTDeviceSmartGuard uses inside the grouped
     * smartGuard object; isSmartGuardOn reads it through the inherited default helper.
     */
    @INvIoTProperty(name = ENvIoTKeys.SMART_GUARD)
    private Boolean smartGuardOn;

    @INvIoTProperty(name = ENvIoTKeys.FLIP)
    private Boolean flip;

    /**
     * Sits next to unlocked, which maps the separate UNLOCK key; isLock returns it as is, so a
     * missing value comes back as null.
     */
    @INvIoTProperty(name = ENvIoTKeys.LOCK)
    @Deprecated
    private Boolean lock;

    @INvIoTProperty(name = ENvIoTKeys.UNLOCK)
    private Boolean unlocked;

    @INvIoTProperty(name = ENvIoTKeys.LIGHT_TIMER)
    private NvIoTDeviceLightTimer lightTimer;

    @INvIoTProperty(name = ENvIoTKeys.ROM_VERSION)
    private String romVersion;

    @INvIoTProperty(name = ENvIoTKeys.UPGRADE_STATE)
    private Integer upgradeState;

    @INvIoTProperty(name = ENvIoTKeys.PROTOCOL_VERSION)
    private NvIoTProtocolVersion protocolVersion;

    @INvIoTProperty(name = ENvIoTKeys.NET_STATUS)
    private NvIoTDeviceNetStatus netStatus;

    @INvIoTProperty(name = ENvIoTKeys.POWER)
    private NvIoTDevicePower power;

    @INvIoTProperty(name = ENvIoTKeys.EXT_STORAGE_AVAILABLE)
    private Boolean extStorageAvailable;

    @INvIoTProperty(name = ENvIoTKeys.EXT_STORAGE)
    private NvIoTDeviceExtStorage extStorage;

    @INvIoTProperty(name = ENvIoTKeys.FULL_RECORD_ON)
    private Boolean fullRecordOn;

    @INvIoTProperty(name = ENvIoTKeys.CONNECTED)
    private Boolean connected;

    @INvIoTProperty(name = ENvIoTKeys.START_UP_TONE)
    private Boolean startUpTone;

    @INvIoTProperty(name = ENvIoTKeys.STATUS_LIGHT)
    private Boolean statusLight;

    @INvIoTProperty(name = ENvIoTKeys.SLEEP)
    private Boolean sleep;

    @INvIoTProperty(name = ENvIoTKeys.SLEEP_TIMER)
    private String sleepTimer;

    @INvIoTProperty(name = ENvIoTKeys.SWITCH_TIMER)
    private String switchTimer;

    @INvIoTProperty(name = ENvIoTKeys.SWITCH_ON)
    private Boolean switchOn;

    @INvIoTProperty(name = ENvIoTKeys.SWITCH_COUNT_DOWN)
    private NvIoTSwitchCountDown switchCountDown;

    /**
     * The only field here with opt set to READ_ONLY; setSmartLight still assigns it freely on this
     * object.
     */
    @INvIoTProperty(name = ENvIoTKeys.SMART_LIGHT, opt = ENvIoTOperation.READ_ONLY)
    private NvIotSmartLight smartLight;

    /**
     * Has no INvIoTProperty annotation, and notifyMetaDataChanged is the only code that assigns
     * it.
     */
    private NvIoTDeviceShadowInfoMetaData metaData;

    @INvIoTProperty(name = ENvIoTKeys.VIDEO_CODEC)
    private Integer videoCodec;

    public NvIoTDeviceChime getChime() {
        return chime;
    }

    public void setChime(NvIoTDeviceChime chime) {
        this.chime = chime;
    }

    public NvIotDeviceBuzzer getBuzzer() {
        return buzzer;
    }

    public void setBuzzer(NvIotDeviceBuzzer buzzer) {
        this.buzzer = buzzer;
    }

    public NvIoTDeviceSmartGuard getSmartGuard() {
        return smartGuard;
    }

    public void setSmartGuard(NvIoTDeviceSmartGuard smartGuard) {
        this.smartGuard = smartGuard;
    }

    public NvIoTDeviceVideo getVideo() {
        return video;
    }

    public void setVideo(NvIoTDeviceVideo video) {
        this.video = video;
    }

    public void setSpeaker(NvIoTDeviceSpeaker speaker) {
        this.speaker = speaker;
    }

    public NvIoTDeviceSpeaker getSpeaker() {
        return speaker;
    }

    public void setAbility(NvIotDeviceAbility ability) {
        this.ability = ability;
    }

    public NvIotDeviceAbility getAbility() {
        return ability;
    }

    public void setActions(Map<String, Integer> actionsMap) {
        this.actionsMap = actionsMap;
    }

    public Map<String, Integer> getActions() {
        return actionsMap;
    }

    public String getLocalKey() {
        return localKey;
    }

    public void setLocalKey(String localKey) {
        this.localKey = localKey;
    }

    public String getTranUPNP() {
        return tranUPNP;
    }

    public void setTranUPNP(String tranUPNP) {
        this.tranUPNP = tranUPNP;
    }

    public void setMotion(NvIoTDeviceMotion motion) {
        this.motion = motion;
    }

    public NvIoTDeviceMotion getMotion() {
        return motion;
    }

    /**
     * Autoboxes the primitive, so after any call the field is non-null.
     */
    public void setConnectedTime(long connectedTime) {
        this.connectedTime = connectedTime;
    }

    public Long getConnectedTime() {
        return connectedTime;
    }

    public void setLight(Boolean light) {
        this.light = light;
    }

    public void setBuzzerRing(Boolean buzzerRing) {
        this.buzzerRing = buzzerRing;
    }

    public void setLightBrightness(Integer brightness) {
        this.lightBrightness = brightness;
    }

    public void setSmartGuardOn(Boolean smartGuardOn) {
        this.smartGuardOn = smartGuardOn;
    }

    public void setRomVersion(String romVersion) {
        this.romVersion = romVersion;
    }

    public String getRomVersion() {
        return romVersion;
    }

    /**
     * Like setConnectedTime, this autoboxes an int, so the field becomes non-null and cannot be
     * cleared here.
     */
    public void setUpgradeState(int upgradeState) {
        this.upgradeState = upgradeState;
    }

    public Integer getUpgradeState() {
        return upgradeState;
    }

    public void setLock(Boolean lock) {
        this.lock = lock;
    }

    public void setFlip(Boolean flip) {
        this.flip = flip;
    }

    public void setLightTimer(NvIoTDeviceLightTimer lightTimer) {
        this.lightTimer = lightTimer;
    }

    public NvIoTDeviceLightTimer getLightTimer() {
        return lightTimer;
    }

    public void setExtStorageAvailable(Boolean extStorageAvailable) {
        this.extStorageAvailable = extStorageAvailable;
    }

    public void setNetStatus(NvIoTDeviceNetStatus netStatus) {
        this.netStatus = netStatus;
    }

    public void setPower(NvIoTDevicePower power) {
        this.power = power;
    }

    public void setFullRecordOn(Boolean fullRecordOn) {
        this.fullRecordOn = fullRecordOn;
    }

    public NvIoTProtocolVersion getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(NvIoTProtocolVersion protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public NvIoTDeviceNetStatus getNetStatus() {
        return netStatus;
    }

    public NvIoTDevicePower getPower() {
        return power;
    }

    /**
     * Returns the same reference as getActions.
     */
    public Map<String, Integer> getActionsMap() {
        return actionsMap;
    }

    /**
     * isFullRecordOn, isConnected, isSmartGuardOn and isSwitchOn use the one-argument inherited
     * helper, which picks the fallback when the field is null; isBuzzerRing, isStartUpTone and
     * isStatusLight pass explicit defaults instead.
     */
    public Boolean isFullRecordOn() {
        return getBooleanWithDefault(fullRecordOn);
    }

    public Boolean isConnected() {
        return getBooleanWithDefault(connected);
    }

    public Boolean isSmartGuardOn() {
        return getBooleanWithDefault(smartGuardOn);
    }

    /**
     * Returns the raw Boolean, as isLock, isUnlocked, isLight, isFlip, isSleep and isLDCEnabled
     * do: it is null when the key never arrived, and unboxing that null into a boolean throws
     * NullPointerException.
     */
    public Boolean isExtStorageAvailable() {
        return extStorageAvailable;
    }

    public Boolean isLock() {
        return lock;
    }

    public Boolean isUnlocked() {
        return unlocked;
    }

    public Boolean isLight() {
        return light;
    }

    /**
     * Falls back to false when no value arrived.
     */
    public Boolean isBuzzerRing() {
        return getBooleanWithDefault(buzzerRing, false);
    }

    public Integer getLightBrightness() {
        return lightBrightness;
    }

    public Boolean isFlip() {
        return flip;
    }

    public void setConnected(Boolean connected) {
        this.connected = connected;
    }

    /**
     * Not annotated, so it moves only through these two accessors and not through key mapping.
     */
    private String serialNumber;
    public void setSerialNumber(String sn) {
        serialNumber = sn;
    }
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Defaults to true when unset, as isStatusLight does, while isBuzzerRing defaults to false.
     */
    public Boolean isStartUpTone() {
        return getBooleanWithDefault(startUpTone, true);
    }

    public Boolean isStatusLight() {
        return getBooleanWithDefault(statusLight, true);
    }

    public Boolean isSleep() {
        return sleep;
    }

    public Boolean isLDCEnabled() {
        return ldc;
    }

    /**
     * Takes a primitive, so ldc cannot be reset to null through this setter.
     */
    public void setLDCEnabled(boolean enabled) {
        this.ldc = enabled;
    }

    /**
     * Routes through the inherited getIntegerWithDefault helper, which supplies the fallback when
     * nightVisionMode is null, even though the setter can store null.
     */
    public Integer getNightVisionMode() {
        return getIntegerWithDefault(nightVisionMode);
    }

    public void setStartUpTone(Boolean startUpTone) {
        this.startUpTone = startUpTone;
    }

    public void setStatusLight(Boolean statusLight) {
        this.statusLight = statusLight;
    }

    public void setSleep(Boolean sleep) {
        this.sleep = sleep;
    }

    public void setNightVisionMode(Integer night) {
        this.nightVisionMode = night;
    }

    public String getSleepTimer() {
        return sleepTimer;
    }

    public void setSleepTimer(String sleepTimer) {
        this.sleepTimer = sleepTimer;
    }

    /**
     * Uses the same one-argument helper as isFullRecordOn; setSwitchOn accepts null, which this
     * reader then replaces with the helper's fallback.
     */
    public Boolean isSwitchOn() {
        return getBooleanWithDefault(switchOn);
    }

    public void setSwitchOn(Boolean turn) {
        this.switchOn = turn;
    }

    public String getSwitchTimer() {
        return switchTimer;
    }

    public void setSwitchTimer(String switchTimer) {
        this.switchTimer = switchTimer;
    }

    public NvIoTDeviceExtStorage getExtStorage() {
        return extStorage;
    }

    public void setExtStorage(NvIoTDeviceExtStorage extStorage) {
        this.extStorage = extStorage;
    }

    /**
     * A null meta returns at once and keeps the earlier metadata. Otherwise the method replaces
     * metaData and forwards only the net-status part, and only when both the nested netStatus
     * packet and that part exist. netStatus must therefore be set before this call, because a
     * later setNetStatus does not replay metadata that was already seen.
     */
    public void notifyMetaDataChanged(NvIoTDeviceShadowInfoMetaData meta) {
        if (meta == null) {
            return;
        }

        metaData = meta;

        NvIoTDeviceNetStatusMetaData netStatusMetaData = metaData.getNetStatus();
        // If either side is missing, the forward is skipped silently, and the net-status part
        // stays reachable only through getMetaData.
        if (netStatus != null && netStatusMetaData != null) {
            netStatus.notifyMetaDataChanged(netStatusMetaData);
        }
    }

    public NvIoTDeviceShadowInfoMetaData getMetaData() {
        return metaData;
    }

    public NvIoTSwitchCountDown getSwitchCountDown() {
        return switchCountDown;
    }

    public void setSwitchCountDown(NvIoTSwitchCountDown switchCountDown) {
        this.switchCountDown = switchCountDown;
    }

    public NvIotSmartLight getSmartLight() {
        return smartLight;
    }

    public void setSmartLight(NvIotSmartLight smartLight) {
        this.smartLight = smartLight;
    }

    /**
     * Stores any int as given; nothing checks it against VIDEO_CODEC_H264 or VIDEO_CODEC_H265.
     */
    public void setVideoCodec(int videoCodec) {
        this.videoCodec = videoCodec;
    }

    public Integer getVideoCodec() {
        return videoCodec;
    }

}
