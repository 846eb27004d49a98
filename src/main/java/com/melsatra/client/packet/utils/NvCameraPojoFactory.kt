/*
 * Converts between a camera's device shadow and typed preference objects, in both directions.
 * getPreferenceFromShadow picks a branch by testing which preference class the requested class can
 * be assigned to, then builds that preference from the matching shadow section.
 * getPacketFromPreference checks the runtime type of a preference and builds the packet to send:
 * either a single shadow section or a fresh shadow info with only the relevant fields set. Both
 * walk fixed if-else chains, so the first matching branch wins, and both throw
 * UnsupportedOperationException for types they don't handle. Reading a general preference also
 * copies the human-detection flag onto the device node.
 */
package com.melsatra.client.packet.utils

import com.melsatra.client.packet.iot.NvIoTPacket
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceChime
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceLightTimer
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceMotion
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowInfo
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceSmartGuard
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceSpeaker
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceTime
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceVideo
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceVoiceCharacter
import com.melsatra.client.packet.iot.shadow.NvIotDeviceBuzzer
import com.melsatra.client.packet.preference.HumanDetectionPreference
import com.melsatra.client.packet.preference.INvPreference
import com.melsatra.client.packet.preference.NvCameraBuzzerPreference
import com.melsatra.client.packet.preference.NvCameraChimePreference
import com.melsatra.client.packet.preference.NvCameraDoorbellPreference
import com.melsatra.client.packet.preference.NvCameraGeneralPreference
import com.melsatra.client.packet.preference.NvCameraLightPirTriggerPreference
import com.melsatra.client.packet.preference.NvCameraLightPreference
import com.melsatra.client.packet.preference.NvCameraLightTimerPreference
import com.melsatra.client.packet.preference.NvCameraMotion2Preference
import com.melsatra.client.packet.preference.NvCameraMotionPreference
import com.melsatra.client.packet.preference.NvCameraNetStatusPreference
import com.melsatra.client.packet.preference.NvCameraNightVisionModePreference
import com.melsatra.client.packet.preference.NvCameraSleepTimerPreference
import com.melsatra.client.packet.preference.NvCameraSmartGuardPreference
import com.melsatra.client.packet.preference.NvCameraSpeakerPreference
import com.melsatra.client.packet.preference.NvCameraSwitchTimerPreference
import com.melsatra.client.packet.preference.NvCameraTFCardPreference
import com.melsatra.client.packet.preference.NvCameraTimePreference
import com.melsatra.client.packet.preference.NvCameraVideoPreference
import com.melsatra.client.packet.preference.NvCameraVoiceCharacterPreference
import com.melsatra.client.packet.preference.TimerPeriodRecord
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode

import kotlin.jvm.JvmStatic

object NvCameraPojoFactory {

