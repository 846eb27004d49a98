/*
 * Fills a DeviceLightTimerSettingsActivity's injected base-class members from three providers. The
 * constructor and create only store the providers. Each injectMembers call takes one value from
 * each provider through get() and hands it to the user, media and device-setting base injectors,
 * in that order. A provider is read once per injected instance, so whether instances share a value
 * depends on that provider's own scope.
 */
package com.melsatra.mynetvue4.ui.device.preference.light;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceLightTimerSettingsActivity_MembersInjector implements
		MembersInjector<DeviceLightTimerSettingsActivity> {
	/**
	 * Read on every injectMembers call, and never cached here.
	 */
	private final Provider<UserComponentManager> userManagerProvider;

	private final Provider<MediaModule> mediaModuleProvider;

	private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

	public DeviceLightTimerSettingsActivity_MembersInjector(
			Provider<UserComponentManager> userManagerProvider,
			Provider<MediaModule> mediaModuleProvider,
			Provider<DeviceSettingModule> deviceSettingModuleProvider) {
		this.userManagerProvider = userManagerProvider;
		this.mediaModuleProvider = mediaModuleProvider;
		this.deviceSettingModuleProvider = deviceSettingModuleProvider;
	}

	/**
	 * A static factory equivalent to the constructor, which keeps the providers in the same order.
	 */
	public static MembersInjector<DeviceLightTimerSettingsActivity> create(
			Provider<UserComponentManager> userManagerProvider,
			Provider<MediaModule> mediaModuleProvider,
			Provider<DeviceSettingModule> deviceSettingModuleProvider) {
		return new DeviceLightTimerSettingsActivity_MembersInjector(
				userManagerProvider, mediaModuleProvider,
				deviceSettingModuleProvider);
	}

	@Override
	public void injectMembers(DeviceLightTimerSettingsActivity instance) {
		// The user manager is injected first, then the media module, then the device setting
		// module, and each get() runs just before its own injection.
		BaseUserActivity_MembersInjector.injectUserManager(instance,
				userManagerProvider.get());
		BaseMediaActivity_MembersInjector.injectMediaModule(instance,
				mediaModuleProvider.get());
		BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(
				instance, deviceSettingModuleProvider.get());
	}

}
