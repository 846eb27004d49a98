/*
 * Base fragment that makes subclasses implement onAppComponentBuilt, receiving an AppComponent and
 * ExtrasParser. It also offers a state-saving hook that works on an InstanceStateSaver wrapping
 * the outgoing Bundle.
 */
package com.melsatra.mynetvue4.base

import android.os.Bundle

import com.melsatra.android.fragment.NvFragmentTpl
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.InstanceStateSaver

abstract class BaseFragment : NvFragmentTpl() {

    @Throws(Exception::class)
    abstract fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser)

    protected open fun onSaveInstanceState(cache: InstanceStateSaver) {}

    /**
     * The subclass hook runs before super, so its writes are included in what saved() returns.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val instanceStateSaver = InstanceStateSaver(outState)

        onSaveInstanceState(instanceStateSaver)

        super.onSaveInstanceState(instanceStateSaver.saved())
    }
}
