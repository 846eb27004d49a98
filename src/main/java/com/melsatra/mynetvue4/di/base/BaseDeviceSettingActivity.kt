/*
 * Adds a device-setting step to the media component chain: the media component injects this
 * activity, and the injected module then yields the sub-component handed to subclasses.
 */
package com.melsatra.mynetvue4.di.base

import com.melsatra.mynetvue4.di.component.DeviceSettingComponent
import com.melsatra.mynetvue4.di.component.MediaComponent
import com.melsatra.mynetvue4.di.module.DeviceSettingModule
import com.melsatra.mynetvue4.router.ExtrasParser
import javax.inject.Inject

abstract class BaseDeviceSettingActivity : BaseMediaActivity() {
    @Inject
    lateinit var deviceSettingModule: DeviceSettingModule

    @Throws(Exception::class)
    override fun onMediaComponentBuilt(component: MediaComponent, parser: ExtrasParser) {
        // This must run before plus, because deviceSettingModule is lateinit and reading it before
        // injection throws.
        component.inject(this)
        val subComponent = component.plus(deviceSettingModule)
        onDeviceSettingComponentBuilt(subComponent, parser)
    }

    @Throws(Exception::class)
    protected abstract fun onDeviceSettingComponentBuilt(component: DeviceSettingComponent, parser: ExtrasParser)
}
