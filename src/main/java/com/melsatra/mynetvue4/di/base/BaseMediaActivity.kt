/*
 * Builds a media component from the user component only when a device node can be found for the
 * serial number in the parser. The serial number and node are shared state: onUserComponentBuilt
 * sets them, getSerialNumber and getDevice each fill one lazily from the other, and only the
 * serial number is saved. If the node is missing, finishOn shows a non-cancelable dialog whose
 * button closes the activity and opens home with a list refresh.
 */
package com.melsatra.mynetvue4.di.base

import android.text.TextUtils
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.client.api.DeviceManager
import com.melsatra.client.api.DeviceNodeManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.di.component.MediaComponent
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.di.module.MediaModule
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.InstanceStateSaver
import com.melsatra.mynetvue4.ui.home.HomeActivityBase
import javax.inject.Inject

abstract class BaseMediaActivity : BaseUserActivity() {
    private var serialNumber: String? = null

    @Inject
    lateinit var mediaModule: MediaModule

    @JvmField var deviceNode: NVLocalDeviceNode? = null

    fun getDeviceNode(): NVLocalDeviceNode? = deviceNode

    @Throws(Exception::class)
    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        component.inject(this)
        // needs serialNumber
        serialNumber = parser.serialNum()
        LOG.info("serialNumber:{}", serialNumber)

        // Without a serial number the method returns quietly, with no node lookup, no dialog and
        // no media component, so the subclass hooks never run.
        if (serialNumber == null) {
            return
        }

        deviceNode = nodeManager.getNode(serialNumber)

        // A missing node shows the error dialog and stops the chain before the media component is
        // built.
        if (finishOn(deviceNode, "deviceNode")) return

        val media = component.plus(mediaModule)
        onMediaComponentBuilt(media, parser)
    }

    @Throws(Exception::class)
    protected abstract fun onMediaComponentBuilt(component: MediaComponent, parser: ExtrasParser)

    override fun onResume() {
        super.onResume()
        // Repeats the node check on each resume, so a null node, including one left null because
        // no serial number was given, brings up the error dialog.
        if (finishOn(deviceNode, "deviceNode")) {
            return
        }
    }

    override fun onSaveInstanceState(stateSaver: InstanceStateSaver) {
        super.onSaveInstanceState(stateSaver)
        stateSaver.serialNum(serialNumber)
    }

    protected val deviceManager: DeviceManager
        get() = NvManagers.checkIfUpdate(this).device()

    protected val nodeManager: DeviceNodeManager
        get() = NvManagers.checkIfUpdate(this).node()

    /**
     * Looks the node up again only when it is null and a serial number is known, and caches the
     * result in deviceNode.
     */
    fun getDevice(): NVLocalDeviceNode? {
        if (deviceNode == null) {
            val sn = getSerialNumber()
            if (!TextUtils.isEmpty(sn)) {
                deviceNode = NvManagers.SERVICE!!.node().getNode(sn)
            }
        }
        return deviceNode
    }

    fun getSerialNumber(): String? {
        // Falls back to the node's own serial number when none was parsed, and stores it so later
        // saves include it.
        if (TextUtils.isEmpty(serialNumber) && deviceNode != null) {
            serialNumber = deviceNode!!.serialNumber
        }
        return serialNumber
    }

    /**
     * Shows an error dialog that leads back home and returns true when [target] is missing.
     */
    protected fun finishOn(target: Any?, tag: String): Boolean {
        if (target == null) {
            LOG.error("Could not start {} without {}!", this::class.java.simpleName, tag)
            val dialog = NVDialogFragment.create(
                DialogConfig(
                    context = this,
                    contentRes = R.string.get_device_info_fail,
                    cancelable = false,
                    canceledOnTouchOutside = false
                )
            )
            dialog.addButton(textRes = R.string.dialog_got_it, listener = { _, _, _ ->
                finish()
                HomeActivityBase.startWithListRefresh(this@BaseMediaActivity)
            }).show(this, "InvalidDevice")
            return true
        }
        return false
    }
}