    /**
     * isAssignableFrom is true when clazz is the listed class or a subtype of it, so a subclass
     * takes the first listed superclass branch. On null input the branches differ: chime, buzzer,
     * smart guard, video and motion return null when the shadow or section is missing. General and
     * Motion2 throw a NullPointerException on a null shadow. Most others build a preference from
     * defaults. Time and voice character requests always yield null.
     */
    @JvmStatic
    fun getPreferenceFromShadow(device: NVLocalDeviceNode, shadow: NvIoTDeviceShadowInfo?, clazz: Class<*>): INvPreference? =
            if (NvCameraChimePreference::class.java.isAssignableFrom(clazz)) shadow?.chime?.let {
                (shadow.chime.run {
                    NvCameraChimePreference().apply {
                        // this@run is the chime section, so these read its fields rather than the
                        // new preference's; getIntegerWithDefault supplies a value when a field is
                        // null.
                        shortcutTime = NvIoTDeviceShadowInfo.getIntegerWithDefault(this@run.shortcutTime)
                        type = NvIoTDeviceShadowInfo.getIntegerWithDefault(this@run.type)
                    }
                })
            }
            else if (NvCameraBuzzerPreference::class.java.isAssignableFrom(clazz)) shadow?.buzzer?.let {
                shadow.buzzer.run {
                    // Inside run, duration resolves to the buzzer section's field.
                    NvCameraBuzzerPreference(NvIoTDeviceShadowInfo.getIntegerWithDefault(duration))
                }
            } else if (NvCameraSmartGuardPreference::class.java.isAssignableFrom(clazz)) shadow?.smartGuard?.let {
                shadow.smartGuard.run {
                    // isSmartGuard is passed straight through, without the default helper used by
                    // the other branches.
                    NvCameraSmartGuardPreference(isSmartGuard)
                }
            } else if (NvCameraVideoPreference::class.java.isAssignableFrom(clazz)) shadow?.video?.let {
                shadow.video.run {
                    NvCameraVideoPreference(NvIoTDeviceShadowInfo.getBooleanWithDefault(isFlip))
                }
            } else if (NvCameraMotionPreference::class.java.isAssignableFrom(clazz)) shadow?.motion?.let {
                shadow.motion.run {
                    NvCameraMotionPreference().apply {
                        // pir is forced to true whatever the shadow says; time falls back to an
                        // empty string and sensitivity to 1.
                        this.on = NvIoTDeviceShadowInfo.getBooleanWithDefault(isOn)
                        this.pir = true
                        this.time = this@run.time.orEmpty()
                        this.sensitivity = this@run.sensitivity ?: 1
                        // Zones are copied into a fresh set, so a missing zone list yields an
                        // empty set rather than null.
                        this.zones = HashSet<Int>().apply {
                            this@run.zone?.also {
                                this.addAll(it)
                            }
                        }
                    }
                }
            } else if (NvCameraSpeakerPreference::class.java.isAssignableFrom(clazz)) NvCameraSpeakerPreference(shadow?.speaker?.volume
                    ?: 0)
            else if (NvCameraLightPirTriggerPreference::class.java.isAssignableFrom(clazz)) NvCameraLightPirTriggerPreference(shadow?.lightTimer?.pirTriggerType
                    ?: 0)
            else if (NvCameraLightPreference::class.java.isAssignableFrom(clazz)) NvCameraLightPreference(
                    shadow?.lightBrightness ?: 0,
                    TimerPeriodRecord.parseFromHexStringNotNull(shadow?.lightTimer?.scheduler),
                    shadow?.lightTimer?.pirTriggerType,
                    shadow?.lightTimer?.pir
            )
            else if (NvCameraLightTimerPreference::class.java.isAssignableFrom(clazz)) {
                // Missing manual and pir values fall back to 60 and 33.
                NvCameraLightTimerPreference(
                        shadow?.lightTimer?.manual ?: 60,
                        shadow?.lightTimer?.pir ?: 33
                )
            } else if (NvCameraTimePreference::class.java.isAssignableFrom(clazz)) null
            else if (NvCameraVoiceCharacterPreference::class.java.isAssignableFrom(clazz)) null
            else if (NvCameraGeneralPreference::class.java.isAssignableFrom(clazz)) {
                NvCameraGeneralPreference().apply {
                    // shadow!! throws when no shadow was given; after it, smart casting lets the
                    // remaining lines use shadow without further checks.
                    this.flip = NvIoTDeviceShadowInfo.getBooleanWithDefault(shadow!!.isFlip)
                    this.ldc = NvIoTDeviceShadowInfo.getBooleanWithDefault(shadow.isLDCEnabled)
                    this.sleep = NvIoTDeviceShadowInfo.getBooleanWithDefault(shadow.isSleep)
                    // Status is 0 when either the external storage section or its status is
                    // missing.
                    this.tfCardStatus = if (shadow.extStorage != null && shadow.extStorage.status != null) {
                        shadow.extStorage.status
                    } else {
                        0
                    }
                    this.statusLight = NvIoTDeviceShadowInfo.getBooleanWithDefault(shadow.isStatusLight)
                    this.startUpTone = NvIoTDeviceShadowInfo.getBooleanWithDefault(shadow.isStartUpTone)
                    this.videoCodec = NvIoTDeviceShadowInfo.getIntegerWithDefault(shadow.videoCodec)
                    // When speaker or motion is absent, speakerVolume and humanDetectionEnabled
                    // keep whatever values the new preference starts with.
                    shadow.speaker?.also {
                        this.speakerVolume = NvIoTDeviceShadowInfo.getIntegerWithDefault(it.volume)
                    }
                    shadow.motion?.also {
                        this.humanDetectionEnabled = (NvIoTDeviceShadowInfo.getBooleanWithDefault(it.isHumanDetectionEnabled))
                        // Side effect: the device node's flag is updated to the value just read,
                        // even though the caller only asked for a preference.
                        device.humanDetectionEnabled = humanDetectionEnabled
                    }
                    this.nightVisionMode = NvIoTDeviceShadowInfo.getIntegerWithDefault(shadow.nightVisionMode)
                    this.romVersion = shadow.romVersion
                }
            } else if (NvCameraDoorbellPreference::class.java.isAssignableFrom(clazz)) {
                // Each field defaults to 0 independently, so a shadow with a chime but no speaker
                // still yields a volume of 0.
                NvCameraDoorbellPreference(
                        shadow?.chime?.shortcutTime ?: 0,
                        shadow?.chime?.type ?: 0,
                        shadow?.speaker?.volume ?: 0
                )
            } else if (NvCameraMotion2Preference::class.java.isAssignableFrom(clazz)) {
                NvCameraMotion2Preference().apply {
                    // Asserts a non-null shadow, throwing otherwise. If the motion section is
                    // missing, the preference is returned with its initial values.
                    shadow!!
                    shadow.motion?.run {
                        this@apply.on = NvIoTDeviceShadowInfo.getBooleanWithDefault(isOn)
                        this@apply.sensitivity = NvIoTDeviceShadowInfo.getIntegerWithDefault(sensitivity)
                        // pir is always set to true here, as in the first motion branch.
                        this@apply.pir = true
                        // zone2 is a bitmask of enabled zone indices
                        this@apply.zones = NvIoTDeviceShadowInfo.getIntegerWithDefault(zone2).run {
                            val result = HashSet<Int>()
                            // Each set bit i adds index i. For example, zone2 = 5 (binary 101)
                            // gives zones {0, 2}.
                            for (i in (0..31)) {
                                if ((this and (1 shl i)) > 0) {
                                    result.add(i)
                                }
                            }
                            result
                        }
                        // time2 is parsed into records and copied into a mutable list so the
                        // preference can be edited.
                        this@apply.timers = TimerPeriodRecord.rawStringToList(time2).toMutableList()
                    }
                }
            } else if (NvCameraNightVisionModePreference::class.java.isAssignableFrom(clazz)) NvCameraNightVisionModePreference(
                    shadow?.nightVisionMode ?: 0
            )
            else if (HumanDetectionPreference::class.java.isAssignableFrom(clazz)) {
                // Receives null when the shadow is missing; how that is handled is up to
                // parseFrom.
                HumanDetectionPreference.parseFrom(shadow?.motion)
            } else if (NvCameraSleepTimerPreference::class.java.isAssignableFrom(clazz)) {
                // A missing shadow passes null to rawStringToList.
                NvCameraSleepTimerPreference(TimerPeriodRecord.rawStringToList(shadow?.sleepTimer))
            } else if (NvCameraSwitchTimerPreference::class.java.isAssignableFrom(clazz)) {
                NvCameraSwitchTimerPreference(TimerPeriodRecord.rawStringToList(shadow?.switchTimer))
            } else if (NvCameraNetStatusPreference::class.java.isAssignableFrom(clazz)) {
                // Passes the device node along with the network status section.
                NvCameraNetStatusPreference.parseFrom(device, shadow?.netStatus)
            } else if (NvCameraTFCardPreference::class.java.isAssignableFrom(clazz)) {
                // Passes the storage section and its availability flag, either of which may be
                // null.
                NvCameraTFCardPreference.parseFrom(shadow?.extStorage, shadow?.isExtStorageAvailable)
            } else throw UnsupportedOperationException("Ignore preference : ${clazz.simpleName}")

