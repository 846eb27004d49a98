/*
 * Keeps a camera's capability bit sets and answers yes/no feature queries from them. Three int
 * masks (common, common V2 and video ISP) plus a TCL value are filled either from a JSON string
 * with keys CN, CN2, VI and TCL, or from an IoT shadow ability object. Every query method passes
 * one mask and one single-bit constant to judgeAbility. The object is mutable: each reload
 * overwrites the masks in place, so queries reflect whichever reload ran last. The static toString
 * builds the same four-key JSON that the string reload parses.
 */
package com.melsatra.client.packet.camera.utils;

import com.melsatra.client.packet.JSONUtils;
import com.melsatra.client.packet.iot.shadow.NvIotDeviceAbility;
import com.melsatra.client.packet.rest.local.device.ENvNodeReachable;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvCameraAbility{

    private static final boolean DEBUGGABLE = false;
    private static final Logger LOG = LoggerFactory.getLogger(NvCameraAbility.class.getSimpleName());
    /**
     * Single-bit masks tested against abilityVideoISPSet by the image-adjustment queries such as
     * canFlip and canBeMirrored.
     */
    private static final int VIC_BRIGHTNESS      = (1 << 0);
    private static final int VIC_CONTRAST        = (1 << 1);
    private static final int VIC_SATURATION      = (1 << 2);
    private static final int VIC_HUE             = (1 << 3);
    private static final int VIC_MIRROR          = (1 << 4);
    private static final int VIC_FLIP            = (1 << 5);
    private static final int VIC_PWDFREQ         = (1 << 6);
    private static final int VIC_LDC             = (1 << 7);
    /**
     * Single-bit masks tested against abilityCommonSet. They are declared out of bit order, so
     * check the shift amounts rather than the list position before adding one.
     */
    private static final int NVC_VIDEO_CAP       = (1 << 0);
    private static final int NVC_AUDIO_CAP       = (1 << 1);
    private static final int NVC_TALK_CAP        = (1 << 2);
    private static final int NVC_SNAP_CAP        = (1 << 3);
    private static final int NVC_ETH_CAP         = (1 << 4);
    private static final int NVC_WIFI_CAP        = (1 << 5);
    private static final int NVC_PTZ_CAP         = (1 << 6);
    private static final int NVC_QRCODE_WIFI_CFG_CAP  = (1 << 7);
    private static final int NVC_MUSIC_WIFI_CFG_CAP   = (1 << 8);
    private static final int NVC_IRC_CAP         = (1 << 9);
    private static final int NVC_NL_CAP          = (1 << 10);
    private static final int NVC_TH_CAP          = (1 << 11);
    private static final int NVC_RTSP_CAP        = (1 << 18);
    private static final int NVC_DO_CAP          = (1 << 17);
    private static final int NVC_DI_CAP          = (1 << 16);
    private static final int NVC_LOCAL_STORE_CAP = (1 << 20);
    private static final int TCL_BROADCAST_ALARM = (1 << 0);
    private static final int NVC_VMASK_CAP       = (1 << 12);
    private static final int NVC_OSD_CAP         = (1 << 13);
    private static final int NVC_MD_CAP          = (1 << 14);
    private static final int NVC_OD_CAP          = (1 << 15);
    private static final int NVC_RING_CALL_CAP   = (1 << 2);
    private static final int NVC_TWOWAY_AUDIO_CAP= (1 << 24);
    private static final int NVC_FISHEYE_CAP     = (1 << 28);
    private static final int NVC_CLOUD_STORE_CAP = (1 << 21);
    private static final int NVC_UPNP_CAP        = (1 << 19);
    private static final int NVC_BATTERY_CAP     = (1 << 30);
    private static final int NVC_DOORLOCK_CAP    = (1 << 25);
    /**
     * Shifting into bit 31 gives a negative int (Integer.MIN_VALUE). judgeAbility still works
     * because it compares the masked value for equality instead of testing for a positive result.
     */
    private static final int NVC_RING_RECORD_CAP = (1 << 31);
    private static final int NVC_SMARTLINK_CAP   = (1 << 29);
    private static final int NVC_SPEAKER_VOLUME_CAP = (1 << 26);
    private static final int NVC_SWITCH_STREAM_CAP  = (1 << 23);
    private static final int NVC_PLAY_AUDIO_CAP     = (1 << 22);
    private static final int NVC_VOICE_MSG_CAP      = (1 << 27);

    // Bits of abilityCommonSetV2
    private static final int NVC2_FULL_RECORD_CAP      = (1 << 0);
    private static final int NVC2_MANUAL_EXPOSURE_CAP  = (1 << 1);
    private static final int NVC2_MD_SENSITIVITY_CAP   = (1 << 3);
    private static final int NVC2_MD_ZONE_CAP          = (1 << 4);
    private static final int NVC2_YMLIGHT_PIR_CAP      = (1 << 5);
    private static final int NVC2_YMLIGHT_MANUAL_CAP   = (1 << 6);
    private static final int NVC2_SMART_GUARD_CAP      = (1 << 7);
    private static final int NVC2_ECHO_SHOW_CAP        = (1 << 8);
    private static final int NVC2_CHIME_DURATION_CAP   = (1 << 9);
    private static final int NVC2_IPC_SPEAKER_VOLUME_CAP = (1 << 10);
    private static final int NVC2_SLEEP_CAP              = (1 << 11);
    private static final int NVC2_MOTION_2_CAP           = (1 << 12);
    private static final int NVC2_NIGHT_VISION_CONFIG_CAP= (1 << 13);
    private static final int NVC2_START_UP_TONE_CONFIG_CAP = (1 << 14);
    private static final int NVC2_STATUS_LIGHT_CONFIG_CAP  = (1 << 15);
    private static final int NVC2_MD_BODY_DETECT_CAP   = (1 << 21);
    private static final int NVC2_TIMER_TRIGGER_CAP    = (1 << 16);
    private static final int NVC2_MD_VIDEO_CAP         = (1 << 17);
    private static final int NVC2_REMOTE_TF_FORMAT_CAP = (1 << 18);
    private static final int NVC2_REMOTE_REBOOT_CAP    = (1 << 19);
    private static final int NVC2_COUNT_DOWN_TRIGGER_CAP = (1 << 20);
    private static final int NVC2_SHOW_HUMAN_DETECT_CAP = (1 << 22);
    private static final int NVC2_RTSA_CAP              = (1 << 24);
    private static final int NVC2_LIGHT_TIMER           = (1 << 25);
    private static final int NVC2_H264                  = (1 << 26);
    private static final int NVC2_HEVC                  = (1 << 27);
    private static final int NVC2_KVS_WEB_RTC_CAP       = (1 << 28);
    private static final int NVC2_LIGHT_BRIGHTNESS      = (1 << 29);
    private static final int NVC2_BUZZER                = (1 << 30);
    private static final int NVC2_LIGHT_PIR_SETTING     = (1 << 31);

    /**
     * With this constant, bits 0 to 31 of abilityCommonSetV2 each have an NVC2_ constant except
     * bit 2, which isDoorBell reads through NVC_RING_CALL_CAP.
     */
    private static final int NVC2_ADVANCED_HUMAN_DETECTION = (1 << 23);






    /**
     * All masks start at 0, so until a reload assigns them every query returns false.
     */
    private int abilityCommonSet   = 0;
    private int abilityCommonSetV2 = 0;
    private int abilityVideoISPSet = 0;
    /**
     * Loaded from the "TCL" key by the string reload, but cleared to 0 by the IoT reload, which
     * has no source for it.
     */
    @Deprecated
    private int abilityTCLSet      = 0;


    /**
     * Null or empty json leaves every mask at 0 without logging. Any other string goes through the
     * string reload with no reachability value.
     */
    private NvCameraAbility(String serialNumber, String json) {
        if (StringUtils.isNullOrEmpty(json)) {
            return;
        }
        reload(serialNumber, json);
    }
    public NvCameraAbility() {
    }
    /**
     * Reads the node's serial number and ability string. A node with no ability string yields an
     * object whose queries all return false.
     */
    public NvCameraAbility(NVLocalDeviceNode device) {
        this(device.serialNumber, device.ability);
    }

    /**
     * Merges an IoT shadow ability into the masks and reports whether any of the three compared
     * masks changed. A null getter result keeps the current mask, so a partial update replaces
     * only what it carries. For example, with abilityCommonSet 5 and abilityVideoISPSet 1, an
     * ability with CN 5, CN2 null and VI 3 keeps CN at 5, leaves CN2 as it was, sets VI to 3 and
     * returns true.
     */
    public boolean reload(String sn, NvIotDeviceAbility ability, ENvNodeReachable reachable) {
        if (ability == null) {
            LOG.warn("cannot reload from null iot ability: SN:{}, RC:{}!", sn, reachable);
            return false;
        }
        final Integer cn  = ability.getCN();
        final Integer cn2 = ability.getCN2();
        final Integer vi  = ability.getVI();
        boolean changed   = false;
        final int oldAbilityCommonSet   = abilityCommonSet;
        final int oldAbilityCommonSet2  = abilityCommonSetV2;
        final int oldAbilityVideoISPSet = abilityVideoISPSet;
        abilityCommonSet   = cn == null ? abilityCommonSet : cn;
        abilityCommonSetV2 = cn2 == null ? abilityCommonSetV2 : cn2;
        abilityVideoISPSet = vi == null ? abilityVideoISPSet : vi;
        // TCL is zeroed unconditionally and left out of the comparison below, so a change in TCL
        // alone never makes this method return true.
        abilityTCLSet      = 0;

        if (oldAbilityCommonSet != abilityCommonSet ||
                oldAbilityCommonSet2 != abilityCommonSetV2 ||
                oldAbilityVideoISPSet != abilityVideoISPSet) {
            changed = true;
        }
        return changed;
    }

    /**
     * Used by the constructor to parse without a reachability value; reachable appears only in the
     * error log.
     */
    private void reload(String sn, String ability) {
        reload(sn, ability, null);
    }

    /**
     * Replaces all four masks from a JSON string, reading each key with a default of 0.
     */
    public void reload(String sn, String ability, final ENvNodeReachable reachable) {
        try {
            // The parse comes first, so malformed JSON throws before any field is assigned and the
            // previous masks stay as they were. The failure is only logged, and the void return
            // gives callers no signal.
            JSONObject abilityJSON = new JSONObject(ability);
            abilityCommonSet   = JSONUtils.getInt(abilityJSON, "CN",  0);
            abilityCommonSetV2 = JSONUtils.getInt(abilityJSON, "CN2", 0);
            abilityVideoISPSet = JSONUtils.getInt(abilityJSON, "VI",  0);
            abilityTCLSet      = JSONUtils.getInt(abilityJSON, "TCL", 0);
        } catch (Exception e) {
            LOG.error("SN:{}, ability:{}, RC:{}, err:{}", sn, ability, reachable, Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * Each query tests one constant against one mask. Which mask is used matters, because the same
     * bit position means different things in each. canBattery and isBatteryPowered test the same
     * bit and always agree.
     */
    public boolean canPTZ() {return  judgeAbility(abilityCommonSet, NVC_PTZ_CAP);}

    public boolean canMotion() { return judgeAbility(abilityCommonSet, NVC_MD_CAP);}

    public boolean supportVideo(){ return judgeAbility(abilityCommonSet, NVC_VIDEO_CAP);}

    public boolean canAudioOpen(){ return judgeAbility(abilityCommonSet, NVC_AUDIO_CAP);}

    public boolean canVideoSelect(){ return judgeAbility(abilityCommonSet, NVC_SWITCH_STREAM_CAP);}

    public boolean supportLight(){ return judgeAbility(abilityCommonSet, NVC_NL_CAP);}

    public boolean canFish(){return judgeAbility(abilityCommonSet, NVC_FISHEYE_CAP);}

    public boolean canTwoWay(){return judgeAbility(abilityCommonSet, NVC_TWOWAY_AUDIO_CAP);}

    public boolean canBattery(){return judgeAbility(abilityCommonSet, NVC_BATTERY_CAP);}

    public boolean canTalk() {return judgeAbility(abilityCommonSet, NVC_TALK_CAP);}

    public boolean canLeaveVoiceMessage(){return judgeAbility(abilityCommonSet, NVC_VOICE_MSG_CAP);}

    public boolean isBatteryPowered() { return judgeAbility(abilityCommonSet, NVC_BATTERY_CAP);}

    public boolean canLock(){return judgeAbility(abilityCommonSet, NVC_DOORLOCK_CAP);}

    public boolean supportTFCard() {return judgeAbility(abilityCommonSet, NVC_LOCAL_STORE_CAP);}

    public boolean canVolumeSet() { return judgeAbility(abilityCommonSet, NVC_SPEAKER_VOLUME_CAP); }

    public boolean canRingRecord(){ return judgeAbility(abilityCommonSet, NVC_RING_RECORD_CAP);}

    public boolean canSmartLink() { return  judgeAbility(abilityCommonSet,NVC_SMARTLINK_CAP);}

    /**
     * Tests NVC_RING_CALL_CAP (bit 2) against abilityCommonSetV2, not against abilityCommonSet
     * where the NVC_ constants are otherwise used.
     */
    public boolean isDoorBell(){ return judgeAbility(abilityCommonSetV2, NVC_RING_CALL_CAP);}

    public boolean canSensitivitySet() { return  judgeAbility(abilityCommonSetV2, NVC2_MD_SENSITIVITY_CAP);}

    public boolean canManualExposure() { return  judgeAbility(abilityCommonSetV2, NVC2_MANUAL_EXPOSURE_CAP);}

    public boolean canMDZoneSelect() { return  judgeAbility(abilityCommonSetV2, NVC2_MD_ZONE_CAP);}

    public boolean canFullRecord() { return  judgeAbility(abilityCommonSetV2, NVC2_FULL_RECORD_CAP);}

    public boolean canLightPIRTimeSet() { return  judgeAbility(abilityCommonSetV2, NVC2_YMLIGHT_PIR_CAP);}

    public boolean canLightManualTimeSet() { return  judgeAbility(abilityCommonSetV2, NVC2_YMLIGHT_MANUAL_CAP);}

    public boolean canSmartGuard() { return  judgeAbility(abilityCommonSetV2, NVC2_SMART_GUARD_CAP);}

    public boolean canEchoShow() { return  judgeAbility(abilityCommonSetV2, NVC2_ECHO_SHOW_CAP);}

    public boolean canChimeDurationSet(){ return  judgeAbility(abilityCommonSetV2, NVC2_CHIME_DURATION_CAP);}

    public boolean canIPCSpeakerVolumeSet(){ return  judgeAbility(abilityCommonSetV2, NVC2_IPC_SPEAKER_VOLUME_CAP);}

    public boolean canSleep(){ return  judgeAbility(abilityCommonSetV2, NVC2_SLEEP_CAP);}

    public boolean canMotion2(){ return  judgeAbility(abilityCommonSetV2, NVC2_MOTION_2_CAP);}

    public boolean canSetNightVisionMode(){ return  judgeAbility(abilityCommonSetV2, NVC2_NIGHT_VISION_CONFIG_CAP);}

    public boolean canSetStartUpTone(){ return  judgeAbility(abilityCommonSetV2, NVC2_START_UP_TONE_CONFIG_CAP);}

    public boolean canSetStatusLight(){ return  judgeAbility(abilityCommonSetV2, NVC2_STATUS_LIGHT_CONFIG_CAP);}

    public boolean supportTimerTrigger(){ return  judgeAbility(abilityCommonSetV2, NVC2_TIMER_TRIGGER_CAP);}

    public boolean supportMotionVideo(){ return  judgeAbility(abilityCommonSetV2, NVC2_MD_VIDEO_CAP);}

    public boolean supportRemoteTFFormat(){ return  judgeAbility(abilityCommonSetV2, NVC2_REMOTE_TF_FORMAT_CAP);}

    public boolean supportRemoteReboot(){ return  judgeAbility(abilityCommonSetV2, NVC2_REMOTE_REBOOT_CAP);}

    public boolean supportCountDownTrigger(){ return  judgeAbility(abilityCommonSetV2, NVC2_COUNT_DOWN_TRIGGER_CAP);}

    public boolean supportHumanDetection(){ return  judgeAbility(abilityCommonSetV2, NVC2_MD_BODY_DETECT_CAP);}

    public boolean supportLabFeaturesHumanDetection(){ return  judgeAbility(abilityCommonSetV2, NVC2_SHOW_HUMAN_DETECT_CAP);}

    public boolean supportRTSA(){ return  judgeAbility(abilityCommonSetV2, NVC2_RTSA_CAP);}

    public boolean supportLightTimer(){ return judgeAbility(abilityCommonSetV2, NVC2_LIGHT_TIMER);}

    public boolean supportH264(){ return judgeAbility(abilityCommonSetV2, NVC2_H264);}

    public boolean supportHEVC(){ return judgeAbility(abilityCommonSetV2, NVC2_HEVC);}

    public boolean supportLightBrightness(){ return judgeAbility(abilityCommonSetV2, NVC2_LIGHT_BRIGHTNESS);}

    public boolean supportBuzzer(){ return judgeAbility(abilityCommonSetV2, NVC2_BUZZER);}

    public boolean supportLightPirSetting(){ return judgeAbility(abilityCommonSetV2, NVC2_LIGHT_PIR_SETTING);}

    public boolean supportAdvancedHumanDetection(){ return judgeAbility(abilityCommonSetV2, NVC2_ADVANCED_HUMAN_DETECTION);}

    /**
     * The queries from here on read abilityVideoISPSet, which both reload paths fill from the VI
     * value.
     */
    public boolean canFlip(){ return judgeAbility(abilityVideoISPSet, VIC_FLIP);}

    public boolean isBrightnessAdjustable() { return judgeAbility(abilityVideoISPSet, VIC_BRIGHTNESS);}

    public boolean isContrastAdjustable() { return judgeAbility(abilityVideoISPSet, VIC_CONTRAST);}

    public boolean isHueAdjustable() { return judgeAbility(abilityVideoISPSet, VIC_HUE); }

    public boolean canBeMirrored() { return judgeAbility(abilityVideoISPSet, VIC_MIRROR); }

    public boolean canPWDFREQ() { return judgeAbility(abilityVideoISPSet, VIC_PWDFREQ); }

    public boolean supportLDC() { return judgeAbility(abilityVideoISPSet, VIC_LDC); }
    
    /**
     * The network queries read abilityCommonSet. Each bit is tested independently, so both
     * Ethernet and Wi-Fi can report true at once.
     */
    public boolean supportEth(){
    	return judgeAbility(abilityCommonSet, NVC_ETH_CAP);
    }
    public boolean supportWiFi(){
    	return judgeAbility(abilityCommonSet, NVC_WIFI_CAP);
    }

    /**
     * True when every bit of b is set in s; with the single-bit masks used here, that means the
     * one bit is set. For example, s = 80 (binary 1010000) with b = VIC_MIRROR (16) gives 80 & 16
     * = 16, so true; with b = VIC_FLIP (32) it gives 0, so false.
     */
    private static boolean judgeAbility(int s, int b) { return (s & b) == b; }

    /**
     * Builds the four-key JSON that the string reload reads, taking CN, CN2, VI and TCL from
     * values in that order. For example, {1, 2, 3, 0} gives an object with CN 1, CN2 2, VI 3 and
     * TCL 0. Entries past the fourth are ignored. A null array, or one shorter than four, throws
     * inside the try and the method returns "{}".
     */
    public static String toString(int[] values) {
        try {
            final JSONObject json = new JSONObject();
            json.put("CN", values[0]);
            json.put("CN2", values[1]);
            json.put("VI", values[2]);
            json.put("TCL",values[3]);
            return json.toString();
        } catch (Exception e) {
        }
        return "{}";
    }
}
