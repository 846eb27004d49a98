/*
 * Populates a LightSettingsActivity's injected base-class members from three providers held in
 * final fields. create and the constructor only keep references. injectMembers fetches a value
 * from each provider and forwards it to the user, media and device-setting base injectors, in that
 * sequence. Sharing between instances follows each provider's scope, since nothing is cached here.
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

public final class LightSettingsActivity_MembersInjector implements
		MembersInjector<LightSettingsActivity> {
	/**
	 * Consulted once per injectMembers call.
	 */
	private final Provider<UserComponentManager> userManagerProvider;

	private final Provider<MediaModule> mediaModuleProvider;

	private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

	public LightSettingsActivity_MembersInjector(
			Provider<UserComponentManager> userManagerProvider,
			Provider<MediaModule> mediaModuleProvider,
			Provider<DeviceSettingModule> deviceSettingModuleProvider) {
		this.userManagerProvider = userManagerProvider;
		this.mediaModuleProvider = mediaModuleProvider;
		this.deviceSettingModuleProvider = deviceSettingModuleProvider;
	}

	/**
	 * Static shortcut for the constructor, which keeps the argument order.
	 */
	public static MembersInjector<LightSettingsActivity> create(
			Provider<UserComponentManager> userManagerProvider,
			Provider<MediaModule> mediaModuleProvider,
			Provider<DeviceSettingModule> deviceSettingModuleProvider) {
		return new LightSettingsActivity_MembersInjector(userManagerProvider,
				mediaModuleProvider, deviceSettingModuleProvider);
	}

	@Override
	public void injectMembers(LightSettingsActivity instance) {
		// Three injections run in a fixed sequence (user manager, media module, device setting
		// module), and each provider is read immediately before its own injection.
		BaseUserActivity_MembersInjector.injectUserManager(instance,
				userManagerProvider.get());
		BaseMediaActivity_MembersInjector.injectMediaModule(instance,
				mediaModuleProvider.get());
		BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(
				instance, deviceSettingModuleProvider.get());
	}

}