    /**
     * Uses is checks in order, so a subclass instance takes the first listed branch. Sections such
     * as chime, buzzer, motion and speaker are returned directly. Whole-shadow fields are wrapped
     * in a new shadow info that leaves every other field unset.
     */
    @JvmStatic
    fun getPacketFromPreference(device: NVLocalDeviceNode, rawPreference: INvPreference): NvIoTPacket =
            if (rawPreference is NvCameraChimePreference) {
                NvIoTDeviceChime().also {
                    it.shortcutTime = rawPreference.shortcutTime
                    it.type = rawPreference.type
                }
            } else if (rawPreference is NvCameraBuzzerPreference) {
                NvIotDeviceBuzzer().also {
                    it.duration = rawPreference.duration
                }
            } else if (rawPreference is NvCameraSmartGuardPreference) {
                NvIoTDeviceSmartGuard().also {
                    it.isSmartGuard = rawPreference.smartGuardOn
                }
            } else if (rawPreference is NvCameraVideoPreference) {
                NvIoTDeviceVideo().also {
                    it.isFlip = rawPreference.flip
                }
            } else if (rawPreference is NvCameraMotionPreference) {
                NvIoTDeviceMotion().also {
                    it.isOn = rawPreference.on
                    // PIR is always sent as true, unlike the Motion2 branch, which sends the
                    // preference's own pir value.
                    it.setPir(true)
                    it.sensitivity = rawPreference.sensitivity
                    it.time = rawPreference.time
                    it.zone = rawPreference.zones
                }
            } else if (rawPreference is NvCameraSpeakerPreference) {
                NvIoTDeviceSpeaker().also {
                    it.volume = rawPreference.volume
                }
            } else if (rawPreference is NvCameraLightPirTriggerPreference) {
                // Only the PIR trigger type is set, inside a light timer wrapped in an otherwise
                // empty shadow info.
                NvIoTDeviceShadowInfo().also {
                    it.lightTimer = NvIoTDeviceLightTimer().apply {
                        this.pirTriggerType = rawPreference.pirTriggerType
                    }
                }
            } else if (rawPreference is NvCameraLightPreference) {
                NvIoTDeviceShadowInfo().also {
                    val timer = NvIoTDeviceLightTimer()
                    // With no timer record, scheduler is sent as null. Otherwise the record is
                    // encoded with toHexString, the counterpart of the parseFromHexStringNotNull
                    // used when reading.
                    timer.scheduler = rawPreference.timer?.toHexString()
                    timer.pirTriggerType = rawPreference.pirTriggerType
                    // pirTriggerDuration is written to the same pir field that the reading side
                    // feeds back as the fourth constructor argument.
                    timer.pir = rawPreference.pirTriggerDuration
                    it.lightTimer = timer
                    it.lightBrightness = rawPreference.brightness
                }
            } else if (rawPreference is NvCameraLightTimerPreference) {
                // Returned as a bare light timer section, not wrapped in shadow info like the two
                // light branches above.
                NvIoTDeviceLightTimer().apply {
                    this.manual = rawPreference.manual
                    this.pir = rawPreference.pir
                    this.scheduler = rawPreference.scheduler
                }
            } else if (rawPreference is NvCameraTimePreference) {
                NvIoTDeviceTime().apply {
                    this.isSummerTimeSwitch = rawPreference.summerTimeOn
                    this.timezone = rawPreference.timezone
                }
            } else if (rawPreference is NvCameraVoiceCharacterPreference) {
                NvIoTDeviceVoiceCharacter().apply {
                    this.voiceCharacter = rawPreference.voiceCharacter
                }
            } else if (rawPreference is NvCameraGeneralPreference) {
                // Only flip, LDC, start-up tone, status light, codec and speaker volume are
                // written. Sleep, TF card status, night vision mode, ROM version and human
                // detection, which the reading side fills in, are not sent from here.
                NvIoTDeviceShadowInfo().also {
                    it.isFlip = rawPreference.flip
                    it.isLDCEnabled = rawPreference.ldc
                    it.isStartUpTone = rawPreference.startUpTone
                    it.isStatusLight = rawPreference.statusLight
                    it.videoCodec = rawPreference.videoCodec
                    it.speaker = NvIoTDeviceSpeaker().apply {
                        this.volume = rawPreference.speakerVolume
                    }
                }
            } else if (rawPreference is NvCameraDoorbellPreference) {
                // Only the speaker volume is sent; the chime shortcut time and type held by this
                // preference are not included.
                NvIoTDeviceShadowInfo().also {
                    it.speaker = NvIoTDeviceSpeaker().apply {
                        this.volume = rawPreference.speakerVolume
                    }
                }
            } else if (rawPreference is NvCameraMotion2Preference) {
                NvIoTDeviceMotion().also {
                    it.isOn = rawPreference.on
                    it.setPir(rawPreference.pir)
                    it.sensitivity = rawPreference.sensitivity
                    // ORs in one bit per zone index, the inverse of the decoding loop when
                    // reading. For example, zones {0, 2} gives 1 or 4 = 5.
                    it.zone2 = rawPreference.zones.fold(0) { zoneSum, zoneIndex -> zoneSum or (1 shl zoneIndex) }
                    // Serialized with listToRawString, the counterpart of the rawStringToList used
                    // to read time2.
                    it.time2 = TimerPeriodRecord.listToRawString(rawPreference.timers)
                }
            } else if (rawPreference is NvCameraNightVisionModePreference) {
                NvIoTDeviceShadowInfo().apply {
                    this.nightVisionMode = rawPreference.nightVisionMode
                }
            } else if (rawPreference is HumanDetectionPreference) {
                // Only the human-detection flag is set on an otherwise empty motion section.
                NvIoTDeviceMotion().also {
                    it.isHumanDetectionEnabled = rawPreference.enabled
                }
            } else if (rawPreference is NvCameraSleepTimerPreference) {
                NvIoTDeviceShadowInfo().also {
                    // Timers are serialized the same way the reading side parses sleepTimer.
                    it.sleepTimer = TimerPeriodRecord.listToRawString(rawPreference.timers)
                }
            } else if (rawPreference is NvCameraSwitchTimerPreference) {
                NvIoTDeviceShadowInfo().also {
                    // Mirrors the sleep timer branch, writing to switchTimer instead.
                    it.switchTimer = TimerPeriodRecord.listToRawString(rawPreference.timers)
                }
            } else throw UnsupportedOperationException("Ignore preference : ${rawPreference.javaClass.simpleName}")

}
