/*
 * Adds a menu step directly after the user component, skipping the media step, so no serial number
 * or device node is needed; the injected menu module yields the sub-component given to subclasses.
 */
package com.melsatra.mynetvue4.di.base

import com.melsatra.mynetvue4.di.component.MenuComponent
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.di.module.MenuModule
import com.melsatra.mynetvue4.router.ExtrasParser
import javax.inject.Inject

abstract class BaseMenuActivity : BaseUserActivity() {
    @Inject
    lateinit var menuModule: MenuModule

    @Throws(Exception::class)
    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        component.inject(this)
        val subComponent = component.plus(menuModule)
        onMenuComponentBuilt(subComponent, parser)
    }

    @Throws(Exception::class)
    protected abstract fun onMenuComponentBuilt(component: MenuComponent, parser: ExtrasParser)
}
