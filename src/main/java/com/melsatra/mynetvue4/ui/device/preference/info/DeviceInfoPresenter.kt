/*
 * Handles the device-info screen's click actions and listens for device shadow updates on its
 * model's node. The activity is held through a WeakReference, so the activity property can return
 * null and most callers go through a safe call. A shadow update writes the reported firmware into
 * the node and refreshes the model's firmware and network values. The copy, rename and
 * firmware-check actions take the clicked view as a data-binding handler argument.
 */
package com.melsatra.mynetvue4.ui.device.preference.info

import android.content.Context
import android.view.View

import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowDocument
import com.melsatra.client.packet.rest.local.device.ENvNodeReachable
import com.melsatra.client.packet.rest.local.device.INvLocalDevicePreferenceListener
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.ui.device.add.DeviceType
import com.melsatra.client.utils.AndroidUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.view.item.NvClickableItem

import java.lang.ref.WeakReference
import java.util.Locale

import org.slf4j.LoggerFactory

class DeviceInfoPresenter(activity: DeviceInfoActivity, private val model: DeviceInfoModel) : INvLocalDevicePreferenceListener {

    companion object {
        private val LOG = LoggerFactory.getLogger(DeviceInfoPresenter::class.java.simpleName)
    }

    /**
     * Weak, so the presenter, while still in the node's listener list, does not keep a finished
     * activity alive; onBackBtnClick assumes it is still present.
     */
    private val activityReference: WeakReference<DeviceInfoActivity>
    private val activity: DeviceInfoActivity? get() = activityReference.get()

    init {
        activityReference   = WeakReference(activity)

        LOG.info("netStatus:{}", model.device.get()?.netStatus)
    }

    fun bindShadowUpdateListener() {
        model.device.get()?.addPreferenceListeners(this)
    }

    fun unbindShadowUpdateListener() {
        model.device.get()?.removePreferenceListeners(this)
    }

    override fun onDeviceShadowUpdated(node: NVLocalDeviceNode, document: NvIoTDeviceShadowDocument) {
        // The node is updated first, so the newFirmwarePrepared check on the next line already
        // receives the reported ROM version.
        node.setCurrentFirmware(document.reported.romVersion)
        model.newFirmwarePrepared?.set(DeviceType.newFirmwarePrepared(activity, node))
        model.updateNetworkInfo(node)
    }

    fun copyToClipboard(v: View?) {
        // Accepts only NvClickableItem views; otherwise it logs whether the argument was null or
        // of another type, and returns.
        if (v !is NvClickableItem) {
            LOG.warn("ignore with invalid arg:{}", if (v == null) "null" else "not type of NvClickableItem")
            return
        }
        val title   = v.nvTitleText
        val hint    = v.hintText
        // The item's title is copied as the label and its hint text as the copied value.
        AndroidUtils.copyToClipboard(v.context, title, hint)

        (activity as BaseActivity?)?.let {
            // For a title "Serial" and a copied string "Copied", the message is "Serial copied"
            // and the fragment tag is "Serialcopied".
            NVDialogFragment.create(
                DialogConfig(it, message = "$title ${it.getString(R.string.Common_Dialog_Text_Copied).lowercase(Locale.getDefault())}")
            ).show(it, "${title}copied")
        }
    }

    fun renameDevice(v: View?) {
        // Only the owner may rename; other users' clicks are ignored.
        if (! model.mIsOwner) {
            return
        }
        DeviceNameChangeActivity.start(activity, model.device.get()!!.serialNumber)
    }

    fun checkUpdateFirmware(v: View) {
        val ctx = v.context

        model.device?.get()?.let {
            val type = DeviceType.getDeviceType(ctx, it)
            // ESP-type devices use their own upgrade screen; all other types use
            // DeviceUpgradeActivity.
            if (type.isESPDevice()) {
                EspDeviceUpgradeActivity.start(ctx, it)
            }else {
                DeviceUpgradeActivity.start(ctx, it)
            }
        }
    }

    fun needGoneView(node: NVLocalDeviceNode): Boolean {
        // True when the node is reachable only locally or the user is not the owner; an owner
        // reaching the device by another route gets false.
        return node.reachable == ENvNodeReachable.LOCAL || ! model.mIsOwner
    }

    fun onBackBtnClick() {
        activity!!.finish()
    }

    fun requestDeviceMac(ctx: Context) {
        //暂时没有处理流程示意
    }
}
