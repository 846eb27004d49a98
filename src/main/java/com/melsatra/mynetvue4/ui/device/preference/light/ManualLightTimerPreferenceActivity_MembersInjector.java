package com.melsatra.mynetvue4.ui.device.preference.light;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the inherited base-activity fields into the manual light timer picker.
 */
public final class ManualLightTimerPreferenceActivity_MembersInjector implements
		MembersInjector<ManualLightTimerPreferenceActivity> {
	private final Provider<UserComponentManager> userManagerProvider;

	private final Provider<MediaModule> mediaModuleProvider;

	private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

	public ManualLightTimerPreferenceActivity_MembersInjector(
			Provider<UserComponentManager> userManagerProvider,
			Provider<MediaModule> mediaModuleProvider,
			Provider<DeviceSettingModule> deviceSettingModuleProvider) {
		this.userManagerProvider = userManagerProvider;
		this.mediaModuleProvider = mediaModuleProvider;
		this.deviceSettingModuleProvider = deviceSettingModuleProvider;
	}

	public static MembersInjector<ManualLightTimerPreferenceActivity> create(
			Provider<UserComponentManager> userManagerProvider,
			Provider<MediaModule> mediaModuleProvider,
			Provider<DeviceSettingModule> deviceSettingModuleProvider) {
		return new ManualLightTimerPreferenceActivity_MembersInjector(
				userManagerProvider, mediaModuleProvider,
				deviceSettingModuleProvider);
	}

	/**
	 * User manager, media module, then device-setting module, the same order as the other light
	 * screens.
	 */
	@Override
	public void injectMembers(ManualLightTimerPreferenceActivity instance) {
		// Each provider is asked once per injection and the value stored on the activity.
		BaseUserActivity_MembersInjector.injectUserManager(instance,
				userManagerProvider.get());
		BaseMediaActivity_MembersInjector.injectMediaModule(instance,
				mediaModuleProvider.get());
		BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(
				instance, deviceSettingModuleProvider.get());
	}

}
