/*
 * Mutable device function settings mapped to JSON, with a factory for defaults, a clone and a
 * multi-line debug string. getDefault fills fields from NVDeviceFunctionSettingDefault plus a few
 * literal values. Fields it does not set keep Java defaults. clone copies all fields shallowly
 * except motionZones, which gets its own set, so changing zones on a copy leaves the source
 * untouched.
 */
package com.melsatra.client.packet.rest.local.device;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.ALARM_TIME_MODE;
import com.melsatra.client.packet.rest.local.TIME_ALBUM_MODE;

import java.util.HashSet;
import java.util.Set;

//设备功能设置
public class NVLocalDeviceFunctionSetting implements Cloneable{
    /**
     * Starts true even without getDefault. The other booleans start false.
     */
    @JsonProperty("pirOn")
    public boolean pirOn = NVDeviceFunctionSettingDefault.PIR_ON;
    @JsonProperty("smartGuardOn")
    public boolean smartGuardOn;
    /**
     * The enum travels as a JSON integer rather than a name; timeAlbumMode works the same way.
     */
    @JsonFormat(shape = JsonFormat.Shape.NUMBER_INT)
    @JsonProperty("alarmTimeMode")
    public ALARM_TIME_MODE alarmTimeMode;
    @JsonProperty("alarmTimePeriod")
    public String alarmTimePeriod;
    /**
     * Initialized non-null so getDefault can addAll and clone can iterate without a null check.
     * JSON input may still replace it.
     */
    @JsonProperty("motionZones")
    public Set<Integer> motionZones = new HashSet<>();
    @JsonProperty("sensitivity")
    public int sensitivity;
    @JsonFormat(shape = JsonFormat.Shape.NUMBER_INT)
    @JsonProperty("timeAlbumMode")
    public TIME_ALBUM_MODE timeAlbumMode;
    @JsonProperty("motionOn")
    public boolean motionOn;
    @JsonProperty("manualTimerParam")
    public int manualTimerParam;
    @JsonProperty("pirTimerParam")
    public int pirTimerParam;
    @JsonProperty("timeZone")
    public int timeZone;
    @JsonProperty("isSummerTime")
    public boolean isSummerTime;
    @JsonProperty("chimeType")
    public int chimeType;
    @JsonProperty("chimeDuration")
    public int chimeDuration;
    @JsonProperty("speakerVolume")
    public int speakerVolume;
    @JsonProperty("voiceCharacter")
    public String voiceCharacter;
    @JsonProperty("flipOn")
    public boolean flipOn;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies every field, including the reference to motionZones, so the set is
        // rebuilt below.
        NVLocalDeviceFunctionSetting clone = null;
        try {
            clone = (NVLocalDeviceFunctionSetting) super.clone();
            // A fresh HashSet keeps the copy's zones independent. Integer values are immutable, so
            // re-adding them is enough.
            Set<Integer> motionZones = new HashSet<>();
            for (Integer i : this.motionZones) {
                motionZones.add(i.intValue());
            }
            clone.motionZones = motionZones;
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so Object.clone does not throw here and this branch
            // is not taken.
            e.printStackTrace();
        }
        return clone;
    }

    /**
     * Builds a new instance on each call, so callers may change the result freely.
     */
    public static NVLocalDeviceFunctionSetting getDefault() {
        NVLocalDeviceFunctionSetting fs = new NVLocalDeviceFunctionSetting();
        fs.motionOn = NVDeviceFunctionSettingDefault.MD_ON;
        fs.timeAlbumMode = TIME_ALBUM_MODE.THIRTY_MINS;
        fs.alarmTimeMode = ALARM_TIME_MODE.CUSTMISE;
        fs.alarmTimePeriod = NVDeviceFunctionSettingDefault.ALARM_PERIOD;
        fs.pirOn = NVDeviceFunctionSettingDefault.PIR_ON;

        fs.sensitivity = NVDeviceFunctionSettingDefault.SENSITIVITY;
        // Copies the twelve zones 0 to 11 into this instance's own set. The shared default list
        // stays fixed.
        fs.motionZones.addAll(NVDeviceFunctionSettingDefault.MOTION_ZONES);
        fs.manualTimerParam = NVDeviceFunctionSettingDefault.MANUAL_TIMER_PARAM;
        fs.pirTimerParam = NVDeviceFunctionSettingDefault.PIR_TIMER_PARAM;
        fs.isSummerTime = NVDeviceFunctionSettingDefault.SUMMER_TIME_SWITCH;
        fs.smartGuardOn = NVDeviceFunctionSettingDefault.SMART_GUARD_ON;

        fs.flipOn = false;

        // These literal defaults do not come from the defaults class: timeZone 0, speaker volume
        // 4, an empty voice, chime duration 0 and chime type 2.
        fs.timeZone = 0;
        fs.speakerVolume = 4;
        fs.voiceCharacter = "";
        fs.chimeDuration = 0;
        fs.chimeType = 2;
        return fs;
    }

    @JsonIgnore
    public String printString() {
        return "motion on:" + motionOn + ",\n" +
                "timeAlbumMode:" + timeAlbumMode + ",\n" +
                "alarmTimeMode:" + alarmTimeMode + ",\n" +
                "alarmTimePeriod:" + alarmTimePeriod + ",\n" +
                "pirOn:" + pirOn + ",\n" +
                "sensitivity:" + sensitivity + ",\n" +
                "motionZones:" + motionZones.toString() + ",\n" +
                "manualTimerParam:" + manualTimerParam + ",\n" +
                "pirTimerParam:" + pirTimerParam + ",\n" +
                "isSummerTime:" + isSummerTime + ",\n" +
                "smartGuardOn:" + smartGuardOn + ",\n" +
                "timeZone:" + timeZone + ",\n" +
                "speakerVolume:" + speakerVolume + ",\n" +
                "flipOn:" + flipOn + ",\n" +
                "voiceCharacter:" + voiceCharacter + ",\n" +
                "chimeDuration:" + chimeDuration + ",\n" +
                "chimeType:" + chimeType;
    }
}
