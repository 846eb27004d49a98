/*
 * Shows a device's information screen on top of BaseDeviceSettingActivity, which supplies
 * deviceNode. onCreate inflates the binding, builds the model and presenter, attaches both, loads
 * the device image and registers the presenter for shadow updates. onResume recomputes the
 * firmware flag and asks for the MAC. onDestroy removes the presenter's listener, which pairs it
 * with the registration made in onCreate.
 */
package com.melsatra.mynetvue4.ui.device.preference.info

import android.content.Context
import android.os.Bundle
import android.view.View

import com.melsatra.client.ui.device.add.DeviceType
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ActivityDeviceInfoBinding
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.device.add.DeviceImageLoader
import com.melsatra.mynetvue4.utils.bindContentView

class DeviceInfoActivity : BaseDeviceSettingActivity() {
    override fun onDeviceSettingComponentBuilt(component: DeviceSettingComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    /**
     * Kept so that onResume and onDestroy can reach the model and presenter created in
     * initBinding; it stays null if initBinding did not run.
     */
    private var mBinding: ActivityDeviceInfoBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
    }

    private fun initBinding() {
        val binding = bindContentView<ActivityDeviceInfoBinding>(this, R.layout.activity_device_info).also {
            mBinding = it
        }

        val ctx = this as Context
        val deviceType  = DeviceType.getDeviceType(ctx, deviceNode)
        val model       = DeviceInfoModel(ctx, deviceNode, deviceType)
        val presenter   = DeviceInfoPresenter(this, model).also { presenter ->
            binding.model = model
            binding.presenter = presenter
        }
        // The image loader needs the serial number, so without one no image is loaded and the
        // container stays visible.
        val serialNumber = getSerialNumber()
        if (serialNumber != null) {
            LOG.debug("device:{}, type:{}", serialNumber, deviceType)

            DeviceImageLoader(binding.imgDeviceModel, deviceType, serialNumber, 0, true, true).start {
                binding.deviceModelContainer.visibility = View.GONE
            }
        }

        // Registers only after the model exists, because the presenter finds the device node
        // through the model.
        presenter.bindShadowUpdateListener()

        // The node's default name is shown as the hint on the name item.
        AddDeviceUtils.getDeviceDefaultName(ctx, deviceNode) {
            binding.itemDeviceName.setNvHint(it)
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding?.let { binding ->
            binding.model?.let { model ->
                model.newFirmwarePrepared.set(deviceNode?.isOwned ?: false && deviceNode?.hasNewFirmwareVersion() ?: false)
                // Makes every binding on the device observable re-read the node, which picks up
                // changes made while the screen was paused.
                model.device.notifyChange()
            }

            binding.presenter?.apply {
                this.requestDeviceMac(this@DeviceInfoActivity)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding?.let {
            // Removes the presenter from the node's listener list so the node stops calling it
            // once the screen is gone.
            it.presenter?.unbindShadowUpdateListener()
        }
    }

    companion object {
        /**
         * Builds an intent carrying the serial number, which the base activity uses to look up the
         * device node.
         */
        fun start(context: Context?, serialNumber: String?) {
            IntentBuilder(context, DeviceInfoActivity::class.java)
                .serialNum(serialNumber)
                .start(context)
        }
    }
}
