/*
 * Fragment counterpart of the media step: when the user component is built, it injects the
 * account, reads the serial number and looks up the device node, and it saves the serial number
 * with the instance state. Orientation is reported to onScreenOrientationChanged once on attach,
 * marked as simulated, and again on each real configuration change.
 */
package com.melsatra.mynetvue4.di.base

import android.accounts.Account
import android.content.Context
import android.content.res.Configuration
import com.melsatra.android.view.ViewUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.StringUtils
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.InstanceStateSaver
import javax.inject.Inject

abstract class BaseMediaFragment : BaseUserFragment() {
    @Inject
    @JvmField
    var account: Account? = null

    protected var device: NVLocalDeviceNode? = null

    protected var serialNumber: String? = null
        private set

    val userName: String?
        get() = if (account != null) account!!.name else null

    @Throws(Exception::class)
    public override fun onUserComponentBuilt(userComponent: UserComponent, parser: ExtrasParser) {
        userComponent.inject(this)
        serialNumber = parser.serialNum()
        // Unlike BaseMediaActivity, there is no null check or dialog here, so subclasses get the
        // lookup result as it is.
        device = NvManagers.SERVICE!!.node().getNode(serialNumber)
        LOG!!.debug("s/n:{}, device:{}", serialNumber, StringUtils.check(device))
    }

    override fun onSaveInstanceState(cache: InstanceStateSaver) {
        super.onSaveInstanceState(cache)
        cache.serialNum(serialNumber)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val configuration = resources.configuration
        // Passes simulated as true so that overrides can tell the first orientation report at
        // attach from a real change.
        reloadConfiguration(configuration, true)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        reloadConfiguration(newConfig, false)
    }

    private fun reloadConfiguration(config: Configuration, simulated: Boolean) {
        val isLandscape = ViewUtils.isOrientationLandscape(config)
        onScreenOrientationChanged(config, isLandscape, simulated)
    }

    protected open fun onScreenOrientationChanged(config: Configuration, isLandscape: Boolean, simulated: Boolean) {
        LOG!!.debug("isLandscape:{}", isLandscape)
    }
}
