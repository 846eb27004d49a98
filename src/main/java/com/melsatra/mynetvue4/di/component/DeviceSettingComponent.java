/*
 * Device-settings graph, created by MediaComponent.plus with a DeviceSettingModule, that injects
 * the info and upgrade, light, motion, sleep, time, Wi‑Fi, storage-card, sharing and AI settings
 * screens. Each inject method fills the @Inject fields of its screen from DeviceSettingModule and
 * from every ancestor graph (media, user and root). Objects scoped with @DeviceSettingScope are
 * made once per component instance and shared by every screen injected through that instance.
 * Screens meant to share that state must receive the same instance. AI sub-screens that need
 * per-session values go through the RenviZaXComponent opened by plus.
 */
package com.melsatra.mynetvue4.di.component;

import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity;
import com.melsatra.mynetvue4.di.base.BaseRenviZaXActivity;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.RenviZaXModule;
import com.melsatra.mynetvue4.di.scope.DeviceSettingScope;
import com.melsatra.mynetvue4.ui.device.preference.SettingsActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.RenvizaXSettingActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.character.CharacterSettingActivity;
import com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity;
import com.melsatra.mynetvue4.ui.device.preference.doorbell.NvUiCameraDoorbellPreferenceActivity;
import com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingActivity;
import com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoActivity;
import com.melsatra.mynetvue4.ui.device.preference.info.DeviceNameChangeActivity;
import com.melsatra.mynetvue4.ui.device.preference.info.DeviceUpgradeActivity;
import com.melsatra.mynetvue4.ui.device.preference.lab.HumanDetectionPreferencesActivity;
import com.melsatra.mynetvue4.ui.device.preference.lab.LabFeaturesActivity;
import com.melsatra.mynetvue4.ui.device.preference.light.DeviceLightTimerSettingsActivity;
import com.melsatra.mynetvue4.ui.device.preference.light.LightSchedulerActivity;
import com.melsatra.mynetvue4.ui.device.preference.light.LightSettingsActivity;
import com.melsatra.mynetvue4.ui.device.preference.light.ManualLightTimerPreferenceActivity;
import com.melsatra.mynetvue4.ui.device.preference.light.PIRLightTimerPreferenceActivity;
import com.melsatra.mynetvue4.ui.device.preference.light.PirTriggerTypePreferenceActivity;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionSensitivityActivity;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionSetActivity;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionTime2Activity;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionTimeActivity;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionTimePeriodActivity;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionZone2Activity;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionZoneActivity;
import com.melsatra.mynetvue4.ui.device.preference.nightvision.NightVisionPreferenceActivity;
import com.melsatra.mynetvue4.ui.device.preference.share.ShareDeviceActivity;
import com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimePeriodActivity;
import com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimerActivity;
import com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardPreferenceActivity;
import com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceActivity;
import com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceSelectorActivity;
import com.melsatra.mynetvue4.ui.device.preference.wifi.WiFiNoiseAndSignalStrengthPreferenceActivity;
import com.melsatra.mynetvue4.ui.esp.SwitchTimerActivity;
import com.melsatra.mynetvue4.ui.esp.SwitchTimerEditActivity;

import dagger.Subcomponent;

@DeviceSettingScope
@Subcomponent(modules = DeviceSettingModule.class)
public interface DeviceSettingComponent {

    void inject(final BaseDeviceSettingActivity baseDeviceSettingActivity);
    /**
     * Injects only the fields declared on BaseRenviZaXActivity; screens that extend it and declare
     * their own fields need RenviZaXComponent.
     */
    void inject(final BaseRenviZaXActivity baseRenviZaXActivity);

    void inject(SettingsActivity settingsActivity);

    /**
     * This screen and CharacterSettingActivity are injected from this graph rather than
     * RenviZaXComponent, so they cannot receive any binding that only RenviZaXModule provides.
     */
    void inject(RenvizaXSettingActivity renvizaXSettingActivity);

    void inject(CharacterSettingActivity characterSettingActivity);

    void inject(NvUiCameraChimeDurationPreferenceActivity nvUiCameraChimeDurationPreferenceActivity);

    void inject(NvUiCameraDoorbellPreferenceActivity nvUiCameraDoorbellPreferenceActivity);

    void inject(GeneralSettingActivity generalSettingActivity);

    void inject(DeviceInfoActivity deviceInfoActivity);

    void inject(DeviceNameChangeActivity deviceNameChangeActivity);

    void inject(DeviceUpgradeActivity deviceUpgradeActivity);

    void inject(HumanDetectionPreferencesActivity humanDetectionPreferencesActivity);

    void inject(LabFeaturesActivity labFeaturesActivity);

    void inject(DeviceLightTimerSettingsActivity deviceLightTimerSettingsActivity);

    void inject(LightSchedulerActivity lightSchedulerActivity);

    void inject(LightSettingsActivity lightSettingsActivity);

    void inject(ManualLightTimerPreferenceActivity manualLightTimerPreferenceActivity);

    void inject(PIRLightTimerPreferenceActivity pirLightTimerPreferenceActivity);

    void inject(PirTriggerTypePreferenceActivity pirTriggerTypePreferenceActivity);

    void inject(MotionSensitivityActivity motionSensitivityActivity);

    void inject(MotionSetActivity motionSetActivity);

    void inject(MotionTime2Activity motionTime2Activity);

    void inject(MotionTimeActivity motionTimeActivity);

    void inject(MotionTimePeriodActivity motionTimePeriodActivity);

    void inject(MotionZone2Activity motionZone2Activity);

    void inject(MotionZoneActivity motionZoneActivity);

    void inject(NightVisionPreferenceActivity nightVisionPreferenceActivity);

    /**
     * ShareDeviceToUserActivity, by contrast, is injected from UserComponent, so it cannot see
     * this graph's bindings.
     */
    void inject(ShareDeviceActivity shareDeviceActivity);

    void inject(SleepTimePeriodActivity sleepTimePeriodActivity);

    void inject(SleepTimerActivity sleepTimerActivity);

    void inject(TFCardPreferenceActivity tfCardPreferenceActivity);

    void inject(DeviceTimePreferenceActivity deviceTimePreferenceActivity);

    void inject(DeviceTimePreferenceSelectorActivity deviceTimePreferenceSelectorActivity);

    void inject(WiFiNoiseAndSignalStrengthPreferenceActivity wiFiNoiseAndSignalStrengthPreferenceActivity);

    /**
     * The two switch timer screens are injected here. The bulb and socket control screens from the
     * same package are injected by MediaComponent one graph up, so only these two can use
     * DeviceSettingModule bindings.
     */
    void inject(SwitchTimerActivity switchTimerActivity);

    void inject(SwitchTimerEditActivity switchTimerEditActivity);

    /**
     * Creating the child needs a RenviZaXModule instance, so the bindings it provides can carry
     * values picked for each settings session.
     */
    RenviZaXComponent plus(RenviZaXModule module);

}
