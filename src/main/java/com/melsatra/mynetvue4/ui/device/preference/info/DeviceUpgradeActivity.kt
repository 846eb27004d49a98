/*
 * Opens the device upgrade screen. It binds the layout and, when a device node is present, creates
 * the model and presenter and attaches them to the binding. Without a node it shows a missing-data
 * dialog and stops, leaving the model and presenter null. The presenter subscribes to shadow
 * updates during setup, and onDestroy unsubscribes only if the presenter was created.
 */
package com.melsatra.mynetvue4.ui.device.preference.info

import android.content.Context
import android.os.Bundle
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.utils.ActivityUtils
import com.melsatra.mynetvue4.utils.DialogUtils
import com.melsatra.android.utils.LottieUtils
import io.reactivex.functions.Consumer

class DeviceUpgradeActivity : BaseDeviceSettingActivity() {

    private var mBinding: DeviceUpgradeActivityBinding? = null
    private var mModel: DeviceUpgradeModel? = null
    private var mPresenter: DeviceUpgradePresenter? = null

    override fun onDeviceSettingComponentBuilt(component: DeviceSettingComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
    }

    private fun initBinding() {
        val binding = ActivityUtils.bindContentView<DeviceUpgradeActivityBinding>(this, R.layout.activity_device_upgrade)
        // The loading animation color is applied through runOnUiThreadAfterResumed, not at once.
        RxJavaUtils.runOnUiThreadAfterResumed(this, Consumer<Boolean> {
            LottieUtils.setLoadingColorCommon(binding.lottie)
        })
        mBinding = binding
        // This early return is why mModel and mPresenter may still be null in onDestroy.
        if (null == deviceNode) {
            DialogUtils.showMissNecessaryDataDialog(this as BaseActivity)
            return
        }
        mModel = DeviceUpgradeModel(this, deviceNode!!)
        mPresenter = DeviceUpgradePresenter(this, mModel!!)
        binding.model = mModel
        binding.presenter = mPresenter
        // This subscription must be matched by unbindShadowUpdateListener in onDestroy.
        mPresenter!!.bindShadowUpdateListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (null != mPresenter) {
            mPresenter!!.unbindShadowUpdateListener()
        }
    }

    companion object {

        /**
         * Only the serial number is passed; the opened activity resolves the node from it.
         */
        fun start(context: Context?, device: NVLocalDeviceNode) {
            IntentBuilder(context, DeviceUpgradeActivity::class.java)
                    .serialNum(device.serialNumber)
                    .start(context)
        }
    }


}
