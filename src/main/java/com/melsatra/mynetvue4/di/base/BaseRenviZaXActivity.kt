package com.melsatra.mynetvue4.di.base

import com.melsatra.mynetvue4.di.component.DeviceSettingComponent
import com.melsatra.mynetvue4.di.component.RenviZaXComponent
import com.melsatra.mynetvue4.di.module.RenviZaXModule
import com.melsatra.mynetvue4.router.ExtrasParser
import javax.inject.Inject

abstract class BaseRenviZaXActivity : BaseDeviceSettingActivity() {

    @Inject
    lateinit var renviZaXModule: RenviZaXModule

    @Throws(Exception::class)
    override fun onDeviceSettingComponentBuilt(component: DeviceSettingComponent, parser: ExtrasParser) {
        // Injection must come before plus because renviZaXModule is a lateinit field filled by
        // injection.
        component.inject(this)
        val subComponent = component.plus(renviZaXModule)
        onRenviZaXComponentBuilt(subComponent, parser)
    }

    /**
     * Called last in the user, media, device setting and RenviZaX chain, so a valid device node
     * already exists.
     */
    @Throws(Exception::class)
    protected abstract fun onRenviZaXComponentBuilt(component: RenviZaXComponent, parser: ExtrasParser)
}
