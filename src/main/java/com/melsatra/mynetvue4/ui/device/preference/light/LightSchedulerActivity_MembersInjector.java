/*
 * Populates a LightSchedulerActivity's base-class fields from three stored providers. The
 * constructor and create keep the providers unchanged. injectMembers pulls one value from each
 * provider and passes it to the user, media and device-setting base injectors in sequence. Because
 * get() runs on every call, each injected instance receives whatever its provider yields at that
 * moment.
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

public final class LightSchedulerActivity_MembersInjector implements
		MembersInjector<LightSchedulerActivity> {
	/**
	 * Queried anew for each injected instance.
	 */
	private final Provider<UserComponentManager> userManagerProvider;

	private final Provider<MediaModule> mediaModuleProvider;

	private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

	public LightSchedulerActivity_MembersInjector(
			Provider<UserComponentManager> userManagerProvider,
			Provider<MediaModule> mediaModuleProvider,
			Provider<DeviceSettingModule> deviceSettingModuleProvider) {
		this.userManagerProvider = userManagerProvider;
		this.mediaModuleProvider = mediaModuleProvider;
		this.deviceSettingModuleProvider = deviceSettingModuleProvider;
	}

	/**
	 * Same result as calling the constructor, with the argument order preserved.
	 */
	public static MembersInjector<LightSchedulerActivity> create(
			Provider<UserComponentManager> userManagerProvider,
			Provider<MediaModule> mediaModuleProvider,
			Provider<DeviceSettingModule> deviceSettingModuleProvider) {
		return new LightSchedulerActivity_MembersInjector(userManagerProvider,
				mediaModuleProvider, deviceSettingModuleProvider);
	}

	@Override
	public void injectMembers(LightSchedulerActivity instance) {
		// The order is user manager, then media module, then device setting module, with each
		// value fetched right before it is set.
		BaseUserActivity_MembersInjector.injectUserManager(instance,
				userManagerProvider.get());
		BaseMediaActivity_MembersInjector.injectMediaModule(instance,
				mediaModuleProvider.get());
		BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(
				instance, deviceSettingModuleProvider.get());
	}

}
