/*
 * Fragment counterpart of the user-scoped activity base: it injects the app component, then
 * forwards the user component to subclasses. Unlike the activity, it makes no scope check, so
 * onUserComponentBuilt is skipped silently when the manager or its component is null.
 */
package com.melsatra.mynetvue4.di.base

import com.melsatra.mynetvue4.base.BaseFragment
import com.melsatra.mynetvue4.di.UserComponentManager
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import javax.inject.Inject

abstract class BaseUserFragment : BaseFragment() {

    @JvmField
    @Inject
    var userManager: UserComponentManager? = null

    @Throws(Exception::class)
    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
        component.inject(this)
        userManager?.component?.let {
            onUserComponentBuilt(it, parser)
        }
    }

    @Throws(Exception::class)
    abstract fun onUserComponentBuilt(userComponent: UserComponent, parser: ExtrasParser)
}
